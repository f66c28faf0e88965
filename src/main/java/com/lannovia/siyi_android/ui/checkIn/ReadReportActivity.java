/*
 * Shows a reading report made of two parts: a summary from ReadingReportPresenter (user, counts,
 * and up to five category percentages) and two line charts for a chosen month from
 * ReadGraphPresenter. initView sets up the title fade and the chart lists. initData creates both
 * presenters, starts the summary load, and starts the chart load for the current month. showData
 * and showChart render the results. The summary also supplies the share URL and the year and month
 * given to the month picker as its start date. Picking a month reloads only the charts, and
 * onDestroy detaches both presenters.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.checkin.ReadGraphBean;
import com.lannovia.siyi_android.model.bean.checkin.ReadingReportBean;
import com.lannovia.siyi_android.model.bean.checkin.XGraphInfo;
import com.lannovia.siyi_android.model.bean.checkin.YGraphInfo;
import com.lannovia.siyi_android.widget.PolylineView;
import com.lannovia.siyi_android.widget.WaveProgressView;
import com.lannovia.siyi_android.widget.dialog.ShareDialog;
import com.lannovia.siyi_android.widget.dialog.TimeSelectDialog;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;

import app.base.BaseActivity;
import app.presenter.checkin.ReadGraphPresenter;
import app.presenter.checkin.ReadingReportPresenter;
import app.common.core.util.DateUtils;
import app.download.DisplayUtils;
import app.util.image.ImageLoader;
import core.app.mvp.view.ChartView;
import app.view.DataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements both view interfaces, so the same instance is handed to both presenters and receives
 * two kinds of results.
 */
public class ReadReportActivity extends BaseActivity implements DataView<ReadingReportBean>, ChartView<ReadGraphBean> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.tv_read_long_time)
    TextView tvReadLongTime;
    @BindView(R.id.tv_problem_number)
    TextView tvProblemNumber;
    @BindView(R.id.tv_check_in_number)
    TextView tvCheckInNumber;
    @BindView(R.id.tv_mother_day_check)
    TextView tvMotherDayCheck;
    @BindView(R.id.tv_father_day_check)
    TextView tvFatherDayCheck;
    @BindView(R.id.tv_other_day_check)
    TextView tvOtherDayCheck;
    /**
     * showData fills the five progress and label groups by classification index: 0 goes to left, 1
     * to left-top, 2 to top, 3 to right-top, and every index from 4 up goes to right.
     */
    @BindView(R.id.progress_left)
    WaveProgressView progressLeft;
    @BindView(R.id.tv_left_percentage)
    TextView tvLeftPercentage;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.progress_left_top)
    WaveProgressView progressLeftTop;
    @BindView(R.id.tv_left_top_name)
    TextView tvLeftTopName;
    @BindView(R.id.tv_left_top_percentage)
    TextView tvLeftTopPercentage;
    @BindView(R.id.progress_top)
    WaveProgressView progressTop;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.tv_top_percentage)
    TextView tvTopPercentage;
    @BindView(R.id.progress_right_top)
    WaveProgressView progressRightTop;
    @BindView(R.id.tv_right_top_name)
    TextView tvRightTopName;
    @BindView(R.id.tv_right_top_percentage)
    TextView tvRightTopPercentage;
    @BindView(R.id.progress_right)
    WaveProgressView progressRight;
    @BindView(R.id.tv_right_name)
    TextView tvRightName;
    @BindView(R.id.tv_right_percentage)
    TextView tvRightPercentage;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.pv_status)
    PolylineView pvStatus;
    @BindView(R.id.pv_duration)
    PolylineView pvDuration;


    // 状态点
    private List<XGraphInfo> statusPoints;
    // 状态纵坐标
    private List<YGraphInfo> statusLevels;
    // 时间点
    private List<XGraphInfo> timePoints;
    // 时间纵坐标
    private List<YGraphInfo> timeLevels;
    // 分享
    private ShareDialog shareDialog;
    /**
     * Set by showData and read only when the share dialog is first built.
     */
    private String shareUrl;

    private ReadingReportPresenter reportPresenter;
    /**
     * Serves every chart reload, both the first one for the current month and each month picked
     * later.
     */
    private ReadGraphPresenter graphPresenter;
    /**
     * Built lazily on the first date tap and reused after that.
     */
    private TimeSelectDialog timeSelectDialog;
    /**
     * Parsed from the summary. These stay 0 until showData sets them, and they reach the picker
     * only when it is first created.
     */
    private int createYear;
    private int createMonth;

    /**
     * Takes a month string in the yyyy-MM form and reloads only the two charts; the summary is
     * loaded once, in initData.
     */
    private void loadReport(String date) {
        graphPresenter.loadReadGraph(date);
    }


    /**
     * Measures the title bar once so that its height can serve as the fade distance.
     * View.setOnScrollChangeListener exists only from API 23, so older devices keep the title's
     * starting colors.
     */
    private void initTitleFade() {
        DisplayUtils.measureView(rlTitle);
        final int measuredHeight = rlTitle.getMeasuredHeight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fade the title bar in as the content scrolls under it
            scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Three bands by scroll offset. At 0 or 1 px the bar is transparent, with a white
                // icon and text. From 2 px up to the bar height, alpha grows in proportion to the
                // offset. Beyond the height, the bar is opaque white with dark icon and text.
                if (scrollY <= 1) {
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    backImg.setColorFilter(getResources().getColor(R.color.white));
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                } else if (scrollY > 1 && scrollY <= measuredHeight) {
                    // Example: with a 150 px bar and scrollY 75, scale is 0.5 and alpha is 127.5,
                    // which is cut to 127. If the measured height is 0, this band can never be
                    // entered, so the division never runs with zero.
                    float scale = (float) scrollY / measuredHeight;
                    float alpha = 255 * scale;
                    rlTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    backImg.setColorFilter(Color.argb((int) alpha, 0, 0, 0));
                    tvTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                } else if (scrollY > measuredHeight) {
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    backImg.setColorFilter(getResources().getColor(R.color.color_41495a));
                    tvTitle.setTextColor(getResources().getColor(R.color.color_41495a));
                }
            });
        }
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    public void initView() {
        initTitleFade();

        // These lists are reused and cleared by showChart, so they must exist before any chart
        // result arrives.
        statusPoints = new ArrayList<>();
        statusLevels = new ArrayList<>();
        timePoints = new ArrayList<>();
        timeLevels = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reportPresenter.detachView(this);
        graphPresenter.detachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_report;
    }

    @OnClick({R.id.backImg, R.id.iv_share, R.id.ll_select_date})
    public void onViewClicked(View view) {
        // Handles the three views listed in @OnClick by matching the tapped view's id.
        switch (view.getId()) {
            case R.id.backImg:
                onBackPressed();
                break;
            case R.id.iv_share:
                // The dialog is built once, so it keeps the shareUrl value it got at the first
                // tap. A later showData does not reach an already built dialog.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, "",
                            "阅读报告", "我和宝宝的专属阅读成长报告最新出炉，快来查看！", shareUrl);
                }
                shareDialog.show();
                break;
            case R.id.ll_select_date:
                // The picker is built on the first tap only, so its start date is whatever
                // createYear and createMonth hold at that moment.
                if (timeSelectDialog == null) {
                    timeSelectDialog = new TimeSelectDialog(this, "开始日期");

                    // Turns on only the first two of the five fields.
                    timeSelectDialog.setVisibleFields(true, true, false, false, false);

                    timeSelectDialog.setStartDate(createYear, createMonth);
                    // The chosen date is formatted as a four-digit year, a dash and a two-digit
                    // month. That text is shown in tvDate and drives the chart reload.
                    timeSelectDialog.setOnTimeSelectListener(date1 -> {
                        String selectDate = DateUtils.format(date1, "yyyy-MM");
                        tvDate.setText(selectDate);
                        loadReport(selectDate);
                    });
                }
                timeSelectDialog.show();
                break;
        }
    }

    @Override
    public void initData() {
        reportPresenter = new ReadingReportPresenter(this);
        graphPresenter = new ReadGraphPresenter(this);

        // The loading dialog is shown once for two requests, and showData, showChart and showError
        // all dismiss it, so whichever result arrives first hides it.
        showLoadingDialog();
        reportPresenter.loadReadingReport();
        // The current month comes from the device clock in the default time zone. It uses the same
        // format as the picker, so tvDate and the chart request always carry the same text form.
        String currentDate = DateUtils.format(Calendar.getInstance().getTime(), "yyyy-MM");
        tvDate.setText(currentDate);
        loadReport(currentDate);
    }

    @Override
    public void showData(ReadingReportBean bean) {
        dismissDialog();
        // A null bean leaves the screen as it was, and shareUrl, createYear and createMonth keep
        // their earlier values. Integer.parseInt throws NumberFormatException if the year or month
        // text is not a plain integer.
        if (bean != null) {
            shareUrl = bean.getShare_url();
            createYear = Integer.parseInt(bean.getCreate_year());
            createMonth = Integer.parseInt(bean.getCreate_month());
            tvReportName.setText(bean.getUser_name());
            ImageLoader.loadPlaceholder(ivHeader, bean.getAvatar());
            tvReadLongTime.setText(String.valueOf(bean.getRead_long_time()));
            tvProblemNumber.setText(String.valueOf(bean.getProblem_number()));
            tvCheckInNumber.setText(String.valueOf(bean.getCheck_in_number()));
            tvMotherDayCheck.setText(String.valueOf(bean.getMother_day_check()));
            tvFatherDayCheck.setText(String.valueOf(bean.getFather_day_check()));
            tvOtherDayCheck.setText(String.valueOf(bean.getOther_day_check()));
            // Each entry's percentage is a fraction, scaled to whole percent by truncation: 0.456
            // becomes 45 and "45%". If there are more than five entries, each one past index 4
            // overwrites the right group, so the last one is what shows.
            for (int i = 0; i < bean.getClassification().size(); i++) {
                int percentage = (int) (bean.getClassification().get(i).getPercentage() * 100);
                String bookListName = bean.getClassification().get(i).getBook_list_name();
                String percentageStr = percentage + "%";
                if (i == 0) {
                    progressLeft.setProgress(percentage);
                    tvLeftName.setText(bookListName);
                    tvLeftPercentage.setText(percentageStr);
                } else if (i == 1) {
                    progressLeftTop.setProgress(percentage);
                    tvLeftTopName.setText(bookListName);
                    tvLeftTopPercentage.setText(percentageStr);
                } else if (i == 2) {
                    progressTop.setProgress(percentage);
                    tvTopName.setText(bookListName);
                    tvTopPercentage.setText(percentageStr);
                } else if (i == 3) {
                    progressRightTop.setProgress(percentage);
                    tvRightTopName.setText(bookListName);
                    tvRightTopPercentage.setText(percentageStr);
                } else {
                    progressRight.setProgress(percentage);
                    tvRightName.setText(bookListName);
                    tvRightPercentage.setText(percentageStr);
                }
            }
        }
    }

    @Override
    public void showChart(ReadGraphBean bean) {
        // All four lists are emptied before each rebuild, so picking another month replaces the
        // charts instead of adding to them.
        dismissDialog();
        statusPoints.clear();
        statusLevels.clear();
        timePoints.clear();
        timeLevels.clear();

        // Levels get coordinates 1 to n in the order the server sent them; the bean's own objects
        // are changed and then shared with the chart view. Example: three statuses get coordinates
        // 1, 2 and 3.
        List<YGraphInfo> statusInfoList = bean.getStatus();
        if (statusInfoList.size() > 0) {
            for (int i = 0; i < statusInfoList.size(); i++) {
                statusInfoList.get(i).setCoordinate(i + 1);
                statusLevels.add(statusInfoList.get(i));
            }
        }

        List<YGraphInfo> timeInfoList = bean.getTime();
        if (timeInfoList.size() > 0) {
            for (int i = 0; i < timeInfoList.size(); i++) {
                timeInfoList.get(i).setCoordinate(i + 1);
                timeLevels.add(timeInfoList.get(i));
            }
        }

        // Each graph entry yields one point per chart, carrying its day and type. A status of 0
        // maps to coordinate 1; otherwise the point takes the coordinate of the level with a
        // matching id, and the last match wins if ids repeat.
        List<XGraphInfo> pointsList = bean.getGraph();
        if (pointsList.size() > 0) {
            for (XGraphInfo pointInfo : pointsList) {
                XGraphInfo statusGraph = new XGraphInfo(pointInfo.getDay(), pointInfo.getType());
                if (pointInfo.getStatus() == 0) {
                    statusGraph.setCoordinate(1);
                } else {
                    for (YGraphInfo statusInfo : statusLevels) {
                        if (statusInfo.getId() == pointInfo.getStatus()) {
                            statusGraph.setCoordinate(statusInfo.getCoordinate());
                        }
                    }
                }
                // If the coordinate still reads 0 after matching, the point is placed at 1 and its
                // type is set to 0. Example: with level ids 5, 7 and 9, status 7 maps to 2, while
                // status 8 matches nothing and falls to this case.
                if (statusGraph.getCoordinate() == 0) {
                    statusGraph.setCoordinate(1);
                    statusGraph.setType(0);
                }
                statusPoints.add(statusGraph);

                // The duration chart repeats the same rules, matched against timeLevels and the
                // entry's time value.
                XGraphInfo timeGraph = new XGraphInfo(pointInfo.getDay(), pointInfo.getType());
                if (pointInfo.getTime() == 0) {
                    timeGraph.setCoordinate(1);
                } else {
                    for (YGraphInfo timeInfo : timeLevels) {
                        if (timeInfo.getId() == pointInfo.getTime()) {
                            timeGraph.setCoordinate(timeInfo.getCoordinate());
                        }
                    }
                }
                if (timeGraph.getCoordinate() == 0) {
                    timeGraph.setCoordinate(1);
                    timeGraph.setType(0);
                }
                timePoints.add(timeGraph);
            }
        }

        // Both views are given the activity's own lists, which the next showChart clears and
        // refills.
        pvStatus.setData(statusPoints, statusLevels);
        pvDuration.setData(timePoints, timeLevels);
    }
}
