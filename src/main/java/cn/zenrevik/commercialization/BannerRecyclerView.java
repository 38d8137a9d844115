/*
 * Lays out pages in a horizontal LinearLayoutManager snapped by a PagerSnapHelper, so a fling
 * settles on one page. One scroll listener, added in the constructor, forwards raw scroll events.
 * After each scroll or layout it compares the fully visible page with currentPage, so each page
 * change is reported once. Nothing shows until setPages builds a PagesAdapter, whose holders run
 * initView once and report clicks by their bound position.
 */
package cn.zenrevik.commercialization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ad.banner.BannerScrollListener;
import ad.banner.BannerViewHolder;
import ad.banner.BannerViewHolderFactory;
import ad.banner.OnBannerClickListener;
import ad.banner.OnBannerPageChangeListener;

/**
 * A horizontal banner that snaps page by page. Pages come from a BannerViewHolderFactory; page
 * changes, scrolling and page clicks go to the listeners set here.
 */
public class BannerRecyclerView extends RecyclerView {

    private BannerScrollListener scrollListener;
    private OnBannerPageChangeListener pageChangeListener;
    private OnBannerClickListener itemClickListener;
    private PagesAdapter bannerAdapter;
    /**
     * Last page told to pageChangeListener; it is NO_POSITION (-1) until a page is first seen, so
     * the first page shown is reported too.
     */
    private int currentPage = NO_POSITION;

    public BannerRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // shownPage casts to LinearLayoutManager, so swapping in another kind of layout manager
        // breaks page tracking.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (scrollListener != null) {
                    // position is -1 while no page is wholly visible, as during a drag.
                    scrollListener.onScrollStateChanged(recyclerView, newState, shownPage());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
                // Also called with 0, 0 after a layout, so the first page and jumps are reported.
                int page = shownPage();
                // Example: swiping from page 0 to 1 gives -1 mid-drag, which is skipped, then 1
                // once settled, which is reported once; further scrolls that stay on page 1 report
                // nothing.
                if (page != NO_POSITION && page != currentPage) {
                    currentPage = page;
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageChanged(page);
                    }
                }
            }
        });
    }

    /** The page shown whole, or NO_POSITION between pages. */
    private int shownPage() {
        return ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    public void setScrollListener(BannerScrollListener listener) {
        scrollListener = listener;
    }

    public void setPageChangeListener(OnBannerPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setItemClickListener(OnBannerClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Shows one page per item of data, built by factory.
     */
    public void setPages(BannerViewHolderFactory factory, List<?> data) {
        // Reset so the new data's first page is reported even when its index matches the old one:
        // a leftover 0 would hide a new page 0.
        currentPage = NO_POSITION;
        bannerAdapter = new PagesAdapter(factory, data);
        setAdapter(bannerAdapter);
    }

    public PagesAdapter getBannerAdapter() {
        return bannerAdapter;
    }

    /**
     * Builds each page through the factory: createViewHolder, then initView, then bindData.
     */
    public class PagesAdapter extends Adapter<BannerViewHolder> {
        private final BannerViewHolderFactory factory;
        private final List<?> data;

        PagesAdapter(BannerViewHolderFactory factory, List<?> data) {
            this.factory = factory;
            this.data = data;
        }

        public List<?> getData() {
            return data;
        }

        @Override
        public int getItemViewType(int position) {
            return factory.getViewType(position);
        }

        @NonNull
        @Override
        public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BannerViewHolder holder = factory.createViewHolder(parent, viewType);
            holder.initView(holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                // Read at click time, so inserts or removals after the holder was made still give
                // the right index; -1 for an unbound holder is skipped.
                int position = holder.getBindingAdapterPosition();
                if (position != NO_POSITION && itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
            // The item goes to whichever holder type the factory chose for this position, so the
            // factory must pair each type with the data it expects.
            holder.bindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
