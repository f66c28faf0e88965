/*
 * Runs the first-launch guide: a pager of text-only pages built from a fixed string array, with
 * the start button hidden until the last page is selected. Tapping the button stores true under
 * SP_FILE and SP_KEY_SHOWN, opens MainActivity and finishes. SplashActivity reads that same flag
 * to skip the guide on later launches.
 */
package com.lannovia.siyi_android.ui.other;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.ui.MainActivity;

import app.base.BaseActivity;
import app.download.SpUtil;

/**
 * First-run guide: a few pages swiped through; the last one's button marks the guide as seen and
 * opens the main screen.
 */
public class GuideActivity extends BaseActivity {

    /**
     * Package-visible so SplashActivity reads the same preference file and key that onViewClicked
     * writes.
     */
    static final String SP_FILE = "guide";
    static final String SP_KEY_SHOWN = "isShown";

    /**
     * The page count and order come from this array, and onPageSelected compares against its last
     * index.
     */
    private static final String[] PAGES = {
            "每日阅读打卡\n记录孩子的阅读成长",
            "精品课程与书单\n陪伴亲子共读",
            "发现更多阅读动态与资讯"
    };

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.tv_start)
    TextView tvStart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        // Swipe-back closing is turned off for this screen.
        getSwipeBackLayout().setEnableGesture(false);
        tvStart.setText("立即体验");
        // The pager opens on page 0 without calling onPageSelected, so the button stays hidden
        // until a swipe selects the last page.
        tvStart.setVisibility(View.GONE);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(GuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                page.setTextColor(0xFF41495A);
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The button shows only on the last page.
                tvStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        // The flag is written before leaving, so the next launch goes straight to the main screen.
        SpUtil.put(SP_FILE, SP_KEY_SHOWN, true);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the guide off the back stack, so back from the main screen does not
        // return here.
        finish();
    }
}
