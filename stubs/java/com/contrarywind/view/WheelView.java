/*
 * Stand-in for com.contrarywind.view.WheelView of the Android-PickerView wheel (com.contrarywind), which no Maven
 * registry serves: a vertical wheel of text items with the centre one highlighted.
 */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Drag or fling to scroll, tap an item to move it to the centre. The wheel always comes to rest on an item,
 * and the listener hears of it when that item differs from the last one.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop, mMinFling;
    private int mCurrentItem;
    /**
     * Scroll position in pixels: item i is centred when it equals i * item height.
     */
    private float mScrollY;
    private float mTextSize;
    private int mTextColorCenter = 0xFF2A2A2A, mTextColorOut = 0xFFA8A8A8, mDividerColor = 0xFFD5D5D5;
    private String mLabel;
    private OnItemSelectedListener mListener;
    private ValueAnimator mAnimator;
    private VelocityTracker mVelocityTracker;
    private float mDownY, mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        mMinFling = config.getScaledMinimumFlingVelocity();
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        setCurrentItem(mCurrentItem);
        requestLayout();
    }

    public int getItemsCount() {
        return mItems.size();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Moves straight to the item without telling the listener.
     */
    public void setCurrentItem(int index) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mCurrentItem = clamp(index);
        mScrollY = mCurrentItem * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        // Scales the size as sp and applies any value, unlike the library's WheelView, which
        // multiplies it by the display density (dp) and ignores a size that is not above zero.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mPaint.setTextSize(mTextSize);
        mScrollY = mCurrentItem * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    /**
     * Unit drawn after the centre item, as "年" after a year.
     */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    private float itemHeight() {
        return mTextSize * 2f;
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, mItems.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : mItems) {
            textWidth = Math.max(textWidth, mPaint.measureText(item + (mLabel == null ? "" : mLabel)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + (int) mTextSize;
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, mPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, mPaint);

        int centre = Math.round(mScrollY / h);
        int reach = (int) (centerY / h) + 1;
        float baseline = -(mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = Math.max(0, centre - reach); i <= Math.min(mItems.size() - 1, centre + reach); i++) {
            float y = centerY + i * h - mScrollY;
            float distance = Math.min(1f, Math.abs(y - centerY) / centerY);
            if (i == centre) {
                mPaint.setColor(mTextColorCenter);
            } else {
                mPaint.setColor(mTextColorOut);
                mPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            }
            String text = mItems.get(i) + (i == centre && mLabel != null ? mLabel : "");
            canvas.drawText(text, centerX, y + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownY = mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollY = Math.max(0, Math.min(mScrollY + mLastY - event.getY(), (mItems.size() - 1) * h));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    // A tap moves the tapped item to the centre.
                    int tapped = Math.round((mScrollY + event.getY() - getHeight() / 2f) / h);
                    animateTo(tapped);
                    performClick();
                } else {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getYVelocity();
                    // A fling carries on for about a third of a second's worth of its speed.
                    float target = Math.abs(velocity) > mMinFling ? mScrollY - velocity / 3 : mScrollY;
                    animateTo(Math.round(target / h));
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                animateTo(Math.round(mScrollY / h));
                recycleTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    private void animateTo(int index) {
        final int target = clamp(index);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        float distance = Math.abs(target * itemHeight() - mScrollY);
        mAnimator = ValueAnimator.ofFloat(mScrollY, target * itemHeight());
        mAnimator.setDuration((long) Math.min(600, 150 + distance / itemHeight() * 40));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mScrollY = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    settle(target);
                }
            }
        });
        mAnimator.start();
    }

    private void settle(int index) {
        mScrollY = index * itemHeight();
        invalidate();
        if (index != mCurrentItem) {
            mCurrentItem = index;
            if (mListener != null) {
                mListener.onItemSelected(index);
            }
        }
    }
}
