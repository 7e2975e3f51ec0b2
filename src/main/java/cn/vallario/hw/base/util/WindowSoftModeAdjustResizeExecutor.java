/*
 * Adds a global-layout listener to the first child of the activity's content frame and resizes
 * that child whenever the bottom of the window's visible frame moves. The constructor keeps the
 * child, its LayoutParams object and that object's original height. The listener edits the same
 * LayoutParams object in place and calls requestLayout. The executor is reachable only through the
 * listener it registered.
 */
package cn.vallario.hw.base.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Description: 沉浸式（内容延伸到状态栏下）页面中 adjustResize 不再缩小页面，软键盘会盖住输入框。
 * 这里监听可见区域的变化，键盘弹出时把页面根布局的高度改为键盘以上的可见高度，收起时恢复
 */
public class WindowSoftModeAdjustResizeExecutor {
    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final int mOriginalHeight;
    private int mUsableHeightPrevious;

    /**
     * 在 setContentView 之后调用
     */
    public static void assistActivity(Activity activity) {
        // The instance is not kept here; the registered listener holds it.
        new WindowSoftModeAdjustResizeExecutor(activity);
    }

    private WindowSoftModeAdjustResizeExecutor(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The content frame must already contain the page layout, hence the setContentView
        // precondition.
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = mChildOfContent.getLayoutParams();
        mOriginalHeight = mLayoutParams.height;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Bottom of the visible area, in screen coordinates: above the keyboard when it shows.
        int usableHeightNow = r.bottom;
        // requestLayout triggers another global layout. The bottom is unchanged then, so this
        // early return ends the loop.
        if (usableHeightNow == mUsableHeightPrevious) return;
        mUsableHeightPrevious = usableHeightNow;

        int rootHeight = mChildOfContent.getRootView().getHeight();
        int keyboardHeight = rootHeight - usableHeightNow;
        // A quarter of the root height is the threshold. Example: root 2400 and visible bottom
        // 1500 give 900 > 600, so the keyboard counts as shown.
        if (keyboardHeight > rootHeight / 4) {
            // Keyboard shown: the page ends where the keyboard starts.
            int[] location = new int[2];
            mChildOfContent.getLocationOnScreen(location);
            // location[1] is the child's top on screen. With the child at 0, the height becomes
            // 1500.
            mLayoutParams.height = usableHeightNow - location[1];
        } else {
            // Restores the captured value, which may be a constant such as MATCH_PARENT rather
            // than a pixel size.
            mLayoutParams.height = mOriginalHeight;
        }
        mChildOfContent.requestLayout();
    }
}
