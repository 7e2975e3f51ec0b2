/*
 * Shows staff rows (name, avatar and a radio icon) for choosing a single staff member, and keeps
 * the chosen staff id. A tap, or a call to setChosenId, stores the id and passes it to the
 * callback. A tap also redraws every row, so only the row whose id matches shows the checked icon.
 */
package com.brinorel.app.crm.view.memberlist;

import android.content.Context;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ImageUtils;

import com.brinorel.app.R;
import com.brinorel.app.crm.model.ItemStaff;
import com.brinorel.app.databinding.ItemCrmMemberAllocateStaffBinding;

/**
 * Description: 分配员工选择列表 适配器
 */
public class AdapterCrmMemberAllocateStaffList extends BaseBindingAdapter<ItemStaff, ItemCrmMemberAllocateStaffBinding> {
    /**
     * Id of the chosen staff member, or -1 until one is chosen; onBindItem compares each row's id
     * against it.
     */
    private int mChosenId = -1;
    private final StaffChosenCallback mCallback;

    public AdapterCrmMemberAllocateStaffList(Context context, StaffChosenCallback callback) {
        super(context);
        mCallback = callback;
        setClickListener(new OnItemClickListener<ItemStaff>() {
            @Override
            public void onClick(ItemStaff item, int position) {
                mChosenId = item.id;
                // Every row is redrawn because the row that was checked before, wherever it is,
                // has to switch back to the unchecked icon.
                notifyDataSetChanged();
                mCallback.onStaffChosen(mChosenId);
            }

            @Override
            public void onLongClick(ItemStaff item, int position) {

            }
        });
    }

    @Override
    protected void resizeView(ItemCrmMemberAllocateStaffBinding b) {
        resizeMargin(b.ivAvatar, 17, 12, 17, 12);
        resizeView(b.ivAvatar, 58, 58);
        resizeText(b.tvName, 17);
        resizeView(b.ivCheck, 17, 17);
        resizeMargin(b.ivCheck, 17, 0, 17, 0);
    }

    @Override
    protected void onBindItem(ItemCrmMemberAllocateStaffBinding b, ItemStaff item, int position) {
        b.tvName.setText(item.name);
        ImageUtils.loadImage(mContext, item.avatar, b.ivAvatar, R.mipmap.default_avatar);
        b.ivCheck.setImageResource(mChosenId == item.id ? R.mipmap.ic_setting_radio_checked : R.mipmap.ic_setting_radio_check_not);
    }

    /**
     * Stores the id and tells the callback, but does not redraw, so visible rows keep their icons
     * until they are bound again.
     */
    public void setChosenId(int chosenId) {
        mChosenId = chosenId;
        mCallback.onStaffChosen(mChosenId);
    }

    public int getChosenId() {
        return mChosenId;
    }

    public interface StaffChosenCallback {
        void onStaffChosen(int chosenId);
    }
}
