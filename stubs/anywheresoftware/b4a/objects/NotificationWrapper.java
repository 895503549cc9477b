// Stand-in for the Basic4Android runtime (stubs/, see README): a notification posted through
// NotificationManager on a channel of its own, opening an activity when tapped.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private static final String CHANNEL = "alarms";
	private Notification.Builder builder;

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void Initialize() {
		manager().createNotificationChannel(new NotificationChannel(CHANNEL, "Alarmy", NotificationManager.IMPORTANCE_DEFAULT));
		builder = new Notification.Builder(BA.applicationContext, CHANNEL);
	}

	public void SetInfo(BA ba, String title, String body, Object activity) {
		// Only a Class works here, while B4A's Notification also takes a module name, with "" for
		// the current activity, which this cast would reject.
		Intent i = new Intent(BA.applicationContext, (Class<?>) activity);
		builder.setContentTitle(title).setContentText(body).setStyle(new Notification.BigTextStyle().bigText(body))
				.setContentIntent(PendingIntent.getActivity(BA.applicationContext, 0, i,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public void setAutoCancel(boolean value) {
		builder.setAutoCancel(value);
	}

	public void setIcon(String drawable) {
		Context c = BA.applicationContext;
		builder.setSmallIcon(c.getResources().getIdentifier(drawable, "drawable", c.getPackageName()));
	}

	public void Notify(int id) {
		manager().notify(id, builder.build());
	}
}
