/*
 * Supplies a ViewPager with fragments from a caller-owned list, looked up by position. The list is
 * kept by reference, so caller edits show through getCount and getItem.
 */
package com.lannovia.siyi_android.widget.tabLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs come from each fragment object rather than its position, so a fragment moved to a
        // new index keeps the same ID.
        return this.fragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -2 is PagerAdapter.POSITION_NONE. Fragments no longer in the list are dropped on
        // notifyDataSetChanged, and the rest report their current index.
        return this.fragments.contains(object) ? this.fragments.indexOf(object) : -2;
    }
}
