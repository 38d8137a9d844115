package cn.zenrevik.kwmusiccar.ui;

import android.view.View;

import cn.zenrevik.kwmusiccaDM.R;

/**
 * The loading and error views of a page (layout youngmode_state, included in the page). A click
 * on the error view asks the listener to retry.
 */
public class StateView {

    public interface OnRetryListener {
        void onRetry();
    }

    private final View loadingView;
    private final View errorView;

    public StateView(View rootView, OnRetryListener listener) {
        loadingView = rootView.findViewById(R.id.state_loading);
        errorView = rootView.findViewById(R.id.state_error);
        errorView.setOnClickListener(v -> listener.onRetry());
    }

    public void showLoading() {
        show(View.VISIBLE, View.GONE);
    }

    public void showContent() {
        show(View.GONE, View.GONE);
    }

    public void showError() {
        show(View.GONE, View.VISIBLE);
    }

    private void show(int loading, int error) {
        loadingView.setVisibility(loading);
        errorView.setVisibility(error);
    }
}
