/*
 * Binds the cabinets of one pad as tiles, each showing the cabinet number and, when it holds pets,
 * a badge with the pet count. Tapping a tile opens the cabinet's details URL in the web screen
 * with an empty title. AdapterCabinetPads creates it as the nested adapter for each pad row.
 */
package com.brinorel.app.pet.adapter;

import android.content.Context;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.R;
import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.databinding.ItemCabinetListPadCabinetBinding;
import com.brinorel.app.pet.model.ItemCabinet;

public class AdapterCabinetPadCabinets extends BaseBindingAdapter<ItemCabinet, ItemCabinetListPadCabinetBinding> {
    public AdapterCabinetPadCabinets(Context context) {
        super(context);
        // A tap opens the details page, and a long press does nothing.
        setClickListener(new OnItemClickListener<ItemCabinet>() {
            @Override
            public void onClick(ItemCabinet item, int position) {
                ActivityWeb.start(mContext, item.details, "");
            }

            @Override
            public void onLongClick(ItemCabinet item, int position) {

            }
        });
    }

    @Override
    protected void resizeView(ItemCabinetListPadCabinetBinding b) {
        resizeHeight(b.layItem, 62);
        resizeMargin(b.layItem, 0, 0, 12, 14);
        // The rounded, stroked background is rebuilt here so its radius and stroke width scale to
        // the screen, like the other sizes.
        b.layItem.getShapeDrawableBuilder().setRadius(realPx(3)).setStrokeSize(realPx(1)).intoBackground();

        resizeView(b.tvCount, 35, 20);
        resizeText(b.tvCount, 12);
        b.tvCount.getShapeDrawableBuilder().setBottomLeftRadius(realPx(5)).intoBackground();

        resizePadding(b.tvName, 10, 0, 10, 0);
        resizeText(b.tvName, 14);
    }

    @Override
    protected void onBindItem(ItemCabinetListPadCabinetBinding b, ItemCabinet item, int position) {
        b.tvName.setText(mContext.getString(R.string.txt_cabinet_list_item_code, item.cabinetNum));
        // An empty petIds list hides the badge instead of showing a zero, and petIds has to be
        // non-null for size() to be called.
        if (item.petIds.size() == 0) {
            b.tvCount.setVisibility(View.GONE);
        } else {
            b.tvCount.setVisibility(View.VISIBLE);
            b.tvCount.setText(mContext.getString(R.string.txt_cabinet_list_item_count, item.petIds.size()));
        }
    }
}
