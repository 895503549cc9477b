/*
 * Base of the screen tests: each test gets a fresh relay and a new Host process pointed at its
 * port. The helpers read views and the change frames the relay received.
 */
package test.client.socket;

import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayServer;

/** Each test: the stand-in relay server on a free loopback port, and main started as Android does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	RelayServer relay;
	Host host;

	@Before
	public void open() throws Exception {
		// Port 0 lets the system pick a free port, which getPort reads back.
		relay = RelayServer.start(0, Path.of("stubs/relay/skzp.txt"));
		host = new Host(relay.getPort()).open();
	}

	@After
	public void close() throws IOException {
		relay.stop();
	}

	/** btn_client, then the 5 s in which the first data comes. */
	Host connect() {
		return host.tap("btn_client").run(5000);
	}

	String text(String view) {
		return ((TextView) host.find(view)).getText().toString();
	}

	int color(String view) {
		return ((TextView) host.find(view)).getCurrentTextColor();
	}

	List<String> changes() {
		// Keeps only the frames carrying AppDataToChange, in the order they were received.
		return relay.received().stream().filter(f -> f.contains("AppDataToChange")).collect(Collectors.toList());
	}
}
