/*
 * Shows the top menu buttons, each a fifth of the screen wide, and sends taps on by type. Pool
 * buttons call onDirectClick straight away and are never marked. Any other type calls
 * onMultiChooseClick and becomes the current type, drawn with its checked icon, bold text and the
 * theme colour. cancelMultiChoose clears the mark.
 */
package com.brinorel.app.crm.view.memberlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ScreenUtils;

import com.brinorel.app.crm.model.memberlist.ItemCrmMemberTopMenu;
import com.brinorel.app.databinding.ItemCrmMemberTopMenuBinding;

/**
 * Description: 顶部菜单适配器
 */
public class AdapterCrmMemberTopMenu extends BaseBindingAdapter<ItemCrmMemberTopMenu, ItemCrmMemberTopMenuBinding> {
    private final OnMenuClickListener mListener;
    /**
     * Type last sent to onMultiChooseClick; null at start and after cancelMultiChoose.
     */
    private ItemCrmMemberTopMenu.Type mCurrentType;

    public AdapterCrmMemberTopMenu(Context context, OnMenuClickListener listener) {
        super(context);
        mListener = listener;
        setClickListener(new OnItemClickListener<ItemCrmMemberTopMenu>() {
            @Override
            public void onClick(ItemCrmMemberTopMenu item, int position) {
                if (item.type == ItemCrmMemberTopMenu.Type.Pool) {
                    mListener.onDirectClick(item.type);
                } else {
                    // Tapping the type that is already marked does nothing, so the listener is not
                    // called again for it.
                    if (item.type == mCurrentType) return;
                    mListener.onMultiChooseClick(item.type);
                    mCurrentType = item.type;
                    notifyItemChanged(position);
                }
            }

            @Override
            public void onLongClick(ItemCrmMemberTopMenu item, int position) {

            }
        });
    }

    @Override
    protected void resizeView(ItemCrmMemberTopMenuBinding b) {
        resizePadding(b.layItem, 0, 14, 0, 14);
        resizeView(b.ivMenu, 29, 29);
        resizeText(b.tvMenu, 12);
        resizeMargin(b.tvMenu, 0, 5, 0, 0);
        // Each button is a fifth of the screen wide; for example a 1080 px screen gives 216 px.
        b.layItem.getLayoutParams().width = ScreenUtils.getScreenWidth() / 5;
    }

    @Override
    protected void onBindItem(ItemCrmMemberTopMenuBinding b, ItemCrmMemberTopMenu item, int position) {
        b.tvMenu.setText(item.title);
        // item.type is the receiver, so a null mCurrentType just compares as unequal and the row
        // is drawn unmarked.
        if (item.type.equals(mCurrentType)) {
            b.ivMenu.setImageResource(item.logoResChecked);
            b.tvMenu.setTypeface(Typeface.DEFAULT_BOLD);
            b.tvMenu.setTextColor(BaseApp.getInstance().themeColor());
        } else {
            b.ivMenu.setImageResource(item.logoRes);
            b.tvMenu.setTypeface(Typeface.DEFAULT);
            b.tvMenu.setTextColor(Color.parseColor("#464951"));
        }
    }

    public void cancelMultiChoose() {
        // When nothing is marked, the redraw is skipped.
        if (mCurrentType != null) {
            mCurrentType = null;
            notifyDataSetChanged();
        }
    }

    public interface OnMenuClickListener {
        void onDirectClick(ItemCrmMemberTopMenu.Type type);

        void onMultiChooseClick(ItemCrmMemberTopMenu.Type type);
    }

}
