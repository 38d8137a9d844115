package ad.banner;

import android.view.ViewGroup;

/**
 * Makes the page holders of a BannerRecyclerView.
 */
public interface BannerViewHolderFactory {
    int getViewType(int position);

    BannerViewHolder createViewHolder(ViewGroup parent, int viewType);
}
