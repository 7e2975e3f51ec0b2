/*
 * Lets the user pick a customer group from a list loaded from the server and kept for the life of
 * the instance. On the first showChooseDialog call, it posts to an endpoint chosen by role, stores
 * the parsed list, and opens the picker. Later calls reuse the stored list and do not check the
 * role again. A null listener turns the fetch into a silent preload, with no wait dialog, no
 * picker and no error toast, though an empty result still shows its toast.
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
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterOne;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

//选择客户分组
public class OptionCrmGroup {

    /**
     * The role is stored here so the asynchronous request can pick its endpoint.
     */
    private MemberRole mTargetRole;

    /**
     * Used both to show and hide the wait dialog and as the picker's context.
     */
    private BaseActivity mActivity;

    /**
     * Null until a request succeeds. After that it is the group list shared by all later calls,
     * even when it is empty.
     */
    private ArrayList<ItemCrmMemberFilterOne> mList;

    public void showChooseDialog(Context context, MemberRole targetRole, ItemCrmMemberFilterOne selectedItem, ChooseListener listener) {
        // The caller must pass a BaseActivity as the context, or this cast throws
        // ClassCastException.
        mActivity = (BaseActivity) context;
        mTargetRole = targetRole;

        // A non-null list skips the network; after a failed request the list is still null, so the
        // next call fetches again.
        if (mList != null) {
            showOptionsDialog(selectedItem, listener);
        } else {
            refreshDataFromServer(selectedItem, listener);
        }
    }

    private void refreshDataFromServer(final ItemCrmMemberFilterOne selectedItem, final ChooseListener listener) {
        if (listener != null) {
            mActivity.showWaitDialog();
        }
        // Potential and Member roles each post to their own mark-level endpoint.
        RxHttpUtils.post(mTargetRole == MemberRole.Potential ? "app/potential/potential/get-mark-level"
                        : mTargetRole == MemberRole.Member ? "app/potential/customer/get-mark-level"
                        : "",
                null,
                new RxHttpUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                        // The list is stored before the size check, so an empty response is kept
                        // too, and later calls open the picker from that empty list instead of
                        // fetching again.
                        mList = ItemCrmMemberFilterOne.parseGroupList(responseBase.dataArray);
                        if (mList.size() == 0) {
                            if (listener != null) {
                                mActivity.dismissWaitDialog();
                            }
                            ToastUtils.show(R.string.txt_data_loaded_empty_data);
                        } else {
                            // The picker opens only when a listener was given; without one, the
                            // data is only stored for the next call.
                            if (listener != null) {
                                mActivity.dismissWaitDialog();
                                showOptionsDialog(selectedItem, listener);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors are reported only when a listener was given; the cached list
                        // stays unchanged.
                        if (listener != null) {
                            mActivity.dismissWaitDialog();
                            ToastUtils.show(message, R.string.toast_network_error);
                        }
                    }
                });
    }

    private void showOptionsDialog(ItemCrmMemberFilterOne selectedItem, ChooseListener listener) {
        List<String> options = new ArrayList<>();
        // The option titles are added in the same order as mList, so the picker index maps
        // straight back to an item.
        for (ItemCrmMemberFilterOne item : mList) {
            options.add(item.title);
        }

        new DialogBottomPicker(mActivity)
                .setOptions(options)
                .setSelected(selectedItem == null ? null : selectedItem.title)
                .setTitle(R.string.txt_crm_choose_group_title)
                .show((index, option) -> listener.getSuccess(mList.get(index)));
    }

    //选择监听器
    public interface ChooseListener {
        void getSuccess(ItemCrmMemberFilterOne result);
    }
}
