/*
 * RecyclerView whose height spec is capped with MaxHeightScrollView.limitHeightSpec before normal
 * measuring, so it wraps short content and stops growing at mMaxHeight.
 */
package cn.vallario.hw.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description: 可以限制最大高度的 RecyclerView：内容少时按内容高度，超过最大高度后固定为最大高度并可滚动
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private int mMaxHeight; //最大高度 px，0 为不限制

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 最大高度，单位 px，0 为不限制
     */
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        // Forces a new measure so the new cap takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A parent giving AT_MOST 1200 with a 800 cap measures as AT_MOST 800.
        super.onMeasure(widthSpec, MaxHeightScrollView.limitHeightSpec(heightSpec, mMaxHeight));
    }
}
