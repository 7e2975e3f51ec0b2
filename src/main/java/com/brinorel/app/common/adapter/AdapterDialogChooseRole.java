/*
 * Binds role items into the rows of a choose-role dialog. The row whose key matches the current
 * user's role key gets theme colours and a visible check mark, and every other row is greyed.
 * Sizes are applied once per view in resizeView, while colours, check visibility and the divider
 * are set again on each bind because row views are reused.
 */
package com.brinorel.app.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.model.ItemRole;
import com.brinorel.app.databinding.ItemDialogChooseSiteBinding;

public class AdapterDialogChooseRole extends BaseBindingAdapter<ItemRole, ItemDialogChooseSiteBinding> {

    public AdapterDialogChooseRole(Context context) {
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
    protected void onBindItem(ItemDialogChooseSiteBinding itemBinding, ItemRole item, int position) {
        itemBinding.tvName.setText(item.name);
        // Matching is by key, not by displayed name, and the current user is read again on every
        // bind, so rows rebound after a role change show the new role.
        if (GlobalModels.getCurrentUser().roleKey.equals(item.key)) {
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
            // INVISIBLE rather than GONE keeps the check mark's space, so names stay aligned
            // whether or not the row is selected.
            itemBinding.ivCheck.setVisibility(View.INVISIBLE);
        }
        // The last row hides its divider; with 3 roles, only position 2 gets GONE.
        itemBinding.layDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
