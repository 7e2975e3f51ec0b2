/*
 * Lists theme names and highlights the one whose key equals the chosen key with a selected state,
 * a visible indicator and a bold name; all other rows are reset to plain.
 */
package com.brinorel.app.sale.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.databinding.ItemPosterThemeBinding;
import com.brinorel.app.sale.model.ItemPosterTheme;

public class AdapterPosterThemes extends BaseBindingAdapter<ItemPosterTheme, ItemPosterThemeBinding> {

    /**
     * Starts at 0, the key of the "all" entry, so that entry is highlighted before any tap.
     */
    private int mChosenKey = 0;

    public AdapterPosterThemes(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemPosterThemeBinding b) {
        resizeHeight(b.getRoot(), 53);
        resizeWidth(b.layIndicator, 3);
        resizeText(b.tvName, 12);
        resizePadding(b.tvName, 10, 0, 5, 0);
    }

    @Override
    protected void onBindItem(ItemPosterThemeBinding b, ItemPosterTheme item, int position) {
        b.tvName.setText(item.value);
        if (item.key == mChosenKey) {
            b.getRoot().setSelected(true);
            b.layIndicator.setVisibility(View.VISIBLE);
            b.tvName.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        } else {
            b.getRoot().setSelected(false);
            b.layIndicator.setVisibility(View.GONE);
            b.tvName.setTypeface(android.graphics.Typeface.DEFAULT);
        }
    }

    public int getChosenKey() {
        return mChosenKey;
    }

    public void setChosenKey(int chosenKey) {
        mChosenKey = chosenKey;
        // A full rebind is needed because both the old and the new chosen row change their look.
        notifyDataSetChanged();
    }
}
