/*
 * Stand-in for cn.gavinliu.android.lib.shapedimageview.ShapedImageView (gavinliu's ShapedImageView), which no
 * Maven registry serves: an image view clipped to a rounded rectangle with a border.
 */
package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture is drawn clipped to a rectangle with corners of the shape radius (a circle when the radius is
 * half the smaller side or more), and a white border of the stroke width runs along the edge.
 */
public class ShapedImageView extends AppCompatImageView {
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mShapeRadius;
    private float mStrokeWidth;

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(Color.WHITE);
    }

    public void setShapeRadius(float radius) {
        mShapeRadius = radius;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(mShapeRadius, Math.min(getWidth(), getHeight()) / 2f);
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mStrokeWidth > 0) {
            float half = mStrokeWidth / 2;
            mRect.inset(half, half);
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            canvas.drawRoundRect(mRect, Math.max(0, radius - half), Math.max(0, radius - half), mStrokePaint);
        }
    }
}
