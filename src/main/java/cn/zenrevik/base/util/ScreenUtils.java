/*
 * Reads orientation from KwApp's resources, so KwApp.onCreate must have run; any orientation other
 * than portrait gives false.
 */
package cn.zenrevik.base.util;

import android.content.res.Configuration;

import cn.zenrevik.kwmusiccar.KwApp;

public class ScreenUtils {

    public static boolean isPortrait() {
        return KwApp.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isVerticalScreen() {
        return isPortrait();
    }
}
