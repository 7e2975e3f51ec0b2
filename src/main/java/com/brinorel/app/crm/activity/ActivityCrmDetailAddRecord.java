/*
 * Lets the user write a follow-up record for a potential customer or a member, identified by the
 * role and id in the launch intent, with at most one image attached. Tapping the image picks a
 * picture, uploads it and stores the returned URL through setImg, or opens the viewer if an image
 * is already set. The delete icon clears that URL. Commit checks that there is text or an image,
 * posts to an endpoint chosen by role, then closes the screen and posts
 * EventCrmMemberRecordNeedRefresh so record lists reload. mImgUrl is the state shared by the image
 * flow and the commit.
 */
package com.brinorel.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.ActivityImageViewer;
import cn.vallario.hw.base.activity.BaseBindingActivity;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.WindowSoftModeAdjustResizeExecutor;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.util.network.TaskUploadFiles;
import cn.vallario.hw.base.util.pictureselector.PictureSelectorUtils;

import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.crm.model.event.EventCrmMemberRecordNeedRefresh;
import com.brinorel.app.databinding.ActivityCrmDetailAddRecordBinding;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityCrmDetailAddRecord extends BaseBindingActivity<ActivityCrmDetailAddRecordBinding> {
    /**
     * The id extra uses the literal "intent_id", which start and initData must keep identical.
     */
    private static final String INTENT_TARGET_ROLE = "intent_target_role";
    /**
     * URL of the uploaded image, null or empty when none is attached; it decides both the icon
     * state and whether "image" is sent.
     */
    private String mImgUrl;
    private MemberRole mTargetRole;
    private int mId;

    public static void start(Context context, MemberRole targetRole, int id) {
        Intent intent = new Intent(context, ActivityCrmDetailAddRecord.class);
        intent.putExtra(INTENT_TARGET_ROLE, targetRole);
        intent.putExtra("intent_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mTargetRole = (MemberRole) getIntent().getSerializableExtra(INTENT_TARGET_ROLE);
        // A missing id falls back to 0.
        mId = getIntent().getIntExtra("intent_id", 0);
    }

    @Override
    protected void initView() {
        WindowSoftModeAdjustResizeExecutor.assistActivity(mActivity);
        resizeText(b.et, 14);
        resizePadding(b.et, 17, 18, 12, 22);
        resizeView(b.layImg, 79, 79);
        resizeMargin(b.layImg, 17, 0, 0, 27);
        b.ivImg.setCornerRadius(realPx(2));
        resizeView(b.ivImgDelete, 24, 24);
        resizePadding(b.ivImgDelete, 7, 2, 2, 7);
        resizeText(b.btnCommit, 13);
        resizeView(b.btnCommit, 173, 36);
        resizeMargin(b.btnCommit, 0, 13, 0, 13);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onListener() {
        b.btnCommit.setOnClickListener(v -> commitToServer());
        b.ivImgDelete.setOnClickListener(v -> {
            // Passing null makes setImg restore the placeholder and hide the delete icon.
            setImg(null);
        });

        b.ivImg.setOnClickListener(v -> {
            // The keyboard is closed before the picker or viewer covers the screen.
            ScreenUtils.closeSoftInput(b.et, mActivity);
            // An empty URL means no image yet, so the tap selects one; otherwise it shows the
            // current image full size.
            if (TextUtils.isEmpty(mImgUrl))
                PictureSelectorUtils.selectPicture(mActivity, true, pictureList -> {
                    // Only the first picked picture is uploaded, and an empty selection does
                    // nothing.
                    if (!pictureList.isEmpty()) {
                        uploadImage(pictureList.get(0));
                    }
                });
            else
                ActivityImageViewer.start(mActivity, mImgUrl);
        });
    }

    private void uploadImage(String path) {
        // The wait dialog stays up until a success or failure callback below dismisses it.
        showWaitDialog();
        new TaskUploadFiles().startUpload(path, "club/webjs/{year}/{mon}/{day}/{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
            @Override
            public void onGetUpyunSecretSuccess(String key, String sign) {
            }

            @Override
            public void onGetUpyunSecretFail() {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_network_error);
            }

            @Override
            public void onSuccess(List<String> imgUrls) {
            }

            // Only one file is uploaded, so the first per-file success is final and total and
            // current are not needed.
            @Override
            public void onSingleSuccess(int total, int current, String imgUrl) {
                dismissWaitDialog();
                setImg(imgUrl);
            }

            @Override
            public void onUploadFileError(String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }

            @Override
            public void onCancelSuccess() {

            }
        });
    }

    /**
     * Keeps mImgUrl and the view state in step, so every change to the image goes through here.
     */
    private void setImg(String imgUrl) {
        mImgUrl = imgUrl;
        if (TextUtils.isEmpty(mImgUrl)) {
            b.ivImgDelete.setVisibility(View.GONE);
            b.ivImg.setImageResource(R.mipmap.ic_crm_detail_add_record_img);
        } else {
            b.ivImgDelete.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mActivity, mImgUrl, b.ivImg, R.mipmap.default_img);
        }
    }

    private void commitToServer() {
        String content = b.et.getText().toString();
        // Rejects input only when the trimmed text and the image are both empty; for example "   "
        // with no image shows the toast, while "   " with an image passes and sends only the
        // image.
        if (content.trim().isEmpty() && TextUtils.isEmpty(mImgUrl)) {
            ToastUtils.show(R.string.toast_crm_detail_record_add_content_empty);
            return;
        }

        showWaitDialog();
        // Disabled to block double submits; onError enables it again, and success closes the
        // screen.
        b.btnCommit.setEnabled(false);

        HashMap<String, Object> map = BaseApp.getHttpParams();
        // If the role is neither Potential nor Member, the url stays empty and no id parameter is
        // added.
        String url = "";
        if (mTargetRole == MemberRole.Potential) {
            map.put("potentialId", mId);
            url = "app/potential/potential/add-record";
        } else if (mTargetRole == MemberRole.Member) {
            map.put("customerId", mId);
            url = "app/potential/customer/add-record";
        }

        // Blank text is left out, but non-blank text is sent untrimmed.
        if (!content.trim().isEmpty())
            map.put("content", content);
        if (!TextUtils.isEmpty(mImgUrl))
            map.put("image", mImgUrl);

        RxHttpUtils.post(url, map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg);
                finish();
                // ActivityCrmMemberDetail reacts to this event by reloading its record list.
                EventBus.getDefault().post(new EventCrmMemberRecordNeedRefresh());
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                b.btnCommit.setEnabled(true);
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}
