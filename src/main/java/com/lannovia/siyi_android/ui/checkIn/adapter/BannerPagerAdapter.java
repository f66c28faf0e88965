/*
 * Builds one banner page per check-in detail entry for a ViewPager, inflating a layout that holds
 * an image and a play icon. instantiateItem adds the inflated page to the container and returns
 * that same view as the page key, which isViewFromObject compares by identity and destroyItem
 * removes. Entry type 1 hides the play icon and loads the details URL directly. Type 2 shows the
 * play icon and loads the URL with a fixed query appended. Other types leave both views as
 * inflated. Page taps are passed by position to the listener given to setOnItemClickListener.
 */
package com.lannovia.siyi_android.ui.checkIn.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.checkin.CheckInDetailsBean;

import app.util.image.ImageLoader;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    /**
     * Must be set before any page is tapped, because each page's click handler calls it directly.
     */
    private OnItemClickListener listener;
    private List<CheckInDetailsBean.DetailsBean> items;
    private Activity activity;

    public BannerPagerAdapter(List<CheckInDetailsBean.DetailsBean> data, Activity activity) {
        this.items = data;
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.banner_check_in, container, false);
        container.addView(view);
        ImageView imageView = view.findViewById(R.id.image);
        ImageView ivPlay = view.findViewById(R.id.iv_play);
        view.setOnClickListener(v -> listener.onItemClick(position));
        if (items.get(position).getType() == 1) {
            ivPlay.setVisibility(View.GONE);
            ImageLoader.loadPlaceholder(imageView, items.get(position).getDetails());
        } else if (items.get(position).getType() == 2) {
            ivPlay.setVisibility(View.VISIBLE);
            ImageLoader.loadPlaceholder(imageView, items.get(position).getDetails() + "?x-oss-process=video/snapshot,t_800,f_jpg,w_800,m_fast");
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
