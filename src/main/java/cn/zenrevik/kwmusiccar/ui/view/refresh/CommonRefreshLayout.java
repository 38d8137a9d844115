package cn.zenrevik.kwmusiccar.ui.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps one scrolling child: a drag up while the child is at its end asks for more, a drag down
 * while it is at its top (once enabled) asks for a refresh. Each request waits for its finish call.
 */
public class CommonRefreshLayout extends FrameLayout {

    private RefreshListener refreshListener;
    private boolean refreshEnabled;
    private boolean refreshing;
    private boolean loadingMore;
    private int touchSlop;
    private float downY;

    public CommonRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void enableRefresh() {
        refreshEnabled = true;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishLoadMore(boolean success) {
        loadingMore = false;
    }

    public void finishRefresh(boolean success) {
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && refreshListener != null
                && !refreshing && !loadingMore) {
            float dy = ev.getY() - downY;
            View child = getChildAt(0);
            if (dy > touchSlop && refreshEnabled && !child.canScrollVertically(-1)) {
                refreshing = true;
                refreshListener.onRefresh();
            } else if (dy < -touchSlop && !child.canScrollVertically(1)) {
                loadingMore = true;
                refreshListener.onLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
