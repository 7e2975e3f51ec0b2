/*
 * Builds a fragment's view from its ViewBinding type argument, found by reflection, and keeps that
 * root view across view recreation. onCreateView inflates the binding once and detaches the cached
 * root from any old parent. onViewCreated then runs initVariable, initView, onListener and
 * bindData in that order, and starts lazyLoad if the fragment is already visible. The remaining
 * helpers scale sizes by the app-wide ratio held in mRatio to get pixels.
 */
package cn.vallario.hw.base.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.vallario.hw.base.BaseApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseBindingFragment<T extends ViewBinding> extends BaseFragment {
    /**
     * Read once per instance at construction, so BaseApp must already exist when the fragment is
     * created.
     */
    protected final float mRatio = BaseApp.getInstance().viewRatio();
    public T b;
    protected View mRootView;

    /**
     * ViewBinding的onCreateView方法
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is inflated only on the first call, and later view recreations return the
        // same root.
        if (null == mRootView) {
            b = inflateViewBinding(getLayoutInflater());
            mRootView = b.getRoot();
        }
        // A view can have only one parent, and adding a root still attached to an old container
        // would throw, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (null != parent) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses rely on this order, for example initView reading flags that initVariable set.
        initVariable();
        initView();
        onListener();
        bindData();

        // Covers a fragment made visible before its view existed; the flag limits lazyLoad to once
        // per instance.
        if (isVisibleToUser && !mIsLazyLoaded) {
            lazyLoad();
            mIsLazyLoaded = true;
        }
    }

    @SuppressWarnings("unchecked")
    protected T inflateViewBinding(LayoutInflater inflater) {
        Class<?> tClass = getClass();
        try {
            // Walks up to the direct subclass of BaseBindingFragment, because only its generic
            // superclass carries the binding type as argument 0.
            while (!tClass.getSuperclass().equals(BaseBindingFragment.class)) {
                tClass = tClass.getSuperclass();
            }

            Class<T> clz =
                (Class<T>) ((ParameterizedType) tClass.getGenericSuperclass()).getActualTypeArguments()[0];
            // Generated bindings expose a static inflate(LayoutInflater), hence the null receiver.
            Method method = clz.getMethod("inflate", LayoutInflater.class);
            return (T) method.invoke(null, inflater);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Cannot inflate view binding for " + getClass().getName(), e);
        }
    }

    protected abstract void initVariable();

    protected abstract void initView();

    protected abstract void onListener();

    protected abstract void bindData();

    protected int realPx(double val) {
        // Truncates toward zero: 10.3 with a ratio of 2 gives 20.6 and returns 20.
        return (int) (val * mRatio);
    }

    protected void resizeText(TextView text, float textSizeDp) {
        // COMPLEX_UNIT_PX keeps the platform from scaling the already scaled size a second time.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRatio * textSizeDp);
    }

    protected void resizeView(View view, float widthDp, float heightDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (widthDp * mRatio);
        params.height = (int) (heightDp * mRatio);
        view.setLayoutParams(params);
    }

    protected void resizeHeight(View view, float heightDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = realPx(heightDp);
    }

    protected void resizeWidth(View view, float widthDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = realPx(widthDp);
    }

    /**
     * 设置view的margin，全部用自定义dp
     */
    protected void resizeMargin(View view, float leftDp, float topDp, float rightDp,
                                     float bottomDp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(realPx(leftDp), realPx(topDp), realPx(rightDp), realPx(bottomDp));
        view.setLayoutParams(params);
    }

    /**
     * 设置view的padding，全部用自定义dp
     */
    protected void resizePadding(View view, float leftDp, float topDp, float rightDp,
                                      float bottomDp) {
        view.setPadding(realPx(leftDp), realPx(topDp), realPx(rightDp), realPx(bottomDp));
    }
}
