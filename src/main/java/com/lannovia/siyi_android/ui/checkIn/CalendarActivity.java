/*
 * Shows the check-in records of one chosen day below a calendar header, which holds a row of week
 * labels and a ViewPager of 120 month pages ending at the current month. Picking a day on a
 * CalendarFragment sets selectedDate, resets pageNumber to 1 and asks CheckInRecordPresenter for
 * that day's records. The view callbacks below receive the results and switch between the record
 * list and the empty view. The header is added to the XRecyclerView as its header view, so its
 * height is switched between wrap and match parent depending on whether there are records.
 * Returning to the screen reloads the chosen day, and after a supplement check-in it also reloads
 * the current month's calendar.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.DateInfo;
import com.lannovia.siyi_android.model.bean.checkin.CircleBean;
import com.lannovia.siyi_android.ui.checkIn.adapter.CalendarAdapter;
import com.lannovia.siyi_android.ui.find.adapter.CircleAdapter;
import com.lannovia.siyi_android.widget.tabLayout.TabPagerAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseActivity;
import app.presenter.checkin.CheckInRecordPresenter;
import core.app.mvp.view.CircleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 打卡记录
 */
public class CalendarActivity extends BaseActivity implements View.OnClickListener, CircleView<CircleBean> {

    /**
     * pageFragments and pageDates are parallel: index i of both is the same month. After the
     * reversal in initMonthPages they run oldest first, so the current month is the last index.
     */
    private List<Fragment> pageFragments;
    private List<DateInfo> pageDates;
    /**
     * Index of the page whose fragment holds the last picked date. It starts at 0, the oldest
     * month, so the first pick on any later page calls clearSelection on page 0.
     */
    private int currentPageIndex;
    /**
     * Root of the calendar header, added above the record list; showLog and showEmptyLog change
     * its height.
     */
    private View headerView;
    private CalendarAdapter calendarAdapter;

    private TextView dateText;
    private TextView checkInTopText;
    private TextView checkInText;
    private RecyclerView weekRecyclerView;
    private ViewPager calendarPager;
    private LinearLayout emptyLayout;
    private TextView emptyContentText;
    private ImageView reportIcon;
    private TextView patchText;

    // 是否发起了补卡，返回时刷新日历
    private boolean pendingSupplementCard;

    private CircleAdapter circleAdapter;
    /**
     * Shared with circleAdapter. It is cleared and refilled in place, so the adapter keeps seeing
     * the same list.
     */
    private List<CircleBean> circleList;
    /**
     * 1-based. It is reset to 1 on every new date, raised by onLoadMore and lowered again when
     * that load fails.
     */
    private int pageNumber = 1;
    private CheckInRecordPresenter presenter;
    /**
     * Day whose records are shown. It starts as today with its today flag set, and each pick
     * replaces it with the fragment's DateInfo, which carries the today and yesterday flags read
     * by showLog and showEmptyLog.
     */
    private DateInfo selectedDate;

    /**
     * Set by CalendarActivity_ViewBinding from R.id.recyclerView.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Builds month pages going backwards from the current month, then reverses both lists so the
     * pager runs oldest to newest and opens on the last page. Example: starting from month 2 of
     * year Y, the loop adds month 2, then month 1, then wraps to month 12 of Y-1 when month drops
     * to 0.
     */
    private void initMonthPages() {
        if (pageFragments == null) {
            pageFragments = new ArrayList<>();
            pageDates = new ArrayList<>();
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        selectedDate = new DateInfo(year, month, day);
        selectedDate.setToday(true);
        int monthsLeft = 120;
        // The post-decrement runs the body exactly 120 times.
        while (monthsLeft-- != 0) {
            CalendarFragment fragment = CalendarFragment.newInstance(year, month);
            // Every page gets the same listener body. It reads calendarPager.getCurrentItem() to
            // know which page the pick came from.
            fragment.setOnDateSelectedListener(date -> {
                // Only one page may show a selection, so a pick on a page other than the last one
                // clears the old page first.
                if (currentPageIndex != calendarPager.getCurrentItem()) {
                    // 把上次选中的取消
                    ((CalendarFragment) pageFragments.get(currentPageIndex)).clearSelection();
                    // 记录本次选中位置
                    currentPageIndex = calendarPager.getCurrentItem();
                }
                selectedDate = date;
                // A new day always starts from the first page of records.
                pageNumber = 1;
                showLoadingDialog();
                loadCheckInRecord();
            });
            pageFragments.add(fragment);
            pageDates.add(new DateInfo(year, month));
            if (--month == 0) {
                year -= 1;
                month = 12;
            }
        }
        // Both lists are reversed together to keep index i of each on the same month.
        Collections.reverse(pageFragments);
        Collections.reverse(pageDates);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pageFragments);
        calendarPager.setAdapter(pagerAdapter);
        // Registered before setCurrentItem below, so the jump from item 0 to the last item fires
        // onPageSelected and fills dateText with the current month.
        calendarPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                dateText.setText(pageDates.get(i).getYear() + "年" + pageDates.get(i).getMouth() + "月");
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // After the reversal, the last index is the current month.
        calendarPager.setCurrentItem(pageFragments.size() - 1);
    }

    /**
     * Sends the date as year-month-day without zero padding, so month 3, day 5 ends in "-3-5".
     */
    private void loadCheckInRecord() {
        presenter.loadCheckInRecord(pageNumber, selectedDate.getYear() +
                "-" + selectedDate.getMouth() + "-" + selectedDate.getDay());
    }

    @Override
    public void initView() {
        showTitle("打卡记录");
        setTitleBackgroundColor(R.color.color_5364e6);
        setTitleTextColor(R.color.white);
        getBackButton().setColorFilter(Color.WHITE);

        // Inflated against a throwaway RelativeLayout with attachToRoot false so the root gets
        // layout params. showLog and showEmptyLog read and change them, and getLayoutParams would
        // be null without them.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_calendar, new RelativeLayout(this), false);
        dateText = headerView.findViewById(R.id.tv_date);
        checkInTopText = headerView.findViewById(R.id.tv_check_in_top);
        checkInText = headerView.findViewById(R.id.tv_check_in);
        weekRecyclerView = headerView.findViewById(R.id.rv_week);
        calendarPager = headerView.findViewById(R.id.vp_calendar);
        emptyLayout = headerView.findViewById(R.id.ll_empty);
        emptyContentText = headerView.findViewById(R.id.tv_content);
        patchText = headerView.findViewById(R.id.tv_patch);
        reportIcon = headerView.findViewById(R.id.iv_report);
        checkInTopText.setOnClickListener(this);
        checkInText.setOnClickListener(this);
        patchText.setOnClickListener(this);
        reportIcon.setOnClickListener(this);

        // Labels start on Sunday, matching the blank cells CalendarFragment.buildMonthDates puts
        // before day 1, so each date lines up under its weekday.
        List<DateInfo> weekDates = new ArrayList<>();
        weekDates.add(new DateInfo("日"));
        weekDates.add(new DateInfo("一"));
        weekDates.add(new DateInfo("二"));
        weekDates.add(new DateInfo("三"));
        weekDates.add(new DateInfo("四"));
        weekDates.add(new DateInfo("五"));
        weekDates.add(new DateInfo("六"));
        // Seven columns, one per weekday, as in each month page.
        weekRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        calendarAdapter = new CalendarAdapter(weekDates);
        calendarAdapter.setShowWeek(true);
        weekRecyclerView.setAdapter(calendarAdapter);

        // Runs after calendarPager and dateText are found above, since it uses both.
        initMonthPages();

        // 打卡记录列表数据
        recyclerView.addHeaderView(headerView);
        circleList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only paging down is used; onRefresh stays empty because pull refresh is off.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request. If this page fails, showError lowers it again, so the
                // next scroll asks for the same page.
                pageNumber++;
                loadCheckInRecord();
            }

            @Override
            public void onRefresh() {
            }
        });
        circleAdapter = new CircleAdapter(circleList, this);
        circleAdapter.setReadMode(true);
        recyclerView.setAdapter(circleAdapter);
        // Opening a record passes its id to ReadDetailActivity under the extra "id".
        circleAdapter.setListener(id -> startActivity(new Intent(this,ReadDetailActivity.class).putExtra("id", id)));
    }


    @Override
    public void onClick(View view) {
        // Both check-in buttons open a normal check-in. The patch button also passes
        // isSupplementCard = 1, which CheckInActivity reads to run in supplement mode.
        switch (view.getId()) {
            // 阅读报告
            case R.id.iv_report:
                startActivity(new Intent(CalendarActivity.this, ReadReportActivity.class));
                break;

            // 打卡
            case R.id.tv_check_in_top:
            case R.id.tv_check_in:
                startActivity(new Intent(CalendarActivity.this, CheckInActivity.class));
                break;

            // 补卡
            case R.id.tv_patch:
                // Read back in onResume to refresh the current month once the supplement check-in
                // screen closes.
                pendingSupplementCard = true;
                startActivity(new Intent(CalendarActivity.this, CheckInActivity.class).putExtra("isSupplementCard", 1));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新所选日期的打卡记录，补卡返回时再刷新本月日历
        loadCheckInRecord();
        if (pendingSupplementCard) {
            // Cleared first so the month reload happens once per supplement visit. The last page
            // is the current month, and its resetFlags asks its presenter to reload.
            pendingSupplementCard = false;
            ((CalendarFragment) pageFragments.get(pageFragments.size() - 1)).resetFlags();
        }
    }

    @Override
    public void initData() {
        presenter = new CheckInRecordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void showLog(List<CircleBean> data) {
        // Handles a first page of records: hides the empty view and lets the header shrink to its
        // content.
        dismissDialog();
        // 如果是今天，则显示顶部打卡按钮
        if (selectedDate.isToday()) {
            // For today, the lower check-in button is swapped for the top one.
            checkInText.setVisibility(View.GONE);
            checkInTopText.setVisibility(View.VISIBLE);
        }
        emptyLayout.setVisibility(View.GONE);
        // 有数据时，头部高度自适应
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        params.height = -2;
        headerView.setLayoutParams(params);

        circleList.clear();
        // A first-page result replaces the list; later pages go through appendLog and
        // append.
        circleList.addAll(data);
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        // Undoes the raise made in onLoadMore; page 1 is never lowered below 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        // Stops the load-more footer whether or not a page was being added.
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showReport(int is_check_in) {
        // A value of 1 shows the report icon; any other value hides it.
        reportIcon.setVisibility(is_check_in == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void appendLog(List<CircleBean> result) {
        // Adds a later page to the end of the list and ends the footer's loading state.
        circleList.addAll(result);
        circleAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showEmptyLog() {
        dismissDialog();
        emptyLayout.setVisibility(View.VISIBLE);
        // The patch button is shown only when the empty day is yesterday; any other empty day gets
        // only the message.
        if (selectedDate.isYesterday()) {
            patchText.setVisibility(View.VISIBLE);
            emptyContentText.setText("昨天没有打卡哦");
        } else {
            patchText.setVisibility(View.GONE);
            emptyContentText.setText("所选日期没有打卡哦");
        }

        // 如果是展示空页面，则表格控件要撑满全屏
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the header fills the list and the empty
        // view stays in sight.
        params.height = -1;
        headerView.setLayoutParams(params);

        // Drops the previous day's records so none remain under the empty view.
        circleList.clear();
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMoreLog() {
        // Marks the list as having no further pages.
        recyclerView.setNoMore(true);
    }
}
