/*
 * Shows a sort menu below the title bar, with an arrow above a fixed-width list. A tap on an entry
 * marks it as selected, clears the others, passes the whole list to the listener and closes, so a
 * single tap both chooses and confirms. A tap on the background closes without calling the
 * listener. setData passes the caller's list to the adapter as it is, with no JSON copy like the
 * one the filter dialog makes. The listener must be set before any entry is tapped.
 */
package com.brinorel.app.crm.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.view.dialog.BaseBindingDialog;

import com.brinorel.app.R;
import com.brinorel.app.common.adapter.AdapterListSorts;
import com.brinorel.app.common.model.ItemSort;
import com.brinorel.app.databinding.DialogCrmMemberSortBinding;

import java.util.ArrayList;

/**
 * 会员列表-排序弹窗
 */

public class DialogCrmMemberListSort extends BaseBindingDialog<DialogCrmMemberSortBinding> {
    //全局Adapter
    private final AdapterListSorts mAdapter;

    //外部传入监听器
    private OnListSortListener mListener;

    public DialogCrmMemberListSort(Context context) {
        super(context, R.style.CustomDialogNoDim);
        getWindow().setWindowAnimations(R.style.DialogFadeAnimation);

        //RV适配器
        mAdapter = new AdapterListSorts(mContext);
        b.rv.setAdapter(mAdapter);
        // Item clicks carry the tapped ItemSort and its position; only a short click does
        // anything, and a long click is ignored.
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemSort>() {
            @Override
            public void onClick(ItemSort itemSort, int position) {
                for (ItemSort item : mAdapter.getItems()) {
                    // Selection is decided by value, not by position. For example, tapping the
                    // second of three entries with distinct values leaves the flags false, true,
                    // false. If two entries had the same value, both would end up selected.
                    item.isSelected = item.value == itemSort.value;
                }
                // The listener gets a new ArrayList over the adapter's items, with the updated
                // flags already set on them.
                mListener.onSortConfirm(new ArrayList<>(mAdapter.getItems()));
                dismiss();
            }

            @Override
            public void onLongClick(ItemSort itemSort, int position) {

            }
        });

        //背景点击事件
        b.layDialog.setOnClickListener(view -> dismiss());
    }

    @Override
    protected void resizeView() {
        // The window fills the screen, so everything outside the menu is the background layout,
        // and a tap there dismisses.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        int titleHeight = realPx(ScreenUtils.px2dp(mContext.getResources().getDimension(R.dimen.title_height)));

        // The top padding is the title height, converted through px2dp and realPx, plus 45, so the
        // menu opens just under the title bar.
        b.layDialog.setPadding(0, titleHeight + realPx(45), 0, 0);

        // A right margin of 50 keeps the bottom section away from the right edge.
        resizeMargin(b.layBottom, 0, 0, 50, 0);

        // The arrow is sized 18 by 12, with a right margin of 36 and a bottom margin of -4, so it
        // sits 4 units closer to the view beneath it.
        resizeView(b.ivArrow, 18, 12);
        resizeMargin(b.ivArrow, 0, 5, 36, -4);

        // The list is given a fixed width of 129 and a background with corner radius 3.
        resizeWidth(b.rv, 129);
        b.rv.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .intoBackground();
    }

    /**
     * 设置新数据(外部传入)
     */
    public DialogCrmMemberListSort setData(ArrayList<ItemSort> data) {
        mAdapter.setData(data);
        return this;
    }

    /**
     * 设置弹窗关闭监听(外部设置)
     */
    public DialogCrmMemberListSort setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    /**
     * 外部传入监听器
     */
    public DialogCrmMemberListSort setListener(OnListSortListener listener) {
        this.mListener = listener;
        return this;
    }

    //列表排序确定监听器
    public interface OnListSortListener {
        //确定
        void onSortConfirm(ArrayList<ItemSort> data);
    }
}
