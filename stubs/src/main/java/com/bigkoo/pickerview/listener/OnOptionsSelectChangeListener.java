/*
 * Stand-in for OnOptionsSelectChangeListener of Android-PickerView (com.contrarywind:Android-PickerView),
 * which no registry serves: told the three indexes of an options picker whenever a wheel settles.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
