package cn.vallario.hw.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Description: 修复 AppBarLayout 抖动的版本：惯性滑动未结束时又去拖动另一方，
 * AppBarLayout 自己的惯性和列表的惯性会互相拉扯。这里在新的拖动开始时先停掉对方的惯性
 */
public class FixedAppBarLayout extends AppBarLayout implements CoordinatorLayout.AttachedBehavior {
    private FixedBehavior mBehavior;

    public FixedAppBarLayout(@NonNull Context context) {
        super(context);
    }

    public FixedAppBarLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedAppBarLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        if (mBehavior == null) {
            mBehavior = new FixedBehavior();
            // AppBarLayout keeps the behavior it made in a private field to save and restore the
            // scroll offset when its scroll range changes; it gets this one instead.
            try {
                Field field = AppBarLayout.class.getDeclaredField("behavior");
                field.setAccessible(true);
                field.set(this, mBehavior);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // Another material version: only that offset restore is skipped.
            }
        }
        return mBehavior;
    }

    /**
     * 停掉列表的惯性滑动并展开到顶部（带动画）
     */
    public void moveToTop() {
        if (mBehavior != null) {
            mBehavior.stopTargetFling();
        }
        setExpanded(true, true);
    }

    private static class FixedBehavior extends AppBarLayout.Behavior {
        private WeakReference<View> mTarget;    //最近一次嵌套滑动的列表

        @Override
        public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                           @NonNull View directTargetChild, View target,
                                           int nestedScrollAxes, int type) {
            mTarget = new WeakReference<>(target);
            // A new drag on the list ends the app bar's own fling first.
            if (type == ViewCompat.TYPE_TOUCH) {
                stopSelfFling();
            }
            return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                             @NonNull MotionEvent ev) {
            // A touch on the app bar ends the list's fling, which would keep pushing it otherwise.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                stopTargetFling();
            }
            return super.onInterceptTouchEvent(parent, child, ev);
        }

        private void stopTargetFling() {
            View target = mTarget == null ? null : mTarget.get();
            if (target instanceof RecyclerView) {
                ((RecyclerView) target).stopScroll();
            }
        }

        private void stopSelfFling() {
            // HeaderBehavior keeps its fling in a package-private OverScroller named "scroller";
            // aborting it makes the fling runnable stop on its next frame.
            for (Class<?> clazz = getClass(); clazz != null; clazz = clazz.getSuperclass()) {
                try {
                    Field field = clazz.getDeclaredField("scroller");
                    field.setAccessible(true);
                    Object scroller = field.get(this);
                    if (scroller instanceof OverScroller && !((OverScroller) scroller).isFinished()) {
                        ((OverScroller) scroller).abortAnimation();
                    }
                    return;
                } catch (NoSuchFieldException e) {
                    // Not declared on this class: look further up.
                } catch (IllegalAccessException e) {
                    return;
                }
            }
            // Another material version without the field: the fling just runs to its end.
        }
    }
}
