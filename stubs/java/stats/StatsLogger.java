// Stand-in for the statistics sink (no stats server here): it logs each line and keeps it in
// memory, in the order sent.
package stats;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends statistics lines.
 */
public class StatsLogger {

    private static final List<String> sent = new ArrayList<>();

    public static synchronized void send(String log, String extra) {
        Log.i("StatsLogger", log + " " + extra);
        sent.add(log);
    }

    /** The lines sent so far. */
    public static synchronized List<String> getSent() {
        return new ArrayList<>(sent);
    }
}
