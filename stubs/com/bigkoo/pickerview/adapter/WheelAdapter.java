/* Stand-in for Android-PickerView 3.x (com.bigkoo:pickerview, not served by any registry): the items
 * that a WheelView shows. */
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
