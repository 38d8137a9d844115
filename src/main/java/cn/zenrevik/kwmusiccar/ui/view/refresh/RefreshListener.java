package cn.zenrevik.kwmusiccar.ui.view.refresh;

/**
 * Gestures of CommonRefreshLayout: pull down at the top, pull up at the bottom.
 */
public interface RefreshListener {

    void onLoadMore();

    void onRefresh();
}
