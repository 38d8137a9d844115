package cache;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * In-memory cache of text entries by category and key, each kept for a given time.
 */
public class CacheManager {

    private static final CacheManager instance = new CacheManager();

    private final Map<String, Entry> entries = new HashMap<>();

    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * Keeps value for time units of unit.
     */
    public synchronized void put(String category, long time, TimeUnit unit, String key, String value) {
        entries.put(category + "/" + key, new Entry(value, SystemClock.elapsedRealtime() + unit.toMillis(time)));
    }

    /**
     * The value, or null when there is none or it has expired.
     */
    public synchronized String get(String category, String key) {
        Entry entry = entries.get(category + "/" + key);
        return entry != null && entry.expiry > SystemClock.elapsedRealtime() ? entry.value : null;
    }

    public synchronized void delete(String category, String key) {
        entries.remove(category + "/" + key);
    }

    private static class Entry {
        final String value;
        final long expiry;

        Entry(String value, long expiry) {
            this.value = value;
            this.expiry = expiry;
        }
    }
}
