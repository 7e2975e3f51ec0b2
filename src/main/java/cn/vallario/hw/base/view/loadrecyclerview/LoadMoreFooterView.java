/*
 * List footer that inflates its layout into itself, scales heights, the progress bar and text
 * sizes by BaseApp.viewRatio, and shows one of three child states for LOADING, NO_MORE or ERROR,
 * or none for GONE. setStatus is the only place these visibilities change, and mStatus records the
 * last value passed so getStatus can report it.
 */
package cn.vallario.hw.base.view.loadrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.R;

/**
 * Description: 列表底部的加载状态栏：加载中 / 没有更多了 / 加载失败，GONE 时高度为 0
 */
public class LoadMoreFooterView extends FrameLayout {
    private final View layLoading;
    private final TextView tvNoMore;
    private final TextView tvError;
    private Status mStatus = Status.GONE;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this FrameLayout, so the
        // findViewById calls below search this view.
        LayoutInflater.from(context).inflate(R.layout.view_load_more_footer, this, true);
        layLoading = findViewById(R.id.lay_load_more_loading);
        tvNoMore = findViewById(R.id.tv_load_more_no_more);
        tvError = findViewById(R.id.tv_load_more_error);

        // Sizes follow the app's design scale, like the rest of the views.
        float ratio = BaseApp.getInstance().viewRatio();
        // Example: ratio 1.5 makes each state 66 px tall.
        resizeHeight(layLoading, (int) (44 * ratio));
        resizeHeight(tvNoMore, (int) (44 * ratio));
        resizeHeight(tvError, (int) (44 * ratio));
        View pb = findViewById(R.id.pb_load_more);
        // The params are changed in place without setLayoutParams, which is enough here because
        // the view has not been laid out yet.
        pb.getLayoutParams().width = (int) (16 * ratio);
        pb.getLayoutParams().height = (int) (16 * ratio);
        TextView tvLoading = findViewById(R.id.tv_load_more_loading);
        tvLoading.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13 * ratio);
        tvNoMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13 * ratio);
        tvError.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13 * ratio);

        // Sets child visibility to match the default mStatus before the first display.
        setStatus(Status.GONE);
    }

    private void resizeHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        // setLayoutParams requests a new layout so the new height takes effect.
        view.setLayoutParams(lp);
    }

    public void setStatus(Status status) {
        mStatus = status;
        layLoading.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
        tvNoMore.setVisibility(status == Status.NO_MORE ? VISIBLE : GONE);
        tvError.setVisibility(status == Status.ERROR ? VISIBLE : GONE);
    }

    public Status getStatus() {
        return mStatus;
    }

    public enum Status {
        GONE,       //不显示
        LOADING,    //加载中（还有更多数据时也显示为加载中，滑到这里即开始加载）
        NO_MORE,    //没有更多了
        ERROR       //加载失败，点击重试
    }
}
