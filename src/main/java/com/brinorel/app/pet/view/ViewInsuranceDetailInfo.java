/*
 * Fills a policy summary card from one ItemInsurance. resizeView scales margins, text sizes and
 * the rounded, shadowed backgrounds. setData maps numeric status and string gender and petType
 * codes to labels, colours and icons, formats the three timestamps, and fills the remaining fields
 * through format string resources. The view keeps no state beyond its binding.
 */
package com.brinorel.app.pet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import cn.vallario.hw.base.util.DateUtils;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ViewInsuranceDetailInfoBinding;
import com.brinorel.app.pet.model.ItemInsurance;

/**
 * @description 保单信息
 */
public class ViewInsuranceDetailInfo extends BaseBindingLinearLayout<ViewInsuranceDetailInfoBinding> {

    public ViewInsuranceDetailInfo(Context context) {
        this(context, null);
    }

    public ViewInsuranceDetailInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewInsuranceDetailInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void resizeView() {
        // The root card gets a 7-unit corner radius and a shadow offset 1 unit down and 2 units
        // wide. Each value is converted through realPx.
        resizeMargin(b.getRoot(), 8, 18, 8, 0);
        resizePadding(b.getRoot(), 2, 2, 2, 2);
        b.getRoot().getShapeDrawableBuilder().setRadius(realPx(7)).setShadowOffsetY(realPx(1)).setShadowSize(realPx(2)).intoBackground();
        resizeHeight(b.layInfoTop, 74);
        b.ivAvatar.setBorderWidth(realPx(1));
        resizeView(b.layAvatar, 53, 53);
        resizeMargin(b.layAvatar, 9, 0, 9, 0);
        resizeView(b.ivGender, 14, 14);
        resizeText(b.tvName, 12);
        resizeText(b.tvBreed, 12);
        resizeMargin(b.tvBreed, 0, 6, 0, 6);
        resizeText(b.tvPetNo, 12);
        resizeMargin(b.tvState, 13, 0, 0, 0);
        resizeView(b.tvState, 43, 21);
        resizeText(b.tvState, 11);
        // Only the bottom-left and top-right corners of the state badge are rounded. Its fill
        // colour is set later by setData.
        b.tvState.getShapeDrawableBuilder().setBottomLeftRadius(realPx(4)).setTopRightRadius(realPx(2)).intoBackground();
        resizeMargin(b.ivCate, 0, 37, 0, 0);
        resizeView(b.ivCate, 48, 23);
        resizeHeight(b.layInfoDivider, 1);
        resizeMargin(b.layInfoDivider, 9, 0, 9, 0);
        resizeMargin(b.layInfoBottom, 9, 2, 9, 0);
        resizeMargin(b.tvBirthKey, 0, 7, 0, 7);
        resizeText(b.tvBirthKey, 12);
        resizeText(b.tvBirth, 12);
        resizeText(b.tvSterilizationKey, 12);
        resizeText(b.tvSterilization, 12);
        resizeText(b.tvCreateTimeKey, 12);
        resizeText(b.tvCreateTime, 12);
        resizeText(b.tvInvalidTimeKey, 12);
        resizeText(b.tvInvalidTime, 12);
        resizeText(b.tvNo, 12);
        resizeMargin(b.tvNo, 9, 15, 9, 14);
    }

    public void setData(ItemInsurance bean) {
        // Status 1, 2 and 3 each get their own label and badge colour. Any other value shows "-"
        // and keeps whatever fill colour the badge already had.
        if (bean.status == 1) {
            b.tvState.setText(R.string.txt_insurance_list_state1);
            b.tvState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F7703C")).intoBackground();
        } else if (bean.status == 2) {
            b.tvState.setText(R.string.txt_insurance_list_state2);
            b.tvState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#09A674")).intoBackground();
        } else if (bean.status == 3) {
            b.tvState.setText(R.string.txt_insurance_list_state3);
            b.tvState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#D5D6DE")).intoBackground();
        } else {
            b.tvState.setText("-");
        }

        // The avatar falls back to default_pet. Gender "1" gives a blue border with the male icon,
        // "2" a pink border with the female icon. Anything else, including null, gives a neutral
        // border and clears the icon with resource 0.
        ImageUtils.loadImage(mContext, bean.petFacePic, b.ivAvatar, R.mipmap.default_pet);
        if ("1".equals(bean.petGender)) {
            b.ivAvatar.setBorderColor(Color.parseColor("#195AEB"));
            b.ivGender.setImageResource(R.mipmap.ic_pet_gender_male);
        } else if ("2".equals(bean.petGender)) {
            b.ivAvatar.setBorderColor(Color.parseColor("#FF3569"));
            b.ivGender.setImageResource(R.mipmap.ic_pet_gender_female);
        } else {
            b.ivAvatar.setBorderColor(Color.parseColor("#A2B0FF"));
            b.ivGender.setImageResource(0);
        }

        // Only petType "1000" or "2000" shows a category icon. Other values clear it, so the image
        // is never left from an earlier call.
        if ("1000".equals(bean.petType)) {
            b.ivCate.setImageResource(R.mipmap.ic_insurance_detail_cate1);
        } else if ("2000".equals(bean.petType)) {
            b.ivCate.setImageResource(R.mipmap.ic_insurance_detail_cate2);
        } else {
            b.ivCate.setImageResource(0);
        }
        b.tvName.setText(mContext.getString(R.string.txt_insurance_detail_name, bean.petNick));
        b.tvBreed.setText(mContext.getString(R.string.txt_insurance_detail_breed, bean.petSpecies));
        // A missing petInfo shows "-" in place of the pet number.
        b.tvPetNo.setText(mContext.getString(R.string.txt_insurance_detail_pet_no, bean.petInfo != null ? bean.petInfo.petNumber : "-"));
        // Birth is shown as a date only. Creation and invalidation times are shown to the minute,
        // for example "2020-01-05 14:30".
        b.tvBirth.setText(DateUtils.formatDate(bean.petBirthTime, "yyyy-MM-dd"));
        b.tvSterilization.setText(bean.petNoBabyName);
        b.tvCreateTime.setText(DateUtils.formatDate(bean.insertTime, "yyyy-MM-dd HH:mm"));
        // The invalid-time row appears only for status 3. It is hidden in every other case, so a
        // reused view does not keep an old value.
        if (bean.status == 3) {
            b.tvInvalidTimeKey.setVisibility(VISIBLE);
            b.tvInvalidTime.setVisibility(VISIBLE);
            b.tvInvalidTime.setText(DateUtils.formatDate(bean.invalidTime, "yyyy-MM-dd HH:mm"));
        } else {
            b.tvInvalidTimeKey.setVisibility(GONE);
            b.tvInvalidTime.setVisibility(GONE);
        }
        b.tvNo.setText(mContext.getString(R.string.txt_insurance_detail_no, bean.outPetNo));

    }

}
