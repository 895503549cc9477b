/*
 * Checks what survives a process restart. Saved settings come back into serverservice and the
 * title. main's scroll position comes back only when main was paused rather than finished, and
 * less than an hour passed. A restart stops the bottom activity, moves the Robolectric clock and
 * opens a fresh Host in place of the old one.
 */
package test.client.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ScrollView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

public class StateManagerTest extends AppTest {
	/** Pauses main (closing it or not), lets time pass, and starts it in a new process. */
	private void restart(boolean closing, Duration later) throws Exception {
		if (closing)
			host.current().finish();
		host.stack.get(0).pause().stop();
		ShadowSystemClock.advanceBy(later);
		host = new Host(relay.getPort()).open();
	}

	private ScrollView scroll() {
		return ((main) host.current())._sv.getObject();
	}

	@Test
	public void settingsLastIntoANewProcess() throws Exception {
		main m = (main) host.current();
		statemanager._setsetting(m.activityBA, "MainDevOpis2", "Dom");
		statemanager._setsetting(m.activityBA, "MainDevID2", "XK12");
		statemanager._setsetting(m.activityBA, "AktualKonf", "2");
		statemanager._savesettings(m.activityBA);
		restart(false, Duration.ZERO);
		assertEquals("Dom", host.current().getTitle().toString());
		// AktualKonf 2 selects configuration 2's id, while configuration 1's description keeps its
		// default.
		assertEquals("XK12", serverservice._maindevid);
		assertEquals("Kotłownia 1", serverservice._maindevopis1);
		connect();
		assertTrue(relay.received().get(0).startsWith("{DevId:" + serverservice._codestr("XK12") + ","));
	}

	@Test
	public void theScrollPositionComesBackWithinAnHourUnlessMainWasClosed() throws Exception {
		scroll().scrollTo(0, 300);
		restart(false, Duration.ofMinutes(59));
		assertEquals(300, scroll().getScrollY());
		restart(false, Duration.ofMinutes(61));
		assertEquals(0, scroll().getScrollY());
		scroll().scrollTo(0, 200);
		// Pausing and resuming before the finish gives main the same pause as the restarts above,
		// so the final 0 comes from the finish alone.
		host.stack.get(0).pause().resume();
		restart(true, Duration.ZERO);
		assertEquals(0, scroll().getScrollY());
	}
}
