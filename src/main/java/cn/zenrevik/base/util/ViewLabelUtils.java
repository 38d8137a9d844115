package cn.zenrevik.base.util;

import android.view.View;

import cn.zenrevik.base.log.Logger;

/**
 * Labels that name what a view shows, so it can be found by what it says (e.g. by voice).
 */
public class ViewLabelUtils {

    /** Names the view by the label. */
    public static void bindLabel(View view, String label) {
        view.setContentDescription(label);
    }

    /** Notes that the page shows the label. */
    public static void addLabel(String page, String label) {
        Logger.d(page, "label " + label);
    }
}
