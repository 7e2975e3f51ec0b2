/*
 * Stand-in for com.bigkoo.pickerview.view.OptionsPickerView of Android-PickerView (com.bigkoo.pickerview), which
 * no Maven registry serves: a one-column option picker on the custom layout's WheelView options1.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView mWheel;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mWheel = contentContainer.findViewById(R.id.options1);
        styleWheel(mWheel);
        mWheel.setOnItemSelectedListener(index -> {
            if (mPickerOptions.optionsSelectChangeListener != null) {
                mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(index, 0, 0);
            }
        });
    }

    /**
     * Shows each option's toString().
     */
    public void setPicker(List<T> options1Items) {
        List<String> texts = new ArrayList<>();
        for (T item : options1Items) {
            texts.add(String.valueOf(item));
        }
        mWheel.setItems(texts);
    }

    public void setSelectOptions(int option1) {
        mWheel.setCurrentItem(option1);
    }
}
