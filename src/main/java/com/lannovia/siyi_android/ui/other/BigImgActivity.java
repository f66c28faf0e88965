/*
 * Shows a swipeable full-screen gallery of image URLs with a "current/total" counter. initView
 * reads the list and builds a pager adapter that makes one ImageView per page on demand. A
 * page-change listener keeps the counter in step; initData does nothing.
 */
package com.lannovia.siyi_android.ui.other;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;

import app.base.BaseActivity;
import app.util.image.ImageLoader;

import java.util.ArrayList;

/**
 * Full-screen gallery of the image URLs in the "urls" extra, swiped through from the first; a tap
 * closes it.
 */
public class BigImgActivity extends BaseActivity {

    @BindView(R.id.vp_img)
    ViewPager vpImg;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Never null once initView has run. A missing extra becomes an empty list, so the adapter
     * reports zero pages and showIndex shows an empty counter.
     */
    private ArrayList<String> urls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_img;
    }

    @Override
    public void initView() {
        urls = getIntent().getStringArrayListExtra("urls");
        if (urls == null) {
            urls = new ArrayList<>();
        }
        vpImg.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(BigImgActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                ImageLoader.loadPlaceholder(imageView, urls.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // A page the pager drops is removed outright, and swiping back to it builds a
                // fresh ImageView and loads the URL again.
                container.removeView((View) object);
            }
        });
        vpImg.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The pager does not call onPageSelected for the opening page, so the counter is set here;
        // with three URLs it reads 1/3.
        showIndex(0);
    }

    private void showIndex(int position) {
        // Positions are zero-based, so position 2 of 5 URLs displays 3/5.
        tvIndex.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    @Override
    public void initData() {
    }
}
