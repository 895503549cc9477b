/*
 * Drives the relay's Alarms letters and checks the notification and the alarm counter on main. A
 * new set of alarms posts one auto-cancelling notification that opens main, and an unchanged set
 * keeps it. A changed set replaces it with one notification listing every alarm text.
 */
package test.client.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import anywheresoftware.b4a.keywords.Common;

import java.util.List;

import org.junit.Test;

public class AlarmTest extends AppTest {
	private List<Notification> notifications() {
		return shadowOf((NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void postsANewAlarmOnceAndAgainWhenItComesBack() {
		relay.set("Alarms", "A");
		connect();
		Notification n = notifications().get(0);
		assertEquals("ALARM KOTŁA !", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Przegrzanie kotła!\n", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.not1, n.getSmallIcon().getResId());
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals("ALARMY: 1", text("labelalarmy"));
		assertEquals(Common.Colors.Red, color("labelalarmy"));
		// Four seconds with the same letter must leave the very same notification object, not a
		// re-posted one.
		host.run(4000);
		assertSame(n, notifications().get(0));
		relay.set("Alarms", "");
		host.run(4000);
		assertEquals("ALARMY: 0", text("labelalarmy"));
		// A grown set replaces the notification instead of adding a second one, with its texts in
		// the order of the letters.
		relay.set("Alarms", "AB");
		host.run(4000);
		assertNotSame(n, notifications().get(0));
		assertEquals("Przegrzanie kotła!\nPrzegrzanie palnika!\n", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(1, notifications().size());
		assertEquals("ALARMY: 2", text("labelalarmy"));
	}

	@Test
	public void aLetterThatOnlyBlanksAValuePostsNothing() {
		relay.set("Alarms", "IN");
		connect();
		assertTrue(notifications().isEmpty());
		assertEquals("--", text("labelexhaust"));
		assertEquals("", text("labelch1mixtempact"));
		assertEquals("45.2°", text("labeldhwacttemp"));
		assertEquals("ALARMY: 0", text("labelalarmy"));
	}
}
