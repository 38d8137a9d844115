package cn.zenrevik.kwmusiccar.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid layout of the app's lists.
 */
public class KwGridLayoutManager extends GridLayoutManager {

    public KwGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
