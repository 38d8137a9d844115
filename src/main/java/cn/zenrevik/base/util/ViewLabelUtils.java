package cn.zenrevik.base.util;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Labels that name what a view shows, so it can be found by what it says (e.g. by voice).
 */
public class ViewLabelUtils {

    /** Labels shown on each page, by page name. */
    private static final Map<String, Set<String>> labels = new LinkedHashMap<>();

    /** Names the view by the label. */
    public static void bindLabel(View view, String label) {
        view.setContentDescription(label);
    }

    /** Records that the page shows the label. */
    public static void addLabel(String page, String label) {
        Set<String> pageLabels = labels.get(page);
        if (pageLabels == null) {
            pageLabels = new LinkedHashSet<>();
            labels.put(page, pageLabels);
        }
        pageLabels.add(label);
    }
}
