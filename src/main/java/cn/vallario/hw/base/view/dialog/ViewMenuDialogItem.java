/*
 * One row of DialogMenu: an optional icon followed by text. resizeView sets its height and base
 * padding, setData fills it from an ItemDialogMenu, and setExtraPadding widens the side padding.
 */
package cn.vallario.hw.base.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.hw.base.databinding.ItemMenuBinding;
import cn.vallario.hw.base.model.ItemDialogMenu;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;

public class ViewMenuDialogItem extends BaseBindingLinearLayout<ItemMenuBinding> {
    public ViewMenuDialogItem(Context context) {
        this(context, null);
    }

    public ViewMenuDialogItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewMenuDialogItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void resizeView() {
        b.layItem.getLayoutParams().height = realPx(36);
        resizePadding(b.layItem, 15, 0, 15, 0);
        resizeView(b.ivMenu, 22, 22);
        resizeMargin(b.ivMenu, 0, 0, 7, 0);
        resizeText(b.tvMenu, 15);
    }

    /**
     * Replaces the base 15 units on each side. For example, extraPadding 5 gives 20 left and
     * right, and 0 restores 15.
     */
    public void setExtraPadding(int extraPadding){
        resizePadding(b.layItem, 15 + extraPadding, 0, 15 + extraPadding, 0);
    }

    public void setData(ItemDialogMenu item) {
        // An imgRes of 0 means no icon: the image view is set to GONE so the text starts at the
        // padding.
        if (item.imgRes == 0) {
            b.ivMenu.setVisibility(GONE);
        } else {
            b.ivMenu.setVisibility(View.VISIBLE);
            b.ivMenu.setImageResource(item.imgRes);
        }
        b.tvMenu.setText(item.text);
    }
}
