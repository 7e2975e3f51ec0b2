/*
 * Shows ItemInsurancePet entries as cards, each with a choose button that hands its pet to a
 * registered listener. resizeView sets the sizes, margins, corner radii and card shadow of one
 * item's views. onBindItem then fills those views from the item at that position. Only the first
 * row also carries a tip banner above its card. A caller registers an OnChosenListener through
 * setChosenListener, and until one is set, taps on the button do nothing.
 */
package com.brinorel.app.pet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ImageUtils;

import com.brinorel.app.App;
import com.brinorel.app.R;
import com.brinorel.app.databinding.ItemInsurancePetBinding;
import com.brinorel.app.pet.model.ItemInsurancePet;

public class AdapterInsurancePetList extends BaseBindingAdapter<ItemInsurancePet, ItemInsurancePetBinding> {

    /**
     * Receiver of choose-button taps. It stays null until setChosenListener is called, and it is
     * read at tap time, so a listener set after rows are bound still gets their taps.
     */
    private OnChosenListener mListener;

    public AdapterInsurancePetList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemInsurancePetBinding binding) {
        resizeMargin(binding.layTip, 12, 8, 0, 2);
        resizeView(binding.layTipBg, 180, 11);
        resizeMargin(binding.layTipBg, 0, 12, 0, 0);
        binding.layTipBg.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        resizeText(binding.tvTip, 13);

        resizeHeight(binding.layCard, 99);
        resizeMargin(binding.layCard, 10, 6, 10, 0);
        resizePadding(binding.layCard, 2, 2, 2, 2);
        binding.layCard.getShapeDrawableBuilder().setRadius(realPx(7)).setShadowOffsetY(realPx(1)).setShadowSize(realPx(2)).intoBackground();

        binding.ivAvatar.setBorderWidth(realPx(1));
        resizeView(binding.layAvatar, 53, 53);
        resizeMargin(binding.layAvatar, 14, 0, 14, 0);
        resizeView(binding.ivGender, 14, 14);
        resizeText(binding.tvName, 14);

        resizeText(binding.tvNo, 12);
        resizeMargin(binding.tvNo, 0, 7, 0, 5);
        resizeText(binding.tvHealth, 12);

        resizeView(binding.tvState, 43, 19);
        resizeText(binding.tvState, 11);
        resizeMargin(binding.tvState, 5, 5, 5, 5);
        binding.tvState.getShapeDrawableBuilder().setBottomLeftRadius(realPx(2)).intoBackground();

        resizeView(binding.btnChoose, 67, 26);
        resizeText(binding.btnChoose, 12);
        resizeMargin(binding.btnChoose, 0, 0, 13, 9);
    }

    @Override
    protected void onBindItem(ItemInsurancePetBinding binding, ItemInsurancePet item, int pos) {
        // Only position 0 shows the tip, so it appears once above the first card. Other positions
        // hide it with GONE so it takes no space.
        binding.layTip.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);

        ImageUtils.loadImage(mContext, item.image, binding.ivAvatar, R.mipmap.default_pet);
        // Gender 1 and 2 each pick a border color and an icon. Any other value gets a neutral
        // border and setImageResource(0), which clears the icon so a reused row shows none.
        if (item.gender == 1) {
            binding.ivAvatar.setBorderColor(Color.parseColor("#195AEB"));
            binding.ivGender.setImageResource(R.mipmap.ic_pet_gender_male);
        } else if (item.gender == 2) {
            binding.ivAvatar.setBorderColor(Color.parseColor("#FF3569"));
            binding.ivGender.setImageResource(R.mipmap.ic_pet_gender_female);
        } else {
            binding.ivAvatar.setBorderColor(Color.parseColor("#A2B0FF"));
            binding.ivGender.setImageResource(0);
        }

        binding.tvName.setText(item.commodityTypeName);
        binding.tvNo.setText(mContext.getString(R.string.txt_insurance_pet_list_item_no, item.petNumber));
        binding.tvHealth.setText(mContext.getString(R.string.txt_insurance_pet_list_item_health, item.stateName));
        binding.tvState.setText(item.adoptName);
        // isAdopt 0 gives a blue badge, while 1 and every other value give the same orange badge.
        // Each branch sets both the text color and the fill color.
        if (item.isAdopt == 0) {
            binding.tvState.setTextColor(Color.parseColor("#3F77F2"));
            binding.tvState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E1EAFF")).intoBackground();
        } else if (item.isAdopt == 1) {
            binding.tvState.setTextColor(Color.parseColor("#CF8860"));
            binding.tvState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFEFDE")).intoBackground();
        } else {
            binding.tvState.setTextColor(Color.parseColor("#CF8860"));
            binding.tvState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFEFDE")).intoBackground();
        }

        // The handler is set again on every bind, so the lambda captures this row's current item.
        // Taps for which App.isFastClick() returns true are dropped.
        binding.btnChoose.setOnClickListener(v -> {
            if (mListener != null && !App.isFastClick()) {
                mListener.onChosen(item);
            }
        });
    }

    public void setChosenListener(OnChosenListener listener) {
        this.mListener = listener;
    }

    public interface OnChosenListener {
        void onChosen(ItemInsurancePet item);
    }

}
