/*
 * A small title-bar button made of an icon and a text, both read from XML attributes at
 * construction and replaceable later through setText and setImage; sizes are applied in the
 * resizeView override.
 */
package cn.vallario.hw.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.databinding.ViewTitleRightBtnBinding;

public class ViewTitleRightBtn extends BaseBindingLinearLayout<ViewTitleRightBtnBinding> {

    public ViewTitleRightBtn(Context context) {
        this(context,null);
    }

    public ViewTitleRightBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewTitleRightBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewTitleRightBtn);
        b.tv.setText(ta.getString(R.styleable.ViewTitleRightBtn_vtrb_text));
        // A missing icon attribute gives resource id 0.
        b.iv.setImageResource(ta.getResourceId(R.styleable.ViewTitleRightBtn_vtrb_icon, 0));
        ta.recycle();
    }

    @Override
    protected void resizeView() {
        // Sets padding of 7 horizontally and 5 vertically, a text size of 12, a 13 by 13 icon, and
        // a left margin of 3 on the icon.
        resizePadding(b.layView, 7, 5, 7, 5);
        resizeText(b.tv, 12);
        resizeView(b.iv, 13, 13);
        resizeMargin(b.iv, 3, 0, 0, 0);
    }

    public void setText(String text) {
        b.tv.setText(text);
    }

    public void setImage(int resId) {
        b.iv.setImageResource(resId);
    }
}
