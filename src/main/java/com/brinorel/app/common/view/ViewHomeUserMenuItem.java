/*
 * A settings-style row with a key label, a value label, an optional arrow and an optional divider.
 * The XML attributes set all four at inflation, and setValue changes the value text later.
 */
package com.brinorel.app.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ViewHomeUserMenuItemBinding;

public class ViewHomeUserMenuItem extends BaseBindingLinearLayout<ViewHomeUserMenuItemBinding> {
    public ViewHomeUserMenuItem(Context context) {
        this(context, null);
    }

    public ViewHomeUserMenuItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewHomeUserMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewHomeUserMenuItem);
        b.tvKey.setText(ta.getString(R.styleable.ViewHomeUserMenuItem_vhumi_key));
        b.tvValue.setText(ta.getString(R.styleable.ViewHomeUserMenuItem_vhumi_value));
        // The arrow and the divider are shown unless their attribute sets them to false. A missing
        // key or value string leaves that label empty.
        b.ivArrow.setVisibility(ta.getBoolean(R.styleable.ViewHomeUserMenuItem_vhumi_show_arrow, true) ? VISIBLE : GONE);
        b.layDivider.setVisibility(ta.getBoolean(R.styleable.ViewHomeUserMenuItem_vhumi_show_divider, true) ? VISIBLE : GONE);
        // Recycled once all four attributes are read, so nothing may use the TypedArray after this
        // line.
        ta.recycle();
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.getRoot(), 56f);
        resizeText(b.tvKey, 13f);
        resizeText(b.tvValue, 13f);
        resizeView(b.ivArrow, 5f, 9f);
        resizeMargin(b.ivArrow, 5f, 0f, 0f, 0f);
        resizeHeight(b.layDivider, 1f);
    }

    public void setValue(String value) {
        b.tvValue.setText(value);
    }
}
