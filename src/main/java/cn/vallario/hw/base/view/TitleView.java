/*
 * A title bar made of a left button row, a centered title text, a right button row and a divider,
 * whose height and top padding leave room for the status bar. Construction runs initView for sizes
 * and then initData, which reads XML attributes, adds the back button and paints the background
 * through setBgColor. The fields mBgColor, mCurrentAlpha and mShowStatusBar are shared. setBgColor
 * and setBgAlpha repaint from mBgColor, showTitleAnim moves mCurrentAlpha between 0 and 1, and
 * onMeasure and setPadding read mShowStatusBar each time they run. Buttons from addButton take
 * their color from mTextColor when created, and setBtnColor recolors the ones already added.
 */
package cn.vallario.hw.base.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.databinding.ViewTitleBinding;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.StatusBarUtils;

/**
 * 标题视图
 */

public class TitleView extends BaseBindingLinearLayout<ViewTitleBinding> {
    /**
     * Kept so that a new showTitleAnim call can cancel an animation that is still running.
     */
    private ValueAnimator mAnim;
    /**
     * Last target of showTitleAnim; it starts true, matching the opaque starting state.
     */
    private boolean mIsShowBg = true;
    /**
     * Bar height without any status bar allowance, computed in initView; getRealHeight returns it
     * and onMeasure adds to it.
     */
    private int mHeight;
    private int mTextColor;
    /**
     * Kept within 0..1 by setBgAlpha, and used as the start value of each animation.
     */
    private float mCurrentAlpha = 1f;//当前透明度
    private int mBgColor;

    /**
     * When false, onMeasure and setPadding add the status bar size to the bar; when true,
     * setBgColor paints the status bar itself instead of only choosing its icon color.
     */
    private boolean mShowStatusBar;

    /**
     * Created in initData; it finishes the host Activity only when the context is an Activity.
     */
    private ImageView ivBack;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sizes are set up before the attributes are read and the back button is added.
     */
    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        initData(context, attrs);
    }

    private void initView() {
        // The pixel dimension goes through ScreenUtils.px2dp before realPx and resizeHeight, so
        // mHeight and the root height set on the next line come from the same converted value.
        float h = getResources().getDimension(R.dimen.title_height);
        mHeight = realPx(ScreenUtils.px2dp(h));

        resizeHeight(b.getRoot(), ScreenUtils.px2dp(h));
        resizePadding(b.layLeft, 6, 0, 0, 0);
        resizeMargin(b.tvTitle, 70, 0, 70, 0);
        resizeText(b.tvTitle, 15);
        resizePadding(b.layRight, 0, 0, 6, 0);
        b.layDivide.getLayoutParams().height = realPx(0.5);
    }

    /**
     * 读取属性
     */
    private void initData(Context context, AttributeSet attrs) {
        // Read with no default style, so each lookup below gives its own fallback color or
        // boolean.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TitleView, 0, 0);
        // mTextColor has to be set before the back button is added, because addButton tints
        // resource-id image buttons with it.
        mTextColor = a.getColor(R.styleable.TitleView_textColor, ContextCompat.getColor(mContext, R.color.title_text));
        b.tvTitle.setTextColor(mTextColor);
        setTitle(a.getString(R.styleable.TitleView_title));
        // The back button is always created on the left and only set to GONE when showBackButton
        // is false, so getBackButton returns it after construction.
        ivBack = addImageButton(true, R.mipmap.ic_title_back);
        ivBack.setVisibility(a.getBoolean(R.styleable.TitleView_showBackButton, true) ? View.VISIBLE : View.GONE);
        // Outside an Activity no click listener is set, and the button does nothing on click.
        if (context instanceof Activity) ivBack.setOnClickListener(v -> ((Activity) context).finish());

        b.layDivide.setVisibility(a.getBoolean(R.styleable.TitleView_showDivide, false) ? View.VISIBLE : View.GONE);
        b.layDivide.setBackgroundColor(a.getColor(R.styleable.TitleView_divideColor, ContextCompat.getColor(mContext, R.color.title_divide)));

        mBgColor = a.getColor(R.styleable.TitleView_backgroundColor, ContextCompat.getColor(mContext, R.color.title_bg));
        // Must be assigned before setPadding and setBgColor below, since both read it.
        mShowStatusBar = a.getBoolean(R.styleable.TitleView_translucentStatusBar, false);

        // Reapplies the current padding through the override, so the status bar height is added to
        // the top now that mShowStatusBar is known.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        setBgColor(mBgColor);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = mHeight + (mShowStatusBar ? 0 : ScreenUtils.getStatusBarPadding(mContext));
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Every padding call adds the status bar height to top while mShowStatusBar is false; when
        // it is true the values pass through unchanged.
        super.setPadding(left, top + (mShowStatusBar ? 0 : ScreenUtils.getStatusBarHeight(mContext)), right, bottom);
    }

    public void setTitle(int stringResId) {
        // Resource id 0 counts as no title and becomes an empty string; a null string in the
        // overload below does the same.
        setTitle(stringResId == 0 ? "" : mContext.getString(stringResId));
    }

    public void setTitle(String title) {
        if (title != null) {
            b.tvTitle.setText(title);
        } else {
            b.tvTitle.setText("");
        }
    }

    public void setBgAlpha(float alpha) {
        // Alpha is clamped to 0..1 and scaled to 0..255, and mBgColor's own alpha is replaced. For
        // example, 0.5 gives (int) 127.5 = 127, with mBgColor's RGB kept and the divider faded by
        // the same factor.
        mCurrentAlpha = Math.max(0f, Math.min(1f, alpha));
        setBackgroundColor(Color.argb((int) (mCurrentAlpha * 255), Color.red(mBgColor), Color.green(mBgColor), Color.blue(mBgColor)));
        b.layDivide.setAlpha(mCurrentAlpha);
    }

    public void setBgColor(int color) {
        // The full mBgColor, including its own alpha, replaces any faded background, but the
        // divider alpha left by setBgAlpha stays.
        mBgColor = color;
        setBackgroundColor(mBgColor);
        // Status bar handling needs an Activity, so other contexts only get the background color.
        if (!(mContext instanceof Activity)) return;
        // When true, the status bar takes mBgColor; otherwise only the icon color is chosen, from
        // whether ScreenUtils.isDarkRGB judges the color dark.
        if (mShowStatusBar) {
            // Both branches cast mContext to Activity, which the check above guarantees.
            ScreenUtils.setStatusBarColor((Activity) mContext, mBgColor);
        } else {
            StatusBarUtils.setStatusBarIconColor((Activity) mContext, ScreenUtils.isDarkRGB(color));
        }
    }

    public void showTitleAnim(boolean show, boolean isTitleScale, boolean isAlphaScale) {
        // mIsShowBg starts true, so a first call with show=true returns here, and mCurrentAlpha
        // starts at 1 to match the opaque background.
        if (mIsShowBg == show) {
            return;
        }
        mIsShowBg = show;

        // The new animation starts from whatever mCurrentAlpha the cancelled one reached, so
        // reversing partway through is continuous.
        if (mAnim != null && mAnim.isRunning()) {
            mAnim.cancel();
        }

        float target;
        if (show) {
            target = 1;
        } else {
            target = 0;
        }
        mAnim = ValueAnimator.ofFloat(mCurrentAlpha, target);
        // Duration scales with the distance to cover: 0 to 1 takes 180 ms, and reversing from 0.25
        // to 1 takes (long) (180 * 0.75) = 135 ms.
        mAnim.setDuration((long) (180 * Math.abs(target - mCurrentAlpha)));
        mAnim.setInterpolator(new AccelerateInterpolator());
        mAnim.addUpdateListener(animation -> {
            mCurrentAlpha = (Float) animation.getAnimatedValue();
            // With both flags the whole view fades, and the title scales from 0.8 at alpha 0 to
            // 1.0 at alpha 1 through alpha / 5 + 0.8.
            if (isTitleScale && isAlphaScale) {
                b.tvTitle.setScaleX(mCurrentAlpha / 5 + 0.8f);
                b.tvTitle.setScaleY(mCurrentAlpha / 5 + 0.8f);
                setAlpha(mCurrentAlpha);
            } else if (isTitleScale) {
                b.tvTitle.setScaleX(mCurrentAlpha / 5 + 0.8f);
                b.tvTitle.setScaleY(mCurrentAlpha / 5 + 0.8f);
                setBgAlpha(mCurrentAlpha);
                b.tvTitle.setAlpha(mCurrentAlpha);
            } else {
                setBgAlpha((float) animation.getAnimatedValue());
            }
        });
        mAnim.start();
    }

    public int getRealHeight() {
        return mHeight;
    }

    public void setBtnColor(int color) {
        // Image buttons get a tint over their drawable, and text buttons get a plain color that
        // replaces the pressed-state list from addButton; other child types are left alone.
        // Buttons added later also use the new mTextColor.
        mTextColor = color;
        b.tvTitle.setTextColor(mTextColor);
        for (int i = 0; i < b.layLeft.getChildCount(); i++) {
            View v = b.layLeft.getChildAt(i);
            if (v instanceof ImageView)
                ((ImageView) v).setImageTintList(ColorStateList.valueOf(color));
            else if (v instanceof TextView)
                ((TextView) v).setTextColor(mTextColor);
        }
        for (int i = 0; i < b.layRight.getChildCount(); i++) {
            View v = b.layRight.getChildAt(i);
            if (v instanceof ImageView)
                ((ImageView) v).setImageTintList(ColorStateList.valueOf(color));
            else if (v instanceof TextView)
                ((TextView) v).setTextColor(mTextColor);
        }
    }

    public void setShowTransparentStatusBar(boolean show) {
        // Reapplies mBgColor so the status bar follows the new flag; padding and height change
        // only on the next setPadding call or measure pass.
        mShowStatusBar = show;
        setBgColor(mBgColor);
    }

    //--api---------------------

    public View getBackButton() {
        return ivBack;
    }

    public TextView getTitleTextView() {
        return b.tvTitle;
    }

    public String getTitle() {
        return b.tvTitle.getText().toString();
    }

    /**
     * 获取按钮容器（左右)
     */
    public LinearLayout getBtnContainer(boolean isLeft) {
        return isLeft ? b.layLeft : b.layRight;
    }

    private View addButton(boolean isLeft, boolean isImageBtn, Object drawableOrResId, String text) {
        // Appends a child to the end of the chosen row. An image button is realPx(30) square with
        // padding realPx(4). An Integer id goes through ImageUtils as a press-state drawable in
        // mTextColor, a Drawable is used as given, and any other object leaves the image empty.
        LinearLayout ll = isLeft ? b.layLeft : b.layRight;
        if (isImageBtn) {
            ImageView view = new ImageView(mContext);
            ll.addView(view, new LinearLayout.LayoutParams(realPx(30), realPx(30)));
            int padding = realPx(4);
            view.setPadding(padding, padding, padding, padding);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (drawableOrResId instanceof Drawable) {
                view.setImageDrawable((Drawable) drawableOrResId);
            } else if (drawableOrResId instanceof Integer) {
                view.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mContext, (int) drawableOrResId, mTextColor));
            }
            return view;
        } else {
            // The text branch ignores drawableOrResId, and the image branch ignores text.
            TextView view = new TextView(mContext);
            ll.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            int padding = realPx(4);
            view.setPadding(padding, padding, padding, padding);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setGravity(Gravity.CENTER_VERTICAL);
            resizeText(view, 13);
            view.setTextColor(ImageUtils.createTextPressColorStateList(mTextColor));
            view.setText(text);
            return view;
        }
    }

    public ImageView addImageButton(boolean isLeft, int resId) {
        return (ImageView) addButton(isLeft, true, resId, null);
    }

    public ImageView addImageButton(boolean isLeft, int resId, float dpValue) {
        // Same as the two-argument form, but the padding of 4 set in addButton is replaced by
        // dpValue on all four sides.
        ImageView view = (ImageView) addButton(isLeft, true, resId, null);
        view.setPadding(realPx(dpValue), realPx(dpValue), realPx(dpValue), realPx(dpValue));
        return view;
    }

    public ImageView addImageButton(boolean isLeft, Drawable drawable) {
        return (ImageView) addButton(isLeft, true, drawable, null);
    }

    public ImageView addImageButton(boolean isLeft, Drawable drawable, float dpValue) {
        ImageView view = (ImageView) addButton(isLeft, true, drawable, null);
        view.setPadding(realPx(dpValue), realPx(dpValue), realPx(dpValue), realPx(dpValue));
        return view;
    }

    public TextView addTextButton(boolean isLeft, String text) {
        // The 0 passed here is unused, because text buttons ignore drawableOrResId.
        return (TextView) addButton(isLeft, false, 0, text);
    }
}
