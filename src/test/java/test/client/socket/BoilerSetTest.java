/*
 * Tests the boiler settings screen reached through panel2: the step buttons, the range checks, the
 * value sent, and the colour that marks a value as pending until the device reports it back.
 */
package test.client.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;

public class BoilerSetTest extends AppTest {
	@Test
	public void sendsTheTemperatureAndTheHysteresisAndTheFieldTurnsBlackWhenTheDeviceHasIt() {
		connect().tap("panel2").run(600);
		assertEquals("60", text("edittext1"));
		assertEquals(Common.Colors.Black, color("edittext1"));
		assertEquals(View.VISIBLE, host.find("edittext2").getVisibility());
		host.tap("buttonplus").run(600);
		assertEquals("61", text("edittext1"));
		// Red marks a value changed on screen but not yet confirmed by the device.
		assertEquals(Common.Colors.Red, color("edittext1"));
		host.tap("button1").run(2000);
		// Degrees are sent multiplied by 100, so 61 becomes 6100.
		assertTrue(changes().get(0).endsWith("FrameType:AppDataToChange, BoilerTempCmd:6100,BuIntHist:300}"));
		host.run(4000);
		assertEquals(Common.Colors.Black, color("edittext1"));
	}

	@Test
	public void keepsTheTemperatureWithin40To85AndTheHysteresisWithin2To6() {
		connect().tap("panel2");
		host.type("edittext1", "85").tap("buttonplus");
		assertEquals("85", text("edittext1"));
		host.type("edittext1", "41").tap("buttonminus").tap("buttonminus");
		assertEquals("40", text("edittext1"));
		host.type("edittext2", "6").tap("button3");
		assertEquals("6", text("edittext2"));
		host.type("edittext2", "2").tap("button2");
		assertEquals("2", text("edittext2"));
		// An out-of-range value keeps focus on its field and sends nothing, as the empty change
		// list at the end shows.
		host.type("edittext1", "90").tap("button1").run(4000);
		assertTrue(host.find("edittext1").hasFocus());
		host.type("edittext1", "70").type("edittext2", "7").tap("button1").run(4000);
		assertTrue(host.find("edittext2").hasFocus());
		assertTrue(changes().isEmpty());
	}

	@Test
	public void otherDevicesHaveNoHysteresis() {
		relay.set("DevType", "SKZP-02T");
		connect().tap("panel2");
		assertEquals(View.GONE, host.find("edittext2").getVisibility());
		assertEquals(View.GONE, host.find("label2").getVisibility());
		host.tap("buttonminus").tap("button1").run(2000);
		// Without the hysteresis field the frame ends at the temperature, and 60 minus one sends
		// 5900.
		assertTrue(changes().get(0).endsWith(", BoilerTempCmd:5900}"));
	}
}
