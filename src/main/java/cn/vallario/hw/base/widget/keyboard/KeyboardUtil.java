/*
 * Reports soft keyboard show and hide by checking the visible window frame on each global layout
 * of the decor view.
 */
package cn.vallario.hw.base.widget.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Description: 监听软键盘的弹出与收起
 */
public class KeyboardUtil {

    /**
     * 监听页面软键盘的显示状态，只在状态改变时回调（初始为收起，不回调）。
     * 按可见区域底部到窗口底部的距离判断，超过窗口高度的 1/4 视为键盘弹出
     */
    public static void attach(Activity activity, OnKeyboardShowingListener listener) {
        View root = activity.getWindow().getDecorView();
        // A one-element array holds the last state, since the lambda cannot assign a local
        // variable.
        boolean[] showing = {false};
        Rect r = new Rect();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            root.getWindowVisibleDisplayFrame(r);
            int rootHeight = root.getHeight();
            // Not laid out yet: there is no height to compare against.
            if (rootHeight == 0) return;
            // With a root 2000 high and a visible bottom at 1200, the 800 gap exceeds 500, so the
            // keyboard counts as shown.
            boolean isShowing = rootHeight - r.bottom > rootHeight / 4;
            if (isShowing != showing[0]) {
                showing[0] = isShowing;
                listener.onKeyboardShowing(isShowing);
            }
        });
    }

    public interface OnKeyboardShowingListener {
        void onKeyboardShowing(boolean isShowing);
    }
}
