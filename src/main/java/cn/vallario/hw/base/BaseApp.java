/*
 * Abstract Application base that publishes itself as a static singleton. Only in the main process
 * does it wire up activity tracking, logging, key-value storage and the subclass's init hook.
 * Subclasses supply the server, URL, theme and debug settings, and isDebug decides whether Logger
 * output is printed. It also holds app-wide helpers: a shared fast-click guard, a screen ratio
 * against a 360 baseline, HTTP base params from RxHttpUtils, and the foreground flag that
 * ActivitiesContainer maintains.
 */
package cn.vallario.hw.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import cn.vallario.hw.base.util.KVUtils;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.util.HashMap;
import java.util.List;

public abstract class BaseApp extends Application {
    protected static BaseApp sInstance;

    public static BaseApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the process check so getInstance works in every process, even where setup is
        // skipped.
        sInstance = this;

        // Any process whose name differs from the package name skips setup. If getProcessName
        // returns null, equals is false and setup is skipped as well.
        if (TextUtils.equals(getPackageName(), getProcessName(sInstance))) {
            this.registerActivityLifecycleCallbacks(ActivitiesContainer.getInstance());
            initLogger();
            KVUtils.init(sInstance);
            // Runs last so subclass code can rely on lifecycle tracking, the logger and KVUtils
            // already being in place.
            init();
        }
    }

    public HashMap<String, Object> getBaseParams() {
        return RxHttpUtils.getBaseParams();
    }

    public static HashMap<String, Object> getHttpParams() {
        return getInstance().getBaseParams();
    }

    /**
     * Static and shared by all callers, so a click on one view blocks a click on any other view
     * inside the window.
     */
    private static long mLastClickTime;
    protected static long FAST_CLICK_DURATION = 300;

    /**
     * Rejected calls don't move the timestamp, so the window is measured from the last accepted
     * click. For example, with a click accepted at 1000 ms, a call at 1200 gives true, and a call
     * at 1350 gives false and becomes the new base.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - mLastClickTime < FAST_CLICK_DURATION) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    /**
     * Divides the shorter real screen side by 360. For example, 1080x2340 gives 1080 / 360 = 3.0.
     */
    public float viewRatio() {
        float min = Math.min(ScreenUtils.getRealScreenWidth(sInstance), ScreenUtils.getRealScreenHeight(sInstance));
        return min / 360.0F;
    }

    private boolean mIsForeground = false;

    protected abstract void init();

    public boolean isVertical() {
        return true;
    }

    public abstract boolean isDevServer();

    public abstract String baseUrl();

    public abstract int themeColor();

    public abstract boolean isDebug();

    private void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("WefitHwLog")
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Every message is dropped unless the subclass reports a debug build.
                return isDebug();
            }
        });
    }

    /**
     * Finds this process's own pid among the running processes. Returns null when the list is
     * unavailable or nothing matches.
     */
    protected String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo proInfo : runningAppProcesses) {
            if (proInfo.pid == Process.myPid()) {
                if (proInfo.processName != null) {
                    return proInfo.processName;
                }
            }
        }
        return null;
    }

    /**
     * Written by ActivitiesContainer on activity start and stop.
     */
    public void setIsForeground(boolean foreground) {
        this.mIsForeground = foreground;
    }

    public boolean getIsForeground() {
        return mIsForeground;
    }
}
