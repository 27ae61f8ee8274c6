/*
 * Runs LaunchRunner through JUnitCore from a plain main, prints each failure's stack trace and
 * exits with 0 on success and 1 otherwise, so a shell can test the outcome.
 */
package currency.converter.exchange.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command's entry point: runs LaunchRunner, which starts the app under Robolectric (args[0]: an activity class). */
public final class Launch {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The optional first argument reaches LaunchRunner as launch.activity, which it starts in
        // place of the launcher intent.
        if (args.length > 0) System.setProperty("launch.activity", args[0]);
        Result result = JUnitCore.runClasses(LaunchRunner.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
