package test.client.socket;
import static org.robolectric.Shadows.shadowOf;
import android.app.AlarmManager;
import android.content.Context;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;
import relay.RelayServer;
@RunWith(RobolectricTestRunner.class)
public class DbgTest {
  @Test public void dbg() throws Exception {
    RelayServer relay = RelayServer.start(0, Path.of("stubs/relay/skzp.txt"));
    Host h = new Host(relay.getPort()).start();
    h.tap("btn_client");
    System.out.println("svc=" + h.service + " astreams=" + serverservice._astreams.IsInitialized() + " conn=" + serverservice._cltsock.getConnected());
    System.out.println("alarm=" + shadowOf((AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm() + " now=" + ShadowSystem.currentTimeMillis());
    ShadowAlarmPrint.p();
    h.run(6000);
    System.out.println("svc=" + h.service + " astreams=" + serverservice._astreams.IsInitialized() + " ip=" + serverservice._maindevserverip + ":" + serverservice._maindevserverport+ " last=" + serverservice.processBA.getLastException());
    System.out.println(h.screen());
  }
}
class ShadowAlarmPrint { static void p() { var a = shadowOf((AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm(); if (a != null) System.out.println("trigger=" + a.triggerAtTime); } }
