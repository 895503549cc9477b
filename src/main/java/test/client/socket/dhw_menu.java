/*
 * Runs one screen through its lifecycle. onCreate sets a BALayout as content, and WaitForLayout
 * polls until it is measured. afterFirstLayout then raises globals, activity_create and
 * activity_resume through processBA. The static mostCurrent names the live instance; onPause
 * clears it and keeps the instance weakly in previousOne. Two buttons start other screens: the
 * program button opens prog_czasowy and the circulation button opens dhwc_timer.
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
 * Menu of the hot water (CWU): opens its timer program and the circulation timer program.
 */
public class dhw_menu extends Activity implements B4AActivity{
	/**
	 * Instance being created or resumed, and null after onPause; runnables check it before acting.
	 */
	public static dhw_menu mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Static, so activity_create receives true only on the first creation in this process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Paused instance kept weakly so the next onCreate can finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonprogram = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncyrkulacja = null;
public prog_czasowy _prog_czasowy = null;
public dhwc_timer _dhwc_timer = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // processBA lives as long as the process; a later instance finishes the one remembered in
        // onPause.
        if (processBA == null) {
            // On the first creation only: builds the process-wide BA, calls loadHtSubs on this
            // class and stores the display density.
            processBA = new BA(this.getApplicationContext(), null, null, "test.client.socket", "test.client.socket.dhw_menu");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			// The reference may already be cleared; an old instance is finished unless it is this
			// one.
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
		mostCurrent = this;
        // No activity BA is shared until afterFirstLayout creates one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout runs creation again for the new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted 5 ms later, and only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a width, then creates the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Ends the polling after creation, or when no instance is current, as after onPause.
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A zero width means the layout is not measured yet; the runnable reposts itself.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the params to the measured size, e.g. 720 by 1280 pixels.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "test.client.socket", "test.client.socket.dhw_menu");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Main's process globals run first, then globals, then activity_create.
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (dhw_menu) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A handler may have paused or finished the screen; the resume is then skipped.
		if (this != mostCurrent)
			return;
        // The first resume is raised here, since onResume posts none while activityBA is null.
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Paused before afterFirstLayout ran, so nothing was created to pause.
        if (_activity == null)
            return;
        BA.LogInfo("** Activity (dhw_menu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a screen that is not finishing is remembered for a later onCreate to finish.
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
        // Posted so that it runs after onResume returns; skipped before the first layout.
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
			// Does nothing if the screen was paused again or replaced before this ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	public static void initializeProcessGlobals() {
		try {
			// Reflection on the class named package plus .main; failures are rethrown unchecked.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
    public static Class<?> getObject() {
		return dhw_menu.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Runs on every create, not only when _firsttime is true.
mostCurrent._activity.LoadLayout("DhwMenu",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("CWU"));
return "";
}
public static String  _buttonprogram_click() throws Exception{
// getObject is static, so calling it through the null field _prog_czasowy does not throw.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._prog_czasowy.getObject()));
return "";
}
public static String  _buttoncyrkulacja_click() throws Exception{
// The same holds for the static getObject called through _dhwc_timer.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._dhwc_timer.getObject()));
return "";
}
public static String  _globals() throws Exception{
// globals is raised before activity_create, so both wrappers exist before DhwMenu loads.
mostCurrent._buttonprogram = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttoncyrkulacja = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
