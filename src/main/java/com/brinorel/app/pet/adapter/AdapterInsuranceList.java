/*
 * Binds insurance records as cards showing the pet's photo, gender, category, name, breed, number
 * and policy status. resizeView sets the sizes and shapes once for each view, and onBindItem sets
 * the texts, colors and images for each item. Status 1 to 3 picks a label and a badge color, and
 * any other status shows a dash. Gender "1" or "2" picks the avatar border color and icon, and pet
 * type "1000" or "2000" picks the category chip colors.
 */
package com.brinorel.app.pet.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ImageUtils;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ItemInsuranceBinding;
import com.brinorel.app.pet.model.ItemInsurance;

public class AdapterInsuranceList extends BaseBindingAdapter<ItemInsurance, ItemInsuranceBinding> {

    public AdapterInsuranceList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemInsuranceBinding b) {
        resizeHeight(b.getRoot(), 95);
        resizeMargin(b.getRoot(), 10, 8, 10, 0);
        resizePadding(b.getRoot(), 2, 2, 2, 2);
        // The card's corner radius and shadow are scaled with realPx so they match the resized
        // card size.
        b.getRoot().getShapeDrawableBuilder()
                .setRadius(realPx(7))
                .setShadowOffsetY(realPx(1))
                .setShadowSize(realPx(2))
                .intoBackground();

        resizeWidth(b.layLeft, 53);
        resizeView(b.ivAvatar, 53, 53);
        b.ivAvatar.setBorderWidth((float) realPx(1));

        resizeHeight(b.layCate, 14);
        resizeMargin(b.layCate, 0, 3, 0, 0);
        b.layCate.getShapeDrawableBuilder()
                .setStrokeSize(realPx(1))
                .intoBackground();
        resizeView(b.ivGender, 14, 14);
        resizeText(b.tvCate, 10);

        resizeText(b.tvName, 14);
        resizeText(b.tvBreed, 12);
        resizeMargin(b.tvBreed, 0, 7, 0, 4);
        resizeText(b.tvNo, 12);

        resizeView(b.tvState, 43, 21);
        resizeText(b.tvState, 11);
        b.tvState.getShapeDrawableBuilder()
                .setBottomLeftRadius(realPx(4))
                .setTopRightRadius(realPx(2))
                .intoBackground();
    }

    @Override
    protected void onBindItem(ItemInsuranceBinding b, ItemInsurance item, int position) {
        // Each known status sets its label and its badge color together, and any other value only
        // sets the text to a dash.
        if (item.status == 1) {
            b.tvState.setText(R.string.txt_insurance_list_state1);
            b.tvState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F7703C")).intoBackground();
        } else if (item.status == 2) {
            b.tvState.setText(R.string.txt_insurance_list_state2);
            b.tvState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#09A674")).intoBackground();
        } else if (item.status == 3) {
            b.tvState.setText(R.string.txt_insurance_list_state3);
            b.tvState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#D5D6DE")).intoBackground();
        } else {
            b.tvState.setText("-");
        }

        // The default pet image is passed to the loader for when the pet's photo is not shown.
        ImageUtils.loadImage(mContext, item.petBodyPic, b.ivAvatar, R.mipmap.default_pet);
        if ("1".equals(item.petGender)) {
            b.ivAvatar.setBorderColor(Color.parseColor("#195AEB"));
            b.ivGender.setImageResource(R.mipmap.ic_pet_gender_male);
        } else if ("2".equals(item.petGender)) {
            b.ivAvatar.setBorderColor(Color.parseColor("#FF3569"));
            b.ivGender.setImageResource(R.mipmap.ic_pet_gender_female);
        } else {
            b.ivAvatar.setBorderColor(Color.parseColor("#A2B0FF"));
            // Resource 0 clears the gender icon for an unknown gender, so a recycled card does not
            // keep the icon of the pet it showed before.
            b.ivGender.setImageResource(0);
        }
        b.tvCate.setText(item.petTypeName);
        // Only these two type codes recolor the category chip, and any other type keeps the chip
        // colors it already had.
        if ("1000".equals(item.petType)) {
            b.layCate.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#7BD4E8")).setStrokeColor(Color.parseColor("#5AC4DB")).intoBackground();
            b.tvCate.setTextColor(Color.parseColor("#192858"));
        } else if ("2000".equals(item.petType)){
            b.layCate.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFDF72")).setStrokeColor(Color.parseColor("#F3CF52")).intoBackground();
            b.tvCate.setTextColor(Color.parseColor("#8C5959"));
        }

        b.tvName.setText(item.petNick);
        b.tvBreed.setText(mContext.getString(R.string.txt_insurance_list_item_breed, item.petSpecies));
        // The number comes from the nested petInfo, and a dash is shown when petInfo is null.
        b.tvNo.setText(mContext.getString(R.string.txt_insurance_list_item_no, item.petInfo != null ? item.petInfo.petNumber : "-"));
    }
}
