/*
 * Base fragment that ties its lifecycle to the host BaseActivity, EventBus and a shared set of
 * RxJava subscriptions. onAttach stores the host, and onCreate registers with EventBus and marks
 * the fragment created. onViewCreated creates the CompositeDisposable, and onDestroy clears it and
 * unregisters. setUserVisibleHint runs lazyLoad once, when the fragment becomes visible after
 * onCreate.
 */
package cn.vallario.hw.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.vallario.hw.base.activity.BaseActivity;
import cn.vallario.hw.base.model.event.EventEmpty;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends Fragment {
    protected static final String ARGS_ID = "ARGS_ID";
    protected static final String ARGS_ITEM = "args_item";
    protected static final String ARGS_ITEMS = "args_items";
    protected static final String ARGS_POSITION = "ARGS_POSITION";
    /**
     * Set only in onAttach; the wait-dialog methods go through it, so they need an attached
     * fragment.
     */
    protected BaseActivity mActivity;
    /**
     * 可见时可以用此变量来做一些操作
     */
    public Boolean isVisibleToUser = false;
    /**
     * Shared with BaseBindingFragment.onViewCreated, so lazyLoad runs at most once, whichever path
     * sees visibility first.
     */
    protected boolean mIsLazyLoaded;
    /**
     * 是否已经调用过onCreate方法
     */
    protected boolean mIsCreated;
    private CompositeDisposable mDisposables;

    /**
     * 是否可见，用于触发懒加载
     *
     * @param isVisibleToUser 是否可见（也就是页面是否被切出来）
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // 可见、已经创建但是没有加载过，则可以进行懒加载
        if (isVisibleToUser && mIsCreated && !mIsLazyLoaded) {
            lazyLoad();
            mIsLazyLoaded = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mIsCreated = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //所有被观察者订阅会自动保存到该集合，Fragment销毁时统一取消所有订阅
        // Kept when the view is recreated, so onDestroy still cancels the earlier subscriptions.
        if (null == mDisposables) {
            mDisposables = new CompositeDisposable();
        }
    }

    @Override
    public void onDestroy() {
        if (null != mDisposables) {
            // clear disposes every added subscription and leaves the set usable.
            mDisposables.clear();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Rxjava添加进入统一的订阅管理
     */
    protected void addDisposable(Disposable disposable) {
        if (null != disposable) {
            // mDisposables exists only after onViewCreated, so this must be called after it.
            this.mDisposables.add(disposable);
        }
    }

    /**
     * 懒加载方法
     */
    protected void lazyLoad() {
    }

    /**
     * 显示等待窗体
     */
    public void showWaitDialog(boolean cancelable) {
        mActivity.showWaitDialog(cancelable);
    }

    public void showWaitDialog() {
        mActivity.showWaitDialog();
    }

    public void dismissWaitDialog() {
        mActivity.dismissWaitDialog();
    }

    @Subscribe
    public void emptyEvent(EventEmpty event) {
    }
}
