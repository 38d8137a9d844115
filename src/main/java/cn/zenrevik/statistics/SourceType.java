package cn.zenrevik.statistics;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The path of pages a play or click came through, for statistics: a root and its children.
 */
public class SourceType {

    private final List<String> names = new ArrayList<>();

    public static String makeNoEmptyStr(String text) {
        return text == null ? "" : text;
    }

    /**
     * A path starting at root; an empty root is left out.
     */
    public static SourceType makeSourceTypeWithRoot(String root) {
        SourceType sourceType = new SourceType();
        if (!TextUtils.isEmpty(root)) {
            sourceType.names.add(root);
        }
        return sourceType;
    }

    public SourceType appendChild(String name) {
        names.add(name);
        return this;
    }

    public String generatePath() {
        return TextUtils.join("->", names);
    }
}
