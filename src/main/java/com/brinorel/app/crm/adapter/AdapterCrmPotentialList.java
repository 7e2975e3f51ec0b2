/*
 * Shows potential CRM members as cards and lets the user open, call, bind or multi-select them,
 * reporting each action through OnItemBtnListener. resizeView sizes the card parts once, and
 * onBindItem fills each row from the item and from the mIsPool and mIsMultiChoose flags. Choices
 * live in mChosenMembers, keyed by member id. Every path that changes this map, except removal
 * through setMultiChoose(false), calls onCheckChange with the new count and then refreshes the
 * rows. setListener must be called before any tap or choose action, because those paths call
 * mListener directly.
 */
package com.brinorel.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ToastUtils;

import com.brinorel.app.App;
import com.brinorel.app.R;
import com.brinorel.app.crm.model.memberlist.ItemCrmPotential;
import com.brinorel.app.databinding.ItemCrmPotentialBinding;

import java.util.HashMap;
import java.util.List;

public class AdapterCrmPotentialList extends BaseBindingAdapter<ItemCrmPotential, ItemCrmPotentialBinding> {

    private OnItemBtnListener mListener;
    private boolean mIsPool;

    /**
     * Upper bound on how many members may be chosen; 0 disables the limit in onItemChooseClick.
     * setMultiChoose overwrites it.
     */
    private int mMaxChosenSize = 20;
    private boolean mIsMultiChoose;
    /**
     * Keyed by member id, so choices survive list refreshes and a member cannot be counted twice;
     * setMultiChoose(false) and clearChosen empty it.
     */
    private final HashMap<Integer, ItemCrmPotential> mChosenMembers = new HashMap<>();

    public AdapterCrmPotentialList(Context context) {
        super(context);
        setClickListener(new OnItemClickListener<ItemCrmPotential>() {
            @Override
            public void onClick(ItemCrmPotential member, int position) {
                // Returns early when App.isFastClick() is true, so the row tap does not reach the
                // listener.
                if (App.isFastClick()) return;
                mListener.onItemClick(position, member);
            }

            @Override
            public void onLongClick(ItemCrmPotential member, int position) {

            }
        });
    }

    public void setListener(OnItemBtnListener listener) {
        this.mListener = listener;
    }

    /**
     * Sizes are given to the base class's resize helpers, with realPx used for corner, shadow and
     * stroke values.
     */
    @Override
    protected void resizeView(ItemCrmPotentialBinding binding) {
        resizeHeight(binding.getRoot(), 88);
        resizeMargin(binding.getRoot(), 10, 10, 10, 0);
        binding.getRoot().setCornerRadius(realPx(4));
        binding.getRoot().setShadowLimit(realPx(2));

        // The 43 width includes the 17 and 8 side padding, leaving 18 for the check icon.
        resizeWidth(binding.ivCheck, 43);
        resizePadding(binding.ivCheck, 17, 0, 8, 0);

        resizePadding(binding.layRight, 14, 0, 0, 0);
        resizeText(binding.tvName, 13);
        // The 25 right padding plus the gender icon's -22 left margin places the 14-wide icon
        // inside the end of the name's own padding.
        resizePadding(binding.tvName, 0, 0, 25, 0);
        resizeView(binding.ivGender, 14, 14);
        resizeMargin(binding.ivGender, -22, 0, 0, 0);

        resizeView(binding.ivCall, 41, 31);
        resizePadding(binding.ivCall, 12, 8, 14, 8);

        resizeText(binding.tvPhone, 11);
        resizeText(binding.tvTime, 11);

        resizeText(binding.tvBind, 12);
        resizePadding(binding.tvBind, 25, 6, 25, 6);
        resizeMargin(binding.tvBind, 0, 0, 17, 0);

        resizeHeight(binding.layTask, 19);
        binding.layTask.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(1)).intoBackground();
        resizePadding(binding.layTask, 7, 0, 7, 0);
        resizeMargin(binding.layTask, 0, 8, 0, 0);
        resizeView(binding.ivTask, 12, 12);
        resizeText(binding.tvTask, 11);
        resizeMargin(binding.tvTask, 4, 0, 0, 0);
    }

    @Override
    protected void onBindItem(ItemCrmPotentialBinding binding, ItemCrmPotential member, int position) {
        // The bind button appears only in pool mode.
        binding.tvBind.setVisibility(mIsPool ? View.VISIBLE : View.GONE);

        // The check icon reflects whether this member's id is in mChosenMembers, so
        // notifyItemChanged after a toggle redraws it.
        if (mIsMultiChoose) {
            binding.ivCheck.setVisibility(View.VISIBLE);
            binding.ivCheck.setImageResource(isChosen(member.id) ? R.mipmap.ic_crm_member_checked : R.mipmap.ic_crm_member_check_enable);
        } else {
            binding.ivCheck.setVisibility(View.GONE);
        }

        binding.tvName.setText(member.realname);

        // Gender 1 and 2 pick an icon; any other value clears it so a reused row shows none.
        if (member.gender == 1) {
            binding.ivGender.setImageResource(R.mipmap.ic_crm_member_male);
        } else if (member.gender == 2) {
            binding.ivGender.setImageResource(R.mipmap.ic_crm_member_female);
        } else {
            binding.ivGender.setImageDrawable(null);
        }

        binding.tvPhone.setText(parsePhone(member.phone));

        // Appended after the masked phone with a " | " separator, or cleared when there is no
        // maintain date.
        if (!TextUtils.isEmpty(member.lastMaintainDate)) {
            binding.tvTime.setText(" | " + mContext.getString(R.string.txt_crm_potential_item_maintain_time, member.lastMaintainDate));
        } else {
            binding.tvTime.setText("");
        }

        // INVISIBLE rather than GONE keeps the row height the same whether or not a task tag is
        // shown.
        if (TextUtils.isEmpty(member.taskStatus)) {
            binding.layTask.setVisibility(View.INVISIBLE);
        } else {
            binding.layTask.setVisibility(View.VISIBLE);
            binding.tvTask.setText(mContext.getString(R.string.txt_crm_potential_item_task_time, member.taskTag));
            if ("1".equals(member.taskStatus)) {
                binding.tvTask.setTextColor(Color.parseColor("#FF8800"));
                binding.layTask.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#FF8800")).intoBackground();
                binding.ivTask.setImageResource(R.mipmap.ic_crm_potential_item_task_status_yellow);
            } else if ("2".equals(member.taskStatus)) {
                binding.tvTask.setTextColor(Color.parseColor("#F7797A"));
                binding.layTask.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#F7797A")).intoBackground();
                binding.ivTask.setImageResource(R.mipmap.ic_crm_potential_item_task_status_red);
            } else if ("3".equals(member.taskStatus)) {
                binding.tvTask.setTextColor(Color.parseColor("#B4B7C6"));
                binding.layTask.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#B4B7C6")).intoBackground();
                binding.ivTask.setImageResource(R.mipmap.ic_crm_potential_item_task_status_gray);
            }
        }

        // The call button is hidden in pool or multi-choose mode and when the phone is empty, but
        // it still keeps its space.
        if (mIsPool || mIsMultiChoose) {
            binding.ivCall.setVisibility(View.INVISIBLE);
        } else {
            if (TextUtils.isEmpty(member.phone)) {
                binding.ivCall.setVisibility(View.INVISIBLE);
            } else {
                binding.ivCall.setVisibility(View.VISIBLE);
            }
        }

        binding.ivCheck.setOnClickListener(v -> {
            if (App.isFastClick()) return;
            onItemChooseClick(position, member);
        });

        binding.ivCall.setOnClickListener(v -> {
            if (App.isFastClick()) return;
            mListener.onCallClick(position, member);
        });

        binding.tvBind.setOnClickListener(v -> {
            if (App.isFastClick()) return;
            mListener.onBindClick(position, member);
        });

        // This second listener replaces the one set above on ivCheck, so choice taps go to
        // onItemChooseClick without the App.isFastClick check.
        binding.ivCheck.setOnClickListener(v -> onItemChooseClick(position, member));
    }

    /**
     * Keeps only the last four digits behind "**", so "13812345678" becomes "**5678". Null or
     * shorter strings come back unchanged.
     */
    private String parsePhone(String phone) {

        if (phone != null && phone.length() >= 4) {
            return "**" + phone.substring(phone.length() - 4);
        }

        return phone;
    }

    /**
     * Toggles one member. With the limit at 20 and 20 already chosen, adding a member only shows a
     * toast and changes nothing. Removing a member always works.
     */
    private void onItemChooseClick(int position, ItemCrmPotential member) {
        if (!isChosen(member.id)) {
            if (mMaxChosenSize != 0 && mChosenMembers.size() >= mMaxChosenSize) {
                ToastUtils.show(R.string.toast_crm_member_multi_choose_over);
            } else {
                mChosenMembers.put(member.id, member);
                mListener.onCheckChange(mChosenMembers.size());
                notifyItemChanged(position);
            }
        } else {
            mChosenMembers.remove(member.id);
            mListener.onCheckChange(mChosenMembers.size());
            notifyItemChanged(position);
        }
    }

    /**
     * Removes only the first item with a matching id and refreshes the whole list. mChosenMembers
     * is left as it is.
     */
    public void removeMemberById(int id) {
        for (int i = 0; i < mItems.size(); i++) {
            ItemCrmPotential member = mItems.get(i);
            if (member.id == id) {
                mItems.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Does not refresh rows; the flag takes effect on the next bind.
     */
    public void setIsPool(boolean isPool) {
        this.mIsPool = isPool;
    }

    private boolean isChosen(int id) {
        return mChosenMembers.containsKey(id);
    }

    /**
     * Turning multi-choose off drops all choices without calling onCheckChange. Both directions
     * rebind every row so the check icons and call buttons update.
     */
    public void setMultiChoose(boolean multiChoose, int maxSize) {
        this.mIsMultiChoose = multiChoose;
        this.mMaxChosenSize = maxSize;
        if (!multiChoose) {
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
     * Puts every current item into the map without applying mMaxChosenSize. Ids already chosen are
     * overwritten, not added twice.
     */
    public void chooseAll() {
        List<ItemCrmPotential> items = getItems();
        for (ItemCrmPotential member : items) {
            mChosenMembers.put(member.id, member);
        }
        mListener.onCheckChange(mChosenMembers.size());
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so changes made by the caller affect the adapter's state.
     */
    public HashMap<Integer, ItemCrmPotential> getChosenMembers() {
        return mChosenMembers;
    }

    /**
     * onCheckChange receives the number of chosen members after each change made by the choose
     * methods.
     */
    public interface OnItemBtnListener {
        void onCallClick(int position, ItemCrmPotential member);

        void onBindClick(int position, ItemCrmPotential member);

        void onCheckChange(int size);

        void onItemClick(int position, ItemCrmPotential member);
    }
}
