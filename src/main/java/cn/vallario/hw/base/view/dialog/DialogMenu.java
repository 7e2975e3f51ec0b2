/*
 * A popup menu dialog whose rows are ViewMenuDialogItem views inside layItems. Every setData
 * overload ends in the List version, which rebuilds the rows and tags each one with its index. A
 * row click dismisses the dialog and reports that index. mExtraPadding is applied to both existing
 * and future rows. setLayoutAttributes positions the window and sets the container's margins.
 */
package cn.vallario.hw.base.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.databinding.DialogMenuBinding;
import cn.vallario.hw.base.model.ItemDialogMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 弹框形式的菜单
 */
public class DialogMenu extends BaseBindingDialog<DialogMenuBinding> {
    /**
     * Kept so rows added by a later setData get the same extra padding as existing ones.
     */
    private int mExtraPadding;
    /**
     * The same params object that layItems uses, taken once in init, so margin writes in
     * setLayoutAttributes reach that container.
     */
    private LinearLayout.LayoutParams mMenuLayoutParams;

    private OnMenuItemClickListener mOnItemClickListener;

    private DialogMenu(Context context) {
        super(context, R.style.CustomDialog);
        init();
    }

    @Override
    protected void resizeView() {
        resizePadding(b.layItems, 0, 10, 0, 10);
        b.layItems.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
    }

    private void init() {
        // This cast requires layItems to sit in a LinearLayout parent.
        mMenuLayoutParams = (LinearLayout.LayoutParams) b.layItems.getLayoutParams();
    }

    public DialogMenu setOnItemClickListener(OnMenuItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }

    public static DialogMenu build(Context context) {
        return new DialogMenu(context);
    }

    public DialogMenu setData(ItemDialogMenu... menus) {
        return setData(Arrays.asList(menus));
    }

    /**
     * Each string is wrapped in an ItemDialogMenu, and the result goes through the List overload.
     */
    public DialogMenu setData(String... texts) {
        List<ItemDialogMenu> list = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            list.add(new ItemDialogMenu(texts[i]));
        }
        return setData(list);
    }

    public DialogMenu setData(List<ItemDialogMenu> list) {
        //清空后重新添加
        b.layItems.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View item = addItemToLayout(list.get(i));
            // The tag holds the row's index, read back on click: the third row reports 2.
            item.setTag(i);
            item.setOnClickListener(view -> {
                // Without a listener, a click neither dismisses nor reports anything.
                if (mOnItemClickListener != null) {
                    dismiss();
                    mOnItemClickListener.onMenuItemClick((Integer) view.getTag());
                }
            });
        }
        return this;
    }

    private View addItemToLayout(ItemDialogMenu item) {
        ViewMenuDialogItem view = new ViewMenuDialogItem(mContext);
        b.layItems.addView(view);
        view.setData(item);
        view.setExtraPadding(mExtraPadding);
        return view;
    }

    //所有Item左右额外的Padding
    public DialogMenu setItemExtraLeftRightPadding(int extraPadding) {
        this.mExtraPadding = extraPadding;
        for (int i = 0; i < b.layItems.getChildCount(); i++) {
            ViewMenuDialogItem view = (ViewMenuDialogItem) b.layItems.getChildAt(i);
            view.setExtraPadding(mExtraPadding);
        }
        return this;
    }

    //设置弹窗位置
    public DialogMenu setLayoutAttributes(int gravity, int x, int y, int leftMargin, int rightMargin) {
        // Passing -1 for top and bottom leaves those margins unchanged.
        return setLayoutAttributes(gravity, x, y, leftMargin, rightMargin, -1, -1);
    }

    public DialogMenu setLayoutAttributes(int gravity, int x, int y, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = gravity;
        // -1 means "keep the current value" for every argument, so a literal -1 offset or margin
        // cannot be set.
        if (x != -1) {
            lp.x = x;
        }
        if (y != -1) {
            lp.y = y;
        }
        // Writing the params back makes the window apply the new gravity, x and y.
        dialogWindow.setAttributes(lp);

        if (leftMargin != -1) {
            mMenuLayoutParams.leftMargin = leftMargin;
        }
        if (rightMargin != -1) {
            mMenuLayoutParams.rightMargin = rightMargin;
        }
        if (topMargin != -1) {
            mMenuLayoutParams.topMargin = topMargin;
        }
        if (bottomMargin != -1) {
            mMenuLayoutParams.bottomMargin = bottomMargin;
        }

        return this;
    }

    public interface OnMenuItemClickListener {
        //position从0开始
        void onMenuItemClick(int position);
    }
}
