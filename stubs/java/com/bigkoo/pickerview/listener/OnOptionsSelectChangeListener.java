/*
 * Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener of Android-PickerView (com.bigkoo.pickerview), which no Maven
 * registry serves.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    /**
     * Called each time the wheel comes to rest on another option; only the first column is used.
     */
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
