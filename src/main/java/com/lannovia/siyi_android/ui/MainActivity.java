/*
 * Hosts a four-tab bottom navigation and a press-back-twice-to-exit rule. initView builds each tab
 * from a tag, a custom indicator view and a fragment class on the bound tab host, registers this
 * activity as the change listener, then shows the first tab. onTabChanged turns off every
 * indicator and marks again only the one whose tag matches. onKeyDown sends the first non-repeated
 * back press to exitOnSecondBack, which keeps the time of the previous press in a field between
 * calls.
 */
package com.lannovia.siyi_android.ui;

import android.view.KeyEvent;
import android.widget.TabHost;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.ActivityStackManager;
import app.base.BaseActivity;
import app.download.ToastUtils;
import com.lannovia.siyi_android.ui.checkIn.CheckInFragment;
import com.lannovia.siyi_android.ui.find.FindFragment;
import com.lannovia.siyi_android.ui.mine.MineFragment;
import com.lannovia.siyi_android.ui.school.SchoolFragment;
import com.lannovia.siyi_android.widget.homeTab.MyFragmentTabHost;
import com.lannovia.siyi_android.widget.homeTab.TabIndicatorView;

public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener {

    @BindView(R.id.tabhost)
    MyFragmentTabHost tabHost;

    private TabHost.TabSpec tabSpec;
    private TabIndicatorView checkInTab,schoolTab, findTab, mineTab;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Turns off the swipe-back gesture for this screen, so leaving it goes through the
        // back-key handling below.
        getSwipeBackLayout().setEnableGesture(false);

        //tab底部菜单栏
        tabHost.setup(this, getSupportFragmentManager(), R.id.activity_home_container);
        // Each tag given here must equal a case string in onTabChanged; otherwise selecting that
        // tab leaves every indicator unselected.
        tabSpec = tabHost.newTabSpec("checkIn");
        checkInTab = new TabIndicatorView(this);
        checkInTab.setTabIcon(R.mipmap.tab_checkinw, R.mipmap.tab_checkinx);
        checkInTab.setTabTitle("打卡");
        tabSpec.setIndicator(checkInTab);
        tabHost.addTab(tabSpec, CheckInFragment.class, null);

        tabSpec = tabHost.newTabSpec("school");
        schoolTab = new TabIndicatorView(this);
        schoolTab.setTabIcon(R.mipmap.tab_schoolw, R.mipmap.tab_schoolx);
        schoolTab.setTabTitle("学堂");
        tabSpec.setIndicator(schoolTab);
        tabHost.addTab(tabSpec, SchoolFragment.class, null);

        tabSpec = tabHost.newTabSpec("find");
        findTab = new TabIndicatorView(this);
        findTab.setTabIcon(R.mipmap.tab_findw, R.mipmap.tab_findx);
        findTab.setTabTitle("发现");
        tabSpec.setIndicator(findTab);
        tabHost.addTab(tabSpec, FindFragment.class, null);

        tabSpec = tabHost.newTabSpec("mine");
        mineTab = new TabIndicatorView(this);
        mineTab.setTabIcon(R.mipmap.tab_minew, R.mipmap.tab_minex);
        mineTab.setTabTitle("我的");
        tabSpec.setIndicator(mineTab);
        tabHost.addTab(tabSpec, MineFragment.class, null);

        // The divider is set after all four tabs are added, so it applies to every tab.
        tabHost.getTabWidget().setDividerDrawable(android.R.color.white);

        // TabHost skips the change callback when the requested tab is already current. The first
        // added tab is current already, so setCurrentTabByTag fires no callback and the indicator
        // is marked by hand on the next lines.
        tabHost.setOnTabChangedListener(this);
        tabHost.setCurrentTabByTag("checkIn");
        checkInTab.setTabSelected(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 stops a held-down key from counting as the second press.
        // Returning true consumes the event, so the default back behaviour never finishes the
        // activity here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitOnSecondBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTabChanged(String tabId) {
        checkInTab.setTabSelected(false);
        schoolTab.setTabSelected(false);
        findTab.setTabSelected(false);
        mineTab.setTabSelected(false);

        // An unknown tag leaves index at -1, so no case of the second switch runs and all
        // indicators stay cleared.
        int index = -1;
        switch (tabId) {
            case "checkIn":
                index = 0;
                break;
            case "school":
                index = 1;
                break;
            case "find":
                index = 2;
                break;
            case "mine":
                index = 3;
                break;
        }

        switch (index) {
            case 0:
                checkInTab.setTabSelected(true);
                break;
            case 1:
                schoolTab.setTabSelected(true);
                break;
            case 2:
                findTab.setTabSelected(true);
                break;
            case 3:
                mineTab.setTabSelected(true);
                break;
        }
    }

    /**
     * Starts at 0, so the first press is always more than 2000 ms later and only shows the toast.
     */
    private long lastBackPressTime;

    /**
     * 连按退出APP
     */
    public void exitOnSecondBack() {
        // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 gives
        // 1500, which is not above 2000, so the app exits. A press at 12500 instead gives 2500,
        // which shows the toast again and restarts the window. A gap of exactly 2000 exits.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            ToastUtils.showHtmlToast("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Finishes the tracked activities first, then ends the process.
            ActivityStackManager.getInstance().finishAllActivities();
            System.exit(0);
        }
    }
}
