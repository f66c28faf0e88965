/*
 * Reads the parcelled check-in items and start index from the intent and hands them to
 * BannerPagerAdapter. A "current/total" counter is kept current by a page-change listener. Clicks
 * come back as an index, and the item's type decides between opening the player with its id and
 * details as the url, or finishing.
 */
package com.lannovia.siyi_android.ui.other;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.checkin.CheckInDetailsBean;
import com.lannovia.siyi_android.ui.checkIn.adapter.BannerPagerAdapter;
import com.lannovia.siyi_android.ui.school.course.SimplePlayerActivity;

import app.base.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen pager over a check-in's images and videos (the "banner" extra), opened at the
 * "position" extra. Tapping a video plays it in SimplePlayerActivity; tapping an image closes.
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Replaced by an empty list when the extra is missing, so the pager and counter stay empty
     * instead of failing.
     */
    private ArrayList<CheckInDetailsBean.DetailsBean> items;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        items = getIntent().getParcelableArrayListExtra("banner");
        if (items == null) {
            items = new ArrayList<>();
        }
        // Zero when absent; ViewPager clamps an index outside its pages to the nearest page.
        int position = getIntent().getIntExtra("position", 0);
        BannerPagerAdapter adapter = new BannerPagerAdapter(items, this);
        adapter.setOnItemClickListener(index -> {
            CheckInDetailsBean.DetailsBean item = items.get(index);
            // Type 2 is a video; images only close the viewer.
            if (item.getType() == 2) {
                startActivity(new Intent(this, SimplePlayerActivity.class)
                        .putExtra("id", String.valueOf(item.getId()))
                        .putExtra("url", item.getDetails()));
            } else {
                finish();
            }
        });
        vpVideo.setAdapter(adapter);
        vpVideo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndex(index);
            }
        });
        vpVideo.setCurrentItem(position);
        // Reads back the pager's actual page instead of the requested one, and also covers
        // position 0, where no page change fires; position 2 of 4 items shows 3/4.
        showIndex(vpVideo.getCurrentItem());
    }

    private void showIndex(int position) {
        tvIndex.setText(items.isEmpty() ? "" : (position + 1) + "/" + items.size());
    }

    @Override
    public void initData() {
    }
}
