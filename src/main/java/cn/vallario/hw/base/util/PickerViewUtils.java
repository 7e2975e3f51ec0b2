/*
 * Shows a pickerview BasePickerView either as a full-width bottom sheet or with the CustomDialog
 * animation. Both expect the picker to be in dialog mode, since they use getDialog's window.
 */
package cn.vallario.hw.base.util;

import android.view.Gravity;
import android.widget.FrameLayout;

import cn.vallario.hw.base.R;

import com.bigkoo.pickerview.view.BasePickerView;

/**
 * Description: pick view 的封装类
 */
public class PickerViewUtils {

    public static void showBottom(BasePickerView pv) {
        // Zeroing the side margins and setting the decor's minimum width to the screen width make
        // the dialog span the screen; all of it is set before show.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) pv.getDialogContainerLayout().getLayoutParams();
        p.leftMargin = 0;
        p.rightMargin = 0;
        pv.getDialog().getWindow().setGravity(Gravity.BOTTOM);
        pv.getDialog().getWindow().setWindowAnimations(R.style.DialogBottomAnimation);
        pv.getDialog().getWindow().getDecorView().setMinimumWidth(ScreenUtils.getScreenWidth());
        pv.show();
    }

    public static void show(BasePickerView pv) {
        pv.getDialog().getWindow().setWindowAnimations(R.style.CustomDialog);
        pv.show();
    }
}
