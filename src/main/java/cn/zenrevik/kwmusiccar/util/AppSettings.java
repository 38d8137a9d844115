package cn.zenrevik.kwmusiccar.util;

import prefs.Prefs;

/**
 * The app's switches, kept in Prefs. Free mode is offered unless turned off.
 */
public class AppSettings {

    private static final AppSettings instance = new AppSettings();

    public static AppSettings getInstance() {
        return instance;
    }

    public boolean isFreeModeEnabled() {
        return Prefs.getBoolean("", "free_mode_enabled", true);
    }
}
