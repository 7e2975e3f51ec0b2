package com.brinorel.app.common.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseBindingActivity;
import cn.vallario.hw.base.util.StatusBarUtils;

import com.brinorel.app.R;
import com.brinorel.app.common.fragment.FragmentHomeMain;
import com.brinorel.app.common.fragment.FragmentHomeNotify;
import com.brinorel.app.common.fragment.FragmentHomeUser;
import com.brinorel.app.common.model.event.EventNewNotify;
import com.brinorel.app.common.model.event.EventUnreadCountChanged;
import com.brinorel.app.common.view.ViewHomeTabs.TabType;
import com.brinorel.app.databinding.ActivityHomeBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: 首页、消息、我的三个标签
 */
public class ActivityHome extends BaseBindingActivity<ActivityHomeBinding> {
    private final FragmentHomeMain mFragmentMain = new FragmentHomeMain();
    private final FragmentHomeNotify mFragmentNotify = new FragmentHomeNotify();
    private final FragmentHomeUser mFragmentUser = new FragmentHomeUser();

    private TabType mCurrentTab;
    private int mUnreadCount;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityHome.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        b.tvDevServer.setVisibility(BaseApp.getInstance().isDevServer() ? View.VISIBLE : View.GONE);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.lay_content, mFragmentMain)
                .add(R.id.lay_content, mFragmentNotify)
                .add(R.id.lay_content, mFragmentUser)
                .commitNow();
    }

    @Override
    protected void onListener() {
        b.layTabs.setListener(this::switchTab);
    }

    @Override
    protected void bindData() {
        switchTab(TabType.Main);
    }

    private Fragment getFragment(TabType type) {
        switch (type) {
            case Notify:
                return mFragmentNotify;
            case User:
                return mFragmentUser;
            default:
                return mFragmentMain;
        }
    }

    private void switchTab(TabType type) {
        if (type == mCurrentTab) return;
        mCurrentTab = type;
        b.layTabs.setCheckedTab(type);
        StatusBarUtils.setStatusBarIconColor(mActivity, type.statusBarDark);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (TabType tab : TabType.values()) {
            if (tab == type) transaction.show(getFragment(tab));
            else transaction.hide(getFragment(tab));
        }
        transaction.commitAllowingStateLoss();
        // Opening the notify tab clears its unread count and refreshes the list.
        mFragmentNotify.onVisibleChange(type == TabType.Notify);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadCountChanged(EventUnreadCountChanged event) {
        mUnreadCount = event.count;
        b.layTabs.setUnreadCount(TabType.Notify, mUnreadCount);
    }

    /**
     * A new notice refreshes the notify tab when it is open, else it counts on the tab's badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewNotify(EventNewNotify event) {
        if (mCurrentTab == TabType.Notify) {
            mFragmentNotify.onNewNotify();
        } else {
            b.layTabs.setUnreadCount(TabType.Notify, ++mUnreadCount);
        }
    }
}
