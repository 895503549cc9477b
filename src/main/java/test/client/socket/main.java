/*
 * Hosts the main screen of an Android client that shows status values from a remote heating
 * controller, which are kept as string fields on the serverservice module, and opens the settings
 * screens from it. The platform lifecycle callbacks (onCreate, WaitForLayout, afterFirstLayout,
 * onResume, onPause) manage the static mostCurrent and processBA. They raise named events such as
 * activity_create, activity_resume and activity_pause, which are paired with the static handlers
 * of the same names further down. _activity_create builds the view tree, loads the stored device
 * settings and starts the one-second UpdateTimer, and each tick copies the newest serverservice
 * data into the labels and icons. Click handlers start the other activities, most of them only
 * after serverservice reports that all data is present.
 */
package test.client.socket;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Points to the instance that is in the foreground, or null once onPause runs; every static
	 * event handler below reaches the views through it, so those handlers must only run while an
	 * instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width; it stops further polling and makes
	 * afterFirstLayout run at most once per created layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and then passed to it
	 * as _firsttime; being static, it stays false when the activity is recreated.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the module _process_globals methods run once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static and created in the first onCreate of the process, so it outlives each activity
	 * instance; the per-instance activityBA is built on top of it in afterFirstLayout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; it stays null when no items are added, and onCreateOptionsMenu
     * then shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set by onPause when the instance is paused without finishing, and cleared in onDestroy; the
     * next onCreate finishes that older instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
        public Common __c = null;
	public ScrollViewWrapper _sv = null;
public PanelWrapper _panelbig = null;
public ButtonWrapper _btn_client = null;
public LabelWrapper _boileracttemlabel = null;
/**
 * Static, created in _process_globals, so the same Timer object is kept across activity recreation
 * and is re-initialized with the UpdateTimer event name in each _activity_create.
 */
public static Timer _updatetimer = null;
public ButtonWrapper _button1 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _boilercmdtemplabel = null;
public LabelWrapper _labelstatus = null;
public LabelWrapper _labelalarmy = null;
public LabelWrapper _labeldhwacttemp = null;
public LabelWrapper _labeldhwcmdtemp = null;
public LabelWrapper _labeldhwmode = null;
/**
 * Counts consecutive UpdateTimer ticks that found no new data; it drives the colour of _label1 and
 * is reset to 0 by _globals and by any tick that receives data.
 */
public static int _noconnection = 0;
public PanelWrapper _panelstatus = null;
public LabelWrapper _labelch1mixtempact = null;
public LabelWrapper _labelch1mixtempcmd = null;
public LabelWrapper _labelch1roomtempact = null;
public LabelWrapper _labelch1roomtempcmd = null;
public LabelWrapper _labelch1mixvalueact = null;
public LabelWrapper _labelch1mode = null;
public LabelWrapper _labelch1roommode = null;
public LabelWrapper _labelch2mode = null;
public LabelWrapper _labelexhaust = null;
public LabelWrapper _labelweather = null;
public ImageViewWrapper _imageviewpompacwu = null;
public ImageViewWrapper _imageviewpompaco1 = null;
public ImageViewWrapper _imageviewpompaco2 = null;
public ImageViewWrapper _imageviewpompacyr = null;
public PanelWrapper _panel10 = null;
public PanelWrapper _panel7 = null;
public LabelWrapper _labelwentylator = null;
public LabelWrapper _labeltemppodajnika = null;
public PanelWrapper _panelpalnik = null;
public LabelWrapper _labelmoreinfo = null;
public LabelWrapper _label6 = null;
public ImageViewWrapper _imageview4 = null;
public ImageViewWrapper _imageviewfoto = null;
public LabelWrapper _labelfoto = null;
public ImageViewWrapper _imageviewklepsydra = null;
public LabelWrapper _labelpalnikenable = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public setid _setid = null;
public boilerset _boilerset = null;
public serverservice _serverservice = null;
public dhwcirc _dhwcirc = null;
public ch1_room _ch1_room = null;
public ch1_mixer _ch1_mixer = null;
public ch1_mixer2 _ch1_mixer2 = null;
public co1_menu _co1_menu = null;
public powrot _powrot = null;
public ch1_mode _ch1_mode = null;
public palnik_powietrze _palnik_powietrze = null;
public palnik_modulacja _palnik_modulacja = null;
public reg_pogodowy _reg_pogodowy = null;
public ch2_setup _ch2_setup = null;
public wykresy _wykresy = null;
public statemanager _statemanager = null;
public rozpalwygas _rozpalwygas = null;
public dhwset _dhwset = null;
public palnik_opcje _palnik_opcje = null;
public moreinfo _moreinfo = null;
public palnik_czuwanie _palnik_czuwanie = null;
public palnik_praca _palnik_praca = null;
public prog_czasowy _prog_czasowy = null;
public ch1r_timers _ch1r_timers = null;
public dhwc_timer _dhwc_timer = null;
public ch2_timer _ch2_timer = null;
public palnik_mode _palnik_mode = null;
public dhwc_impuls _dhwc_impuls = null;
public palnik_paliwo _palnik_paliwo = null;
public charts _charts = null;
public serwer _serwer = null;
public palnik_menu _palnik_menu = null;
public dhw_menu _dhw_menu = null;
public wykresyopcje _wykresyopcje = null;

/**
 * Returns true when at least one of the listed activity classes has a non-null mostCurrent; the
 * non-short-circuit | still checks every entry, but the result is the same as ||.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (setid.mostCurrent != null);
vis = vis | (boilerset.mostCurrent != null);
vis = vis | (dhwcirc.mostCurrent != null);
vis = vis | (ch1_room.mostCurrent != null);
vis = vis | (ch1_mixer.mostCurrent != null);
vis = vis | (ch1_mixer2.mostCurrent != null);
vis = vis | (co1_menu.mostCurrent != null);
vis = vis | (powrot.mostCurrent != null);
vis = vis | (ch1_mode.mostCurrent != null);
vis = vis | (palnik_powietrze.mostCurrent != null);
vis = vis | (palnik_modulacja.mostCurrent != null);
vis = vis | (reg_pogodowy.mostCurrent != null);
vis = vis | (ch2_setup.mostCurrent != null);
vis = vis | (wykresy.mostCurrent != null);
vis = vis | (rozpalwygas.mostCurrent != null);
vis = vis | (dhwset.mostCurrent != null);
vis = vis | (palnik_opcje.mostCurrent != null);
vis = vis | (moreinfo.mostCurrent != null);
vis = vis | (palnik_czuwanie.mostCurrent != null);
vis = vis | (palnik_praca.mostCurrent != null);
vis = vis | (prog_czasowy.mostCurrent != null);
vis = vis | (ch1r_timers.mostCurrent != null);
vis = vis | (dhwc_timer.mostCurrent != null);
vis = vis | (ch2_timer.mostCurrent != null);
vis = vis | (palnik_mode.mostCurrent != null);
vis = vis | (dhwc_impuls.mostCurrent != null);
vis = vis | (palnik_paliwo.mostCurrent != null);
vis = vis | (serwer.mostCurrent != null);
vis = vis | (palnik_menu.mostCurrent != null);
vis = vis | (dhw_menu.mostCurrent != null);
vis = vis | (wykresyopcje.mostCurrent != null);
return vis;}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // processBA is static, so it is null only on the first creation in the process; that is
        // also the only time the device density scale is set.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "test.client.socket", "test.client.socket.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// The previous instance can survive a recreation; finishing it here keeps one main
			// instance alive, and the p != this test stops the new instance from finishing itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// mostCurrent is set before the layout is attached so that WaitForLayout and
		// afterFirstLayout can find this instance.
		mostCurrent = this;
        // The shared activityBA is cleared here and replaced in afterFirstLayout, so until the
        // first layout pass nothing refers to the BA of an older instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for every new instance, so the static flag left by an earlier instance does not
		// skip the layout wait.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted only when startFromActivity returns true; otherwise this call
        // takes care of it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes the layout params to
	 * the measured size and hands off to afterFirstLayout; it gives up without action when the
	 * layout is already done or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the layout params pins the root size
			// before the views are added at absolute positions in _activity_create.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the create and resume sequence once the root view has a size: it builds activityBA,
	 * runs the process globals and then _globals, raises activity_create with isFirst, and finally
	 * raises activity_resume. _globals must run before activity_create, because _activity_create
	 * loads the layout into the wrappers that _globals creates.
	 */
	private void afterFirstLayout() {
        // WaitForLayout may fire after another instance has become current; this check keeps a
        // stale instance from running the create sequence.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "test.client.socket", "test.client.socket.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// In shell mode the SHELL event is raised only for the first creation in the process,
			// while CREATE is raised every time.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "test.client.socket.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
                processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen the true value, so the first-time reset of
		// device data in _activity_create happens once per process.
		isFirst = false;
		// activity_create can pause this activity, for example by starting another one, which sets
		// mostCurrent to null; the resume event is then skipped because onResume will post it
		// later.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection so that the call is made only on SDK 11 and above; a
				// failure is printed and does not stop the resume.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items for onCreateOptionsMenu; the list is created on first use and keeps
	 * items in the order they are added, duplicates included.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // The action bar home button is enabled only when an activity_actionbarhomeclick handler
        // exists, and reflection is used so older platforms that lack these methods only print the
        // exception.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that returns true takes over menu creation and the items below are not added.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		// Returning false tells Android not to show the menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises an event named after its lowercased event name plus _click, with
			// the item title passed as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; any other item goes to the platform default.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true in every case, so the menu is always shown once it is created.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler with that name exists, so focus changes cost
       // nothing when none is defined.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name for one menu item and raises eventName_click from the UI
	 * thread when the item is tapped, always marking the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * These caches are null until the first key event, then hold whether the activity_keypress and
	 * activity_keyup handlers exist, so subExists is asked once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true consumes the key before the handler lookup.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and above the back key is handled on a later pass of the message loop and
			// reported as consumed at once; other keys are handled now and fall back to the
			// platform only when the handler returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress with the key code; a null or true result means the key is consumed,
	 * and a false result for the back key finishes the activity itself, which covers the delayed
	 * path where the platform default has already been skipped.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key; false lets the platform
			// handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent means a later getIntent call returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before the first layout
        // raises no events and changes no static state.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        		// activity_pause is raised only while this instance is current, with isFinishing
        		// as the user-closed flag that _activity_pause uses to choose between resetting
        		// and saving state.
        		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks the activity as not visible for isAnyActivityVisible and
        // stops WaitForLayout and ResumeMessage work that is still pending.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that the next onCreate has no older instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		// Setting mostCurrent here and posting ResumeMessage only when activityBA exists means the
		// first resume comes from afterFirstLayout, while later resumes come from ResumeMessage.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume on a later pass of the message loop, and only when the instance it
      * was made for is still current; the weak reference keeps a queued message from holding a
      * finished activity.
      */
     private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which is paired with _globals and makes new view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // The arrays are read pairwise by index, so grantResults must be at least as long as
        // permissions. Each permission raises one event with true or false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Each result is raised as its own activity_permissionresult event with the permission
            // name and the granted flag.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
/**
 * Builds the screen and loads the settings: it adds a scroll view that covers the device size,
 * loads the ClientForm layout into its panel, places several views against the right edge, reads
 * the three device configurations and the server and chart settings from _statemanager into
 * serverservice fields, and initializes the timer. It relies on _globals having made the wrappers
 * and on _statemanager being ready.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The scroll view is initialized with an inner height of 1000 dip, which is separate from the
// on-screen size given in AddView below.
mostCurrent._sv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width,anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height);
mostCurrent._panelbig.Initialize(mostCurrent.activityBA,"");
// Loading the layout binds the view fields declared above, so the positioning code below must come
// after this line.
mostCurrent._sv.getPanel().LoadLayout("ClientForm",mostCurrent.activityBA);
mostCurrent._sv.setScrollPosition((int) (0));
// Raw pixel offsets are used here, not dip: on a 1080 px wide device with a 200 px wide button1,
// button1 goes to 1080 - 200 - 20 = 860.
mostCurrent._button1.setLeft((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-mostCurrent._button1.getWidth()-20));
// The offset uses button1's width, not btn_client's own: with the numbers above btn_client goes to
// 860 - 200 - 40 = 620.
mostCurrent._btn_client.setLeft((int) (mostCurrent._button1.getLeft()-mostCurrent._button1.getWidth()-40));
// The pump and hourglass icons are right-aligned 10 dip from the edge, except _imageviewpompacyr
// at 45 dip, so the two rows do not overlap.
mostCurrent._imageviewpompacwu.setLeft((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-mostCurrent._imageviewpompacwu.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imageviewpompaco1.setLeft((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-mostCurrent._imageviewpompaco1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imageviewpompaco2.setLeft((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-mostCurrent._imageviewpompaco2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imageviewpompacyr.setLeft((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-mostCurrent._imageviewpompacyr.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))));
mostCurrent._imageviewklepsydra.setLeft((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-mostCurrent._imageviewklepsydra.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Places _label6 20 px left of the horizontal centre: 1080 / 2 - 20 = 520 on a 1080 px wide
// device.
mostCurrent._label6.setLeft((int) (((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width/(double)2)-20)));
if (mostCurrent._statemanager._restorestate(mostCurrent.activityBA,mostCurrent._activity,"Main",(int) (60))==anywheresoftware.b4a.keywords.Common.False) { };
// The three device slots each keep an ID, a PIN and a label text under keys numbered 1 to 3; the
// call's last argument is the value used when nothing is stored yet.
mostCurrent._serverservice._maindevid1 = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"MainDevID1","WPISZ ID  ");
mostCurrent._serverservice._maindevpin1 = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"MainDevPIN1","1234");
mostCurrent._serverservice._maindevid2 = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"MainDevID2","WPISZ ID  ");
mostCurrent._serverservice._maindevpin2 = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"MainDevPIN2","1234");
mostCurrent._serverservice._maindevid3 = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"MainDevID3","WPISZ ID  ");
mostCurrent._serverservice._maindevpin3 = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"MainDevPIN3","1234");
mostCurrent._serverservice._maindevopis1 = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"MainDevOpis1","Kotłownia 1");
mostCurrent._serverservice._maindevopis2 = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"MainDevOpis2","Kotłownia 2");
mostCurrent._serverservice._maindevopis3 = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"MainDevOpis3","Kotłownia 3");
// Stored values are strings: Double.parseDouble followed by the int cast truncates, so a stored
// "2.7" selects slot 2, and a non-numeric value throws NumberFormatException out of
// activity_create.
mostCurrent._serverservice._mainaktkonf = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"AktualKonf",BA.NumberToString(1))));
// Anything outside 1 to 3 becomes 1, so a stored 5 or 0 selects the first slot and exactly one of
// the three branches below always runs.
if (mostCurrent._serverservice._mainaktkonf>3) { 
mostCurrent._serverservice._mainaktkonf = (int) (1);};
if (mostCurrent._serverservice._mainaktkonf<1) { 
mostCurrent._serverservice._mainaktkonf = (int) (1);};
// The chosen slot is copied into the active _maindevid and _maindevpin fields of serverservice,
// and its label becomes the activity title.
if (mostCurrent._serverservice._mainaktkonf==1) { 
mostCurrent._serverservice._maindevid = mostCurrent._serverservice._maindevid1;
mostCurrent._serverservice._maindevpin = mostCurrent._serverservice._maindevpin1;
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevopis1));
 };
if (mostCurrent._serverservice._mainaktkonf==2) { 
mostCurrent._serverservice._maindevid = mostCurrent._serverservice._maindevid2;
mostCurrent._serverservice._maindevpin = mostCurrent._serverservice._maindevpin2;
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevopis2));
 };
if (mostCurrent._serverservice._mainaktkonf==3) { 
mostCurrent._serverservice._maindevid = mostCurrent._serverservice._maindevid3;
mostCurrent._serverservice._maindevpin = mostCurrent._serverservice._maindevpin3;
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevopis3));
 };
mostCurrent._serverservice._maindevserverip = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"MainDevServerIP","203.0.113.10");
// The port is parsed the same way as AktualKonf, so a non-numeric stored port throws here.
mostCurrent._serverservice._maindevserverport = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"MainDevServerPort",BA.NumberToString(88))));
mostCurrent._serverservice._paramwykresyskalaspaliny = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"ParamWykresySkalaSpaliny",BA.NumberToString(2))));
// These chart flags are stored as the text of a boolean and turned back with ObjectToBoolean; each
// one defaults to the text of True.
mostCurrent._serverservice._paramswykresykociol = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"ParamsWykresyKociol",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._serverservice._paramswykresycwu = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"ParamsWykresyCwu",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._serverservice._paramswykresyspaliny = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"ParamsWykresySpaliny",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._serverservice._paramswykresypokoj = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"ParamsWykresyPokoj",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._serverservice._paramswykresypogodowy = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"ParamsWykresyPogodowy",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._serverservice._paramswykresymodulacja = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"ParamsWykresyModulacja",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._serverservice._paramswykresypowrot = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"ParamsWykresyPowrot",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._serverservice._paramswykresymieszacz = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"ParamsWykresyMieszacz",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)));
// Only on the first creation in the process, all these command and parameter fields of
// serverservice are set to "0", so a recreated activity keeps the values already received.
if (_firsttime) { 
mostCurrent._serverservice._devdata_boilertempcmd = BA.NumberToString(0);
mostCurrent._serverservice._devdata_dhwtempcmd = BA.NumberToString(0);
mostCurrent._serverservice._devdata_dhwhisterese = BA.NumberToString(0);
mostCurrent._serverservice._devdata_dhwoverh = BA.NumberToString(0);
mostCurrent._serverservice._devdata_dhwcbrake = BA.NumberToString(0);
mostCurrent._serverservice._devdata_dhwctempon = BA.NumberToString(0);
mostCurrent._serverservice._devdata_dhwcwork = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1mixgain = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1mixperiod = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1mixtempbase = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1mixtempcmd = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1mixtempmax = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1mixtempmin = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1mixvaluemax = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1mixvaluemin = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1returntempcmd = BA.NumberToString(0);
mostCurrent._serverservice._devdata_returntempact = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1roomhist = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1roomtempcmd = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1roomtempcom = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1roomtempeco = BA.NumberToString(0);
mostCurrent._serverservice._devdata_ch1roomhist = BA.NumberToString(0);
mostCurrent._serverservice._devdata_buaditair = BA.NumberToString(0);
mostCurrent._serverservice._devdata_buairmax = BA.NumberToString(0);
mostCurrent._serverservice._devdata_buairmin = BA.NumberToString(0);
mostCurrent._serverservice._devdata_bufuelcaloric = BA.NumberToString(0);
mostCurrent._serverservice._devdata_bufuelcorr = BA.NumberToString(0);
mostCurrent._serverservice._devdata_buintairpwr = BA.NumberToString(0);
mostCurrent._serverservice._devdata_buintbreaktime = BA.NumberToString(0);
mostCurrent._serverservice._devdata_buintfeedtime = BA.NumberToString(0);
mostCurrent._serverservice._devdata_buinthist = BA.NumberToString(0);
mostCurrent._serverservice._devdata_bumodulmax = BA.NumberToString(0);
mostCurrent._serverservice._devdata_bumodulmin = BA.NumberToString(0);
mostCurrent._serverservice._devdata_buoptfdreff = BA.NumberToString(0);
mostCurrent._serverservice._devdata_buoptpwr = BA.NumberToString(0);
mostCurrent._serverservice._devdata_buoptfdrftime = BA.NumberToString(0);
mostCurrent._serverservice._devdata_buoptnofiretime = BA.NumberToString(0);
mostCurrent._serverservice._devdata_busbyairpwr = BA.NumberToString(0);
mostCurrent._serverservice._devdata_busbyairtime = BA.NumberToString(0);
mostCurrent._serverservice._devdata_busbyfeedtime = BA.NumberToString(0);
mostCurrent._serverservice._devdata_busbyperiod = BA.NumberToString(0);
mostCurrent._serverservice._devdata_butimeabovemax = BA.NumberToString(0);
mostCurrent._serverservice._devdata_exhausttempmax = BA.NumberToString(0);
mostCurrent._serverservice._devdata_weacorr = BA.NumberToString(0);
mostCurrent._serverservice._devdata_weatempstopch1 = BA.NumberToString(0);
mostCurrent._serverservice._devdata_weatempstopch2 = BA.NumberToString(0);
 };
// Re-initializing the static timer binds its ticks to _updatetimer_tick at 1000 ms; it is switched
// on in _activity_resume and _btn_client_click, not here.
_updatetimer.Initialize(processBA,"UpdateTimer",(long) (1000));
// The photo sensor views are shown only when the device type string contains one of these two
// model codes; the same test is repeated in _activity_resume and in each timer tick, because the
// type may arrive after the activity is created.
if (mostCurrent._serverservice._devdata_devtype.contains("SKZP-03P") || mostCurrent._serverservice._devdata_devtype.contains("SKZP-04P")) { 
mostCurrent._labelfoto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageviewfoto.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._labelfoto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageviewfoto.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * A user close resets the saved state of Main, while a system pause saves it for a later restore;
 * the settings are saved in both cases.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._resetstate(mostCurrent.activityBA,"Main");
 }else {
mostCurrent._statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"Main");
 };
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
/**
 * When serverservice has flagged that the app was paused, the service is stopped and started again
 * before the timer is switched on.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._serverservice._appwaspaused==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._serverservice.getObject()));
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._serverservice.getObject()));
 };
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._serverservice._devdata_devtype.contains("SKZP-03P") || mostCurrent._serverservice._devdata_devtype.contains("SKZP-04P")) { 
mostCurrent._labelfoto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageviewfoto.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._labelfoto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageviewfoto.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Restarts serverservice and logs any failure without stopping, then always switches on the timer
 * and clears _chartwaitingfor.
 */
public static String  _btn_client_click() throws Exception{
try { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._serverservice.getObject()));
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._serverservice.getObject()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._serverservice._chartwaitingfor = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setid.getObject()));
return "";
}
public static String  _buttonmoredata_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._moreinfo.getObject()));
return "";
}
/**
 * Makes a fresh wrapper for every view field of this instance and resets the no-connection
 * counter; it runs before each activity_create through initializeGlobals.
 */
public static String  _globals() throws Exception{
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panelbig = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_client = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._boileracttemlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._boilercmdtemplabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelalarmy = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeldhwacttemp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeldhwcmdtemp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeldhwmode = new anywheresoftware.b4a.objects.LabelWrapper();
_noconnection = (int) (0);
mostCurrent._panelstatus = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelch1mixtempact = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelch1mixtempcmd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelch1roomtempact = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelch1roomtempcmd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelch1mixvalueact = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelch1mode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelch1roommode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelch2mode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelexhaust = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelweather = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageviewpompacwu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewpompaco1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewpompaco2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewpompacyr = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel10 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel7 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelwentylator = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltemppodajnika = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelpalnik = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelmoreinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewfoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelfoto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageviewklepsydra = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelpalnikenable = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _panel1_click() throws Exception{
// Shows the fixed version text together with the device type received from the controller, using a
// long toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Wersja aplikacji: V1.27"+anywheresoftware.b4a.keywords.Common.CRLF+"Sterownik: "+mostCurrent._serverservice._devdata_devtype),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _panel10_click() throws Exception{
return "";
}
/**
 * The settings screens opened by _panel2 to _panel6, _panelstatus and _panelpalnik only open once
 * _alldatapresent is true; taps before that do nothing, while _panel7 opens its screen without
 * this check.
 */
public static String  _panel2_click() throws Exception{
if (mostCurrent._serverservice._alldatapresent==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._boilerset.getObject()));
 };
return "";
}
public static String  _panel3_click() throws Exception{
if (mostCurrent._serverservice._alldatapresent==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._co1_menu.getObject()));
 };
return "";
}
public static String  _panel4_click() throws Exception{
if (mostCurrent._serverservice._alldatapresent==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._dhw_menu.getObject()));
 };
return "";
}
public static String  _panel5_click() throws Exception{
if (mostCurrent._serverservice._alldatapresent==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ch2_setup.getObject()));
 };
return "";
}
public static String  _panel6_click() throws Exception{
if (mostCurrent._serverservice._alldatapresent==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._reg_pogodowy.getObject()));
 };
return "";
}
public static String  _panel7_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._wykresy.getObject()));
return "";
}
public static String  _panelpalnik_longclick() throws Exception{
if (mostCurrent._serverservice._alldatapresent==anywheresoftware.b4a.keywords.Common.True) { 
// The burner menu also needs the device type to contain one of these four model codes; for any
// other type the long click does nothing.
if (mostCurrent._serverservice._devdata_devtype.contains("SKZP-02T") || mostCurrent._serverservice._devdata_devtype.contains("SKZP-02S") || mostCurrent._serverservice._devdata_devtype.contains("SKZP-04S") || mostCurrent._serverservice._devdata_devtype.contains("SKZP-01")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._palnik_menu.getObject()));
 };
 };
return "";
}
public static String  _panelstatus_click() throws Exception{
if (mostCurrent._serverservice._alldatapresent==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._rozpalwygas.getObject()));
 };
return "";
}
/**
 * Runs the _process_globals of every listed module once per process, in the order shown; the flag
 * is set before the calls, so after an exception, which is rethrown as a RuntimeException, they
 * are not run again.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        httputils2service._process_globals();
		        dateutils._process_globals();
		        main._process_globals();
		        setid._process_globals();
		        boilerset._process_globals();
		        serverservice._process_globals();
		        dhwcirc._process_globals();
		        ch1_room._process_globals();
		        ch1_mixer._process_globals();
		        ch1_mixer2._process_globals();
		        co1_menu._process_globals();
		        powrot._process_globals();
		        ch1_mode._process_globals();
		        palnik_powietrze._process_globals();
		        palnik_modulacja._process_globals();
		        reg_pogodowy._process_globals();
		        ch2_setup._process_globals();
		        wykresy._process_globals();
		        statemanager._process_globals();
		        rozpalwygas._process_globals();
		        dhwset._process_globals();
		        palnik_opcje._process_globals();
		        moreinfo._process_globals();
		        palnik_czuwanie._process_globals();
		        palnik_praca._process_globals();
		        prog_czasowy._process_globals();
		        ch1r_timers._process_globals();
		        dhwc_timer._process_globals();
		        ch2_timer._process_globals();
		        palnik_mode._process_globals();
		        dhwc_impuls._process_globals();
		        palnik_paliwo._process_globals();
		        charts._process_globals();
		        serwer._process_globals();
		        palnik_menu._process_globals();
		        dhw_menu._process_globals();
		        wykresyopcje._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
// The timer lives in a static field made once per process, so each new activity instance only
// re-initializes it.
_updatetimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _tstbutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._serverservice.getObject()));
return "";
}
/**
 * Runs every second while the timer is on. When serverservice has flagged new data, it clears that
 * flag and updates the connection label, timestamp, title, temperatures, mode texts, status,
 * pumps, alarm count, fuel figures and photo views. Otherwise it counts the tick as missed and
 * changes the colour of _label1 in steps.
 */
public static String  _updatetimer_tick() throws Exception{
int _alarmcount = 0;
_alarmcount = 0;
// The hourglass is shown while not all data has arrived, on every tick whether or not new data
// came in.
if (mostCurrent._serverservice._alldatapresent==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imageviewklepsydra.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imageviewklepsydra.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._serverservice._receiveddata==anywheresoftware.b4a.keywords.Common.True) { 
// Clearing the flag means the next tick counts as missed unless serverservice sets it again.
mostCurrent._serverservice._receiveddata = anywheresoftware.b4a.keywords.Common.False;
_noconnection = (int) (0);
// All updates are inside one try block: the first parse or substring failure logs its message and
// skips every later update in this tick, leaving those views with their previous values.
try { 
if (mostCurrent._serverservice._cltsock.getConnected()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._label1.setText(BA.ObjectToCharSequence("ROZŁĄCZONY"));
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (0),(int) (0)));
 }else {
mostCurrent._label1.setText(BA.ObjectToCharSequence("POŁĄCZONY"));
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
// The timestamp is changed in the shared serverservice field, not only in the label, so the dashes
// are gone for any other reader too.
mostCurrent._serverservice._devdata_timestamp = mostCurrent._serverservice._devdata_timestamp.replace("-",":");
mostCurrent._label3.setText(BA.ObjectToCharSequence("Aktualizacja: "+mostCurrent._serverservice._devdata_timestamp));
if (mostCurrent._serverservice._mainaktkonf==1) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevopis1));
 };
if (mostCurrent._serverservice._mainaktkonf==2) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevopis2));
 };
if (mostCurrent._serverservice._mainaktkonf==3) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevopis3));
 };
// Temperatures arrive as hundredths: a raw "6543" becomes 65.43 and Round2 to one digit shows
// 65.4°; this value is parsed without an IsNumber check, so a non-numeric value throws and ends
// the tick's updates.
mostCurrent._boileracttemlabel.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(mostCurrent._serverservice._devdata_boilertempact)/(double)100,(int) (1)))+"°"));
// The b005 value is preferred; _devdata_boilertempcmd is shown only when b005 is not numeric, and
// the label is left as it was when neither is numeric.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._serverservice._devdata_boilertempcmdactb005)) { 
mostCurrent._boilercmdtemplabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._serverservice._devdata_boilertempcmdactb005)/(double)100,(int) (1),(int) (1))+"°"));
 }else if(anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._serverservice._devdata_boilertempcmd)) { 
mostCurrent._boilercmdtemplabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._serverservice._devdata_boilertempcmd)/(double)100,(int) (1),(int) (1))+"°"));
 };
// Each alarm flag replaces its reading with "--"; when the flag is off but the value is not
// numeric, the label keeps its old text.
if (mostCurrent._serverservice._alarm_n==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._serverservice._devdata_exhausttempact)) { 
mostCurrent._labelexhaust.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(mostCurrent._serverservice._devdata_exhausttempact)/(double)100,(int) (1)))+"°"));
 };
 }else {
mostCurrent._labelexhaust.setText(BA.ObjectToCharSequence("--"));
 };
if (mostCurrent._serverservice._alarm_k==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._serverservice._devdata_weathertempact)) { 
double _tempwe = Double.parseDouble(mostCurrent._serverservice._devdata_weathertempact)/(double)100;
// A raw "30000" divides to exactly 300, which is shown as "---" instead of a temperature.
if (_tempwe==300) { 
mostCurrent._labelweather.setText(BA.ObjectToCharSequence("---"));
 }else {
mostCurrent._labelweather.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_tempwe,(int) (1)))+"°"));
 };
 };
 }else {
mostCurrent._labelweather.setText(BA.ObjectToCharSequence("--"));
 };
if (mostCurrent._serverservice._alarm_h==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._serverservice._devdata_dhwtempact)) { 
mostCurrent._labeldhwacttemp.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(mostCurrent._serverservice._devdata_dhwtempact)/(double)100,(int) (1)))+"°"));
 };
 }else {
mostCurrent._labeldhwacttemp.setText(BA.ObjectToCharSequence("--"));
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._serverservice._devdata_dhwtempcmd)) { 
// Unlike the readings, the command temperatures are divided by 100 but not rounded.
mostCurrent._labeldhwcmdtemp.setText(BA.ObjectToCharSequence(BA.NumberToString(Double.parseDouble(mostCurrent._serverservice._devdata_dhwtempcmd)/(double)100)+"°"));
 };
if (mostCurrent._serverservice._alarm_i==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._serverservice._devdata_ch1mixtempact)) { 
mostCurrent._labelch1mixtempact.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(mostCurrent._serverservice._devdata_ch1mixtempact)/(double)100,(int) (1)))+"°"));
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._serverservice._devdata_ch1mixtempcmd)) { 
mostCurrent._labelch1mixtempcmd.setText(BA.ObjectToCharSequence(BA.NumberToString(Double.parseDouble(mostCurrent._serverservice._devdata_ch1mixtempcmd)/(double)100)+"°"));
 };
 }else {
// An active alarm_i blanks both mixer labels instead of showing "--".
mostCurrent._labelch1mixtempact.setText(BA.ObjectToCharSequence(""));
mostCurrent._labelch1mixtempcmd.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._serverservice._alarm_j==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._serverservice._devdata_ch1roomtempact)) { 
mostCurrent._labelch1roomtempact.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(mostCurrent._serverservice._devdata_ch1roomtempact)/(double)100,(int) (1)))+"°"));
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._serverservice._devdata_ch1roomtempcmd)) { 
mostCurrent._labelch1roomtempcmd.setText(BA.ObjectToCharSequence(BA.NumberToString(Double.parseDouble(mostCurrent._serverservice._devdata_ch1roomtempcmd)/(double)100)+"°"));
 };
 }else {
mostCurrent._labelch1roomtempact.setText(BA.ObjectToCharSequence(""));
mostCurrent._labelch1roomtempcmd.setText(BA.ObjectToCharSequence(""));
 };
// Parsed without an IsNumber check; a non-numeric value throws and skips the rest of this tick.
// _tempval is reused below as the fallback fan value.
double _tempval = Double.parseDouble(mostCurrent._serverservice._devdata_burnertempact)/(double)100;
mostCurrent._labeltemppodajnika.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_tempval,(int) (1)))+"°"));
// contains is a substring test, so any mode text that includes "On" counts as active and shows the
// valve percentage and the command label.
if (mostCurrent._serverservice._devdata_ch1mixactive.contains("On")) { 
mostCurrent._labelch1mixvalueact.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._devdata_ch1mixvalueact+" %"));
mostCurrent._labelch1mixtempcmd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._labelch1mixvalueact.setText(BA.ObjectToCharSequence(""));
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labelch1mixtempcmd.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Branches are tested in order and the first match wins; a mode that matches none of them leaves
// the label unchanged.
if (mostCurrent._serverservice._devdata_dhwmode.contains("Stop")) { 
mostCurrent._labeldhwmode.setText(BA.ObjectToCharSequence("STOP"));
 }else if(mostCurrent._serverservice._devdata_dhwmode.contains("Still_On")) { 
mostCurrent._labeldhwmode.setText(BA.ObjectToCharSequence("STALE WŁ."));
 }else if(mostCurrent._serverservice._devdata_dhwmode.contains("PumpStillOn")) { 
mostCurrent._labeldhwmode.setText(BA.ObjectToCharSequence("POMPA  WŁ."));
 }else if(mostCurrent._serverservice._devdata_dhwmode.contains("Timer")) { 
mostCurrent._labeldhwmode.setText(BA.ObjectToCharSequence("PR. CZASOWY"));
 };
// The Stop case also blanks the mixer command label, overriding the text set earlier in this tick.
if (mostCurrent._serverservice._devdata_ch1mode.contains("Stop")) { 
mostCurrent._labelch1mode.setText(BA.ObjectToCharSequence("STOP"));
mostCurrent._labelch1mixtempcmd.setText(BA.ObjectToCharSequence(""));
 }else if(mostCurrent._serverservice._devdata_ch1mode.contains("Active")) { 
mostCurrent._labelch1mode.setText(BA.ObjectToCharSequence("AKTYWNY"));
 };
if (mostCurrent._serverservice._devdata_ch2mode.contains("Stop")) { 
mostCurrent._labelch2mode.setText(BA.ObjectToCharSequence("STOP"));
 }else if(mostCurrent._serverservice._devdata_ch2mode.contains("Timer")) { 
mostCurrent._labelch2mode.setText(BA.ObjectToCharSequence("PR. CZASOWY"));
 }else if(mostCurrent._serverservice._devdata_ch2mode.contains("Active")) { 
mostCurrent._labelch2mode.setText(BA.ObjectToCharSequence("AKTYWNY"));
 };
// The Off case also blanks the room command label, after it was filled above.
if (mostCurrent._serverservice._devdata_ch1roommode.contains("Economy")) { 
mostCurrent._labelch1roommode.setText(BA.ObjectToCharSequence("EKONOM"));
 }else if(mostCurrent._serverservice._devdata_ch1roommode.contains("Comfort")) { 
mostCurrent._labelch1roommode.setText(BA.ObjectToCharSequence("KOMFORT"));
 }else if(mostCurrent._serverservice._devdata_ch1roommode.contains("Timer")) { 
mostCurrent._labelch1roommode.setText(BA.ObjectToCharSequence("PR. CZASOWY"));
 }else if(mostCurrent._serverservice._devdata_ch1roommode.contains("Off")) { 
mostCurrent._labelch1roommode.setText(BA.ObjectToCharSequence("STOP"));
mostCurrent._labelch1roomtempcmd.setText(BA.ObjectToCharSequence(""));
 };
// non-numeric modulation and fan fields keep the previous value
if (mostCurrent._serverservice._devdata_devstatus.contains("MOD")) { 
// Characters 3 to 5 of the status hold the modulation value: with a status of "MOD045..." the text
// "045" parses to 45 and the label ends with that number and a percent sign; this substring needs
// a status at least 6 characters long.
String _tempmod = mostCurrent._serverservice._devdata_devstatus.substring((int) (3),(int) (6));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_tempmod)) { 
_tempval = Double.parseDouble(_tempmod);
mostCurrent._labelstatus.setText(BA.ObjectToCharSequence("STATUS: MODULACJA  "+BA.NumberToString(_tempval)+" %"));};
 };
// Characters 6 to 8 are read whatever the status is, so a status shorter than 9 characters throws
// and ends the tick's updates.
String _tempwent = mostCurrent._serverservice._devdata_devstatus.substring((int) (6),(int) (9));
// When the fan text is not numeric, the label shows _tempval instead, which at this point is
// either the parsed modulation value or the burner temperature from above.
double _tempwent2 = _tempval;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_tempwent)) { 
_tempwent2 = Double.parseDouble(_tempwent);};
mostCurrent._labelwentylator.setText(BA.ObjectToCharSequence(BA.NumberToString(_tempwent2)+" %"));
// These tests are separate ifs, not else-ifs, so when the status contains several codes the last
// matching one sets the text; a status with both "MOD" and "PRA" ends up showing the PRA text, not
// the modulation line.
if (mostCurrent._serverservice._devdata_devstatus.contains("STO")) { 
mostCurrent._labelstatus.setText(BA.ObjectToCharSequence("STATUS: STOP"));
 };
if (mostCurrent._serverservice._devdata_devstatus.contains("ROZ")) { 
mostCurrent._labelstatus.setText(BA.ObjectToCharSequence("STATUS: ROZPALANIE"));
 };
if (mostCurrent._serverservice._devdata_devstatus.contains("WYG")) { 
mostCurrent._labelstatus.setText(BA.ObjectToCharSequence("STATUS: WYGASZANIE"));
 };
if (mostCurrent._serverservice._devdata_devstatus.contains("CZU")) { 
mostCurrent._labelstatus.setText(BA.ObjectToCharSequence("STATUS: CZUWANIE"));
 };
if (mostCurrent._serverservice._devdata_devstatus.contains("OFF")) { 
mostCurrent._labelstatus.setText(BA.ObjectToCharSequence("STATUS: WYŁĄCZONY"));
 };
if (mostCurrent._serverservice._devdata_devstatus.contains("PRA")) { 
mostCurrent._labelstatus.setText(BA.ObjectToCharSequence("STATUS: PRACA"));
 };
if (mostCurrent._serverservice._devdata_devstatus.contains("STA")) { 
mostCurrent._labelstatus.setText(BA.ObjectToCharSequence("STATUS: STABILIZACJA"));
 };
if (mostCurrent._serverservice._devdata_devstatus.contains("DRE")) { 
mostCurrent._labelstatus.setText(BA.ObjectToCharSequence("STATUS: DREWNO"));
 };
if (mostCurrent._serverservice._devdata_devstatus.contains("DOP")) { 
mostCurrent._labelstatus.setText(BA.ObjectToCharSequence("STATUS: DOPALANIE"));
 };
if (mostCurrent._serverservice._devdata_devstatus.contains("CZY")) { 
mostCurrent._labelstatus.setText(BA.ObjectToCharSequence("STATUS: CZYSZCZENIE"));
 };
// Characters 10 to 13 are one flag each for the four pump icons, and "1" shows the icon; any other
// character hides it, and a status shorter than 14 characters throws before the icons are updated.
if (mostCurrent._serverservice._devdata_devstatus.substring((int) (10),(int) (11)).equals("1")) { 
mostCurrent._imageviewpompaco1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imageviewpompaco1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._serverservice._devdata_devstatus.substring((int) (11),(int) (12)).equals("1")) { 
mostCurrent._imageviewpompaco2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imageviewpompaco2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._serverservice._devdata_devstatus.substring((int) (12),(int) (13)).equals("1")) { 
mostCurrent._imageviewpompacwu.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imageviewpompacwu.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._serverservice._devdata_devstatus.substring((int) (13),(int) (14)).equals("1")) { 
mostCurrent._imageviewpompacyr.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imageviewpompacyr.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Adds up thirteen of the alarm flags, a to h and o to t; any non-zero total turns the alarm label
// red.
if (mostCurrent._serverservice._alarm_a==anywheresoftware.b4a.keywords.Common.True) { 
_alarmcount = (int) (_alarmcount+1);};
if (mostCurrent._serverservice._alarm_b==anywheresoftware.b4a.keywords.Common.True) { 
_alarmcount = (int) (_alarmcount+1);};
if (mostCurrent._serverservice._alarm_c==anywheresoftware.b4a.keywords.Common.True) { 
_alarmcount = (int) (_alarmcount+1);};
if (mostCurrent._serverservice._alarm_d==anywheresoftware.b4a.keywords.Common.True) { 
_alarmcount = (int) (_alarmcount+1);};
if (mostCurrent._serverservice._alarm_e==anywheresoftware.b4a.keywords.Common.True) { 
_alarmcount = (int) (_alarmcount+1);};
if (mostCurrent._serverservice._alarm_f==anywheresoftware.b4a.keywords.Common.True) { 
_alarmcount = (int) (_alarmcount+1);};
if (mostCurrent._serverservice._alarm_g==anywheresoftware.b4a.keywords.Common.True) { 
_alarmcount = (int) (_alarmcount+1);};
if (mostCurrent._serverservice._alarm_h==anywheresoftware.b4a.keywords.Common.True) { 
_alarmcount = (int) (_alarmcount+1);};
if (mostCurrent._serverservice._alarm_o==anywheresoftware.b4a.keywords.Common.True) { 
_alarmcount = (int) (_alarmcount+1);};
if (mostCurrent._serverservice._alarm_p==anywheresoftware.b4a.keywords.Common.True) { 
_alarmcount = (int) (_alarmcount+1);};
if (mostCurrent._serverservice._alarm_r==anywheresoftware.b4a.keywords.Common.True) { 
_alarmcount = (int) (_alarmcount+1);};
if (mostCurrent._serverservice._alarm_s==anywheresoftware.b4a.keywords.Common.True) { 
_alarmcount = (int) (_alarmcount+1);};
if (mostCurrent._serverservice._alarm_t==anywheresoftware.b4a.keywords.Common.True) { 
_alarmcount = (int) (_alarmcount+1);};
if (_alarmcount!=0) { 
mostCurrent._labelalarmy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._labelalarmy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
mostCurrent._labelalarmy.setText(BA.ObjectToCharSequence("ALARMY: "+BA.NumberToString(_alarmcount)));
// The fuel figures are raw hundredths, so "250" becomes 2.5; they are parsed without checks, so a
// non-numeric value throws and skips the info text and photo updates.
double _actualfuel = Double.parseDouble(mostCurrent._serverservice._devdata_burneractualfuel)/(double)100;
double _fuel24h = Double.parseDouble(mostCurrent._serverservice._devdata_burner24hfuel)/(double)100;
double _fueltotal = Double.parseDouble(mostCurrent._serverservice._devdata_burnertotalfuel)/(double)100;
// The info text is built by appending to the label's own getText one line at a time, so the first
// setText must start it fresh.
mostCurrent._labelmoreinfo.setText(BA.ObjectToCharSequence(""));
mostCurrent._labelmoreinfo.setText(BA.ObjectToCharSequence("CZAS PRACY: "+mostCurrent._serverservice._devdata_uptime+anywheresoftware.b4a.keywords.Common.CRLF));
mostCurrent._labelmoreinfo.setText(BA.ObjectToCharSequence(mostCurrent._labelmoreinfo.getText()+"SPALANIE CHWILOWE: "+BA.NumberToString(_actualfuel)+" kg/h"+anywheresoftware.b4a.keywords.Common.CRLF));
mostCurrent._labelmoreinfo.setText(BA.ObjectToCharSequence(mostCurrent._labelmoreinfo.getText()+"SPALANIE DOBOWE: "+BA.NumberToString(_fuel24h)+" kg"+anywheresoftware.b4a.keywords.Common.CRLF));
mostCurrent._labelmoreinfo.setText(BA.ObjectToCharSequence(mostCurrent._labelmoreinfo.getText()+"SPAL. CAŁKOWITE: "+BA.NumberToString(_fueltotal)+" kg"+anywheresoftware.b4a.keywords.Common.CRLF));
mostCurrent._labelmoreinfo.setText(BA.ObjectToCharSequence(mostCurrent._labelmoreinfo.getText()+"LICZBA PODŁ. HOSTÓW: "+mostCurrent._serverservice._devdata_numberofhosts+anywheresoftware.b4a.keywords.Common.CRLF));
// For the two photo models, the burner enable label shows ON or OFF when the field contains "true"
// or "false", and keeps its earlier text for any other value.
if (mostCurrent._serverservice._devdata_devtype.contains("SKZP-03P") || mostCurrent._serverservice._devdata_devtype.contains("SKZP-04P")) { 
mostCurrent._labelfoto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageviewfoto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labelfoto.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._devdata_buphotoact+" %"));
mostCurrent._labelpalnikenable.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._serverservice._devdata_buenable.contains("true")) { 
mostCurrent._labelpalnikenable.setText(BA.ObjectToCharSequence("ON"));
 };
if (mostCurrent._serverservice._devdata_buenable.contains("false")) { 
mostCurrent._labelpalnikenable.setText(BA.ObjectToCharSequence("OFF"));
 };
 }else {
mostCurrent._labelpalnikenable.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labelfoto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageviewfoto.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
} 
       catch (Exception e218) {
			processBA.setLastException(e218);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 }else {
// With no new data, each tick adds one: after 16 missed ticks the label turns yellow, after 31 a
// custom ARGB colour, and after 71 red.
_noconnection = (int) (_noconnection+1);
if (_noconnection>15) { 
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_noconnection>30) { 
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (237),(int) (145),(int) (33)));};
if (_noconnection>70) { 
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// The text changes only on the 70th missed tick, one tick before the red colour, and it is not set
// again by later missed ticks.
if (_noconnection==70) { 
mostCurrent._label1.setText(BA.ObjectToCharSequence("ROZŁĄCZONY"));};
 };
return "";
}
}
