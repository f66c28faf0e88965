/*
 * Shows one month page of the check-in calendar, whose year and month come from its arguments. On
 * the first resume it asks DateListPresenter for that month's list, and onListLoaded turns the
 * result into grid cells through buildMonthDates. Those cells are blanks up to the first weekday,
 * then one DateInfo per day with check-in, today, yesterday and not-clickable flags. A tap on a
 * real, clickable day goes to the OnDateSelectedListener set by the host and marks the cell
 * selected. The host calls resetFlags to reload the month and clearSelection to remove the mark.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.DateInfo;
import com.lannovia.siyi_android.ui.checkIn.adapter.CalendarAdapter;

import app.base.BaseFragment;
import app.presenter.checkin.DateListPresenter;
import app.view.BookLabelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarFragment extends BaseFragment implements BookLabelView<DateInfo> {

    private CalendarAdapter adapter;

    private List<DateInfo> dateList;
    private DateListPresenter presenter;
    private OnDateSelectedListener listener;

    /**
     * Limits the automatic load to the first onResume; later reloads come only through resetFlags.
     */
    private boolean isFirst = true;

    private int year;
    /**
     * Month number 1 to 12, stored under the "month" key.
     */
    private int mouth;

    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;

    /**
     * Stores year and month in the arguments, which initView reads back.
     */
    public static CalendarFragment newInstance(int year, int mouth) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", mouth);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Moves to day 1 and rolls the date back by one, which wraps to the month's last day without
     * changing the month. Example: month 2 of a leap year gives 29.
     */
    private int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    @Override
    public void onListLoaded(List<DateInfo> dateInfoList) {
        dismissDialog();

        // Refills the list the adapter holds, in place, so notifyDataSetChanged shows the new
        // cells.
        dateList.clear();
        dateList.addAll(buildMonthDates(year, mouth, dateInfoList));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListError() {
        dismissDialog();
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.fragment_calendar, container, false);
    }

    @Override
    public void initData() {
        presenter = new DateListPresenter(this);
    }

    @Override
    public void initView() {
        // The arguments need the keys set by newInstance; a missing key makes getInt return 0.
        Bundle bundle = getArguments();
        year = bundle.getInt("year");
        mouth = bundle.getInt("month");

        dateList = new ArrayList<>();
        rvCalendar.setLayoutManager(new GridLayoutManager(getActivity(), 7));

        adapter = new CalendarAdapter(dateList);
        rvCalendar.setAdapter(adapter);
        // The listener must be set before the first tap on a day, since it is called without a
        // null check.
        adapter.setOnItemClickListener((itemView, position, date) -> {
            // 如果是空数字，则不可点击
            if (date.isEmpty()) return;
            // 如果是不要点击的日期，则不可点击
            if (date.isNotClick()) return;
            listener.onDateSelected(date);
            // The cell is marked only after the listener has run.
            adapter.setSelectedPosition(position);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次可见时加载本月的打卡数据
        if (isFirst) {
            isFirst = false;
            resetFlags();
        }
    }

    /**
     * Requests the month as year-month without padding; the answer arrives in onListLoaded or
     * onListError.
     */
    public void resetFlags() {
        presenter.loadDateList(year + "-" + mouth);
    }

    public void clearSelection() {
        // Integer.MAX_VALUE is passed as a position past any cell, to leave no cell selected.
        if (adapter != null) adapter.setSelectedPosition(Integer.MAX_VALUE);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * 构建日期列表
     */
    public List<DateInfo> buildMonthDates(int year, int month, List<DateInfo> hasSign) {
        List<DateInfo> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        int thisMonth = calendar.get(Calendar.MONTH) + 1;
        int thisDate = calendar.get(Calendar.DATE);
        int weekDay;
        // 获取上个月最后一天是星期几，即本月开头的空位数
        calendar.set(year, month - 1, 0);
        weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // 1代表星期日，2代表星期一 ... 以此类推
        // 对开头星期做些处理
        if (weekDay > 6) weekDay = 0;
        for (int index = 0; index < weekDay; index++) {
            dates.add(new DateInfo(true));
        }
        // 将每天的日期数据和日历数据联系起来
        for (int i = 0; i < getDaysOfMonth(year, month); i++) {
            int day = i + 1;
            DateInfo dateInfo = new DateInfo(year, month, day);
            dateInfo.setIs_check_in(hasSign.get(i).getIs_check_in());
            // Today, future and yesterday flags apply only in the current month. Example: if today
            // is the 15th, day 14 (i = 13) is yesterday and days 16 onward are not clickable.
            if (thisYear == year && thisMonth == month) {
                // 比今天大的日期为不可点击
                dateInfo.setNotClick(thisDate < day);
                // 是今天
                dateInfo.setToday(thisDate == day);
                // 是昨天
                dateInfo.setYesterday(thisDate == i + 2);
            }
            // When today is the 1st, the last day of the previous month is yesterday; month 1
            // wraps back to 12.
            int lastMonth = thisMonth - 1;
            if (lastMonth == 0) {
                lastMonth = 12;
            }
            if (lastMonth == month) {
                // 是每个月的最后一天
                if (thisDate == 1 && i == getDaysOfMonth(year, month) - 1) {
                    // 如果今年就是本年
                    if (thisYear == year) {
                        // Same year: true unless this is month 1, whose previous month is 12 of
                        // the year before.
                        dateInfo.setYesterday(thisMonth != 1);
                    } else {
                        // Other year: true only for month 12 of last year while today is the 1st
                        // of month 1.
                        dateInfo.setYesterday(thisMonth == 1 && year == thisYear - 1);
                    }
                }
            }
            dates.add(dateInfo);
        }
        return dates;
    }


    /**
     * Implemented by the host to receive each accepted tap.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(DateInfo date);
    }
}
