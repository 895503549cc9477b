/*
 * Checks the settings screen that button1 opens. A save with valid fields returns to main,
 * retitles it, and makes the next connect() send the chosen configuration's coded id and pin. A
 * port that is not a number, or an active configuration outside 1 to 3, keeps the screen open,
 * puts the focus on that field and saves nothing.
 */
package test.client.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SetIdTest extends AppTest {
	@Test
	public void savesTheSettingsThatTheNextConnectUses() throws Exception {
		host.tap("button1").type("editopis2", "Dom").type("editid2", "XK12").type("editpin2", "4321").type("editaktkonf", "2")
				.type("editserverip", "127.0.0.1").type("editserverport", String.valueOf(relay.getPort())).tap("buttonzapisz");
		assertTrue(host.current() instanceof main);
		assertEquals("Dom", host.current().getTitle().toString());
		connect();
		// The id and pin of configuration 2 go out because AktualKonf is 2, and the first message
		// begins with both in _codestr form.
		assertTrue(relay.received().get(0).startsWith("{DevId:" + serverservice._codestr("XK12") + ",DevPin:" + serverservice._codestr("4321") + ","));
		assertEquals("Dom", host.current().getTitle().toString());
		assertEquals("2", statemanager._getsetting2(null, "AktualKonf", ""));
	}

	@Test
	public void refusesAPortThatIsNoNumberAndAnActiveConfigurationOutsideOneToThree() throws Exception {
		host.tap("button1").type("editopis1", "Dom").type("editserverport", "88a").tap("buttonzapisz");
		assertTrue(host.current() instanceof setid);
		assertTrue(host.find("editserverport").hasFocus());
		host.type("editserverport", "88").type("editaktkonf", "4").tap("buttonzapisz");
		assertTrue(host.find("editaktkonf").hasFocus());
		// Neither refused save stored anything: configuration 1's description keeps its default,
		// and the port is still the relay's.
		assertEquals("Kotłownia 1", statemanager._getsetting2(null, "MainDevOpis1", "Kotłownia 1"));
		assertEquals(String.valueOf(relay.getPort()), statemanager._getsetting2(null, "MainDevServerPort", ""));
	}
}
