/*
 * Draws the ImageView's picture clipped to a rounded rectangle or an oval inside the padding, with
 * an optional stroke border on top. The constructor reads the shape from XML attributes, and each
 * setter changes one value and then redraws the view. onDraw first draws the picture into an
 * offscreen layer and erases everything outside the shape with a DST_OUT inverse path. It then
 * draws the border through the same Path and RectF. addShape chooses between an oval and a rounded
 * rectangle for both passes.
 */
package cn.vallario.hw.base.widget.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.vallario.hw.base.R;

/**
 * Description: 圆角 / 圆形图片，可带描边。
 * XML 属性：riv_oval（圆形）、riv_corner_radius、riv_border_width、riv_border_color（默认白色）
 */
public class RoundedImageView extends AppCompatImageView {
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both the mask pass and the border pass reuse these objects on every onDraw, and each pass
     * resets them first, so drawing allocates nothing.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    private boolean mOval;          //是否圆形
    private float mCornerRadius;    //圆角半径 px
    private float mBorderWidth;     //描边宽度 px
    private int mBorderColor = Color.WHITE;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
        mOval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        mCornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        mBorderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0);
        mBorderColor = a.getColor(R.styleable.RoundedImageView_riv_border_color, Color.WHITE);
        a.recycle();

        // DST_OUT with the shape's inverse path clears everything outside the shape, with
        // anti-aliased edges.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 圆角半径，单位 px；圆形时不起作用
     */
    public void setCornerRadius(float radius) {
        // A negative radius is clamped to 0, and a radius of 0 draws the picture unclipped unless
        // the view is oval.
        mCornerRadius = Math.max(0, radius);
        invalidate();
    }

    /**
     * 描边宽度，单位 px，0 不描边
     */
    public void setBorderWidth(float width) {
        mBorderWidth = Math.max(0, width);
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shape fills the content area inside the padding. A view smaller than its own padding
        // draws nothing, not even the picture.
        mRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (mRect.width() <= 0 || mRect.height() <= 0) {
            return;
        }

        // Only a clipped shape needs the offscreen layer; a plain rectangle draws straight to the
        // canvas.
        if (mOval || mCornerRadius > 0) {
            // The layer isolates the picture, so DST_OUT erases only the picture's pixels and not
            // what the parent drew beneath the view.
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            super.onDraw(canvas);
            mPath.reset();
            addShape(mPath, mRect, mCornerRadius);
            mPath.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(mPath, mMaskPaint);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }

        if (mBorderWidth > 0) {
            // The stroke is centred on its path, so the path is inset by half the width to keep
            // the border inside the view.
            float half = mBorderWidth / 2;
            // This changes mRect, which is set again at the top of the next onDraw.
            mRect.inset(half, half);
            mPath.reset();
            // reset() keeps the inverse fill type set for the mask above.
            mPath.setFillType(Path.FillType.WINDING);
            // The radius shrinks by the same half width so the stroke's centreline stays
            // concentric with the mask's edge. For example, a radius of 16 with a border of 4
            // strokes at radius 14 on a rect inset by 2.
            addShape(mPath, mRect, Math.max(0, mCornerRadius - half));
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setColor(mBorderColor);
            canvas.drawPath(mPath, mBorderPaint);
        }
    }

    private void addShape(Path path, RectF rect, float radius) {
        // An oval ignores the radius, so setCornerRadius has no visible effect on an oval view.
        if (mOval) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
    }
}
