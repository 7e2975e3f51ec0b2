/*
 * Shows the user's notifications as a paged list and keeps a date header above it that follows the
 * row near the top of the screen. loadData asks the server for one page, gives the parsed items to
 * the base class through loadSuccess or loadFail, and on the first page sets or hides the header.
 * The scroll listener then updates the header as the list moves. Each time the tab becomes
 * visible, or a new notification arrives, the unread count is reset locally and on the server, the
 * list is reloaded, and a prompt to turn notifications on may be shown at most once a day.
 */
package com.brinorel.app.common.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.fragment.BaseLoadFragment;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.KVUtils;
import cn.vallario.hw.base.util.PermissionUtils;
import cn.vallario.hw.base.util.RxSchedulerUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.dialog.DialogAlert;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.R;
import com.brinorel.app.common.adapter.AdapterNotifyList;
import com.brinorel.app.common.model.ItemNotify;
import com.brinorel.app.common.model.event.EventRoleChanged;
import com.brinorel.app.common.model.event.EventSiteChanged;
import com.brinorel.app.common.model.event.EventUnreadCountChanged;
import com.brinorel.app.databinding.FragmentHomeNotifyBinding;
import com.brinorel.app.databinding.ItemNotifyBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentHomeNotify extends BaseLoadFragment<ItemNotify, ItemNotifyBinding, FragmentHomeNotifyBinding> {
    /**
     * Key in the KV store that holds the time, in milliseconds since the epoch, when the
     * notification-permission prompt was last shown.
     */
    public static final String KV_LAST_ASK_PERMISSION_TIME = "notify_permission_#f3#";

    @Override
    protected void initView() {
        super.initView();
        resizeHeight(b.layDate, 26);
        resizeText(b.tvDate, 12);
        resizeMargin(b.tvDate, 10, 0, 0, 0);
        b.rvNotify.getSwipeRefreshLayout().setProgressViewOffset(false, realPx(0), realPx(64));
    }

    @Override
    protected void onListener() {
        rvBase.getRv().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This assumes the list uses a LinearLayoutManager; any other layout manager makes
                // this cast throw.
                int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (mAdapter.getItemCount() == 0) {
                    return;
                } else {
                    firstPosition -= 2;
                }
                // Only positions inside the adapter's item range are used to pick the item whose
                // date goes into the header.
                if (firstPosition >= mAdapter.getItemCount()) {
                    return;
                }
                ItemNotify item = mAdapter.getItems().get(firstPosition);
                b.tvDate.setText(getString(R.string.txt_notify_date, item.getDate()));
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });
    }

    @Override
    public BaseBindingAdapter<ItemNotify, ItemNotifyBinding> getAdapter() {
        return new AdapterNotifyList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvNotify;
    }

    @Override
    public void loadData(final int page) {
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("pageIndex", page);
        params.put("pageSize", mPageSize);
        // The subscription is kept in mDisposable. The page number and mPageSize go into the
        // shared HTTP parameter map.
        mDisposable = RxHttpUtils.post("app/pet/notification/list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) {
                ArrayList<ItemNotify> list = BaseItem.parseList(base.dataArray, ItemNotify.class);
                // Passing the page to the base class first lets it update the list and paging
                // state before the header is changed.
                loadSuccess(list);
                // The header is reset only for page 0, so loading later pages does not move it. An
                // empty first page hides it entirely.
                if (page == 0) {
                    if (list.size() == 0) {
                        b.layDate.setVisibility(View.GONE);
                    } else {
                        b.layDate.setVisibility(View.VISIBLE);
                        b.tvDate.setText(getString(R.string.txt_notify_date, list.get(0).getDate()));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                loadFail(errorMsg);
            }
        });
    }

    public void onVisibleChange(boolean visible) {
        if (visible) {
            clearUnreadCountToServer();
            // If the fragment has no activity yet, the permission check waits 500 ms, because the
            // dialog needs mActivity. A refresh starts only when an activity is present.
            RxSchedulerUtils.runOnUiThreadDelay(this::checkHasNotifyPermission, mActivity == null ? 500 : 0);
            if (mActivity != null) {
                startRefresh();
            }
        }
    }

    private void checkHasNotifyPermission() {
        boolean hasNotifyPermission = NotificationManagerCompat.from(BaseApp.getInstance()).areNotificationsEnabled();
        // A stored value of 0 means the prompt was never shown, so the first check passes whenever
        // notifications are off. After a prompt at time T, the next one needs the current time to
        // be past T + 86,400,000 ms.
        long lastShowPermission = KVUtils.getLong(KV_LAST_ASK_PERMISSION_TIME, 0);
        // ask at most once a day
        if (!hasNotifyPermission && lastShowPermission < System.currentTimeMillis() - 24 * 60 * 60 * 1000) {
            new DialogAlert(mActivity, getString(R.string.txt_get_permission_dialog_title_notify),
                    getString(R.string.txt_get_permission_dialog_content_notify),
                    getString(R.string.txt_get_permission_fail_dialog_confirm),
                    alert -> PermissionUtils.openAppNotificationSetting(mActivity))
                    .setDialogCancelable(false).show();
            // The time is saved when the dialog is shown, not when the user confirms, so the daily
            // limit counts from the display itself.
            KVUtils.putLong(KV_LAST_ASK_PERMISSION_TIME, System.currentTimeMillis());
        }
    }

    public void onNewNotify() {
        clearUnreadCountToServer();
        startRefresh();
    }

    private void clearUnreadCountToServer() {
        // The badge is set to zero at once through EventBus, without waiting for the server.
        EventBus.getDefault().post(new EventUnreadCountChanged(0));
        // Fire-and-forget: there are no parameters and no listener, so a failure on the server is
        // not reported here.
        RxHttpUtils.post("app/pet/notification/clear-wait", null, null);
        RxSchedulerUtils.runOnUiThreadDelay(() -> {
            // Clears every notification this app is showing, so the status bar matches the reset
            // count.
            NotificationManager notificationManager = (NotificationManager)mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }, mActivity == null ? 500 : 0);
    }

    /**
     * A change of site or role reloads the list, because the set of notifications depends on them.
     */
    @Subscribe
    public void onSiteChanged(EventSiteChanged event) {
        startRefresh();
    }

    @Subscribe
    public void onRoleChanged(EventRoleChanged event) {
        startRefresh();
    }
}
