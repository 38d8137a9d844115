package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zenrevik.kwmusiccar.KwApp;

/**
 * Values kept in the app's SharedPreferences; an empty file name means the default file.
 */
public class Prefs {

    private static SharedPreferences prefs(String file) {
        return KwApp.getInstance().getSharedPreferences(file == null || file.isEmpty() ? "kw_prefs" : file, Context.MODE_PRIVATE);
    }

    public static int getInt(String file, String key, int def) {
        return prefs(file).getInt(key, def);
    }

    public static boolean getBoolean(String file, String key, boolean def) {
        return prefs(file).getBoolean(key, def);
    }
}
