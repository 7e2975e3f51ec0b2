package cn.vallario.hw.base.view.loadrecyclerview;

import cn.vallario.hw.base.view.ViewPageStatus;

/**
 * Description: LoadMoreRecyclerView 的加载回调
 */
public interface LoadRecyclerViewListener {

    /**
     * 下拉刷新，或调用 setRefreshing(true) 时回调，应加载第一页
     */
    void onRefresh();

    /**
     * 滑到底部且还有更多数据时，或调用 setMoreLoading() 时回调，应加载下一页
     */
    void onLoadMore();

    /**
     * 点击底部加载状态栏，status 为点击时的状态
     */
    void onFooterClick(LoadMoreFooterView.Status status);

    /**
     * 点击列表为空时的状态页（空、加载中、失败），status 为点击时的状态
     */
    void onStatusPageClick(ViewPageStatus.Status status);
}
