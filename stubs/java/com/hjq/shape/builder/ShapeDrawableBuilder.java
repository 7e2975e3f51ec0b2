/*
 * Stand-in for com.hjq.shape.builder.ShapeDrawableBuilder of the ShapeView library (com.hjq.shape), which no
 * Maven registry serves: keeps one view's shape settings and builds its background from them.
 */
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.R;

/**
 * Setters only store values; intoBackground() builds a StateListDrawable of GradientDrawables (pressed,
 * disabled, selected and normal) and sets it as the view's background.
 */
public class ShapeDrawableBuilder {
    private static final int SHADOW_COLOR = 0x33000000;

    private final View mView;
    private int mSolidColor;
    private Integer mSolidPressedColor, mSolidSelectedColor, mSolidDisabledColor;
    private int[] mSolidGradientColors;
    private int mStrokeColor;
    private Integer mStrokePressedColor;
    private int mStrokeSize, mStrokeDashSize, mStrokeDashGap;
    private float mTopLeftRadius, mTopRightRadius, mBottomLeftRadius, mBottomRightRadius;
    private int mShadowSize, mShadowOffsetY;

    /**
     * Reads the shape_* attributes; when any of the background ones is given, the background is applied at once.
     */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        mView = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        mSolidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0);
        mSolidPressedColor = color(a, R.styleable.ShapeView_shape_solidPressedColor);
        mSolidSelectedColor = color(a, R.styleable.ShapeView_shape_solidSelectedColor);
        mSolidDisabledColor = color(a, R.styleable.ShapeView_shape_solidDisabledColor);
        mStrokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
        mStrokeSize = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeSize, 0);
        setRadius(a.getDimension(R.styleable.ShapeView_shape_radius, 0));
        boolean hasShape = false;
        for (int i = 0; i < a.getIndexCount(); i++) {
            int index = a.getIndex(i);
            if (index != R.styleable.ShapeView_shape_textColor && index != R.styleable.ShapeView_shape_textPressedColor) {
                hasShape = true;
            }
        }
        a.recycle();
        if (hasShape) {
            intoBackground();
        }
    }

    private static Integer color(TypedArray a, int index) {
        return a.hasValue(index) ? a.getColor(index, 0) : null;
    }

    /**
     * A plain colour replaces any gradient set before.
     */
    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        mSolidGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidPressedColor(Integer color) {
        mSolidPressedColor = color;
        return this;
    }

    /**
     * Left to right gradient for the normal state; the pressed colour stays plain.
     */
    public ShapeDrawableBuilder setSolidGradientColors(int... colors) {
        mSolidGradientColors = colors;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokePressedColor(Integer color) {
        mStrokePressedColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeSize(int size) {
        mStrokeSize = size;
        return this;
    }

    public ShapeDrawableBuilder setStrokeDashSize(int size) {
        mStrokeDashSize = size;
        return this;
    }

    public ShapeDrawableBuilder setStrokeDashGap(int gap) {
        mStrokeDashGap = gap;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        return setRadius(radius, radius, radius, radius);
    }

    public ShapeDrawableBuilder setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        mTopLeftRadius = topLeft;
        mTopRightRadius = topRight;
        mBottomLeftRadius = bottomLeft;
        mBottomRightRadius = bottomRight;
        return this;
    }

    public ShapeDrawableBuilder setTopRightRadius(float radius) {
        mTopRightRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomLeftRadius(float radius) {
        mBottomLeftRadius = radius;
        return this;
    }

    /**
     * The shape is drawn this far inside the view's bounds, with a fading shadow around it.
     */
    public ShapeDrawableBuilder setShadowSize(int size) {
        mShadowSize = size;
        return this;
    }

    public ShapeDrawableBuilder setShadowOffsetY(int offsetY) {
        mShadowOffsetY = offsetY;
        return this;
    }

    public Drawable buildBackgroundDrawable() {
        StateListDrawable states = new StateListDrawable();
        if (mSolidPressedColor != null || mStrokePressedColor != null) {
            states.addState(new int[]{android.R.attr.state_pressed}, shape(mSolidPressedColor, mStrokePressedColor, 0));
        }
        if (mSolidDisabledColor != null) {
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(mSolidDisabledColor, null, 0));
        }
        if (mSolidSelectedColor != null) {
            states.addState(new int[]{android.R.attr.state_selected}, shape(mSolidSelectedColor, null, 0));
        }
        states.addState(new int[]{}, shape(null, null, 0));
        if (mShadowSize <= 0) {
            return states;
        }

        // A few stacked translucent rings, each smaller and rounder, stand in for a blurred shadow.
        int rings = Math.min(mShadowSize, 4);
        float step = mShadowSize / (float) rings;
        int alpha = Math.max(1, (SHADOW_COLOR >>> 24) / rings);
        Drawable[] layers = new Drawable[rings + 1];
        for (int i = 0; i < rings; i++) {
            layers[i] = shape(alpha << 24 | (SHADOW_COLOR & 0xFFFFFF), null, mShadowSize - i * step);
        }
        layers[rings] = states;
        LayerDrawable drawable = new LayerDrawable(layers);
        for (int i = 0; i < rings; i++) {
            int inset = (int) (i * step);
            drawable.setLayerInset(i, inset, Math.max(0, inset + mShadowOffsetY), inset, Math.max(0, inset - mShadowOffsetY));
        }
        drawable.setLayerInset(rings, mShadowSize, mShadowSize, mShadowSize, mShadowSize);
        return drawable;
    }

    /**
     * One state's shape: a null solid means the normal colour (or gradient), a null stroke the normal stroke
     * colour. A positive extra radius draws a shadow ring without stroke.
     */
    private GradientDrawable shape(Integer solid, Integer stroke, float extraRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (solid == null && mSolidGradientColors != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(mSolidGradientColors);
        } else {
            drawable.setColor(solid != null ? solid : mSolidColor);
        }
        float tl = mTopLeftRadius + extraRadius, tr = mTopRightRadius + extraRadius;
        float br = mBottomRightRadius + extraRadius, bl = mBottomLeftRadius + extraRadius;
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        if (mStrokeSize > 0 && extraRadius == 0) {
            drawable.setStroke(mStrokeSize, stroke != null ? stroke : mStrokeColor, mStrokeDashSize, mStrokeDashGap);
        }
        return drawable;
    }

    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }
}
