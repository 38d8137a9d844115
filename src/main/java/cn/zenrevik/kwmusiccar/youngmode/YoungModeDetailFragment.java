/*
 * Shows one book's detail screen: its cover, its description split over two text views with a
 * "more" dialog, a paged chapter list, a sort toggle, a page-range picker and a row for resuming
 * the last chapter played. The "id", "title" and "img" arguments are read in onCreate, and
 * onViewReady then runs initViews, which ends with loadBook. loadBook requests the book and the
 * first chapter page together. pageIndex is the next page to load downward (load more), and
 * prevPageIndex is the next page to load upward (pull to refresh), where -1 means there is no
 * earlier page. Play-state events, registered in onViewCreated, redraw the chapter rows until
 * onDestroy.
 */
package cn.zenrevik.kwmusiccar.youngmode;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenrevik.base.imageloader.glide.KwRequestOptions;
import cn.zenrevik.base.log.Logger;
import cn.zenrevik.base.util.ColorUtils;
import cn.zenrevik.base.util.ScreenUtils;
import cn.zenrevik.bean.BookBean;
import cn.zenrevik.bean.RecentBean;
import cn.zenrevik.bean.online.ChapterListInfo;
import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.kwmusiccar.KwApp;
import cn.zenrevik.kwmusiccar.ui.base.LazyLoadFragment;
import cn.zenrevik.kwmusiccar.ui.dialog.ChapterDialog;
import cn.zenrevik.kwmusiccar.ui.StateView;
import cn.zenrevik.kwmusiccar.ui.view.refresh.CommonRefreshLayout;
import cn.zenrevik.kwmusiccar.ui.view.refresh.RefreshListener;
import cn.zenrevik.kwmusiccar.util.PlayController;
import cn.zenrevik.kwmusiccar.youngmode.delegate.RecommendCallback;
import cn.zenrevik.kwmusiccar.youngmode.delegate.YoungModeRecommendRepositoryDelegate;
import cn.zenrevik.kwmusiccar.youngmode.recent.RecentContinuePlayHelper;
import cn.zenrevik.kwmusiccar.youngmode.recent.RecentState;
import cn.zenrevik.mod.playcontrol.PlayerState;
import cn.zenrevik.statistics.SourceType;

import java.util.ArrayList;
import java.util.List;

import dataloader.DataCallback;
import dataloader.DataLoader;
import dataloader.RequestInfo;

import request.BookRequest;
import request.ChapterRequest;

import imageloader.CornerTransform;
import imageloader.ImageLoader;

import imagetarget.ImageTarget;
import imagetarget.ImageTransition;

import unit.UnitUtils;
import theme.ThemeManager;
import event.EventCenter;
import event.EventType;
import playstate.PlayStateListener;
import youngmodeadapter.ChapterAdapter;
import adapter.ItemAdapter;
import cn.zenrevik.kwmusiccar.util.ToastUtils;

public class YoungModeDetailFragment extends LazyLoadFragment implements View.OnClickListener, StateView.OnRetryListener {

    private CommonRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ChapterAdapter chapterAdapter = null;
    /**
     * Next page to request when loading downward. It starts at 0 and rises by one after each
     * successful downward load.
     */
    private int pageIndex;
    /**
     * Sort type sent with every chapter request. The value 3 shows the "正序" label and icon, and
     * any other value shows "倒序"; the toggle switches between 3 and 1.
     */
    private int sortOrder = 3;
    /**
     * Used both for chapter requests and for page labels, so each picker label covers exactly one
     * server page.
     */
    private int pageSize = 30;
    /**
     * Page to request on pull-down. It drops by one after each successful upward load; at -1 the
     * refresh just finishes.
     */
    private int prevPageIndex = -1;

    private ImageView backButton;
    private ImageView headImage;
    private TextView sortText;
    private ImageView sortIcon;
    private View sortLayout;

    private TextView descText1, descText2;

    /**
     * Built once, on the first load-more or picker tap that finds both the book and a chapter page
     * loaded, and then reused.
     */
    private List<String> pageLabels;

    private View moreLayout;
    private View selectLayout;

    private NavController navController;

    private BookBean book;
    private ChapterListInfo chapterListInfo;

    private RecentState recentState;

    private KwRequestOptions requestOptions;

    private StateView stateView;

    private long bookId;
    private String title, imageUrl;
    /**
     * Set only when a non-null book arrives; onRetry uses it to choose between reloading the book
     * and reloading just the chapters.
     */
    private boolean loaded = false;

    private View recentLayout;
    private TextView recentText;

    /**
     * Makes one label per page from book.mCount. For example, 65 chapters with a page size of 30
     * give a remainder of 5 and 3 pages: "1-30", "31-60", "61-65". A count of 0 gives an empty
     * list.
     */
    private List<String> buildPageLabels(int pageSize) {
        List<String> labels = new ArrayList<>();

        int count = book.mCount, remainder = count % pageSize, pageCount;

        if (remainder == 0) {
            pageCount = count / pageSize;
        } else {
            pageCount = count / pageSize + 1;
        }

        for (int page = 1; page <= pageCount; page++) {
            int start = (page - 1) * pageSize + 1;
            // The last page holds only the remainder when the count does not divide evenly.
            int end = page == pageCount && remainder > 0 ? start + remainder : start + pageSize;
            // end is one past the page's last chapter up to here. For page 3 above, 61 + 5 = 66
            // becomes 65.
            end -= 1;
            // A page holding a single chapter gets a plain number. With 61 chapters, page 3 is
            // just "61".
            if (start == end) {
                labels.add(start + "");
            } else {
                labels.add(start + "-" + end);
            }
        }
        return labels;
    }

    /**
     * Lays the text out at the given width and returns the character offset where the first line
     * ends, i.e. how many characters fit on one line. It returns 0 for null or empty text.
     */
    private int measureVisibleLength(String text, TextPaint paint, int width) {
        if (text == null || "".equals(text)) {
            return 0;
        } else {
            StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            return layout.getLineEnd(0);
        }
    }

    private void initViews(View view) {

        stateView = new StateView(view, this);
        backButton = view.findViewById(R.id.img_icon_back);
        backButton.setOnClickListener(this);

        sortText = view.findViewById(R.id.tv_sort);
        sortIcon = view.findViewById(R.id.img_sort);
        selectLayout = view.findViewById(R.id.re_select);
        sortLayout = view.findViewById(R.id.re_sort);

        TextView titleView = view.findViewById(R.id.text_title);
        titleView.setText(title);
        // Selecting the title is what lets a marquee ellipsize scroll, if the layout sets one.
        titleView.setSelected(true);

        selectLayout.setOnClickListener(this);

        moreLayout = view.findViewById(R.id.re_more);
        moreLayout.setOnClickListener(this);

        sortLayout.setOnClickListener(this);

        headImage = view.findViewById(R.id.youngmode_img_head);
        descText1 = view.findViewById(R.id.text_desc1);
        descText2 = view.findViewById(R.id.text_desc2);

        recentLayout = view.findViewById(R.id.rl_recent_chapter);
        recentText = view.findViewById(R.id.tv_recent);
        TextView recentContinue = view.findViewById(R.id.tv_recent_continue);

        recentLayout.setOnClickListener(this);

        // requestOptions comes from onCreate, which runs before this method, and adds a white
        // placeholder and rounded corners. The ready bitmap goes to ColorUtils.setBitmap together
        // with headImage.
        ImageLoader.with(this)
                .load(imageUrl)
                .apply(requestOptions)
                .into(new ImageTarget<BitmapDrawable>() {
                    @Override
                    public void onResourceReady(@NonNull BitmapDrawable resource, @Nullable ImageTransition transition) {
                        try {
                            requireContext();
                        } catch (Throwable e) {
                        }
                        ColorUtils.setBitmap(resource.getBitmap(), headImage);
                    }
                });

        // Shows the label and icon for the starting order before any chapters load.
        updateSortOrder(sortOrder);

        recyclerView = view.findViewById(R.id.recycle_view);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.init();
        refreshLayout.enableRefresh();

        // Load more fetches the next page downward, and pull-down fetches the previous page; both
        // go through loadChapters without the full-screen loading state.
        refreshLayout.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                //加载更多

                Logger.debug("DetailPage", "onLoadMore");

                // Labels need book.mCount and a loaded page, so load more waits for both and
                // otherwise just ends the spinner.
                if (chapterListInfo != null && book != null) {
                    if (pageLabels == null) {
                        pageLabels = buildPageLabels(pageSize);
                    }
                    // With 65 chapters there are 3 labels, so once pages 0, 1 and 2 are in,
                    // pageIndex is 3 and loading stops.
                    if (pageIndex >= pageLabels.size()) {
                        //数据加载完毕
                        refreshLayout.finishLoadMore(true);
                    } else {
                        loadChapters(false, true);
                    }
                } else {
                    ToastUtils.show("数据正在加载，请稍后重试");
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onRefresh() {

                //下拉刷新
                Logger.debug("DetailPage", "onRefresh");
                // -1 means the list already starts at the first page, so there is nothing above to
                // fetch.
                if (prevPageIndex == -1) {
                    //数据加载完毕
                    refreshLayout.finishRefresh(true);
                } else {
                    loadChapters(false, false);
                }
            }
        });

        layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        chapterAdapter = new ChapterAdapter(getActivity());
        recyclerView.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemAdapter itemAdapter, int position) {
                if (book != null) {
                    // Playback receives every chapter currently loaded in the adapter, along with
                    // the tapped position.
                    PlayController.getInstance().playChapter(book, chapterAdapter.getChapters(), position);
                }
            }
        });

        // Runs last, so every view and listener the callbacks touch is already set up.
        loadBook();
    }

    /**
     * A null book changes nothing, leaving loaded false so that retry asks for the book again. The
     * id always comes from the fragment arguments, not from the response.
     */
    private void onBookLoaded(RequestInfo requestInfo, BookBean book) {
        if (book != null) {
            this.book = book;
            book.mBookId = bookId;
            // Both source fields get the same path, built from this fragment's source path.
            book.psrc = SourceType.makeSourceTypeWithRoot(getSourcePath()).generatePath();
            this.book.lsrc = this.book.psrc;
            // The title falls back to mName; the "more" dialog shows this title.
            if (TextUtils.isEmpty(book.mTitle)) {
                this.book.mTitle = book.mName;
            }


            String desc = this.book.desc;
            // Characters on descText1's first line, doubled, estimate what two lines hold. For
            // example, 20 per line gives 40: a 100-character description puts 0..40 in descText1
            // and the rest in descText2 and shows "more", while a 35-character one fits whole and
            // hides "more". The result depends on descText1's width when the book arrives.
            int desc1Length = measureVisibleLength(desc, descText1.getPaint(), descText1.getWidth()) * 2;
            Logger.info("DetailPageNum", desc1Length + "");
            if (desc == null || desc1Length >= desc.length()) {
                moreLayout.setVisibility(View.INVISIBLE);
                descText1.setText(desc);
            } else {
                moreLayout.setVisibility(View.VISIBLE);
                descText1.setText(desc.substring(0, desc1Length));
                descText2.setText(desc.substring(desc1Length));
            }

            loaded = true;
        }
    }

    /**
     * The book request and the first chapter page are sent together, and their callbacks can
     * arrive in either order.
     */
    private void loadBook() {
        BookRequest bookRequest = new BookRequest();
        bookRequest.setBookId(bookId);
        DataLoader.loadBook(bookRequest, this::onBookLoaded);
        loadChapters(true, true);
    }

    /**
     * With showLoading true, this is a full reload: it shows the loading state, replaces the list
     * and scrolls to the top (first load, retry, page pick, sort change). Otherwise it is
     * incremental: pagerDown fetches pageIndex, and false fetches prevPageIndex.
     */
    private void loadChapters(boolean showLoading, boolean pagerDown) {
        if (showLoading) {
            stateView.showLoading();
            refreshLayout.setVisibility(View.GONE);
        }
        final ChapterRequest request = new ChapterRequest();
        request.setPage(pagerDown ? pageIndex : prevPageIndex);
        request.setPageSize(pageSize);
        request.setBookId(bookId);
        request.setSortType(sortOrder);
        DataLoader.loadChapters(request, new DataCallback<ChapterListInfo>() {
            @Override
            public void onResult(RequestInfo requestInfo, ChapterListInfo listInfo) {
                if (listInfo != null) {
                    // Keeps only the most recent page, which the picker and load more check for
                    // null.
                    chapterListInfo = listInfo;
                    stateView.showContent();
                    if (refreshLayout.getVisibility() == View.GONE) {
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Both spinners are finished, since the same callback serves load more and
                    // refresh.
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.finishRefresh(true);
                    if (showLoading) {
                        chapterAdapter.setChapters(chapterListInfo.getChapterBeans());
                        LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layout.scrollToPositionWithOffset(0, 0);
                    } else {
                        // The pagerDown flag tells the adapter which direction the page came from.
                        chapterAdapter.addChapters(chapterListInfo.getChapterBeans(), pagerDown);
                        if (!pagerDown) {
                            LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
                            // The earlier page goes ahead of the current rows, and scrolling to
                            // its size keeps the row that was on top in place. For example, 30 new
                            // rows move the old row 0 to position 30.
                            layout.scrollToPositionWithOffset(chapterListInfo.getChapterBeans().size(), 0);

                        }
                    }

                    // The counters move only on success, so a failed page is requested again with
                    // the same index.
                    if (pagerDown) {
                        pageIndex++;
                    } else {
                        prevPageIndex--;
                    }
                } else {
                    // Failed incremental loads keep the current list; only a full reload switches
                    // to the error view.
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                    if (showLoading) {
                        stateView.showError();
                    }
                }
            }
        });
    }

    /**
     * The layout is chosen from the orientation at construction time.
     */
    public YoungModeDetailFragment() {
        if (ScreenUtils.isPortrait()) {
            setLayoutResId(R.layout.youngmode_fragment_detail_portrait);
        } else {
            setLayoutResId(R.layout.youngmode_fragment_detail);
        }
    }

    /**
     * Stores the order and updates the label and icon only; callers start the reload themselves.
     */
    private void updateSortOrder(int order) {
        sortOrder = order;
        if (order == 3) {
            sortText.setText("正序");
            Drawable drawable = ThemeManager.getInstance().getDrawable(R.drawable.youngmode_zhengxu);
            ColorUtils.setIcon(drawable, sortIcon);
        } else {
            sortText.setText("倒序");
            Drawable drawable = ThemeManager.getInstance().getDrawable(R.drawable.youngmode_daoxu);
            ColorUtils.setIcon(drawable, sortIcon);
        }
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
    }

    @Override
    protected void onViewReady(LayoutInflater inflater, View rootView, Bundle savedInstanceState) {
        initViews(rootView);
    }

    @Override
    public void onRetry() {
        if (loaded) {
            loadChapters(true, true);
        } else {
            loadBook();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_icon_back) {
            navController.popBackStack();
        } else if (id == R.id.re_select) {
            // The picker needs book.mCount for its labels, so it waits until the book and a
            // chapter page are both loaded.
            if (chapterListInfo != null && book != null) {
                if (pageLabels == null) {
                    pageLabels = buildPageLabels(pageSize);
                }
                ChapterDialog.showChapterList(getActivity(), pageLabels, new ChapterDialog.OnChapterSelectListener() {
                    @Override
                    public void onSelected(int selectIndex) {
                        //章节选择
                        if (sortOrder == 1) {
                            updateSortOrder(3);
                        }
                        // Picking index 1 ("31-60") loads page 1, and a later pull-down asks for
                        // page 0. Picking index 0 sets prevPageIndex to -1, so pull-down ends at
                        // once.
                        pageIndex = selectIndex;
                        prevPageIndex = pageIndex - 1;
                        loadChapters(true, true);
                    }
                });
            } else {
                ToastUtils.show("数据正在加载，请稍后重试");
            }


        } else if (id == R.id.re_more) {
            if (book != null) {
                // Shows the full title and description in a dialog.
                ChapterDialog.show(getActivity(), book.mTitle, book.desc);
            } else {
                ToastUtils.show("数据正在加载，请稍后重试");
            }
        } else if (id == R.id.re_sort) {
            // Changing the order restarts downward loading from the first page, with no earlier page.
            pageIndex = 0;
            prevPageIndex = -1;

            // Toggles between the two sort types 3 and 1, then reloads from page 0.
            if (sortOrder == 3) {
                sortOrder = 1;
            } else {
                sortOrder = 3;
            }
            updateSortOrder(sortOrder);
            loadChapters(true, true);
        } else if (id == R.id.rl_recent_chapter) {
            // Passes the latest state delivered by the recent-play lookup started in
            // onViewCreated.
            RecentContinuePlayHelper.INSTANCE.play(recentState);
        }
    }

    /**
     * Missing arguments leave bookId at 0 and title and imageUrl at null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookId = bundle.getLong("id");
            title = bundle.getString("title");
            imageUrl = bundle.getString("img");
        }
        navController = NavHostFragment.findNavController(this);
        int corner;
        // Corner radius of the cover: 18dp in portrait, 14dp in landscape.
        if (ScreenUtils.isPortrait()) {
            corner = UnitUtils.INSTANCE.dp2px(18.0F);
        } else {
            corner = UnitUtils.INSTANCE.dp2px(14.0F);
        }
        requestOptions = ImageLoader.getInstance()
                .options()
                .placeholder(Color.WHITE)
                .transform(new CornerTransform(KwApp.getInstance(), corner));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onViewCreated.
        EventCenter.getInstance().unregister(EventType.PLAY_STATE, playStateListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventCenter.getInstance().register(EventType.PLAY_STATE, playStateListener);

        //recent play
        YoungModeRecommendRepositoryDelegate delegate = new YoungModeRecommendRepositoryDelegate();
        // The recent-play lookup is keyed by the book id and given this fragment's ViewModelStore.
        delegate.load(bookId, getViewModelStore(), new RecommendCallback() {
            @Override
            public void onLoaded(@NonNull RecentState state) {
                recentState = state;
                PlayerState.Status playerStatus = state.getStatus();
                RecentBean recentBean = state.getRecent();
                // The resume row is hidden when there is no record or the player is already
                // playing; otherwise it shows the last chapter's name after a fixed prefix.
                if (recentBean == null || playerStatus == PlayerState.Status.PLAYING) {
                    recentLayout.setVisibility(View.GONE);
                } else {
                    recentLayout.setVisibility(View.VISIBLE);
                    recentText.setText("上次听到：" + recentBean.chapterName);
                }
            }
        });

    }

    /**
     * Every playback event, including a buffering change, redraws all chapter rows so they follow
     * the player state.
     */
    private PlayStateListener playStateListener = new PlayStateListener() {
        @Override
        public void onPlayStart() {
            super.onPlayStart();
            chapterAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPlayPause() {
            super.onPlayPause();
            chapterAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPlayStop() {
            super.onPlayStop();
            chapterAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPlayComplete() {
            super.onPlayComplete();
            chapterAdapter.notifyDataSetChanged();
        }

        @Override
        public void onBufferingChanged(boolean cached) {
            super.onBufferingChanged(cached);
            chapterAdapter.notifyDataSetChanged();
        }
    };
}
