package cn.vallario.hw.base.widget.roundedimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

/**
 * Description: 图片淡入的 Drawable：在占位图上把图片透明度从 0 渐变到原透明度，结束后只画图片
 */
public class TransitionFadeInDrawable extends BitmapDrawable {
    private static final float FADE_DURATION = 200f; //淡入时长 ms

    private Drawable mPlaceholder;
    private final long mStartTimeMillis;
    private boolean mAnimating = true;
    private int mAlpha = 0xFF;

    private TransitionFadeInDrawable(Context context, Bitmap bitmap, Drawable placeholder) {
        super(context.getResources(), bitmap);
        // Mutated so the alpha and bounds set here do not leak into other users of a shared
        // resource drawable.
        mPlaceholder = placeholder == null ? null : placeholder.mutate();
        mStartTimeMillis = SystemClock.uptimeMillis();
    }

    /**
     * 为 target 设置淡入的图片，placeholder 为淡入时垫在下面的图，可以为 null
     */
    public static void setImageBitmap(ImageView target, Bitmap bitmap, Drawable placeholder) {
        // An animated placeholder (a loading animation) stops once the real image arrives.
        if (placeholder instanceof Animatable) {
            ((Animatable) placeholder).stop();
        }
        target.setImageDrawable(new TransitionFadeInDrawable(target.getContext(), bitmap, placeholder));
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mAnimating) {
            super.draw(canvas);
            return;
        }

        float normalized = (SystemClock.uptimeMillis() - mStartTimeMillis) / FADE_DURATION;
        if (normalized >= 1f) {
            mAnimating = false;
            mPlaceholder = null;
            super.draw(canvas);
            return;
        }

        if (mPlaceholder != null) {
            mPlaceholder.draw(canvas);
        }
        // Example: 100 ms into the 200 ms fade at full alpha draws the image at 127.
        super.setAlpha((int) (mAlpha * normalized));
        super.draw(canvas);
        super.setAlpha(mAlpha);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        if (mPlaceholder != null) {
            mPlaceholder.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (mPlaceholder != null) {
            mPlaceholder.setColorFilter(colorFilter);
        }
        super.setColorFilter(colorFilter);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (mPlaceholder != null) {
            mPlaceholder.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }
}
