package cn.zenrevik.kwmusiccar.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.zenrevik.statistics.SourceType;

/**
 * Base of the app's pages: inflates the layout set by the subclass once, hands it to onViewReady, and
 * carries the page title and statistics source path in its arguments.
 */
public abstract class BaseKuwoFragment extends Fragment {

    private static final String KEY_TITLE = "pageTitle";
    private static final String KEY_SOURCE_PATH = "sourcePath";

    private int layoutResId;
    private View rootView;

    /**
     * Arguments for a page with this title, reached along the given source path.
     */
    public static Bundle createArguments(String title, SourceType sourceType) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_SOURCE_PATH, sourceType.generatePath());
        return bundle;
    }

    protected void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The statistics path that led to this page, or "" for a page opened without one.
     */
    public String getSourcePath() {
        Bundle bundle = getArguments();
        return bundle == null ? "" : bundle.getString(KEY_SOURCE_PATH, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built once per page, so a page coming back from the back stack shows what it had.
        if (rootView == null) {
            rootView = inflater.inflate(layoutResId, container, false);
            onViewReady(inflater, rootView, savedInstanceState);
        }
        return rootView;
    }

    /**
     * Called once per page, when the layout is inflated, before onViewCreated.
     */
    protected void onViewReady(LayoutInflater inflater, View rootView, Bundle savedInstanceState) {
    }

    /**
     * Asks the page to load its data again; pages that cache data override it.
     */
    protected void reloadData() {
    }
}
