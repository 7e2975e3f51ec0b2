/*
 * Builds a form row with a label, an optional required marker and an editable text field, set up
 * from XML attributes that include an optional length cap. Values go in through setValue and come
 * out trimmed through getValue. setMaxLength can change the input limit at any time after
 * construction.
 */
package com.brinorel.app.common.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ViewPetFormEditorBinding;

public class ViewPetFormEditor extends BaseBindingLinearLayout<ViewPetFormEditorBinding> {

    public ViewPetFormEditor(Context context) {
        this(context, null);
    }

    public ViewPetFormEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPetFormEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewPetFormEditor, defStyleAttr, 0);
        b.tvKey.setText(array.getString(R.styleable.ViewPetFormEditor_vpfe_key));
        b.etValue.setHint(array.getString(R.styleable.ViewPetFormEditor_vpfe_hint));
        // hasValue guards this call, so a layout without vpfe_max_length keeps the field's
        // existing filters instead of getting a cap of 0 from the default.
        if (array.hasValue(R.styleable.ViewPetFormEditor_vpfe_max_length)) {
            setMaxLength(array.getInt(R.styleable.ViewPetFormEditor_vpfe_max_length, 0));
        }
        setNecessary(array.getBoolean(R.styleable.ViewPetFormEditor_vpfe_necessary, true));
        array.recycle();
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.getRoot(), 60);

        resizePadding(b.getRoot(), 17, 0, 0, 0);

        resizeText(b.tvNecessary, 13);
        resizeText(b.tvKey, 13);
        resizeText(b.etValue, 13);
        resizePadding(b.etValue, 17, 0, 17, 0);
    }

    public void setNecessary(boolean necessary) {
        b.tvNecessary.setVisibility(necessary ? View.VISIBLE : View.GONE);
    }

    public void setValue(String value) {
        b.etValue.setText(value);
    }

    /**
     * Replaces the whole filter array. A value of 0 or more caps input at that many characters;
     * for example, 20 stops input at the 20th character. A negative value removes every filter,
     * including any set elsewhere on the field.
     */
    public void setMaxLength(int maxLength) {
        if (maxLength >= 0) {
            b.etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            b.etValue.setFilters(new InputFilter[]{});
        }
    }

    /**
     * Leading and trailing spaces are dropped, so "  Max " comes back as "Max" and blank input
     * comes back as an empty string.
     */
    public String getValue() {
        return b.etValue.getText().toString().trim();
    }

}
