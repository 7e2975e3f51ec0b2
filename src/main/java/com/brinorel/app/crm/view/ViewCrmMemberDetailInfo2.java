/*
 * Shows and edits a member's contact and assignment details: phone, WeChat code, group, source,
 * and assigned salesperson. The current role is read once at construction and decides which rows
 * and controls appear: Sale sees the group row, while Manager can change the source and open sale
 * binding. setData stores the item and the current group and source, and the tap handlers later
 * use these. Choosing a new group or source posts the change to the server. On success it toasts
 * the reply and posts EventBus refresh events so the screens that listen can reload.
 */
package com.brinorel.app.crm.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseActivity;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.common.model.enums.Role;
import com.brinorel.app.crm.activity.ActivityCrmDetailSaleBind;
import com.brinorel.app.crm.model.ItemCrmSource;
import com.brinorel.app.crm.model.ItemMemberDetail;
import com.brinorel.app.crm.model.event.EventCrmMemberDetailNeedRefresh;
import com.brinorel.app.crm.model.event.EventCrmMemberListNeedRefresh;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import com.brinorel.app.crm.view.dialog.OptionCrmGroup;
import com.brinorel.app.crm.view.dialog.OptionCrmSource;
import com.brinorel.app.databinding.ViewCrmMemberDetailInfo2Binding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The constructor casts the hosting Context to BaseActivity, so this view must be placed inside a
 * BaseActivity. The activity is needed for the wait dialog and the clipboard service.
 */
public class ViewCrmMemberDetailInfo2 extends BaseBindingLinearLayout<ViewCrmMemberDetailInfo2Binding> {
    private final BaseActivity mActivity;
    private final Role mRole;
    private final OptionCrmGroup mOptionGroup;
    private final OptionCrmSource mOptionSource;

    private ItemMemberDetail mItem;
    private ItemCrmMemberFilterOne mGroup;
    private ItemCrmSource mSource;

    public ViewCrmMemberDetailInfo2(Context context) { this(context, null); }
    public ViewCrmMemberDetailInfo2(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public ViewCrmMemberDetailInfo2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (BaseActivity) mContext;
        // The role is read only once here. If the role changes later, the visibility choices below
        // are not updated for this instance.
        mRole = GlobalModels.getCurrentRole();
        mOptionGroup = new OptionCrmGroup();
        mOptionSource = new OptionCrmSource();

        // Sale sees the group row and a source row with no arrow. Other roles have the group row
        // hidden and see an arrow on the source row, which hints that it can be tapped. Only
        // Manager actually gets a source picker, through the check in the source click handler.
        if (mRole == Role.Sale) {
            b.layGroup.setVisibility(VISIBLE);
            b.layDividerGroup.setVisibility(VISIBLE);
            b.ivSourceArrow.setVisibility(GONE);
        } else {
            b.layGroup.setVisibility(GONE);
            b.layDividerGroup.setVisibility(GONE);
            b.ivSourceArrow.setVisibility(VISIBLE);
        }

        b.tvPhone.setOnClickListener(v -> {
            // isFastClick filters rapid repeat taps. A tap is acted on only when it returns false.
            if (!BaseApp.isFastClick()) {
                if (mItem != null && !TextUtils.isEmpty(mItem.phone)) {
                    systemCall(mContext, mItem.phone);
                }
            }
        });
        b.tvPhoneCopy.setOnClickListener(v -> {
            if (!BaseApp.isFastClick()) {
                // These copy handlers do not check mItem for null. setData only shows the copy
                // buttons when the matching value is non-empty.
                textToClipboard(mItem.phone);
            }
        });
        b.tvWechatCopy.setOnClickListener(v -> {
            if (!BaseApp.isFastClick()) {
                textToClipboard(mItem.wechatCode);
            }
        });

        // group, source & sale
        b.layGroup.setOnClickListener(v -> {
            if (!BaseApp.isFastClick() && mItem != null) {
                // The group picker opens on the current group built in setData. The chosen value
                // goes to changeGroupToServer, which may receive null.
                mOptionGroup.showChooseDialog(mContext, MemberRole.Member, mGroup, this::changeGroupToServer);
            }
        });
        b.laySource.setOnClickListener(v -> {
            if (!BaseApp.isFastClick() && mItem != null && mRole == Role.Manager) {
                mOptionSource.showChooseDialog(mContext, MemberRole.Member, mSource, this::changeSourceToServer);
            }
        });
        b.btnSaleBind.setOnClickListener(v -> {
            // Only Manager can open sale binding. It is passed the Member role and this member's
            // id.
            if (!BaseApp.isFastClick() && mItem != null && mRole == Role.Manager) {
                ActivityCrmDetailSaleBind.start(mContext, MemberRole.Member, mItem.id);
            }
        });
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.getRoot(), 10, 8, 10, 0);
        // getRoot is a view that supports corner radius and a shadow limit, and the card uses a
        // 6-unit radius and a 2-unit shadow.
        b.getRoot().setCornerRadius(realPx(6));
        b.getRoot().setShadowLimit(realPx(2));

        resizePadding(b.layInfo2Frame, 14, 3, 14, 3);

        resizeHeight(b.layPhone, 43);
        resizeText(b.tvPhoneKey, 12);
        resizeText(b.tvPhone, 12);
        resizeText(b.tvPhoneCopy, 12);
        resizePadding(b.tvPhoneCopy, 10, 0, 0, 0);
        resizeHeight(b.layDividerPhone, 1);

        resizeHeight(b.layWechat, 43);
        resizeText(b.tvWechatKey, 12);
        resizeText(b.tvWechat, 12);
        resizeText(b.tvWechatCopy, 12);
        resizePadding(b.tvWechatCopy, 10, 0, 0, 0);
        resizeHeight(b.layDividerWechat, 1);

        resizeHeight(b.layGroup, 43);
        resizeText(b.tvGroupKey, 12);
        resizeText(b.tvGroup, 12);
        resizeView(b.ivGroupArrow, 5, 6);
        resizeMargin(b.ivGroupArrow, 5, 0, 0, 0);
        resizeHeight(b.layDividerGroup, 1);

        resizeHeight(b.laySource, 43);
        resizeText(b.tvSourceKey, 12);
        resizeText(b.tvSource, 12);
        resizeView(b.ivSourceArrow, 5, 6);
        resizeMargin(b.ivSourceArrow, 5, 0, 0, 0);
        resizeHeight(b.layDividerSource, 1);

        resizeHeight(b.laySale, 43);
        resizeText(b.tvSaleKey, 12);
        resizeText(b.tvSale, 12);
        resizeView(b.btnSaleBind, 76, 24);
        resizeText(b.btnSaleBind, 12);
        resizeMargin(b.btnSaleBind, 5, 0, 0, 0);
    }

    /**
     * Sends the group change for mItem.id. A null choice sends markLevelId 0. The wait dialog is
     * shown first.
     */
    private void changeGroupToServer(ItemCrmMemberFilterOne item) {
        mActivity.showWaitDialog();
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("customerId", mItem.id);
        params.put("markLevelId", item == null ? 0 : item.value);
        RxHttpUtils.post("app/potential/customer/choose-mark-level", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase result, String msg) {
                ToastUtils.show(msg);
                EventBus.getDefault().post(new EventCrmMemberDetailNeedRefresh());
                // A group change affects both the detail screen and the member list, so both
                // refresh events are posted. A source change posts only the detail event.
                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh());
            }

            @Override
            public void onError(int code, String msg) {
                // On error the wait dialog is dismissed before the message toast appears.
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * Sends the source change for mItem.id. A null choice sends sourceId 0.
     */
    private void changeSourceToServer(ItemCrmSource item) {
        mActivity.showWaitDialog();
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("customerId", mItem.id);
        params.put("sourceId", item == null ? 0 : item.id);
        RxHttpUtils.post("app/potential/customer/choose-source", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase result, String msg) {
                ToastUtils.show(msg);
                EventBus.getDefault().post(new EventCrmMemberDetailNeedRefresh());
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * Fills every row from item, which must not be null, and rebuilds mGroup and mSource for the
     * pickers.
     */
    public void setData(ItemMemberDetail item) {
        mItem = item;

        // One pressed-state color list is shared by the phone number and both copy buttons, based
        // on #5B82EF.
        ColorStateList color = ImageUtils.createTextPressColorStateList(Color.parseColor("#5B82EF"));

        // With no phone number, the text shows "-" in a plain color with no pressed state, and the
        // copy button is hidden. The tap handler checks for an empty phone and does nothing.
        if (TextUtils.isEmpty(mItem.phone)) {
            b.tvPhone.setText("-");
            b.tvPhone.setTextColor(Color.parseColor("#464951"));
            b.tvPhoneCopy.setVisibility(GONE);
        } else {
            b.tvPhone.setText(mItem.phone);
            b.tvPhone.setTextColor(color);
            b.tvPhoneCopy.setVisibility(VISIBLE);
            b.tvPhoneCopy.setTextColor(color);
        }

        if (TextUtils.isEmpty(mItem.wechatCode)) {
            b.tvWechat.setText("-");
            b.tvWechatCopy.setVisibility(GONE);
        } else {
            b.tvWechat.setText(mItem.wechatCode);
            b.tvWechatCopy.setVisibility(VISIBLE);
            b.tvWechatCopy.setTextColor(color);
        }

        b.tvGroup.setText(mItem.markLevel);
        b.tvSource.setText(mItem.source);
        b.tvSale.setText(mItem.workerName);

        mGroup = new ItemCrmMemberFilterOne(mItem.markLevel, mItem.markLevelId);
        // The detail item carries only the source name, so the preselected source is built with id
        // 0.
        mSource = new ItemCrmSource(mItem.source, 0);

        // The sale-bind button is hidden for Sale and shown for Manager. For any other role its
        // visibility is left as the layout or an earlier call set it.
        if (mRole == Role.Sale) {
            b.btnSaleBind.setVisibility(GONE);
        } else if (mRole == Role.Manager) {
            b.btnSaleBind.setVisibility(VISIBLE);
        }
    }

    /**
     * Opens the dialer with the number prefilled. If the activity cannot be started, the exception
     * is caught and a toast is shown.
     */
    private void systemCall(Context context, String phone) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("System not support");
        }
    }

    private void textToClipboard(String str) {
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and plain-text content. A toast confirms the copy once the
        // primary clip is set.
        ClipData clipData = ClipData.newPlainText(null, str);
        cm.setPrimaryClip(clipData);
        ToastUtils.show(R.string.copy_success);
    }
}
