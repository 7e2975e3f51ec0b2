/*
 * Drives a paged, pull-to-refresh list on a LoadMoreRecyclerView. Subclasses supply the list view,
 * the adapter and loadData(page). Each refresh or load-more request goes through startLoadData,
 * which records the start time, cancels whatever mDisposable holds and asks for page 0 or the next
 * page. The subclass reports back through loadSuccess or loadFail, which post the list and footer
 * update to the UI thread after a minimum delay counted from that start time.
 */
package cn.vallario.hw.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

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
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * 基础加载的List/Recycler Fragment
 *
 * @param <T> 数据的Bean Type，例如（List<User>中的User）
 * @param <B> Adapter中ViewHolder的Binding
 * @param <V> 该Fragment的Binding
 */
public abstract class BaseLoadFragment<T, B extends ViewBinding, V extends ViewBinding>
    extends BaseBindingFragment<V> {
    protected static final String ARGS_CAN_REFRESH = "args_can_refresh";
    protected static final String ARGS_CAN_LOAD_MORE = "args_can_refresh_more";
    protected BaseBindingAdapter<T, B> mAdapter;
    protected LoadMoreRecyclerView rvBase;
    protected Disposable mDisposable;
    private boolean mCanRefresh = true;
    private boolean mCanLoadMore = true;
    private boolean mIsLoadMore;
    private long mStartLoadTime;
    /**
     * Advanced only by a successful load more, so a failed load more asks for the same page again.
     */
    protected int mCurrentPage = 0; //当前是第几页
    protected int mPageSize = 20; //每页的数据量
    private boolean mIsLazyLoad = false; //是否使用懒加载，也就是可见时才刷新

    /**
     * 为传入的Fragment设置可以刷新、加载更多的参数
     */
    public static BaseLoadFragment newInstance(BaseLoadFragment fragment) {
        return newInstance(fragment, null, true, true);
    }

    public static BaseLoadFragment newInstance(BaseLoadFragment fragment,
                                               boolean canRefresh,
                                               boolean canLoadMore) {
        return newInstance(fragment, null, canRefresh, canLoadMore);
    }

    /**
     * The flags are put first, so an argsExtra with the same keys overwrites them; the passed
     * fragment itself is returned.
     */
    public static BaseLoadFragment newInstance(BaseLoadFragment fragment,
                                               Bundle argsExtra,
                                               boolean canRefresh, boolean canLoadMore) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_CAN_REFRESH, canRefresh);
        args.putBoolean(ARGS_CAN_LOAD_MORE, canLoadMore);
        if (null != argsExtra) {
            args.putAll(argsExtra);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 重写inflate方法，传入的是本身经过泛型推导的第3个类型Binding，所以在括号中设置为<2>
     */
    @Override
    protected V inflateViewBinding(LayoutInflater inflater) {
        Class<?> tClass = getClass();
        try {
            // Reads argument 2 of the immediate generic superclass, so the concrete fragment must
            // extend BaseLoadFragment directly with all three type arguments.
            Class<V> clz =
                (Class<V>) ((ParameterizedType) tClass.getGenericSuperclass()).getActualTypeArguments()[2];
            Method method = clz.getMethod("inflate", LayoutInflater.class);
            return (V) method.invoke(null, inflater);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Cannot inflate view binding for " + getClass().getName(), e);
        }
    }

    /**
     * 获取是否可以上拉刷新、加载更多的参数数据
     */
    @Override
    protected void initVariable() {
        if (null != getArguments()) {
            // Missing arguments or keys keep the default of true.
            mCanRefresh = getArguments().getBoolean(ARGS_CAN_REFRESH, mCanRefresh);
            mCanLoadMore = getArguments().getBoolean(ARGS_CAN_LOAD_MORE, mCanLoadMore);
        }
    }

    @Override
    protected void initView() {
        rvBase = getLoadListView();
        // Without a list view the method returns before the adapter and load listener are set.
        if (null == rvBase) {
            Logger.e("BaseLoadFragment cant get LoadMoreRecyclerView");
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
            public void onFooterClick(LoadMoreFooterView.Status footerStatus) {
                // Only ERROR and NO_MORE footers react to a click; other states are ignored.
                if (footerStatus == LoadMoreFooterView.Status.ERROR ||
                    footerStatus == LoadMoreFooterView.Status.NO_MORE) {
                    rvBase.setMoreLoading();
                }
            }

            @Override
            public void onStatusPageClick(ViewPageStatus.Status pageStatus) {
                // An error page click calls setRefreshing(true), the same call used for the first
                // load.
                if (pageStatus == ViewPageStatus.Status.Error) {
                    rvBase.setRefreshing(true);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        //如果不是懒加载并且可以加载，则直接调用刷新数据
        //如果是懒加载，则在可见时由lazyLoad刷新数据
        if (!mIsLazyLoad && canAutoLoad()) {
            rvBase.setRefreshing(true);
        }
    }

    @Override
    protected void lazyLoad() {
        //只有懒加载的时候才在可见时刷新数据，并且是否能自动加载
        if (mIsLazyLoad && canAutoLoad()) {
            rvBase.setRefreshing(true);
        }
    }

    /**
     * 设置是否为懒加载
     */
    public void setIsLazyLoad(boolean isLazyLoad) {
        this.mIsLazyLoad = isLazyLoad;
    }

    /**
     * 开始刷新
     */
    public void startRefresh() {
        // Calls startLoadData directly as well as showing the refresh state, unlike the listener
        // path.
        rvBase.setRefreshing(true);
        startLoadData(false);
    }

    /**
     * 开始加载数据，可以由页面主动调用
     *
     * @param isLoadMore 是否加载更多
     */
    public void startLoadData(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        //记录开始加载的时间，用于保证刷新、加载更多的最短显示时间
        mStartLoadTime = System.currentTimeMillis();
        // Cancels the pending UI update of an earlier result, or a request stored by
        // addLoadDisposable, so it cannot land after this request starts.
        if (null != mDisposable) {
            mDisposable.dispose();
        }

        if (!mIsLoadMore) {
            rvBase.scrollToPosition(0);
        }
        // Refresh asks for page 0; load more asks for the page after the last applied one, e.g.
        // page 3 when mCurrentPage is 2.
        loadData(mIsLoadMore ? mCurrentPage + 1 : 0);
    }

    /**
     * 加载数据成功，统一切换到UI线程处理
     *
     * @param list 加载到的数据List
     */
    public void loadSuccess(List<T> list) {
        mDisposable =
            RxSchedulerUtils.runOnUiThreadBaseTime(() -> {
                // mIsLoadMore is read when this runs, not when loadSuccess was called, so it
                // reflects the latest startLoadData.
                if (!mIsLoadMore) { //刷新
                    mCurrentPage = 0;
                    mAdapter.getItems().clear();
                    mAdapter.getItems().addAll(list);
                    mAdapter.notifyDataSetChanged();
                    if (canLoadMore()) {
                        // With mPageSize 20 the threshold is 20*4/5 = 16 in integer math, so 16 or
                        // more items mean another page may exist and 15 or fewer mean the end.
                        rvBase.refreshSuccess(list.size() >= mPageSize * 4 / 5, mPageSize);
                    } else {
                        // Reports no further pages when load more is disabled, with
                        // Integer.MAX_VALUE passed as the page size.
                        rvBase.refreshSuccess(false, Integer.MAX_VALUE);
                    }
                } else {
                    ++mCurrentPage;
                    mAdapter.getItems().addAll(list);
                    mAdapter.notifyDataSetChanged();
                    if (canLoadMore()) {
                        rvBase.refreshMoreSuccess(list.size() >= mPageSize * 4 / 5);
                    } else {
                        rvBase.refreshMoreSuccess(false);
                    }
                }
            }, mStartLoadTime, mIsLoadMore ? 200 : 800);
        addDisposable(mDisposable);
    }

    /**
     * 加载数据失败，统一切换到UI线程处理
     *
     * @param errorMsg 加载失败的错误消息，可以为空不传
     */
    public void loadFail(String errorMsg) {
        mDisposable =
            RxSchedulerUtils.runOnUiThreadBaseTime(() -> {
                // A refresh with items already shown also passes the toast_load_error resource; a
                // refresh of an empty list shows only errorMsg; a failed load more shows no toast.
                if (!mIsLoadMore && mAdapter.getItemCount() > 0) { //如果是刷新，则根据是否已有了数据显示Toast
                    ToastUtils.show(errorMsg, R.string.toast_load_error);
                } else if (!mIsLoadMore){
                    ToastUtils.show(errorMsg);
                }
                rvBase.refreshError(mIsLoadMore);
            }, mStartLoadTime, mIsLoadMore ? 400 : 800);
        addDisposable(mDisposable);
    }

    /**
     * 加载指定页的数据
     *
     * @param page 当前的页码
     */
    public abstract void loadData(int page);

    /**
     * 这里传入的数据集/适配器
     */
    public abstract BaseBindingAdapter<T, B> getAdapter();

    /**
     * 获取加载更多的RecyclerView，在initView的时候会调
     */
    public abstract LoadMoreRecyclerView getLoadListView();

    public boolean canRefresh() {
        return mCanRefresh;
    }

    public boolean canLoadMore() {
        return mCanLoadMore;
    }

    public boolean canAutoLoad() {
        // Returning false in a subclass stops both the automatic first load and the lazy one.
        return true;
    }

    /**
     * 单独保存加载用的disposable，并加入统一的订阅管理
     */
    protected void addLoadDisposable(Disposable disposable) {
        // Keeping it in mDisposable lets the next startLoadData cancel it.
        mDisposable = disposable;
        addDisposable(disposable);
    }
}
