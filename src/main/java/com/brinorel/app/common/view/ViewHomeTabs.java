/*
 * Bottom tab bar holding one ViewHomeTabItem for each TabType. The constructor builds the tabs
 * first and only then attaches one shared click listener to them, and that order must hold. Clicks
 * are forwarded to whatever OnTabClickListener is set at the moment of the click. The owner marks
 * the active tab with setCheckedTab and sets badge numbers with setUnreadCount.
 */
package com.brinorel.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ViewHomeTabsBinding;

import java.util.ArrayList;
import java.util.List;

public class ViewHomeTabs extends BaseBindingLinearLayout<ViewHomeTabsBinding> {
    /**
     * Each constant carries its position, its normal and selected icons, its label text and a
     * status-bar flag.
     */
    public enum TabType {
        Main(0, R.mipmap.ic_home_tab_main_normal, R.mipmap.ic_home_tab_main_selected, R.string.txt_home_tab_main, true),
        Notify(1, R.mipmap.ic_home_tab_notify_normal, R.mipmap.ic_home_tab_notify_selected, R.string.txt_home_tab_notify, true),
        User(2, R.mipmap.ic_home_tab_user_normal, R.mipmap.ic_home_tab_user_selected, R.string.txt_home_tab_user, false);

        public final int position, imgRes, imgResSelected, textRes;
        public final boolean statusBarDark;

        TabType(int position, int imgRes, int imgResSelected, int textRes, boolean statusBarDark) {
            this.position = position;
            this.imgRes = imgRes;
            this.imgResSelected = imgResSelected;
            this.textRes = textRes;
            this.statusBarDark = statusBarDark;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(TabType newType);
    }

    /**
     * Filled once in initView, in the order Main, Notify, User.
     */
    private final List<ViewHomeTabItem> mTabs = new ArrayList<>();
    private OnTabClickListener mListener;

    public ViewHomeTabs(Context context) {
        this(context, null);
    }

    public ViewHomeTabs(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewHomeTabs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initListener walks mTabs, so it must run after initView has added every tab.
        initView();
        initListener();
    }

    private void initView() {
        resizeHeight(b.getRoot(), 50f);
        resizeHeight(b.layShadow, 3f);
        addTab(TabType.Main);
        addTab(TabType.Notify);
        addTab(TabType.User);
    }

    public void setListener(OnTabClickListener l) {
        mListener = l;
    }

    private void addTab(TabType type) {
        ViewHomeTabItem tab = new ViewHomeTabItem(mContext, type);
        mTabs.add(tab);
        // This overload of addView takes a width of 0 and a height of MATCH_PARENT and appends the
        // tab at the end. With the weight of 1 set below, each tab gets an equal share of the row.
        b.layTabs.addView(tab, 0, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams pr = (LinearLayout.LayoutParams) tab.getLayoutParams();
        pr.weight = 1;
        tab.setLayoutParams(pr);
    }

    private ViewHomeTabItem getTab(TabType type) {
        for (ViewHomeTabItem tab : mTabs) {
            if (tab.mType == type) return tab;
        }
        // Returns null for a type that was never added, and setUnreadCount then does nothing.
        return null;
    }

    private void initListener() {
        // mListener is read on each click, so setListener may be called at any time after
        // construction. While it is null, clicks are simply dropped.
        OnTabClickListener listener = type -> {
            if (null != mListener) mListener.onTabClick(type);
        };
        for (ViewHomeTabItem tab : mTabs) {
            tab.setListener(listener);
        }
    }

    public void setCheckedTab(TabType type) {
        for (ViewHomeTabItem tab : mTabs) {
            // Every tab is updated on each call, so selecting one tab unchecks all the others.
            tab.setChecked(tab.mType == type);
        }
    }

    public void setUnreadCount(TabType type, int unreadCount) {
        ViewHomeTabItem tab = getTab(type);
        if (null != tab) tab.setCount(unreadCount);
    }
}
