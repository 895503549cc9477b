/*
 * Each Host first resets the modules' static state and writes settings that point the app at the
 * given port. It then keeps a stack of activity controllers and a single service controller. Every
 * action ends in run, which advances the clock in small steps and, between them, fires due alarms
 * and applies the starts, stops and finishes the app asked for. screen renders the visible view
 * tree and reports each toast and notification only once.
 */
package test.client.socket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.AbsObjectWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;

/**
 * Android's part, for the start and the tests (Robolectric only records starts and alarms): it
 * creates the activity or service that an Intent names, pauses the shown activity when another
 * opens and resumes it when that one finishes (a finished last one is destroyed, and no screen is
 * shown), delivers each start command to the one service, destroys a stopped service, fires the
 * alarms that fall due as the clock advances, and idles the main looper so that timers and socket
 * events run. A Host is a new process of the app.
 */
public class Host {
	/**
	 * The modules whose static fields the constructor resets; a module not listed keeps its static
	 * values across tests.
	 */
	static final String[] MODULES = {"main", "setid", "boilerset", "serverservice", "co1_menu", "dhw_menu",
			"ch2_setup", "prog_czasowy", "ch1r_timers", "dhwc_timer", "ch2_timer"};
	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	ServiceController<serverservice> service;
	/**
	 * startId grows with each start command, and toastsShown counts the toasts that screen has
	 * already reported.
	 */
	private int startId, toastsShown;
	/**
	 * Keyed by identity, so a re-posted notification counts as new even if it is equal to an
	 * earlier one.
	 */
	private final Map<Notification, Boolean> notificationsShown = new IdentityHashMap<>();

	/** A new process whose settings point the app at the relay server on 127.0.0.1:port. */
	public Host(int relayPort) throws Exception {
		for (String module : MODULES)
			for (Field f : Class.forName("test.client.socket." + module).getDeclaredFields()) {
				// Only static, non-final fields are touched. The named ones get null, isFirst
				// becomes true, and processGlobalsRun and afterFirstLayout become false, while
				// other fields keep their values.
				if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
					continue;
				f.setAccessible(true);
				if (f.getName().matches("processBA|mostCurrent|previousOne"))
					f.set(null, null);
				if (f.getName().matches("isFirst|processGlobalsRun|afterFirstLayout"))
					f.set(null, f.getName().equals("isFirst"));
			}
		// Clears the cache, writes the server settings to the file, then clears the cache again so
		// the app reads them from disk as a fresh process would.
		statemanager._process_globals();
		BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "test.client.socket", "host");
		statemanager._setsetting(ba, "MainDevServerIP", "127.0.0.1");
		statemanager._setsetting(ba, "MainDevServerPort", String.valueOf(relayPort));
		statemanager._savesettings(ba);
		statemanager._process_globals();
		// Toasts from earlier tests are counted as already seen.
		toastsShown = shadowApp().getShownToasts().size();
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static ShadowApplication shadowApp() {
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	/** Opens main as the launcher does: a new main when no screen is shown. */
	public Host open() {
		// When a screen is already shown, this only lets 200 ms pass.
		if (stack.isEmpty())
			stack.add(Robolectric.buildActivity(main.class).setup());
		return run(200);
	}

	/** The shown activity, or null when none is. */
	public Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** The view that the current screen's code calls `name`: its `_name` field, or its layout id. */
	public View find(String name) {
		Activity a = current();
		if (a == null)
			throw new IllegalArgumentException("no screen is shown");
		try {
			// A public `_name` field holding a wrapped View wins; any other field, or no such
			// field, falls through to the lookup by layout id.
			Object w = a.getClass().getField("_" + name).get(a);
			if (w instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) w).getObject() instanceof View)
				return (View) ((AbsObjectWrapper<?>) w).getObject();
		} catch (ReflectiveOperationException e) {
			// not a field: look it up by id
		}
		int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
		View v = id == 0 ? null : a.findViewById(id);
		if (v == null)
			throw new IllegalArgumentException("no view " + name + " on " + a.getClass().getSimpleName());
		return v;
	}

	public Host tap(String view) {
		find(view).performClick();
		return run(300);
	}

	public Host hold(String view) {
		find(view).performLongClick();
		return run(300);
	}

	public Host type(String view, String text) {
		((TextView) find(view)).setText(text);
		return run(100);
	}

	public Host back() {
		Activity a = current();
		if (a != null) {
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		return run(300);
	}

	/** Lets `ms` of the app's clock pass, in steps that give the sockets real time too. */
	public Host run(long ms) {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
		long end = ShadowSystem.currentTimeMillis() + ms;
		while (true) {
			// Idling first lets work queued by the last action run, and its intents are handled
			// before the clock moves.
			shadowOf(Looper.getMainLooper()).idle();
			handleIntents();
			long now = ShadowSystem.currentTimeMillis();
			ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
			// A due alarm fires and the loop restarts without moving the clock, so several alarms
			// due at once all fire.
			if (alarm != null && alarm.triggerAtTime <= now) {
				alarms.fireAlarm(alarm);
				continue;
			}
			if (now >= end)
				return this;
			// Steps are at most 50 ms and never jump past the next alarm: run(120) with no alarm
			// steps 50, 50 and 20, and an alarm 30 ms ahead cuts the step to 30.
			long step = Math.min(end - now, 50);
			if (alarm != null)
				step = Math.min(step, alarm.triggerAtTime - now);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
			try {
				// The real sleep lets the socket threads deliver data between clock steps.
				Thread.sleep(3);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private void handleIntents() {
		ShadowApplication app = shadowApp();
		Intent i;
		// Stops are handled first, so a stop followed by a start in the same pass builds a new
		// service.
		while ((i = app.getNextStoppedService()) != null)
			if (service != null) {
				service.destroy();
				service = null;
			}
		while ((i = app.getNextStartedService()) != null) {
			// There is only one service: it is created on the first start, and each later start
			// only gets a new start command.
			if (service == null)
				service = Robolectric.buildService(serverservice.class, i).create();
			service.withIntent(i).startCommand(0, ++startId);
		}
		while ((i = app.getNextStartedActivity()) != null) {
			// As on Android, the screen below is paused before the new one is set up and stopped
			// after it.
			ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
			if (below != null)
				below.pause();
			try {
				@SuppressWarnings("unchecked")
				Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
				stack.add(Robolectric.buildActivity(cls, i).setup());
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			if (below != null)
				below.stop();
		}
		ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		// A finishing top is removed and the one below is restarted and resumed; only then is the
		// old one stopped and destroyed. With none below, no screen is shown.
		if (top != null && top.get().isFinishing()) {
			top.pause();
			stack.remove(top);
			if (!stack.isEmpty())
				stack.get(stack.size() - 1).restart().resume();
			top.stop().destroy();
		}
	}

	/** What a person sees: the title, the named and captioned views, new toasts and notifications. */
	public String screen() {
		Activity a = current();
		StringBuilder sb = new StringBuilder(a == null ? "== no screen is shown\n" : "== " + a.getClass().getSimpleName() + ": " + a.getTitle() + "\n");
		Map<View, String> names = new IdentityHashMap<>();
		if (a != null) {
			for (Field f : a.getClass().getFields())
				try {
					Object w = f.get(a);
					if (f.getName().startsWith("_") && w instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) w).getObject() instanceof View)
						names.put((View) ((AbsObjectWrapper<?>) w).getObject(), f.getName().substring(1));
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			describe(a.findViewById(android.R.id.content), names, sb);
		}
		List<Toast> toasts = shadowApp().getShownToasts();
		for (; toastsShown < toasts.size(); toastsShown++)
			sb.append("toast: ").append(String.valueOf((Object) ReflectionHelpers.getField(shadowOf(toasts.get(toastsShown)), "text")).replace("\n", " / ")).append('\n');
		for (Notification n : shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
			if (notificationsShown.put(n, true) == null)
				sb.append("notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" / ")
						.append(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).trim().replace("\n", " / ")).append('\n');
		return sb.toString();
	}

	private static void describe(View v, Map<View, String> names, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		String name = names.get(v);
		// Without a field name, the view's resource id name is used, except for the content root.
		if (name == null && v.getId() != View.NO_ID && v.getId() != android.R.id.content)
			name = v.getResources().getResourceEntryName(v.getId());
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			// Alpha is masked off. White text prints no colour, and other colours print as six hex
			// digits, so 0xFF00FF00 prints [#00ff00].
			int color = ((TextView) v).getCurrentTextColor() & 0xFFFFFF;
			sb.append("  ").append(name == null ? "" : name + ": ").append(((TextView) v).getText().toString().replace("\n", " / "))
					.append(color == 0xFFFFFF ? "" : String.format(" [#%06x]", color))
					.append(v.getBackground() instanceof ColorDrawable ? String.format(" [on #%06x]", ((ColorDrawable) v.getBackground()).getColor() & 0xFFFFFF) : "").append('\n');
		} else if (name != null && v instanceof ImageView)
			sb.append("  ").append(name).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				describe(((ViewGroup) v).getChildAt(i), names, sb);
	}
}
