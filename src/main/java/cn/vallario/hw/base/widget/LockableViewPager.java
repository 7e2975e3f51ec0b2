/*
 * ViewPager that can ignore swipes while locked, and that reports a touch as unhandled when the
 * base class throws IllegalArgumentException during interception or touch handling.
 */
package cn.vallario.hw.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Description: 可锁定滑动的 ViewPager，用于放可缩放的图片（PhotoView）。
 * 多指缩放时 ViewPager 的拦截偶尔会因手指序号越界抛 IllegalArgumentException，这里吞掉该异常
 */
public class LockableViewPager extends ViewPager {
    /**
     * Read on every touch event; while it is true, the pager neither intercepts nor handles
     * touches.
     */
    private boolean mLocked;

    public LockableViewPager(@NonNull Context context) {
        super(context);
    }

    public LockableViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 锁定后不能左右滑动翻页，setCurrentItem 仍然有效
     */
    public void setLocked(boolean locked) {
        mLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves the whole gesture to the child page.
        if (mLocked) return false;
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // "pointerIndex out of range" while a pinch ends: the event is left to the child.
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Locked: the pager consumes nothing, so swipes never turn pages.
        if (mLocked) return false;
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Same guard as interception; the event is reported as not handled.
            return false;
        }
    }
}
