/*
 * Edits the connection settings held in serverservice fields. On create, the SetId layout is
 * loaded and every field is filled from serverservice. ZAPISZ checks the port and the active
 * configuration number, writes all twelve values back to serverservice, stores them as
 * statemanager settings and saves them. It then copies the chosen configuration's ID and PIN into
 * the working _maindevid and _maindevpin, retitles the paused main screen with that
 * configuration's description and finishes. The lifecycle code matches the other screens: a
 * BALayout root, a polling WaitForLayout, then globals, activity_create and activity_resume raised
 * through processBA.
 */
package test.client.socket;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Settings screen: ID, PIN and description of configurations 1-3, the active configuration and the server. ZAPISZ saves them through statemanager; they are used from the next connect.
 */
public class setid extends Activity implements B4AActivity{
	/**
	 * The instance being created or resumed; it is null after onPause, which stops pending
	 * runnables.
	 */
	public static setid mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Static, so activity_create gets true only on the first creation in this process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * The paused instance, kept weakly so a later onCreate can finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Fields come in three groups of ID, PIN and description, one group for each configuration 1 to 3.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _editid1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editpin1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editopis1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editid2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editpin2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editopis2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editid3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editpin3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editopis3 = null;
/**
 * Active configuration number as typed; ZAPISZ accepts it only when it truncates to 1, 2 or 3.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _editaktkonf = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editserverip = null;
/**
 * The port as typed; it must pass IsNumber before anything is saved.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _editserverport = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonzapisz = null;
public serverservice _serverservice = null;
public statemanager _statemanager = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // processBA lives as long as the process; a later instance finishes the one remembered in
        // onPause.
        if (processBA == null) {
            // Only on the first creation in the process: builds the process-wide BA, calls
            // loadHtSubs on this class and stores the display density.
            processBA = new BA(this.getApplicationContext(), null, null, "test.client.socket", "test.client.socket.setid");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			// The weak reference may already be cleared; the old instance is finished unless it is
			// this one.
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
		mostCurrent = this;
        // No activity BA is shared until afterFirstLayout creates one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout runs creation again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted here, 5 ms later, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a width, then creates the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Ends the polling once creation ran, or when no instance is current, as after
			// onPause.
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so the runnable reposts itself in
			// 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the params to the measured size, e.g. 1080 by 1920 pixels.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the wait; only the current one builds
        // a BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "test.client.socket", "test.client.socket.setid");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Order: main's process globals, then this module's globals, which create the wrappers,
        // then activity_create, which fills them.
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (setid) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A handler may have paused or finished the screen, which clears mostCurrent; the resume
		// is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Paused before afterFirstLayout ran, so there is no BA to pause.
        if (_activity == null)
            return;
        BA.LogInfo("** Activity (setid) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing instance, e.g. after ZAPISZ calls Finish, is not remembered for a later
        // onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        // activityBA is null before the first layout; afterFirstLayout raises that first resume
        // itself.
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
	}
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// Does nothing when the screen was paused again or replaced before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	public static void initializeProcessGlobals() {
		try {
			// Reflection on the class named package plus .main; any failure is rethrown as a
			// RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
    public static Class<?> getObject() {
		return setid.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
// This runs on every create, so the fields are refilled each time the screen opens.
mostCurrent._activity.LoadLayout("SetId",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("USTAWIENIA"));
// The fields show the values that main read from the settings, or that this screen saved last.
mostCurrent._editid1.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevid1));
mostCurrent._editpin1.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevpin1));
mostCurrent._editopis1.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevopis1));
mostCurrent._editid2.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevid2));
mostCurrent._editpin2.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevpin2));
mostCurrent._editopis2.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevopis2));
mostCurrent._editid3.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevid3));
mostCurrent._editpin3.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevpin3));
mostCurrent._editopis3.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevopis3));
mostCurrent._editaktkonf.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._mainaktkonf));
mostCurrent._editserverip.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevserverip));
mostCurrent._editserverport.setText(BA.ObjectToCharSequence(mostCurrent._serverservice._maindevserverport));
return "";
}
public static String  _buttonzapisz_click() throws Exception{
// Stays 0 when the field is not a number, so that case fails the range check below.
int _aktkonf = 0;
// A port that is not a number, or an active configuration outside 1-3, is not saved.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._editserverport.getText())==anywheresoftware.b4a.keywords.Common.False) { 
// Focus moves to the bad field and the method returns with nothing changed; because the port is
// checked first, it gets the focus when both fields are wrong.
mostCurrent._editserverport.RequestFocus();
return "";
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._editaktkonf.getText())) { 
// The cast truncates: "2.7" gives 2 and is accepted, "3.5" gives 3, and "0.9" gives 0 and is
// rejected.
_aktkonf = (int)(Double.parseDouble(mostCurrent._editaktkonf.getText()));};
if (_aktkonf<1 || _aktkonf>3) { 
mostCurrent._editaktkonf.RequestFocus();
return "";
 };
// Reached only with valid input; serverservice is updated before the settings, so both hold the
// same values.
mostCurrent._serverservice._maindevid1 = mostCurrent._editid1.getText();
mostCurrent._serverservice._maindevpin1 = mostCurrent._editpin1.getText();
mostCurrent._serverservice._maindevopis1 = mostCurrent._editopis1.getText();
mostCurrent._serverservice._maindevid2 = mostCurrent._editid2.getText();
mostCurrent._serverservice._maindevpin2 = mostCurrent._editpin2.getText();
mostCurrent._serverservice._maindevopis2 = mostCurrent._editopis2.getText();
mostCurrent._serverservice._maindevid3 = mostCurrent._editid3.getText();
mostCurrent._serverservice._maindevpin3 = mostCurrent._editpin3.getText();
mostCurrent._serverservice._maindevopis3 = mostCurrent._editopis3.getText();
mostCurrent._serverservice._mainaktkonf = _aktkonf;
mostCurrent._serverservice._maindevserverip = mostCurrent._editserverip.getText();
// The port is parsed again from text that already passed IsNumber; "8080.9" truncates to 8080.
mostCurrent._serverservice._maindevserverport = (int)(Double.parseDouble(mostCurrent._editserverport.getText()));
// The keys run from MainDevID1 to MainDevServerPort; the two numbers are stored as text through
// NumberToString.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"MainDevID1",mostCurrent._serverservice._maindevid1);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"MainDevPIN1",mostCurrent._serverservice._maindevpin1);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"MainDevOpis1",mostCurrent._serverservice._maindevopis1);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"MainDevID2",mostCurrent._serverservice._maindevid2);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"MainDevPIN2",mostCurrent._serverservice._maindevpin2);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"MainDevOpis2",mostCurrent._serverservice._maindevopis2);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"MainDevID3",mostCurrent._serverservice._maindevid3);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"MainDevPIN3",mostCurrent._serverservice._maindevpin3);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"MainDevOpis3",mostCurrent._serverservice._maindevopis3);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"AktualKonf",BA.NumberToString(_aktkonf));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"MainDevServerIP",mostCurrent._serverservice._maindevserverip);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"MainDevServerPort",BA.NumberToString(mostCurrent._serverservice._maindevserverport));
// Called once, after all twelve _setsetting calls.
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
// The active configuration's ID and PIN, and main's title, as main sets them at create.
String _opis = mostCurrent._serverservice._maindevopis1;
// Configuration 1 is the default, and 2 or 3 override it; e.g. _aktkonf 3 picks _maindevid3,
// _maindevpin3 and _maindevopis3.
mostCurrent._serverservice._maindevid = mostCurrent._serverservice._maindevid1;
mostCurrent._serverservice._maindevpin = mostCurrent._serverservice._maindevpin1;
if (_aktkonf==2) { 
_opis = mostCurrent._serverservice._maindevopis2;
mostCurrent._serverservice._maindevid = mostCurrent._serverservice._maindevid2;
mostCurrent._serverservice._maindevpin = mostCurrent._serverservice._maindevpin2;
 };
if (_aktkonf==3) { 
_opis = mostCurrent._serverservice._maindevopis3;
mostCurrent._serverservice._maindevid = mostCurrent._serverservice._maindevid3;
mostCurrent._serverservice._maindevpin = mostCurrent._serverservice._maindevpin3;
 };
// main is paused behind this screen; onPause remembered it in previousOne.
if (main.previousOne != null && main.previousOne.get() != null) { 
// The reference may be null or already cleared; in either case no title is set.
main.previousOne.get().setTitle(BA.ObjectToCharSequence(_opis));};
// The screen closes only after a full save; on rejected input it stays open with focus on the bad
// field.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// globals is raised before activity_create, so these wrappers exist before SetId loads and the
// fields are filled.
mostCurrent._editid1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editpin1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editopis1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editid2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editpin2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editopis2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editid3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editpin3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editopis3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editaktkonf = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editserverip = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editserverport = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._buttonzapisz = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
