/*
 * A drop-down list of sort options, placed below the title bar with an arrow above it. Tapping an
 * option makes it the only selected sort, reports every sort to the listener and closes the
 * dialog. There is no separate confirm step. setListener must be called before an option is
 * tapped.
 */
package com.brinorel.app.pet.view.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.view.dialog.BaseBindingDialog;

import com.brinorel.app.R;
import com.brinorel.app.common.adapter.AdapterListSorts;
import com.brinorel.app.common.model.ItemSort;
import com.brinorel.app.databinding.DialogPetListSortBinding;

import java.util.ArrayList;

public class DialogPetListSort extends BaseBindingDialog<DialogPetListSortBinding> {
    private OnListSortListener mListener;
    private final AdapterListSorts mAdapter;

    public DialogPetListSort(Context context) {
        super(context, R.style.CustomDialogNoDim);

        mAdapter = new AdapterListSorts(mContext);
        b.rv.setAdapter(mAdapter);
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemSort>() {
            @Override
            public void onClick(ItemSort item, int position) {
                // Selection is decided by value. Example: sorts with values 1, 2 and 3 and a tap
                // on 2 leave only 2 selected. Any sorts that share the tapped value all end up
                // selected.
                for (ItemSort sort : mAdapter.getItems()) {
                    sort.isSelected = sort.value == item.value;
                }
                // The listener gets a new list holding the adapter's sort objects. This dialog
                // makes no copy of the data passed to setData.
                mListener.onSortConfirm(new ArrayList<>(mAdapter.getItems()));
                dismiss();
            }

            @Override
            public void onLongClick(ItemSort item, int position) {

            }
        });

        // The root layout covers the window, so a tap anywhere outside the list dismisses without
        // reporting.
        b.layDialog.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void resizeView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        float titleHeight = ScreenUtils.px2dp(mContext.getResources().getDimension(R.dimen.title_height));
        // The offset matches the filter dialog: the title height plus 73, so both drop-downs start
        // at the same height.
        b.layDialog.setPadding(0, realPx(titleHeight) + realPx(73), 0, 0);

        resizePadding(b.layBottom, 59, 0, 59, 0);

        resizeView(b.ivArrow, 18, 12);
        // The -4 bottom margin lets the arrow overlap the top of the list slightly, so the two
        // join visually.
        resizeMargin(b.ivArrow, 0, 5, 0, -4);

        // The list has a fixed scaled width of 129 with corners rounded to 3, not the full width
        // of the screen.
        resizeWidth(b.rv, 129);

        b.rv.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .intoBackground();
    }

    public DialogPetListSort setData(ArrayList<ItemSort> data) {
        mAdapter.setData(data);
        return this;
    }

    public DialogPetListSort setListener(OnListSortListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnListSortListener {
        void onSortConfirm(ArrayList<ItemSort> sorts);
    }
}
