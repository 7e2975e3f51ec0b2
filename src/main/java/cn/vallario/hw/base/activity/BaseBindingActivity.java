/*
 * Adds view binding on top of the base activity. After the base setup runs, reflection reads the
 * binding class from the generic type argument, calls its static inflate, and sets the root as
 * content. The four abstract hooks then run in a fixed order: initData, initView, onListener,
 * bindData. Helper methods scale design sizes, text, margins and padding by a ratio that is read
 * from the app once per instance.
 */
package cn.vallario.hw.base.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.vallario.hw.base.BaseApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

public abstract class BaseBindingActivity<T extends ViewBinding> extends BaseActivity {
    /**
     * The ratio is read when the activity object is constructed and is not refreshed afterwards.
     */
    protected final float mRatio = BaseApp.getInstance().viewRatio();
    protected T b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation comes before the hooks, so b is already set when they run.
        inflateViewBinding(getLayoutInflater());
        initData();
        initView();
        onListener();
        bindData();
    }

    //通过反射调用泛型参数中ViewBinding类的inflate方法
    protected void inflateViewBinding(LayoutInflater inflater) {
        try {
            Class<?> clazz = getClass();
            // The loop climbs until the direct parent is BaseBindingActivity, so an indirect
            // subclass still finds the type argument. For example, if C extends A and A extends
            // BaseBindingActivity<X>, the loop stops at A and reads X.
            while (!clazz.getSuperclass().equals(BaseBindingActivity.class)) {
                clazz = clazz.getSuperclass();
            }
            //noinspection unchecked
            b = (T) ((Class<?>) ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0]).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassCastException e) {
            // This also covers the case where the type argument is not a concrete class, because
            // the cast to Class then fails.
            throw new IllegalStateException("Cannot inflate view binding for " + getClass().getName(), e);
        }
        if (b != null) {
            setContentView(b.getRoot());
        }
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void onListener();

    protected abstract void bindData();

    protected int realPx(double pixel) {
        // The cast truncates toward zero; for example, 15 with a ratio of 1.5 gives 22.5, which
        // becomes 22.
        return (int) (pixel * mRatio);
    }

    protected void resizeText(TextView v, float size) {
        // The size is set in raw pixels, so the scaled design value is used directly, with no sp
        // conversion.
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * mRatio);
    }

    protected void resizeView(View v, float width, float height) {
        // The view must already have layout params, for example from being inflated inside a
        // parent.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = (int) (width * mRatio);
        params.height = (int) (height * mRatio);
        v.setLayoutParams(params);
    }

    protected void resizeHeight(View v, float height) {
        v.getLayoutParams().height = realPx(height);
        v.setLayoutParams(v.getLayoutParams());
    }

    protected void resizeWidth(View v, float width) {
        v.getLayoutParams().width = realPx(width);
        v.setLayoutParams(v.getLayoutParams());
    }

    protected void resizeMargin(View v, float left, float top, float right, float bottom) {
        // The cast requires the parent to supply MarginLayoutParams; otherwise a
        // ClassCastException is thrown.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        params.setMargins(realPx(left), realPx(top), realPx(right), realPx(bottom));
        v.setLayoutParams(params);
    }

    protected void resizePadding(View v, float left, float top, float right, float bottom) {
        v.setPadding(realPx(left), realPx(top), realPx(right), realPx(bottom));
    }
}
