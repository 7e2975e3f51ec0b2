/*
 * A full-screen filter panel that sits below the title bar. It edits a deep copy of the groups it
 * is given, so the caller's objects stay untouched until a result is reported. Confirm reports the
 * edited groups to the listener; Clear first unselects everything, then reports. Both then dismiss
 * the dialog. setListener must be called before either button is used, because mListener is called
 * without a check.
 */
package com.brinorel.app.pet.view.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.view.dialog.BaseBindingDialog;

import com.alibaba.fastjson.JSON;
import com.brinorel.app.R;
import com.brinorel.app.databinding.DialogPetListFilterBinding;
import com.brinorel.app.pet.adapter.AdapterPetFilterGroups;
import com.brinorel.app.pet.model.ItemPetFilterGroup;
import com.brinorel.app.pet.model.ItemPetFilterOne;

import java.util.ArrayList;

public class DialogPetListFilter extends BaseBindingDialog<DialogPetListFilterBinding> {
    private OnListFilterListener mListener;
    private final AdapterPetFilterGroups mAdapter;

    public DialogPetListFilter(Context context) {
        super(context, R.style.CustomDialogNoDim);

        mAdapter = new AdapterPetFilterGroups(mContext);
        b.rv.setAdapter(mAdapter);

        // The root layout fills the window, so a tap outside the panel dismisses the dialog.
        b.layDialog.setOnClickListener(v -> dismiss());

        // This empty listener consumes taps inside the panel, so they don't reach the root and
        // close the dialog.
        b.layFrame.setOnClickListener(v -> {
        });

        b.btnClear.setOnClickListener(v -> clearAllSelected());

        b.btnConfirm.setOnClickListener(v -> {
            // The listener gets a new list holding the copied groups, carrying the selections made
            // in this dialog.
            mListener.onFilterConfirm(new ArrayList<>(mAdapter.getItems()));
            dismiss();
        });
    }

    @Override
    protected void resizeView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // The title height is converted from px to dp so that realPx can scale it like the other
        // sizes. Adding 73 keeps the panel below the header area.
        float titleHeight = ScreenUtils.px2dp(mContext.getResources().getDimension(R.dimen.title_height));
        b.layDialog.setPadding(0, realPx(titleHeight) + realPx(73), 0, 0);

        // Only the bottom two corners are rounded, to 17 each, so the panel looks attached to the
        // top.
        b.layFrame.getShapeDrawableBuilder()
                .setRadius(0, 0, realPx(17), realPx(17))
                .intoBackground();

        resizeMargin(b.rv, 0, 0, 0, 19);

        resizePadding(b.layBtns, 14, 15, 14, 17);

        b.btnClear.getShapeDrawableBuilder()
                .setStrokeSize(realPx(2))
                .intoBackground();
        resizeMargin(b.btnClear, 0, 0, 11, 0);
        resizeHeight(b.btnClear, 36);
        resizeText(b.btnClear, 14);

        resizeText(b.btnConfirm, 14);
        resizeHeight(b.btnConfirm, 36);
    }

    public DialogPetListFilter setData(ArrayList<ItemPetFilterGroup> filterGroups) {
        // The copy means a cancelled dialog (a tap outside) leaves the caller's selection flags
        // unchanged.
        ArrayList<ItemPetFilterGroup> groups = copyFilters(filterGroups);
        mAdapter.setData(groups);
        return this;
    }

    public DialogPetListFilter setListener(OnListFilterListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Serialising to JSON and parsing back with fastjson builds new group and option objects,
     * including each nested isSelected flag, detached from the originals.
     */
    private ArrayList<ItemPetFilterGroup> copyFilters(ArrayList<ItemPetFilterGroup> filterGroups) {
        String json = JSON.toJSONString(filterGroups);
        return new ArrayList<>(JSON.parseArray(json, ItemPetFilterGroup.class));
    }

    /**
     * Clear works as an immediate confirm with no selections. It unselects every option, redraws,
     * reports the groups to the listener and dismisses.
     */
    private void clearAllSelected() {
        for (ItemPetFilterGroup group : mAdapter.getItems()) {
            for (ItemPetFilterOne one : group.items) {
                one.isSelected = false;
            }
        }
        mAdapter.notifyDataSetChanged();
        mListener.onFilterConfirm(new ArrayList<>(mAdapter.getItems()));
        dismiss();
    }

    public interface OnListFilterListener {
        void onFilterConfirm(ArrayList<ItemPetFilterGroup> filterGroups);
    }
}
