package cn.zenrevik.kwmusiccar.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

/**
 * Dialogs of the book detail page: the full description, and the page picker.
 */
public class ChapterDialog {

    public interface OnChapterSelectListener {
        void onSelected(int selectIndex);
    }

    /**
     * Shows the whole description under the book's title.
     */
    public static void show(Activity activity, String title, String desc) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(desc).show();
    }

    /**
     * Lists the page labels; picking one reports its index and closes the dialog.
     */
    public static void showChapterList(Activity activity, List<String> labels, OnChapterSelectListener listener) {
        new AlertDialog.Builder(activity)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> listener.onSelected(which))
                .show();
    }
}
