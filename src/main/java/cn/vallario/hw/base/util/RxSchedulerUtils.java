/*
 * Wraps RxJava schedulers in static helpers: two transformers meant for compose, and calls that
 * queue a Runnable on the Android main thread or the IO pool. Each scheduling call returns a
 * Disposable; disposing it before the task starts cancels the task. runOnUiThreadBaseTime
 * delegates to runOnUiThreadDelay and relies on its clamp to turn negative delays into zero.
 */
package cn.vallario.hw.base.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Description: RxJava 线程切换工具类
 */
public class RxSchedulerUtils {

    /**
     * 上游在 IO 线程执行，结果回到主线程
     */
    public static <T> ObservableTransformer<T, T> normalSchedulersTransformer() {
        // subscribeOn picks the thread where the upstream is subscribed and does its work;
        // observeOn moves only the emissions after this point to the main thread.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上游在订阅的当前线程执行（自带调度器的上游，如 interval，仍用自己的），结果回到主线程
     */
    public static <T> ObservableTransformer<T, T> trampolineSchedulersTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 投递到主线程执行。即使已在主线程，也排到当前消息之后执行
     */
    public static Disposable runOnUiThread(Runnable runnable) {
        // The returned Disposable removes the Runnable if it has not run yet.
        return AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    /**
     * 延时 delayMillis 毫秒后在主线程执行，0 表示尽快执行
     */
    public static Disposable runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        // Math.max turns a negative delay into 0, so a deadline already passed runs as soon as the
        // main thread is free.
        return AndroidSchedulers.mainThread().scheduleDirect(runnable, Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
    }

    /**
     * 保证从 startTime 算起至少经过 minDuration 毫秒才在主线程执行，
     * 例如加载只用了 300 ms、最短 800 ms 时，再等 500 ms；已超过则尽快执行
     */
    public static Disposable runOnUiThreadBaseTime(Runnable runnable, long startTime, long minDuration) {
        // startTime must come from System.currentTimeMillis too. Example: started 1000 ms ago with
        // minDuration 800 gives a delay of -200, which the clamp makes 0.
        long passed = System.currentTimeMillis() - startTime;
        return runOnUiThreadDelay(runnable, minDuration - passed);
    }

    /**
     * 在 IO 线程执行，用于不需要回调的耗时操作（如删除文件）
     */
    public static Disposable runOnIOThread(Runnable runnable) {
        // The IO scheduler adds threads as needed, so a blocking Runnable here does not hold up
        // other IO work.
        return Schedulers.io().scheduleDirect(runnable);
    }
}
