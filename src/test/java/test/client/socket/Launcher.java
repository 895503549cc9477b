/*
 * Runs StartRun through JUnit once, prints each failure's stack trace, and exits with 0 only when
 * exactly one test ran and passed, otherwise with 1.
 */
package test.client.socket;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start (see README): runs StartRun in Robolectric, the app's host here, and exits with 0 after
 * the last step, or with 1 when the app threw.
 */
public class Launcher {
	public static void main(String[] args) {
		Result r = JUnitCore.runClasses(StartRun.class);
		r.getFailures().forEach(f -> System.out.println("the app threw: " + f.getTrace()));
		System.exit(r.wasSuccessful() && r.getRunCount() == 1 ? 0 : 1);
	}
}
