package cn.zenrevik.base.util;

import android.content.Context;
import android.content.Intent;

/**
 * App-wide helpers.
 */
public class AppUtils {

    public static final String ACTION_REFRESH = "cn.zenrevik.kwmusiccar.action.REFRESH";

    /**
     * Asks the app's open screens, within this package only, to redraw with the current settings.
     */
    public static void refresh(Context context) {
        context.sendBroadcast(new Intent(ACTION_REFRESH).setPackage(context.getPackageName()));
    }
}
