/*
 * Shows a full-screen filter panel of grouped options, placed below the title bar. setData
 * deep-copies the caller's groups into the adapter, so selections made inside the dialog stay on
 * the copies. Confirm passes the adapter's current groups to the listener and closes. Clear
 * unselects every option and then reports and closes the same way. A tap on the background closes
 * the dialog without calling the listener, so the caller keeps its previous selection; the
 * listener must be set before either button is pressed, since both call it directly.
 */
package com.brinorel.app.crm.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;


import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.view.dialog.BaseBindingDialog;

import com.alibaba.fastjson.JSON;
import com.brinorel.app.R;
import com.brinorel.app.crm.adapter.AdapterCrmMemberFilterGroups;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterGroup;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import com.brinorel.app.databinding.DialogCrmMembertFilterBinding;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 会员列表-筛选弹窗
 */

public class DialogCrmMemberListFilter extends BaseBindingDialog<DialogCrmMembertFilterBinding> {
    //全局Adapter
    private final AdapterCrmMemberFilterGroups mAdapter;

    //外部传入监听器
    private OnListFilterListener mListener;

    public DialogCrmMemberListFilter(Context context) {
        super(context, R.style.CustomDialogNoDim);
        getWindow().setWindowAnimations(R.style.DialogFadeAnimation);

        //RV适配器
        mAdapter = new AdapterCrmMemberFilterGroups(mContext);
        // The content frame below gets an empty click handler so taps inside the panel are
        // consumed there and do not reach the background handler that dismisses.
        b.rv.setAdapter(mAdapter);

        //背景点击事件
        b.layDialog.setOnClickListener(view -> dismiss());
        //内容点击事件
        b.layFrame.setOnClickListener(view -> {
        });

        //清除按钮
        b.btnClear.setOnClickListener(view -> clearAllSelected());
        //确定按钮
        b.btnConfirm.setOnClickListener(view -> {
            // Builds a new ArrayList from the adapter's items; only the list container is new, and
            // the group objects are the same ones the adapter holds.
            mListener.onFilterConfirm(new ArrayList<>(mAdapter.getItems()));
            dismiss();
        });
    }

    @Override
    protected void resizeView() {
        // Stretches the dialog window to fill the screen in both directions; the visible panel's
        // position comes from the padding set below.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        // title_height is read in pixels, converted to dp by ScreenUtils.px2dp, and then passed
        // through realPx like the literal sizes used elsewhere in this method.
        int titleHeight = realPx(ScreenUtils.px2dp(mContext.getResources().getDimension(R.dimen.title_height)));

        // The top padding is the title height plus 45, so the panel starts below the title bar and
        // the area above it belongs to the background layout, whose click dismisses.
        b.layDialog.setPadding(0, titleHeight + realPx(45), 0, 0);

        // Only the last two of the four corner radii are non-zero, so just one pair of corners is
        // rounded, at 17.
        b.layFrame.getShapeDrawableBuilder().setRadius(0,
                0,
                realPx(17),
                realPx(17)).intoBackground();

        resizeMargin(b.rv, 0, 0, 0, 19);

        resizePadding(b.layBtns, 14, 15, 14, 17);

        // The clear button keeps its existing background shape and only has its stroke width set,
        // to 2.
        b.btnClear.getShapeDrawableBuilder()
                .setStrokeSize(realPx(2))
                .intoBackground();
        resizeMargin(b.btnClear, 0, 0, 11, 0);
        resizeHeight(b.btnClear, 36);
        resizeText(b.btnClear, 14);
        resizeText(b.btnConfirm, 14);
        resizeHeight(b.btnConfirm, 36);
    }

    /**
     * 设置新数据(外部传入)
     */
    public DialogCrmMemberListFilter setData(ArrayList<ItemCrmMemberFilterGroup> data) {
        // The copy is made before handing data to the adapter, so toggling isSelected in the
        // dialog never alters the objects the caller passed in.
        mAdapter.setData(copyFilters(data));
        return this;
    }

    /**
     * 设置弹窗关闭监听(外部设置)
     */
    public DialogCrmMemberListFilter setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    /**
     * 外部传入监听器
     */
    public DialogCrmMemberListFilter setListener(OnListFilterListener listener) {
        this.mListener = listener;
        return this;
    }

    //列表筛选确定监听器
    public interface OnListFilterListener {
        //确定
        void onFilterConfirm(ArrayList<ItemCrmMemberFilterGroup> data);
    }

    //深度复制数据(保证调用弹窗时, 无论确定还是取消使用旧数据)
    private ArrayList<ItemCrmMemberFilterGroup> copyFilters(ArrayList<ItemCrmMemberFilterGroup> ori) {
        //采用最简单的json强制转换的方式
        String temp = JSON.toJSONString(ori);
        // Serializing to a JSON string and parsing it back as ItemCrmMemberFilterGroup creates
        // fresh group and option objects that hold the same field values.
        return new ArrayList<>(JSON.parseArray(temp, ItemCrmMemberFilterGroup.class));
    }

    //清除全部选中状态
    private void clearAllSelected() {
        // Walks every option in every group and sets isSelected to false; a group with no options
        // is simply skipped.
        for (ItemCrmMemberFilterGroup group : mAdapter.getItems()) {
            Iterator<ItemCrmMemberFilterOne> itr = group.items.iterator();
            while (itr.hasNext()) {
                ItemCrmMemberFilterOne one = itr.next();
                one.isSelected = false;
            }
        }
        // Redraws all rows so the cleared checks are shown before the dialog closes.
        mAdapter.notifyDataSetChanged();

        // Clearing is applied right away: the listener receives the all-unselected groups and the
        // dialog closes without Confirm being pressed.
        mListener.onFilterConfirm(new ArrayList<>(mAdapter.getItems()));
        dismiss();
    }
}
