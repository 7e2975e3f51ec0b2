package cn.vallario.hw.base.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.vallario.hw.base.BaseApp;

/**
 * Description: Toast 工具类，可在任意线程调用，统一在主线程显示
 */
public class ToastUtils {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    /**
     * 空文本（null 或 ""）不显示
     */
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMainThread(msg);
        } else {
            sMainHandler.post(() -> showOnMainThread(msg));
        }
    }

    /**
     * 显示字符串资源，0 不显示
     */
    public static void show(int stringRes) {
        if (stringRes == 0) return;
        show(BaseApp.getInstance().getString(stringRes));
    }

    /**
     * msg 为空时显示 defaultRes，例如服务器没有返回错误信息时显示"网络错误"
     */
    public static void show(String msg, int defaultRes) {
        if (TextUtils.isEmpty(msg)) {
            show(defaultRes);
        } else {
            show(msg);
        }
    }

    /**
     * msg 为空时显示 defaultMsg
     */
    public static void show(String msg, String defaultMsg) {
        show(TextUtils.isEmpty(msg) ? defaultMsg : msg);
    }

    private static void showOnMainThread(String msg) {
        // Only the latest toast stays: the previous one is cancelled, so quick repeats do not queue.
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
