// Stand-in for the relay server (stubs/, see README). The real one relays between the app and the
// boiler controllers; this one holds a single device on a loopback port. Its values come from a
// data file (skzp.txt beside this file) and are changed by AppDataToChange frames. It prints each
// frame it receives, answers AppDataRqst with the device's SkzpData frame, and
// CommandToDo:Chart<date> with that date's ChartData samples and ChartEnd, or with ChartNoData.
package relay;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RelayServer {
	private final Map<String, String> values = new LinkedHashMap<>();
	private final List<Map<String, String>> chartSamples = new ArrayList<>();
	private final ServerSocket server;
	private final List<Socket> clients = new ArrayList<>();
	private final List<String> received = new ArrayList<>();

	/** Starts serving on 127.0.0.1:port (0 picks a free port) with the values of the data file. */
	public static RelayServer start(int port, Path dataFile) throws IOException {
		return new RelayServer(port, dataFile);
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : "stubs/relay/skzp.txt"));
	}

	private RelayServer(int port, Path dataFile) throws IOException {
		// "Key:value" lines; "ChartData:<TimeStamp>|Key:value|..." lines are chart samples
		for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			if (line.startsWith("ChartData:")) {
				String[] parts = line.substring(10).split("\\|");
				Map<String, String> sample = new LinkedHashMap<>();
				sample.put("TimeStamp", parts[0]);
				for (int i = 1; i < parts.length; i++)
					put(sample, parts[i]);
				chartSamples.add(sample);
			} else
				put(values, line);
		}
		server = new ServerSocket(port, 10, InetAddress.getLoopbackAddress());
		System.out.println("relay: listening on 127.0.0.1:" + getPort());
		Thread t = new Thread(this::accept, "relay");
		t.setDaemon(true);
		t.start();
	}

	private static void put(Map<String, String> map, String field) {
		int colon = field.indexOf(':');
		map.put(field.substring(0, colon).trim(), field.substring(colon + 1).trim());
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public synchronized String get(String key) {
		return values.get(key);
	}

	public synchronized void set(String key, String value) {
		values.put(key, value);
	}

	/** The frames received so far, in order. */
	public synchronized List<String> received() {
		return new ArrayList<>(received);
	}

	/** Stops listening and drops the connections. */
	public synchronized void stop() throws IOException {
		server.close();
		for (Socket c : clients)
			c.close();
	}

	private void accept() {
		try {
			while (true) {
				Socket client = server.accept();
				synchronized (this) {
					clients.add(client);
				}
				Thread t = new Thread(() -> serve(client), "relay-client");
				t.setDaemon(true);
				t.start();
			}
		} catch (IOException e) {
			// stopped
		}
	}

	private void serve(Socket client) {
		try (Socket c = client) {
			BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
			OutputStream out = c.getOutputStream();
			String line;
			while ((line = in.readLine()) != null) {
				if (line.isBlank())
					continue;
				System.out.println("relay <- " + line);
				String answer = answer(line.trim());
				if (answer != null) {
					out.write(answer.getBytes(StandardCharsets.UTF_8));
					out.flush();
				}
			}
		} catch (IOException e) {
			// the app closed the connection
		}
	}

	/** The app writes {Key:value,Key:value, ...} with unquoted keys and values. */
	synchronized String answer(String frame) {
		received.add(frame);
		Map<String, String> fields = new LinkedHashMap<>();
		for (String field : frame.replaceAll("^\\{|\\}$", "").split(","))
			if (field.contains(":"))
				put(fields, field);
		if ("AppDataToChange".equals(fields.get("FrameType"))) {
			fields.keySet().removeAll(List.of("DevId", "DevPin", "Token", "FrameType", "CommandToDo"));
			values.putAll(fields);
			return null;
		}
		String command = fields.getOrDefault("CommandToDo", "");
		if (!command.startsWith("Chart"))
			return frame(List.of(record("SkzpData", Map.of())));
		String date = command.substring(5);
		List<String> records = new ArrayList<>();
		for (Map<String, String> sample : chartSamples)
			if (sample.get("TimeStamp").startsWith(date))
				records.add(record("ChartData", sample));
		records.add(record(records.isEmpty() ? "ChartNoData" : "ChartEnd", Map.of()));
		return frame(records);
	}

	private String record(String frameType, Map<String, String> overlay) {
		Map<String, String> r = new LinkedHashMap<>(values);
		r.putAll(overlay);
		r.put("FrameType", frameType);
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, String> e : r.entrySet())
			sb.append(sb.length() > 1 ? "," : "").append('"').append(e.getKey()).append("\":\"").append(e.getValue()).append('"');
		return sb.append('}').toString();
	}

	private static String frame(List<String> records) {
		return "{\n\"data\":[" + String.join(",", records) + "]\n}\n";
	}
}
