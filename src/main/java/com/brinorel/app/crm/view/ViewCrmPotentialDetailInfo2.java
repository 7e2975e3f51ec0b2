/*
 * Shows the second card of a potential customer's detail page, with phone, WeChat, group, source
 * and the bound salesperson, and lets the user act on them by role. The role is read once when the
 * view is built. Sale users see the group row and can bind or unbind themselves, and Manager users
 * can change the source and open the salesperson binding screen. setData stores the item, fills
 * the rows and sets up the bind button. Every click handler uses that stored item. Each server
 * change shows the host activity's wait dialog. On success it posts EventBus refresh events, and
 * on error it dismisses the dialog.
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
import cn.vallario.hw.base.view.dialog.DialogConfirm;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.common.model.enums.Role;
import com.brinorel.app.crm.activity.ActivityCrmDetailSaleBind;
import com.brinorel.app.crm.model.ItemCrmSource;
import com.brinorel.app.crm.model.ItemPotentialDetail;
import com.brinorel.app.crm.model.event.EventCrmMemberDetailNeedRefresh;
import com.brinorel.app.crm.model.event.EventCrmMemberListNeedRefresh;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import com.brinorel.app.crm.view.dialog.OptionCrmGroup;
import com.brinorel.app.crm.view.dialog.OptionCrmSource;
import com.brinorel.app.databinding.ViewCrmPotentialDetailInfo2Binding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ViewCrmPotentialDetailInfo2
        extends BaseBindingLinearLayout<ViewCrmPotentialDetailInfo2Binding> {
    /**
     * Field initializers run after the base constructor, so mContext is already set here. The view
     * must sit inside a BaseActivity or construction fails with a ClassCastException.
     */
    private final BaseActivity mActivity = (BaseActivity) mContext;
    /**
     * Read only once, so a role change after this view is built does not change which rows and
     * actions it offers.
     */
    private final Role mRole = GlobalModels.getCurrentRole();
    /**
     * These option helpers show the group and source choice dialogs and hand the picked item to
     * changeGroupToServer or changeSourceToServer.
     */
    private final OptionCrmGroup mOptionGroup = new OptionCrmGroup();
    private final OptionCrmSource mOptionSource = new OptionCrmSource();
    private ItemPotentialDetail mItem;
    private ItemCrmMemberFilterOne mGroup;
    private ItemCrmSource mSource;

    public ViewCrmPotentialDetailInfo2(Context context) {
        this(context, null);
    }

    public ViewCrmPotentialDetailInfo2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmPotentialDetailInfo2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Only Sale sees the group row. The source arrow is hidden for Sale because the source
        // listener below acts only for Manager.
        if (mRole == Role.Sale) {
            b.layGroup.setVisibility(VISIBLE);
            b.layDividerGroup.setVisibility(VISIBLE);

            b.ivSourceArrow.setVisibility(GONE);
        } else {
            b.layGroup.setVisibility(GONE);
            b.layDividerGroup.setVisibility(GONE);

            b.ivSourceArrow.setVisibility(VISIBLE);
        }

        // Clicks are ignored while BaseApp.isFastClick() reports true, and also when there is no
        // item or phone number yet.
        b.tvPhone.setOnClickListener(view -> {
            if (!BaseApp.isFastClick()) {
                if (mItem != null && !TextUtils.isEmpty(mItem.phone)) {
                    systemCall(mContext, mItem.phone);
                }
            }
        });

        // The copy buttons are visible only when setData found a non-empty phone or WeChat value.
        b.tvPhoneCopy.setOnClickListener(view -> {
            if (!BaseApp.isFastClick()) {
                textToClipboard(mItem.phone);
            }
        });

        b.tvWechatCopy.setOnClickListener(view -> {
            if (!BaseApp.isFastClick()) {
                textToClipboard(mItem.wechatCode);
            }
        });

        // mGroup, built in setData, is passed as the current choice so the dialog can preselect
        // it.
        b.layGroup.setOnClickListener(view -> {
            if (!BaseApp.isFastClick() && mItem != null) {
                mOptionGroup.showChooseDialog(mContext, MemberRole.Potential, mGroup, this::changeGroupToServer);
            }
        });

        b.laySource.setOnClickListener(view -> {
            if (!BaseApp.isFastClick() && mItem != null && mRole == Role.Manager) {
                mOptionSource.showChooseDialog(mContext, MemberRole.Potential, mSource, this::changeSourceToServer);
            }
        });

        // For Sale, the bound case is when workerId is non-zero. For example, workerId 0 binds at
        // once, while workerId 5 asks for confirmation first. Manager does not bind here but opens
        // the salesperson binding screen for this potential id.
        b.btnSaleBind.setOnClickListener(view -> {
            if (!BaseApp.isFastClick() && mItem != null) {
                if (mRole == Role.Sale) {
                    if (mItem.workerId != 0) {
                        //"解除绑定" 另弹窗确认
                        showUnbindDialog();
                    } else {
                        //进行绑定
                        bindToServer(true);
                    }
                } else if (mRole == Role.Manager) {
                    ActivityCrmDetailSaleBind.start(mContext, MemberRole.Potential, mItem.id);
                }
            }
        });
    }

    @Override
    protected void resizeView() {
        // The root's corner radius and shadow limit are scaled through realPx so they follow the
        // same scaling as the margins.
        resizeMargin(b.getRoot(), 10, 8, 10, 0);
        b.getRoot().setCornerRadius(realPx(6));
        b.getRoot().setShadowLimit(realPx(2));

        resizePadding(b.layInfo1Frame, 14, 3, 14, 3);

        //个人信息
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

        // Each data row is 43 units high and each divider 1 unit, so the rows line up across the
        // card.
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

    private void showUnbindDialog() {
        DialogConfirm dialog = new DialogConfirm(mContext,
                mContext.getString(R.string.txt_crm_potential_detail_unbind_content),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        // Only the confirm button triggers the unbind request; cancel does
                        // nothing.
                        bindToServer(false);
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {

                    }
                });

        dialog.show();
    }

    /**
     * isBind picks the binding or unBinding endpoint; both send only the potential id along with
     * BaseApp's common parameters.
     */
    private void bindToServer(boolean isBind) {
        mActivity.showWaitDialog();

        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("potentialId", mItem.id);
        RxHttpUtils.post(isBind ? "app/potential/potential/binding" : "app/potential/potential/unBinding",
                params,
                new RxHttpUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(ItemResponseBase itemResult, String msg) {
                        ToastUtils.show(msg);

                        // Success posts both refresh events so the detail page and the member list
                        // reload the new binding. This method dismisses the wait dialog only in
                        // onError.
                        EventBus.getDefault().post(new EventCrmMemberDetailNeedRefresh());
                        EventBus.getDefault().post(new EventCrmMemberListNeedRefresh());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mActivity.dismissWaitDialog();
                        ToastUtils.show(msg, R.string.toast_network_error);
                    }
                });
    }

    private void changeGroupToServer(ItemCrmMemberFilterOne item) {
        mActivity.showWaitDialog();

        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("potentialId", mItem.id);
        // A null choice sends markLevelId 0; otherwise it sends the chosen item's value.
        params.put("markLevelId", item == null ? 0 : item.value);
        RxHttpUtils.post("app/potential/potential/choose-mark-level",
                params,
                new RxHttpUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(ItemResponseBase itemResult, String msg) {
                        ToastUtils.show(msg);

                        EventBus.getDefault().post(new EventCrmMemberDetailNeedRefresh());
                        EventBus.getDefault().post(new EventCrmMemberListNeedRefresh());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mActivity.dismissWaitDialog();
                        ToastUtils.show(msg, R.string.toast_network_error);
                    }
                });
    }

    private void changeSourceToServer(ItemCrmSource item) {
        mActivity.showWaitDialog();

        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("potentialId", mItem.id);
        // A null choice sends sourceId 0; otherwise it sends the chosen item's id.
        params.put("sourceId", item == null ? 0 : item.id);
        RxHttpUtils.post("app/potential/potential/choose-source",
                params,
                new RxHttpUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(ItemResponseBase itemResult, String msg) {
                        ToastUtils.show(msg);

                        // Unlike the bind and group changes, only the detail refresh event is
                        // posted here, not the list refresh.
                        EventBus.getDefault().post(new EventCrmMemberDetailNeedRefresh());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mActivity.dismissWaitDialog();
                        ToastUtils.show(msg, R.string.toast_network_error);
                    }
                });
    }

    public void setData(ItemPotentialDetail item) {
        mItem = item;

        // One pressed-state color list is shared by the phone text and both copy buttons, so they
        // react to touch the same way.
        ColorStateList pressTextColor = ImageUtils.createTextPressColorStateList(Color.parseColor("#5B82EF"));

        //个人信息
        if (TextUtils.isEmpty(mItem.phone)) {
            b.tvPhone.setText("-");
            b.tvPhone.setTextColor(Color.parseColor("#464951"));
            b.tvPhoneCopy.setVisibility(GONE);
        } else {
            b.tvPhone.setText(mItem.phone);
            b.tvPhone.setTextColor(pressTextColor);
            b.tvPhoneCopy.setVisibility(VISIBLE);
            b.tvPhoneCopy.setTextColor(pressTextColor);
        }
        // WeChat follows the same rule as phone, except the WeChat text itself keeps its layout
        // color, since only the copy button is clickable.
        if (TextUtils.isEmpty(mItem.wechatCode)) {
            b.tvWechat.setText("-");
            b.tvWechatCopy.setVisibility(GONE);
        } else {
            b.tvWechat.setText(mItem.wechatCode);
            b.tvWechatCopy.setVisibility(VISIBLE);
            b.tvWechatCopy.setTextColor(pressTextColor);
        }

        // Unlike phone and WeChat, these values get no "-" placeholder; a null value shows empty
        // text.
        b.tvGroup.setText(mItem.markLevel);
        b.tvSource.setText(mItem.source);
        b.tvSale.setText(mItem.workerName);

        // These current choices feed the choice dialogs. The source is built with id 0 because the
        // item gives only the source name here.
        mGroup = new ItemCrmMemberFilterOne(mItem.markLevel, mItem.markLevelId);
        mSource = new ItemCrmSource(mItem.source, 0);

        // Start from the resource button colors. The branches below switch to the alternate
        // palette for an unbound Sale user and for Manager; a bound Sale user keeps the resource
        // colors.
        int gradientStartColor = mContext.getColor(R.color.btn_bg_start);
        int gradientEndColor = mContext.getColor(R.color.btn_bg_end);
        int pressedColor = mContext.getColor(R.color.btn_bg_pressed);
        int textColor = Color.WHITE;
        // A role that is neither Sale nor Manager leaves the button text as set in the layout and
        // keeps the default colors.
        if (mRole == Role.Sale) {
            if (mItem.workerId == 0) {
                //"绑定"
                b.btnSaleBind.setText(R.string.txt_crm_potential_detail_bind);

                gradientStartColor = Color.parseColor("#FFE254");
                gradientEndColor = Color.parseColor("#FFE770");
                pressedColor = Color.parseColor("#CCFFE770");
                textColor = Color.parseColor("#6A4D4D");
            } else {
                //"解除绑定"
                b.btnSaleBind.setText(R.string.txt_crm_potential_detail_unbind);
            }
        } else if (mRole == Role.Manager) {
            b.btnSaleBind.setText(R.string.txt_crm_potential_detail_manage_bind);

            gradientStartColor = Color.parseColor("#FFE254");
            gradientEndColor = Color.parseColor("#FFE770");
            pressedColor = Color.parseColor("#CCFFE770");
            textColor = Color.parseColor("#6A4D4D");
        }

        // The gradient, pressed color and text color are applied after the branches so every role
        // gets a consistent button, including ones that kept the defaults.
        b.btnSaleBind.getShapeDrawableBuilder()
                .setSolidGradientColors(gradientStartColor, gradientEndColor)
                .setSolidPressedColor(pressedColor)
                .intoBackground();
        b.btnSaleBind.setTextColor(textColor);
    }

    private void systemCall(Context act, String phoneNum) {
        try {
            Intent intent = new Intent();
            // ACTION_DIAL opens the dialer with the number filled in without placing the call. If
            // no app can handle it, the catch logs the error and shows a toast.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNum));
            act.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("System not support");
        }
    }

    /**
     * Copies the text as a plain-text clip with no label through the activity's clipboard service,
     * then confirms with a toast.
     */
    private void textToClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.show(R.string.copy_success);
    }
}
