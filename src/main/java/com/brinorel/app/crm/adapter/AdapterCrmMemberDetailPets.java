/*
 * Renders pet cards with cover image, gender-specific avatar border and icon, type name and a
 * formatted pet number. A constructor flag chooses horizontal or vertical layout. Fixed sizes are
 * applied once in resizeView. In horizontal mode, onBindItem sets card width and trailing margin
 * from the item count and the row's position.
 */
package com.brinorel.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ImageUtils;

import com.brinorel.app.R;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberPet;
import com.brinorel.app.databinding.ItemCrmMemberDetailPetBinding;

public class AdapterCrmMemberDetailPets extends BaseBindingAdapter<ItemCrmMemberPet, ItemCrmMemberDetailPetBinding> {

    /**
     * True stacks cards with uniform margins. False lays them in a strip where width and the last
     * card's margin depend on the count.
     */
    private final boolean mIsVertical;

    public AdapterCrmMemberDetailPets(Context context, boolean isVertical) {
        super(context);

        mIsVertical = isVertical;
    }

    @Override
    protected void resizeView(ItemCrmMemberDetailPetBinding binding) {
        resizeHeight(binding.getRoot(), 91);
        binding.getRoot().getShapeDrawableBuilder()
                .setStrokeSize(realPx(1))
                .setRadius(realPx(7))
                .intoBackground();

        resizeView(binding.layAvatar, 53, 53);
        resizeMargin(binding.layAvatar, 8, 0, 8, 0);

        binding.ivAvatar.setBorderWidth((float) realPx(1));

        resizeView(binding.ivGender, 14, 14);

        resizeText(binding.tvName, 14);

        resizeView(binding.ivArrow, 4, 9);
        resizeMargin(binding.ivArrow, 5, 0, 10, 0);

        resizeText(binding.tvCode, 12);
        resizeMargin(binding.tvCode, 0, 8, 0, 0);
    }

    @Override
    protected void onBindItem(ItemCrmMemberDetailPetBinding binding, ItemCrmMemberPet item, int position) {
        if (!mIsVertical) {
            // A lone card gets width 336, and with two or more each gets 278. Example with 3
            // items: positions 0 and 1 get right margin 0, and position 2 gets 12, so only the
            // last card has trailing space.
            resizeWidth(binding.getRoot(), getItemCount() == 1 ? 336 : 278);
            resizeMargin(binding.getRoot(), 12, 0, position < getItemCount() - 1 ? 0 : 12, 0);
        } else {
            resizeMargin(binding.getRoot(), 12, 12, 12, 0);
        }

        ImageUtils.loadImage(mContext, item.productCover, binding.ivAvatar, R.mipmap.default_pet);

        // Gender 1 and 2 each get their own border colour and icon. Any other value gets a neutral
        // border, and resource 0 clears the icon so a recycled card does not keep the previous
        // pet's icon.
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
        binding.tvCode.setText(
                mContext.getString(R.string.txt_crm_member_detail_pet_code, item.petNumber)
        );
    }
}
