/*
 * Supplies ViewPager pages that each show one image URL, repeating the list so the pager can be
 * swiped almost endlessly. A page's position is reduced modulo the list size to pick its URL, and
 * clicks on the image report that list index to the registered listener. Images load through Glide
 * only after setLoadFlag has been given a value other than -1.
 */
package com.lannovia.siyi_android.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lannovia.siyi_android.R;

import java.util.List;

public class BannerImageAdapter extends PagerAdapter {

    private List<String> imageUrls;
    private OnImageClickListener clickListener;
    private Context context;
    private int loadFlag = -1;

    public BannerImageAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    public void setLoadFlag(int loadFlag) {
        this.loadFlag = loadFlag;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A fixed huge count rather than the list size, so pages never run out in either
        // direction; each page maps back to a URL by modulo.
        return 500000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_img, container, false);
        ImageView imageView = view.findViewById(R.id.img);
        // With 3 URLs, page 2000 gives 2000 % 3 = 2; an empty list throws ArithmeticException
        // here.
        final int index = position % imageUrls.size();
        loadImage(imageUrls.get(index), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before any click; BannerViewPager sets one in setData
                // before attaching this adapter.
                clickListener.onItemClick(index);
            }
        });
        container.addView(view);
        return view;
    }

    /**
     * 设置点击事件
     */
    public void setOnImageClickListener(OnImageClickListener l) {
        clickListener = l;
    }

    /**
     * 图片的点击事件
     */
    public interface OnImageClickListener {
        void onItemClick(int position);
    }


    public void loadImage(String url, ImageView iv) {
        if (loadFlag != -1) {
            com.bumptech.glide.Glide.with(context).load(url).into(iv);
        }
    }

}
