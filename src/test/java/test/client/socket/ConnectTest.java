/*
 * Tests main's link through serverservice: the first request frame and the values shown, the order
 * in which pending changes go out, chart loading, restarts when data stops, a frame cut short, and
 * the once-a-minute alarm while no screen is shown. Most tests drive the relay. Two use a bare
 * ServerSocket so that the test can write raw bytes or watch the socket close.
 */
package test.client.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

public class ConnectTest extends AppTest {
	@Test
	public void showsTheServersDataOnMain() throws Exception {
		connect();
		// The first frame asks for data, with the id and the pin passed through _codestr.
		assertTrue(relay.received().get(0).startsWith("{DevId:" + serverservice._codestr("WPISZ ID  ") + ",DevPin:" + serverservice._codestr("1234") + ",FrameType:AppDataRqst}"));
		assertEquals("POŁĄCZONY", text("label1"));
		assertEquals("48.7°", text("boileracttemlabel"));
		assertEquals("60°", text("boilercmdtemplabel"));
		assertEquals("STATUS: MODULACJA  45 %", text("labelstatus"));
		assertEquals("PR. CZASOWY", text("labeldhwmode"));
		assertEquals("KOMFORT", text("labelch1roommode"));
		assertEquals("-3.5°", text("labelweather"));
		assertEquals("60 %", text("labelwentylator"));
		assertEquals("ALARMY: 0", text("labelalarmy"));
		assertTrue(text("labelmoreinfo").contains("SPALANIE CHWILOWE: 1.5 kg/h\nSPALANIE DOBOWE: 18.5 kg\nSPAL. CAŁKOWITE: 1250 kg"));
		assertEquals(View.VISIBLE, host.find("imageviewpompaco1").getVisibility());
		assertEquals(View.GONE, host.find("imageviewpompaco2").getVisibility());
		assertEquals(View.GONE, host.find("imageviewklepsydra").getVisibility());
		host.tap("tstbutton");
		// After tstbutton, the service's mostCurrent is cleared.
		assertNull(serverservice.mostCurrent);
	}

	@Test
	public void sendsEachChangeInItsOrderAndTheChangeComesBack() throws Exception {
		connect();
		// Every send flag is raised at once, so a single run shows the order in which the service
		// works through them.
		serverservice._rqstdatachart = serverservice._senddata_weather = serverservice._senddata_bu_opt = serverservice._senddata_bu_sby = true;
		serverservice._senddata_bu_int = serverservice._senddata_bu_fuel = serverservice._senddata_bu_air = serverservice._senddata_bu_modulation = true;
		serverservice._senddata_bu_mode = serverservice._senddata_ch1_mixer2 = serverservice._senddata_ch1_mixer = serverservice._senddata_ch1_room = true;
		serverservice._senddata_ch1_mode = serverservice._senddata_returnprotect = serverservice._senddata_ch2 = serverservice._senddata_dhwc = true;
		serverservice._senddata_dhwc_impuls = serverservice._senddata_dhw = serverservice._senddata_boiler = serverservice._senddata_ch2_programs = true;
		serverservice._senddata_ch1r_programs = serverservice._senddata_dhwc_programs = serverservice._senddata_dhw_programs = true;
		serverservice._datatosend_command = "Reset";
		serverservice._datatosend_boilersettemp = 61;
		serverservice._datatosend_dhwctempon = serverservice._datatosend_ch1roomtempcom = serverservice._datatosend_ch1roomtempeco = "21";
		serverservice._datatosend_ch1roomhist = serverservice._datatosend_ch1mixtempbase = serverservice._datatosend_ch1mixtempmin = "1";
		serverservice._datatosend_ch1mixtempmax = "70";
		int before = relay.received().size();
		// 56 s must be enough for all 24 frames, because subList throws if fewer arrived.
		host.run(56000);
		String[] order = {"CommandToDo:Chart", "DHWDays", "DHWCDays", "CH1RDays", "CH2Days", "BoilerTempCmd:6100", "DHWTempCmd", "DHWCWork",
				"DHWCTempON:2100", "CommandToDo:Reset", "CH2Mode", "CH1ReturnTempCmd", "CH1Mode", "CH1RoomTempCom:2100", "CH1MixTempBase:100",
				"CH1MixValueMin", "BuMode", "BuModulMin", "BuAirMin", "BuFuelCaloric", "BuIntFeedTime", "BuSbyPeriod", "BuOptNoFireTime", "WeaCorr"};
		List<String> sent = relay.received().subList(before, before + order.length);
		for (int i = 0; i < order.length; i++)
			assertTrue(i + ": " + sent.get(i), sent.get(i).contains(order[i]));
		// The device's answer is read back into serverservice, and the relay has kept the value
		// sent.
		assertEquals("6100", serverservice._devdata_boilertempcmd);
		assertEquals("2100", relay.get("DHWCTempON"));
	}

	@Test
	public void fillsTheChartOrSaysThereIsNone() {
		connect();
		serverservice._chartdate = "14.12.2026";
		serverservice._rqstdatachart = true;
		host.run(2500);
		assertTrue(serverservice._receivedchart);
		// In column 0, rows up to 599 hold 50 and rows from 600 hold 51, which pins where the
		// relay's data changes.
		assertEquals(50f, serverservice._chartarr[0][0], 0);
		assertEquals(50f, serverservice._chartarr[599][0], 0);
		assertEquals(51f, serverservice._chartarr[600][0], 0);
		assertEquals(51f, serverservice._chartarr[605][0], 0);
		assertEquals(60f, serverservice._chartarr[605][2], 0);
		assertEquals(95f, serverservice._chartarr[605][7], 0);
		assertEquals(40f, serverservice._chartarr[599][7], 0);
		assertFalse(serverservice._chartnodata);
		// A day without data sets _chartnodata and clears the _receivedchart left from the first
		// request.
		serverservice._chartdate = "01.01.2026";
		serverservice._rqstdatachart = true;
		host.run(2500);
		assertTrue(serverservice._chartnodata);
		assertFalse(serverservice._receivedchart);
	}

	@Test
	public void restartsTheServiceWhenNoDataComesAndMainShowsTheLostLink() throws Exception {
		connect();
		serverservice first = serverservice.mostCurrent;
		relay.stop();
		// Within 16 s of silence the label turns yellow and a new service instance exists, while
		// the old text stays.
		host.run(16000);
		assertEquals(Common.Colors.Yellow, color("label1"));
		assertNotSame(first, serverservice.mostCurrent);
		assertEquals("POŁĄCZONY", text("label1"));
		// After 55 s more without data, the label turns red and shows the other text.
		host.run(55000);
		assertEquals(Common.Colors.Red, color("label1"));
		assertEquals("ROZŁĄCZONY", text("label1"));
	}

	/** main opened anew, its settings pointing at the given server, and connected to it. */
	private CompletableFuture<Socket> connectTo(ServerSocket server) throws Exception {
		// accept runs on another thread and is started before main connects, so the blocking call
		// does not stall the test.
		CompletableFuture<Socket> accepted = CompletableFuture.supplyAsync(() -> {
			try {
				return server.accept();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		host = new Host(server.getLocalPort()).open();
		connect();
		return accepted;
	}

	@Test
	public void dropsAFrameNotCompletedWithinASecond() throws Exception {
		// A backlog of 1 on loopback, with port 0 picking a free port.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<Socket> accepted = connectTo(server);
			OutputStream out = accepted.get().getOutputStream();
			out.write("{\n\"data\":[{\"FrameType\":\"SkzpData\"".getBytes(StandardCharsets.UTF_8));
			// The second half of the frame arrives after 1.5 s, past the one-second limit, so the
			// whole frame is dropped.
			host.run(1500);
			out.write(",\"DHWCBrake\":\"10\"}]\n}\n".getBytes(StandardCharsets.UTF_8));
			host.run(500);
			assertEquals("Błąd sieci !!!", ShadowToast.getTextOfLatestToast());
			assertFalse(serverservice._alldatapresent);
			accepted.get().close();
		}
	}

	@Test
	public void closesTheUnansweredConnectionWhenItRestartsTheService() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<Socket> accepted = connectTo(server);
			serverservice first = serverservice.mostCurrent;
			host.run(10000);
			assertNotSame(first, serverservice.mostCurrent);
			// The time-out makes a still-open socket fail the test instead of hanging it, and
			// reading until -1 shows the old connection was closed.
			accepted.get().setSoTimeout(2000);
			InputStream in = accepted.get().getInputStream();
			while (in.read() >= 0)
				continue;
		}
	}

	@Test
	public void asksOnceAMinuteWhileNoScreenIsShownAndMainsReturnRestartsTheService() {
		connect();
		// back finishes main and leaves no screen shown.
		assertNull(host.back().current());
		host.run(26000);
		AlarmManager am = (AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE);
		long next = shadowOf(am).peekNextScheduledAlarm().triggerAtTime - ShadowSystem.currentTimeMillis();
		// With no screen shown, the next alarm lies between 30 and 60 s ahead.
		assertTrue(next + " ms", next > 30000 && next <= 60000);
		serverservice paused = serverservice.mostCurrent;
		assertTrue(host.open().run(100).current() instanceof main);
		assertNotSame(paused, serverservice.mostCurrent);
		// Main's return restarts the service, and the next alarm is about 2 s away, within 400 ms.
		assertEquals(2000, shadowOf(am).peekNextScheduledAlarm().triggerAtTime - ShadowSystem.currentTimeMillis(), 400);
	}
}
