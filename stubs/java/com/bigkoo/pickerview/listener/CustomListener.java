/*
 * Stand-in for com.bigkoo.pickerview.listener.CustomListener of Android-PickerView (com.bigkoo.pickerview), which no Maven
 * registry serves: receives the custom layout once the picker has inflated it.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /**
     * @param v the content container holding the inflated custom layout
     */
    void customLayout(View v);
}
