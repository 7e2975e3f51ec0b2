/*
 * Stand-in for com.lihang.ShadowLayout (lihangleo2's ShadowLayout library), which no Maven registry serves:
 * a FrameLayout drawing a rounded solid background with a soft shadow around it.
 */
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The background is drawn inside the view's bounds, inset by the shadow limit, which is added to the
 * padding so children stay off the shadow. Children are clipped to the rounded background.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Corner radii: left top, right top, left bottom, right bottom.
     */
    private final float[] mCorners = new float[4];
    private int mShadowLimit;
    private final int mShadowColor;
    private final int mBasePaddingLeft, mBasePaddingTop, mBasePaddingRight, mBasePaddingBottom;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        float radius = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius, 0);
        mPaint.setColor(a.getColor(R.styleable.ShadowLayout_hl_layoutBackground, Color.WHITE));
        mShadowColor = a.getColor(R.styleable.ShadowLayout_hl_shadowColor, 0x2A000000);
        int shadowLimit = a.getDimensionPixelSize(R.styleable.ShadowLayout_hl_shadowLimit, 0);
        a.recycle();
        mBasePaddingLeft = getPaddingLeft();
        mBasePaddingTop = getPaddingTop();
        mBasePaddingRight = getPaddingRight();
        mBasePaddingBottom = getPaddingBottom();
        setSpecialCorner((int) radius, (int) radius, (int) radius, (int) radius);
        setShadowLimit(shadowLimit);
    }

    public void setCornerRadius(int radius) {
        setSpecialCorner(radius, radius, radius, radius);
    }

    public void setSpecialCorner(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        mCorners[0] = leftTop;
        mCorners[1] = rightTop;
        mCorners[2] = leftBottom;
        mCorners[3] = rightBottom;
        invalidate();
    }

    /**
     * Width of the shadow around the background; 0 draws no shadow.
     */
    public void setShadowLimit(int shadowLimit) {
        mShadowLimit = Math.max(0, shadowLimit);
        if (mShadowLimit > 0) {
            // Shadows on shapes need a software layer before Android 9.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
            mPaint.setShadowLayer(mShadowLimit * 0.8f, 0, mShadowLimit * 0.2f, mShadowColor);
        } else {
            mPaint.clearShadowLayer();
        }
        setPadding(mBasePaddingLeft + mShadowLimit, mBasePaddingTop + mShadowLimit,
                mBasePaddingRight + mShadowLimit, mBasePaddingBottom + mShadowLimit);
        invalidate();
    }

    private void updatePath() {
        mRect.set(mShadowLimit, mShadowLimit, getWidth() - mShadowLimit, getHeight() - mShadowLimit);
        float lt = mCorners[0], rt = mCorners[1], lb = mCorners[2], rb = mCorners[3];
        mPath.reset();
        mPath.addRoundRect(mRect, new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updatePath();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        updatePath();
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
