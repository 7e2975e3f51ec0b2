/*
 * Form screen that creates a potential CRM member. The current role is captured when the activity
 * is constructed and later decides which server endpoint is used. The gender and source dialogs
 * store their picks in fields, and commitToServer reads those together with the text fields. After
 * local validation it posts the form. On success it broadcasts a list-refresh event, opens the
 * detail screen for the returned id and closes itself.
 */
package com.brinorel.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseBindingActivity;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.WindowSoftModeAdjustResizeExecutor;
import cn.vallario.hw.base.util.network.RxHttpUtils;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.Gender;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.common.model.enums.Role;
import com.brinorel.app.crm.model.ItemCrmSource;
import com.brinorel.app.crm.model.event.EventCrmMemberListNeedRefresh;
import com.brinorel.app.crm.view.dialog.OptionCrmGender;
import com.brinorel.app.crm.view.dialog.OptionCrmSource;
import com.brinorel.app.databinding.ActivityCrmAddPotentialBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ActivityCrmAddPotential extends BaseBindingActivity<ActivityCrmAddPotentialBinding> {

    public static void start (Context context) {
        Intent intent = new Intent(context, ActivityCrmAddPotential.class);
        context.startActivity(intent);
    }

    /**
     * Read once in the constructor, so a role change while the screen is open doesn't change the
     * endpoint.
     */
    private final Role mRole;

    /**
     * Stays null until the user picks a value. In that case commitToServer sends gender 0 and
     * leaves source out.
     */
    private Gender mGender;
    private OptionCrmGender mOptionGender;
    private ItemCrmSource mSource;
    private OptionCrmSource mOptionSource;

    public ActivityCrmAddPotential () {
        mRole = GlobalModels.getCurrentRole();
    }

    @Override
    protected void initData() {
        // The dialog helpers are created here once, and the click handlers in onListener reuse
        // them.
        mOptionGender = new OptionCrmGender();
        mOptionSource = new OptionCrmSource();
    }

    @Override
    protected void initView() {
        WindowSoftModeAdjustResizeExecutor.assistActivity(mActivity);

        // Sizes the header section, then the contact and gender rows, then the source and remark
        // section, and finally the commit button.
        resizePadding(b.layTop, 17, 0, 17, 29);
        resizeText(b.tvTop, 15);
        resizeMargin(b.tvTop, 0, 18, 0, 4);

        resizeHeight(b.layName, 56);
        resizeText(b.tvNameStar, 13);
        resizeText(b.tvName, 13);
        resizeText(b.etName, 13);
        resizeText(b.tvContactStar, 13);
        resizeText(b.tvContact, 13);
        resizeMargin(b.tvContact, 0, 20, 0, 0);
        resizeHeight(b.layPhone, 56);
        resizeText(b.tvPhone, 13);
        resizeText(b.etPhone, 13);
        resizeHeight(b.layWechat, 56);
        resizeText(b.tvWechat, 13);
        resizeText(b.etWechat, 13);
        resizeHeight(b.layGender, 56);
        resizeText(b.tvGender, 13);
        resizeText(b.tvGenderValue, 13);
        resizeView(b.ivGenderArrow, 5, 9);
        resizeMargin(b.ivGenderArrow, 7, 0, 0, 0);
        resizeHeight(b.layDivider, 10);

        resizePadding(b.layBottom, 17, 0, 17, 0);
        resizeText(b.tvBottom, 15);
        resizeMargin(b.tvBottom, 0, 15, 0, 6);
        resizeHeight(b.laySource, 56);
        resizeText(b.tvSource, 13);
        resizeText(b.tvSourceValue, 13);
        resizeView(b.ivSourceArrow, 5, 9);
        resizeMargin(b.ivSourceArrow, 7, 0, 0, 0);
        resizeText(b.tvRemark, 13);
        resizeMargin(b.tvRemark, 0, 21, 0, 10);
        resizeHeight(b.etRemark, 105);
        b.etRemark.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        resizeText(b.etRemark, 13);
        resizePadding(b.etRemark, 11, 11, 11, 11);

        resizeText(b.btnCommit, 13);
        resizeView(b.btnCommit, 173, 36);
        resizeMargin(b.btnCommit, 0, 13, 0, 13);
    }

    @Override
    protected void onListener() {
        // Each dialog receives the current selection, which is null at first. Its callback stores
        // the new pick and shows its label.
        b.layGender.setOnClickListener(v -> mOptionGender.showOptionsDialog(mActivity, mGender, gender -> {
            mGender = gender;
            b.tvGenderValue.setText(mGender.getStr(mActivity));
        }));
        b.laySource.setOnClickListener(v -> mOptionSource.showChooseDialog(mActivity, MemberRole.Potential, mSource, source -> {
            mSource = source;
            b.tvSourceValue.setText(mSource.name);
        }));
        b.btnCommit.setOnClickListener(v -> commitToServer());
    }

    private void commitToServer() {
        String name = b.etName.getText().toString().trim();
        String phone = b.etPhone.getText().toString().trim();
        String wechat = b.etWechat.getText().toString().trim();
        // The name is required, and so is at least one contact. An empty phone with WeChat "abc"
        // passes, while both empty shows a toast and stops.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(R.string.hint_crm_add_potential_name);
            return;
        }
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(wechat)) {
            ToastUtils.show(R.string.toast_crm_add_potential_empty_contact);
            return;
        }
        // The keyboard is closed and the wait dialog shown only after validation passes, and both
        // response callbacks below dismiss the dialog.
        ScreenUtils.closeSoftInput(mActivity);
        showWaitDialog();

        String path = "";
        // Managers post to the manger-add endpoint and sales staff to add; the path string is used
        // exactly as written.
        if (mRole == Role.Manager) {
            path = "app/potential/potential/manger-add";
        } else if (mRole == Role.Sale) {
            path = "app/potential/potential/add";
        }
        // The form fields are added on top of the app's base request parameters. Phone, WeChat,
        // source and remark are sent only when present.
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("name", name);
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        if (!TextUtils.isEmpty(wechat)) {
            params.put("wechatCode", wechat);
        }
        // Gender falls back to 0 when nothing was chosen; otherwise it sends the chosen value's
        // index.
        params.put("gender", mGender == null ? 0 : mGender.index);
        if (mSource != null) {
            params.put("source", mSource.id);
        }
        String remark = b.etRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        RxHttpUtils.post(path, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String msg) throws JSONException {
                dismissWaitDialog();
                ToastUtils.show(msg);
                // The event lets any open member list reload before this screen is replaced by the
                // new record's detail page.
                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh());
                // The server's reply must carry the new record's id under "id" in its data object.
                int potentialId = BaseItem.getInt(data.data, "id");
                ActivityCrmPotentialDetail.start(mActivity, potentialId);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                // Passes both the server message and a network-error string to the toast helper.
                ToastUtils.show(msg, getString(R.string.toast_network_error));
            }
        });
    }

    @Override
    protected void bindData() {

    }
}
