/*
 * Shows filter groups as tags in the bottom multi-choose menu, with an enabled and a disabled
 * mode. While enabled, taps go to the listener, and the tag whose value equals the highlighted
 * value is filled with the theme colour while the others are light. While disabled, taps are
 * ignored and every tag is drawn grey with white text. The owner sets the state through
 * highLightItem and setEnable, and each of them redraws all rows.
 */
package com.brinorel.app.crm.view.memberlist;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ScreenUtils;

import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import com.brinorel.app.databinding.ItemCrmMemberBottomMultiChooseGroupBinding;

import java.util.ArrayList;

/**
 * Description: 底部菜单多选 分组适配器
 */
public class AdapterCrmMemberBottomMultiChooseGroups extends BaseBindingAdapter<ItemCrmMemberFilterOne, ItemCrmMemberBottomMultiChooseGroupBinding> {
    private final OnGroupClickListener mListener;
    /**
     * Value of the highlighted group. It is -1 at start and after every setEnable call, so no tag
     * is highlighted until highLightItem is called.
     */
    private int mCurrentValue = -1;
    private boolean mIsEnable;
    /**
     * Tag width in px, worked out once when the adapter is built: the screen width minus one 17dp
     * gap and four 10dp gaps, divided by the constant.
     */
    private final int mItemWidth = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(17f) - ScreenUtils.dp2px(10f) * 4) / 4.0666666f);

    public AdapterCrmMemberBottomMultiChooseGroups(Context context, OnGroupClickListener listener) {
        super(context);
        mListener = listener;
        setData(new ArrayList<>());
        setClickListener(new OnItemClickListener<ItemCrmMemberFilterOne>() {
            @Override
            public void onClick(ItemCrmMemberFilterOne item, int position) {
                // Taps while disabled are dropped, so the listener only hears about tags drawn in
                // the enabled style.
                if (mIsEnable) {
                    mListener.onGroupClick(item);
                }
            }

            @Override
            public void onLongClick(ItemCrmMemberFilterOne item, int position) {

            }
        });
    }

    @Override
    protected void onBindItem(ItemCrmMemberBottomMultiChooseGroupBinding b, ItemCrmMemberFilterOne item, int position) {
        b.tvName.setText(item.title);
        if (mIsEnable) {
            if (mCurrentValue == item.value) {
                b.tvName.setTextColor(0xffffffff);
                b.tvName.getShapeDrawableBuilder().setSolidColor(BaseApp.getInstance().themeColor()).intoBackground();
            } else {
                b.tvName.setTextColor(Color.parseColor("#787E8A"));
                b.tvName.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EBEDF2")).intoBackground();
            }
        } else {
            b.tvName.setTextColor(0xffffffff);
            b.tvName.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DEDEDE")).intoBackground();
        }
        resizeText(b.tvName, 13);
        b.tvName.getLayoutParams().width = mItemWidth;
        // The height keeps a 43:75 ratio to the width with integer division; for example a width
        // of 150 px gives 150 * 43 / 75 = 86 px.
        b.tvName.getLayoutParams().height = mItemWidth * 43 / 75;
        b.tvName.setPadding(realPx(10), 0, realPx(10), 0);
    }

    public void highLightItem(int value) {
        mCurrentValue = value;
        notifyDataSetChanged();
    }

    public void setEnable(boolean enable) {
        // Changing mode clears the highlight, so a tag chosen before is not still filled
        // afterwards.
        mCurrentValue = -1;
        mIsEnable = enable;
        notifyDataSetChanged();
    }

    public interface OnGroupClickListener {
        void onGroupClick(ItemCrmMemberFilterOne group);
    }

}
