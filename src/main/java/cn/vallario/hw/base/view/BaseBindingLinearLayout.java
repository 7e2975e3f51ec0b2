/*
 * Base for compound views whose content is a ViewBinding. The binding class is read from the
 * subclass's generic argument, inflated by reflection in the constructor and added as a child.
 * Next the constructor calls resizeView, which subclasses override to scale their children with
 * the helpers here, multiplying design-unit sizes by mRatio. Both hooks run inside the base
 * constructor, before any subclass field initialiser or constructor body, so overrides may use b
 * and mRatio but not the subclass's own fields.
 */
package cn.vallario.hw.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.vallario.hw.base.BaseApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseBindingLinearLayout<B extends ViewBinding> extends LinearLayout {
    /**
     * The inflated binding. It is set during construction, before resizeView and before any
     * subclass constructor code runs.
     */
    protected B b;

    protected Context mContext;
    protected float mRatio = BaseApp.getInstance().viewRatio();

    public BaseBindingLinearLayout(Context context) {
        this(context, null);
    }

    public BaseBindingLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBindingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // Inflation must come first, because resizeView and the subclass constructors read b.
        inflateViewBinding();

        resizeView();
    }

    @SuppressWarnings("unchecked")
    protected void inflateViewBinding() {
        try {
            // A deeper subclass, or a raw type, makes this cast throw ClassCastException, which
            // fails with the same message.
            Class<B> bClass = (Class<B>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // Generated binding classes have a static inflate(LayoutInflater), which is why invoke
            // gets a null receiver.
            Method inflateMethod = bClass.getMethod("inflate", LayoutInflater.class);
            b = (B) inflateMethod.invoke(null, LayoutInflater.from(mContext));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassCastException e) {
            throw new IllegalStateException("Cannot inflate view binding for " + getClass().getName(), e);
        }
        if (b != null) {
            // The width always fills this layout. The height fills it only when a subclass returns
            // true from isHeightMatchParent; otherwise it wraps the content.
            addView(b.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, isHeightMatchParent() ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT);
        }
    }

    protected boolean isHeightMatchParent() {
        return false;
    }

    // 设置尺寸：尺寸以设计尺寸为准
    protected void resizeView() {

    }

    /**
     * Truncates rather than rounds: with mRatio 1.5, realPx(31) gives 46, not 47.
     */
    protected int realPx(double d) {
        return (int) (d * mRatio);
    }

    protected void resizeText(TextView view, float size) {
        // The size is set in raw pixels, so the user's font scale does not apply.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * mRatio);
    }

    protected void resizeView(View view, float width, float height) {
        // The view must already have layout params, as children inflated from a binding layout do,
        // or this throws NullPointerException.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (width * mRatio);
        layoutParams.height = (int) (height * mRatio);
        view.setLayoutParams(layoutParams);
    }

    protected void resizeHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = realPx(height);
        view.setLayoutParams(layoutParams);
    }

    protected void resizeWidth(View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = realPx(width);
        view.setLayoutParams(layoutParams);
    }

    protected void resizeMargin(View view, float dl, float dt, float dr, float db) {
        // Throws ClassCastException if the parent's layout params do not support margins.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(realPx(dl), realPx(dt), realPx(dr), realPx(db));
        view.setLayoutParams(lp);
    }

    protected void resizePadding(View view, float left, float top, float right, float bottom) {
        view.setPadding(realPx(left), realPx(top), realPx(right), realPx(bottom));
    }
}
