package ad.banner;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolling of a BannerRecyclerView; position is the page shown, or -1 between pages.
 */
public interface BannerScrollListener {
    void onScrollStateChanged(RecyclerView recyclerView, int scrollState, int position);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
