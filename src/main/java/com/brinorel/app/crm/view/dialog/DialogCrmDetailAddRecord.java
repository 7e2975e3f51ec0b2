/*
 * Runs a bottom dialog that adds a follow-up record to a potential customer or a member. A record
 * can hold text, at most one uploaded image and, for the Sale role only, an optional to-do date.
 * Text edits and image changes both go through checkCommitEnable, which keeps the submit button in
 * step with the input. Picking an image uploads it first, and the returned URL is what gets sent.
 * A successful post dismisses the dialog, clears its inputs and posts
 * EventCrmMemberRecordNeedRefresh on EventBus; a failed post re-enables submit so the user can
 * retry.
 */
package com.brinorel.app.crm.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.ActivityImageViewer;
import cn.vallario.hw.base.activity.BaseActivity;
import cn.vallario.hw.base.databinding.DialogBottomTimePickerBinding;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.DateUtils;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.util.network.TaskUploadFiles;
import cn.vallario.hw.base.util.pictureselector.PictureSelectorUtils;
import cn.vallario.hw.base.view.dialog.BaseBindingDialog;
import cn.vallario.hw.base.view.dialog.DialogBottomTimePicker;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.common.model.enums.Role;
import com.brinorel.app.crm.model.event.EventCrmMemberRecordNeedRefresh;
import com.brinorel.app.databinding.DialogCrmMemberDetailAddRecordBinding;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * State outlives dismiss, so a successful commit resets the text, image, task flag and date
 * itself.
 */
public class DialogCrmDetailAddRecord extends BaseBindingDialog<DialogCrmMemberDetailAddRecordBinding> {
    private final MemberRole mTargetRole; //目标角色：潜在客户/会员
    private final int mId; //id，潜在客户或会员的id
    private final BaseActivity mActivity;
    /**
     * Toggled by the task switch and sent as isTodo, 1 or 0.
     */
    private boolean mIsTask;
    /**
     * URL of the single uploaded image; null means none, and a non-null value blocks adding
     * another.
     */
    private String mImgUrl;
    /**
     * Null until the task is first switched on; holds the chosen day, which is sent as yyyy-MM-dd.
     */
    private Calendar mTaskDate;

    public DialogCrmDetailAddRecord(@NonNull Context context, MemberRole targetRole, int id) {
        super(context);
        // The context must be a BaseActivity, because its wait dialog and the picker both need it;
        // any other context throws ClassCastException here.
        mActivity = (BaseActivity) context;
        mTargetRole = targetRole;
        mId = id;

        // The task row and its divider show only for the Sale role; other roles get a 24 top
        // margin on the bottom bar instead of 14 to fill the gap.
        if (GlobalModels.getCurrentRole() == Role.Sale) {
            b.layTask.setVisibility(View.VISIBLE);
            resizeMargin(b.layBottom, 0, 14, 0, 0);
        } else {
            b.layTask.setVisibility(View.GONE);
            b.layDivider.setVisibility(View.GONE);
            resizeMargin(b.layBottom, 0, 24, 0, 0);
        }
        b.ivTaskSwitch.setOnClickListener(v -> setIsTask(!mIsTask));
        b.tvTaskDate.setOnClickListener(v -> showTaskDatePicker());
        b.ivAddImg.setOnClickListener(v -> {
            // Only one image per record: a second pick is refused with a toast until the current
            // image is deleted.
            if (mImgUrl != null) {
                ToastUtils.show(R.string.toast_crm_detail_record_add_has_img);
                return;
            }
            ScreenUtils.closeSoftInput(b.etContent, mActivity);
            // Only the first returned path is uploaded; an empty list, as from a cancelled pick,
            // does nothing.
            PictureSelectorUtils.selectPicture(mActivity, true, list -> {
                if (!list.isEmpty()) uploadImage(list.get(0));
            });
        });

        b.ivImg.setOnClickListener(v -> {
            ScreenUtils.closeSoftInput(b.etContent, mActivity);
            ActivityImageViewer.start(mActivity, mImgUrl);
        });
        // Passing null through setImg hides the preview and rechecks whether commit is allowed.
        b.ivImgDelete.setOnClickListener(v -> setImg(null));

        // Only afterTextChanged is used, so the commit state is rechecked after every edit.
        b.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkCommitEnable();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        b.tvCommit.setOnClickListener(v -> commitToServer());
    }

    @Override
    protected void resizeView() {
        b.getRoot().getShapeDrawableBuilder().setRadius(realPx(7), realPx(7), 0, 0).intoBackground();
        resizePadding(b.getRoot(), 14, 0, 14, 8);

        resizeHeight(b.layTask, 43);
        resizeText(b.tvTask, 12);
        resizeText(b.tvTaskDate, 12);
        resizeMargin(b.tvTaskDate, 30, 0, 0, 0);
        resizeWidth(b.ivTaskSwitch, 42);

        resizeHeight(b.layDivider, 1);

        resizeHeight(b.layBottom, 77);
        resizeMargin(b.layBottom, 0, 14, 0, 0);
        b.layContent.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizeMargin(b.layContent, 0, 0, 7, 0);
        resizeText(b.etContent, 12);
        resizePadding(b.etContent, 10, 8, 5, 0);

        resizeView(b.layImg, 69, 69);
        resizeView(b.ivImgDelete, 19, 19);
        resizeMargin(b.layImg, 0, 0, 5, 0);
        resizeView(b.ivAddImg, 48, 34);
        resizeView(b.tvCommit, 48, 34);
        resizeText(b.tvCommit, 12);
        b.tvCommit.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
    }

    /**
     * Shows the wait dialog, then uploads one file to a path template whose placeholders the
     * upload task fills. The failure callbacks and onSingleSuccess close the wait dialog;
     * onSingleSuccess stores the returned URL through setImg.
     */
    private void uploadImage(@NonNull String path) {
        mActivity.showWaitDialog();
        new TaskUploadFiles().startUpload(path, "club/webjs/{year}/{mon}/{day}/{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
            @Override
            public void onGetUpyunSecretSuccess(String dir, String key) {
            }

            @Override
            public void onGetUpyunSecretFail() {
                mActivity.dismissWaitDialog();
                ToastUtils.show(R.string.toast_network_error);
            }

            @Override
            public void onSingleSuccess(int total, int current, String url) {
                mActivity.dismissWaitDialog();
                setImg(url);
            }

            @Override
            public void onSuccess(List<String> list) {
            }

            @Override
            public void onUploadFileError(String message) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }

            @Override
            public void onCancelSuccess() {
            }
        });
    }

    /**
     * A null or empty URL hides the image box and restores the placeholder icon; otherwise the
     * image loads with default_img as fallback. Both branches end by rechecking the commit button.
     */
    private void setImg(@Nullable String imgUrl) {
        mImgUrl = imgUrl;
        if (TextUtils.isEmpty(imgUrl)) {
            b.layImg.setVisibility(View.GONE);
            b.ivImg.setImageResource(R.mipmap.ic_crm_detail_add_record_img);
        } else {
            b.layImg.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mActivity, mImgUrl, b.ivImg, R.mipmap.default_img);
        }
        checkCommitEnable();
    }

    /**
     * The first switch-on seeds mTaskDate with the current moment and shows it; a later switch-on
     * keeps the earlier choice. Turning the task on opens the picker at once, while turning it off
     * only hides the date and leaves mTaskDate set, so switching back on restores it.
     */
    private void setIsTask(boolean isTask) {
        mIsTask = isTask;
        if (isTask) {
            if (mTaskDate == null) {
                mTaskDate = Calendar.getInstance();
                b.tvTaskDate.setText(DateUtils.formatDate(mTaskDate.getTimeInMillis(), mContext.getString(R.string.time_format_date)));
            }

            b.ivTaskSwitch.setImageResource(R.mipmap.ic_crm_member_detail_add_record_switch_on);
            b.tvTaskDate.setVisibility(View.VISIBLE);
            showTaskDatePicker();
        } else {
            b.ivTaskSwitch.setImageResource(R.mipmap.ic_crm_member_detail_add_record_switch_off);
            b.tvTaskDate.setVisibility(View.GONE);
        }
    }

    private void showTaskDatePicker() {
        // The selectable range runs from now to the same moment ten years ahead; the picker starts
        // at mTaskDate.
        Calendar maxCal = Calendar.getInstance();
        maxCal.add(Calendar.YEAR, 10);
        new DialogBottomTimePicker(mContext, new DialogBottomTimePicker.OnTimePickerListener() {
            @Override
            public void onDateChanged(Calendar calendar, DialogBottomTimePickerBinding binding) {
            }

            @Override
            public boolean onDateSelected(Calendar calendar) {
                // The picked Calendar replaces mTaskDate and the label is reformatted from it.
                mTaskDate = calendar;
                b.tvTaskDate.setText(DateUtils.formatDate(mTaskDate.getTimeInMillis(), mContext.getString(R.string.time_format_date)));
                return true;
            }
        })
                .setRangDate(Calendar.getInstance(), maxCal, mTaskDate)
                .setTitle(R.string.hint_crm_detail_add_record_task_choose_time)
                .show();
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    /**
     * Whitespace-only text does not count: "   " with no image disables commit, and "   " with an
     * image enables it.
     */
    private void checkCommitEnable() {
        String content = b.etContent.getText().toString();
        b.tvCommit.setEnabled(!content.trim().isEmpty() || !TextUtils.isEmpty(mImgUrl));
    }

    private void commitToServer() {
        String content = b.etContent.getText().toString();

        mActivity.showWaitDialog();
        // Commit stays disabled during the request, so a second tap cannot send a duplicate
        // record.
        b.tvCommit.setEnabled(false);
        HashMap<String, Object> params = BaseApp.getHttpParams();
        String api = "";
        // The target role picks both the id key and the endpoint.
        if (mTargetRole == MemberRole.Potential) {
            params.put("potentialId", mId);
            api = "app/potential/potential/add-record";
        } else if (mTargetRole == MemberRole.Member) {
            params.put("customerId", mId);
            api = "app/potential/customer/add-record";
        }

        // Content is sent untrimmed, and only when it has non-blank characters; image only when
        // one is set.
        if (!content.trim().isEmpty()) params.put("content", content);
        if (!TextUtils.isEmpty(mImgUrl)) params.put("image", mImgUrl);
        params.put("isTodo", mIsTask ? 1 : 0);
        if (mIsTask) {
            // taskTime carries only the day, and is sent only while the task is on, when setIsTask
            // has already set mTaskDate.
            params.put("taskTime", DateUtils.formatDate(mTaskDate.getTimeInMillis(), "yyyy-MM-dd"));
        }

        RxHttpUtils.post(api, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String message) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(message);
                dismiss();
                //刷新列表，清除之前的值
                b.etContent.setText("");
                setImg(null);
                // Clearing the date before setIsTask(false) makes the next switch-on seed the
                // current date again.
                mTaskDate = null;
                setIsTask(false);
                EventBus.getDefault().post(new EventCrmMemberRecordNeedRefresh());
            }

            @Override
            public void onError(int code, String message) {
                mActivity.dismissWaitDialog();
                // Re-enabling lets the user retry with the same text, image and task still in
                // place.
                b.tvCommit.setEnabled(true);
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    /**
     * Shows the dialog, then after 300 ms focuses the text field and opens the keyboard, giving
     * the dialog time to appear first.
     */
    public void showText() {
        show();
        b.etContent.postDelayed(() -> {
            b.etContent.requestFocus();
            ScreenUtils.openSoftInput(b.etContent, mActivity);
        }, 300);
    }

    /**
     * Opening straight to image picking simulates a tap on the add button, so the one-image check
     * still applies.
     */
    public void showImg() {
        show();
        b.ivAddImg.postDelayed(() -> b.ivAddImg.performClick(), 300);
    }
}
