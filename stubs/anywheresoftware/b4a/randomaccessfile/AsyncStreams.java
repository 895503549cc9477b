// Stand-in for the Basic4Android runtime (stubs/, see README): reads a stream on a background
// thread, raising `name_newdata` with each chunk on the main thread, and writes in the background.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncStreams {
	private InputStream in;
	private OutputStream out;
	private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r);
		t.setDaemon(true);
		return t;
	});

	public void Initialize(final BA ba, final InputStream in, OutputStream out, String eventName) {
		this.in = in;
		this.out = out;
		final String name = eventName.toLowerCase(BA.cul);
		Thread reader = new Thread(() -> {
			byte[] buffer = new byte[8192];
			try {
				int n;
				while ((n = in.read(buffer)) > 0)
					ba.raiseEventFromDifferentThread(this, null, 0, name + "_newdata", false, new Object[] {Arrays.copyOf(buffer, n)});
			} catch (IOException e) {
				// A failed read here still raises only `name_terminated`, after LastException is
				// set, whereas B4A's AsyncStreams raises `name_error` for a read error.
				ba.setLastException(e);
			}
			ba.raiseEventFromDifferentThread(this, null, 0, name + "_terminated", false, new Object[0]);
		});
		reader.setDaemon(true);
		reader.start();
	}

	public boolean IsInitialized() {
		return out != null;
	}

	/** Closes both streams; the reader ends and raises `name_terminated`. */
	public void Close() throws IOException {
		if (in != null)
			in.close();
		if (out != null)
			out.close();
		out = null;
	}

	public void Write(final byte[] data) {
		final OutputStream o = out;
		writer.execute(() -> {
			try {
				o.write(data);
				o.flush();
			} catch (IOException e) {
				// the reader sees the broken connection
			}
		});
	}
}
