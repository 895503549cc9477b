/*
 * Checks the four weekly timer screens, which share one encoding: 28 day flags, 7 per program, and
 * 48 hex digits of slots with one bit per program. program() edits one day and two slots of P3 on
 * one screen and checks the change message sent to the relay. The other tests load known or short
 * data for all four screens, then check what each screen and serverservice hold after taps.
 */
package test.client.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;

public class TimersTest extends AppTest {
	/** Each timer screen: its menu and button, its class, and its keys at the server and in serverservice. */
	private static final String[][] screens = {{"panel4", "buttonprogram", "prog_czasowy", "DHW", "dhw"}, {"panel4", "buttoncyrkulacja", "dhwc_timer", "DHWC", "dhwc"},
			{"panel3", "buttonprogram", "ch1r_timers", "CH1R", "ch1r"}, {"panel5", "buttonprogram", "ch2_timer", "CH2", "ch2"}};

	/** P3, its Tuesday, ON at the second slot, OFF at the third, then ZAPISZ. */
	private void program(String menu, String button, Class<? extends Activity> screen, String title, String key) {
		String days = relay.get(key + "Days"), hours = relay.get(key + "Hours");
		connect().tap(menu).tap(button);
		assertTrue(screen.isInstance(host.current()));
		assertEquals(title, host.current().getTitle().toString());
		host.tap("buttonp3").tap("buttond2").tap("buttonr1").tap("buttonon").tap("buttonoff").run(600);
		// The save button is red while edits are unsaved, and black again 4 s after the save.
		assertEquals(Common.Colors.Red, color("buttonsave"));
		host.tap("buttonsave").run(2000);
		// Index 15 is P3's Tuesday, 7*2+1, and the buttond2 tap flips it.
		String expectedDays = days.substring(0, 15) + (days.charAt(15) == '1' ? '0' : '1') + days.substring(16);
		// ON sets P3's bit, 4, in slot 1, where buttonr1 moved the cursor. OFF then clears it in
		// slot 2, because ON moved the cursor on. For example, "013f..." becomes "053f...".
		String expectedHours = hours.charAt(0) + Integer.toHexString(Integer.parseInt(hours.substring(1, 2), 16) | 4)
				+ Integer.toHexString(Integer.parseInt(hours.substring(2, 3), 16) & ~4) + hours.substring(3);
		assertTrue(changes().get(0).endsWith(", " + key + "Days:" + expectedDays + "," + key + "Hours:" + expectedHours + "}"));
		host.run(4000);
		assertEquals(Common.Colors.Black, color("buttonsave"));
	}

	@Test
	public void dhwProgram() {
		program("panel4", "buttonprogram", prog_czasowy.class, "CWU PROGRAM CZASOWY", "DHW");
	}

	@Test
	public void dhwCirculationProgram() {
		program("panel4", "buttoncyrkulacja", dhwc_timer.class, "CYRKULACJA CWU PROGRAM CZASOWY", "DHWC");
	}

	@Test
	public void roomProgram() {
		program("panel3", "buttonprogram", ch1r_timers.class, "REG. POKOJOWY - PROGRAM CZASOWY", "CH1R");
	}

	@Test
	public void ch2Program() {
		program("panel5", "buttonprogram", ch2_timer.class, "CO2 - PROGRAM CZASOWY", "CH2");
	}

	/**
	 * Every screen: the 48 hex digits (bit n for program n+1) read and written alike, the day flag of
	 * program p and day d at 7*p+d, the cursor's ends, and ON setting the shown program's bit only.
	 */
	@Test
	public void everyScreenEncodesDaysAndSlotsAlike() throws Exception {
		String hours = "0123456789abcdef0123456789abcdef0123456789abcdef";
		String days = "1010101100110001110000111100";
		for (String[] s : screens) {
			relay.set(s[3] + "Hours", hours);
			relay.set(s[3] + "Days", days);
		}
		connect();
		for (String[] s : screens) {
			Class<?> screen = Class.forName("test.client.socket." + s[2]);
			host.tap(s[0]).tap(s[1]).run(600);
			// Opening the screen puts the hours string into serverservice unchanged.
			assertEquals(s[2], hours, serverservice.class.getField("_datatosend_" + s[4] + "_programsh").get(null));
			// Tapping all seven days of P1 to P4 flips every flag once, so _actdays must be the
			// inverse of days, with "1010..." read as "0101...".
			for (int p = 1; p <= 4; p++) {
				host.tap("buttonp" + p);
				for (int d = 1; d <= 7; d++)
					host.tap("buttond" + d);
			}
			assertEquals(s[2], days.replace('1', 'x').replace('0', '1').replace('x', '0'), screen.getField("_actdays").get(null));
			// Expecting 40 after l10 and five r10 taps means the cursor reaches slot 0, and a jump
			// past the last slot, 47, is refused rather than clamped.
			host.tap("buttonp1").tap("buttonl10").tap("buttonr10").tap("buttonr10").tap("buttonr10").tap("buttonr10").tap("buttonr10");
			assertEquals(s[2], 40, screen.getField("_actcursorpos").get(null));
			for (int i = 0; i < 8; i++)
				host.tap("buttonon");
			// Each ON moves the cursor one slot; the eighth tap, at 47, leaves it there.
			assertEquals(s[2], 47, screen.getField("_actcursorpos").get(null));
			// ON ORs P1's bit, 1, into digits 40 to 47, "89abcdef": 8 becomes 9, a becomes b, c
			// becomes d, e becomes f, and the odd digits stay as they are.
			assertEquals(s[2], "99bbddff", ((String) serverservice.class.getField("_datatosend_" + s[4] + "_programsh").get(null)).substring(40));
			host.back().back();
		}
	}

	/** Data a character short of all four programs: every screen starts with all days and slots off. */
	@Test
	public void everyScreenStartsOffOnShortData() throws Exception {
		for (String[] s : screens) {
			relay.set(s[3] + "Hours", "f".repeat(47));
			relay.set(s[3] + "Days", "1".repeat(27));
		}
		connect();
		for (String[] s : screens) {
			// The relay sent 27 day flags and 47 hex digits, one short each, yet the screen holds
			// 28 zero flags and serverservice 48 zero digits.
			host.tap(s[0]).tap(s[1]).tap("buttonp4").run(600);
			assertEquals(s[2], "0".repeat(28), Class.forName("test.client.socket." + s[2]).getField("_actdays").get(null));
			assertEquals(s[2], "0".repeat(48), serverservice.class.getField("_datatosend_" + s[4] + "_programsh").get(null));
			host.back().back();
		}
	}
}
