/*
 * Shows a landscape editor for four weekly time programs, each with seven day flags and 48
 * half-hour on/off slots, running on the BA event runtime. Android lifecycle callbacks pass
 * through processBA, which raises the lower-case subs below by name; onCreate waits for a real
 * layout, then afterFirstLayout raises globals and activity_create. _activity_create builds the
 * views and decodes the serverservice day string and hex slot string into the static _actdays and
 * _acthours. Button subs edit and redraw those copies, save re-encodes them into serverservice
 * with a send flag, and a 500 ms timer recolours the save text.
 */
package test.client.socket;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields outlive any one instance, so a re-created activity reuses processBA, the timer and
 * the program state. mostCurrent is the instance the static subs read their views from; it is set
 * in onCreate and onResume and cleared in onPause.
 */
public class prog_czasowy extends Activity implements B4AActivity{
	public static prog_czasowy mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width. Each onCreate resets it to false,
	 * so every new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. It is passed as the firstRun
	 * argument and set to false right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate only and kept for later instances. Every
	 * lifecycle callback runs its hook and raises its events through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this activity and its layout. It stays null until
	 * afterFirstLayout, and onResume uses that null to tell that creation is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem; it stays null when the script adds no items, and
     * onCreateOptionsMenu then shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA, indexes this class's sub
        // methods and records the screen density. Later instances instead finish the paused
        // earlier instance, if it is still alive and is not this one.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "test.client.socket", "test.client.socket.prog_czasowy");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (prog_czasowy).");
				p.finish();
			}
		}
        // The hook runs before mostCurrent changes, so it still sees the previous current instance
        // in mostCurrent.
        processBA.runHook("oncreate", this, null);
        prog_czasowy.mostCurrent = this;
        // Drops the old activity runtime reference, so nothing reaches the previous instance's BA
        // until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The new layout has no size yet. WaitForLayout polls every 5 ms, and this method posts
		// the first poll only when startFromActivity returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout reports a non-zero width. It then copies the measured height and
	 * width into the layout params and calls afterFirstLayout exactly once per instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops polling when the layout was already handled, or when onPause has cleared
			// mostCurrent in the meantime.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A zero width means no layout pass has happened yet, so the runnable re-posts itself
			// after 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured size into the layout params gives the root layout a fixed size
			// from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // If another instance became current while this one waited for layout, this one does
        // nothing and builds no runtime.
        if (this != mostCurrent)
			return;
		// The activity runtime is published to sharedProcessBA only through a weak reference, so
		// holding it does not keep the activity alive.
		activityBA = new BA(this, layout, processBA, "test.client.socket", "test.client.socket.prog_czasowy");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before any views of this instance are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The shell-mode branch raises SHELL only on the first create, then CREATE with this
        // instance's runtimes, and re-initializes the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "test.client.socket.prog_czasowy", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters. Process globals come first, then the globals sub, which allocates the
        // fresh wrapper objects and the 4x48 hours array that _activity_create initializes and
        // fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (prog_czasowy) Create, isFirst = " + isFirst + " **");
        // After this event isFirst turns false, so every later create in the same process gets
        // firstRun false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler led to a pause, mostCurrent no longer points here and the first
		// resume is skipped.
		if (this != mostCurrent)
			return;
        // The first resume is raised here, not from onResume, because activityBA was still null
        // when onResume ran for this instance.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (prog_czasowy) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection and only on API level 11 and above, so that menu items added
        // during create get shown. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are only collected here; they become real menu entries in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. It is reached by reflection, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu building completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each collected item becomes one menu entry with its title, an optional icon and a click
		// listener.
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
                menuItem.setIcon(mi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The action bar flag is applied only on API level 11 and above, as
                    // show-if-room.
                    if (mi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's locale, so the click raises
			// <name>_click in lower case.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
            
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick; every other item goes to the
    // default handling.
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
	// Always returns true so the menu is shown; the hook's result is ignored.
	processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 
 }
 /**
  * onStart and onStop only run their hooks and raise no events.
  */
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
       // The focus change is raised only when a matching sub exists, with the hasFocus flag as its
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lower-cased event name of one menu item. A click raises that name plus _click from
	 * the UI thread, with the item title as sender, and always consumes the click.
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
    /**
     * Gives the runtime this activity's class.
     */
    public static Class<?> getObject() {
		return prog_czasowy.class;
	}
    /**
     * Cached on the first key event; null means not yet checked. After that, each field holds
     * whether activity_keypress or activity_keyup exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any sub is looked up.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API level 18 and above, Back is reported as consumed at once and the keypress
            // event is raised later from the handler queue. Whether to close is decided there.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
			    // Every other key raises the event right away; only a false result falls through
			    // to the default key handling.
			    if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for one key code, either posted (run, using kc) or inline
     * (runDirectly).
     */
    private class HandleKeyDelayed implements Runnable {
       int kc;
       public void run() {
           runDirectly(kc);
       }
       /**
        * A null or true result consumes the key. A false result for Back finishes the activity
        * itself, because the posted path has already reported Back as consumed. A false result for
        * any other key returns false, so onKeyDown passes it to the default handling.
        */
       public boolean runDirectly(int keyCode) {
           Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
           if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
       }
        
    }
    @Override 
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as onKeyDown without the delayed path. A hook returning true consumes the
        // key, then a null or true result from activity_keyup consumes it. Otherwise the default
        // handling runs.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent instead of the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before afterFirstLayout has run. Nothing was
        // created, so no pause event is raised and mostCurrent is left as it is.
        if (_activity == null)
            return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (prog_czasowy) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause is raised only while an instance is current. Its userClosed argument is
        // whether the activity is finishing.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables do nothing
        // for this instance.
        mostCurrent = null;
        // Only an instance that stays alive is recorded, and the next onCreate finishes it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference unconditionally, even when it points to a different instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Sets mostCurrent before posting, so that ResumeMessage can check that it still matches
        // when it runs.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler turn, and only if the instance it was made for is
     * still current. A pause in between clears mostCurrent, and the resume is then dropped.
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
            BA.LogInfo("** Activity (prog_czasowy) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the runtime first; the hook gets only the request and result codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub. It creates new wrapper objects for this instance and resets the
	 * editor state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is raised per permission; the flag is true only for a granted permission.
        // grantResults must be at least as long as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Looks up the main class by the package name plus .main and runs its initializeProcessGlobals
     * by reflection. Any failure, including a missing class, is rethrown as a RuntimeException and
     * stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View and helper wrappers exist only as allocated objects after _globals; each is initialized in
 * _activity_create before it is shown.
 */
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
/**
 * Index 0 to 3 of the program being edited. It selects both the group of seven characters in
 * _actdays, starting at 7 times the index, and the row of _acthours.
 */
public static int _actprogid = 0;
// 28 day flags: 7 days (Mon..Sun) for each of the 4 programs
public static String _actdays = "";
// [program][half-hour slot] on/off state
public static int[][] _acthours = null;
/**
 * Selected half-hour slot, kept between 0 and 47 by the arrow, ON and OFF subs. Going by the axis
 * labels, slot n starts at hour n/2, so slot 13 starts at 6.5.
 */
public static int _actcursorpos = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonon = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonoff = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
/**
 * Static, so one timer object serves every instance. It is created in _process_globals,
 * initialized again in each create, and enabled only between resume and pause.
 */
public static anywheresoftware.b4a.objects.Timer _updatetimer = null;
/**
 * References to other modules. Of these, only _serverservice is used here, as both the source of
 * device data and the target of the data to send.
 */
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
public test.client.socket.ch1r_timers _ch1r_timers = null;
public test.client.socket.dhwc_timer _dhwc_timer = null;
public test.client.socket.ch2_timer _ch2_timer = null;
public test.client.socket.palnik_mode _palnik_mode = null;
public test.client.socket.dhwc_impuls _dhwc_impuls = null;
public test.client.socket.palnik_paliwo _palnik_paliwo = null;
public test.client.socket.charts _charts = null;
public test.client.socket.serwer _serwer = null;
public test.client.socket.palnik_menu _palnik_menu = null;
public test.client.socket.dhw_menu _dhw_menu = null;
public test.client.socket.wykresyopcje _wykresyopcje = null;
public static String  _activity_create(boolean _firstrun) throws Exception{
int _buttonsize = 0;
float _panelheight = 0f;
int _panelwidth = 0;
// Locks the screen to landscape before any views are added.
mostCurrent._phone.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
// The title and the button captions are fixed text; only the colours change at runtime.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("CWU PROGRAM CZASOWY"));
// Initialize binds each button to an event prefix, and that prefix names the matching _click sub
// below.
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
// The panel gets an empty event name, so it raises no events. It covers the whole activity and is
// also the drawing surface that _cvs paints on.
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._cvs.Initialize((android.view.View)(mostCurrent._panel1.getObject()));
// Seven equal day columns with 20 px gaps. Example: a width of 1280 gives 1280/7 = 182.86,
// truncated to 182, minus 20 gives 162. Button k (0 to 6) sits at x = 20 + k*182, so the last one
// spans 1112 to 1274.
_buttonsize = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width/(double)7)-20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond1.getObject()),(int) (20),(int) (20),_buttonsize,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond2.getObject()),(int) (20+_buttonsize+20),(int) (20),_buttonsize,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond3.getObject()),(int) (20+_buttonsize+20+_buttonsize+20),(int) (20),_buttonsize,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond4.getObject()),(int) (20+_buttonsize+20+_buttonsize+20+_buttonsize+20),(int) (20),_buttonsize,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond5.getObject()),(int) (20+_buttonsize+20+_buttonsize+20+_buttonsize+20+_buttonsize+20),(int) (20),_buttonsize,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond6.getObject()),(int) (20+_buttonsize+20+_buttonsize+20+_buttonsize+20+_buttonsize+20+_buttonsize+20),(int) (20),_buttonsize,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond7.getObject()),(int) (20+_buttonsize+20+_buttonsize+20+_buttonsize+20+_buttonsize+20+_buttonsize+20+_buttonsize+20),(int) (20),_buttonsize,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
// _globals, raised just before this sub, already assigns 0. Both paths therefore start editing
// program 0.
if (_firstrun==anywheresoftware.b4a.keywords.Common.True) { 
_actprogid = (int) (0);};
// Each create reloads the days from the service, so toggles that were not saved are lost. Strings
// of 27 characters or fewer are replaced by 28 zeros, meaning all days are off for all four
// programs.
if (mostCurrent._serverservice._devdata_tim_dhw_days.length()>27) { 
_actdays = mostCurrent._serverservice._devdata_tim_dhw_days;
 }else {
_actdays = "0000000000000000000000000000";
 };
// Second block of controls: slot arrows, ON and OFF, the four program buttons, and save.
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
// ON and OFF get the same orange (255,156,0) and cyan that _drawrect uses for on and off slots.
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
// Rows sit at multiples of height/5.5, and columns are width/8 wide. Example at 1280x720: rows at
// y = 261 and 392, save at 523. Arrow columns start at x = 20 and 233, ON and OFF at 553, P1, P3
// and save at 873, and P2 and P4 at 1086. The 373 px save button ends where P2 ends, at 1246.
_panelheight = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)5.5);
_panelwidth = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width/(double)8);
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonl1.getObject()),(int) (20),(int) (2*_panelheight),_panelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonl10.getObject()),(int) (20),(int) (3*_panelheight),_panelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonr1.getObject()),(int) (20+_panelwidth+(_panelwidth/(double)3)),(int) (2*_panelheight),_panelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonr10.getObject()),(int) (20+_panelwidth+(_panelwidth/(double)3)),(int) (3*_panelheight),_panelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonon.getObject()),(int) (20+_panelwidth+(_panelwidth/(double)3)+_panelwidth+(_panelwidth)),(int) (2*_panelheight),_panelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonoff.getObject()),(int) (20+_panelwidth+(_panelwidth/(double)3)+_panelwidth+(_panelwidth)),(int) (3*_panelheight),_panelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp1.getObject()),(int) (20+_panelwidth+(_panelwidth/(double)3)+_panelwidth+(_panelwidth)+_panelwidth+_panelwidth),(int) (2*_panelheight),_panelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp3.getObject()),(int) (20+_panelwidth+(_panelwidth/(double)3)+_panelwidth+(_panelwidth)+_panelwidth+_panelwidth),(int) (3*_panelheight),_panelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonsave.getObject()),(int) (20+_panelwidth+(_panelwidth/(double)3)+_panelwidth+(_panelwidth)+_panelwidth+_panelwidth),(int) (4*_panelheight),(int) ((_panelwidth*2)+(_panelwidth/(double)3)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp2.getObject()),(int) ((int) (20+_panelwidth+(_panelwidth/(double)3))+_panelwidth+(_panelwidth)+_panelwidth+_panelwidth+_panelwidth+(_panelwidth/(double)3)),(int) (2*_panelheight),_panelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp4.getObject()),(int) ((int) (20+_panelwidth+(_panelwidth/(double)3))+_panelwidth+(_panelwidth)+_panelwidth+_panelwidth+_panelwidth+(_panelwidth/(double)3)),(int) (3*_panelheight),_panelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
// _fillhoursarr must come before _drawrect, which reads _acthours. _drawdaysbuttons reads
// _actdays, which is set above.
_fillhoursarr();
_drawrect();
_drawprogrambuttons();
_drawdaysbuttons();
// Ticks every 500 ms, raising the UpdateTimer tick sub; the pause and resume subs switch it off
// and on.
_updatetimer.Initialize(processBA,"UpdateTimer",(long) (500));
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stopping the timer on pause prevents ticks from touching this instance's views while it is not
// current.
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Toggles the first day of the current program, the character at 7*_actprogid + 0 in _actdays. The
 * string is rebuilt around that one character. Example: program 2 flips index 14. Any character
 * other than '1' counts as off and becomes '1'. With _actprogid outside 0 to 3 nothing changes,
 * but the buttons are still redrawn.
 */
public static String  _buttond1_click() throws Exception{
if (_actprogid==0) { 
// contains on a one-character substring is true exactly when that character is '1'.
if (_actdays.substring((int) (0),(int) (1)).contains(BA.NumberToString(1))) { 
_actdays = "0"+_actdays.substring((int) (1));
 }else {
_actdays = "1"+_actdays.substring((int) (1));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (7),(int) (8)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (7))+"0"+_actdays.substring((int) (8));
 }else {
_actdays = _actdays.substring((int) (0),(int) (7))+"1"+_actdays.substring((int) (8));
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (14),(int) (15)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (14))+"0"+_actdays.substring((int) (15));
 }else {
_actdays = _actdays.substring((int) (0),(int) (14))+"1"+_actdays.substring((int) (15));
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (21),(int) (22)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (21))+"0"+_actdays.substring((int) (22));
 }else {
_actdays = _actdays.substring((int) (0),(int) (21))+"1"+_actdays.substring((int) (22));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Same toggle as the first day button, for the second day: index 7*_actprogid + 1, which is 1, 8,
 * 15 or 22.
 */
public static String  _buttond2_click() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (1),(int) (2)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (1))+"0"+_actdays.substring((int) (2));
 }else {
_actdays = _actdays.substring((int) (0),(int) (1))+"1"+_actdays.substring((int) (2));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (8),(int) (9)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (8))+"0"+_actdays.substring((int) (9));
 }else {
_actdays = _actdays.substring((int) (0),(int) (8))+"1"+_actdays.substring((int) (9));
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (15),(int) (16)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (15))+"0"+_actdays.substring((int) (16));
 }else {
_actdays = _actdays.substring((int) (0),(int) (15))+"1"+_actdays.substring((int) (16));
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (22),(int) (23)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (22))+"0"+_actdays.substring((int) (23));
 }else {
_actdays = _actdays.substring((int) (0),(int) (22))+"1"+_actdays.substring((int) (23));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Third day toggle: index 7*_actprogid + 2, which is 2, 9, 16 or 23.
 */
public static String  _buttond3_click() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (2),(int) (3)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (2))+"0"+_actdays.substring((int) (3));
 }else {
_actdays = _actdays.substring((int) (0),(int) (2))+"1"+_actdays.substring((int) (3));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (9),(int) (10)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (9))+"0"+_actdays.substring((int) (10));
 }else {
_actdays = _actdays.substring((int) (0),(int) (9))+"1"+_actdays.substring((int) (10));
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (16),(int) (17)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (16))+"0"+_actdays.substring((int) (17));
 }else {
_actdays = _actdays.substring((int) (0),(int) (16))+"1"+_actdays.substring((int) (17));
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (23),(int) (24)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (23))+"0"+_actdays.substring((int) (24));
 }else {
_actdays = _actdays.substring((int) (0),(int) (23))+"1"+_actdays.substring((int) (24));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Fourth day toggle: index 7*_actprogid + 3, which is 3, 10, 17 or 24.
 */
public static String  _buttond4_click() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (3),(int) (4)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (3))+"0"+_actdays.substring((int) (4));
 }else {
_actdays = _actdays.substring((int) (0),(int) (3))+"1"+_actdays.substring((int) (4));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (10),(int) (11)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (10))+"0"+_actdays.substring((int) (11));
 }else {
_actdays = _actdays.substring((int) (0),(int) (10))+"1"+_actdays.substring((int) (11));
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (17),(int) (18)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (17))+"0"+_actdays.substring((int) (18));
 }else {
_actdays = _actdays.substring((int) (0),(int) (17))+"1"+_actdays.substring((int) (18));
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (24),(int) (25)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (24))+"0"+_actdays.substring((int) (25));
 }else {
_actdays = _actdays.substring((int) (0),(int) (24))+"1"+_actdays.substring((int) (25));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Fifth day toggle: index 7*_actprogid + 4, which is 4, 11, 18 or 25.
 */
public static String  _buttond5_click() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (4),(int) (5)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (4))+"0"+_actdays.substring((int) (5));
 }else {
_actdays = _actdays.substring((int) (0),(int) (4))+"1"+_actdays.substring((int) (5));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (11),(int) (12)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (11))+"0"+_actdays.substring((int) (12));
 }else {
_actdays = _actdays.substring((int) (0),(int) (11))+"1"+_actdays.substring((int) (12));
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (18),(int) (19)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (18))+"0"+_actdays.substring((int) (19));
 }else {
_actdays = _actdays.substring((int) (0),(int) (18))+"1"+_actdays.substring((int) (19));
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (25),(int) (26)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (25))+"0"+_actdays.substring((int) (26));
 }else {
_actdays = _actdays.substring((int) (0),(int) (25))+"1"+_actdays.substring((int) (26));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Sixth day toggle: index 7*_actprogid + 5, which is 5, 12, 19 or 26.
 */
public static String  _buttond6_click() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (5),(int) (6)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (5))+"0"+_actdays.substring((int) (6));
 }else {
_actdays = _actdays.substring((int) (0),(int) (5))+"1"+_actdays.substring((int) (6));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (12),(int) (13)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (12))+"0"+_actdays.substring((int) (13));
 }else {
_actdays = _actdays.substring((int) (0),(int) (12))+"1"+_actdays.substring((int) (13));
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (19),(int) (20)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (19))+"0"+_actdays.substring((int) (20));
 }else {
_actdays = _actdays.substring((int) (0),(int) (19))+"1"+_actdays.substring((int) (20));
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (26),(int) (27)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (26))+"0"+_actdays.substring((int) (27));
 }else {
_actdays = _actdays.substring((int) (0),(int) (26))+"1"+_actdays.substring((int) (27));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Seventh day toggle: index 7*_actprogid + 6, which is 6, 13, 20 or 27. This is the last character
 * of a 28-character string.
 */
public static String  _buttond7_click() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (6),(int) (7)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (6))+"0"+_actdays.substring((int) (7));
 }else {
_actdays = _actdays.substring((int) (0),(int) (6))+"1"+_actdays.substring((int) (7));
 };
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (13),(int) (14)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (13))+"0"+_actdays.substring((int) (14));
 }else {
_actdays = _actdays.substring((int) (0),(int) (13))+"1"+_actdays.substring((int) (14));
 };
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (20),(int) (21)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (20))+"0"+_actdays.substring((int) (21));
 }else {
_actdays = _actdays.substring((int) (0),(int) (20))+"1"+_actdays.substring((int) (21));
 };
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (27),(int) (28)).contains(BA.NumberToString(1))) { 
_actdays = _actdays.substring((int) (0),(int) (27))+"0"+_actdays.substring((int) (28));
 }else {
_actdays = _actdays.substring((int) (0),(int) (27))+"1"+_actdays.substring((int) (28));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Moves the cursor one slot back and stops at 0.
 */
public static String  _buttonl1_click() throws Exception{
if (_actcursorpos>0) { 
_actcursorpos = (int) (_actcursorpos-1);};
_drawrect();
return "";
}
/**
 * Moves back ten slots only when at least ten remain. From 7 the cursor stays at 7 instead of
 * going to 0.
 */
public static String  _buttonl10_click() throws Exception{
if (_actcursorpos>=10) { 
_actcursorpos = (int) (_actcursorpos-10);};
_drawrect();
return "";
}
/**
 * Turns the slot under the cursor off for the current program, then advances the cursor, so
 * repeated presses fill consecutive slots. At slot 47 the cursor stays where it is.
 */
public static String  _buttonoff_click() throws Exception{
_acthours[_actprogid][_actcursorpos] = (int) (0);
if (_actcursorpos<47) { 
_actcursorpos = (int) (_actcursorpos+1);};
_drawrect();
return "";
}
/**
 * Turns the slot on for the current program and advances the cursor, with the same stop at 47 as
 * OFF.
 */
public static String  _buttonon_click() throws Exception{
_acthours[_actprogid][_actcursorpos] = (int) (1);
if (_actcursorpos<47) { 
_actcursorpos = (int) (_actcursorpos+1);};
_drawrect();
return "";
}
/**
 * Selects program 0, then repaints the program buttons, the day buttons and the slot bars, since
 * all three depend on _actprogid.
 */
public static String  _buttonp1_click() throws Exception{
_actprogid = (int) (0);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
/**
 * Selects program 1 and repaints all three views.
 */
public static String  _buttonp2_click() throws Exception{
_actprogid = (int) (1);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
/**
 * Selects program 2 and repaints all three views.
 */
public static String  _buttonp3_click() throws Exception{
_actprogid = (int) (2);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
/**
 * Selects program 3 and repaints all three views.
 */
public static String  _buttonp4_click() throws Exception{
_actprogid = (int) (3);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
/**
 * Moves the cursor one slot forward and stops at 47.
 */
public static String  _buttonr1_click() throws Exception{
if (_actcursorpos<47) { 
_actcursorpos = (int) (_actcursorpos+1);};
_drawrect();
return "";
}
/**
 * Moves forward ten slots only up to 37 + 10 = 47. From 40 the cursor stays at 40.
 */
public static String  _buttonr10_click() throws Exception{
if (_actcursorpos<=37) { 
_actcursorpos = (int) (_actcursorpos+10);};
_drawrect();
return "";
}
/**
 * Copies the days string as it is, writes the slots as 48 hex digits through _hoursarrtostr, and
 * only then sets the send flag, after both values are in place. Nothing here waits for the send or
 * clears the flag.
 */
public static String  _buttonsave_click() throws Exception{
mostCurrent._serverservice._datatosend_dhw_programsd = _actdays;
_hoursarrtostr();
mostCurrent._serverservice._senddata_dhw_programs = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Closes the activity; onPause then raises activity_pause with userClosed true.
 */
public static String  _buttonwyjdz_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Colours the seven day buttons red for '1' and gray for anything else, reading the seven
 * characters that belong to _actprogid. For an index outside 0 to 3 no colour changes.
 */
public static String  _drawdaysbuttons() throws Exception{
if (_actprogid==0) { 
if (_actdays.substring((int) (0),(int) (1)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (1),(int) (2)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (2),(int) (3)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (3),(int) (4)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (4),(int) (5)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (5),(int) (6)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (6),(int) (7)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
 };
if (_actprogid==1) { 
if (_actdays.substring((int) (7),(int) (8)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (8),(int) (9)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (9),(int) (10)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (10),(int) (11)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (11),(int) (12)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (12),(int) (13)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (13),(int) (14)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
 };
if (_actprogid==2) { 
if (_actdays.substring((int) (14),(int) (15)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (15),(int) (16)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (16),(int) (17)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (17),(int) (18)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (18),(int) (19)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (19),(int) (20)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (20),(int) (21)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
 };
if (_actprogid==3) { 
if (_actdays.substring((int) (21),(int) (22)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (22),(int) (23)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (23),(int) (24)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (24),(int) (25)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (25),(int) (26)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (26),(int) (27)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actdays.substring((int) (27),(int) (28)).contains(BA.NumberToString(1))) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
 };
return "";
}
/**
 * Marks only the selected program button red and the rest gray.
 */
public static String  _drawprogrambuttons() throws Exception{
if (_actprogid==0) { 
mostCurrent._buttonp1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttonp1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actprogid==1) { 
mostCurrent._buttonp2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttonp2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actprogid==2) { 
mostCurrent._buttonp3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttonp3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
if (_actprogid==3) { 
mostCurrent._buttonp4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else {
mostCurrent._buttonp4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
return "";
}
/**
 * Repaints the time axis and the 48 slot bars of the current program on the panel canvas. The
 * rectangles are reused for every slot and initialized again each time.
 */
public static String  _drawrect() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r2 = null;
float _pozy = 0f;
float _pozx = 0f;
float _slotwidth = 0f;
int _i_dw = 0;
float _i = 0f;
float _i_shortup = 0f;
float _dx = 0f;
int _i_act = 0;
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// width of one half-hour slot on the time axis
_slotwidth = (float) (((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-20)/(double)48));
// The axis sits at height/3.7, for example 194.6 on a 720-high layout. Tick tops and labels are
// measured upward from it.
_pozy = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)3.7);
// The axis line runs from 10 to width-10, the same span as the tick positions 10 + i*slotwidth. At
// width 1280, slotwidth is 26.25 and tick 48 lands at x = 1270.
mostCurrent._cvs.DrawLine((float) (10),_pozy,(float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-10),_pozy,anywheresoftware.b4a.keywords.Common.Colors.White,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// The counter starts at 1, so even i (full hours) gets the taller height/23 tick and odd i the
// shorter height/30 tick.
_i_dw = (int) (1);
{
final double step82 = 1;
final double limit82 = 48;
// Runs 49 times, for i = 0 to 48, drawing one tick on each slot boundary including both ends.
for (_i = (float) (0) ; (step82 > 0 && _i <= limit82) || (step82 < 0 && _i >= limit82); _i = (float) (((double)(_i)) + step82)) {
_pozx = (float) (_i*_slotwidth+10);
// alternate short and long tick marks
if (_i_dw%2==0) { 
_i_shortup = (float) (_pozy-anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)30);
 }else {
_i_shortup = (float) (_pozy-anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)23);
 };
// Each label starts 10 px left of its tick. The first is pinned to x = 0 and the last moved 50 px
// left.
_dx = (float) (_pozx-10);
if (_i==0) { 
_dx = (float) (0);};
if (_i==48) { 
_dx = (float) (_pozx-50);};
// hour label every 3 hours
if (_i%6==0) { 
// Labels appear at i = 0, 6, 12 and so on to 48, marking hours 0 to 24 in steps of 3.
mostCurrent._cvs.DrawText(mostCurrent.activityBA,BA.NumberToString(_i/(double)2),_dx,(float) (_pozy-anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)17),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 };
mostCurrent._cvs.DrawLine(_pozx,_pozy,_pozx,_i_shortup,anywheresoftware.b4a.keywords.Common.Colors.White,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_i_dw = (int) (_i_dw+1);
 }
};
// Bars are drawn upward from 3 px above the axis line.
_pozy = (float) (_pozy-3);
{
final double step150 = 1;
final double limit150 = 47;
// One bar per slot 0 to 47. Its colour comes from _acthours of the current program: orange
// (255,156,0) for 1, cyan for anything else.
for (_i_dw = (int) (0) ; (step150 > 0 && _i_dw <= limit150) || (step150 < 0 && _i_dw >= limit150); _i_dw = (int) (((double)(_i_dw)) + step150)) {
_pozx = (float) (10+(_i_dw*_slotwidth));
_i_act = _acthours[_actprogid][_i_dw];
// the slot under the cursor is drawn taller and gets a marker below the axis
if (_i_dw==_actcursorpos) { 
// For the cursor slot, r1 is taller, height/20 instead of height/32. r2 is an extra marker below
// the axis, filled in the same on or off colour.
_r1.Initialize((int) (_pozx+5),(int) (_pozy),(int) (_pozx+_slotwidth-5),(int) (_pozy-1*(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)20)));
_r2.Initialize((int) (_pozx+5),(int) (_pozy+1*(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)25)),(int) (_pozx+_slotwidth-4),(int) (_pozy+10));
if (_i_act==1) { 
mostCurrent._cvs.DrawRect(_r2.getObject(),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (156),(int) (0)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));}
else {
mostCurrent._cvs.DrawRect(_r2.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Cyan,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));};
 }else {
_r1.Initialize((int) (_pozx+5),(int) (_pozy),(int) (_pozx+_slotwidth-5),(int) (_pozy-1*(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)32)));
 };
if (_i_act==1) { 
mostCurrent._cvs.DrawRect(_r1.getObject(),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (156),(int) (0)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));}
else {
mostCurrent._cvs.DrawRect(_r1.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Cyan,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));};
mostCurrent._panel1.Invalidate();
 }
};
return "";
}
/**
 * Decodes the serverservice hours string into _acthours. Character i is one hex digit whose bits
 * 1, 2, 4 and 8 stand for programs 0 to 3 in slot i. Example: 'a' = 10 = 8 + 2 turns slot i on for
 * programs 1 and 3 and off for programs 0 and 2. Only the first 48 characters are read.
 */
public static String  _fillhoursarr() throws Exception{
anywheresoftware.b4a.keywords.Bit _myb = null;
byte _b = 0;
int _i = 0;
String _data = "";
String _tmpstr = "";
_myb = anywheresoftware.b4a.keywords.Common.Bit;
_b = (byte) 0;
_data = "000000000000000000000000000000000000000000000000";
// A hours string of 47 characters or fewer keeps the all-zero default, so every program starts
// with all 48 slots off.
if (mostCurrent._serverservice._devdata_tim_dhw_hours.length()>47) { 
_data = mostCurrent._serverservice._devdata_tim_dhw_hours;
 };
// one hex digit per half-hour slot; bit n marks program n
{
final double step118 = 1;
final double limit118 = 47;
// Every one of the 48 slots is written for all four programs, so earlier contents of _acthours
// never carry over.
for (_i = (int) (0) ; (step118 > 0 && _i <= limit118) || (step118 < 0 && _i >= limit118); _i = (int) (((double)(_i)) + step118)) {
_tmpstr = _data.substring(_i,(int) (_i+1));
_b = (byte) (_myb.ParseInt(_tmpstr,(int) (16)));
if (_myb.And(_b,(int) (1))==1) { 
_acthours[(int) (0)][_i] = (int) (1);}
else {
_acthours[(int) (0)][_i] = (int) (0);};
if (_myb.And(_b,(int) (2))==2) { 
_acthours[(int) (1)][_i] = (int) (1);}
else {
_acthours[(int) (1)][_i] = (int) (0);};
if (_myb.And(_b,(int) (4))==4) { 
_acthours[(int) (2)][_i] = (int) (1);}
else {
_acthours[(int) (2)][_i] = (int) (0);};
if (_myb.And(_b,(int) (8))==8) { 
_acthours[(int) (3)][_i] = (int) (1);}
else {
_acthours[(int) (3)][_i] = (int) (0);};
 }
};
return "";
}
/**
 * Allocates fresh wrappers for the new instance and resets the editor state. The program and
 * cursor go to 0, and _acthours becomes a new 4x48 array of zeros until _fillhoursarr fills it.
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
_actprogid = (int) (0);
_actprogid = (int) (0);
mostCurrent._actdays = "";
_acthours = new int[(int) (4)][];
{
int d0 = _acthours.length;
for (int i0 = 0;i0 < d0;i0++) {
_acthours[i0] = new int[(int) (48)];
}
}
;
_actcursorpos = (int) (0);
_actcursorpos = (int) (0);
mostCurrent._buttonsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonon = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonoff = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
return "";
}
/**
 * Inverse of _fillhoursarr. For each slot it adds 1, 2, 4 and 8 for programs 0 to 3 that are on
 * and writes one lowercase hex digit. Example: programs 0 and 2 on give 5, written '5'; all four
 * give 15, written 'f'. The result always has 48 characters.
 */
public static String  _hoursarrtostr() throws Exception{
char[] _datatmp = null;
byte _b = (byte) 0;
int _i = 0;
_i = 0;
_b = (byte) 0;
_datatmp = new char[(int) (48)];
{
final double step123 = 1;
final double limit123 = 47;
for (_i = (byte) (0) ; (step123 > 0 && _i <= limit123) || (step123 < 0 && _i >= limit123); _i = (int) (((double)(_i)) + step123)) {
_b = (byte) (0);
if (_acthours[(int) (0)][_i]==1) { 
_b = (byte) (_b+1);};
if (_acthours[(int) (1)][_i]==1) { 
_b = (byte) (_b+2);};
if (_acthours[(int) (2)][_i]==1) { 
_b = (byte) (_b+4);};
if (_acthours[(int) (3)][_i]==1) { 
_b = (byte) (_b+8);};
_datatmp[_i] = _shortinttohex(_b);
 }
};
// The timer also calls this sub on every tick, so _datatosend_dhw_programsh follows the edits even
// before save is pressed.
mostCurrent._serverservice._datatosend_dhw_programsh = anywheresoftware.b4a.keywords.Common.CharsToString(_datatmp,(int) (0),_datatmp.length);
return "";
}
public static String  _process_globals() throws Exception{
// The timer is created once per process here and only initialized again in each create.
_updatetimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Maps 0 to 9 to '0' to '9' and 10 to 15 to lowercase 'a' to 'f'. Any other value returns the NUL
 * character, but _hoursarrtostr only ever passes 0 to 15.
 */
public static char  _shortinttohex(byte _b) throws Exception{
char _hex = '\0';
_hex = '\0';
if (_b==0) { 
_hex = BA.ObjectToChar("0");};
if (_b==1) { 
_hex = BA.ObjectToChar("1");};
if (_b==2) { 
_hex = BA.ObjectToChar("2");};
if (_b==3) { 
_hex = BA.ObjectToChar("3");};
if (_b==4) { 
_hex = BA.ObjectToChar("4");};
if (_b==5) { 
_hex = BA.ObjectToChar("5");};
if (_b==6) { 
_hex = BA.ObjectToChar("6");};
if (_b==7) { 
_hex = BA.ObjectToChar("7");};
if (_b==8) { 
_hex = BA.ObjectToChar("8");};
if (_b==9) { 
_hex = BA.ObjectToChar("9");};
if (_b==10) { 
_hex = BA.ObjectToChar("a");};
if (_b==11) { 
_hex = BA.ObjectToChar("b");};
if (_b==12) { 
_hex = BA.ObjectToChar("c");};
if (_b==13) { 
_hex = BA.ObjectToChar("d");};
if (_b==14) { 
_hex = BA.ObjectToChar("e");};
if (_b==15) { 
_hex = BA.ObjectToChar("f");};
return _hex;
}
public static String  _updatetimer_tick() throws Exception{
// Re-encoding first means the comparison below uses the current edits, not the last saved ones.
_hoursarrtostr();
// save button text turns red while local changes differ from the device data
if (mostCurrent._actdays.contains(mostCurrent._serverservice._devdata_tim_dhw_days) && mostCurrent._serverservice._datatosend_dhw_programsh.contains(mostCurrent._serverservice._devdata_tim_dhw_hours)) { 
mostCurrent._buttonsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._buttonsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
}
