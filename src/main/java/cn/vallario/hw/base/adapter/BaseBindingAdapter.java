/*
 * Base RecyclerView adapter that renders one list of items through a ViewBinding type B, which
 * subclasses name as the second type argument. onCreateViewHolder inflates B by reflection and
 * then lets subclasses resize it. onBindViewHolder passes each binding, item and position to the
 * subclass's onBindItem and forwards clicks and long clicks to the listener. setData and addData
 * change the shared mItems list and refresh the whole list. The size helpers scale design sizes by
 * a ratio read once from the app instance.
 */
package cn.vallario.hw.base.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.vallario.hw.base.BaseApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("all")
public abstract class BaseBindingAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<BaseBindingViewHolder<B>> {
    /**
     * Read once when the adapter is constructed. Every realPx, resizeText and resizeView call
     * multiplies by this same value.
     */
    protected final float mRatio = BaseApp.getInstance().viewRatio();

    protected OnItemClickListener<T> mListener;
    protected OnCountChangeListener mCountChangeListener;
    protected ArrayList<T> mItems;
    protected Context mContext;
    /**
     * The last count reported through getItemCount, kept so the count listener fires only when the
     * size differs.
     */
    private int mItemsCount;

    public BaseBindingAdapter(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = inflateViewBinding(LayoutInflater.from(parent.getContext()), parent);
        resizeView(binding);

        return new BaseBindingViewHolder<B>(binding);
    }


    @Override
    public int getItemCount() {
        // The count listener is told lazily, only when something asks for the count, not at the
        // moment the list changes. For example, going from 3 to 5 items fires onCountChange(5)
        // once, and later calls while the list stays at 5 fire nothing.
        if (mItemsCount != mItems.size()) {
            mItemsCount = mItems.size();
            if (mCountChangeListener != null)
                mCountChangeListener.onCountChange(mItemsCount);
        }

        return mItemsCount;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<B> holder, int pos) {
        B binding = holder.b;
        // The subclass hook runs before onBindItem, so it sees the holder before the item is
        // bound.
        onHandleHolder(holder, pos);
        // A position past the end of mItems binds a null item instead of throwing, so onBindItem
        // and the listeners must accept null.
        T item = pos > mItems.size() - 1 ? null : mItems.get(pos);
        onBindItem(binding, item, pos);

        // item 点击事件
        binding.getRoot().setOnClickListener(v -> {
            // The lambda uses the item and position captured when this holder was bound.
            if (mListener != null) mListener.onClick(item, pos);
        });

        // item 长按事件
        binding.getRoot().setOnLongClickListener(v -> {
            if (mListener != null) {
                mListener.onLongClick(item, pos);
                // The long press counts as consumed only when a listener exists. Otherwise
                // returning false lets the view's default handling continue.
                return true;
            }

            return false;
        });
    }

    /**
     * 要绑定的 item
     */
    protected abstract void onBindItem(B binding, T item, int pos);

    /**
     * 处理 holder, 比如需要设置 view上的一些东西
     */
    protected void onHandleHolder(RecyclerView.ViewHolder holder, int pos) {

    }

    public List<T> getItems() {
        return mItems;
    }

    public void setData(List<T> items) {
        mItems.clear();
        // A null list leaves the adapter empty rather than failing.
        if (items != null) mItems.addAll(items);

        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        if (items != null) mItems.addAll(items);

        notifyDataSetChanged();
    }

    public void addData(T... items) {
        addData(Arrays.asList(items));
    }

    public void setClickListener(OnItemClickListener<T> l) {
        mListener = l;
    }

    public void setCountChangeListener(OnCountChangeListener l) {
        mCountChangeListener = l;
    }

    protected int realPx(double size) {
        // The cast truncates toward zero. With a ratio of 1.5, size 10.3 gives 15.45, which
        // becomes 15.
        return (int) (size * mRatio);
    }

    protected void resizeText(TextView tv, float size) {
        // The size is set in raw pixels so the already scaled value is not scaled again by screen
        // density.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * mRatio);
    }

    protected void resizeView(View view, float width, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (width * mRatio);
        layoutParams.height = (int) (height * mRatio);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 调整高度
     */
    protected void resizeHeight(View v, float height) {
        // This writes straight into the existing layout params, so the view must already have
        // params.
        v.getLayoutParams().height = realPx(height);
    }

    /**
     * 调整宽度
     */
    protected void resizeWidth(View v, float width) {
        v.getLayoutParams().width = realPx(width);
    }

    /**
     * 调整margin
     */
    protected void resizeMargin(View v, float left, float top, float right, float bottom) {
        // The view's params must be margin params, which depends on the parent layout. Otherwise
        // this cast fails.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        params.setMargins(realPx(left), realPx(top), realPx(right), realPx(bottom));
        v.setLayoutParams(params);
    }

    /**
     * 调整padding
     */
    protected void resizePadding(View v, float left, float top, float right, float bottom) {
        v.setPadding(realPx(left), realPx(top), realPx(right), realPx(bottom));
    }

    /**
     * 调整控件
     */
    protected void resizeView(B binding) {
    }


    public interface OnItemClickListener<T> {
        /**
         * 点击 item
         */
        void onClick(T item, int pos);

        /**
         * 长按 item
         */
        void onLongClick(T item, int pos);
    }

    public interface OnCountChangeListener {
        /**
         * 数量改变
         */
        void onCountChange(int count);
    }

    /**
     * 实例化自定义的ViewBinding
     */
    protected B inflateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        try {
            // 先找到 BaseBindingAdapter 的直接子类，再获取到其泛型父类里面的第二个参数类型 B
            Class<?> clazz = getClass();
            // Walks up from the runtime class until the superclass is this base class. That way an
            // adapter that is subclassed again still finds the generic arguments declared on the
            // first subclass.
            while (!clazz.getSuperclass().equals(BaseBindingAdapter.class)) {
                clazz = clazz.getSuperclass();
            }
            ParameterizedType type = (ParameterizedType) clazz.getGenericSuperclass();

            // Index 1 is B. For example, a subclass declared as extends BaseBindingAdapter<String,
            // DialogAlertBinding> resolves DialogAlertBinding and calls its static
            // inflate(inflater, parent, false).
            Class<?> vbClass = (Class<?>) type.getActualTypeArguments()[1];
            Method method = vbClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);

            // The receiver is null because inflate is static. Passing false leaves attaching the
            // item view to RecyclerView.
            return (B) method.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, carrying the adapter's class name.
            throw new IllegalStateException("Cannot inflate view binding for " + getClass().getName(), e);
        }
    }

}
