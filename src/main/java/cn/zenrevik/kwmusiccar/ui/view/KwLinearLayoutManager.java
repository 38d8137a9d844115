/*
 * Adds nothing to LinearLayoutManager; orientation and direction pass straight through.
 */
package cn.zenrevik.kwmusiccar.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The linear layout of the app's lists.
 */
public class KwLinearLayoutManager extends LinearLayoutManager {

    /**
     * When reverseLayout is true, items are laid out from the end.
     */
    public KwLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
