/*
 * Checks main as the app first opens it, and then its navigation. The settings, charts and
 * more-data screens open at once. The data panels leave main on top until connect() has run, and
 * the burner menu opens on a long press only for some device types. Each test reaches the app
 * through the host and relay that it inherits from AppTest.
 */
package test.client.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTest {
	@Test
	public void opensClientFormTitledFromSettings() {
		main m = (main) host.current();
		View button1 = host.find("button1");
		// button1 is right-aligned with a 20 px margin: on a screen 480 px wide, a button 100 px
		// wide has its left edge at 360.
		assertEquals(Common.GetDeviceLayoutValues(m.activityBA).Width - button1.getWidth() - 20, button1.getLeft());
		// With nothing saved yet, the title is configuration 1's default description.
		assertEquals("Kotłownia 1", m.getTitle().toString());
		assertEquals(View.VISIBLE, host.find("imageviewklepsydra").getVisibility());
		host.tap("panel1");
		// The controller part of the toast is still empty, because connect() has not run yet.
		assertEquals("Wersja aplikacji: V1.27\nSterownik: ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void opensItsScreensAndTheDataScreensOnlyOnceAllDataIsPresent() {
		assertTrue(host.tap("button1").current() instanceof setid);
		assertTrue(host.back().current() instanceof main);
		assertTrue(host.tap("panel7").current() instanceof wykresy);
		host.back();
		assertTrue(host.tap("buttonmoredata").current() instanceof moreinfo);
		host.back();
		// Before connect() none of these six panels opens a screen, so main is still current after
		// all the taps.
		assertTrue(host.tap("panel2").tap("panel3").tap("panel4").tap("panel5").tap("panel6").tap("panelstatus").current() instanceof main);
		connect();
		assertTrue(host.tap("panel2").current() instanceof boilerset);
		host.back();
		assertTrue(host.tap("panelstatus").current() instanceof rozpalwygas);
		host.back();
		assertTrue(host.tap("panel6").current() instanceof reg_pogodowy);
		host.back();
		// the burner menu is only for the listed device types; the data file's is SKZP-03P
		assertTrue(host.hold("panelpalnik").current() instanceof main);
		relay.set("DevType", "SKZP-01");
		// 3 s of app time pass after DevType changes at the relay, giving the new type time to
		// reach the app before the long press.
		assertTrue(host.run(3000).hold("panelpalnik").current() instanceof palnik_menu);
	}
}
