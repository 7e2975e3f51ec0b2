/*
 * Base dialog that inflates the subclass's ViewBinding by reflection, makes it the content view,
 * and offers helpers that scale design sizes into pixels by a shared ratio. The constructor runs
 * three steps in a fixed order: inflate the binding into b, apply bottom-sheet window settings if
 * isBottomDialog() returns true, then call the resizeView() hook. These steps run inside the base
 * constructor, so overrides of isBottomDialog() and resizeView() run before the subclass's own
 * field initializers and constructor body. They may use b and mRatio but not subclass fields.
 */
package cn.vallario.hw.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * 支持ViewBinding和自动计算屏幕适配值
 */
public abstract class BaseBindingDialog<T extends ViewBinding> extends Dialog {
    /**
     * Read once per instance when field initializers run, before the constructor body; every
     * resize helper multiplies by it.
     */
    protected final float mRatio = BaseApp.getInstance().viewRatio(); // 设计尺寸到像素的换算比例
    protected Context mContext;
    /**
     * Set by inflateViewBinding during construction, so subclass constructors and resizeView()
     * overrides can use it.
     */
    protected T b;

    public BaseBindingDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public BaseBindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        inflateViewBinding(getLayoutInflater());
        checkIsBottomDialog();
        resizeView();
    }

    /**
     * Makes the window full width and wrap-content height, pinned to the bottom with the bottom
     * animation style; the default isBottomDialog() returns false, so nothing changes.
     */
    private void checkIsBottomDialog() {
        if (isBottomDialog()) {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
        }
    }

    /**
     * width is raw pixels or a LayoutParams constant; for design sizes, callers pass realPx(...).
     */
    public void setDialogWidth(int width) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
    }

    /**
     * Walks up to the class that directly extends BaseBindingDialog and reads its type argument,
     * so that class must name a concrete binding type. If the argument is a type variable, the
     * cast fails and construction throws IllegalStateException with it as the cause.
     */
    private void inflateViewBinding(LayoutInflater inflater) {
        try {
            Class<?> clazz = getClass();
            while (!clazz.getSuperclass().equals(BaseBindingDialog.class)) {
                clazz = clazz.getSuperclass();
            }
            ParameterizedType type = (ParameterizedType) clazz.getGenericSuperclass();
            Class<T> cls = (Class<T>) type.getActualTypeArguments()[0];
            Method method = cls.getMethod("inflate", LayoutInflater.class);
            b = (T) method.invoke(null, inflater);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassCastException e) {
            throw new IllegalStateException("Cannot inflate view binding for " + getClass().getName(), e);
        }

        if (b != null) {
            setContentView(b.getRoot());
        }
    }

    protected boolean isBottomDialog() {
        return false;
    }

    protected void resizeView() {
    }

    /**
     * Truncates toward zero: with mRatio 1.5, realPx(33) is 49.5 and becomes 49.
     */
    protected int realPx(double designPixel) {
        return (int) (designPixel * mRatio);
    }

    /**
     * Sets the size in raw pixels, so the system font scale is not applied on top of the ratio.
     */
    protected void resizeText(TextView view, float designTextSize) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, designTextSize * mRatio);
    }

    protected void resizeView(View view, float designWidth, float designHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (designWidth * mRatio);
        params.height = (int) (designHeight * mRatio);
        view.setLayoutParams(params);
    }

    protected void resizeHeight(View view, float designHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = realPx(designHeight);
    }

    protected void resizeWidth(View view, float designWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = realPx(designWidth);
    }

    protected void resizeMargin(View view, float left, float top, float right, float bottom) {
        // The cast requires the view's parent to supply margin-capable layout params; other params
        // throw ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(realPx(left), realPx(top), realPx(right), realPx(bottom));
        view.setLayoutParams(params);
    }

    protected void resizePadding(View view, float left, float top, float right, float bottom) {
        view.setPadding(realPx(left), realPx(top), realPx(right), realPx(bottom));
    }
}
