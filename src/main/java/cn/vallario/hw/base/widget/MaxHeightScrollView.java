/*
 * ScrollView that caps its height measure spec at a pixel limit; the static limitHeightSpec that
 * does this is shared with MaxHeightRecyclerView.
 */
package cn.vallario.hw.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Description: 可以限制最大高度的 ScrollView：内容少时按内容高度，超过最大高度后固定为最大高度并可滚动
 */
public class MaxHeightScrollView extends ScrollView {
    private int mMaxHeight; //最大高度 px，0 为不限制

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 最大高度，单位 px，0 为不限制
     */
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, limitHeightSpec(heightMeasureSpec, mMaxHeight));
    }

    /**
     * 把高度的 MeasureSpec 限制在 maxHeight 以内：父布局给的更小则用父布局的，
     * 不限制（UNSPECIFIED）时改为最多 maxHeight
     */
    static int limitHeightSpec(int heightSpec, int maxHeight) {
        // Zero or negative means no cap, so the spec comes back unchanged.
        if (maxHeight <= 0) return heightSpec;
        int mode = View.MeasureSpec.getMode(heightSpec);
        int size = View.MeasureSpec.getSize(heightSpec);
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            // UNSPECIFIED has no size to compare, so it becomes AT_MOST maxHeight, which keeps the
            // wrap-content behaviour.
            return View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        // The mode is kept: EXACTLY 1000 with a 600 cap becomes EXACTLY 600, while AT_MOST 400
        // with a 600 cap stays AT_MOST 400.
        return View.MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), mode);
    }
}
