/*
 * A pair of picture tiles shown side by side. setData stores two image URLs and loads them into
 * the tiles. Tapping a tile opens the image viewer for that tile's URL, but only when the URL is
 * non-empty. The fields written by setData are read by the click listeners, so taps before setData
 * do nothing. resizeView scales sizes, margins, text and rounded frames from design units.
 */
package com.brinorel.app.pet.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.hw.base.activity.ActivityImageViewer;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.databinding.ViewInsuranceDetailPicsBinding;

public class ViewInsuranceDetailPics extends BaseBindingLinearLayout<ViewInsuranceDetailPicsBinding> {
    /**
     * Written by setData and read at click time; a null or empty value means the tile has nothing
     * to open.
     */
    private String mPic1, mPic2;

    public ViewInsuranceDetailPics(Context context) {
        this(context, null);
    }

    public ViewInsuranceDetailPics(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewInsuranceDetailPics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The URL is read when the click happens, not when the listener is created, so it always
        // follows the latest setData call.
        b.layPic1.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(mPic1)) {
                // mContext must be an Activity here, or the cast throws ClassCastException.
                ActivityImageViewer.start((Activity) mContext, mPic1);
            }
        });

        b.layPic2.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(mPic2)) {
                ActivityImageViewer.start((Activity) mContext, mPic2);
            }
        });
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.getRoot(), 0, 12, 0, 0);

        // Only the first tile gets side margins; the second tile keeps its layout margins.
        resizeMargin(b.layPic1, 10, 0, 10, 0);
        b.layPic1.setCornerRadius(realPx(4));
        resizeView(b.layPic1, 165, 221);
        resizeMargin(b.ivPic1, 1, 1, 1, 1);
        resizeText(b.tvPic1, 12);
        resizePadding(b.tvPic1, 3, 3, 3, 3);
        // Only one of the four corner radii is non-zero, so the label is rounded on a single
        // corner to match the 4-unit tile corners.
        b.tvPic1.getShapeDrawableBuilder().setRadius(0, 0, realPx(4), 0).intoBackground();
        b.layPic1Frame.getShapeDrawableBuilder().setRadius(realPx(4)).setStrokeSize(realPx(1)).intoBackground();

        b.layPic2.setCornerRadius(realPx(4));
        resizeView(b.layPic2, 165, 221);
        resizeMargin(b.ivPic2, 1, 1, 1, 1);
        resizeText(b.tvPic2, 12);
        resizePadding(b.tvPic2, 3, 3, 3, 3);
        b.tvPic2.getShapeDrawableBuilder().setRadius(0, 0, realPx(4), 0).intoBackground();
        b.layPic2Frame.getShapeDrawableBuilder().setRadius(realPx(4)).setStrokeSize(realPx(1)).intoBackground();
    }


    public void setData(String pic1, String pic2) {
        mPic1 = pic1;
        mPic2 = pic2;

        // Both images are loaded on every call, including empty URLs, while the click guards still
        // block opening an empty one.
        ImageUtils.loadImage(mContext, mPic1, b.ivPic1, 0);
        ImageUtils.loadImage(mContext, mPic2, b.ivPic2, 0);
    }
}
