/*
 * Bottom-sheet dialog that posts a follow-up record for a potential or a member identified by mId,
 * made of text, uploaded pictures and an optional dated task. Picked pictures are uploaded through
 * TaskUploadFiles, and each returned URL is added to the horizontal picture adapter, whose count
 * listener swaps the add icon and locks it at the site's picture limit. The task switch and the
 * date picker share mIsTask and mTaskDate, which commitToServer reads when it builds the request.
 * On success the dialog dismisses, clears its text, pictures and task state, and posts
 * EventCrmMemberRecordNeedRefresh on EventBus.
 */
package com.brinorel.app.crm.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseActivity;
import cn.vallario.hw.base.databinding.DialogBottomTimePickerBinding;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.DateUtils;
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
import com.brinorel.app.crm.adapter.AdapterCrmAddRecordDialogPics;
import com.brinorel.app.crm.model.event.EventCrmMemberRecordNeedRefresh;
import com.brinorel.app.databinding.DialogCrmAddRecordBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogCrmAddRecord extends BaseBindingDialog<DialogCrmAddRecordBinding> {
    /**
     * Host activity, obtained by casting the constructor's context; it shows and hides the wait
     * dialog and is passed when closing the soft keyboard.
     */
    @NonNull
    private final BaseActivity mActivity;
    /**
     * Chooses the endpoint and id key in commitToServer: Potential sends potentialId, Member sends
     * customerId.
     */
    @NonNull
    private final MemberRole mTargetRole;
    /**
     * Id of the potential or member the record belongs to, sent under the key chosen by
     * mTargetRole.
     */
    private final int mId;
    /**
     * Whether the record also creates a task; false until the switch is tapped, and sent as isTodo
     * 1 or 0.
     */
    private boolean mIsTask;
    /**
     * Chosen task date: null until the switch is first turned on, kept while the switch is off,
     * and reset to null after a successful commit.
     */
    private Calendar mTaskDate;
    /**
     * Holds the uploaded picture URLs; its item count drives the add icon and how many more
     * pictures may be picked.
     */
    private final AdapterCrmAddRecordDialogPics mAdapterPics;

    public DialogCrmAddRecord(@NonNull Context context, @NonNull MemberRole targetRole, int id) {
        super(context);
        // Throws ClassCastException unless the context is a BaseActivity.
        mActivity = (BaseActivity) context;
        mTargetRole = targetRole;
        mId = id;
        // Read once per dialog; the count listener and the picture picker both compare against
        // this copy.
        final int recordPicLimit = GlobalModels.getCurrentSite().recordPicLimit;
        b.tvPicLimit.setText(mContext.getString(R.string.txt_crm_detail_add_record_pic_limit, recordPicLimit));
        // The task row appears only when the current user is a Sale and the target is a Potential;
        // otherwise the switch cannot be reached, mIsTask stays false and no task is sent.
        if (GlobalModels.getCurrentRole() == Role.Sale && targetRole == MemberRole.Potential) {
            b.layTask.setVisibility(View.VISIBLE);
            b.layDividerTask.setVisibility(View.VISIBLE);
        } else {
            b.layTask.setVisibility(View.GONE);
            b.layDividerTask.setVisibility(View.GONE);
        }
        b.rvPics.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mAdapterPics = new AdapterCrmAddRecordDialogPics(mContext);
        b.rvPics.setAdapter(mAdapterPics);
        // Runs when the adapter's count changes. With a limit of 9, for example, the ninth picture
        // shows the full icon and disables adding, and dropping back to 8 restores both.
        mAdapterPics.setCountChangeListener(count -> {
            if (count >= recordPicLimit) {
                b.ivAddPic.setImageResource(R.mipmap.ic_crm_add_record_pic_full);
                b.ivAddPic.setEnabled(false);
            } else {
                b.ivAddPic.setImageResource(R.mipmap.ic_crm_add_record_pic);
                b.ivAddPic.setEnabled(true);
            }
            checkCommitEnable();
        });

        b.ivTaskSwitch.setOnClickListener(v -> setIsTask(!mIsTask));
        b.tvTaskDate.setOnClickListener(v -> showTaskDatePicker());
        // Closes the keyboard first, then asks for at most the remaining slots: a limit of 9 with
        // 3 pictures allows 6 more. An empty selection starts no upload.
        b.ivAddPic.setOnClickListener(v -> {
            ScreenUtils.closeSoftInput(b.et, mActivity);
            PictureSelectorUtils.selectPictures(mContext, recordPicLimit - mAdapterPics.getItemCount(), true,
                    null, paths -> {
                        if (!paths.isEmpty())
                            uploadImages(paths);
                    });
        });
        // Only afterTextChanged does work, re-checking the commit button after every edit.
        b.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCommitEnable();
            }
        });
        b.btnCommit.setOnClickListener(v -> commitToServer());
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    @Override
    protected void resizeView() {
        b.getRoot().getShapeDrawableBuilder().setRadius(realPx(9), realPx(9), 0, 0).intoBackground();
        resizePadding(b.layTask, 14f, 0f, 14f, 0f);
        resizeHeight(b.layTask, 47f);
        resizeText(b.tvTask, 14f);
        resizeText(b.tvTaskDate, 14f);
        resizeMargin(b.tvTaskDate, 27f, 0f, 0f, 0f);
        resizeWidth(b.ivTaskSwitch, 48f);
        resizeHeight(b.layDividerTask, 0.5f);

        resizeHeight(b.layContent, 320f);
        resizeText(b.et, 14f);
        resizePadding(b.et, 17f, 17f, 12f, 17f);
        resizePadding(b.rvPics, 14f, 0f, 14f, 17f);

        resizeHeight(b.layBottom, 62f);
        resizeWidth(b.ivAddPic, 52f);
        resizePadding(b.ivAddPic, 14f, 0f, 12f, 0f);
        resizeView(b.layDivider, 1f, 20f);
        resizeText(b.tvPicLimit, 13f);
        resizeMargin(b.tvPicLimit, 12f, 0f, 12f, 0f);
        resizeMargin(b.btnCommit, 0f, 0f, 14f, 0f);
        resizeView(b.btnCommit, 115f, 36f);
        resizeText(b.btnCommit, 13f);
    }

    /**
     * Uploads one file. The wait dialog shown here is dismissed on the single-file success, on an
     * upload error, or when the upload secret cannot be fetched.
     */
    private void uploadImage(String filePath) {
        mActivity.showWaitDialog();
        new TaskUploadFiles().startUpload(filePath, "club/webjs/{year}/{mon}/{day}/{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
            @Override
            public void onUploadFileError(String message) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }

            @Override
            public void onSuccess(List<String> urlPaths) {
            }

            @Override
            public void onSingleSuccess(int totalSize, int index, String urlPath) {
                mActivity.dismissWaitDialog();
                mAdapterPics.addPic(urlPath);
                checkCommitEnable();
            }

            @Override
            public void onCancelSuccess() {

            }

            @Override
            public void onGetUpyunSecretFail() {
                mActivity.dismissWaitDialog();
                ToastUtils.show(R.string.toast_network_error);
            }

            @Override
            public void onGetUpyunSecretSuccess(String password, String body) {

            }
        });
    }

    /**
     * Uploads several files under one wait dialog. Each onSingleSuccess adds its URL to the
     * adapter as it arrives, while the wait dialog is dismissed only on the overall onSuccess, on
     * an error or on a failed secret fetch.
     */
    private void uploadImages(ArrayList<String> filePaths) {
        mActivity.showWaitDialog();
        new TaskUploadFiles().startUpload(filePaths, "club/webjs/{year}/{mon}/{day}/{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
                    @Override
                    public void onUploadFileError(String message) {
                        mActivity.dismissWaitDialog();
                        ToastUtils.show(message, R.string.toast_network_error);
                    }

                    @Override
                    public void onSuccess(List<String> urlPaths) {
                        mActivity.dismissWaitDialog();
                    }

                    @Override
                    public void onSingleSuccess(int totalSize, int index, String urlPath) {
                        mAdapterPics.addPic(urlPath);
                        checkCommitEnable();
                    }

                    @Override
                    public void onCancelSuccess() {

                    }

                    @Override
                    public void onGetUpyunSecretFail() {
                        mActivity.dismissWaitDialog();
                        ToastUtils.show(R.string.toast_network_error);
                    }

                    @Override
                    public void onGetUpyunSecretSuccess(String password, String body) {

                    }
                }
        );
    }

    /**
     * Turning on for the first time seeds mTaskDate with now and shows it before opening the
     * picker, so a date is set even if none is picked. Turning off hides the date but keeps
     * mTaskDate, so turning on again shows the earlier choice.
     */
    private void setIsTask(boolean isOn) {
        mIsTask = isOn;
        if (isOn) {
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

    /**
     * Offers dates from now up to ten years ahead, preselecting mTaskDate.
     */
    private void showTaskDatePicker() {
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 10);
        new DialogBottomTimePicker(mContext, new DialogBottomTimePicker.OnTimePickerListener() {
            @Override
            public boolean onDateSelected(@NonNull Calendar date) {
                // Stores the picked Calendar and updates the label; commitToServer later sends
                // only its yyyy-MM-dd part.
                mTaskDate = date;
                b.tvTaskDate.setText(DateUtils.formatDate(mTaskDate.getTimeInMillis(), mContext.getString(R.string.time_format_date)));
                return true;
            }

            @Override
            public void onDateChanged(@NonNull Calendar date, @NonNull DialogBottomTimePickerBinding binding) {

            }
        }).setRangDate(Calendar.getInstance(), maxDate, mTaskDate).setTitle(R.string.hint_crm_detail_add_record_task_choose_time).show();
    }

    /**
     * Enables commit only when the text has a non-space character, so "  " keeps it disabled. The
     * result depends on the text alone, so pictures without text cannot be sent.
     */
    private void checkCommitEnable() {
        String content = b.et.getText().toString();
        b.btnCommit.setEnabled(!content.trim().isEmpty());
    }

    private void commitToServer() {
        String content = b.et.getText().toString();
        mActivity.showWaitDialog();
        // Disabled before the request so a second tap cannot post twice; onError turns it back on.
        b.btnCommit.setEnabled(false);

        String url = "";
        HashMap<String, Object> params = BaseApp.getHttpParams();
        if (mTargetRole == MemberRole.Potential) {
            params.put("potentialId", mId);
            url = "app/potential/potential/add-record";
        } else if (mTargetRole == MemberRole.Member) {
            params.put("customerId", mId);
            url = "app/potential/customer/add-record";
        }
        // Blank text is left out of the request rather than sent as empty.
        if (!content.trim().isEmpty())
            params.put("content", content);
        // Picture URLs go as one comma-joined string, so URLs a and b become "a,b"; with no
        // pictures the key is omitted.
        if (mAdapterPics.getItemCount() > 0) {
            params.put("image", TextUtils.join(",", mAdapterPics.getItems()));
        }
        params.put("isTodo", mIsTask ? 1 : 0); // 1为添加，”0“为不添加
        // mTaskDate is non-null whenever mIsTask is true, because setIsTask seeds it on turning
        // on.
        if (mIsTask) {
            params.put("taskTime", DateUtils.formatDate(mTaskDate.getTimeInMillis(), "yyyy-MM-dd"));
        }
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg);
                // Dismisses first, then resets text, pictures and task state so the next show
                // starts blank.
                dismiss();
                // 重置控件状态
                b.et.setText("");
                mAdapterPics.clear();
                // Cleared before setIsTask(false) so a later switch-on seeds today's date again
                // instead of the one just sent.
                mTaskDate = null;
                setIsTask(false);
                // Posted only after the server accepts the record, so listeners refresh with it
                // included.
                EventBus.getDefault().post(new EventCrmMemberRecordNeedRefresh());
            }

            @Override
            public void onError(int status, String msg) {
                mActivity.dismissWaitDialog();
                // Re-enables commit so the user can retry with the same text, pictures and task.
                b.btnCommit.setEnabled(true);
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}
