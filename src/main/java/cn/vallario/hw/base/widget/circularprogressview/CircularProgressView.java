/*
 * Draws a spinning arc whose angles onDraw computes from the time since the animation started. A
 * ValueAnimator only triggers invalidate each frame. It runs while the view is attached and shown:
 * attach and visibility changes start it, and detaching or hiding stops it. onSizeChanged and
 * setThickness keep mBounds, the stroke-inset square the arc is drawn in, in step with the view
 * size and stroke width.
 */
package cn.vallario.hw.base.widget.circularprogressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Description: 圆环加载动画（不定进度）：一段弧线边转边伸缩。
 * 可见且在窗口中时才运行动画；默认白色，用于深色背景上（等待框、看图页）
 */
public class CircularProgressView extends View {
    private static final long ROTATE_DURATION = 1568L;    //整体转一圈的时长 ms
    private static final long SWEEP_CYCLE = 1332L;        //弧线一伸一缩的时长 ms
    /**
     * Arc lengths in degrees.
     */
    private static final float MIN_SWEEP = 15f;
    private static final float MAX_SWEEP = 270f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private final Interpolator mSweepInterpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator mAnimator;
    private long mStartTime;
    /**
     * Stroke width in px, also used to inset the bounds by half.
     */
    private int mThickness;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults to 3 dp, truncated to whole pixels.
        mThickness = (int) (3 * getResources().getDisplayMetrics().density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(mThickness);
    }

    /**
     * 圆环粗细，单位 px
     */
    public void setThickness(int thickness) {
        mThickness = thickness;
        mPaint.setStrokeWidth(thickness);
        // The inset depends on the stroke, so the bounds change with it.
        updateBounds(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds(w, h);
    }

    private void updateBounds(int w, int h) {
        // A centred square inset by half the stroke, so the ring stays inside the view.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float half = mThickness / 2f;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mBounds.set(left + half, top + half, left + size - half, top + size - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing has been sized yet, so there is nothing to draw.
        if (mBounds.width() <= 0) return;

        // Not animating: time 0 draws a still 15-degree arc starting at the top.
        long time = mAnimator != null ? SystemClock.uptimeMillis() - mStartTime : 0;
        long cycle = time / SWEEP_CYCLE;
        float phase = (time % SWEEP_CYCLE) / (float) SWEEP_CYCLE;
        float grow = MAX_SWEEP - MIN_SWEEP;
        // Each cycle the head runs ahead while the arc grows, then the tail catches up while it
        // shrinks, so every cycle starts grow degrees further on.
        float start = cycle * grow;
        float sweep;
        // First half of a cycle: the head runs ahead and the sweep grows from 15 to 270 degrees.
        if (phase < 0.5f) {
            sweep = MIN_SWEEP + grow * mSweepInterpolator.getInterpolation(phase * 2);
        } else {
            // Second half: the start moves on by the same eased amount the sweep loses. At time
            // 1998 ms, cycle 1 and phase 0.5 give start 255 and sweep 270.
            float f = mSweepInterpolator.getInterpolation((phase - 0.5f) * 2);
            start += grow * f;
            sweep = MAX_SWEEP - grow * f;
        }
        // Separate steady spin, one turn every 1568 ms, added to the start angle.
        float rotation = 360f * (time % ROTATE_DURATION) / ROTATE_DURATION;
        // Subtracting 90 makes angle 0 point to 12 o'clock instead of 3 o'clock.
        canvas.drawArc(mBounds, (start + rotation - 90) % 360, sweep, false, mPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        // isShown also needs every ancestor to be visible.
        if (isAttachedToWindow() && isShown()) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    private void startAnimation() {
        // Already running: the start time is kept, so the arc does not jump.
        if (mAnimator != null) return;
        // The animator only drives redraws; onDraw derives the arc from the time since start.
        mStartTime = SystemClock.uptimeMillis();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(SWEEP_CYCLE);
        // Repeats without end; the cycle length only sets how often it repeats.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> invalidate());
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Cleared so the next start resets mStartTime.
            mAnimator = null;
        }
    }
}
