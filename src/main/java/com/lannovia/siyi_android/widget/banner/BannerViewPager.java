/*
 * A banner widget that wraps a looping ViewPager of image URLs with a row of dot indicators and
 * optional timed auto-advance. Callers chain calls. setData comes first, since it inflates the
 * layout and creates the pager, adapter and indicator row that the spacing, indicator, flag and
 * attachView methods use. attachView then adds the result. Swipes through onPageSelected and steps
 * from AutoPlayTask both reduce the raw pager index modulo the URL count and highlight the
 * matching dot. Image clicks pass from the adapter's listener to the OnBannerClickListener, if one
 * is set.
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

import java.util.List;

public class BannerViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * Set only by the two-argument constructor; setData, showIndicators and dpToPx dereference it.
     */
    private Activity activity;
    //根视图
    private View rootView;
    // 图片url集合
    private List<String> imageUrls;
    // Viewpager
    private ViewPager viewPager;
    //点指示器
    private LinearLayout indicatorLayout;
    //图片适配器，直接设置到viewPager上
    private BannerImageAdapter imageAdapter;
    //是否已经显示了指示器
    private boolean indicatorsShown = false;
    //当前位置
    private int currentPosition = 0;

    //初始位置，默认是2000
    private int initialPosition = 2000;

    //点的图片
    private ImageView[] indicators;
    private long touchDownTime = 0;
    private long touchUpTime = 0;

    //处理Banner自动滚动的Handler
    private Handler handler = null;
    //Banner自动滚动任务
    private AutoPlayTask autoPlayTask = null;
    //自动播放的时间间隔
    private int autoPlayInterval = 5000;

    //当前选中的指示器样式
    private int selectedIndicatorRes = R.drawable.rectangle_white;
    //未选中的指示器样式
    private int unselectedIndicatorRes = R.drawable.rectangle_white_25;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }


    /**
     * 将View添加到布局
     */
    public BannerViewPager attachView() {
        // rootView is created by setData, so that call must come first.
        addView(rootView);
        return this;
    }

    //图片的背景
    private void setImageBackground(int position) {
        // Does nothing until showIndicators has built the dots; position is expected between 0 and
        // the URL count minus one.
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
        // Adding 0.5 before truncation rounds to nearest: 5dp at density 2.75 is 13.75 + 0.5 =
        // 14.25, giving 14px.
        return (int) (dp * metrics.density + 0.5f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The pager index is virtual, so it is reduced to a list index: with 3 URLs, page 2001
        // selects dot 0.
        currentPosition = position % imageUrls.size();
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
    public BannerViewPager setIndicatorPadding(int bottomMargin) {
        indicatorLayout.setPadding(0, 0, 0, dpToPx(bottomMargin));
        return this;
    }

    /**
     * 设置adapter的flag
     */
    public BannerViewPager setAdapterFlag(int flag) {
        imageAdapter.setLoadFlag(flag);
        return this;
    }

    /**
     * 启动自动播放
     *
     * @param delay 时间间隔，单位：秒
     */
    public BannerViewPager startAutoPlay(int delay) {
        // The value is in seconds and is multiplied by 1000 when posted; it replaces the field
        // default before any task is scheduled.
        autoPlayInterval = delay;
        if (handler == null) {
            // A no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, normally the main thread.
            handler = new Handler();
        }
        if (autoPlayTask == null) {
            autoPlayTask = new AutoPlayTask();
        }
        // If the task is already running this is a no-op, but the new interval still takes effect
        // at the next reschedule in run.
        autoPlayTask.start();
        return this;
    }

    public void stopAutoPlay() {
        if (autoPlayTask != null) {
            autoPlayTask.stop();
        }
    }

    //设置点击的事件
    private OnBannerClickListener listener;

    /**
     * 设置点击事件
     */
    public BannerViewPager setOnBannerClickListener(OnBannerClickListener l) {
        listener = l;
        return this;
    }

    public BannerViewPager showIndicators(int margin) {
        indicatorsShown = true;
        // There is one dot per URL, so setData must already have set imageUrls; calling this twice
        // adds a second set of dots to the layout.
        indicators = new ImageView[imageUrls.size()];
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView view = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin is halved on each side, so adjacent dots end up the full margin apart:
            // 8dp at density 2 gives 16px, 8px per side.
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
     * 设置adapter的offset
     */
    public BannerViewPager setAdapterOffset(int offset) {
        imageAdapter.setPosition(offset);
        return this;
    }

    /**
     * 构建数据
     */
    public BannerViewPager setData(List<String> imgs, boolean scale) {
        imageUrls = imgs;
        rootView = LayoutInflater.from(activity).inflate(R.layout.banner_view, null);
        viewPager = rootView.findViewById(R.id.viewPager);
        indicatorLayout = rootView.findViewById(R.id.lineIndicator);
        // This matches the dot to the page the pager starts on: with 3 URLs, 2000 % 3 = 2. An
        // empty list throws ArithmeticException.
        currentPosition = initialPosition % imageUrls.size();

        imageAdapter = new BannerImageAdapter(imageUrls, activity);
        imageAdapter.setOnImageClickListener(new BannerImageAdapter.OnImageClickListener() {
            @Override
            public void onItemClick(int position) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        viewPager.setAdapter(imageAdapter);
        if (scale) {
            viewPager.setPageTransformer(true, new ZoomPageTransformer());
        }
        // Starting deep into the adapter's large count lets the user swipe backwards as well as
        // forwards.
        viewPager.setCurrentItem(initialPosition);
        viewPager.setOffscreenPageLimit(2);
        // The listener is registered after setCurrentItem, so the initial jump to 2000 does not
        // reach onPageSelected.
        viewPager.addOnPageChangeListener(this);

        return this;
    }

    /**
     * 设置widget左右间的间距
     */
    public BannerViewPager setPageSpacing(int spacing, int margin) {
        viewPager.setPageMargin(dpToPx(spacing));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dpToPx(margin), 0, dpToPx(margin), 0);
        viewPager.setLayoutParams(lp);
        return this;
    }

    /**
     * 轮播的点击事件
     */
    public interface OnBannerClickListener {
        void onItemClick(int position);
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
                // Clearing any pending post first keeps a single callback queued.
                handler.removeCallbacks(this);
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
                // This advances the raw pager index rather than the list index, relying on the
                // adapter's large count for wrap-around.
                int nextPosition = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(nextPosition);
                currentPosition = nextPosition % imageUrls.size();
                setImageBackground(currentPosition);
                // Rescheduling from inside run keeps the loop going until stop clears running and
                // removes the pending post.
                handler.postDelayed(this, autoPlayInterval * 1000);
            }
        }

    }
}
