/*
 * Static, stateless helpers for screen sizes, dp/px conversion, status bar appearance and the soft
 * keyboard. Sizes come from two sources: real metrics of the default display, found through
 * DisplayManager, and the system-wide Resources metrics, which need no context. setStatusBarColor
 * passes isDarkRGB's verdict to StatusBarUtils so the icon colour follows the background.
 * getStatusBarPadding gives the top inset a page needs once setFullScreen lets content draw under
 * the status bar. The keyboard helpers go through InputMethodManager and quietly do nothing if
 * that service is unavailable.
 */
package cn.vallario.hw.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.view.WindowCompat;

/**
 * Description: 屏幕尺寸、状态栏与软键盘工具类
 */
public class ScreenUtils {

    /**
     * 屏幕真实宽度（含导航栏等系统装饰），单位 px
     */
    public static int getRealScreenWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    /**
     * 屏幕真实高度（含导航栏等系统装饰），单位 px
     */
    public static int getRealScreenHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    /**
     * Builds a new DisplayMetrics on each call, so the result belongs to the caller.
     */
    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The display comes from DisplayManager, which any context may use; a WindowManager got
        // from the application context is not meant for window metrics on newer systems.
        DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // A null manager or display falls through to the resource metrics below.
        Display display = manager == null ? null : manager.getDisplay(Display.DEFAULT_DISPLAY);
        if (display != null) {
            display.getRealMetrics(metrics);
        } else {
            // The fallback copies the context's resource metrics, which can be smaller than the
            // real size because system decorations are not counted.
            metrics.setTo(context.getResources().getDisplayMetrics());
        }
        return metrics;
    }

    /**
     * 应用可用的屏幕宽度，单位 px
     */
    public static int getScreenWidth() {
        // Uses the system Resources, so it works with no Context or Activity.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 应用可用的屏幕高度，单位 px
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 四舍五入，例如密度 3 时 100px 为 33dp
     */
    public static int px2dp(float pxValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative input. Example:
        // density 2.75 and 100 px gives 36.36 + 0.5, so 36 dp.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 四舍五入，例如密度 2.75 时 17dp 为 47px
     */
    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 状态栏高度，单位 px；取不到系统值时按 24dp 计算
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimen, so the size lookup is
        // skipped.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
        // A missing or zero value falls back to 24 dp, e.g. 72 px at density 3.
        return height > 0 ? height : dp2px(24);
    }

    /**
     * 页面内容延伸到状态栏下时需要留出的高度：4.4 起可以沉浸式状态栏，为状态栏高度，之前为 0
     */
    public static int getStatusBarPadding(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getStatusBarHeight(context);
        }
        return 0;
    }

    /**
     * 是否深色，按亮度 0.299R + 0.587G + 0.114B 小于 128 判断，不看透明度。
     * 例如 #333333 为深色，#FF8800 为浅色
     */
    public static boolean isDarkRGB(int color) {
        // Worked example: #FF8800 gives 255×0.299 + 136×0.587 + 0 ≈ 156, which is not below 128,
        // so it is light.
        double gray = Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114;
        return gray < 128;
    }

    /**
     * 沉浸式：内容延伸到状态栏下，状态栏透明且仍然显示
     */
    public static void setFullScreen(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag adds its own tinted status bar, so it is cleared.
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed before setStatusBarColor has any effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // With false, the decor stops fitting content into the system bar insets, so the layout
        // extends under the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    /**
     * 设置状态栏颜色，图标颜色随之切换：深色背景用浅色图标，浅色背景用深色图标
     */
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
        // A dark colour gives true, and StatusBarUtils then shows light icons.
        StatusBarUtils.setStatusBarIconColor(activity, isDarkRGB(color));
    }

    /**
     * 为已获得焦点的输入框弹出软键盘
     */
    public static void openSoftInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as implicit. The view should already hold focus,
            // because the keyboard is shown only for the focused view.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 先让输入框获得焦点（光标移到末尾），再弹出软键盘
     */
    public static void openSoftInput2(View view, Context context) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        if (view instanceof EditText) {
            EditText et = (EditText) view;
            // Moving the cursor to the end means typing adds to the existing text.
            et.setSelection(et.getText().length());
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 makes this an explicit request, unlike SHOW_IMPLICIT in openSoftInput.
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 收起页面上的软键盘
     */
    public static void closeSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        closeSoftInput(view, activity);
    }

    /**
     * 收起 view 所在窗口的软键盘，用于对话框中的输入框
     */
    public static void closeSoftInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token comes from the view's window, so the view must be attached to the window
            // whose keyboard should close.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
