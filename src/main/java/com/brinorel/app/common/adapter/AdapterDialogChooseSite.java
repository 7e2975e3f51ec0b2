/*
 * Binds site items into the rows of a choose-site dialog and marks the site whose id equals
 * mCurrentSiteId with theme colours and a check mark. The caller supplies the id through
 * setCurrentSiteId. The adapter reads the id only while binding, so changing it after rows are
 * shown has no visible effect until they are bound again.
 */
package com.brinorel.app.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.R;
import com.brinorel.app.common.model.ItemSite;
import com.brinorel.app.databinding.ItemDialogChooseSiteBinding;

public class AdapterDialogChooseSite extends BaseBindingAdapter<ItemSite, ItemDialogChooseSiteBinding> {

    /**
     * Defaults to 0 until set, so without a call only a site with id 0 would be marked.
     */
    public int mCurrentSiteId;

    public AdapterDialogChooseSite(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemDialogChooseSiteBinding itemBinding) {
        resizeHeight(itemBinding.layItem, 72);
        resizePadding(itemBinding.layItem, 14, 0, 14, 0);
        resizeText(itemBinding.tvName, 15);
        resizeView(itemBinding.ivCheck, 13, 10);
        resizeMargin(itemBinding.ivCheck, 10, 0, 0, 0);
        resizeHeight(itemBinding.layDivider, 1);
    }

    @Override
    protected void onBindItem(ItemDialogChooseSiteBinding itemBinding, ItemSite item, int position) {
        itemBinding.tvName.setText(item.name);
        if (mCurrentSiteId == item.id) {
            itemBinding.tvName.getTextColorBuilder()
                    .setTextColor(mContext.getColor(R.color.theme_color))
                    .setTextPressedColor(mContext.getColor(R.color.theme_color_pressed))
                    .intoTextColor();
            itemBinding.ivCheck.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvName.getTextColorBuilder()
                    .setTextColor(Color.parseColor("#9C9DB1"))
                    .setTextPressedColor(Color.parseColor("#809C9DB1"))
                    .intoTextColor();
            // INVISIBLE keeps the check mark's width, so names do not shift between selected and
            // unselected rows.
            itemBinding.ivCheck.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only stores the id and does not refresh any rows.
     */
    public void setCurrentSiteId(int currentSiteId) {
        this.mCurrentSiteId = currentSiteId;
    }
}
