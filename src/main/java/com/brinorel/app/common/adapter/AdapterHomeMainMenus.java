/*
 * Shows home menu modules as cards with an icon, a title and an optional count badge. Tapping a
 * card hands the item and the adapter's context to the item's own onMenuClick. resizeView fixes
 * sizes once per view, while onBindItem sets margins that depend on position and adjusts the badge
 * to its text.
 */
package com.brinorel.app.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ImageUtils;

import com.brinorel.app.R;
import com.brinorel.app.common.model.ItemHomeMainMenu;
import com.brinorel.app.databinding.ItemHomeMainMenuBinding;

public class AdapterHomeMainMenus extends BaseBindingAdapter<ItemHomeMainMenu, ItemHomeMainMenuBinding> {

    public AdapterHomeMainMenus(Context context) {
        super(context);
        // Registered in the constructor, so every tap on a card delegates to the item; long clicks
        // do nothing.
        setClickListener(new OnItemClickListener<ItemHomeMainMenu>() {
            @Override
            public void onClick(ItemHomeMainMenu item, int position) {
                item.onMenuClick(mContext);
            }

            @Override
            public void onLongClick(ItemHomeMainMenu item, int position) {

            }
        });
    }

    @Override
    protected void resizeView(ItemHomeMainMenuBinding itemBinding) {
        itemBinding.layItem.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();
        resizeHeight(itemBinding.layItem, 100);
        resizeView(itemBinding.iv, 33, 33);
        resizeMargin(itemBinding.iv, 0, 22, 0, 8);
        resizeView(itemBinding.tvCount, 17, 17);
        // Negative margins of half the 17-unit badge size pull it up and left, so it overlaps the
        // corner of the icon.
        resizeMargin(itemBinding.tvCount, -8.5f, -8.5f, 0, 8);
        resizeText(itemBinding.tvCount, 11);
        resizeText(itemBinding.tv, 14);
    }

    @Override
    protected void onBindItem(ItemHomeMainMenuBinding itemBinding, ItemHomeMainMenu item, int position) {
        // Alternating positions get the inner gap on opposite sides: even positions get 5.5 on the
        // right, odd positions get 5.5 on the left, giving 11 between neighbouring cards, which
        // matches the 11 bottom margin. For example, position 3 gets left 5.5 and right 0.
        resizeMargin(itemBinding.layItem, position % 2 == 0 ? 0 : 5.5f, 0, position % 2 == 0 ? 5.5f : 0, 11);
        ImageUtils.loadImage(mContext, item.icon, itemBinding.iv, R.mipmap.default_img);
        itemBinding.tv.setText(item.title);
        // A null or empty notice hides the badge entirely.
        if (TextUtils.isEmpty(item.notice)) {
            itemBinding.tvCount.setVisibility(View.GONE);
        } else {
            itemBinding.tvCount.setVisibility(View.VISIBLE);
            // The font shrinks with text length to fit the fixed 17×17 badge: one character at 11,
            // two at 10, three or more at 8.
            if (item.notice.length() == 1) {
                resizeText(itemBinding.tvCount, 11);
            } else if (item.notice.length() == 2) {
                resizeText(itemBinding.tvCount, 10);
            } else {
                resizeText(itemBinding.tvCount, 8);
            }
            itemBinding.tvCount.setText(item.notice);
        }
    }
}
