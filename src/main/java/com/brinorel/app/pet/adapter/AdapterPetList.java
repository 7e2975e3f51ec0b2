/*
 * Shows ItemPet entries as rows, and a tap on a row opens that pet's detailUrl in ActivityWeb,
 * passing an empty string as the last argument. The constructor installs that click handler
 * through the base adapter. resizeView sizes one row's views and backgrounds, and onBindItem fills
 * them from the item. Each row shows an avatar, gender, health text colored by the item's own
 * stateColor, an adoption badge, code, age and cabinet lines, and an optional task chip.
 */
package com.brinorel.app.pet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ImageUtils;

import com.brinorel.app.R;
import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.databinding.ItemPetListBinding;
import com.brinorel.app.pet.model.ItemPet;

public class AdapterPetList extends BaseBindingAdapter<ItemPet, ItemPetListBinding> {

    public AdapterPetList(Context context) {
        super(context);
        // Row taps open the item's detailUrl, and long presses are accepted and ignored.
        setClickListener(new OnItemClickListener<ItemPet>() {
            @Override
            public void onClick(ItemPet item, int pos) {
                ActivityWeb.start(mContext, item.detailUrl, "");
            }

            @Override
            public void onLongClick(ItemPet item, int pos) {

            }
        });
    }

    @Override
    protected void resizeView(ItemPetListBinding binding) {
        resizeHeight(binding.layItem, 100);
        resizeMargin(binding.layItem, 0, 8, 0, 0);
        resizePadding(binding.layItem, 20, 0, 14, 0);

        resizeMargin(binding.layLeft, 0, 0, 14, 0);
        resizeWidth(binding.layLeft, 53);

        resizeView(binding.ivAvatar, 53, 53);
        // Border width is set once here, while the border color depends on gender and is set in
        // onBindItem.
        binding.ivAvatar.setBorderWidth(realPx(1));

        resizeHeight(binding.layCate, 14);
        resizeMargin(binding.layCate, 0, 3, 0, 0);
        binding.layCate.getShapeDrawableBuilder().setStrokeSize(realPx(1)).intoBackground();
        resizeView(binding.ivGender, 14, 14);
        resizeText(binding.tvHealth, 10);

        resizeText(binding.tvName, 15);

        resizeHeight(binding.tvStatus, 20);
        resizeText(binding.tvStatus, 11);
        resizePadding(binding.tvStatus, 6, 0, 6, 0);
        resizeMargin(binding.tvStatus, 5, 0, 0, 0);
        binding.tvStatus.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();

        resizeText(binding.tvCode, 12);
        resizeMargin(binding.tvCode, 0, 5, 0, 0);

        resizeText(binding.tvAge, 12);
        resizeMargin(binding.tvAge, 0, 4, 0, 0);

        resizeText(binding.tvCabinet, 12);
        resizeMargin(binding.tvCabinet, 0, 4, 0, 0);

        resizeHeight(binding.layTask, 20);
        // Only the radius and stroke width are set here. onBindItem sets the stroke color from the
        // task status.
        binding.layTask.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(1)).intoBackground();
        resizePadding(binding.layTask, 7, 0, 7, 0);

        resizeView(binding.ivTask, 12, 12);
        resizeMargin(binding.tvTask, 3, 0, 0, 0);
        resizeText(binding.tvTask, 11);
    }

    @Override
    protected void onBindItem(ItemPetListBinding binding, ItemPet item, int pos) {
        // A gender of 1 or 2 picks a border color and icon. Any other value gets a neutral border,
        // and setImageResource(0) clears the icon.
        ImageUtils.loadImage(mContext, item.picture, binding.ivAvatar, R.mipmap.default_pet);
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

        binding.tvHealth.setText(item.stateName);
        // stateColor goes straight from the item to Color.parseColor, which throws
        // IllegalArgumentException for a string it does not recognise.
        binding.tvHealth.setTextColor(Color.parseColor(item.stateColor));

        binding.tvName.setText(item.cateName);

        binding.tvStatus.setText(item.adoptName);
        // Only isAdopt 1 gets the orange text and fill. Every other value, 0 included, gets blue.
        binding.tvStatus.setTextColor(Color.parseColor(item.isAdopt == 1 ? "#CF8860" : "#3F77F2"));
        binding.tvStatus.getShapeDrawableBuilder().setSolidColor(Color.parseColor(item.isAdopt == 1 ? "#FFEFDE" : "#E1EAFF")).intoBackground();

        // Code, age and cabinet each go through a format string that inserts the item's value.
        binding.tvCode.setText(mContext.getString(R.string.txt_pet_list_item_code, item.petNumber));
        binding.tvAge.setText(mContext.getString(R.string.txt_pet_list_item_age, item.ageName));
        binding.tvCabinet.setText(mContext.getString(R.string.txt_pet_list_item_cabinet, item.cabinetNum));

        // The task chip shows only when haveTask is 1. Any other value hides it with GONE.
        if (item.haveTask == 1) {
            binding.layTask.setVisibility(View.VISIBLE);
            // task status colors: 1 yellow, 2 red, 3 gray
            if ("1".equals(item.taskStatus)) {
                // This branch runs when taskStatus equals "1". Each equals call puts the literal
                // first, so a null taskStatus matches none of the three branches instead of
                // throwing.
                binding.tvTask.setTextColor(Color.parseColor("#FF8800"));
                binding.layTask.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#FF8800")).intoBackground();
                binding.ivTask.setImageResource(R.mipmap.ic_pet_task_status_yellow);
            } else if ("2".equals(item.taskStatus)) {
                binding.tvTask.setTextColor(Color.parseColor("#F7797A"));
                binding.layTask.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#F7797A")).intoBackground();
                binding.ivTask.setImageResource(R.mipmap.ic_pet_task_status_red);
            } else if ("3".equals(item.taskStatus)) {
                binding.tvTask.setTextColor(Color.parseColor("#B4B7C6"));
                binding.layTask.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#B4B7C6")).intoBackground();
                binding.ivTask.setImageResource(R.mipmap.ic_pet_task_status_gray);
            }
            // The label joins the type name and the tag with ": ". Through string concatenation, a
            // null field shows as the text null.
            binding.tvTask.setText(item.taskTypeName + ": " + item.taskTag);
        } else {
            binding.layTask.setVisibility(View.GONE);
        }
    }

}
