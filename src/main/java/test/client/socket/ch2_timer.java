/*
 * Edits four switching programs on a landscape screen, each made of seven day flags and 48 time
 * slots, and passes the edited data to the server service for sending. Activity_create reads the
 * device's day string and hex hour string from serverservice, decodes the hours into _acthours and
 * draws a timeline on a canvas over panel1. The button subs then flip day flags in _actdays, move
 * _actcursorpos, switch slots on or off in the program chosen by _actprogid, and redraw. Save
 * copies _actdays and the re-encoded hour string into the outgoing serverservice fields and raises
 * a send flag. A 500 ms timer re-encodes the hours and turns the Save text red while the edits
 * differ from the device data. The lifecycle methods keep the visible instance in mostCurrent,
 * wait for the first layout pass, and then raise globals, activity_create and activity_resume
 * through BA.
 */
package test.client.socket;

import android.app.Activity;
import android.graphics.Paint;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;

/**
 * Schedule state is kept in static fields and views in instance fields. The static underscore subs
 * reach the views through mostCurrent, so they only work while an instance is current.
 */
public class ch2_timer extends Activity implements B4AActivity{
	/**
	 * Set to the instance in onCreate and onResume and cleared in onPause. Static subs,
	 * WaitForLayout and ResumeMessage all check or dereference it.
	 */
	public static ch2_timer mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero width. onCreate resets it, so each new
	 * instance waits for its own layout pass before create and resume are raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. It is passed to that
	 * sub as FirstTime, and activity_create uses it to reset _actprogid.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances. Events, hooks,
	 * the timer and the paused state all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context built in afterFirstLayout. Every button is initialized against it, so
	 * it stays null until the first layout pass has completed.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries by onCreateOptionsMenu. It stays
     * null when no item was ever added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * that instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    

	/**
	 * Created in _process_globals and initialized with a 500 ms interval in activity_create. It is
	 * disabled in activity_pause and enabled again in activity_resume.
	 */
	public static anywheresoftware.b4a.objects.Timer _updatetimer = null;
	/**
	 * Index of the program being edited, 0 to 3. It selects both the row of _acthours and the
	 * block of seven flags in _actdays. The P1 to P4 subs assign only these four values.
	 */
	public static int _actprogid = 0;
	/**
	 * Day flags as a string of "0" and "1" characters. The day buttons flip one character at a
	 * time, and Save sends the whole string.
	 */
	public static String _actdays = "";
	/**
	 * Four rows of 48 cells, one row per program, with 1 meaning on and 0 meaning off.
	 * _fillhoursarr fills it from the device string and _hoursarrtostr packs it back into hex.
	 */
	public static int[][] _acthours = null;
	/**
	 * Slot index of the cursor, kept between 0 and 47 by the arrow and ON/OFF subs. ON and OFF
	 * write to the cell at this index in the current program.
	 */
	public static int _actcursorpos = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public ByteConverter _conv = null;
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
/**
 * Bound to panel1 in activity_create. _drawrect repaints the whole timeline on it after every
 * cursor or slot change.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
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
public test.client.socket.dhwc_timer _dhwc_timer = null;
public test.client.socket.palnik_mode _palnik_mode = null;
public test.client.socket.dhwc_impuls _dhwc_impuls = null;
public test.client.socket.palnik_paliwo _palnik_paliwo = null;
public test.client.socket.charts _charts = null;
public test.client.socket.serwer _serwer = null;
public test.client.socket.palnik_menu _palnik_menu = null;
public test.client.socket.dhw_menu _dhw_menu = null;
public test.client.socket.wykresyopcje _wykresyopcje = null;

	/**
	 * Calls the static initializeProcessGlobals of the package's main class by reflection. Any
	 * failure, including a missing class or method, is rethrown wrapped in a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		 try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
	
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first instance in the process builds processBA and sets the device scale from
		// the display density. Later instances instead finish the older copy still held in
		// previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "test.client.socket", "test.client.socket.ch2_timer");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ch2_timer).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Clears the shared activity context until afterFirstLayout registers this instance's own.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The new root layout has not been measured yet, so create and resume wait for
		// WaitForLayout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted 5 ms later only when the starter helper returns true. Otherwise
        // this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has a real size, then triggers afterFirstLayout once per
	 * instance. It gives up silently if layout already finished or if no instance is current, for
	 * example after onPause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width is 0 until Android has measured the view, so the runnable reposts itself every
			// 5 ms until a size exists.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the root's layout parameters at the pixel size it had on the first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context and raises the B4A create sequence in a fixed order: globals,
	 * activity_create, then activity_resume. It does this only for the instance that is still
	 * current.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited, and only the current one
        // continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "test.client.socket", "test.client.socket.ch2_timer");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "test.client.socket.ch2_timer", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and the globals event run first, so that the views and _acthours that
        // _globals allocates exist before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ch2_timer) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances in the same process get FirstTime
		// false.
		isFirst = false;
		// activity_create may finish this instance or start another. The check stops
		// activity_resume from being raised for an instance that is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ch2_timer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on. It is called by reflection so that the menu
        // is rebuilt from the items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
              try {
                    android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
              } catch (Exception e) {
                  e.printStackTrace();
              }
        }
	}

	/**
	 * Stores the item for onCreateOptionsMenu and creates the list on first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar's home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Any reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook returning true takes over the menu, and none of the stored items are added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no stored items the method returns false, so no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are placed on the action bar when there is room. The
                    // call is made by reflection because the method exists from API 11 on.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each entry gets its own listener, which raises the lowercased event name plus
			// _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Home clicks are turned into the activity_actionbarhomeclick event. Other items fall through
    // to the default handling.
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
    // The hook's result is ignored, and the menu is always shown.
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
       // The event is raised only when a matching sub exists, with hasFocus as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return ch2_timer.class;
	}
    /**
     * Both are null until the first key event. After that they cache whether activity_keypress and
     * activity_keyup subs exist, so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 on, Back is consumed at once and the keypress event runs on a later
			// message-loop pass, so its result cannot change what onKeyDown returns.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result lets Back
		 * finish the activity, and any other key falls through to the default handling.
		 */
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
			// As with keypress, a null or true result from activity_keyup consumes the key. Only
			// false lets the default onKeyUp run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run. A pause before the first layout
        // therefore raises nothing and leaves the state untouched.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ch2_timer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing as UserClosed. It is skipped if mostCurrent was
        // already cleared.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that a pending WaitForLayout or ResumeMessage does nothing while this
        // instance is paused.
        mostCurrent = null;
        // An instance that is only paused is remembered, so the next onCreate can finish it. A
        // finishing one is not remembered.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference means a later onCreate has no older instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null before the first layout, and then afterFirstLayout raises the first
        // resume itself. Later resumes are posted through ResumeMessage.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later message-loop pass, but only if the instance it was created
     * for is still the current one. The weak reference does not keep a replaced instance alive.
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
            BA.LogInfo("** Activity (ch2_timer) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results are handed to processBA first, and the hook then receives only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and replaces the views and schedule state
		// with fresh objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // permissions and grantResults are walked by the same index, so each name is paired with
        // whether its result equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);   
        }
            
    }

/**
 * Builds every view in code and loads the device data into the editor state, then paints and
 * starts the 500 ms timer. The decode and paint calls come last because they need panel1, the
 * canvas and the buttons to exist.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _dw = 0;
float _rowstep = 0f;
int _columnwidth = 0;
int _rx = 0;
int _onx = 0;
int _p1x = 0;
int _p2x = 0;
// The layout below assumes a wide screen.
Phone.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("CO2 - PROGRAM CZASOWY"));
// Each button is initialized with an event prefix, and a click raises that prefix plus _click, for
// example _buttonwyjdz_click.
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
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
// panel1 covers the whole activity at 100 percent of width and height, and every other view is
// placed on it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The canvas draws onto panel1, so the timeline appears behind the buttons placed on the same
// panel.
mostCurrent._cvs.Initialize((android.view.View)(mostCurrent._panel1.getObject()));
// day buttons: seven equal columns with a 20 px gap
_dw = (int) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width/(double)7)-20;
// On a 1280 px wide screen, W/7 is 182.86, cut to 182, so _dw is 162. The seven day buttons then
// start at x 20, 202, 384, 566, 748, 930 and 1112, and the last one ends at 1274.
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond1.getObject()),(int) (20),(int) (20),_dw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond2.getObject()),(int) (20+(_dw+20)),(int) (20),_dw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond3.getObject()),(int) (20+(_dw+20)*2),(int) (20),_dw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond4.getObject()),(int) (20+(_dw+20)*3),(int) (20),_dw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond5.getObject()),(int) (20+(_dw+20)*4),(int) (20),_dw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond6.getObject()),(int) (20+(_dw+20)*5),(int) (20),_dw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond7.getObject()),(int) (20+(_dw+20)*6),(int) (20),_dw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
// Only the first create in the process selects P1 here.
if (_firsttime) { 
_actprogid = (int) (0);
 };
// _actdays holds 28 flags, four programs of seven days. Program p, day d (1..7) is at index
// p*7+d-1. A device string of 27 characters or fewer is replaced by 28 zeros.
if (mostCurrent._serverservice._devdata_tim_ch2_days.length()>27) { 
// A string longer than 28 characters is kept whole. The day buttons touch only the first 28
// characters and carry the rest along when they rebuild it.
mostCurrent._actdays = mostCurrent._serverservice._devdata_tim_ch2_days;
 }else {
mostCurrent._actdays = "0000000000000000000000000000";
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
// ON uses the same orange as the "on" slots in _drawrect, and OFF the same cyan as the "off"
// slots.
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
// On a 1280 x 720 screen _rowstep is 130.9 and _columnwidth is 160. The first button row then sits
// at y 261, the second at 392, and Save at 523.
_rowstep = (float) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)5.5));
_columnwidth = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width/(double)8));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonl1.getObject()),(int) (20),(int) (0+(_rowstep*2)),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonl10.getObject()),(int) (20),(int) (0+(_rowstep*3)),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
// Leaves a third of a column between the two arrow columns: 20 + 160 + 53.3 gives 233.
_rx = (int) (20+_columnwidth+(_columnwidth/(double)3));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonr1.getObject()),_rx,(int) (0+(_rowstep*2)),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonr10.getObject()),_rx,(int) (0+(_rowstep*3)),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
// Skips one empty column after the right arrows, which places ON and OFF at 233 + 320 = 553 in the
// example.
_onx = _rx+_columnwidth+_columnwidth;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonon.getObject()),_onx,(int) (0+(_rowstep*2)),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonoff.getObject()),_onx,(int) (0+(_rowstep*3)),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
// Skips another empty column, which places P1, P3 and Save at 873 in the example.
_p1x = _onx+_columnwidth+_columnwidth;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp1.getObject()),_p1x,(int) (0+(_rowstep*2)),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp3.getObject()),_p1x,(int) (0+(_rowstep*3)),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
// Save is two and a third columns wide, 373 px in the example, so it spans from 873 to 1246. This
// is the same span as P1 plus P2, and it is 17 percent tall instead of 14.
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonsave.getObject()),_p1x,(int) (0+(_rowstep*4)),(int) (((_columnwidth*2)+(_columnwidth/(double)3))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA));
// Keeps the same one-third gap as the arrows: 873 + 160 + 53.3 gives 1086.
_p2x = (int) (_p1x+_columnwidth+(_columnwidth/(double)3));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp2.getObject()),_p2x,(int) (0+(_rowstep*2)),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp4.getObject()),_p2x,(int) (0+(_rowstep*3)),_columnwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
// _acthours must be filled before _drawrect reads it. The colour subs rely on _actdays and
// _actprogid having been set above.
_fillhoursarr();
_drawrect();
_drawprogrambuttons();
_drawdaysbuttons();
// Reinitialized on every create, so each instance's ticks go to _updatetimer_tick.
_updatetimer.Initialize(processBA,"UpdateTimer",(long) (500));
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops the change check while the screen is not visible.
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
// Restarts the change check that activity_pause stopped.
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Toggles day 1 of the current program at index _actprogid*7, for example index 14 for P3. A
 * one-character substring contains "1" only when that character is "1", so any other character
 * counts as off and becomes "1". Only the day buttons are recoloured afterwards.
 */
public static String  _buttond1_click() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (0),(int) (1)).contains("1")) { 
mostCurrent._actdays = "0"+mostCurrent._actdays.substring((int) (1),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = "1"+mostCurrent._actdays.substring((int) (1),mostCurrent._actdays.length());
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (7),(int) (8)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (7))+"0"+mostCurrent._actdays.substring((int) (8),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (7))+"1"+mostCurrent._actdays.substring((int) (8),mostCurrent._actdays.length());
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (14),(int) (15)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (14))+"0"+mostCurrent._actdays.substring((int) (15),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (14))+"1"+mostCurrent._actdays.substring((int) (15),mostCurrent._actdays.length());
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (21),(int) (22)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (21))+"0"+mostCurrent._actdays.substring((int) (22),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (21))+"1"+mostCurrent._actdays.substring((int) (22),mostCurrent._actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Toggles day 2 at index _actprogid*7+1, for example index 8 for P2, and keeps the rest of the
 * string as it was.
 */
public static String  _buttond2_click() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (1),(int) (2)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (1))+"0"+mostCurrent._actdays.substring((int) (2),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (1))+"1"+mostCurrent._actdays.substring((int) (2),mostCurrent._actdays.length());
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (8),(int) (9)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (8))+"0"+mostCurrent._actdays.substring((int) (9),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (8))+"1"+mostCurrent._actdays.substring((int) (9),mostCurrent._actdays.length());
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (15),(int) (16)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (15))+"0"+mostCurrent._actdays.substring((int) (16),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (15))+"1"+mostCurrent._actdays.substring((int) (16),mostCurrent._actdays.length());
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (22),(int) (23)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (22))+"0"+mostCurrent._actdays.substring((int) (23),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (22))+"1"+mostCurrent._actdays.substring((int) (23),mostCurrent._actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Toggles day 3 at index _actprogid*7+2, for example index 16 for P3.
 */
public static String  _buttond3_click() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (2),(int) (3)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (2))+"0"+mostCurrent._actdays.substring((int) (3),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (2))+"1"+mostCurrent._actdays.substring((int) (3),mostCurrent._actdays.length());
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (9),(int) (10)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (9))+"0"+mostCurrent._actdays.substring((int) (10),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (9))+"1"+mostCurrent._actdays.substring((int) (10),mostCurrent._actdays.length());
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (16),(int) (17)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (16))+"0"+mostCurrent._actdays.substring((int) (17),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (16))+"1"+mostCurrent._actdays.substring((int) (17),mostCurrent._actdays.length());
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (23),(int) (24)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (23))+"0"+mostCurrent._actdays.substring((int) (24),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (23))+"1"+mostCurrent._actdays.substring((int) (24),mostCurrent._actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Toggles day 4 at index _actprogid*7+3, for example index 24 for P4.
 */
public static String  _buttond4_click() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (3),(int) (4)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (3))+"0"+mostCurrent._actdays.substring((int) (4),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (3))+"1"+mostCurrent._actdays.substring((int) (4),mostCurrent._actdays.length());
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (10),(int) (11)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (10))+"0"+mostCurrent._actdays.substring((int) (11),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (10))+"1"+mostCurrent._actdays.substring((int) (11),mostCurrent._actdays.length());
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (17),(int) (18)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (17))+"0"+mostCurrent._actdays.substring((int) (18),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (17))+"1"+mostCurrent._actdays.substring((int) (18),mostCurrent._actdays.length());
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (24),(int) (25)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (24))+"0"+mostCurrent._actdays.substring((int) (25),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (24))+"1"+mostCurrent._actdays.substring((int) (25),mostCurrent._actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Toggles day 5 at index _actprogid*7+4, for example index 4 for P1.
 */
public static String  _buttond5_click() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (4),(int) (5)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (4))+"0"+mostCurrent._actdays.substring((int) (5),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (4))+"1"+mostCurrent._actdays.substring((int) (5),mostCurrent._actdays.length());
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (11),(int) (12)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (11))+"0"+mostCurrent._actdays.substring((int) (12),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (11))+"1"+mostCurrent._actdays.substring((int) (12),mostCurrent._actdays.length());
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (18),(int) (19)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (18))+"0"+mostCurrent._actdays.substring((int) (19),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (18))+"1"+mostCurrent._actdays.substring((int) (19),mostCurrent._actdays.length());
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (25),(int) (26)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (25))+"0"+mostCurrent._actdays.substring((int) (26),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (25))+"1"+mostCurrent._actdays.substring((int) (26),mostCurrent._actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Toggles day 6 at index _actprogid*7+5, for example index 19 for P3.
 */
public static String  _buttond6_click() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (5),(int) (6)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (5))+"0"+mostCurrent._actdays.substring((int) (6),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (5))+"1"+mostCurrent._actdays.substring((int) (6),mostCurrent._actdays.length());
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (12),(int) (13)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (12))+"0"+mostCurrent._actdays.substring((int) (13),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (12))+"1"+mostCurrent._actdays.substring((int) (13),mostCurrent._actdays.length());
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (19),(int) (20)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (19))+"0"+mostCurrent._actdays.substring((int) (20),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (19))+"1"+mostCurrent._actdays.substring((int) (20),mostCurrent._actdays.length());
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (26),(int) (27)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (26))+"0"+mostCurrent._actdays.substring((int) (27),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (26))+"1"+mostCurrent._actdays.substring((int) (27),mostCurrent._actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Toggles day 7 at index _actprogid*7+6, for example index 27 for P4, which is the last of the 28
 * flags.
 */
public static String  _buttond7_click() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (6),(int) (7)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (6))+"0"+mostCurrent._actdays.substring((int) (7),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (6))+"1"+mostCurrent._actdays.substring((int) (7),mostCurrent._actdays.length());
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (13),(int) (14)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (13))+"0"+mostCurrent._actdays.substring((int) (14),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (13))+"1"+mostCurrent._actdays.substring((int) (14),mostCurrent._actdays.length());
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (20),(int) (21)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (20))+"0"+mostCurrent._actdays.substring((int) (21),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (20))+"1"+mostCurrent._actdays.substring((int) (21),mostCurrent._actdays.length());
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (27),(int) (28)).contains("1")) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (27))+"0"+mostCurrent._actdays.substring((int) (28),mostCurrent._actdays.length());
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (27))+"1"+mostCurrent._actdays.substring((int) (28),mostCurrent._actdays.length());
 };
 };
_drawdaysbuttons();
return "";
}
public static String  _buttonl1_click() throws Exception{
// Stops at slot 0 rather than wrapping around.
if (_actcursorpos>0) { 
_actcursorpos = (int) (_actcursorpos-1);
 };
_drawrect();
return "";
}
public static String  _buttonl10_click() throws Exception{
// Steps back only when a full ten slots are available. From slot 7 the cursor stays at 7 instead
// of moving to 0.
if (_actcursorpos>=10) { 
_actcursorpos = (int) (_actcursorpos-10);
 };
_drawrect();
return "";
}
public static String  _buttonoff_click() throws Exception{
// Writes into the current program's row. The cursor then advances one slot, so repeated taps
// switch off a run of consecutive slots.
_acthours[_actprogid][_actcursorpos] = (int) (0);
// 47 is the last slot, so the cursor stays on it after a write there.
if (_actcursorpos<47) { 
_actcursorpos = (int) (_actcursorpos+1);
 };
_drawrect();
return "";
}
public static String  _buttonon_click() throws Exception{
// Same as OFF but stores 1, so repeated taps switch on a run of consecutive slots starting at the
// cursor.
_acthours[_actprogid][_actcursorpos] = (int) (1);
if (_actcursorpos<47) { 
_actcursorpos = (int) (_actcursorpos+1);
 };
_drawrect();
return "";
}
/**
 * Switching program keeps the cursor position and recolours the program buttons, the day buttons
 * and the timeline for P1.
 */
public static String  _buttonp1_click() throws Exception{
_actprogid = (int) (0);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
public static String  _buttonp2_click() throws Exception{
// Selects P2, which is row 1 of _acthours and day flags 7 to 13.
_actprogid = (int) (1);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
public static String  _buttonp3_click() throws Exception{
// Selects P3, which is row 2 of _acthours and day flags 14 to 20.
_actprogid = (int) (2);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
public static String  _buttonp4_click() throws Exception{
// Selects P4, which is row 3 of _acthours and day flags 21 to 27.
_actprogid = (int) (3);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
public static String  _buttonr1_click() throws Exception{
// Stops at slot 47, the last one.
if (_actcursorpos<47) { 
_actcursorpos = (int) (_actcursorpos+1);
 };
_drawrect();
return "";
}
public static String  _buttonr10_click() throws Exception{
// Moves forward only while the target stays within 47. From slot 40 the cursor stays at 40 instead
// of moving to 47.
if (_actcursorpos<=37) { 
_actcursorpos = (int) (_actcursorpos+10);
 };
_drawrect();
return "";
}
public static String  _buttonsave_click() throws Exception{
// Both outgoing strings are written before the send flag is raised, so whatever sees the flag set
// finds the current days and hours already in place.
mostCurrent._serverservice._datatosend_ch2_programsd = mostCurrent._actdays;
_hoursarrtostr();
mostCurrent._serverservice._senddata_ch2_programs = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _buttonwyjdz_click() throws Exception{
// Leaves without saving. Edits not sent with Save stay only in the static state.
mostCurrent._activity.Finish();
return "";
}
/**
 * Colours day button d red when flag _actprogid*7+d-1 is "1" and gray otherwise. For example, with
 * P2 selected, button 1 reads index 7 and button 7 reads index 13.
 */
public static String  _drawdaysbuttons() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (0),(int) (1)).contains("1")) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (1),(int) (2)).contains("1")) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (2),(int) (3)).contains("1")) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (3),(int) (4)).contains("1")) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (4),(int) (5)).contains("1")) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (5),(int) (6)).contains("1")) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (6),(int) (7)).contains("1")) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (7),(int) (8)).contains("1")) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (8),(int) (9)).contains("1")) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (9),(int) (10)).contains("1")) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (10),(int) (11)).contains("1")) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (11),(int) (12)).contains("1")) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (12),(int) (13)).contains("1")) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (13),(int) (14)).contains("1")) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (14),(int) (15)).contains("1")) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (15),(int) (16)).contains("1")) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (16),(int) (17)).contains("1")) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (17),(int) (18)).contains("1")) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (18),(int) (19)).contains("1")) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (19),(int) (20)).contains("1")) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (20),(int) (21)).contains("1")) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (21),(int) (22)).contains("1")) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (22),(int) (23)).contains("1")) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (23),(int) (24)).contains("1")) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (24),(int) (25)).contains("1")) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (25),(int) (26)).contains("1")) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (26),(int) (27)).contains("1")) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (27),(int) (28)).contains("1")) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
 };
return "";
}
/**
 * Marks the selected program: the button matching _actprogid turns red and the other three turn
 * gray.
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
 * Repaints the timeline for the current program: a white axis with 49 ticks and hour labels, then
 * 48 slot bars above it, orange for on and cyan for off. The cursor slot gets a taller bar and a
 * marker below the axis.
 */
public static String  _drawrect() throws Exception{
float _slotwidth = 0f;
float _axisy = 0f;
float _ox = 0f;
CanvasWrapper.RectWrapper _rr = null;
CanvasWrapper.RectWrapper _rc = null;
int _i = 0;
float _tox = 0f;
float _toy = 0f;
int _i2 = 0;
float _fx = 0f;
float _fy = 0f;
int _sloton = 0;
// Fills the canvas with a fully transparent colour before the axis and slots are drawn.
mostCurrent._cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
// 48 slots share the width minus a 10 px margin on each side. On a 1280 px screen each slot is
// 26.25 px wide.
_slotwidth = (float) (((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-20)/(double)48));
// The axis sits at 1/3.7 of the height, for example 194.6 on a 720 px screen.
_axisy = (float) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)3.7));
mostCurrent._cvs.DrawLine(10,_axisy,anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-10,_axisy,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_rr = new CanvasWrapper.RectWrapper();
_rc = new CanvasWrapper.RectWrapper();
{
final int step132 = 1;
final int limit132 = (int) (48);
// Runs from 0 to 48 inclusive, so there is one tick more than there are slots, marking both outer
// edges. Tick 48 lands at 10 + 48 × 26.25 = 1270, the right end of the axis.
for (_i = (int) (0); (step132 > 0 && _i <= limit132) || (step132 < 0 && _i >= limit132); _i = ((int)(0 + _i + step132))  ) {
_ox = (float) (10+(_i*(_slotwidth)));
// Labels start 10 px left of their tick. The first label is pinned to x 0 and the last is moved 50
// px left so that it stays on screen.
_tox = (float) (_ox-10);
// full hours get the longer tick, half hours the shorter one
_toy = (float) ((_i+1) % 2==0 ? (_axisy-(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)30)) : (_axisy-(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)23)));
if (_i==0) { 
_tox = (float) (0);};
if (_i==48) { 
_tox = (float) (_ox-50);};
// Every sixth tick gets a label showing i/2, so the labels read 0, 3, 6 and so on up to 24. For
// example, tick 18 is labelled 9.
if (_i%6==0) { 
mostCurrent._cvs.DrawText(mostCurrent.activityBA,BA.NumberToString(_i/(double)2),_tox,(float) (_axisy-(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)17)),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 };
mostCurrent._cvs.DrawLine(_ox,_axisy,_ox,_toy,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }
};
// Slot bars are drawn from 3 px above the axis, so they do not cover the axis line.
_fy = (float) (_axisy-3);
{
final int step156 = 1;
final int limit156 = (int) (47);
for (_i2 = (int) (0); (step156 > 0 && _i2 <= limit156) || (step156 < 0 && _i2 >= limit156); _i2 = ((int)(0 + _i2 + step156))  ) {
_fx = (float) (10+(_i2*(_slotwidth)));
// Reads the current program's row, so switching program changes which bars light up without
// changing the cursor.
_sloton = _acthours[_actprogid][_i2];
if (_i2==_actcursorpos) { 
// The cursor slot's bar reaches H/20 above the axis instead of H/32, which makes it taller than
// its neighbours. On a 720 px screen that is 36 px instead of 22.5.
_rr.Initialize((int) (5+_fx),(int) (_fy),(int) ((_fx+_slotwidth)-5),(int) (_fy-(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)20)));
// The marker sits below the axis, between 10 px and H/25 under the bar's base. It uses the same on
// or off colour as the slot.
_rc.Initialize((int) (5+_fx),(int) (_fy+(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)25)),(int) ((_fx+_slotwidth)-4),(int) (10+_fy));
if (_sloton==1) { 
mostCurrent._cvs.DrawRect((android.graphics.Rect)(_rc.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (156),(int) (0)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }else {
mostCurrent._cvs.DrawRect((android.graphics.Rect)(_rc.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Cyan,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
 }else {
_rr.Initialize((int) (5+_fx),(int) (_fy),(int) ((_fx+_slotwidth)-5),(int) (_fy-(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)32)));
 };
if (_sloton==1) { 
mostCurrent._cvs.DrawRect((android.graphics.Rect)(_rr.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (156),(int) (0)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }else {
mostCurrent._cvs.DrawRect((android.graphics.Rect)(_rr.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Cyan,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
// panel1 is invalidated after each slot, so the canvas changes become visible.
mostCurrent._panel1.Invalidate();
 }
};
return "";
}
/**
 * Unpacks the device's hex hour string into _acthours, one character per slot. Bit 1 of each digit
 * goes to P1, bit 2 to P2, bit 4 to P3 and bit 8 to P4.
 */
public static String  _fillhoursarr() throws Exception{
String _selstr;
int _i = 0;
byte _val = 0;
// Only a device string of 48 characters or more is used; anything shorter is replaced by 48
// zeros, so every program starts all off. The loop always reads characters 0 to 47.
if (mostCurrent._serverservice._devdata_tim_ch2_hours.length()>47) { 
_selstr = mostCurrent._serverservice._devdata_tim_ch2_hours;
 }else {
_selstr = "000000000000000000000000000000000000000000000000";
 };
// each hex digit holds one on/off bit per program
{
final int step141 = 1;
final int limit141 = (int) (48-1);
for (_i = (int) (0); (step141 > 0 && _i <= limit141) || (step141 < 0 && _i >= limit141); _i = ((int)(0 + _i + step141)) ) {
// Each character is parsed as a base-16 number. For example, "5" is 0101, which switches the slot
// on in P1 and P3 and off in P2 and P4.
_val = (byte) (Bit.ParseInt(_selstr.substring(_i,_i+1),(int) (16)));
if (anywheresoftware.b4a.keywords.Common.Bit.And(_val,(int) (1))==1) { 
_acthours[(int) (0)][_i] = (int) (1);
 }else {
_acthours[(int) (0)][_i] = (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.Bit.And(_val,(int) (2))==2) { 
_acthours[(int) (1)][_i] = (int) (1);
 }else {
_acthours[(int) (1)][_i] = (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.Bit.And(_val,(int) (4))==4) { 
_acthours[(int) (2)][_i] = (int) (1);
 }else {
_acthours[(int) (2)][_i] = (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.Bit.And(_val,(int) (8))==8) { 
_acthours[(int) (3)][_i] = (int) (1);
 }else {
_acthours[(int) (3)][_i] = (int) (0);
 };
 }
};
return "";
}
/**
 * Creates fresh, uninitialized view wrappers and canvas and resets the editor state. The cursor
 * and the program go back to 0, _actdays is emptied, and _acthours gets new all-zero rows.
 */
public static String  _globals() throws Exception{
mostCurrent._conv = new ByteConverter();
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
_actprogid = (int) (0);
_actprogid = (int) (0);
mostCurrent._actdays = "";
// Allocates 4 rows of 48 ints, one row per program. Java fills them with zeros, which
// _fillhoursarr then overwrites.
_acthours = new int[(int) (4)][];
{
int d0 = _acthours.length;
int d1 = (int) (48);
for (int i0 = 0;i0 < d0;i0++) {
_acthours[i0] = new int[d1];
}
}
;
_actcursorpos = (int) (0);
_actcursorpos = (int) (0);
return "";
}
/**
 * Packs _acthours back into a 48-character hex string, the inverse of _fillhoursarr, and stores it
 * as the outgoing hour data. For example, a slot that is on in P2 and P4 sums to 2 + 8 = 10 and
 * becomes "a".
 */
public static String  _hoursarrtostr() throws Exception{
char[] _buff = null;
byte _val = 0;
int _i = 0;
_buff = new char[(int) (48)];
{
final int step160 = 1;
final int limit160 = (int) (48-1);
for (_i = (int) (0); (step160 > 0 && _i <= limit160) || (step160 < 0 && _i >= limit160); _i = ((int)(0 + _i + step160))  ) {
_val = (byte) (0);
if (_acthours[(int) (0)][_i]==1) { 
_val = (byte) (_val+1);};
if (_acthours[(int) (1)][_i]==1) { 
_val = (byte) (_val+2);};
if (_acthours[(int) (2)][_i]==1) { 
_val = (byte) (_val+4);};
if (_acthours[(int) (3)][_i]==1) { 
_val = (byte) (_val+8);};
// The sum of the four bit values never exceeds 15, so every value passed here has a hex digit.
_buff[_i] = _shortinttohex(_val);
 }
};
// The string is written into serverservice on every call, including the timer ticks, not only when
// Save is pressed.
mostCurrent._serverservice._datatosend_ch2_programsh = anywheresoftware.b4a.keywords.Common.CharsToString(_buff,(int) (0),_buff.length);
return "";
}
public static String  _process_globals() throws Exception{
// Only the timer is process-wide. Views and schedule state are rebuilt by _globals.
_updatetimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Maps 0 to 15 onto the lowercase hex digits "0" to "9" and "a" to "f". Any other value leaves the
 * result at the NUL character.
 */
public static char  _shortinttohex(byte _abyte) throws Exception{
char _hex = '\0';
if ((_abyte)==0) { 
_hex = BA.ObjectToChar("0");};
if ((_abyte)==1) { 
_hex = BA.ObjectToChar("1");};
if ((_abyte)==2) { 
_hex = BA.ObjectToChar("2");};
if ((_abyte)==3) { 
_hex = BA.ObjectToChar("3");};
if ((_abyte)==4) { 
_hex = BA.ObjectToChar("4");};
if ((_abyte)==5) { 
_hex = BA.ObjectToChar("5");};
if ((_abyte)==6) { 
_hex = BA.ObjectToChar("6");};
if ((_abyte)==7) { 
_hex = BA.ObjectToChar("7");};
if ((_abyte)==8) { 
_hex = BA.ObjectToChar("8");};
if ((_abyte)==9) { 
_hex = BA.ObjectToChar("9");};
if ((_abyte)==10) { 
_hex = BA.ObjectToChar("a");};
if ((_abyte)==11) { 
_hex = BA.ObjectToChar("b");};
if ((_abyte)==12) { 
_hex = BA.ObjectToChar("c");};
if ((_abyte)==13) { 
_hex = BA.ObjectToChar("d");};
if ((_abyte)==14) { 
_hex = BA.ObjectToChar("e");};
if ((_abyte)==15) { 
_hex = BA.ObjectToChar("f");};
return _hex;
}
/**
 * Every 500 ms it re-encodes the hours and compares the local data with the device strings in
 * serverservice. Save text turns black when they match and red when there are unsent changes.
 */
public static String  _updatetimer_tick() throws Exception{
_hoursarrtostr();
// Both tests use contains, and for strings of the same length, 28 day flags or 48 hex digits, that
// amounts to equality. A change to a single flag or slot therefore turns the text red.
if (mostCurrent._actdays.contains(mostCurrent._serverservice._devdata_tim_ch2_days) && mostCurrent._serverservice._datatosend_ch2_programsh.contains(mostCurrent._serverservice._devdata_tim_ch2_hours)) { 
mostCurrent._buttonsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._buttonsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
}
