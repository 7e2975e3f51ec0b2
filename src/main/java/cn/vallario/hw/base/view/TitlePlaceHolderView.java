/*
 * A placeholder that sizes itself to the status bar, the title bar or both, chosen by the
 * tphv_type attribute, and exposes the height it picked.
 */
package cn.vallario.hw.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.util.ScreenUtils;

public class TitlePlaceHolderView extends RelativeLayout {
    /**
     * Any value other than 1 or 2 gives the full height. Without attributes it stays 0.
     */
    private int mType;
    private int mCurrentHeight;

    public TitlePlaceHolderView(Context context) {
        this(context, null);
    }

    public TitlePlaceHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitlePlaceHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitlePlaceHolderView);
        mType = a.getInt(R.styleable.TitlePlaceHolderView_tphv_type, 0); //0 - 整个 1 仅状态栏 2 仅标题栏
        a.recycle();
    }

    public int getPlaceHolderHeight() {
        // Returns 0 until the first measure pass.
        return mCurrentHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int statusBarHeight = ScreenUtils.getStatusBarPadding(getContext());
        float titleBarHeight = getResources().getDimension(R.dimen.title_height);

        if (mType == 1) { // 仅状态栏
            mCurrentHeight = statusBarHeight;
        } else if (mType == 2) { // 仅标题栏
            mCurrentHeight = (int) titleBarHeight;
        } else {
            // The float title height is added before truncating: 72 + 132.5 gives 204.
            mCurrentHeight = (int) (statusBarHeight + titleBarHeight);
        }

        // The height is written into the layout params after measuring, so the view must already
        // have params from its parent.
        getLayoutParams().height = mCurrentHeight;
    }
}
