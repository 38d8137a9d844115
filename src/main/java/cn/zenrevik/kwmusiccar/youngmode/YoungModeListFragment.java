/*
 * Shows a paged list of books for the "listId" argument: a 3-column grid in portrait, a horizontal
 * row in landscape. The first page loads in onResume when the adapter is empty. Scrolling to the
 * last item requests the next page, and pageNo, loading and hasMore are shared between the scroll
 * listener and loadList. Tapping a book opens one of two detail destinations, depending on its
 * type.
 */
package cn.zenrevik.kwmusiccar.youngmode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenrevik.base.bean.Response;
import cn.zenrevik.base.log.Logger;
import cn.zenrevik.base.util.ScreenUtils;
import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.kwmusiccar.ui.base.BaseKuwoFragment;
import cn.zenrevik.kwmusiccar.ui.StateView;
import cn.zenrevik.kwmusiccar.ui.view.KwGridLayoutManager;
import cn.zenrevik.kwmusiccar.ui.view.KwLinearLayoutManager;
import cn.zenrevik.open.OpenApi;
import cn.zenrevik.open.ResultCallback;
import cn.zenrevik.statistics.SourceType;

import adapter.ItemAdapter;

import java.util.List;

import model.BookItem;

import stats.Stats;

import youngmodeadapter.BookListAdapter;

import decoration.SpaceDecoration;

public class YoungModeListFragment extends BaseKuwoFragment implements StateView.OnRetryListener {

    private RecyclerView recyclerView;
    private NavController navController;

    private BookListAdapter adapter;
    private StateView stateView;

    private View rootView;
    /**
     * Read from the "listId" argument, so it is 0 when the argument is absent.
     */
    private int listId;

    /**
     * 1-based number of the page last requested.
     */
    private int pageNo = 1;
    private int pageSize = 30;

    /**
     * Set by the scroll listener and cleared by the response, so only one next-page request is
     * pending at a time.
     */
    private boolean loading;
    /**
     * Once false, scrolling stops requesting pages.
     */
    private boolean hasMore = true;

    public YoungModeListFragment() {
        setLayoutResId(R.layout.youngmode_list_fragment);
    }

    private void initViews(View rootView) {
        navController = NavHostFragment.findNavController(this);

        stateView = new StateView(rootView, this);
        recyclerView = rootView.findViewById(R.id.recycler);
        // Both managers are assigned to this type, so the instanceof check in the scroll listener
        // passes in either orientation.
        LinearLayoutManager layoutManager;

        if (ScreenUtils.isPortrait()) {
            layoutManager = new KwGridLayoutManager(getContext(), 3);
        } else {
            layoutManager = new KwLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        }

        SpaceDecoration itemDecoration = new SpaceDecoration();

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new BookListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each scroll state change is reported, even after the last page.
                Stats.instance.report(2, "YOUNGMODE_LIST", newState);
                if (!hasMore) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastPos = linearLayoutManager.findLastVisibleItemPosition();
                    int itemCount = linearLayoutManager.getItemCount();
                    // Fires when the last item is visible, no request is pending and the list is
                    // not empty. The empty check keeps scrolling from paging before the first load
                    // fills the list.
                    if (lastPos == itemCount - 1 && !loading && itemCount > 0) {
                        loading = true;
                        // Posting defers the footer change until after the scroll callback,
                        // because RecyclerView rejects adapter changes made while it is scrolling.
                        recyclerView.post(this::showLoadingFooter);
                        loadList(false);
                    }
                }
            }

            private void showLoadingFooter() {
                adapter.showFooter();
            }
        });
        adapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemAdapter itemAdapter, int position) {
                try {
                    // Any failure while building arguments or navigating, including a failed cast,
                    // is caught and only logged.
                    BookItem item = (BookItem) itemAdapter.getItem(position);

                    String title = SourceType.makeNoEmptyStr(item.getTitle());

                    // Appends the book title to this screen's source path.
                    Bundle arguments = BaseKuwoFragment.createArguments(title, SourceType.makeSourceTypeWithRoot(getSourcePath()).appendChild(title));

                    // These keys are the ones YoungModeDetailFragment reads in onCreate.
                    arguments.putLong("id", item.getId());
                    arguments.putString("title", item.getTitle());
                    arguments.putString("img", item.getImage());

                    NavOptions navOptions;
                    // Type 1 opens the chapter detail screen, and any other type opens the music
                    // detail screen. Single-top plus an inclusive popUpTo removes any earlier
                    // instance of that destination first, so only one stays on the back stack.
                    if (item.getType() == 1) {
                        navOptions = new NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .setPopUpTo(R.id.YoungModeDetailFragment, true)
                                .build();
                        navController.navigate(R.id.action_younmode_to_detailFragment, arguments, navOptions);
                    } else {
                        navOptions = new NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .setPopUpTo(R.id.YoungModeMuiscDetailFragment, true)
                                .build();
                        navController.navigate(R.id.action_younmode_to_musicdetailFragment, arguments, navOptions);
                    }
                } catch (Throwable e) {
                    Logger.debug("YoungModeListFragment", "跳转异常 " + e.getMessage());
                }
            }
        });
    }

    /**
     * A refresh goes back to page 1 and clears the list; a next-page load moves pageNo forward
     * before the request.
     */
    private void loadList(boolean refresh) {
        if (refresh) {
            pageNo = 1;
            adapter.clearData();
            stateView.showLoading();
        } else {
            pageNo += 1;
        }
        OpenApi.getBooks(pageNo, pageSize, listId, new ResultCallback<List<BookItem>>() {
            @Override
            public void onResult(Response<List<BookItem>> response) {
                // A pending request is cleared and the footer hidden whether the response succeeds
                // or fails.
                loading = false;
                if (adapter != null) {
                    adapter.hideFooter();
                }
                if (response.isSuccess()) {
                    if (refresh) {
                        stateView.showContent();
                        adapter.setData(response.getData());
                    } else {
                        adapter.addData(response.getData());
                    }
                    // The first item's count is taken as the total. Once that many items are
                    // loaded, or a page comes back empty, scrolling stops requesting pages.
                    if (response.getData().isEmpty() || response.getData().get(0).getCount() == adapter.getItemCount()) {
                        // With a count of 65 and pages of 30, the list holds 30, 60 and then 65
                        // items, and at 65 paging stops.
                        hasMore = false;
                    }
                } else {
                    if (refresh) {
                        // Only the first page's failure switches to the error view.
                        stateView.showError();
                    } else {
                        // The failed page is asked for again on the next scroll to the end.
                        pageNo -= 1;
                    }
                }
            }
        });
    }

    @Override
    protected void onViewReady(LayoutInflater inflater, View rootView, Bundle savedInstanceState) {
        super.onViewReady(inflater, rootView, savedInstanceState);
        // Views are looked up under getRootView() rather than the view passed in.
        this.rootView = rootView = getRootView();
        initViews(rootView);
    }

    @Override
    public void onRetry() {
        // A retry always starts again from page 1.
        stateView.showLoading();
        loadList(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            listId = bundle.getInt("listId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing is shown yet, so returning to this screen keeps the books
        // already loaded.
        if (adapter == null || adapter.getItems().isEmpty()) {
            stateView.showLoading();
            loadList(true);

            // When the "index" argument is 0, reloadData also runs, right after the first page
            // request is sent.
            if (getArguments() != null && getArguments().getInt("index", -1) == 0) {
                reloadData();
            }
        }
    }
}
