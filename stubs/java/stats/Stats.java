package stats;

import cn.zenrevik.base.log.Logger;

/**
 * Stand-in for the statistics sink, which lies outside this app: each event is written to the log.
 */
public class Stats {

    public static final Stats instance = new Stats();

    public void report(int type, String name, int value) {
        Logger.d("Stats", type + " " + name + " " + value);
    }
}
