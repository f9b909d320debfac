/* Stand-in for Android-PickerView 3.x (com.bigkoo:pickerview, not served by any registry): told the
 * index that the user turned a WheelView to. */
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
