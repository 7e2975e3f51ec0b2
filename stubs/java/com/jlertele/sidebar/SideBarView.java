/*
 * Stand-in for com.jlertele.sidebar.SideBarView (a letter index side bar), which no Maven registry serves: a
 * vertical bar of letters that reports the letter under the finger.
 */
package com.jlertele.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letters share the height evenly; the one being touched is drawn bold in a darker colour.
 */
public class SideBarView extends View {
    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSideBarListener mListener;
    private int mSelected = -1;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetters(List<String> letters) {
        mLetters.clear();
        mLetters.addAll(letters);
        mSelected = -1;
        invalidate();
    }

    public void setSideBarListener(OnSideBarListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetters.isEmpty()) {
            return;
        }
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.size();
        mPaint.setTextSize(Math.min(cell * 0.7f, getWidth() * 0.6f));
        float baseline = -(mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mSelected ? 0xFF333333 : 0xFF8A8F99);
            mPaint.setFakeBoldText(i == mSelected);
            canvas.drawText(mLetters.get(i), getWidth() / 2f, getPaddingTop() + cell * (i + 0.5f) + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onSideTouchState(this, true);
                }
                select(event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                select(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelected = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onSideTouchState(this, false);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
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

    /**
     * Reports the letter at height y when it differs from the one reported last.
     */
    private void select(float y) {
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.size();
        int index = Math.max(0, Math.min(mLetters.size() - 1, (int) ((y - getPaddingTop()) / cell)));
        if (index != mSelected) {
            mSelected = index;
            invalidate();
            if (mListener != null) {
                mListener.onSideSelected(this, index, y, mLetters.get(index));
            }
        }
    }

    public interface OnSideBarListener {
        /**
         * True when a finger goes down on the bar, false when it leaves.
         */
        void onSideTouchState(SideBarView sideBarView, boolean touching);

        void onSideSelected(SideBarView sideBarView, int index, float y, String letter);
    }
}
