/*
 * Lets the user pick a customer source, loaded from the server once and then kept in this
 * instance. showChooseDialog opens the picker straight from the stored list when it exists;
 * otherwise it posts to a role-specific endpoint, stores the parsed result, and then opens the
 * picker. A null listener makes the request a quiet preload: no wait dialog, no picker, and no
 * error toast. Items are matched to the current selection and shown by their name.
 */
package com.brinorel.app.crm.view.dialog;

import android.content.Context;

import cn.vallario.hw.base.activity.BaseActivity;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.dialog.DialogBottomPicker;

import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.crm.model.ItemCrmSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

//选择客户来源
public class OptionCrmSource {

    /**
     * Read in refreshDataFromServer to choose between the potential-customer and customer source
     * endpoints.
     */
    private MemberRole mTargetRole;

    private BaseActivity mActivity;

    /**
     * Cached source list. Null means nothing has loaded yet; an empty list is kept and reused as
     * it is.
     */
    private ArrayList<ItemCrmSource> mList;

    public void showChooseDialog(Context context, MemberRole targetRole, ItemCrmSource selectedItem, ChooseListener listener) {
        // The context has to be a BaseActivity, because the wait dialog and the picker both rely
        // on it.
        mActivity = (BaseActivity) context;
        mTargetRole = targetRole;

        // Once the list is cached, the role passed in here no longer matters, because no request
        // is made.
        if (mList != null) {
            showOptionsDialog(selectedItem, listener);
        } else {
            refreshDataFromServer(selectedItem, listener);
        }
    }

    private void refreshDataFromServer(final ItemCrmSource selectedItem, final ChooseListener listener) {
        if (listener != null) {
            mActivity.showWaitDialog();
        }
        // Potential and Member roles each have their own source-list endpoint.
        RxHttpUtils.post(mTargetRole == MemberRole.Potential ? "app/potential/potential/get-source-list"
                        : mTargetRole == MemberRole.Member ? "app/potential/customer/get-source-list"
                        : "",
                null,
                new RxHttpUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                        // parseList may throw JSONException, which onSuccess declares. It runs
                        // before the empty check, so even an empty result is cached.
                        mList = ItemCrmSource.parseList(responseBase.dataArray);
                        if (mList.size() == 0) {
                            if (listener != null) {
                                mActivity.dismissWaitDialog();
                            }
                            // The empty-data toast is shown whether or not a listener was given.
                            ToastUtils.show(R.string.txt_data_loaded_empty_data);
                        } else {
                            if (listener != null) {
                                mActivity.dismissWaitDialog();
                                showOptionsDialog(selectedItem, listener);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On failure the cache stays null and, when a listener was given, the wait
                        // dialog closes and the server message or a network error text is shown.
                        if (listener != null) {
                            mActivity.dismissWaitDialog();
                            ToastUtils.show(message, R.string.toast_network_error);
                        }
                    }
                });
    }

    private void showOptionsDialog(ItemCrmSource selectedItem, ChooseListener listener) {
        List<String> options = new ArrayList<>();
        // Names are listed in mList order, so the chosen index refers to the matching
        // ItemCrmSource.
        for (ItemCrmSource item : mList) {
            options.add(item.name);
        }

        new DialogBottomPicker(mActivity)
                .setOptions(options)
                .setSelected(selectedItem == null ? null : selectedItem.name)
                .setTitle(R.string.txt_crm_choose_source_title)
                .show((index, option) -> listener.getSuccess(mList.get(index)));
    }

    //选择监听器
    public interface ChooseListener {
        void getSuccess(ItemCrmSource result);
    }
}
