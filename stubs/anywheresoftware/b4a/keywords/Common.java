// Stand-in for the Basic4Android runtime's keywords (stubs/, see README): the members that
// test.client.socket calls, on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.io.UnsupportedEncodingException;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	/**
	 * Fixed at 1 in this stub, unlike B4A, where Density is the screen's scale read from the
	 * device.
	 */
	public static float Density = 1f;
	public static final Bit Bit = new Bit();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();

	public static class Colors {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Gray = 0xFF888888,
				Cyan = 0xFF00FFFF, Yellow = 0xFFFFFF00, Transparent = 0;

		public static int RGB(int r, int g, int b) {
			return ARGB(255, r, g, b);
		}

		public static int ARGB(int a, int r, int g, int b) {
			return (a << 24) | (r << 16) | (g << 8) | b;
		}
	}

	/** The screen's size in pixels. */
	public static class LayoutValues {
		public int Width, Height;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		return lv;
	}

	public static int DipToCurrent(int length) {
		return (int) (BALayout.getDeviceScale() * length);
	}

	/** A percentage of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Round2(double number, int decimals) {
		double shift = Math.pow(10, decimals);
		return Math.round(number * shift) / shift;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		nf.setMinimumFractionDigits(minimumFractions);
		nf.setGroupingUsed(groupingUsed);
		return nf.format(number);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static String CharsToString(char[] chars, int start, int length) {
		return new String(chars, start, length);
	}

	public static void Log(String message) {
		Log.i("B4A", String.valueOf(message));
	}

	/** The last exception that the module caught. */
	public static class ExceptionWrapper {
		private final Exception exception;

		ExceptionWrapper(Exception exception) {
			this.exception = exception;
		}

		public String getMessage() {
			return exception == null ? "" : String.valueOf(exception.getMessage());
		}
	}

	public static ExceptionWrapper LastException(BA ba) {
		return new ExceptionWrapper(ba.getLastException());
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** A module named by its class or by its name; "" is the calling module. */
	private static Class<?> module(BA ba, Object component) throws ClassNotFoundException {
		if (component instanceof Class)
			return (Class<?>) component;
		String name = (String) component;
		return Class.forName(name.length() == 0 ? ba.className : ba.packageName + "." + name.toLowerCase(BA.cul));
	}

	private static Intent intent(BA ba, Object component) throws ClassNotFoundException {
		return new Intent(BA.applicationContext, module(ba, component));
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent i = intent(ba, activity);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BA.applicationContext.startActivity(i);
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		BA.applicationContext.startService(intent(ba, service));
	}

	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		BA.applicationContext.stopService(intent(ba, service));
	}

	/** Starts the service at the given time, through a broadcast to its receiver module$module_BR. */
	public static void StartServiceAtExact(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		Class<?> cls = module(ba, service);
		Intent i = new Intent(BA.applicationContext, Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR"));
		PendingIntent pi = PendingIntent.getBroadcast(BA.applicationContext, 1, i,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
		am.setExact(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}

	/** True while the module's screen or service is not running. */
	public static boolean IsPaused(BA ba, Object component) {
		try {
			BA other = (BA) ((Class<?>) component).getField("processBA").get(null);
			return other == null || other.sharedProcessBA.isActivityPaused;
		} catch (ReflectiveOperationException e) {
			return true;
		}
	}
}
