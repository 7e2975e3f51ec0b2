/*
 * Shows a bottom sheet of sites, loading the list from the server once and switching the user's
 * site on tap. The first show() fetches get-site-list behind a wait dialog. On success it stores
 * the parsed list in mItems and calls show() again, which now takes the cached branch and displays
 * the sheet. Picking a site other than the current one posts switch-site. On success the cached
 * user gets the new site id, name and the role returned by the server, GlobalModels.clearSite()
 * runs, and an EventSiteChanged carrying the site is posted.
 */
package com.brinorel.app.common.view.dialog;

import android.content.Context;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseActivity;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.dialog.BaseBindingDialog;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.adapter.AdapterDialogChooseSite;
import com.brinorel.app.common.model.ItemSite;
import com.brinorel.app.common.model.ItemUser;
import com.brinorel.app.common.model.event.EventSiteChanged;
import com.brinorel.app.databinding.DialogChooseSiteBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class DialogChooseSite extends BaseBindingDialog<DialogChooseSiteBinding> {
    private final BaseActivity mActivity;
    private final AdapterDialogChooseSite mAdapter;
    /**
     * Null means not yet loaded. It stays null after a failed load, so the next show() retries.
     * Once set, the list is reused for the dialog's lifetime and never refetched.
     */
    private ArrayList<ItemSite> mItems;

    public DialogChooseSite(Context context) {
        super(context);
        mActivity = (BaseActivity) mContext;

        mAdapter = new AdapterDialogChooseSite(mContext);
        b.rvSites.setAdapter(mAdapter);

        b.ivClose.setOnClickListener(v -> dismiss());
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemSite>() {
            @Override
            public void onClick(ItemSite site, int position) {
                // Picking the site that is already active closes the sheet without a request.
                if (site.id == GlobalModels.getCurrentUser().siteId) {
                    dismiss();
                } else {
                    changeSiteToService(site);
                }
            }

            @Override
            public void onLongClick(ItemSite site, int position) {

            }
        });
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    @Override
    protected void resizeView() {
        b.layDialog.setSpecialCorner(realPx(12), realPx(12), 0, 0);
        resizeHeight(b.layTitle, 64);
        resizePadding(b.layTitle, 14, 24, 0, 0);
        resizeText(b.tvTitle, 18);
        resizeWidth(b.ivClose, 49);
        resizePadding(b.ivClose, 14, 0, 14, 0);

        b.rvSites.setMinimumHeight(realPx(252));
        b.rvSites.setMaxHeight(ScreenUtils.getScreenHeight() * 3 / 5);
    }

    @Override
    public void show() {
        // The list may be cached, so the current site id is passed on each show; this lets the
        // adapter reflect the user's present site.
        mAdapter.setCurrentSiteId(GlobalModels.getCurrentUser().siteId);
        if (mItems == null) {
            getSitesFromServer();
        } else {
            // The cached items are already in the adapter. Notifying redraws the rows so a changed
            // current site id shows.
            mAdapter.notifyDataSetChanged();
            super.show();
        }
    }

    private void getSitesFromServer() {
        mActivity.showWaitDialog();

        // Passing null sends the list request without the shared parameter map used by the switch
        // call.
        RxHttpUtils.post("app/pet/app/get-site-list", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                mActivity.dismissWaitDialog();

                mItems = BaseItem.parseList(response.dataArray, ItemSite.class);
                mAdapter.setCurrentSiteId(GlobalModels.getCurrentUser().siteId);
                mAdapter.setData(mItems);
                // This re-enters show() with mItems now set, so the else branch displays the
                // dialog. If the load fails, the sheet never appears and only a toast is shown.
                show();
            }

            @Override
            public void onError(int errorCode, String message) {
                mActivity.dismissWaitDialog();

                ToastUtils.show(message, R.string.toast_load_error);
            }
        });
    }

    private void changeSiteToService(ItemSite site) {
        mActivity.showWaitDialog();

        HashMap<String, Object> httpParams = BaseApp.getHttpParams();
        httpParams.put("siteId", site.id);
        RxHttpUtils.post("app/pet/app/switch-site", httpParams, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                mActivity.dismissWaitDialog();

                ItemUser user = GlobalModels.getCurrentUser();
                user.siteId = site.id;
                user.siteName = site.name;
                // The server's "identity" becomes the user's role for the new site. If the
                // response lacks it, the role defaults to "sale".
                user.roleKey = BaseItem.getString(response.data, "identity", "sale");
                GlobalModels.setCurrentUser(user);
                // This runs after the updated user is saved and before the event is posted, so
                // EventSiteChanged listeners run after the clear.
                GlobalModels.clearSite();

                EventBus.getDefault().post(new EventSiteChanged(site));
                dismiss();
            }

            @Override
            public void onError(int errorCode, String message) {
                mActivity.dismissWaitDialog();

                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }
}
