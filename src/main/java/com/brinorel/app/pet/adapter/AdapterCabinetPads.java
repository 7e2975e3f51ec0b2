/*
 * Renders one row per pad: a title, then a nested list of that pad's cabinets. The nested adapter
 * is created once per row view in resizeView and reused on every bind, where only its data is
 * replaced.
 */
package com.brinorel.app.pet.adapter;

import android.content.Context;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.databinding.ItemCabinetListPadBinding;
import com.brinorel.app.pet.model.ItemCabinetPad;

public class AdapterCabinetPads extends BaseBindingAdapter<ItemCabinetPad, ItemCabinetListPadBinding> {
    public AdapterCabinetPads(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCabinetListPadBinding b) {
        resizeHeight(b.layDivider, 7);

        resizeMargin(b.tvPad, 17, 21, 0, 12);
        resizeText(b.tvPad, 15);

        resizeMargin(b.rvCabinets, 17, 0, 12, 15);
        // The adapter is created once per row view, not on each bind, so recycled rows keep it,
        // and the cast in onBindItem depends on this.
        b.rvCabinets.setAdapter(new AdapterCabinetPadCabinets(mContext));
    }

    @Override
    protected void onBindItem(ItemCabinetListPadBinding b, ItemCabinetPad item, int position) {
        // The divider is hidden only above the first row, so dividers appear only between pads.
        b.layDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The title is the pad name followed by a full-width colon.
        b.tvPad.setText(item.name + "：");

        AdapterCabinetPadCabinets adapter = (AdapterCabinetPadCabinets) b.rvCabinets.getAdapter();
        adapter.setData(item.cabinets);
    }
}
