/*
 * A two-slot picture picker. Slot 1 is uploaded as the "body" image and slot 2 as the "face"
 * image. Tapping an empty slot opens the picture selector and uploads the first chosen file to
 * app/insurance/insure/upload. Tapping a filled slot opens the image viewer instead. Each
 * successful response's imageUrl goes through setImg, which stores it in mPicUrl1 or mPicUrl2 and
 * redraws that slot; the getters read these fields back. getPetInfoFromServer can prefill slot 1
 * by sending an existing pet body picture URL to the same endpoint. mPetType, set through
 * setPetType, is sent with every upload request.
 */
package com.brinorel.app.pet.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.hw.base.activity.ActivityImageViewer;
import cn.vallario.hw.base.activity.BaseActivity;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.FileUtils;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.util.pictureselector.PictureSelectorUtils;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.App;
import com.brinorel.app.R;
import com.brinorel.app.databinding.ViewInsuranceAddPicsBinding;
import com.brinorel.app.pet.model.ItemInsurancePet;

import java.util.HashMap;

import org.json.JSONException;

public class ViewInsuranceAddPics extends BaseBindingLinearLayout<ViewInsuranceAddPicsBinding> {

    /**
     * A null or empty value means the slot is empty. The click handlers use this to choose between
     * viewer and selector, and getPic1Url/getPic2Url return it as is.
     */
    private String mPicUrl1, mPicUrl2;
    /**
     * Sent as petType in both uploadImage and checkPic1Url. Uploads done before setPetType is
     * called use this default.
     */
    private String mPetType = "1000";
    private final BaseActivity mActivity;

    public ViewInsuranceAddPics(Context context) {
        this(context, null);
    }

    public ViewInsuranceAddPics(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewInsuranceAddPics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast throws ClassCastException unless the view is inflated with a BaseActivity
        // context. The activity is needed for the wait dialog, the viewer and the selector.
        mActivity = (BaseActivity) context;
        // Passing null to setImg clears the stored URL, restores the add placeholder and hides the
        // delete icon.
        b.ivPic1Delete.setOnClickListener(v -> setImg(null, true));
        b.ivPic1.setOnClickListener(v -> {
            ScreenUtils.closeSoftInput(mActivity);
            if (!TextUtils.isEmpty(mPicUrl1)) {
                ActivityImageViewer.start(mActivity, mPicUrl1);
            } else {
                // Only the first selected item is uploaded. An empty selection leaves the slot
                // unchanged.
                PictureSelectorUtils.selectPicture(mActivity, true, medias -> {
                    if (!medias.isEmpty()) {
                        uploadImage(medias.get(0), true);
                    }
                });
            }
        });
        b.ivPic2Delete.setOnClickListener(v -> setImg(null, false));
        b.ivPic2.setOnClickListener(v -> {
            ScreenUtils.closeSoftInput(mActivity);
            if (!TextUtils.isEmpty(mPicUrl2)) {
                ActivityImageViewer.start(mActivity, mPicUrl2);
            } else {
                PictureSelectorUtils.selectPicture(mActivity, true, medias -> {
                    if (!medias.isEmpty()) {
                        uploadImage(medias.get(0), false);
                    }
                });
            }
        });
    }

    /**
     * Sizes are given in design units and scaled by the base class helpers and realPx. The border
     * width of ivPic1 is instead set per state in setImg.
     */
    @Override
    protected void resizeView() {
        resizeMargin(b.layPicTitle, 17, 19, 0, 9);
        resizeText(b.tvPicNecessary, 13);
        resizeText(b.tvPicTitle, 13);
        resizeMargin(b.layPicsContent, 17, 0, 17, 20);
        resizePadding(b.layPicsContent, 10, 11, 10, 15);
        b.layPicsContent.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        resizeText(b.tvPic1, 13);
        resizeText(b.tvPic1Tip, 12);
        resizeMargin(b.tvPic1Tip, 0, 7, 0, 13);
        resizeView(b.ivPic1Sample, 70, 70);
        resizeMargin(b.ivPic1Sample, 0, 0, 15, 0);
        resizeView(b.layPic1, 70, 70);
        b.ivPic1.setCornerRadius(realPx(1));
        resizeView(b.ivPic1Delete, 24, 24);
        resizePadding(b.ivPic1Delete, 10, 0, 0, 10);
        resizeMargin(b.tvPic2, 0, 28, 0, 13);
        resizeText(b.tvPic2, 13);
        resizeText(b.tvPic2Tip, 12);
        resizeMargin(b.tvPic2Tip, 0, 7, 0, 13);
        resizeView(b.ivPic2Sample, 70, 70);
        resizeMargin(b.ivPic2Sample, 0, 0, 15, 0);
        resizeView(b.layPic2, 70, 70);
        b.ivPic2.setBorderWidth(realPx(1));
        b.ivPic2.setCornerRadius(realPx(1));
        resizeView(b.ivPic2Delete, 24, 24);
        resizePadding(b.ivPic2Delete, 10, 0, 0, 10);
    }

    /**
     * Shows the wait dialog and dismisses it in both callbacks. It uploads the file returned by
     * FileUtils.getSmallFile(imgPath) together with petType and imageType. On success, the
     * imageUrl field of the response data is shown in the slot chosen by isPic1. On failure the
     * slot is left as it was.
     */
    private void uploadImage(String imgPath, boolean isPic1) {
        mActivity.showWaitDialog();
        HashMap<String, Object> params = App.getHttpParams();
        params.put("petType", mPetType);
        params.put("imageType", isPic1 ? "body" : "face");
        RxHttpUtils.uploadFile("app/insurance/insure/upload", FileUtils.getSmallFile(imgPath), params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) throws JSONException {
                mActivity.dismissWaitDialog();
                String imgUrl = BaseItem.getString(base.data, "imageUrl");
                setImg(imgUrl, isPic1);
            }

            @Override
            public void onError(int errorCode, String msg) {
                mActivity.dismissWaitDialog();
                // The slot keeps its previous URL, so the user can tap again to retry.
                ToastUtils.show(msg, R.string.toast_web_upload_picture_fail);
            }
        });
    }

    /**
     * 从服务器获取宠物照片
     */
    public void getPetInfoFromServer(ItemInsurancePet pet) {
        HashMap<String, Object> params = App.getHttpParams();
        params.put("sysPetId", pet.id);
        RxHttpUtils.post("app/insurance/insure/get-pet-info", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) throws JSONException {
                String picUrl = BaseItem.getString(base.data, "petBodyPic");
                if (!TextUtils.isEmpty(picUrl)) {
                    checkPic1Url(picUrl, true);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    /**
     * Sends an existing URL as picUrl, with no file, to the upload endpoint. It then shows the
     * returned imageUrl in slot 1 whatever isPic1 is. Its only caller passes true, so imageType is
     * "body".
     */
    private void checkPic1Url(String picUrl, boolean isPic1) {
        mActivity.showWaitDialog();
        HashMap<String, Object> params = App.getHttpParams();
        params.put("petType", mPetType);
        params.put("imageType", isPic1 ? "body" : "face");
        params.put("picUrl", picUrl);
        RxHttpUtils.post("app/insurance/insure/upload", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) throws JSONException {
                mActivity.dismissWaitDialog();
                String imgUrl = BaseItem.getString(base.data, "imageUrl");
                setImg(imgUrl, true);
            }

            @Override
            public void onError(int errorCode, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_web_upload_picture_fail);
            }
        });
    }

    /**
     * The field is written before the views change, so the getters and click handlers see the new
     * state right away. A null or empty URL shows the add placeholder with no border and no delete
     * icon. Otherwise the image loads with default_img as its placeholder, the delete icon is
     * shown and a 1-unit border is added.
     */
    private void setImg(String imageUrl, boolean isPic1) {
        if (isPic1) {
            mPicUrl1 = imageUrl;
            if (TextUtils.isEmpty(imageUrl)) {
                b.ivPic1Delete.setVisibility(GONE);
                b.ivPic1.setImageResource(R.mipmap.ic_insurance_add_pic_add);
                b.ivPic1.setBorderWidth(0);
            } else {
                b.ivPic1Delete.setVisibility(VISIBLE);
                ImageUtils.loadImage(mActivity, mPicUrl1, b.ivPic1, R.mipmap.default_img);
                b.ivPic1.setBorderWidth(realPx(1));
            }
        } else {
            mPicUrl2 = imageUrl;
            if (TextUtils.isEmpty(imageUrl)) {
                b.ivPic2Delete.setVisibility(GONE);
                b.ivPic2.setImageResource(R.mipmap.ic_insurance_add_pic_add);
                b.ivPic2.setBorderWidth(0);
            } else {
                b.ivPic2Delete.setVisibility(VISIBLE);
                ImageUtils.loadImage(mActivity, mPicUrl2, b.ivPic2, R.mipmap.default_img);
                b.ivPic2.setBorderWidth(realPx(1));
            }
        }
    }

    /**
     * Only stores the new type for later uploads. Images already uploaded under the old type stay
     * in place.
     */
    public void setPetType(String petType) {
        if (!mPetType.equals(petType)) {
            mPetType = petType;
        }
    }

    public String getPic1Url() {
        return mPicUrl1;
    }

    public String getPic2Url() {
        return mPicUrl2;
    }
}
