package com.lannovia.siyi_android.widget.tabLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The fragment pager of TabPagerAdapter under the name ExpertKnowledgeFragment uses.
 */
public class TabFragmentAdapter extends TabPagerAdapter {

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
