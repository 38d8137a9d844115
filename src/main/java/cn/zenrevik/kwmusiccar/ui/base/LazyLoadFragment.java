package cn.zenrevik.kwmusiccar.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A page with an onInit step, run once when the page is created and before its view exists.
 */
public abstract class LazyLoadFragment extends BaseKuwoFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
    }

    protected void onInit(Bundle savedInstanceState) {
    }
}
