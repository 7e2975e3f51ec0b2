/*
 * One bottom-bar tab whose icon and label come from its TabType. ViewHomeTabs creates one per
 * type, wires its clicks through setListener, and drives setChecked and setCount.
 */
package com.brinorel.app.common.view;

import android.content.Context;
import android.graphics.Typeface;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.databinding.ItemHomeTabBinding;

public class ViewHomeTabItem extends BaseBindingLinearLayout<ItemHomeTabBinding> {
    /**
     * ViewHomeTabs reads this to find a tab by type and to decide which tab is checked.
     */
    public ViewHomeTabs.TabType mType;

    public ViewHomeTabItem(Context context, ViewHomeTabs.TabType type) {
        super(context);
        mType = type;
        b.ivTab.setImageResource(mType.imgRes);
        b.tvTab.setText(mType.textRes);
    }

    @Override
    protected void resizeView() {
        resizeView(b.ivTab, 26f, 26f);
        resizeMargin(b.ivTab, 0f, 6.5f, 0f, 0f);
        resizeView(b.tvCount, 13f, 13f);
        resizeMargin(b.tvCount, -6.5f, 0f, 0f, 0f);
        resizeText(b.tvCount, 10f);
        resizeText(b.tvTab, 10f);
    }

    public void setListener(ViewHomeTabs.OnTabClickListener l) {
        // Passes this tab's own type to the listener rather than the clicked view, so the listener
        // learns which tab was hit.
        setOnClickListener(v -> l.onTabClick(mType));
    }

    public void setChecked(boolean checked) {
        if (checked) {
            // Swaps both the icon and the text state, so the selected and normal looks always
            // change together.
            b.ivTab.setImageResource(mType.imgResSelected);
            b.tvTab.setSelected(true);
            b.tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            b.ivTab.setImageResource(mType.imgRes);
            b.tvTab.setSelected(false);
            b.tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Zero hides the badge and values above 99 are capped, so 150 shows "99". Any other value,
     * such as 7, is shown as its number.
     */
    public void setCount(int count) {
        if (count == 0) {
            b.tvCount.setVisibility(GONE);
        } else if (count > 99) {
            b.tvCount.setVisibility(VISIBLE);
            b.tvCount.setText("99");
        } else {
            b.tvCount.setVisibility(VISIBLE);
            b.tvCount.setText(String.valueOf(count));
        }
    }
}
