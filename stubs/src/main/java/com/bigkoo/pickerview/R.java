/*
 * Stand-in for the resource ids of Android-PickerView (com.contrarywind:Android-PickerView), which no
 * registry serves: the ids its options layout gives the three wheels that WheelOptions looks up.
 */
package com.bigkoo.pickerview;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int options1 = 0x7e010001;
        public static final int options2 = 0x7e010002;
        public static final int options3 = 0x7e010003;

        private id() {
        }
    }
}
