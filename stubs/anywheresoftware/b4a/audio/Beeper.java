// Stand-in for the Basic4Android Audio library (stubs/, see README): a short tone.
package anywheresoftware.b4a.audio;

import android.media.AudioManager;
import android.media.ToneGenerator;

public class Beeper {
	private int duration;

	/**
	 * frequency is dropped in this stub, and Beep always plays the platform's TONE_PROP_BEEP,
	 * while the Audio library's Beeper plays a tone of the given frequency.
	 */
	public void Initialize(int duration, int frequency) {
		this.duration = duration;
	}

	public void Beep() {
		new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80).startTone(ToneGenerator.TONE_PROP_BEEP, duration);
	}
}
