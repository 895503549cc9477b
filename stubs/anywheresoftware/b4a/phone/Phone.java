// Stand-in for the Basic4Android Phone library (stubs/, see README): screen orientation and
// ringer mode.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.media.AudioManager;

import anywheresoftware.b4a.BA;

public class Phone {
	public static void SetScreenOrientation(BA ba, int orientation) {
		ba.activity.setRequestedOrientation(orientation);
	}

	public static int GetRingerMode() {
		return ((AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
	}
}
