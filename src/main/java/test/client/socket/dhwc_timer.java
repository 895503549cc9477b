/*
 * Android activity, built on the B4A runtime, for editing four weekly time programs, each with
 * seven day flags and 48 half-hour on/off slots. The lifecycle methods create the process-wide BA
 * once and wait until the first layout has a width. They then raise the globals and
 * activity_create subs, which build the buttons, load the day flags and slot bits from strings
 * held by the serverservice module, and draw a 24-hour timeline on a canvas. Click subs change the
 * static editing state (_actprogid, _actdays, _acthours, _actcursorpos) and redraw. Save writes
 * the days string and a packed 48-digit hex string back into serverservice and sets its send flag.
 * A 500 ms timer, enabled between resume and pause, repacks the slots and colours the save text by
 * whether local data matches the device data.
 */
package test.client.socket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android Activity that hosts the B4A event subs below; lifecycle callbacks forward to processBA
 * hooks and raise the matching activity_* events.
 */
public class dhwc_timer extends Activity implements B4AActivity{
	/**
	 * Instance currently in front: set in onCreate and onResume, cleared in onPause. The static
	 * subs reach every view through it, so they must only run while it is non-null.
	 */
	public static dhwc_timer mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate; onCreate resets it to false
	 * before starting the poll.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; its value is passed to
	 * activity_create as _firsttime and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA shared by every instance of this activity; created only by the first
	 * onCreate that finds it null.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // First creation in this process: build the process BA, load its subs from this class and
        // record the screen density for BALayout scaling.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "test.client.socket", "test.client.socket.dhwc_timer");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (dhwc_timer).");
				p.finish();
			}
		}
        // Hooks are run before mostCurrent is replaced, so they still see the previous value.
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Drops the shared reference to the old activity BA; afterFirstLayout installs the new one
        // once the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Each new instance must wait for its own first layout, so the flag is cleared before the
		// poll is started.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted only when the starter helper returns true; otherwise the
        // WaitForLayout object is left with the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the layout has a nonzero width: builds the activity BA and wrapper, raises globals
	 * and activity_create, then performs the first resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting; in that case
        // nothing is built here.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "test.client.socket", "test.client.socket.dhwc_timer");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the very first create, then CREATE passes the
        // runtime objects, and the activity wrapper is re-bound for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "test.client.socket.dhwc_timer", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must be set before globals and activity_create, because the create sub
        // uses _updatetimer, which _process_globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (dhwc_timer) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, and isFirst is then cleared, so only the first create
        // of the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// onPause may have cleared mostCurrent while activity_create ran; the resume steps are
		// skipped in that case.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dhwc_timer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, and only on API 11+, so the menu is
        // rebuilt after create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Menu items are collected lazily; onCreateOptionsMenu turns each one into a platform menu
	 * item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled, through reflection, only when an
            // activity_actionbarhomeclick sub exists; any exception is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false means no menu is shown when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar are shown in the action bar if there is room, set
				        // by reflection for API 11+.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased with BA.cul, so the click raises "<name>_click" in lower
            // case.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home item is turned into activity_actionbarhomeclick. All other items go to the
    // platform.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // The prepare hook can change the menu, but true is returned in all cases so the menu is
    // shown.
    super.onPrepareOptionsMenu(menu);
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
       // activity_windowfocuschanged is raised only when that sub exists, with the new focus state
       // as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener that raises "<eventName>_click" from the UI thread, with the item title as
	 * sender, and reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return dhwc_timer.class;
	}
	/**
	 * Tri-state caches: null until the first key event, then whether activity_keypress /
	 * activity_keyup exist, so subExists runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any sub is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18+, Back is handled from a posted runnable and reported as consumed at once,
			// so activity_keypress runs after onKeyDown returns.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled inline; if runDirectly returns false the key falls
				// through to the platform.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either later, through run(), or at once, through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		/**
		 * Key code saved for the posted run().
		 */
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result from activity_keypress consumes the key. For Back, false
			// finishes the activity here and still reports it as consumed; for any other key,
			// false lets the platform handle it.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The same pattern as onKeyDown: the hook first, then activity_keyup if it exists, where a
        // null or true result consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the create path never completed, so there is nothing to pause.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (dhwc_timer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        
        // activity_pause is raised only if this instance is still current, with isFinishing as the
        // user-closed flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this, mostCurrent is null until the next onResume, so the static subs must not run
        // in between.
        mostCurrent = null;
        // An instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance is no longer a candidate for being finished by onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, so it runs after onResume returns and only
        	// if this instance is still current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Static, with a weak reference, so a queued message does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume event if the activity paused or was replaced before the message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (dhwc_timer) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first; the hook then receives only the request and result codes,
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which resets the view wrappers and the editing state for each new
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // The flag is true only for granted permissions. One activity_permissionresult event is
            // raised per permission, which assumes grantResults has the same length as permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // Each event is raised through raiseEventFromDifferentThread with the permission name
            // and a granted flag as arguments.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Polls every 5 ms until the current instance's layout has a nonzero width, then calls
     * afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// No current instance means onPause ran first; the poll stops.
			if (mostCurrent == null)
				return;
			// A width of 0 means layout has not finished, so the poll is re-posted.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params so that later size-based layout
			// uses it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

/**
 * Process globals are owned by the package's main class, which is found by reflection; any failure
 * is rethrown unchecked, which stops the create path.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _conv = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonwyjdz = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttond1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttond2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttond3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttond4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttond5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttond6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttond7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonl1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonr1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonl10 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonr10 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonp1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonp2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonp3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonp4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonon = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonoff = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
/**
 * Static, so one timer exists per process; _process_globals creates it, and activity_create
 * initializes and enables it.
 */
public static anywheresoftware.b4a.objects.Timer _updatetimer = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public test.client.socket.main _main = null;
public test.client.socket.setid _setid = null;
public test.client.socket.boilerset _boilerset = null;
public test.client.socket.serverservice _serverservice = null;
public test.client.socket.dhwcirc _dhwcirc = null;
public test.client.socket.ch1_room _ch1_room = null;
public test.client.socket.ch1_mixer _ch1_mixer = null;
public test.client.socket.ch1_mixer2 _ch1_mixer2 = null;
public test.client.socket.co1_menu _co1_menu = null;
public test.client.socket.powrot _powrot = null;
public test.client.socket.ch1_mode _ch1_mode = null;
public test.client.socket.palnik_powietrze _palnik_powietrze = null;
public test.client.socket.palnik_modulacja _palnik_modulacja = null;
public test.client.socket.reg_pogodowy _reg_pogodowy = null;
public test.client.socket.ch2_setup _ch2_setup = null;
public test.client.socket.wykresy _wykresy = null;
public test.client.socket.statemanager _statemanager = null;
public test.client.socket.rozpalwygas _rozpalwygas = null;
public test.client.socket.dhwset _dhwset = null;
public test.client.socket.palnik_opcje _palnik_opcje = null;
public test.client.socket.moreinfo _moreinfo = null;
public test.client.socket.palnik_czuwanie _palnik_czuwanie = null;
public test.client.socket.palnik_praca _palnik_praca = null;
public test.client.socket.prog_czasowy _prog_czasowy = null;
public test.client.socket.ch1r_timers _ch1r_timers = null;
public test.client.socket.ch2_timer _ch2_timer = null;
public test.client.socket.palnik_mode _palnik_mode = null;
public test.client.socket.dhwc_impuls _dhwc_impuls = null;
public test.client.socket.palnik_paliwo _palnik_paliwo = null;
public test.client.socket.charts _charts = null;
public test.client.socket.serwer _serwer = null;
public test.client.socket.palnik_menu _palnik_menu = null;
public test.client.socket.dhw_menu _dhw_menu = null;
public test.client.socket.wykresyopcje _wykresyopcje = null;
/**
 * Selected program, 0..3, for P1..P4; it picks the row of _acthours and the 7-character block of
 * _actdays.
 */
public static int _actprogid = 0;
// 7 day flags ("0"/"1") per program, 4 programs
public static String _actdays = "";
// [program][half-hour slot] -> 1 on, 0 off
public static int[][] _acthours = null;
/**
 * Selected half-hour slot, 0..47; the arrow buttons keep it in range and it is drawn as the taller
 * bar.
 */
public static int _actcursorpos = 0;
/**
 * Builds and positions all buttons on a full-screen panel, loads the stored programs, draws them
 * and starts the 500 ms update timer.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout math below assumes landscape, where width is the long side.
mostCurrent._phone.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("CYRKULACJA CWU PROGRAM CZASOWY"));
mostCurrent._buttonwyjdz.Initialize(mostCurrent.activityBA,"ButtonWyjdz");
mostCurrent._buttonwyjdz.setText(BA.ObjectToCharSequence("WYJDŹ"));
mostCurrent._buttonsave.Initialize(mostCurrent.activityBA,"ButtonSave");
mostCurrent._buttonsave.setText(BA.ObjectToCharSequence("ZAPISZ"));
mostCurrent._buttond1.Initialize(mostCurrent.activityBA,"ButtonD1");
mostCurrent._buttond1.setText(BA.ObjectToCharSequence("PN"));
mostCurrent._buttond2.Initialize(mostCurrent.activityBA,"ButtonD2");
mostCurrent._buttond2.setText(BA.ObjectToCharSequence("WT"));
mostCurrent._buttond3.Initialize(mostCurrent.activityBA,"ButtonD3");
mostCurrent._buttond3.setText(BA.ObjectToCharSequence("SR"));
mostCurrent._buttond4.Initialize(mostCurrent.activityBA,"ButtonD4");
mostCurrent._buttond4.setText(BA.ObjectToCharSequence("CZ"));
mostCurrent._buttond5.Initialize(mostCurrent.activityBA,"ButtonD5");
mostCurrent._buttond5.setText(BA.ObjectToCharSequence("PT"));
mostCurrent._buttond6.Initialize(mostCurrent.activityBA,"ButtonD6");
mostCurrent._buttond6.setText(BA.ObjectToCharSequence("SO"));
mostCurrent._buttond7.Initialize(mostCurrent.activityBA,"ButtonD7");
mostCurrent._buttond7.setText(BA.ObjectToCharSequence("ND"));
// The panel fills the activity, from 0,0 to 100% by 100%, and its view is also the canvas target,
// so the timeline is drawn behind the buttons.
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._cvs.Initialize((android.view.View)(mostCurrent._panel1.getObject()));
// Seven day buttons share the width with 20 px gaps. With a width of 1280, _dayw = 182 - 20 = 162,
// the x positions step by 182 from 20 to 1112, and the last button ends at 1274.
int _dayw = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width/(double)7)-20;
int _dayx = 20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond1.getObject()),_dayx,(int) (20),_dayw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_dayx = _dayx+_dayw+20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond2.getObject()),_dayx,(int) (20),_dayw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_dayx = _dayx+_dayw+20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond3.getObject()),_dayx,(int) (20),_dayw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_dayx = _dayx+_dayw+20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond4.getObject()),_dayx,(int) (20),_dayw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_dayx = _dayx+_dayw+20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond5.getObject()),_dayx,(int) (20),_dayw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_dayx = _dayx+_dayw+20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond6.getObject()),_dayx,(int) (20),_dayw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_dayx = _dayx+_dayw+20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond7.getObject()),_dayx,(int) (20),_dayw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
// Only the first create of the process resets the selected program here; _globals has already set
// it to 0 for every new instance.
if (_firsttime) { 
_actprogid = (int) (0);
 };
// _actdays holds 4 blocks of 7 flags, and program p, day button d (1..7) sits at index 7*p + d -
// 1. Only a device string of at least 28 characters is taken. Otherwise all 28 flags start as "0".
if (mostCurrent._serverservice._devdata_tim_dhwc_days.length()>27) { 
// Edits not saved are lost on each create, because the flags are reloaded from serverservice.
_actdays = mostCurrent._serverservice._devdata_tim_dhwc_days;
 }else {
_actdays = "0000000000000000000000000000";
 };
mostCurrent._buttonl1.Initialize(mostCurrent.activityBA,"ButtonL1");
mostCurrent._buttonl1.setText(BA.ObjectToCharSequence("<"));
mostCurrent._buttonl10.Initialize(mostCurrent.activityBA,"ButtonL10");
mostCurrent._buttonl10.setText(BA.ObjectToCharSequence("<<"));
mostCurrent._buttonr1.Initialize(mostCurrent.activityBA,"ButtonR1");
mostCurrent._buttonr1.setText(BA.ObjectToCharSequence(">"));
mostCurrent._buttonr10.Initialize(mostCurrent.activityBA,"ButtonR10");
mostCurrent._buttonr10.setText(BA.ObjectToCharSequence(">>"));
mostCurrent._buttonon.Initialize(mostCurrent.activityBA,"ButtonON");
mostCurrent._buttonon.setText(BA.ObjectToCharSequence("ON"));
mostCurrent._buttonon.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (156),(int) (0)));
mostCurrent._buttonoff.Initialize(mostCurrent.activityBA,"ButtonOFF");
mostCurrent._buttonoff.setText(BA.ObjectToCharSequence("OFF"));
mostCurrent._buttonoff.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._buttonp1.Initialize(mostCurrent.activityBA,"ButtonP1");
mostCurrent._buttonp1.setText(BA.ObjectToCharSequence("P1"));
mostCurrent._buttonp2.Initialize(mostCurrent.activityBA,"ButtonP2");
mostCurrent._buttonp2.setText(BA.ObjectToCharSequence("P2"));
mostCurrent._buttonp3.Initialize(mostCurrent.activityBA,"ButtonP3");
mostCurrent._buttonp3.setText(BA.ObjectToCharSequence("P3"));
mostCurrent._buttonp4.Initialize(mostCurrent.activityBA,"ButtonP4");
mostCurrent._buttonp4.setText(BA.ObjectToCharSequence("P4"));
// Rows are measured in steps of height / 5.5; with a height of 720 this is about 130.9, so rows 2,
// 3 and 4 start at 261, 392 and 523.
float _rowstep = (float) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)5.5));
int _columnwidth = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width/(double)8));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonl1.getObject()),(int) (20),(int) (2*_rowstep),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonl10.getObject()),(int) (20),(int) (3*_rowstep),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
// With a width of 1280, _columnwidth = 160. The columns then fall at 20 (<, <<), 233 (>, >>),
// 553 (ON, OFF), 873 (P1, P3, Save) and 1086 (P2, P4). Save is 2*160 + 53 = 373 px wide, so it
// spans both program columns.
int _left = (int) (20+_columnwidth+_columnwidth/(double)3);
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonr1.getObject()),_left,(int) (2*_rowstep),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonr10.getObject()),_left,(int) (3*_rowstep),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_left = _left+_columnwidth+_columnwidth;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonon.getObject()),_left,(int) (2*_rowstep),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonoff.getObject()),_left,(int) (3*_rowstep),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_left = _left+_columnwidth+_columnwidth;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp1.getObject()),_left,(int) (2*_rowstep),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp3.getObject()),_left,(int) (3*_rowstep),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonsave.getObject()),_left,(int) (4*_rowstep),(int) (_columnwidth*2+_columnwidth/(double)3),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA));
_left = (int) (_left+_columnwidth+_columnwidth/(double)3);
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp2.getObject()),_left,(int) (2*_rowstep),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp4.getObject()),_left,(int) (3*_rowstep),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
// _acthours must already be allocated by _globals, and it must be filled before _drawrect reads
// it.
_fillhoursarr();
_drawrect();
_drawprogrambuttons();
_drawdaysbuttons();
// The tick fires every 500 ms and runs _updatetimer_tick.
_updatetimer.Initialize(processBA,"UpdateTimer",(long) (500));
_updatetimer.setEnabled(true);
return "";
}
/**
 * The timer is stopped on pause, because its tick reaches views through mostCurrent, which onPause
 * clears.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Restarts the tick that _activity_pause stopped.
 */
public static String  _activity_resume() throws Exception{
_updatetimer.setEnabled(true);
return "";
}
/**
 * Toggles the Monday flag of the selected program at index 7 * _actprogid. For example, with
 * _actprogid = 2 it flips index 14: "0" becomes "1" and anything else becomes "0", and the string
 * length stays 28.
 */
public static String  _buttond1_click() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (0),(int) (1)).contains("1")) { 
_actdays = "0"+_actdays.substring((int) (1));
 }else {
_actdays = "1"+_actdays.substring((int) (1));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (7),(int) (8)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (7))+"0"+_actdays.substring((int) (8),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (7))+"1"+_actdays.substring((int) (8),_actdays.length());
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (14),(int) (15)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (14))+"0"+_actdays.substring((int) (15),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (14))+"1"+_actdays.substring((int) (15),_actdays.length());
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (21),(int) (22)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (21))+"0"+_actdays.substring((int) (22),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (21))+"1"+_actdays.substring((int) (22),_actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Same toggle for the second day button at index 7 * _actprogid + 1 (1, 8, 15 or 22).
 */
public static String  _buttond2_click() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (1),(int) (2)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (1))+"0"+_actdays.substring((int) (2));
 }else {
_actdays = _actdays.substring((int) (0),(int) (1))+"1"+_actdays.substring((int) (2));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (8),(int) (9)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (8))+"0"+_actdays.substring((int) (9),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (8))+"1"+_actdays.substring((int) (9),_actdays.length());
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (15),(int) (16)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (15))+"0"+_actdays.substring((int) (16),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (15))+"1"+_actdays.substring((int) (16),_actdays.length());
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (22),(int) (23)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (22))+"0"+_actdays.substring((int) (23),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (22))+"1"+_actdays.substring((int) (23),_actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Same toggle for the third day button at index 7 * _actprogid + 2 (2, 9, 16 or 23).
 */
public static String  _buttond3_click() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (2),(int) (3)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (2))+"0"+_actdays.substring((int) (3));
 }else {
_actdays = _actdays.substring((int) (0),(int) (2))+"1"+_actdays.substring((int) (3));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (9),(int) (10)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (9))+"0"+_actdays.substring((int) (10),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (9))+"1"+_actdays.substring((int) (10),_actdays.length());
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (16),(int) (17)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (16))+"0"+_actdays.substring((int) (17),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (16))+"1"+_actdays.substring((int) (17),_actdays.length());
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (23),(int) (24)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (23))+"0"+_actdays.substring((int) (24),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (23))+"1"+_actdays.substring((int) (24),_actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Same toggle for the fourth day button at index 7 * _actprogid + 3 (3, 10, 17 or 24).
 */
public static String  _buttond4_click() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (3),(int) (4)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (3))+"0"+_actdays.substring((int) (4));
 }else {
_actdays = _actdays.substring((int) (0),(int) (3))+"1"+_actdays.substring((int) (4));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (10),(int) (11)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (10))+"0"+_actdays.substring((int) (11),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (10))+"1"+_actdays.substring((int) (11),_actdays.length());
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (17),(int) (18)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (17))+"0"+_actdays.substring((int) (18),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (17))+"1"+_actdays.substring((int) (18),_actdays.length());
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (24),(int) (25)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (24))+"0"+_actdays.substring((int) (25),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (24))+"1"+_actdays.substring((int) (25),_actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Same toggle for the fifth day button at index 7 * _actprogid + 4 (4, 11, 18 or 25).
 */
public static String  _buttond5_click() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (4),(int) (5)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (4))+"0"+_actdays.substring((int) (5));
 }else {
_actdays = _actdays.substring((int) (0),(int) (4))+"1"+_actdays.substring((int) (5));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (11),(int) (12)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (11))+"0"+_actdays.substring((int) (12),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (11))+"1"+_actdays.substring((int) (12),_actdays.length());
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (18),(int) (19)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (18))+"0"+_actdays.substring((int) (19),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (18))+"1"+_actdays.substring((int) (19),_actdays.length());
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (25),(int) (26)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (25))+"0"+_actdays.substring((int) (26),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (25))+"1"+_actdays.substring((int) (26),_actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Same toggle for the sixth day button at index 7 * _actprogid + 5 (5, 12, 19 or 26).
 */
public static String  _buttond6_click() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (5),(int) (6)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (5))+"0"+_actdays.substring((int) (6));
 }else {
_actdays = _actdays.substring((int) (0),(int) (5))+"1"+_actdays.substring((int) (6));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (12),(int) (13)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (12))+"0"+_actdays.substring((int) (13),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (12))+"1"+_actdays.substring((int) (13),_actdays.length());
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (19),(int) (20)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (19))+"0"+_actdays.substring((int) (20),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (19))+"1"+_actdays.substring((int) (20),_actdays.length());
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (26),(int) (27)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (26))+"0"+_actdays.substring((int) (27),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (26))+"1"+_actdays.substring((int) (27),_actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Same toggle for the seventh day button at index 7 * _actprogid + 6 (6, 13, 20 or 27).
 */
public static String  _buttond7_click() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (6),(int) (7)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (6))+"0"+_actdays.substring((int) (7));
 }else {
_actdays = _actdays.substring((int) (0),(int) (6))+"1"+_actdays.substring((int) (7));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (13),(int) (14)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (13))+"0"+_actdays.substring((int) (14),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (13))+"1"+_actdays.substring((int) (14),_actdays.length());
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (20),(int) (21)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (20))+"0"+_actdays.substring((int) (21),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (20))+"1"+_actdays.substring((int) (21),_actdays.length());
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (27),(int) (28)).contains("1")) { 
_actdays = _actdays.substring((int) (0),(int) (27))+"0"+_actdays.substring((int) (28),_actdays.length());
 }else {
_actdays = _actdays.substring((int) (0),(int) (27))+"1"+_actdays.substring((int) (28),_actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Moves the cursor one slot left and stops at slot 0.
 */
public static String  _buttonl1_click() throws Exception{
if (_actcursorpos>0) { 
_actcursorpos = (int) (_actcursorpos-1);
 };
_drawrect();
return "";
}
/**
 * Moves ten slots left only if that stays at or above 0; from slot 7, for example, the cursor
 * stays at 7.
 */
public static String  _buttonl10_click() throws Exception{
if (_actcursorpos>=10) { 
_actcursorpos = (int) (_actcursorpos-10);
 };
_drawrect();
return "";
}
/**
 * Clears the slot under the cursor for the selected program, then steps right unless already at
 * slot 47, so repeated presses fill a run of slots.
 */
public static String  _buttonoff_click() throws Exception{
_acthours[_actprogid][_actcursorpos] = (int) (0);
if (_actcursorpos<47) { 
_actcursorpos = (int) (_actcursorpos+1);};
_drawrect();
return "";
}
/**
 * Sets the slot under the cursor for the selected program and steps right, as OFF does.
 */
public static String  _buttonon_click() throws Exception{
_acthours[_actprogid][_actcursorpos] = (int) (1);
if (_actcursorpos<47) { 
_actcursorpos = (int) (_actcursorpos+1);};
_drawrect();
return "";
}
/**
 * Switching program redraws the program buttons, the day colours and the timeline; the cursor
 * position is kept.
 */
public static String  _buttonp1_click() throws Exception{
_actprogid = (int) (0);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
public static String  _buttonp2_click() throws Exception{
_actprogid = (int) (1);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
public static String  _buttonp3_click() throws Exception{
_actprogid = (int) (2);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
public static String  _buttonp4_click() throws Exception{
_actprogid = (int) (3);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
/**
 * Moves the cursor one slot right and stops at slot 47.
 */
public static String  _buttonr1_click() throws Exception{
if (_actcursorpos<47) { 
_actcursorpos = (int) (_actcursorpos+1);
 };
_drawrect();
return "";
}
/**
 * Moves ten slots right only if that stays at or below 47; from slot 40, for example, the cursor
 * stays at 40.
 */
public static String  _buttonr10_click() throws Exception{
if (_actcursorpos<=37) { 
_actcursorpos = (int) (_actcursorpos+10);};
_drawrect();
return "";
}
/**
 * Hands the days string and the packed hours to serverservice, then sets the send flag, so both
 * values are in place before the flag is raised.
 */
public static String  _buttonsave_click() throws Exception{
mostCurrent._serverservice._datatosend_dhwc_programsd = _actdays;
_hoursarrtostr();
mostCurrent._serverservice._senddata_dhwc_programs = true;
return "";
}
/**
 * Finishing the activity leads to onPause, which stops the timer.
 */
public static String  _buttonwyjdz_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Colours each day button red when its flag in the selected program's 7-character block is "1" and
 * gray otherwise; with _actprogid = 1 it reads indexes 7..13.
 */
public static String  _drawdaysbuttons() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (0),(int) (1)).contains("1")) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (1),(int) (2)).contains("1")) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (2),(int) (3)).contains("1")) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (3),(int) (4)).contains("1")) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (4),(int) (5)).contains("1")) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (5),(int) (6)).contains("1")) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (6),(int) (7)).contains("1")) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
};
if (_actprogid==1) { 
if (_actdays.substring((int) (7),(int) (8)).contains("1")) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (8),(int) (9)).contains("1")) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (9),(int) (10)).contains("1")) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (10),(int) (11)).contains("1")) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (11),(int) (12)).contains("1")) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (12),(int) (13)).contains("1")) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (13),(int) (14)).contains("1")) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
};
if (_actprogid==2) { 
if (_actdays.substring((int) (14),(int) (15)).contains("1")) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (15),(int) (16)).contains("1")) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (16),(int) (17)).contains("1")) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (17),(int) (18)).contains("1")) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (18),(int) (19)).contains("1")) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (19),(int) (20)).contains("1")) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (20),(int) (21)).contains("1")) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
};
if (_actprogid==3) { 
if (_actdays.substring((int) (21),(int) (22)).contains("1")) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (22),(int) (23)).contains("1")) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (23),(int) (24)).contains("1")) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (24),(int) (25)).contains("1")) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (25),(int) (26)).contains("1")) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (26),(int) (27)).contains("1")) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actdays.substring((int) (27),(int) (28)).contains("1")) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
};
return "";
}
/**
 * Marks the selected program button red and the other three gray.
 */
public static String  _drawprogrambuttons() throws Exception{
if (_actprogid==0) { 
mostCurrent._buttonp1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttonp1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actprogid==1) { 
mostCurrent._buttonp2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttonp2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actprogid==2) { 
mostCurrent._buttonp3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttonp3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_actprogid==3) { 
mostCurrent._buttonp4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttonp4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
return "";
}
/**
 * Draws the 24-hour axis with ticks and labels, then one bar per half-hour slot of the selected
 * program: orange for on, cyan for off, taller for the cursor slot.
 */
public static String  _drawrect() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _myrect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _myrect2 = null;
float _slotwidth = 0f;
float _axisy = 0f;
float _yy = 0f;
float _xx = 0f;
float _tt = 0f;
float _textx = 0f;
int _jj = 0;
int _kk = 0;
int _sloton = 0;
_myrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_myrect2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// width of one half-hour slot and the baseline of the time axis
_slotwidth = (float) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-20)/(double)48);
// With a width of 1280 and a height of 720, each slot is 1260 / 48 = 26.25 px wide and the axis
// sits at about y = 194.6.
_axisy = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)3.7);
mostCurrent._cvs.DrawLine((float) (10),_axisy,(float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-10),_axisy,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// _jj starts at 1, so even slot indexes get the longer tick (height / 23) and odd ones the shorter
// (height / 30).
_jj = 1;
for (_xx = (float) (0); _xx <= 48; _xx = (float) (_xx+1)) {
// 49 tick positions, 0..48, mark the 48 slot edges; x = 10 + _xx * _slotwidth.
_tt = (float) (0+_xx*_slotwidth+10);
// ticks alternate between short and long
if (_jj%2==0) { 
_yy = (float) (_axisy-anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)30);
 }else {
_yy = (float) (_axisy-anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)23);
 };
// Labels start 10 px left of their tick; the first is pinned to x = 0 and the last is moved 50 px
// left so it stays on screen.
_textx = (float) (_tt-10);
if (_xx==0) { 
_textx = (float) (0);};
if (_xx==48) { 
_textx = (float) (_tt-50);};
// hour label every 3 hours
if (_xx%6==0) { 
// _xx / 2 gives the hour, so labels read 0, 3, 6 ... 24.
mostCurrent._cvs.DrawText(mostCurrent.activityBA,BA.NumberToString(_xx/(double)2),_textx,(float) (_axisy-anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)17),TypefaceWrapper.DEFAULT_BOLD,(float) (18),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 };
mostCurrent._cvs.DrawLine(_tt,_axisy,_tt,_yy,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_jj = _jj+1;
 }
// Bars are drawn from 3 px above the axis line, so they do not cover it.
_axisy = (float) (_axisy-3);
{
final int step88 = 1;
final int limit88 = (int) ((48-1));
_kk = (int) (0);
for (;_kk <= limit88 ;_kk = _kk + step88 ) {
_tt = (float) (0+_kk*_slotwidth+10);
// The bar colour comes from the selected program's row; the orange RGB(255,156,0) and cyan match
// the ON and OFF buttons.
_sloton = _acthours[_actprogid][_kk];
// the slot under the cursor is drawn taller and gets a marker below the axis
if (_kk==_actcursorpos) { 
// The cursor bar reaches height / 20 above the axis, against height / 32 for the other bars. The
// marker below the axis runs from axis + height / 25 to axis + 10 and uses the same on/off colour.
_myrect.Initialize((int) (_tt+5),(int) (_axisy),(int) (_tt+_slotwidth-5),(int) (_axisy-anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)20));
_myrect2.Initialize((int) (_tt+5),(int) (_axisy+anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)25),(int) (_tt+_slotwidth-4),(int) (_axisy+10));
if (_sloton==1) { 
mostCurrent._cvs.DrawRect((android.graphics.Rect)(_myrect2.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (156),(int) (0)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }else {
mostCurrent._cvs.DrawRect((android.graphics.Rect)(_myrect2.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Cyan,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
 }else {
_myrect.Initialize((int) (_tt+5),(int) (_axisy),(int) (_tt+_slotwidth-5),(int) (_axisy-anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)32));
 };
if (_sloton==1) { 
mostCurrent._cvs.DrawRect((android.graphics.Rect)(_myrect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (156),(int) (0)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }else {
mostCurrent._cvs.DrawRect((android.graphics.Rect)(_myrect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Cyan,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
// The panel is invalidated so the canvas changes are shown.
mostCurrent._panel1.Invalidate();
 }
};
return "";
}
/**
 * Unpacks the device hours string into _acthours, reading one hex digit per slot with bit 1 for
 * P1, 2 for P2, 4 for P3 and 8 for P4; only the first 48 characters are read.
 */
public static String  _fillhoursarr() throws Exception{
int _kk = 0;
String _tempstr = "";
byte _hextoint;
_kk = 0;
_tempstr = "";
_hextoint = 0;
// Only a device string of at least 48 characters is used. Otherwise every slot of every program
// starts off, using 48 zeros, one digit per slot.
if (mostCurrent._serverservice._devdata_tim_dhwc_hours.length()>47) { 
_tempstr = mostCurrent._serverservice._devdata_tim_dhwc_hours;
 }else {
_tempstr = "000000000000000000000000000000000000000000000000";
 };
// each hex digit holds one bit per program for a half-hour slot
{
final int step68 = 1;
final int limit68 = (int) ((48-1));
_kk = (int) (0);
for (;_kk <= limit68 ;_kk = _kk + step68 ) {
// For example, digit "b" is 11, binary 1011, so that slot is on in programs 0, 1 and 3 and off in
// program 2.
_hextoint = (byte) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_tempstr.substring(_kk,_kk+1),(int) (16)));
if (anywheresoftware.b4a.keywords.Common.Bit.And(_hextoint,(int) (1))==1) { 
_acthours[(int) (0)][_kk] = (int) (1);}
else {
_acthours[(int) (0)][_kk] = (int) (0);};
if (anywheresoftware.b4a.keywords.Common.Bit.And(_hextoint,(int) (2))==2) { 
_acthours[(int) (1)][_kk] = (int) (1);}
else {
_acthours[(int) (1)][_kk] = (int) (0);};
if (anywheresoftware.b4a.keywords.Common.Bit.And(_hextoint,(int) (4))==4) { 
_acthours[(int) (2)][_kk] = (int) (1);}
else {
_acthours[(int) (2)][_kk] = (int) (0);};
if (anywheresoftware.b4a.keywords.Common.Bit.And(_hextoint,(int) (8))==8) { 
_acthours[(int) (3)][_kk] = (int) (1);}
else {
_acthours[(int) (3)][_kk] = (int) (0);};
 }
};
return "";
}
/**
 * Runs for each new instance before activity_create: it creates fresh view wrappers and resets the
 * program, cursor, days string and the 4 x 48 slot grid.
 */
public static String  _globals() throws Exception{
mostCurrent._conv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonwyjdz = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttond1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttond2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttond3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttond4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttond5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttond6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttond7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonl1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonr1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonl10 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonr10 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonp1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonp2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonp3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonp4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonon = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonoff = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_actprogid = 0;
_actprogid = (int) (0);
_actdays = "";
// Four programs by 48 half-hour slots, every entry 0 until _fillhoursarr loads the device data.
_acthours = new int[(int) (4)][(int) (48)];
_actcursorpos = 0;
_actcursorpos = (int) (0);
return "";
}
/**
 * Packs _acthours back into 48 hex digits, the inverse of _fillhoursarr, and stores them as the
 * hours data to send; the timer tick calls it too.
 */
public static String  _hoursarrtostr() throws Exception{
byte _hextoint;
int _kk = 0;
char[] _tmpchararr = null;
_hextoint = 0;
_kk = 0;
_tmpchararr = new char[(int) (48)];
// pack the four program bits of each slot into one hex digit
{
final int step4 = 1;
final int limit4 = (int) ((48-1));
_kk = (int) (0);
for (;_kk <= limit4 ;_kk = _kk + step4 ) {
if (_acthours[(int) (0)][_kk]==1) { 
_hextoint = (byte) (_hextoint+1);};
if (_acthours[(int) (1)][_kk]==1) { 
_hextoint = (byte) (_hextoint+2);};
if (_acthours[(int) (2)][_kk]==1) { 
_hextoint = (byte) (_hextoint+4);};
if (_acthours[(int) (3)][_kk]==1) { 
_hextoint = (byte) (_hextoint+8);};
// For example, a slot on in P1 and P3 gives 1 + 4 = 5, written as "5". The accumulator is then
// reset for the next slot.
_tmpchararr[_kk] = _shortinttohex(_hextoint);
_hextoint = (byte) (0);
 }
};
// Only the pending value is written here; the send flag is set only by _buttonsave_click.
mostCurrent._serverservice._datatosend_dhwc_programsh = anywheresoftware.b4a.keywords.Common.CharsToString(_tmpchararr,(int) (0),_tmpchararr.length);
return "";
}
/**
 * Creates the process-wide timer once; activity_create initializes it with its tick sub.
 */
public static String  _process_globals() throws Exception{
_updatetimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Maps 0..15 to one lower-case hex character; for any other value the result stays '\0'.
 */
public static char  _shortinttohex(byte _wybor) throws Exception{
char _znak = '\0';
_znak = '\0';
if (_wybor==0) { 
_znak = BA.ObjectToChar("0");};
if (_wybor==1) { 
_znak = BA.ObjectToChar("1");};
if (_wybor==2) { 
_znak = BA.ObjectToChar("2");};
if (_wybor==3) { 
_znak = BA.ObjectToChar("3");};
if (_wybor==4) { 
_znak = BA.ObjectToChar("4");};
if (_wybor==5) { 
_znak = BA.ObjectToChar("5");};
if (_wybor==6) { 
_znak = BA.ObjectToChar("6");};
if (_wybor==7) { 
_znak = BA.ObjectToChar("7");};
if (_wybor==8) { 
_znak = BA.ObjectToChar("8");};
if (_wybor==9) { 
_znak = BA.ObjectToChar("9");};
if (_wybor==10) { 
_znak = BA.ObjectToChar("a");};
if (_wybor==11) { 
_znak = BA.ObjectToChar("b");};
if (_wybor==12) { 
_znak = BA.ObjectToChar("c");};
if (_wybor==13) { 
_znak = BA.ObjectToChar("d");};
if (_wybor==14) { 
_znak = BA.ObjectToChar("e");};
if (_wybor==15) { 
_znak = BA.ObjectToChar("f");};
return _znak;
}
/**
 * Repacks the slots, then compares both local strings with the device strings on every tick.
 */
public static String  _updatetimer_tick() throws Exception{
// _datatosend_dhwc_programsh is refreshed here every 500 ms, so the comparison below uses the
// current grid even before save is pressed.
_hoursarrtostr();
// save button text turns red while local edits differ from the device data
if (_actdays.contains(mostCurrent._serverservice._devdata_tim_dhwc_days) && mostCurrent._serverservice._datatosend_dhwc_programsh.contains(mostCurrent._serverservice._devdata_tim_dhwc_hours)) { 
mostCurrent._buttonsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._buttonsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
}
