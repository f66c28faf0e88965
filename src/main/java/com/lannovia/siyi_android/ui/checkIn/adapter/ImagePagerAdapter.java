/*
 * Pages through a fixed list of ImageViews, cycling through the same views when there are two or
 * more. In that case getCount reports Integer.MAX_VALUE, and instantiateItem maps any position
 * back into the list. Before adding a view it detaches it from whatever parent still holds it.
 * With zero or one image the count is the real size.
 */
package com.lannovia.siyi_android.ui.checkIn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * description  图片viewPage的适配器
 */
public class ImagePagerAdapter extends PagerAdapter {
    private List<ImageView> images;

    public ImagePagerAdapter(List<ImageView> imageViews) {
        this.images = imageViews;
    }

    @Override
    public int getCount() {
        return images.size() <= 1? images.size() : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The modulo wraps the huge position range onto the list; with 3 images, position 7 maps
        // to index 7 % 3 = 1.
        final ImageView imageView = images.get(position % images.size());
        ViewGroup parent = (ViewGroup) imageView.getParent();
        if (parent != null) {
            parent.removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
