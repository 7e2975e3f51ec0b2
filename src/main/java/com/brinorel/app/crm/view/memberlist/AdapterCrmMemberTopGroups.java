/*
 * Shows member groups as tags, with an "all" entry of value -1 that setData puts first. Since the
 * current value also starts at -1, that entry is selected at first. A tap selects the tag's value,
 * hides the count and tells the listener the group and its position. The owner can then call
 * setTotal to show a count on the selected tag. reset goes back to the first entry and reports it
 * as if it had been tapped.
 */
package com.brinorel.app.crm.view.memberlist;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import com.brinorel.app.databinding.ItemCrmMemberTopGroupBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 顶部分组适配器
 */
public class AdapterCrmMemberTopGroups extends BaseBindingAdapter<ItemCrmMemberFilterOne, ItemCrmMemberTopGroupBinding> {
    private final OnGroupClickListener mListener;
    private final MemberRole mTargetRole;
    /**
     * Value of the selected group; -1 matches the "all" entry that setData inserts at index 0.
     */
    private int mCurrentValue = -1;
    /**
     * Count shown on the selected tag; -1 hides the count.
     */
    private int mCurrentTotal = -1;

    public AdapterCrmMemberTopGroups(Context context, MemberRole targetRole, OnGroupClickListener listener) {
        super(context);
        mTargetRole = targetRole;
        mListener = listener;
        setData(new ArrayList<>());
        setClickListener(new OnItemClickListener<ItemCrmMemberFilterOne>() {
            @Override
            public void onClick(ItemCrmMemberFilterOne item, int position) {
                // The count for the old selection is cleared, so the new tag shows no old number
                // until setTotal gives it one.
                mCurrentTotal = -1;
                mCurrentValue = item.value;
                notifyDataSetChanged();
                mListener.onGroupClick(item, position);
            }

            @Override
            public void onLongClick(ItemCrmMemberFilterOne item, int position) {

            }
        });
    }

    @Override
    protected void resizeView(ItemCrmMemberTopGroupBinding b) {
        resizeView(b.layItem, 91, 43);
        b.layItem.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();
        resizeText(b.tvName, 13);
        resizePadding(b.tvName, 5, 0, 5, 0);
        resizeText(b.tvTotal, 11);
        resizePadding(b.tvTotal, 5, 1, 5, 1);
        b.tvTotal.setMinWidth(realPx(29));
        b.tvTotal.getShapeDrawableBuilder().setRadius(realPx(5), 0, 0, realPx(5)).intoBackground();
    }

    @Override
    protected void onBindItem(ItemCrmMemberTopGroupBinding b, ItemCrmMemberFilterOne item, int position) {
        // Only the first tag gets a left margin of 12, so the row starts with a gap while the tags
        // between are spaced by the right margin of 10.
        resizeMargin(b.layItem, position == 0 ? 12 : 0, 6, 10, 10);
        b.tvName.setText(item.title);
        if (mCurrentValue == item.value) {
            b.layItem.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFE253")).intoBackground();
            b.tvName.setTextColor(Color.parseColor("#6A4E4E"));
            // The count shows only on the selected tag, and only after setTotal has given a value
            // other than -1.
            if (mCurrentTotal == -1) {
                b.tvTotal.setVisibility(View.GONE);
            } else {
                b.tvTotal.setVisibility(View.VISIBLE);
                b.tvTotal.setText(String.valueOf(mCurrentTotal));
            }
        } else {
            b.layItem.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EBEDF2")).intoBackground();
            b.tvName.setTextColor(Color.parseColor("#6E7692"));
            b.tvTotal.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(List<ItemCrmMemberFilterOne> data) {
        // The entry is added at index 0 of the list passed in, so the caller's list gains it too.
        // Potential members get their own "all" label, and every other role gets the member label.
        if (mTargetRole != MemberRole.Potential) {
            data.add(0, new ItemCrmMemberFilterOne(mContext.getString(R.string.txt_crm_member_group_all), -1));
        } else {
            data.add(0, new ItemCrmMemberFilterOne(mContext.getString(R.string.txt_crm_potential_group_all), -1));
        }
        // Because the constructor passes an empty list, the data holds at least this one entry
        // from the start, which is the entry reset reads with mItems.get(0).
        super.setData(data);
    }

    /**
     * Selects the first entry, the inserted "all" one, hides the count and tells the listener
     * about position 0 just as a tap would.
     */
    public void reset() {
        mCurrentValue = -1;
        mCurrentTotal = -1;
        notifyDataSetChanged();
        mListener.onGroupClick(mItems.get(0), 0);
    }

    /**
     * Shows the total on whichever tag is selected now; passing -1 hides it again.
     */
    public void setTotal(int total) {
        mCurrentTotal = total;
        notifyDataSetChanged();
    }

    public interface OnGroupClickListener {
        void onGroupClick(ItemCrmMemberFilterOne group, int position);
    }
}
