/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and chains four adapters through a ConcatAdapter,
 * so the caller's adapter sits between a zero-height top row and a status row above it and a
 * footer row below it. The caller drives a small state cycle: a pull or setRefreshing(true) goes
 * through startRefresh to onRefresh. After updating its adapter, the caller answers with
 * refreshSuccess, refreshMoreSuccess or refreshError, which set mHasMore, the footer status and
 * whether the status page fills the list. Each success, and every scroll or layout, runs
 * checkLoadMore, which calls setMoreLoading once the footer row is visible. mIsRefreshing and
 * mIsLoadingMore stop a load-more from starting while a refresh or another load-more is running.
 */
package cn.vallario.hw.base.view.loadrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.view.ViewPageStatus;

/**
 * Description: 可下拉刷新、滑到底部自动加载更多的列表。
 * 由 SwipeRefreshLayout 包着 RecyclerView，列表的行依次为：
 * 第 0 行 顶部锚点（高 0），第 1 行 状态页（列表为空时显示空 / 加载中 / 失败，占满列表高度，否则高 0），
 * 之后是数据行，最后一行是加载更多的 LoadMoreFooterView。
 * 所以数据行在列表中的位置 = 数据下标 + 2
 */
public class LoadMoreRecyclerView extends FrameLayout {
    /**
     * Must equal the rows reported by TopAdapter and StatusAdapter, one each; the grid span lookup
     * subtracts it to turn a list position back into a data index.
     */
    private static final int HEADER_COUNT = 2; //数据行之前的行数

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRv;
    private final ViewPageStatus mPageStatusView;
    /**
     * Each of these reports exactly one row, and the same instances go into every ConcatAdapter
     * that setAdapter builds.
     */
    private final TopAdapter mTopAdapter = new TopAdapter();
    private final StatusAdapter mStatusAdapter = new StatusAdapter();
    private final FooterAdapter mFooterAdapter = new FooterAdapter();

    /**
     * Kept apart from the ConcatAdapter so getDataCount counts only data rows, not the three fixed
     * ones.
     */
    private RecyclerView.Adapter<? extends RecyclerView.ViewHolder> mAdapter; //数据的 Adapter
    private LoadRecyclerViewListener mListener;
    private boolean mCanRefresh = true;
    private boolean mIsRefreshing;      //正在刷新
    private boolean mIsLoadingMore;     //正在加载更多
    private boolean mHasMore;           //是否还有更多数据
    /**
     * Read by StatusContainer.onMeasure to choose between full list height and zero height.
     */
    private boolean mShowStatus;        //是否显示状态页
    /**
     * Last status given to the footer; footer rows bound or reattached later copy it, and
     * shouldLoadMore stops auto-loading while it is ERROR.
     */
    private LoadMoreFooterView.Status mFooterStatus = LoadMoreFooterView.Status.GONE;

    public LoadMoreRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mRv = new RecyclerView(context);
        // Bottom padding set by pages (room for a floating button) stays scrollable.
        mRv.setClipToPadding(false);
        // Default layout; auto load-more needs a LinearLayoutManager or a subclass such as
        // GridLayoutManager (see shouldLoadMore).
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mSwipeRefreshLayout.setColorSchemeColors(BaseApp.getInstance().themeColor());
        mSwipeRefreshLayout.addView(mRv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mSwipeRefreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // One shared status view, hidden until a status is shown; StatusAdapter later moves it
        // into the container of row 1.
        mPageStatusView = new ViewPageStatus(context);
        mPageStatusView.hide();
        mPageStatusView.setClickListener(status -> {
            if (mListener != null) mListener.onStatusPageClick(status);
        });

        // A pull shows the spinner by itself, so only the state and the callback remain.
        mSwipeRefreshLayout.setOnRefreshListener(this::startRefresh);
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Also called with 0, 0 after a layout that changes the visible rows, so a short
                // first page that shows the footer loads the next one too.
                checkLoadMore();
            }
        });
    }

    public RecyclerView getRv() {
        return mRv;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    /**
     * 列表为空时显示的状态页，可设置空页面的文字、图片等
     */
    public ViewPageStatus getPageStatusView() {
        return mPageStatusView;
    }

    public void setLoadListener(LoadRecyclerViewListener listener) {
        mListener = listener;
    }

    /**
     * 是否可以下拉刷新；不能下拉时 setRefreshing(true) 仍会刷新，只是不显示下拉的圈
     */
    public void setCanRefresh(boolean canRefresh) {
        // Remembered so setRefreshing(true) skips the spinner while pulling is disabled, and still
        // starts the refresh.
        mCanRefresh = canRefresh;
        mSwipeRefreshLayout.setEnabled(canRefresh);
    }

    /**
     * 网格布局时，顶部锚点、状态页和底部加载栏占满一行
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Wraps the grid's current lookup: with 3 spans and 5 data rows, positions 0 and 1 get 3,
        // positions 2 to 6 ask the old lookup for data index 0 to 4, and footer position 7 gets 3.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup dataLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int dataPosition = position - HEADER_COUNT;
                    if (dataPosition < 0 || dataPosition >= getDataCount()) {
                        return grid.getSpanCount();
                    }
                    return dataLookup.getSpanSize(dataPosition);
                }
            });
        }
        mRv.setLayoutManager(layoutManager);
    }

    /**
     * 设置数据的 Adapter，其数据变化（notify...）会自动换算到列表中的位置
     */
    public void setAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        mAdapter = adapter;
        // The order fixes the positions: top row 0, status row 1, data from 2, footer last; a new
        // ConcatAdapter is built on every call.
        mRv.setAdapter(new ConcatAdapter(mTopAdapter, mStatusAdapter, adapter, mFooterAdapter));
    }

    /**
     * Passed straight to the RecyclerView, so this is a list position; to reach a data item, add
     * HEADER_COUNT to its index.
     */
    public void scrollToPosition(int position) {
        mRv.scrollToPosition(position);
    }

    /**
     * true：开始刷新，显示下拉刷新的圈（可下拉时），列表为空时显示加载中的状态页，并回调 onRefresh；
     * false：只收起刷新的圈
     */
    public void setRefreshing(boolean refreshing) {
        // Turning off only clears the flag and hides the spinner; the listener, status page and
        // footer are left as they are.
        if (!refreshing) {
            mIsRefreshing = false;
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (mCanRefresh) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        startRefresh();
    }

    /**
     * Shared by the pull listener and setRefreshing(true); the loading page appears only on an
     * empty list, so existing rows stay on screen during a refresh.
     */
    private void startRefresh() {
        mIsRefreshing = true;
        // A refresh replaces any load-more still running, whose answer will not come.
        mIsLoadingMore = false;
        if (getDataCount() == 0) {
            showStatus(ViewPageStatus.Status.Loading);
        }
        if (mListener != null) mListener.onRefresh();
    }

    /**
     * 开始加载更多：底部显示加载中，并回调 onLoadMore。正在刷新时不加载，刷新结束会重置底部状态
     */
    public void setMoreLoading() {
        // setMoreLoading does not check mHasMore, so a direct call always asks for a page unless a
        // refresh is running.
        if (mIsRefreshing) return;
        mIsLoadingMore = true;
        setFooterStatus(LoadMoreFooterView.Status.LOADING);
        if (mListener != null) mListener.onLoadMore();
    }

    /**
     * 刷新成功（在数据 Adapter 更新之后调用）
     *
     * @param hasMore  是否还有下一页，有则底部显示加载中，滑到底部时加载
     * @param pageSize 每页条数；没有更多时，数据不足一页不显示"没有更多了"，
     *                 传 Integer.MAX_VALUE 则始终不显示
     */
    public void refreshSuccess(boolean hasMore, int pageSize) {
        // Must follow the adapter update, because getDataCount decides between the empty page and
        // the data rows.
        mIsRefreshing = false;
        mIsLoadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        mHasMore = hasMore;
        int count = getDataCount();
        if (count == 0) {
            showStatus(ViewPageStatus.Status.Empty);
            setFooterStatus(LoadMoreFooterView.Status.GONE);
        } else {
            hideStatus();
            if (hasMore) {
                setFooterStatus(LoadMoreFooterView.Status.LOADING);
            } else {
                // With pageSize 20, 7 rows and no more pages hide the footer, while 20 rows show
                // "no more".
                setFooterStatus(count >= pageSize ? LoadMoreFooterView.Status.NO_MORE : LoadMoreFooterView.Status.GONE);
            }
        }
        // Runs on a later message as well as from onScrolled after layout, so a page too short to
        // fill the list loads the next one without a scroll.
        mRv.post(this::checkLoadMore);
    }

    /**
     * 加载更多成功（在数据 Adapter 更新之后调用）
     *
     * @param hasMore 是否还有下一页，没有则底部显示"没有更多了"
     */
    public void refreshMoreSuccess(boolean hasMore) {
        // Leaves mIsRefreshing and the spinner alone; the status page is hidden only when the data
        // is no longer empty.
        mIsLoadingMore = false;
        mHasMore = hasMore;
        if (getDataCount() > 0) {
            hideStatus();
        }
        setFooterStatus(hasMore ? LoadMoreFooterView.Status.LOADING : LoadMoreFooterView.Status.NO_MORE);
        mRv.post(this::checkLoadMore);
    }

    /**
     * 加载失败：加载更多失败时底部显示"加载失败,点击重试"；
     * 刷新失败时收起刷新的圈，列表为空则显示失败的状态页，否则保留原有数据
     */
    public void refreshError(boolean isLoadMore) {
        // A failed load-more only sets the footer to ERROR, which blocks auto-loading;
        // onFooterClick then receives ERROR, and calling setMoreLoading retries.
        if (isLoadMore) {
            mIsLoadingMore = false;
            setFooterStatus(LoadMoreFooterView.Status.ERROR);
            return;
        }
        mIsRefreshing = false;
        mIsLoadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed refresh with rows on screen keeps those rows and the current footer status.
        if (getDataCount() == 0) {
            showStatus(ViewPageStatus.Status.Error);
            setFooterStatus(LoadMoreFooterView.Status.GONE);
        } else {
            hideStatus();
        }
    }

    /**
     * Zero until setAdapter is called.
     */
    private int getDataCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    /**
     * Checks now and again on the posted run, because a refresh or load-more may start in between.
     */
    private void checkLoadMore() {
        // Started from a post, not inside the scroll or layout pass that noticed the end.
        if (shouldLoadMore()) {
            mRv.post(() -> {
                if (shouldLoadMore()) setMoreLoading();
            });
        }
    }

    private boolean shouldLoadMore() {
        // Any of these means no request is wanted or one is already in flight.
        if (mListener == null || !mHasMore || mIsLoadingMore || mIsRefreshing || getDataCount() == 0
                || mFooterStatus == LoadMoreFooterView.Status.ERROR) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = mRv.getAdapter();
        RecyclerView.LayoutManager layoutManager = mRv.getLayoutManager();
        // GridLayoutManager passes this test because it extends LinearLayoutManager.
        if (adapter == null || !(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }
        // The footer is the last row: once it shows, the end of the list has been reached.
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        return lastVisible != RecyclerView.NO_POSITION && lastVisible >= adapter.getItemCount() - 1;
    }

    /**
     * Any status other than Empty or Error shows the loading page.
     */
    private void showStatus(ViewPageStatus.Status status) {
        mShowStatus = true;
        if (status == ViewPageStatus.Status.Empty) {
            mPageStatusView.showEmpty();
        } else if (status == ViewPageStatus.Status.Error) {
            mPageStatusView.showError();
        } else {
            mPageStatusView.showLoading();
        }
        // The container's height depends on mShowStatus rather than on its children, so it has to
        // be measured again.
        requestStatusLayout();
    }

    private void hideStatus() {
        // Skips the relayout when the page is already hidden.
        if (!mShowStatus) return;
        mShowStatus = false;
        mPageStatusView.hide();
        requestStatusLayout();
    }

    private void requestStatusLayout() {
        // The parent is row 1's container once bound; before that, no layout is requested.
        ViewParent parent = mPageStatusView.getParent();
        if (parent instanceof View) {
            ((View) parent).requestLayout();
        }
    }

    /**
     * Only FooterAdapter creates LoadMoreFooterView rows, so this reaches just the visible footer,
     * if any.
     */
    private void setFooterStatus(LoadMoreFooterView.Status status) {
        mFooterStatus = status;
        // Footers on screen change at once; others take the status when attached again.
        for (int i = 0; i < mRv.getChildCount(); i++) {
            View child = mRv.getChildAt(i);
            if (child instanceof LoadMoreFooterView) {
                ((LoadMoreFooterView) child).setStatus(status);
            }
        }
    }

    //---------------------------------固定的行---------------------------------

    private static class RowHolder extends RecyclerView.ViewHolder {
        /**
         * Plain holder shared by the three fixed-row adapters.
         */
        RowHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * 第 0 行：高度为 0 的锚点。列表在顶部时它一直是第一行，所以在数据最前面插入的行会显示出来，
     * 而不是停在原来的第一条上
     */
    private static class TopAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            // Full width and zero height, so it takes up no space.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RowHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    /**
     * 第 1 行：状态页。只有一个 ViewPageStatus，绑定或重新显示时移到当前这一行的容器里
     */
    private class StatusAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A MATCH_PARENT height row measures to the list's height, which lets the status page
            // fill an empty list.
            StatusContainer container = new StatusContainer(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RowHolder(container);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            // Moving on both bind and attach makes whichever container is on screen hold the
            // single status view, even after the RecyclerView switches holders.
            moveStatusViewInto((ViewGroup) holder.itemView);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RowHolder holder) {
            moveStatusViewInto((ViewGroup) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        private void moveStatusViewInto(ViewGroup container) {
            ViewParent parent = mPageStatusView.getParent();
            // Already in this container: nothing to move.
            if (parent == container) return;
            // A view can have only one parent, so it must leave its old container before addView.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mPageStatusView);
            }
            container.addView(mPageStatusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * 状态页的容器：显示时占满列表高度（MATCH_PARENT 的行在列表中量得列表的高度），隐藏时高度为 0
     */
    private class StatusContainer extends FrameLayout {
        StatusContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (mShowStatus) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                // Hidden: the width comes from the spec, the height is 0, and children are not
                // measured.
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            }
        }
    }

    /**
     * 最后一行：加载更多的状态栏
     */
    private class FooterAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LoadMoreFooterView footer = new LoadMoreFooterView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Passes the footer's status at the moment of the click.
            footer.setOnClickListener(v -> {
                if (mListener != null) mListener.onFooterClick(footer.getStatus());
            });
            return new RowHolder(footer);
        }

        /**
         * Binding and attaching both copy mFooterStatus, because setFooterStatus only reaches
         * footers that are children at that moment.
         */
        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            ((LoadMoreFooterView) holder.itemView).setStatus(mFooterStatus);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RowHolder holder) {
            ((LoadMoreFooterView) holder.itemView).setStatus(mFooterStatus);
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
