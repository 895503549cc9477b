/*
 * Drives the app from outside. It starts the relay and a Host on the relay's port and prints the
 * screen. It then turns each line of -Dsteps into one Host or relay call and prints the screen
 * again. A step name it does not know throws, which fails the run, so Launcher exits with 1.
 */
package test.client.socket;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayServer;

/**
 * The start's run: the stand-in relay server on 127.0.0.1 (port -Drelay.port, 8088 by default, data
 * -Drelay.data), main opened as the launcher does, then the steps of -Dsteps, one a line, printing
 * the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
	@Test
	public void run() throws Exception {
		String[] steps = System.getProperty("steps", "").isBlank() ? new String[0] : System.getProperty("steps").trim().split("\n");
		RelayServer relay = RelayServer.start(Integer.getInteger("relay.port", 8088), Path.of(System.getProperty("relay.data", "stubs/relay/skzp.txt")));
		Host host = new Host(relay.getPort()).open();
		System.out.print(host.screen());
		for (String step : steps) {
			String[] s = step.split(":", 2);
			String arg = s.length > 1 ? s[1] : "";
			if (s[0].equals("tap"))
				host.tap(arg);
			else if (s[0].equals("hold"))
				host.hold(arg);
			else if (s[0].equals("type"))
				host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
			else if (s[0].equals("wait"))
				host.run((long) (Double.parseDouble(arg) * 1000));
			else if (s[0].equals("back"))
				host.back();
			else if (s[0].equals("open"))
				host.open();
			else if (s[0].equals("server"))
				relay.set(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
			else
				throw new IllegalArgumentException("unknown step " + step);
			System.out.println("-- " + step);
			System.out.print(host.screen());
		}
	}
}
