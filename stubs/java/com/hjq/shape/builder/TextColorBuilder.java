/*
 * Stand-in for com.hjq.shape.builder.TextColorBuilder of the ShapeView library (com.hjq.shape), which no
 * Maven registry serves: keeps one text view's normal and pressed text colours.
 */
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hjq.shape.R;

/**
 * Setters only store values; intoTextColor() sets them on the view as a ColorStateList.
 */
public class TextColorBuilder {
    private final TextView mTextView;
    private int mTextColor;
    private Integer mTextPressedColor;

    /**
     * Starts from the view's own text colour; shape_textColor / shape_textPressedColor, when given, are
     * applied at once.
     */
    public TextColorBuilder(TextView textView, AttributeSet attrs) {
        mTextView = textView;
        TypedArray a = textView.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        boolean given = a.hasValue(R.styleable.ShapeView_shape_textColor)
                || a.hasValue(R.styleable.ShapeView_shape_textPressedColor);
        mTextColor = a.getColor(R.styleable.ShapeView_shape_textColor, textView.getCurrentTextColor());
        if (a.hasValue(R.styleable.ShapeView_shape_textPressedColor)) {
            mTextPressedColor = a.getColor(R.styleable.ShapeView_shape_textPressedColor, 0);
        }
        a.recycle();
        if (given) {
            intoTextColor();
        }
    }

    public TextColorBuilder setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public TextColorBuilder setTextPressedColor(Integer color) {
        mTextPressedColor = color;
        return this;
    }

    public ColorStateList buildTextColorState() {
        if (mTextPressedColor == null) {
            return ColorStateList.valueOf(mTextColor);
        }
        return new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{mTextPressedColor, mTextColor});
    }

    public void intoTextColor() {
        mTextView.setTextColor(buildTextColorState());
    }
}
