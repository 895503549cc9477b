/*
 * Edits four weekly on/off time programs on an Android screen and hands them to serverservice for
 * sending. activity_create loads the day flags and the half-hour grid from serverservice's device
 * fields, lays out buttons and a canvas on panel1, and draws them; each button handler changes the
 * shared static state and redraws the affected part. Save copies the day string and a 48-character
 * hex encoding of the grid to serverservice and raises its send flag, while a 500 ms timer colours
 * the save text by whether the edits match the device data. Lifecycle callbacks wait for the first
 * layout, then raise globals, activity_create and activity_resume through processBA.
 */
package test.client.socket;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;

/**
 * Most state here is static, so it outlives one instance and is shared with the instance that
 * replaces it; the static event handlers reach the views only through mostCurrent.
 */
public class ch1r_timers extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; static handlers read views through it,
	 * so they must run only while an instance is current.
	 */
	public static ch1r_timers mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero layout width; once true, later WaitForLayout
	 * runs return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised, then false; passed to
	 * activity_create as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and reused by every later instance; all events,
	 * hooks and sub lookups go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA built in afterFirstLayout; it stays null until then, and onResume relies on
     * that to tell that creation is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem; while it is null, onCreateOptionsMenu adds nothing and returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that was paused without finishing, so the next onCreate can finish
     * it without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation in a process builds processBA and sets the device scale; later
		// creations reuse it and instead finish a leftover earlier instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "test.client.socket", "test.client.socket.ch1r_timers");
			processBA.loadHtSubs(this.getClass());
	        // Density is read once per process and given to BALayout for scaling.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps a recreated instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ch1r_timers).");
				p.finish();
			}
		}
        // The oncreate hook runs before this instance becomes current.
        processBA.runHook("oncreate", this, null);
		// From here on the static handlers act on this instance's views.
		mostCurrent = this;
        // Clears the shared link to the previous activity BA until afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the layout wait below completes creation for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true, polling for the first layout starts after 5 ms; the same
        // runnable is also handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}

/**
 * Created in _process_globals, then initialized in activity_create with a 500 ms interval; pause
 * disables it and resume enables it.
 */
public static Timer _updatetimer = null;
/**
 * Selected program, 0 to 3 for P1 to P4; it picks the seven-character block of _actdays and the
 * row of _acthours that the handlers edit and draw.
 */
public static int _actprogid = 0;
/**
 * 28 characters of '0'/'1', seven day flags per program in program order.
 */
public static String _actdays = "";
/**
 * 4 rows (programs) by 48 columns (half-hour slots), each 0 or 1; loaded from the device string by
 * _fillhoursarr and encoded back by _hoursarrtostr.
 */
public static int[][] _acthours = null;
/**
 * Selected half-hour slot, kept between 0 and 47 by every handler that moves it; ON and OFF write
 * at this slot.
 */
public static int _actcursorpos = 0;
public Common __c = null;
public ByteConverter _conv = null;
public Phone _phone = null;
public PanelWrapper _panel1 = null;
public ButtonWrapper _buttonwyjdz = null;
public ButtonWrapper _buttond1 = null;
public ButtonWrapper _buttond2 = null;
public ButtonWrapper _buttond3 = null;
public ButtonWrapper _buttond4 = null;
public ButtonWrapper _buttond5 = null;
public ButtonWrapper _buttond6 = null;
public ButtonWrapper _buttond7 = null;
public ButtonWrapper _buttonl1 = null;
public ButtonWrapper _buttonr1 = null;
public ButtonWrapper _buttonl10 = null;
public ButtonWrapper _buttonr10 = null;
public ButtonWrapper _buttonp1 = null;
public ButtonWrapper _buttonp2 = null;
public ButtonWrapper _buttonp3 = null;
public ButtonWrapper _buttonp4 = null;
public ButtonWrapper _buttonsave = null;
public ButtonWrapper _buttonon = null;
public ButtonWrapper _buttonoff = null;
public CanvasWrapper _cvs = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public main _main = null;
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
 * Runs the initializeProcessGlobals method of the package's main class by reflection; any failure,
 * including a missing class or method, is rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Creates the shared timer object; activity_create only initializes and enables it, so it relies
 * on this object existing.
 */
public static String _process_globals() throws Exception{
_updatetimer = new Timer();
return "";
}
/**
 * Runs for the globals event that afterFirstLayout raises before activity_create; it builds fresh
 * view wrappers on the current instance and resets the editor state, so each new instance starts
 * on P1 with the cursor at slot 0 and an empty grid.
 */
public static String _globals() throws Exception{
mostCurrent._conv = new ByteConverter();
mostCurrent._phone = new Phone();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._buttonwyjdz = new ButtonWrapper();
mostCurrent._buttond1 = new ButtonWrapper();
mostCurrent._buttond2 = new ButtonWrapper();
mostCurrent._buttond3 = new ButtonWrapper();
mostCurrent._buttond4 = new ButtonWrapper();
mostCurrent._buttond5 = new ButtonWrapper();
mostCurrent._buttond6 = new ButtonWrapper();
mostCurrent._buttond7 = new ButtonWrapper();
mostCurrent._buttonl1 = new ButtonWrapper();
mostCurrent._buttonr1 = new ButtonWrapper();
mostCurrent._buttonl10 = new ButtonWrapper();
mostCurrent._buttonr10 = new ButtonWrapper();
mostCurrent._buttonp1 = new ButtonWrapper();
mostCurrent._buttonp2 = new ButtonWrapper();
mostCurrent._buttonp3 = new ButtonWrapper();
mostCurrent._buttonp4 = new ButtonWrapper();
mostCurrent._buttonsave = new ButtonWrapper();
mostCurrent._buttonon = new ButtonWrapper();
mostCurrent._buttonoff = new ButtonWrapper();
mostCurrent._cvs = new CanvasWrapper();
_actprogid = 0;
_actprogid = (int) (0);
mostCurrent._actdays = "";
// Java zero-fills each new 48-slot row, so every slot of all four programs starts off until
// _fillhoursarr loads device data.
_acthours = new int[(int) (4)][];
{
int d0 = _acthours.length;
int d1 = (int) (48);
for (int i0 = 0;i0 < d0;i0++) {
_acthours[i0] = new int[d1];
}
}
;
_actcursorpos = 0;
_actcursorpos = (int) (0);
return "";
}
/**
 * Builds the whole screen in code: day buttons across the top; cursor, ON/OFF, program and save
 * buttons below; panel1 as the full-screen drawing surface. It then loads the device data, draws,
 * and starts the timer.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _buttonw = 0;
int _buttonx = 0;
float _buttonh = 0f;
// Locks landscape; every size below is computed from the device layout width and height.
mostCurrent._phone.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("REG. POKOJOWY - PROGRAM CZASOWY"));
mostCurrent._buttonwyjdz.Initialize(mostCurrent.activityBA,"ButtonWyjdz");
mostCurrent._buttonwyjdz.setText(BA.ObjectToCharSequence("WYJD\u0179"));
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
// panel1 covers 100% of the activity in both directions and carries all the other views.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Binds the canvas to panel1; _drawrect draws the time bar on it.
mostCurrent._cvs.Initialize((android.view.View)(mostCurrent._panel1.getObject()));
// day buttons: one row, 20 px margins
_buttonw = (int) ((double)(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width)/(double)7)-20;
// For a 1280-wide layout the width is (int)(1280 / 7) - 20 = 162, so the seven buttons start at x
// = 20, 202, 384, 566, 748, 930 and 1112, and the last ends at 1274; each is 14% of the layout
// height.
_buttonx = 20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond1.getObject()),_buttonx,(int) (20),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
_buttonx = _buttonx+_buttonw+20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond2.getObject()),_buttonx,(int) (20),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
_buttonx = _buttonx+_buttonw+20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond3.getObject()),_buttonx,(int) (20),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
_buttonx = _buttonx+_buttonw+20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond4.getObject()),_buttonx,(int) (20),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
_buttonx = _buttonx+_buttonw+20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond5.getObject()),_buttonx,(int) (20),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
_buttonx = _buttonx+_buttonw+20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond6.getObject()),_buttonx,(int) (20),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
_buttonx = _buttonx+_buttonw+20;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttond7.getObject()),_buttonx,(int) (20),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
if (_firsttime) { 
_actprogid = (int) (0);};
// The days string holds 4 programs × 7 days, one '0' or '1' per day, at index program*7 + day. For
// example, P3 (id 2) on the third day button sits at index 16. The stored string is taken only
// when it has all 28 characters; otherwise all 28 flags start at '0'.
if (serverservice._devdata_tim_ch1r_days.length()>27) { 
mostCurrent._actdays = serverservice._devdata_tim_ch1r_days;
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
// Lower rows use a step of height / 5.5: for a 720-high layout that is about 130.9, so the rows
// sit at y ≈ 261, 392 and 523 (2, 3 and 4 steps).
_buttonh = (float) (((double)(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height)/(double)5.5));
// Column width is one eighth of the layout width, e.g. 160 for 1280.
_buttonw = (int) (((double)(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width)/(double)8));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonl1.getObject()),(int) (20),(int) (2*_buttonh),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonl10.getObject()),(int) (20),(int) (3*_buttonh),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
// The right-arrow column starts a third of a width past the left column: 20 + 160 + 53 = 233 at a
// width of 1280.
_buttonx = (int) (20+_buttonw+_buttonw/(double)3);
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonr1.getObject()),_buttonx,(int) (2*_buttonh),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonr10.getObject()),_buttonx,(int) (3*_buttonh),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
// Each later column skips one empty width: ON/OFF at 233 + 320 = 553, then the P1/P3 column at
// 873.
_buttonx = _buttonx+_buttonw+_buttonw;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonon.getObject()),_buttonx,(int) (2*_buttonh),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonoff.getObject()),_buttonx,(int) (3*_buttonh),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
_buttonx = _buttonx+_buttonw+_buttonw;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp1.getObject()),_buttonx,(int) (2*_buttonh),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp3.getObject()),_buttonx,(int) (3*_buttonh),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
// Save spans the P1 and P2 columns plus the gap between them, 2 * 160 + 53 = 373 wide at 1280, and
// is 17% high instead of 14%.
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonsave.getObject()),_buttonx,(int) (4*_buttonh),(int) (_buttonw*2+_buttonw/(double)3),(int) (Common.PerYToCurrent((float) (17),mostCurrent.activityBA)));
// The P2/P4 column starts at (int)(873 + 160 + 53.3) = 1086 and ends at 1246.
_buttonx = (int) (_buttonx+_buttonw+_buttonw/(double)3);
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp2.getObject()),_buttonx,(int) (2*_buttonh),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._buttonp4.getObject()),_buttonx,(int) (3*_buttonh),_buttonw,(int) (Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
// The grid is loaded first because _drawrect reads _acthours; then the bar is painted and the
// program and day buttons are coloured for _actprogid.
_fillhoursarr();
_drawrect();
_drawprogrambuttons();
_drawdaysbuttons();
// Ticks arrive every 500 ms through processBA; the event name ties them to _updatetimer_tick.
_updatetimer.Initialize(processBA,"UpdateTimer",(long) (500));
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Stops the save-state checks while the activity is in the background; the timer keeps its 500 ms
 * interval.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
// Re-enables the same static timer that activity_pause disabled.
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Day 1 toggle: flips the character at index 0 + 7 * _actprogid, e.g. index 7 for P2, then
 * recolours the day buttons. Only the branch for the current _actprogid runs; with any other value
 * nothing changes except the redraw.
 */
public static String  _buttond1_click() throws Exception{
if (_actprogid==0) { 
// A one-character substring containing "1" means the flag is set; any other character, including
// an unexpected one, is treated as clear and becomes '1'.
if (mostCurrent._actdays.substring((int) (0),(int) (1)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
// Rebuilds the string around the index, so its length never changes; this needs _actdays to hold
// at least 28 characters, which activity_create ensures.
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (0))+"0"+mostCurrent._actdays.substring((int) (0+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (0))+"1"+mostCurrent._actdays.substring((int) (0+1));
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (7),(int) (8)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (7))+"0"+mostCurrent._actdays.substring((int) (7+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (7))+"1"+mostCurrent._actdays.substring((int) (7+1));
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (14),(int) (15)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (14))+"0"+mostCurrent._actdays.substring((int) (14+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (14))+"1"+mostCurrent._actdays.substring((int) (14+1));
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (21),(int) (22)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (21))+"0"+mostCurrent._actdays.substring((int) (21+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (21))+"1"+mostCurrent._actdays.substring((int) (21+1));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Same toggle as day 1, at index 1 + 7 * _actprogid (1, 8, 15 or 22).
 */
public static String  _buttond2_click() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (1),(int) (2)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (1))+"0"+mostCurrent._actdays.substring((int) (1+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (1))+"1"+mostCurrent._actdays.substring((int) (1+1));
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (8),(int) (9)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (8))+"0"+mostCurrent._actdays.substring((int) (8+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (8))+"1"+mostCurrent._actdays.substring((int) (8+1));
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (15),(int) (16)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (15))+"0"+mostCurrent._actdays.substring((int) (15+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (15))+"1"+mostCurrent._actdays.substring((int) (15+1));
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (22),(int) (23)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (22))+"0"+mostCurrent._actdays.substring((int) (22+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (22))+"1"+mostCurrent._actdays.substring((int) (22+1));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Same toggle at index 2 + 7 * _actprogid (2, 9, 16 or 23).
 */
public static String  _buttond3_click() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (2),(int) (3)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (2))+"0"+mostCurrent._actdays.substring((int) (2+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (2))+"1"+mostCurrent._actdays.substring((int) (2+1));
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (9),(int) (10)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (9))+"0"+mostCurrent._actdays.substring((int) (9+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (9))+"1"+mostCurrent._actdays.substring((int) (9+1));
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (16),(int) (17)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (16))+"0"+mostCurrent._actdays.substring((int) (16+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (16))+"1"+mostCurrent._actdays.substring((int) (16+1));
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (23),(int) (24)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (23))+"0"+mostCurrent._actdays.substring((int) (23+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (23))+"1"+mostCurrent._actdays.substring((int) (23+1));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Same toggle at index 3 + 7 * _actprogid (3, 10, 17 or 24).
 */
public static String  _buttond4_click() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (3),(int) (4)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (3))+"0"+mostCurrent._actdays.substring((int) (3+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (3))+"1"+mostCurrent._actdays.substring((int) (3+1));
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (10),(int) (11)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (10))+"0"+mostCurrent._actdays.substring((int) (10+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (10))+"1"+mostCurrent._actdays.substring((int) (10+1));
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (17),(int) (18)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (17))+"0"+mostCurrent._actdays.substring((int) (17+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (17))+"1"+mostCurrent._actdays.substring((int) (17+1));
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (24),(int) (25)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (24))+"0"+mostCurrent._actdays.substring((int) (24+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (24))+"1"+mostCurrent._actdays.substring((int) (24+1));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Same toggle at index 4 + 7 * _actprogid (4, 11, 18 or 25).
 */
public static String  _buttond5_click() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (4),(int) (5)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (4))+"0"+mostCurrent._actdays.substring((int) (4+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (4))+"1"+mostCurrent._actdays.substring((int) (4+1));
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (11),(int) (12)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (11))+"0"+mostCurrent._actdays.substring((int) (11+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (11))+"1"+mostCurrent._actdays.substring((int) (11+1));
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (18),(int) (19)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (18))+"0"+mostCurrent._actdays.substring((int) (18+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (18))+"1"+mostCurrent._actdays.substring((int) (18+1));
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (25),(int) (26)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (25))+"0"+mostCurrent._actdays.substring((int) (25+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (25))+"1"+mostCurrent._actdays.substring((int) (25+1));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Same toggle at index 5 + 7 * _actprogid (5, 12, 19 or 26).
 */
public static String  _buttond6_click() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (5),(int) (6)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (5))+"0"+mostCurrent._actdays.substring((int) (5+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (5))+"1"+mostCurrent._actdays.substring((int) (5+1));
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (12),(int) (13)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (12))+"0"+mostCurrent._actdays.substring((int) (12+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (12))+"1"+mostCurrent._actdays.substring((int) (12+1));
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (19),(int) (20)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (19))+"0"+mostCurrent._actdays.substring((int) (19+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (19))+"1"+mostCurrent._actdays.substring((int) (19+1));
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (26),(int) (27)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (26))+"0"+mostCurrent._actdays.substring((int) (26+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (26))+"1"+mostCurrent._actdays.substring((int) (26+1));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Same toggle at index 6 + 7 * _actprogid (6, 13, 20 or 27); the last day of P4 is the 28th and
 * last flag.
 */
public static String  _buttond7_click() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (6),(int) (7)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (6))+"0"+mostCurrent._actdays.substring((int) (6+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (6))+"1"+mostCurrent._actdays.substring((int) (6+1));
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (13),(int) (14)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (13))+"0"+mostCurrent._actdays.substring((int) (13+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (13))+"1"+mostCurrent._actdays.substring((int) (13+1));
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (20),(int) (21)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (20))+"0"+mostCurrent._actdays.substring((int) (20+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (20))+"1"+mostCurrent._actdays.substring((int) (20+1));
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (27),(int) (28)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (27))+"0"+mostCurrent._actdays.substring((int) (27+1));
 }else {
mostCurrent._actdays = mostCurrent._actdays.substring((int) (0),(int) (27))+"1"+mostCurrent._actdays.substring((int) (27+1));
 };
 };
_drawdaysbuttons();
return "";
}
/**
 * Moves the cursor one slot left, stopping at 0, and redraws the bar so the taller cursor bar
 * follows.
 */
public static String  _buttonl1_click() throws Exception{
if (_actcursorpos>0) { 
_actcursorpos = (int) (_actcursorpos-1);
 };
_drawrect();
return "";
}
/**
 * Moves ten slots left only when at least ten remain; from slot 7 the cursor stays at 7 rather
 * than going to 0.
 */
public static String  _buttonl10_click() throws Exception{
if (_actcursorpos>=10) { 
_actcursorpos = (int) (_actcursorpos-10);
 };
_drawrect();
return "";
}
/**
 * Clears the cursor slot in the selected program, then steps right so repeated presses fill a run
 * of slots; at slot 47 the cursor stays put and further presses rewrite that slot.
 */
public static String  _buttonoff_click() throws Exception{
_acthours[_actprogid][_actcursorpos] = (int) (0);
if (_actcursorpos<47) { 
_actcursorpos = (int) (_actcursorpos+1);
 };
_drawrect();
return "";
}
/**
 * Same as OFF but sets the slot to 1, which _drawrect shows in orange.
 */
public static String  _buttonon_click() throws Exception{
_acthours[_actprogid][_actcursorpos] = (int) (1);
if (_actcursorpos<47) { 
_actcursorpos = (int) (_actcursorpos+1);
 };
_drawrect();
return "";
}
/**
 * Selecting a program keeps the cursor slot and redraws the program buttons, the day flags and the
 * bar for the new row.
 */
public static String  _buttonp1_click() throws Exception{
_actprogid = (int) (0);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
/**
 * Same as P1 for row 1.
 */
public static String  _buttonp2_click() throws Exception{
_actprogid = (int) (1);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
/**
 * Same as P1 for row 2.
 */
public static String  _buttonp3_click() throws Exception{
_actprogid = (int) (2);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
/**
 * Same as P1 for row 3.
 */
public static String  _buttonp4_click() throws Exception{
_actprogid = (int) (3);
_drawprogrambuttons();
_drawdaysbuttons();
_drawrect();
return "";
}
/**
 * One slot right, stopping at 47.
 */
public static String  _buttonr1_click() throws Exception{
if (_actcursorpos<47) { 
_actcursorpos = (int) (_actcursorpos+1);
 };
_drawrect();
return "";
}
/**
 * Ten slots right only while the result stays at or below 47: from 37 it goes to 47, but from 40
 * the cursor stays at 40.
 */
public static String  _buttonr10_click() throws Exception{
if (_actcursorpos<=37) { 
_actcursorpos = (int) (_actcursorpos+10);
 };
_drawrect();
return "";
}
/**
 * Stages both strings for serverservice, then raises its send flag last, so both are in place
 * whenever the flag is seen set.
 */
public static String  _buttonsave_click() throws Exception{
mostCurrent._serverservice._datatosend_ch1r_programsd = mostCurrent._actdays;
// Writes the 48-character hex encoding of the grid to serverservice's hours field.
_hoursarrtostr();
mostCurrent._serverservice._senddata_ch1r_programs = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Finishing leads to onPause, which reports UserClosed as true to activity_pause.
 */
public static String  _buttonwyjdz_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Colours D1 to D7 red for '1' and gray otherwise, reading the seven flags of the selected
 * program: P1 uses indexes 0–6, P2 7–13, P3 14–20 and P4 21–27.
 */
public static String  _drawdaysbuttons() throws Exception{
if (_actprogid==0) { 
if (mostCurrent._actdays.substring((int) (0),(int) (1)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (1),(int) (2)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (2),(int) (3)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (3),(int) (4)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (4),(int) (5)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (5),(int) (6)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (6),(int) (7)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
 };
if (_actprogid==1) { 
if (mostCurrent._actdays.substring((int) (7),(int) (8)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (8),(int) (9)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (9),(int) (10)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (10),(int) (11)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (11),(int) (12)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (12),(int) (13)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (13),(int) (14)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
 };
if (_actprogid==2) { 
if (mostCurrent._actdays.substring((int) (14),(int) (15)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (15),(int) (16)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (16),(int) (17)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (17),(int) (18)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (18),(int) (19)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (19),(int) (20)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (20),(int) (21)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
 };
if (_actprogid==3) { 
if (mostCurrent._actdays.substring((int) (21),(int) (22)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (22),(int) (23)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (23),(int) (24)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (24),(int) (25)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (25),(int) (26)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (26),(int) (27)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (mostCurrent._actdays.substring((int) (27),(int) (28)).contains("1")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._buttond7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
 };
return "";
}
/**
 * Exactly one program button is red when _actprogid is 0 to 3; with any other value all four are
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
 * Redraws the whole time bar for the selected program: a baseline with 49 hour ticks and labels,
 * then 48 half-hour bars, orange for on and cyan for off, with the cursor slot drawn taller and
 * given a marker below.
 */
public static String  _drawrect() throws Exception{
CanvasWrapper.RectWrapper _myrect = null;
CanvasWrapper.RectWrapper _myrect1 = null;
float _temprectwdth = 0f;
float _temprecty1 = 0f;
float _temprecty2 = 0f;
float _txtx = 0f;
int _temprecttxtstp = 0;
int _slot = 0;
float _currentpos = 0f;
int _currenthour = 0;
_myrect = new CanvasWrapper.RectWrapper();
_myrect1 = new CanvasWrapper.RectWrapper();
// Paints the whole canvas with Colors.Transparent before the new drawing.
mostCurrent._cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Slot width is (1280 - 20) / 48 = 26.25 for a 1280-wide layout, so slot n starts at x = 10 + n *
// 26.25 and slot 48 lands at 1270, the right end of the baseline.
_temprectwdth = (float) ((Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-20)/(double)48);
// Baseline height is 720 / 3.7 ≈ 194.6 for a 720-high layout; ticks and bars rise from it.
_temprecty1 = (float) ((Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height)/(double)3.7);
_temprecttxtstp = (int) (1);
mostCurrent._cvs.DrawLine((float) (10),_temprecty1,Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-10,_temprecty1,anywheresoftware.b4a.keywords.Common.Colors.White,(float) (Common.DipToCurrent((int) (2))));
// hour scale: 49 ticks, alternating lengths, a label every 3 hours
{
final int step6 = 1;
final int limit6 = (int) (48);
_slot = (int) (0) ;
for (;(step6 > 0 && _slot <= limit6) || (step6 < 0 && _slot >= limit6) ;_slot = ((int)(0 + _slot + step6))  ) {
_currentpos = (float) (10+(_slot*_temprectwdth));
// The counter starts at 1, so even slots (whole hours) get the longer tick, height / 23 ≈ 31 px at
// 720, and half hours get height / 30 = 24 px.
if (_temprecttxtstp%2==0) { 
_temprecty2 = (float) (_temprecty1-(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)30));
 }else {
_temprecty2 = (float) (_temprecty1-(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)23));
 };
// Labels start 10 px left of their tick; the first is pinned to x = 0 and the last moved 50 px
// left, keeping both inside the panel.
_txtx = (float) (_currentpos-10);
if (_slot==0) { 
_txtx = (float) (0);};
if (_slot==48) { 
_txtx = (float) (_currentpos-50);};
// Every sixth slot is labelled with slot / 2, so slots 0, 6, ..., 48 give hours 0, 3, ..., 24,
// drawn height / 17 above the baseline.
if (_slot%6==0) { 
mostCurrent._cvs.DrawText(mostCurrent.activityBA,BA.NumberToString(_slot/(double)2),_txtx,(float) (_temprecty1-(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)17)),Common.Typeface.DEFAULT_BOLD,(float) (18),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
mostCurrent._cvs.DrawLine(_currentpos,_temprecty1,_currentpos,_temprecty2,anywheresoftware.b4a.keywords.Common.Colors.White,(float) (Common.DipToCurrent((int) (2))));
_temprecttxtstp = (int) (_temprecttxtstp+1);
 }
};
// Bars start 3 px above the baseline.
_temprecty1 = (float) (_temprecty1-3);
// one bar per half hour; the cursor slot is taller and gets a marker below the scale
{
final int step26 = 1;
final int limit26 = (int) (47);
_slot = (int) (0) ;
for (;(step26 > 0 && _slot <= limit26) || (step26 < 0 && _slot >= limit26) ;_slot = ((int)(0 + _slot + step26))  ) {
_currentpos = (float) (10+(_slot*_temprectwdth));
// _actprogid must be 0..3 and _slot 0..47 to stay inside the 4×48 grid.
_currenthour = _acthours[_actprogid][_slot];
// The cursor bar is height / 20 tall (36 px at 720) instead of height / 32 (22.5 px), and a marker
// between baseline + 10 and baseline + height / 25 repeats the slot's colour below the scale.
if (_slot==_actcursorpos) { 
// Bars are inset 5 px on each side of their slot: slot 0 spans x = 15 to 31 at a slot width of
// 26.25.
_myrect.Initialize((int) (_currentpos+5),(int) (_temprecty1),(int) (_currentpos+_temprectwdth-5),(int) (_temprecty1-Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)20));
_myrect1.Initialize((int) (_currentpos+5),(int) (_temprecty1+Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)25),(int) (_currentpos+_temprectwdth-4),(int) (_temprecty1+10));
if (_currenthour==1) { 
mostCurrent._cvs.DrawRect((android.graphics.Rect)(_myrect1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (156),(int) (0)),anywheresoftware.b4a.keywords.Common.True,(float) (Common.DipToCurrent((int) (1))));
 }else {
mostCurrent._cvs.DrawRect((android.graphics.Rect)(_myrect1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Cyan,anywheresoftware.b4a.keywords.Common.True,(float) (Common.DipToCurrent((int) (1))));
 };
 }else {
_myrect.Initialize((int) (_currentpos+5),(int) (_temprecty1),(int) (_currentpos+_temprectwdth-5),(int) (_temprecty1-Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)32));
 };
// Orange RGB(255,156,0) and cyan match the colours of the ON and OFF buttons.
if (_currenthour==1) { 
mostCurrent._cvs.DrawRect((android.graphics.Rect)(_myrect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (156),(int) (0)),anywheresoftware.b4a.keywords.Common.True,(float) (Common.DipToCurrent((int) (1))));
 }else {
mostCurrent._cvs.DrawRect((android.graphics.Rect)(_myrect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Cyan,anywheresoftware.b4a.keywords.Common.True,(float) (Common.DipToCurrent((int) (1))));
 };
// Invalidates panel1 so the redrawn canvas is shown.
mostCurrent._panel1.Invalidate();
 }
};
return "";
}
/**
 * Decodes the device hours string into _acthours for all four programs at once; only the first 48
 * characters are read.
 */
public static String  _fillhoursarr() throws Exception{
String _tempstr = "";
byte _tempbyte = 0;
int _tempbyte2 = 0;
int _slot = 0;
// The hours string is used only when it has all 48 characters; otherwise every half-hour slot of
// every program starts off. Each character is one hex digit for one slot. For example, "a" (10 =
// 1010 binary) turns the slot on for P2 and P4 and leaves P1 and P3 off.
if (serverservice._devdata_tim_ch1r_hours.length()>47) { 
_tempstr = serverservice._devdata_tim_ch1r_hours;
 }else {
_tempstr = "000000000000000000000000000000000000000000000000";
 };
// each hex digit holds one bit per program (bit 0 = P1 ... bit 3 = P4)
{
final int step3 = 1;
final int limit3 = (int) (47);
_slot = (int) (0) ;
for (;(step3 > 0 && _slot <= limit3) || (step3 < 0 && _slot >= limit3) ;_slot = ((int)(0 + _slot + step3))  ) {
// Parses one character in base 16, so valid input gives 0 to 15; each of its four bits then sets
// one program row.
_tempbyte = (byte) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_tempstr.substring(_slot,_slot+1),(int) (16)));
_tempbyte2 = _tempbyte;
if (anywheresoftware.b4a.keywords.Common.Bit.And(_tempbyte2,1)==1) { 
_acthours[(int) (0)][_slot] = (int) (1);
 }else {
_acthours[(int) (0)][_slot] = (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.Bit.And(_tempbyte2,2)==2) { 
_acthours[(int) (1)][_slot] = (int) (1);
 }else {
_acthours[(int) (1)][_slot] = (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.Bit.And(_tempbyte2,4)==4) { 
_acthours[(int) (2)][_slot] = (int) (1);
 }else {
_acthours[(int) (2)][_slot] = (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.Bit.And(_tempbyte2,8)==8) { 
_acthours[(int) (3)][_slot] = (int) (1);
 }else {
_acthours[(int) (3)][_slot] = (int) (0);
 };
 }
};
return "";
}
/**
 * Inverse of _fillhoursarr: for each slot it adds 1, 2, 4 and 8 for P1 to P4 when on, so P1 and P3
 * on gives 5 and the character '5'; the 48 characters go to serverservice's hours field.
 */
public static String  _hoursarrtostr() throws Exception{
char[] _outchar = null;
int _slot = 0;
byte _currenthour = 0;
_outchar = new char[(int) (48)];
{
final int step3 = 1;
final int limit3 = (int) (47);
_slot = (int) (0) ;
for (;(step3 > 0 && _slot <= limit3) || (step3 < 0 && _slot >= limit3) ;_slot = ((int)(0 + _slot + step3))  ) {
// Only a cell equal to 1 sets its bit; any other value counts as off.
_currenthour = (byte) (0);
if (_acthours[(int) (0)][_slot]==1) { 
_currenthour = (byte) (1);};
if (_acthours[(int) (1)][_slot]==1) { 
_currenthour = (byte) (_currenthour+2);};
if (_acthours[(int) (2)][_slot]==1) { 
_currenthour = (byte) (_currenthour+4);};
if (_acthours[(int) (3)][_slot]==1) { 
_currenthour = (byte) (_currenthour+8);};
_outchar[_slot] = _shortinttohex(_currenthour);
 }
};
// The result always has 48 characters, one written per slot.
mostCurrent._serverservice._datatosend_ch1r_programsh = anywheresoftware.b4a.keywords.Common.CharsToString(_outchar,(int) (0),_outchar.length);
return "";
}
/**
 * Maps 0 to 15 onto '0'–'9' and 'a'–'f'; any other value leaves the null character. _hoursarrtostr
 * passes only sums from 0 to 15.
 */
public static char  _shortinttohex(byte _abyte) throws Exception{
char _outchar = '\0';
if (_abyte==0) { 
_outchar = BA.ObjectToChar("0");};
if (_abyte==1) { 
_outchar = BA.ObjectToChar("1");};
if (_abyte==2) { 
_outchar = BA.ObjectToChar("2");};
if (_abyte==3) { 
_outchar = BA.ObjectToChar("3");};
if (_abyte==4) { 
_outchar = BA.ObjectToChar("4");};
if (_abyte==5) { 
_outchar = BA.ObjectToChar("5");};
if (_abyte==6) { 
_outchar = BA.ObjectToChar("6");};
if (_abyte==7) { 
_outchar = BA.ObjectToChar("7");};
if (_abyte==8) { 
_outchar = BA.ObjectToChar("8");};
if (_abyte==9) { 
_outchar = BA.ObjectToChar("9");};
if (_abyte==10) { 
_outchar = BA.ObjectToChar("a");};
if (_abyte==11) { 
_outchar = BA.ObjectToChar("b");};
if (_abyte==12) { 
_outchar = BA.ObjectToChar("c");};
if (_abyte==13) { 
_outchar = BA.ObjectToChar("d");};
if (_abyte==14) { 
_outchar = BA.ObjectToChar("e");};
if (_abyte==15) { 
_outchar = BA.ObjectToChar("f");};
return _outchar;
}
/**
 * Runs every 500 ms while enabled; each tick rewrites serverservice's hours field from the grid,
 * not only on save, then compares that field and _actdays with the device strings.
 */
public static String  _updatetimer_tick() throws Exception{
_hoursarrtostr();
// save button text turns red while the edited program differs from the device data
if (mostCurrent._actdays.contains(mostCurrent._serverservice._devdata_tim_ch1r_days)==anywheresoftware.b4a.keywords.Common.True && mostCurrent._serverservice._datatosend_ch1r_programsh.contains(mostCurrent._serverservice._devdata_tim_ch1r_hours)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttonsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._buttonsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
    /**
     * Collects menu items before the options menu is built; onCreateOptionsMenu turns each one
     * into a real menu item.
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists; the
            // call is made by reflection, and any error is only printed.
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
        for (final B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // Set through reflection because the method exists only from API 11.
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item's click raises its event name lowercased with "_click" appended, e.g. an
            // event name "Save" raises "save_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
        return true;
    }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick and consumes the selection.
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
       // Raised only when the sub exists, passing the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds one menu item's lowercased event name, raises it from the UI thread on click and
	 * always consumes the click.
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
		return ch1r_timers.class;
	}
    /**
     * Cached results of the sub lookups, filled on the first key press so later presses skip the
     * lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The onkeydown hook can consume the key before any sub is looked up.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// Without an activity_keypress sub, keys go straight to the default Android handling.
		if (onKeySubExist) {
            // On API 18 and later the back key is handled after a post to the main handler and
            // reported as consumed right away; other keys are handled inline.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress; a null or true result consumes the key. A false result on the
		 * back key finishes the activity, while other keys with false fall back to default
		 * handling.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true result means handled.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause before creation completes raises no
        // event.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ch1r_timers) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing as UserClosed; the check is needed because
        // mostCurrent may already be cleared.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until the next onResume, static handlers see no current instance.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped on destroy so no later onCreate tries to finish this instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The resumed instance becomes current at once, before activity_resume runs.
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        } 
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume; raises activity_resume only if the instance it was made for is still
     * current when it runs, so a replaced instance gets no resume.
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
            BA.LogInfo("** Activity (ch1r_timers) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Forwards the result to processBA first, then runs the hook with the request and result
		// codes only.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event synchronously through processBA.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event per permission, with a flag for whether it was
 * granted; permissions and grantResults are read at the same index.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // One event is raised per requested permission.
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * Polls every 5 ms until the layout has a width, then completes creation once for the current
 * instance.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		
        // A zero width means the layout is not measured yet, and the sizes in activity_create
        // depend on it.
        if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pins the layout params to the measured size.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Completes creation: the per-instance BA and activity wrapper, the process globals, the globals
 * event, then activity_create and activity_resume, and only for the current instance.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	
    activityBA = new BA(this, layout, processBA, "test.client.socket", "test.client.socket.ch1r_timers");
	
    // Publishes the new activity BA weakly to the shared process BA, replacing the null set in
    // onCreate.
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Restarts the shared view id counter before this instance's views are built.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode, SHELL is raised once per process and CREATE receives the BAs, wrapper and
    // density; then the wrapper is reinitialized.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "test.client.socket.ch1r_timers", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Process globals and then the globals event must run before activity_create, which
    // initializes the timer and wrappers they create.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (ch1r_timers) Create, isFirst = " + isFirst + " **");
    // isFirst is passed before it is cleared, so only the first creation in the process sees true.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Another instance may have become current during activity_create; in that case this one
		// skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ch1r_timers) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu by reflection on API 11 and later, so items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
}
}
