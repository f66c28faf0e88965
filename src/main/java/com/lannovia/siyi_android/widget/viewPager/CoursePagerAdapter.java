package com.lannovia.siyi_android.widget.viewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lannovia.siyi_android.widget.tabLayout.TabPagerAdapter;

import java.util.List;

/**
 * TabPagerAdapter over the pages of a course screen; it shares the caller's list.
 */
public class CoursePagerAdapter extends TabPagerAdapter {

    @SuppressWarnings("unchecked")
    public CoursePagerAdapter(FragmentManager fm, List<? extends ScrollableFragment> fragments) {
        super(fm, (List<Fragment>) (List<?>) fragments);
    }
}
