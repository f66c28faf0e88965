/*
 * Stand-in for OnItemSelectedListener of WheelView (com.contrarywind:wheelview), which no registry
 * serves: told the index a wheel settles on after the user turns it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
