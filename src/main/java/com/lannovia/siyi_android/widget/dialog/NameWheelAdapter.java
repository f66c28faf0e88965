/*
 * Adapts a list of NameBean to the wheel picker's string interface: the count and each item come
 * straight from the list, and indexOf searches the names in order. The constructor keeps the
 * caller's list itself.
 */
package com.lannovia.siyi_android.widget.dialog;

import com.contrarywind.adapter.WheelAdapter;
import com.lannovia.siyi_android.model.bean.NameBean;

import java.util.List;

/**
 * Shows each NameBean of SelectDialog's wheel by its name.
 */
public class NameWheelAdapter implements WheelAdapter<String> {

    private final List<NameBean> items;

    public NameWheelAdapter(List<NameBean> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return items.get(index).getName();
    }

    @Override
    public int indexOf(String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getName().equals(name)) {
                return i;
            }
        }
        // A name not in the list gives -1, as does any name when the list is empty.
        return -1;
    }
}
