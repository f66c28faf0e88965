/*
 * A banner widget that pages through invite posters in a ViewPager, with optional dot indicators,
 * optional timed auto-advance and a callback on every scroll frame. setInviteData must be called
 * first. It inflates the layout and creates the pager. It also creates an InviteBannerAdapter that
 * renders each poster with the given day count, QR content and user name, and registers this class
 * for page changes. Unlike the image banner, the adapter's count is the poster count and no start
 * page is set, so paging starts at the first poster. Swipes and AutoPlayTask both reduce the pager
 * index modulo the poster count to choose the highlighted dot.
 */
package com.lannovia.siyi_android.widget.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.MinePosterBean;

import java.util.List;

public class BannerViewPagerInvite extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * Set only by the two-argument constructor; setInviteData, showIndicators and dpToPx
     * dereference it.
     */
    private Activity activity;
    private View rootView;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private InviteBannerAdapter inviteAdapter;
    private boolean indicatorsShown = false;
    private int currentPosition = 0;
    private OnPageScrollListener listener;
    private int initialPosition = 2000;
    private ImageView[] indicators;
    private int selectedIndicatorRes;
    private int unselectedIndicatorRes;
    private long touchDownTime = 0;
    private long touchUpTime = 0;
    private Handler handler = null;
    private AutoPlayTask autoPlayTask = null;
    private int autoPlayInterval = 5000;
    private List<MinePosterBean.PosterArrayBean> posters;

    public BannerViewPagerInvite(Context context) {
        super(context);
    }

    public BannerViewPagerInvite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BannerViewPagerInvite(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }


    /**
     * 将View添加到布局
     */
    public BannerViewPagerInvite attachView() {
        // rootView comes from setInviteData, which must run first.
        addView(rootView);
        return this;
    }

    //图片的背景
    private void setImageBackground(int position) {
        // Does nothing until showIndicators has created the dots.
        if (indicatorsShown) {
            int temp;
            for (temp = 0; temp < indicators.length; temp++) {
                if (temp == position) {
                    indicators[temp].setImageResource(selectedIndicatorRes);
                } else {
                    indicators[temp].setImageResource(unselectedIndicatorRes);
                }
            }
        }
    }

    public int dpToPx(float dp) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // This rounds to the nearest pixel: 3dp at density 1.5 is 4.5 + 0.5 = 5.0, giving 5px.
        return (int) (dp * metrics.density + 0.5f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            // This is called on every scroll frame with the index of the first visible page, not
            // only when a page settles.
            listener.onScrolled(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Because the adapter count equals the poster count, the modulo leaves a valid position
        // unchanged: with 4 posters, page 3 stays 3.
        currentPosition = position % posters.size();
        setImageBackground(currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 设置Indicator外边距
     *
     * @param bottomMargin
     */
    public BannerViewPagerInvite setIndicatorPadding(int bottomMargin) {
        indicatorLayout.setPadding(0, 0, 0, dpToPx(bottomMargin));
        return this;
    }

    /**
     * 设置adapter的offset
     */
    public BannerViewPagerInvite setAdapterOffset(int offset) {
        inviteAdapter.setSelectedPosition(offset);
        return this;
    }

    /**
     * 启动自动播放
     *
     * @param delay 时间间隔，单位：秒
     */
    public BannerViewPagerInvite startAutoPlay(int delay) {
        // The value is in seconds and is multiplied by 1000 when posted; it replaces the field
        // default before any task is scheduled.
        autoPlayInterval = delay;
        if (handler == null) {
            // This binds to the calling thread's Looper, so call it from a thread that has one.
            handler = new Handler();
        }
        if (autoPlayTask == null) {
            autoPlayTask = new AutoPlayTask();
        }
        autoPlayTask.start();
        return this;
    }

    public void stopAutoPlay() {
        if (autoPlayTask != null) {
            autoPlayTask.stop();
        }
    }

    /**
     * 设置滑动监听
     */
    public BannerViewPagerInvite setOnPageScrollListener(OnPageScrollListener l) {
        listener = l;
        return this;
    }

    /**
     * 显示Indicators
     */
    public BannerViewPagerInvite showIndicators(int margin) {
        indicatorsShown = true;
        // There is one dot per poster, so setInviteData must have set posters first.
        indicators = new ImageView[posters.size()];
        for (int i = 0; i < posters.size(); i++) {
            ImageView view = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Half the margin per side puts adjacent dots a full margin apart.
            params.setMargins(dpToPx(margin) / 2, 0, dpToPx(margin) / 2, 0);
            view.setLayoutParams(params);
            if (i == currentPosition) {
                view.setImageResource(selectedIndicatorRes);
            } else {
                view.setImageResource(unselectedIndicatorRes);
            }
            indicators[i] = view;
            indicatorLayout.addView(view);
        }

        return this;
    }

    /**
     * 设置邀请数据
     */
    public BannerViewPagerInvite setInviteData(List<MinePosterBean.PosterArrayBean> posters, int day,
                                               String rqCode, String username, boolean scale) {
        this.posters = posters;
        rootView = LayoutInflater.from(activity).inflate(R.layout.banner_view, null);
        viewPager = rootView.findViewById(R.id.viewPager);
        indicatorLayout = rootView.findViewById(R.id.lineIndicator);
        // A freshly created pager reports item 0, so the first dot starts highlighted; an empty
        // poster list throws ArithmeticException here.
        currentPosition = viewPager.getCurrentItem() % this.posters.size();

        // The day count, QR content and user name are handed to the adapter, which uses them on
        // every page.
        inviteAdapter = new InviteBannerAdapter(activity, this.posters, day, rqCode, username);
        viewPager.setAdapter(inviteAdapter);
        if (scale) {
            viewPager.setPageTransformer(true, new ZoomPageTransformer());
        }
        // This keeps two pages on each side alive, so nearby posters and their QR bitmaps are not
        // rebuilt on each swipe.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);

        return this;
    }

    /**
     * 设置widget左右间的间距
     */
    public BannerViewPagerInvite setPageSpacing(int spacing, int margin) {
        viewPager.setPageMargin(dpToPx(spacing));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dpToPx(margin), 0, dpToPx(margin), 0);
        viewPager.setLayoutParams(lp);
        return this;
    }

    public interface OnPageScrollListener {
        void onScrolled(int position);
    }

    /**
     * 实现自动滚动的任务
     */
    private class AutoPlayTask implements Runnable {
        // 标记自动滚动是否已经启动
        boolean running = false;

        public void start() {
            if (!running) {
                running = true;
                handler.removeCallbacks(this);
                // Clearing any pending post first keeps a single callback queued.
                handler.postDelayed(this, autoPlayInterval * 1000);
            }
        }

        public void stop() {
            if (running) {
                handler.removeCallbacks(this);
                running = false;
            }
        }

        @Override
        public void run() {
            if (running) {
                // This steps one page past the current item and reschedules itself until stop is
                // called.
                int nextPosition = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(nextPosition);
                currentPosition = nextPosition % posters.size();
                setImageBackground(currentPosition);
                handler.postDelayed(this, autoPlayInterval * 1000);
            }
        }

    }

}
