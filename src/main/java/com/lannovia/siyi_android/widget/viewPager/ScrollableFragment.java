package com.lannovia.siyi_android.widget.viewPager;

import android.view.View;

import app.base.BaseFragment;

/**
 * A page of HeaderViewPager: a BaseFragment that also names the view whose scrolling the header
 * follows (the header only comes back down once that view is scrolled to its top).
 */
public abstract class ScrollableFragment extends BaseFragment {

    public abstract View createView();

    public abstract void initViews();

    /**
     * The view that scrolls inside this page.
     */
    public abstract View getContentView();

    @Override
    public View createContentView() {
        return createView();
    }

    @Override
    public void initView() {
        initViews();
    }
}
