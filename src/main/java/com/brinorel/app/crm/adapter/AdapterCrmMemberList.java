/*
 * Displays member cards with name, gender icon, a balance labelled with the current site's name,
 * masked phone, last sign-in and spend times, orders and up to four pet avatars. An optional
 * multi-choose mode adds a check icon per row. Chosen members are kept in a map keyed by id, so
 * choices survive scrolling and list changes. Row taps and chosen-count changes go to an
 * OnItemBtnListener, which must be set through setListener first because it is called without null
 * checks.
 */
package com.brinorel.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;

import com.brinorel.app.App;
import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.crm.model.memberlist.ItemCrmMember;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberPet;
import com.brinorel.app.databinding.ItemCrmMemberBinding;

import java.util.HashMap;

public class AdapterCrmMemberList extends BaseBindingAdapter<ItemCrmMember, ItemCrmMemberBinding> {

    private boolean mIsMultiChoose, mIsPool;
    /**
     * Cap on chosen members, where 0 means no cap. The default of 20 holds until setMultiChoose
     * replaces it.
     */
    private int mMaxChosenSize = 20;
    /**
     * Keyed by member id, so choosing the same member again keeps a single entry and a choice
     * follows the id rather than the row position.
     */
    private final HashMap<Integer, ItemCrmMember> mChosenMembers = new HashMap<>();

    private AdapterCrmMemberList.OnItemBtnListener mListener;

    public AdapterCrmMemberList(Context context) {
        super(context);

        setClickListener(new OnItemClickListener<ItemCrmMember>() {
            @Override
            public void onClick(ItemCrmMember item, int position) {
                // Taps that App.isFastClick flags as too quick are dropped before reaching the
                // listener.
                if (App.isFastClick()) return;

                mListener.onItemClick(position, item);
            }

            @Override
            public void onLongClick(ItemCrmMember item, int position) {

            }
        });
    }

    public void setListener(AdapterCrmMemberList.OnItemBtnListener listener) {
        mListener = listener;
    }

    @Override
    protected void resizeView(ItemCrmMemberBinding binding) {
        resizeMargin(binding.getRoot(), 10, 10, 10, 0);
        binding.getRoot().setCornerRadius(realPx(4));
        binding.getRoot().setShadowLimit(realPx(2));

        resizeWidth(binding.ivCheck, 43);
        resizePadding(binding.ivCheck, 17, 0, 8, 0);
        resizePadding(binding.layRight, 14, 17, 0, 0);

        resizeText(binding.tvName, 15);
        binding.tvName.setMaxWidth(realPx(166));

        resizeMargin(binding.ivGender, 5, 0, 5, 0);
        resizeView(binding.ivGender, 15, 15);

        resizeWidth(binding.layMoney, 110);
        resizeMargin(binding.ivMoney, 0, 0, 4, 0);
        resizeView(binding.ivMoney, 20, 16);
        resizeText(binding.tvMoney, 11);

        resizeView(binding.ivArrow, 7, 10);
        resizeMargin(binding.ivArrow, 0, 0, 14, 0);

        resizeHeight(binding.layPhone, 33);
        resizeText(binding.tvPhone, 12);
        resizeText(binding.tvTime, 12);

        resizeHeight(binding.layBottom, 48);
        resizeText(binding.tvNoPet, 12);

        resizeView(binding.ivPet1, 29, 29);
        resizeView(binding.ivPet2, 29, 29);
        resizeView(binding.ivPet3, 29, 29);
        resizeView(binding.ivPet4, 29, 29);
        resizeMargin(binding.ivPet2, -12, 0, 0, 0);
        resizeMargin(binding.ivPet3, -12, 0, 0, 0);
        resizeMargin(binding.ivPet4, -12, 0, 0, 0);

        binding.ivPet1.setBorderWidth((float) realPx(1));
        binding.ivPet2.setBorderWidth((float) realPx(1));
        binding.ivPet3.setBorderWidth((float) realPx(1));

        resizeMargin(binding.tvSpendTime, 0, 0, 14, 0);
        resizeText(binding.tvSpendTime, 12);
    }

    @Override
    protected void onBindItem(ItemCrmMemberBinding binding, ItemCrmMember item, int position) {
        if (mIsMultiChoose) {
            binding.ivCheck.setVisibility(View.VISIBLE);
            binding.ivCheck.setImageResource(isChosen(item.id) ? R.mipmap.ic_crm_member_checked : R.mipmap.ic_crm_member_check_enable);
        } else {
            binding.ivCheck.setVisibility(View.GONE);
        }

        binding.tvName.setText(item.realname);
        // Width and margin are restored on every bind because the unknown-gender branch shrinks
        // the icon to zero width. Without this, a recycled row would keep a collapsed icon.
        resizeWidth(binding.ivGender, 15);
        resizeMargin(binding.ivGender, 5, 0, 5, 0);
        if (item.gender == 1) {
            binding.ivGender.setImageResource(R.mipmap.ic_crm_member_male);
        } else if (item.gender == 2) {
            binding.ivGender.setImageResource(R.mipmap.ic_crm_member_female);
        } else {
            binding.ivGender.setImageDrawable(null);
            resizeMargin(binding.ivGender, 5, 0, 0, 0);
            resizeWidth(binding.ivGender, 0);
        }

        String changeStoreName = GlobalModels.getCurrentSite().changeStoreName;
        // The label is the site name, a full-width colon and the balance via %s. For example, site
        // name X and balance 12.5 give "X：12.5".
        String balanceName = changeStoreName + "：%s";
        binding.tvMoney.setText(String.format(balanceName, item.leftWalletMoney));

        binding.tvPhone.setText(parsePhone(item.phone));
        // The sign-in text gets a separator prefix. It is set to empty when there is no time, so a
        // recycled row does not show an older value.
        if (!TextUtils.isEmpty(item.latestSesameTime)) {
            binding.tvTime.setText(" | " +
                    mContext.getString(R.string.txt_crm_member_item_last_sign_time, item.latestSesameTime));
        } else {
            binding.tvTime.setText("");
        }

        binding.layOrders.setData(item.orders);

        boolean isNoPet = item.pets.size() == 0;
        binding.tvNoPet.setVisibility(isNoPet ? View.VISIBLE : View.GONE);

        RoundedImageView[] petAvatars = new RoundedImageView[]{binding.ivPet1, binding.ivPet2, binding.ivPet3, binding.ivPet4};
        // Fills up to four avatar slots. With 2 pets, slots 0 and 1 show covers and slots 2 and 3
        // are hidden; pets beyond the fourth are not shown.
        for (int i = 0; i < 4; i++) {
            RoundedImageView ivPet = petAvatars[i];
            ItemCrmMemberPet pet = i < item.pets.size() ? item.pets.get(i) : null;

            if (pet == null) {
                ivPet.setVisibility(View.GONE);
                continue;
            }

            ivPet.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mContext, pet.productCover, ivPet, R.mipmap.default_pet);
        }

        binding.tvSpendTime.setText(mContext.getString(R.string.txt_crm_member_item_spend_time, item.lastSpendDate));

        binding.ivCheck.setOnClickListener(v -> {
            if (App.isFastClick()) return;

            onItemChooseClick(position, item);
        });

        binding.ivCheck.setOnClickListener(v -> onItemChooseClick(position, item));
    }

    /**
     * Keeps only the last four characters behind two asterisks; for example, 0123456789 becomes
     * **6789. A string shorter than four is shown unchanged.
     */
    private String parsePhone(String phone) {
        return phone.length() >= 4 ? ("**" + phone.substring(phone.length() - 4)) : phone;
    }

    /**
     * Adding is refused with a toast when the cap is nonzero and already reached; for example, cap
     * 20 with 20 chosen blocks a 21st. Removing is never refused. Either change reports the new
     * count and redraws only that row.
     */
    private void onItemChooseClick(int position, ItemCrmMember item) {
        if (!isChosen(item.id)) {
            if (mMaxChosenSize != 0 && mChosenMembers.size() >= mMaxChosenSize) {
                ToastUtils.show(R.string.toast_crm_member_multi_choose_over);
                return;
            }
            mChosenMembers.put(item.id, item);
            mListener.onCheckChange(mChosenMembers.size());
            notifyItemChanged(position);
        } else {
            mChosenMembers.remove(item.id);
            mListener.onCheckChange(mChosenMembers.size());
            notifyItemChanged(position);
        }
    }

    /**
     * Removes the first member with that id directly from the base list and refreshes everything;
     * it does nothing if no id matches. The chosen map is not touched.
     */
    public void removeMemberById(int id) {
        for (int i = 0; i < mItems.size(); i++) {
            ItemCrmMember item = mItems.get(i);

            if (item.id == id) {
                mItems.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void setIsPool(boolean isPool) {
        mIsPool = isPool;
    }

    private boolean isChosen(int id) {
        return mChosenMembers.containsKey(id);
    }

    /**
     * Turning the mode off clears every choice, while turning it on keeps existing ones. The given
     * count replaces the cap, where 0 means unlimited.
     */
    public void setMultiChoose(boolean isMultiChoose, int maxChosenCount) {
        mIsMultiChoose = isMultiChoose;
        mMaxChosenSize = maxChosenCount;

        if (!isMultiChoose) {
            mChosenMembers.clear();
        }

        notifyDataSetChanged();
    }

    public void clearChosen() {
        mChosenMembers.clear();
        mListener.onCheckChange(mChosenMembers.size());
        notifyDataSetChanged();
    }

    /**
     * Adds every loaded item without checking the cap, so the chosen count can exceed
     * mMaxChosenSize. Ids already chosen are overwritten, not duplicated.
     */
    public void chooseAll() {
        for (ItemCrmMember item : getItems()) {
            mChosenMembers.put(item.id, item);
        }
        mListener.onCheckChange(mChosenMembers.size());

        notifyDataSetChanged();
    }

    /**
     * Returns the live map rather than a copy, so callers see later changes and their own edits
     * alter the adapter's state.
     */
    public HashMap<Integer, ItemCrmMember> getChosenMembers() {
        return mChosenMembers;
    }

    public interface OnItemBtnListener {

        void onItemClick(int position, ItemCrmMember item);

        void onCallClick(int position, ItemCrmMember item);

        void onBindClick(int position, ItemCrmMember item);

        void onCheckChange(int count);
    }
}
