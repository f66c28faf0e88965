/*
 * Drives the check-in home screen: a profile summary, a seven-column calendar of check-in days, a
 * reading suggestion with a rotating banner of up to three books and their labels, activity
 * suggestions, and tomorrow's notices. The presenter is created in initData, and onResume asks it
 * to load the check-in status; the result arrives through the DataView callbacks showData or
 * showError. showData refills the shared lists that back the adapters, then calls
 * refreshBannerAndLabels, which rebuilds the banner and restarts the handler that advances it.
 * Separately, requestLocation asks for location permission, checks the system location service and
 * starts the application's LocationHelper; locationSettingsPending lets onResume retry after the
 * user returns from the system settings page.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.AppConstants;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.checkin.ActivityBean;
import com.lannovia.siyi_android.model.bean.checkin.BookInfoBean;
import com.lannovia.siyi_android.model.bean.checkin.CheckInBean;
import com.lannovia.siyi_android.model.bean.checkin.LabelBean;
import com.lannovia.siyi_android.ui.checkIn.adapter.ActivitySuggestAdapter;
import com.lannovia.siyi_android.ui.checkIn.adapter.CalendarHomeAdapter;
import com.lannovia.siyi_android.ui.checkIn.adapter.ImagePagerAdapter;
import com.lannovia.siyi_android.ui.checkIn.location.ProvinceActivity;
import com.lannovia.siyi_android.ui.checkIn.search.SearchActivity;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.lannovia.siyi_android.ui.mine.OpenMemberActivity;
import com.lannovia.siyi_android.ui.mine.newssetting.LabelSelectActivity;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.dialog.ProtocolDialog;
import com.lannovia.siyi_android.widget.dialog.UpdateDialog;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;
import com.lannovia.siyi_android.widget.location.LocationHelper;
import com.lannovia.siyi_android.widget.location.LocationResult;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseFragment;
import app.download.DisplayUtils;
import app.download.MarketUtil;
import app.download.SpUtil;
import app.download.TextSpanUtils;
import app.util.permission.LocationSettingUtils;
import app.common.core.util.permission.PermissionUtils;
import app.presenter.checkin.CheckInPresenter;
import app.util.image.ImageLoader;
import app.view.DataView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's DataView for CheckInBean, and as the single click listener for views
 * in both the fragment layout and the list header, dispatched by view id in onClick.
 */
public class CheckInFragment extends BaseFragment implements DataView<CheckInBean>, View.OnClickListener {

    private LinearLayout lrRead, llEmpty;
    private TextView suggestText;
    private TextView cycleText;
    private LinearLayout nameLayout, pointLayout;
    private ViewPager bookPager;
    private ImagePagerAdapter bookPagerAdapter;
    private FlowLayout labelFlow;
    /**
     * books and labels are refilled in place by showData and read by refreshBannerAndLabels;
     * bannerViews holds the ImageViews that the pager adapter shows, and is rebuilt on every
     * refresh.
     */
    private List<BookInfoBean> books;// 书籍信息
    private List<ImageView> bannerViews;// 轮播图片列表
    private List<LabelBean> labels;// 标签
    private ActivitySuggestAdapter activitySuggestAdapter;// 活动建议适配器
    private List<ActivityBean> activitySuggestions;// 活动建议
    private RecyclerView calendarRecycler;
    private CalendarHomeAdapter calendarAdapter;
    /**
     * Backs calendarAdapter; showData replaces its contents in place, so the adapter keeps the
     * same list reference.
     */
    private List<CheckInBean.TimeBean> calendarDays; // 签到列表
    private CircleImageView avatar;//头像
    private TextView nameText, durationText, ageText, checkInDayText;
    private ImageView sexIcon;
    /*定位模块*/
    private LocationHelper addressLocator;// 定位辅助类
    private LocationResult locationResult;// 定位监听
    /**
     * Stays null until the first onLocated callback; onResume shows it in place of
     * AppConstants.DEFAULT_CITY once it is set.
     */
    private String locatedCity;// 已定位城市

    private ProgressBar checkInProgress;

    private LinearLayout noticeLayout;//消息提醒布局
    private ActivitySuggestAdapter noticeAdapter;//消息提醒适配器
    private List<ActivityBean> noticeList;// 活动列表
    /**
     * museumActivity and readActivity are only assigned in showData's sample-content branch, when
     * the response has no suggestion.
     */
    private ActivityBean museumActivity;
    private ActivityBean readActivity;
    private CheckInPresenter presenter;
    private UpdateDialog updateDialog;
    private RecyclerView activityRecycler;

    private boolean isVip;
    /**
     * Passed as the "id" extra to ReadSuggestActivity; set to 0 when sample content is shown.
     */
    private int readSuggestId;
    /**
     * True between onResume and onPause; bannerHandler only schedules its next tick while this is
     * true.
     */
    private boolean resumed;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.lr_address)
    LinearLayout lrAddress;
    /**
     * The notice list view; initHeader also adds the whole header layout to it as a header view.
     */
    @BindView(R.id.rv_notice)
    XRecyclerView rvHome;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_buy_member)
    TextView tvBuyMember;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @Override
    public View createContentView() {
        // Passing false keeps the view unattached, so container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_check_in, container, false);
    }

    @Override
    public void initData() {
        // The loading dialog opened here is dismissed by showData or showError after the load
        // started in onResume.
        presenter = new CheckInPresenter(this);
        showLoadingDialog();
    }

    @Override
    public void initView() {
        // The location callbacks write only tvAddress and locatedCity, so starting location before
        // the lists below are created does not touch them.
        requestLocation();
        books = new ArrayList<>();
        bannerViews = new ArrayList<>();
        labels = new ArrayList<>();
        lrAddress.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvBuyMember.setOnClickListener(this);
        // Builds the header and its calendar and suggestion lists, which showData later fills; it
        // needs rvHome because it ends by adding the header to it.
        initHeader();

        // 中间活动列表
        noticeList = new ArrayList<>();
        rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With pull-to-refresh off, data reloads only through the presenter call in onResume.
        rvHome.setPullRefreshEnabled(false);
        noticeAdapter = new ActivitySuggestAdapter(noticeList);
        noticeAdapter.setHideTag(true);
        rvHome.setAdapter(noticeAdapter);
        // Notice items open ActivitySuggestActivity with isNotice set to true; clicks in the
        // header's suggestion list send only the id.
        noticeAdapter.setOnItemClickListener((itemView, position, bean) -> startActivity(new Intent(getActivity(), ActivitySuggestActivity.class)
                .putExtra("id", bean.getId())
                .putExtra("isNotice", true)));

        // The stored flag defaults to false when absent, so a ProtocolDialog is created on every
        // initView until that flag is saved as true.
        if (!SpUtil.getBoolean("protocol", "isAgree", false))
            new ProtocolDialog(getActivity());
    }

    @SuppressLint("InflateParams")
    private void initHeader() {
        // Inflated against container for layout parameters only; the view is attached through
        // rvHome.addHeaderView at the end of this method.
        View view = inflater.inflate(R.layout.header_check_in, container, false);
        calendarRecycler = view.findViewById(R.id.recycler_calendar);
        labelFlow = view.findViewById(R.id.flow_read_label);
        suggestText = view.findViewById(R.id.tv_read_suggest);
        nameLayout = view.findViewById(R.id.linear_name);
        bookPager = view.findViewById(R.id.vp_book);
        pointLayout = view.findViewById(R.id.lr_point);
        avatar = view.findViewById(R.id.home_avatar);
        nameText = view.findViewById(R.id.tv_name);
        durationText = view.findViewById(R.id.tv_duration);
        ageText = view.findViewById(R.id.home_age);
        checkInDayText = view.findViewById(R.id.tv_check_in_day);
        cycleText = view.findViewById(R.id.tv_cycle);
        checkInProgress = view.findViewById(R.id.pb_check_in);
        sexIcon = view.findViewById(R.id.iv_sex);
        activityRecycler = view.findViewById(R.id.rv_activity_suggest);
        noticeLayout = view.findViewById(R.id.ll_notice);
        lrRead = view.findViewById(R.id.lr_read);
        llEmpty = view.findViewById(R.id.ll_empty);

        view.findViewById(R.id.tv_record).setOnClickListener(this);
        view.findViewById(R.id.tv_check_in).setOnClickListener(this);
        view.findViewById(R.id.lr_read).setOnClickListener(this);

        calendarDays = new ArrayList<>();
        // Seven columns, so the items in calendarDays wrap into rows of seven.
        calendarRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        calendarAdapter = new CalendarHomeAdapter(calendarDays);
        calendarRecycler.setAdapter(calendarAdapter);

        activitySuggestions = new ArrayList<>();
        activityRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        activitySuggestAdapter = new ActivitySuggestAdapter(activitySuggestions);
        activityRecycler.setAdapter(activitySuggestAdapter);
        activitySuggestAdapter.setOnItemClickListener((itemView, position, bean) ->
                startActivity(new Intent(getActivity(), ActivitySuggestActivity.class)
                        .putExtra("id", bean.getId())));

        rvHome.addHeaderView(view);
    }

    /**
     * Set to true only when the user confirms the settings dialog; while it stays true, each
     * onResume runs requestLocation again.
     */
    private boolean locationSettingsPending = false;

    /**
     * 请求定位
     */
    private void requestLocation() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Request code 1. Both outcomes are reported through the callback: granted permission
        // continues to the service check, and denial leads to the manual city dialog.
        PermissionUtils.requestPermissions(getActivity(), 1, permissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // Permission alone is not enough: when the system location service is off, a
                // dialog offers to open the settings page and the locator is not started.
                if (!LocationSettingUtils.isLocationEnabled(getActivity())) {
                    BaseDialog cityDialog = new BaseDialog(getActivity(), R.mipmap.dialog_positioning,
                            "定位失败", "手机定位服务未开启，无法获取到您的准确位置信息", "去开启");
                    cityDialog.setCallback(new BaseDialog.BaseCallback() {
                        @Override
                        public void onConfirmClicked() {
                            // 标记等待系统设置返回
                            locationSettingsPending = true;
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }

                        @Override
                        public void onCloseClicked() {
                            // 用户关闭了对话框
                            locationSettingsPending = false;
                        }
                    });
                    cityDialog.show();
                    return;
                }

                // 定位服务已开启，开始定位
                locationSettingsPending = false;
                // The locator is the shared instance held by MyApplication. Each pass through this
                // branch creates and registers a new LocationResult; the field keeps the most
                // recent one, and onDestroy unregisters it.
                addressLocator = ((MyApplication) getActivity().getApplication()).locationHelper;
                locationResult = new LocationResult();
                locationResult.setCallback(new LocationResult.LocationCallback() {
                    @Override
                    public void onLocated(String province, String city, String district) {
                        // Locating stops after the first fix, so each start yields a single city,
                        // which is kept for later onResume calls.
                        locatedCity = city;
                        tvAddress.setText( city + "市");
                        addressLocator.stopLocating();
                    }

                    @Override
                    public void onFailed() {
                        // A failed fix ends in the same manual city dialog as a denied permission.
                        showManualLocationDialog();
                    }
                });
                addressLocator.registerListener(locationResult);
                // The default option is applied before startLocating, so the run uses it.
                LocationHelper.applyOption(addressLocator.buildDefaultOption());
                addressLocator.startLocating();
            }

            @Override
            public void onDenied(String[] deniedPermissions, boolean neverAskAgain) {
                showManualLocationDialog();
            }
        });
    }

    /**
     * Built without an explicit Looper, so it is bound to the thread that creates the fragment.
     * Each message advances the pager by one page, and the next message is queued 3000 ms later
     * only while resumed is true. After a pause the chain stops, and it restarts when showData
     * rebuilds the banner.
     */
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The item index only ever increases; onPageSelected maps it back with a modulo for
            // the dots. For example, item 4 with three images selects dot 1.
            bookPager.setCurrentItem(bookPager.getCurrentItem() + 1);
            if (resumed) {
                bannerHandler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    };

    private void initBanner() {
        // A new adapter is created on every refresh, over the same bannerViews list that
        // refreshBannerAndLabels has just refilled.
        bookPagerAdapter = new ImagePagerAdapter(bannerViews);
        bookPager.setAdapter(bookPagerAdapter);
        // initBanner runs on every refresh; clearing first keeps listeners from stacking up, where
        // each would recolor the dots.
        bookPager.clearOnPageChangeListeners();
        bookPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0, matching dot 0, which refreshBannerAndLabels draws as selected.
            int lastPosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // bannerViews cannot be empty here, because refreshBannerAndLabels returns before
                // initBanner when there are no books, so the modulo never divides by zero.
                position = position % bannerViews.size();
                pointLayout.getChildAt(lastPosition).setBackgroundResource(R.drawable.pointw);
                pointLayout.getChildAt(position).setBackgroundResource(R.drawable.pointx);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only one tick chain runs at a time, because refreshBannerAndLabels removes pending
        // messages before this call.
        bannerHandler.sendEmptyMessageDelayed(0, 3000);
    }

    private void refreshBannerAndLabels() {
        bannerViews.clear();
        pointLayout.removeAllViews();
        nameLayout.removeAllViews();
        labelFlow.removeAllViews();
        // Pending ticks are cancelled before the early return, so with no books the pager stops
        // rotating and the name, dot and label areas stay empty.
        bannerHandler.removeMessages(0);
        if (books.size() == 0) return;
        // 无论多少图片只轮播前三张
        List<BookInfoBean> list = new ArrayList<>();
        // Only the first three books are used; with five books, books 0, 1 and 2 fill the banner.
        list.addAll(books.size() > 3 ? books.subList(0, 3) : books);
        // 轮播图片
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            // A book with no banner URL shows the bundled placeholder image instead of a loaded
            // one.
            if (list.get(i).getBook_banner() == null) {
                imageView.setImageResource(R.mipmap.image);
            } else {
                ImageLoader.loadPlaceholder(imageView, list.get(i).getBook_banner());
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerViews.add(imageView);

            ImageView pointView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DisplayUtils.dpToPxInt(2.0F);
            params.leftMargin = DisplayUtils.dpToPxInt(2.0F);
            pointView.setLayoutParams(params);
            // Dot 0 starts as selected, matching the pager's initial item.
            pointView.setBackgroundResource(i == 0 ? R.drawable.pointx : R.drawable.pointw);
            pointLayout.addView(pointView);

            View textView = inflater.inflate(R.layout.item_book_name, nameLayout, false);
            TextView tv = textView.findViewById(R.id.tv_name);
            ImageView imageView1 = textView.findViewById(R.id.iv_number);
            tv.setText("《" + list.get(i).getBook_title() + "》");
            // Rank icons are chosen by index; because the list holds at most three books, cases 0
            // to 2 cover every item.
            switch (i) {
                case 0:
                    imageView1.setImageResource(R.mipmap.icon_one);
                    break;
                case 1:
                    imageView1.setImageResource(R.mipmap.icon_two);
                    break;
                case 2:
                    imageView1.setImageResource(R.mipmap.icon_three);
                    break;
            }
            nameLayout.addView(textView);
        }
        // Must follow the loop, because the new adapter reads bannerViews.
        initBanner();

        // 标签
        for (LabelBean bean : labels) {
            View view = inflater.inflate(R.layout.flow_home_label, labelFlow, false);
            TextView tv = view.findViewById(R.id.tv_label);
            tv.setText(bean.getLabel_title());
            labelFlow.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:/*搜索*/
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_record:/*打卡记录*/
                // An empty token sends the user to LoginActivity instead. Search, the address and
                // the reading suggestion open without this check.
                if (!MyApplication.getInstance().isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), CalendarActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_check_in:/*开始打卡*/
                if (!MyApplication.getInstance().isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), CheckInActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.lr_address:/*定位 城市*/
                // The address extra joins the AppConstants province, default city and area; it
                // uses DEFAULT_CITY, not locatedCity.
                startActivity(new Intent(getActivity(), ProvinceActivity.class).putExtra("enterType", 1).putExtra("address", AppConstants.provinceName + AppConstants.DEFAULT_CITY + AppConstants.areaName));
                break;

            case R.id.tv_buy_member:/*开通会员*/
                if (!MyApplication.getInstance().isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), OpenMemberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;

            case R.id.lr_read:/*阅读建议*/

                // When sample content is shown, this sends id 0.
                startActivity(new Intent(getActivity(), ReadSuggestActivity.class).putExtra("id", readSuggestId));

                break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 未获得定位权限时不会创建定位对象
        if (addressLocator != null) {
            addressLocator.unregisterListener(locationResult);
            addressLocator.stopLocating();
        }
        // Pending ticks are removed before the handler field is cleared, so no queued message
        // reaches handleMessage after this point.
        bannerHandler.removeMessages(0);
        bannerHandler = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A tick that is already queued still runs once, but it does not queue another.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The default city is shown on resume until a location fix arrives; after that the located
        // city is shown.
        tvAddress.setText((locatedCity != null ? locatedCity : AppConstants.DEFAULT_CITY) + "市");
        // 从系统定位设置页面返回时，若用户已手动开启定位，则直接获取位置
        if (locationSettingsPending) {
            // Runs the whole permission and service check again; if the service is still off, the
            // settings dialog appears again.
            requestLocation();
        }
        // Runs on every resume and relies on the presenter created in initData. No loading dialog
        // is opened here, so only the first load shows one.
        presenter.loadCheckInStatus();
    }

    //显示手动定位城市区域对话框
    private void showManualLocationDialog() {
        // Confirming opens ProvinceActivity with the same extras as the address bar; closing the
        // dialog does nothing.
        BaseDialog cityDialog = new BaseDialog(getActivity(), R.mipmap.dialog_positioning,
                "定位失败", "请手动设置城市及地址", "手动定位");
        cityDialog.setCallback(new BaseDialog.BaseCallback() {
            @Override
            public void onConfirmClicked() {
                startActivity(new Intent(getActivity(), ProvinceActivity.class).putExtra("enterType", 1).putExtra("address", AppConstants.provinceName + AppConstants.DEFAULT_CITY + AppConstants.areaName));
            }

            @Override
            public void onCloseClicked() {

            }
        });
        cityDialog.show();
    }

    @Override
    public void showError() {
        // Only the dialog is dismissed; every view keeps the data from the previous successful
        // load.
        dismissDialog();
    }

    /**
     * 将接口数据，显示到界面
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showData(CheckInBean bean) {
        dismissDialog();
        // The calendar is replaced on every load, whether the suggestion is real or sample
        // content.
        calendarDays.clear();
        calendarDays.addAll(bean.getTime());
        calendarAdapter.notifyDataSetChanged();
        // Shown only when version info is present, its version differs from "1.0", and no dialog
        // exists yet. updateDialog is never reset, so this happens at most once per fragment
        // instance.
        if (bean.getVersion_info() != null && updateDialog == null
                && !"1.0".equals(bean.getVersion_info().getVersion())) {
            CheckInBean.VersionBean versionBean = bean.getVersion_info();
            updateDialog = new UpdateDialog(getActivity(), "发现新版本",
                    versionBean.getRemark(), versionBean.getStatus() == 1);
            updateDialog.setOnUpgradeListener(() -> MarketUtil.openAppMarket(getActivity(),
                    "com.lannovia.siyi_android"));
            updateDialog.show();
        }
        // 用户信息
        if (bean.getUser() != null) {
            CheckInBean.UserBean userBean = bean.getUser();
            isVip = userBean.getIs_vip() == 1;
            ImageLoader.loadPlaceholder(avatar, userBean.getAvatar());
            nameText.setText(userBean.getNickname());
            durationText.setText("累计阅读" + userBean.getRead_long_time() + "h");
            ageText.setText(userBean.getBirthday_date());
            sexIcon.setImageResource(userBean.getGender() == 1 ? R.mipmap.icon_boy : R.mipmap.icon_girl);
            checkInDayText.setText("打卡" + userBean.getUser_check_day() + "天");
            cycleText.setText(userBean.getSituation_cycle());
            // The bar's maximum is the cycle length and its progress is the number of check-in
            // days; a maximum of 90 with 30 days fills a third of it.
            checkInProgress.setMax(userBean.getSituation_cycle_int());
            checkInProgress.setProgress(userBean.getUser_check_day());

            // The label picker opens on every load while this flag is 1, and the user bean is
            // passed along.
            if (userBean.getIs_forcibly_update() == 1) {
                startActivity(new Intent(getActivity(), LabelSelectActivity.class).putExtra("user", userBean));
            }
        } else {
            // With no user, fixed sample profile text is shown; the progress bar keeps whatever
            // values it already had.
            avatar.setImageResource(R.mipmap.icon_head);
            nameText.setText("思益宝宝");
            durationText.setText("累计阅读1.5h");
            ageText.setText("3岁");
            sexIcon.setImageResource(R.mipmap.icon_boy);
            checkInDayText.setText("打卡34天");
            cycleText.setText("周期3个月");
        }

        // 清空原有数据
        books.clear();
        labels.clear();
        // Hidden first; it is shown again only when the reading, activity and notice sections all
        // turn out empty.
        llEmpty.setVisibility(View.GONE);
        String suggestProblem;
        if (bean.getSuggestion() != null) {
            CheckInBean.SuggestionBean.BookBean bookBean = bean.getSuggestion().getRead_suggestion();
            if (bookBean != null) {
                lrRead.setVisibility(View.VISIBLE);
                readSuggestId = bookBean.getId();
                // The reading section shows only when the suggestion has a read part; its books
                // and labels later feed the banner and the label flow.
                books.addAll(bookBean.getBook_details());
                labels.addAll(bookBean.getBook_label());
                suggestProblem = bookBean.getRead_problem();
            } else {
                lrRead.setVisibility(View.GONE);
                suggestProblem = "";
            }

            activitySuggestions.clear();
            activitySuggestions.addAll(bean.getSuggestion().getActivity_suggestion());

            activitySuggestAdapter.notifyDataSetChanged();
            List<ActivityBean> list = bean.getSuggestion().getActivity_tomorrow_suggestion();
            noticeList.clear();
            noticeList.addAll(list);
            noticeAdapter.notifyDataSetChanged();
            // Counts as empty only when there is no reading suggestion and both activity lists are
            // empty.
            if (bookBean == null && activitySuggestions.isEmpty() && noticeList.isEmpty()) {
                llEmpty.setVisibility(View.VISIBLE);
            }
            noticeLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            // The bottom area is hidden when real suggestions arrive, and shown only alongside the
            // sample content.
            llBottom.setVisibility(View.GONE);
        } else {
            // With no suggestion object, fixed sample content fills every section: three books,
            // three labels, one activity and one notice, all with id 0.
            suggestProblem = "冰雪奇缘2也叫冰雪女王，电影上映挺长时间了提前把绘本买回来给孩子看看，提前了解一下，第一部都看…";

            readSuggestId = 0;
            lrRead.setVisibility(View.VISIBLE);
            books.add(new BookInfoBean("冰雪奇缘迪士尼官方绘本"));
            books.add(new BookInfoBean("爸爸的手提包"));
            books.add(new BookInfoBean("小兔子汤姆的旅行日记"));

            labels.add(new LabelBean("20分钟时长"));
            labels.add(new LabelBean("绘本/书籍"));
            labels.add(new LabelBean("奇幻文学"));

            activitySuggestions.clear();
            readActivity = new ActivityBean();
            readActivity.setId(0);
            readActivity.setActivity_name("带着宝宝参观一次图书馆");

            List<LabelBean> readLabels = new ArrayList<>();
            readLabels.add(new LabelBean("户外运动"));
            readLabels.add(new LabelBean("文化学习"));
            readLabels.add(new LabelBean("素质教育"));
            readActivity.setActivity_label(readLabels);
            String content = "首都图书馆持续为您提供高效的知识服务，让自主学习不耽误、论文撰写不延迟、科学研究不停滞、协同…";
            readActivity.setActivity_problem(content);
            activitySuggestions.add(readActivity);
            activitySuggestAdapter.notifyDataSetChanged();

            noticeList.clear();
            museumActivity = new ActivityBean();
            museumActivity.setId(0);
            museumActivity.setActivity_name("带着宝宝参观一次博物馆");

            List<LabelBean> museumLabels = new ArrayList<>();
            museumLabels.add(new LabelBean("2小时"));
            museumLabels.add(new LabelBean("文化学习"));
            museumLabels.add(new LabelBean("素质教育"));
            museumActivity.setActivity_label(museumLabels);
            museumActivity.setActivity_problem("除了故宫博物院，你还应该知道那些值得去多次的博物馆，其次，小编为你推荐偶尔去一次即可的博物馆…");
            noticeList.add(museumActivity);
            noticeAdapter.notifyDataSetChanged();
            noticeLayout.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }
        // 阅读区域
        suggestText.setText(TextSpanUtils.appendBold("阅读建议：", suggestProblem));
        // Runs after books and labels are refilled, so the banner, the name list and the labels
        // reflect this response.
        refreshBannerAndLabels();
    }
}
