/*
 * Paged list screen. initView connects a LoadMoreRecyclerView to the subclass adapter and routes
 * refresh, load-more and retry taps to startLoadData. That method cancels the last tracked
 * disposable, chooses the page and calls the subclass loadData. The subclass reports back through
 * loadSuccess or loadFail, which schedule the UI update through RxSchedulerUtils using the load
 * start time. The update either replaces or appends the adapter data and tells the list whether
 * more pages may exist. mIsLoadMore and mStartLoadTime carry state from the start call to the
 * result, so only one load is tracked at a time.
 */
package cn.vallario.hw.base.activity;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.RxSchedulerUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.view.ViewPageStatus;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreFooterView;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.hw.base.view.loadrecyclerview.LoadRecyclerViewListener;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * T is the item type, B the item binding used by the adapter, and V the screen binding.
 */
public abstract class BaseLoadActivity<T, B extends ViewBinding, V extends ViewBinding> extends BaseBindingActivity<V> {
    protected LoadMoreRecyclerView rvBase;
    protected BaseBindingAdapter<T, B> mAdapter;
    protected int mCurrentPage = 0;//当前页
    protected int mPageSize = 20;//分页大小
    private boolean mIsLoadMore;//是否是加载更多
    private long mStartLoadTime;//加载数据开始时间
    protected Disposable mDisposable;

    @Override
    protected void inflateViewBinding(LayoutInflater inflater) {
        // The third type argument is read from the immediate generic superclass. The concrete
        // class must therefore extend BaseLoadActivity directly, unlike the superclass lookup in
        // BaseBindingActivity.
        try {
            //noinspection unchecked
            b = (V) ((Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[2]).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassCastException e) {
            throw new IllegalStateException("Cannot inflate view binding for " + getClass().getName(), e);
        }
        if (b != null) {
            setContentView(b.getRoot());
        }
    }

    @Override
    protected void initView() {
        rvBase = getBaseRecyclerView();
        // When no recycler view is returned, the method logs and returns early, leaving rvBase and
        // mAdapter null.
        if (rvBase == null) {
            Logger.e("BaseLoadActivity cant get LoadMoreRecyclerView");
            return;
        }
        rvBase.setCanRefresh(canRefresh());
        rvBase.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = getAdapter();
        rvBase.setAdapter(mAdapter);
        rvBase.setLoadListener(new LoadRecyclerViewListener() {
            @Override
            public void onRefresh() {
                startLoadData(false);
            }

            @Override
            public void onLoadMore() {
                startLoadData(true);
            }

            @Override
            public void onFooterClick(LoadMoreFooterView.Status status) {
                // Only the error and no-more footer states respond to taps; taps in any other
                // state are ignored.
                if (status == LoadMoreFooterView.Status.ERROR || status == LoadMoreFooterView.Status.NO_MORE) {
                    rvBase.setMoreLoading();
                }
            }

            @Override
            public void onStatusPageClick(ViewPageStatus.Status status) {
                // Only the error status page responds to a tap, and it starts a visible refresh.
                if (status == ViewPageStatus.Status.Error) {
                    rvBase.setRefreshing(true);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // Auto-loading happens in the last hook, after initView has set rvBase and the adapter.
        if (canAutoLoad()) {
            startRefresh();
        }
    }

    public abstract BaseBindingAdapter<T, B> getAdapter();

    public abstract LoadMoreRecyclerView getBaseRecyclerView();

    public abstract void loadData(final int page);

    public void startRefresh() {
        rvBase.setRefreshing(true);
        startLoadData(false);
    }

    public void startLoadData(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        mStartLoadTime = System.currentTimeMillis();
        // mDisposable holds the most recent disposable, set either by addLoadDisposable or by a
        // subclass. Disposing it stops earlier pending work from landing after this new load
        // begins.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (!mIsLoadMore) {
            rvBase.scrollToPosition(0);
        }
        // A refresh always requests page 0, while load-more requests mCurrentPage + 1.
        // mCurrentPage advances only in loadSuccess, so a failed load-more retries the same page.
        // For example, after two successful load-mores the next request is page 3.
        int currentPage = 0;
        if (mIsLoadMore) {
            currentPage = mCurrentPage + 1;
        }
        loadData(currentPage);
    }

    public void loadSuccess(List<T> data) {
        // The update is scheduled with the start time and a duration of 200 ms for load-more or
        // 800 ms for refresh. Its disposable is tracked so that a newer load can cancel it.
        addLoadDisposable(RxSchedulerUtils.runOnUiThreadBaseTime(() -> {
            if (!mIsLoadMore) {
                mCurrentPage = 0;
                mAdapter.setData(data);
                mAdapter.notifyDataSetChanged();
                if (canLoadMore()) {
                    // Integer division sets the threshold: with a page size of 20 it is 20 * 4 / 5
                    // = 16, so a page of 16 or more items counts as possibly having more. When
                    // load-more is turned off, false and Integer.MAX_VALUE are passed instead.
                    rvBase.refreshSuccess(data.size() >= mPageSize * 4 / 5, mPageSize);
                } else {
                    rvBase.refreshSuccess(false, Integer.MAX_VALUE);
                }
            } else {
                mCurrentPage++;
                mAdapter.addData(data);
                mAdapter.notifyDataSetChanged();
                if (canLoadMore()) {
                    rvBase.refreshMoreSuccess(data.size() >= mPageSize * 4 / 5);
                } else {
                    rvBase.refreshMoreSuccess(false);
                }
            }
        }, mStartLoadTime, mIsLoadMore ? 200L : 800L));
    }

    public void loadFail(String info) {
        addLoadDisposable(RxSchedulerUtils.runOnUiThreadBaseTime(() -> {
            // A failed refresh with items already listed also passes the load-error string
            // resource to the toast. A failed load-more shows no toast. In every case the list is
            // told which kind of load failed, with a duration of 400 ms for load-more or 800 ms
            // for refresh.
            if (!mIsLoadMore && mAdapter.getItemCount() > 0) {
                ToastUtils.show(info, R.string.toast_load_error);
            } else if (!mIsLoadMore) {
                ToastUtils.show(info);
            }
            rvBase.refreshError(mIsLoadMore);
        }, mStartLoadTime, mIsLoadMore ? 400L : 800L));
    }

    /**
     * Storing the disposable lets the next startLoadData cancel it, and adding it to the container
     * means onDestroy clears it too.
     */
    protected void addLoadDisposable(@NonNull Disposable disposable) {
        mDisposable = disposable;
        addDisposable(mDisposable);
    }

    /**
     * The three flags default to true; subclasses override them to turn off pull-to-refresh, the
     * first automatic load, or paging.
     */
    public boolean canRefresh() {
        return true;
    }

    public boolean canAutoLoad() {
        return true;
    }

    public boolean canLoadMore() {
        return true;
    }
}
