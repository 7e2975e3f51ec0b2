package cn.vallario.hw.base.util;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Description: 状态栏图标颜色工具类
 */
public class StatusBarUtils {

    /**
     * 设置状态栏图标颜色
     *
     * @param isDarkBackground 状态栏背后是深色时传 true，显示白色图标；浅色时传 false，显示黑色图标
     */
    public static void setStatusBarIconColor(Activity activity, boolean isDarkBackground) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // "Light status bar" means a light background with dark icons.
        controller.setAppearanceLightStatusBars(!isDarkBackground);
    }
}
