/*
 * Shows a series course's detail page for the course id passed in the intent. The detail is
 * reloaded through the course presenter on every resume, and showData fills the fields that the
 * click handlers read later. It builds the three pages, the pager and the header style on the
 * first load only, then updates counts, the directory, the teacher and the buy or evaluate
 * controls on every load. Clicks start share, collect, purchase, group-buy or evaluation flows.
 * Results come back through showResult, showError and onPayResult. A loading dialog is opened
 * before each request and closed in those callbacks, and actionType tells a share result from a
 * collect result.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.CourseDetailBean;
import com.lannovia.siyi_android.model.bean.school.PayBean;
import com.lannovia.siyi_android.ui.mine.account.RechargeActivity;
import com.lannovia.siyi_android.ui.mine.course.EvaluateActivity;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.dialog.RechargeDialog;
import com.lannovia.siyi_android.widget.dialog.ShareDialog;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;
import com.lannovia.siyi_android.widget.tabLayout.ChannelBean;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;
import com.lannovia.siyi_android.widget.viewPager.CoursePagerAdapter;
import com.lannovia.siyi_android.widget.viewPager.HeaderViewPager;
import com.lannovia.siyi_android.widget.viewPager.ScrollableFragment;

import app.base.BaseActivity;
import app.presenter.GeneralPresenter;
import school.detail.CourseDetailPresenter;
import school.detail.PayPresenter;
import app.download.DisplayUtils;
import app.download.ToastUtils;
import app.util.image.ImageLoader;
import app.view.AccountView;
import app.view.DataView;
import app.common.core.view.PayView;

import java.util.ArrayList;
import java.util.List;

public class SeriesCourseActivity extends BaseActivity implements DataView<CourseDetailBean>,
        PayView<PayBean>, AccountView {

    @BindView(R.id.tab_course)
    ZTabLayout tabCourse;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.iv_audio_cover)
    ImageView ivAudioCover;
    @BindView(R.id.tv_audio_title)
    TextView tvAudioTitle;
    @BindView(R.id.tv_audio_number)
    TextView tvAudioNumber;
    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;

    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_number)
    TextView tvVideoNumber;

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_fight_price)
    TextView tvFightPrice;

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_share_gift)
    ImageView ivShareGift;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.linear_buy)
    LinearLayout linearBuy;

    /**
     * Stays null until the first showData, and that null check is what lets the pages, pager and
     * header style be built only once while later reloads just refresh content. Its order is
     * directory, introduction, evaluation, which matches the tab titles added in initTabs.
     */
    private List<ScrollableFragment> fragments;
    private List<com.lannovia.siyi_android.widget.tabLayout.ChannelBean> tabItems;

    private CourseDetailPresenter coursePresenter;
    private PayPresenter payPresenter;
    private GeneralPresenter collectPresenter;

    private DirectoryFragment directoryFragment;
    private EvaluationFragment evaluationFragment;

    private int courseId;
    /**
     * Measured height of the title bar. It is used as the pager's top offset and as the scroll
     * distance over which the video header's title bar fades in.
     */
    private int titleHeight;
    /**
     * True when the detail marks the course as bought or its price parses to zero. It chooses
     * between the buy bar and the evaluate button and is passed to the directory page.
     */
    private boolean bought;
    /**
     * Last known collect state. It picks the action sent with the collect request, is flipped only
     * after a successful collect result, and is the value showError restores the checkbox to.
     */
    private boolean collected;
    private String price;
    private String userBalance;
    private int orderId;
    /**
     * Fixed values passed straight through to the collect request together with the course id.
     */
    private int difference = 1;
    private int collectType = 1;

    private String banner;
    private String title;
    private String introduction;
    private String shareUrl;
    private ShareDialog shareDialog;
    /**
     * Tells showResult which request finished: 1 for the share report, 2 for the collect
     * toggle. Only 2 changes any state.
     */
    private int actionType;

    /**
     * Three tabs in the same order as the fragments built in showData. setupWithViewPager later
     * ties each tab index to the page at that index.
     */
    private void initTabs() {
        tabItems = new ArrayList<>();
        tabItems.add(new com.lannovia.siyi_android.widget.tabLayout.ChannelBean("目录"));
        tabItems.add(new com.lannovia.siyi_android.widget.tabLayout.ChannelBean("简介"));
        tabItems.add(new ChannelBean("评价"));
        tabCourse.setDataList(tabItems);
    }

    private void initViewPager() {
        CoursePagerAdapter mAdapter = new CoursePagerAdapter(getSupportFragmentManager(), fragments);
        vpCourse.setAdapter(mAdapter);
        tabCourse.setupWithViewPager(vpCourse);

        // The title bar is measured explicitly because its height is needed here, possibly before
        // layout has run. The header pager then stops that far below the top, so the header
        // doesn't slide under the bar.
        DisplayUtils.measureView(rlTitle);
        titleHeight = rlTitle.getMeasuredHeight();
        scrollableLayout.setTopOffset(titleHeight);
        // The header pager must know which page's scrollable content to hand scrolling to. The
        // first page is current at start, and the listener below keeps this in step on each page
        // change.
        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));

        vpCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollableLayout.setCurrentScrollableContainer(fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    @Override
    public void showError() {
        // Called when a request fails. The checkbox toggles itself on click before the collect
        // request answers, so it is set back to the stored collected value. For other requests
        // this only repeats the current state.
        dismissDialog();
        cbCollect.setChecked(collected);
    }

    @Override
    public void onPayError() {
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_series_course;
    }

    @Override
    public void initView() {
        // Falls back to 0 when the extra is absent. This id is used for every request on the page.
        courseId = getIntent().getIntExtra("id", 0);
        initTabs();

        ivShareGift.startAnimation(AnimationUtils.loadAnimation(this, R.anim.share_gift));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1000 comes only from the evaluate button. On success the button is switched
        // to its evaluated look locally and the evaluation list is refreshed. onResume, which
        // Android runs after this callback, also reloads the course detail.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000:
                tvEvaluation.setText("已评价");
                tvEvaluation.setClickable(false);
                tvEvaluation.setBackgroundColor(getResources().getColor(R.color.color_f3f4f7));
                tvEvaluation.setTextColor(getResources().getColor(R.color.color_97a4c7));
                evaluationFragment.refresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        coursePresenter.detachView(this);
        collectPresenter.detachView(this);
        payPresenter.detachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail each time the page returns to the front, so a purchase, recharge or
        // group buy made elsewhere shows up on return. showData or showError closes this dialog.
        showLoadingDialog();
        coursePresenter.loadCourseDetail(courseId);
    }

    @OnClick({R.id.backImg, R.id.iv_share, R.id.cb_collect, R.id.ll_buy, R.id.ll_fight, R.id.tv_evaluation})
    public void onViewClicked(View view) {
        // Each click starts a request, a dialog or another activity. Request results arrive in
        // showResult, showError or onPayResult.
        switch (view.getId()) {
            case R.id.backImg:
                onBackPressed();
                break;
            case R.id.iv_share:
                // Built once, using the share fields from whichever showData ran before the first
                // tap. Later reloads do not rebuild it.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, banner, title, introduction, shareUrl);
                    shareDialog.setResultListener(() -> {
                        // Runs when the share dialog reports a finished share. actionType 1 makes
                        // showResult only close the loading dialog.
                        actionType = 1;
                        showLoadingDialog();
                        collectPresenter.reportShare(1, courseId);
                    });
                }
                shareDialog.show();
                break;
            case R.id.cb_collect:
                actionType = 2;
                cbCollect.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zan));
                showLoadingDialog();
                // The last argument is the action: 2 when the course is already collected,
                // otherwise 1. Example: collected is true, so 2 is sent. On success showResult
                // shows the cancel message and sets collected to false.
                collectPresenter.collect(courseId, difference, collectType, collected ? 2 : 1);
                break;
            case R.id.ll_buy:
                // The confirmation text embeds price, the string kept from the last showData.
                // Confirming sends the purchase, and its answer arrives in onPayResult.
                BaseDialog baseDialog = new BaseDialog(this, R.mipmap.dialog_buy, "是否花费" + price + "阅读币购买此课程？", "", "确定购买");
                baseDialog.setCallback(new BaseDialog.BaseCallback() {
                    @Override
                    public void onConfirmClicked() {
                        showLoadingDialog();
                        payPresenter.payCourse(courseId, 0, 0);
                    }

                    @Override
                    public void onCloseClicked() {

                    }
                });
                baseDialog.show();
                break;
            case R.id.ll_fight:
                startActivity(new Intent(this, GroupBuyActivity.class).putExtra("id", courseId));
                break;
            case R.id.tv_evaluation:
                // orderId comes from the last loaded detail. Request code 1000 is what
                // onActivityResult checks for.
                startActivityForResult(new Intent(this, EvaluateActivity.class)
                        .putExtra("courseId", courseId)
                        .putExtra("orderId", orderId), 1000);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        coursePresenter = new CourseDetailPresenter(this);
        payPresenter = new PayPresenter(this);
        collectPresenter = new GeneralPresenter(this);
    }

    @Override
    public void showResult(String s) {
        dismissDialog();
        // Only the collect request changes state here. The toast is chosen from the value before
        // the flip, so it describes the change just made.
        if (actionType == 2) {
            ToastUtils.showIconToast(R.mipmap.icon_collect_white, collected
                    ? "取消收藏！" : "收藏成功！");
            collected = !collected;
        }
    }

    @Override
    public void showData(CourseDetailBean courseDetailBean) {
        // Runs on every successful load, first from onResume and again after a purchase, so
        // everything set below must tolerate repeating.
        dismissDialog();

        banner = courseDetailBean.getCourse_banner();
        title = courseDetailBean.getCourse_title();
        // Markup is converted to plain text and newlines are removed, giving a one-line
        // introduction for the share dialog. The introduction page receives the raw HTML instead.
        introduction = Html.fromHtml(courseDetailBean.getCourse_introduction()).toString()
                .replace("\n", "");
        shareUrl = courseDetailBean.getShare_url();
        orderId = courseDetailBean.getOrder_id();

        // A free course counts as bought. Example: is_buy 0 with price "0.00" parses to 0.0, so
        // bought is true and the buy bar is hidden.
        bought = courseDetailBean.getIs_buy() == 1
                || Double.parseDouble(courseDetailBean.getCourse_price()) == 0;
        collected = courseDetailBean.getIs_collection() == 1;
        userBalance = courseDetailBean.getUser_balance();
        price = courseDetailBean.getCourse_price();

        if (fragments == null) {
            fragments = new ArrayList<>();
            directoryFragment = new DirectoryFragment();
            fragments.add(directoryFragment);
            fragments.add(IntroduceFragment.newInstance(courseDetailBean.getCourse_introduction()));
            evaluationFragment = EvaluationFragment.newInstance(courseId);
            fragments.add(evaluationFragment);
            initViewPager();

            // Class 1 gets the audio header under a solid white title bar. Any other value gets
            // the video header, with a transparent bar and white icons that change as the header
            // scrolls.
            if (courseDetailBean.getCourse_class() == 1) {
                rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
                rlAudio.setVisibility(View.VISIBLE);
                ImageLoader.loadPlaceholder(ivAudioCover, courseDetailBean.getCourse_banner());
                tvAudioTitle.setText(courseDetailBean.getCourse_title());
            } else {
                rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                backImg.setColorFilter(getResources().getColor(R.color.white));
                ivShare.setColorFilter(getResources().getColor(R.color.white));
                rlAudio.setVisibility(View.GONE);
                llVideo.setVisibility(View.VISIBLE);
                ImageLoader.loadPlaceholder(ivVideoCover, courseDetailBean.getCourse_banner());
                tvVideoTitle.setText(courseDetailBean.getCourse_title());
                // Fade the title bar in while the header scrolls up to the title height
                scrollableLayout.setOnScrollListener((y, maxY) -> {
                    // At the very top (y of 1 or less) the bar goes back to fully transparent with
                    // white icons.
                    if (y <= 1) {
                        rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                        backImg.setColorFilter(getResources().getColor(R.color.white));
                        ivShare.setColorFilter(getResources().getColor(R.color.white));
                    } else if (y > 1 && y <= titleHeight) {
                        // Alpha rises linearly with scroll. With titleHeight 150 and y 75, 255 *
                        // 0.5 = 127.5 truncates to 127, so the bar is half-opaque white and the
                        // icons half-opaque black.
                        rlTitle.setBackgroundColor(Color.argb((int) (255 * ((float) y / titleHeight)), 255, 255, 255));
                        backImg.setColorFilter(Color.argb((int) (255 * ((float) y / titleHeight)), 0, 0, 0));
                        ivShare.setColorFilter(Color.argb((int) (255 * ((float) y / titleHeight)), 0, 0, 0));
                    } else if (y > titleHeight) {
                        // Past the title height the bar is solid white and the icons take the dark
                        // color.
                        rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
                        backImg.setColorFilter(getResources().getColor(R.color.color_41495a));
                        ivShare.setColorFilter(getResources().getColor(R.color.color_41495a));
                    }
                });
            }
        }

        // Both header variants get the buyer count, since either one may be the visible header.
        tvAudioNumber.setText(String.format("%s人已购买", courseDetailBean.getCourse_buy_number()));
        tvVideoNumber.setText(String.format("%s人已购买", courseDetailBean.getCourse_buy_number()));
        // The directory page receives the chapter list, the bought flag and the course class. This
        // runs on every load, so the reload after a purchase passes the new bought state.
        directoryFragment.updateItems(courseDetailBean.getCourse_details(), bought,
                courseDetailBean.getCourse_class());

        ImageLoader.loadPlaceholder(ivHeader, courseDetailBean.getCourse_teacher_avatar());
        tvName.setText("主讲人：" + courseDetailBean.getCourse_teacher());
        tvLabel.setText(courseDetailBean.getCourse_teacher_label());

        // Unbought courses show the buy bar, and bought ones show the evaluate button instead. The
        // button is clickable only while order_evaluation is 0. A value of 1 gives the same greyed
        // evaluated style that onActivityResult applies.
        linearBuy.setVisibility(bought ? View.GONE : View.VISIBLE);
        tvEvaluation.setVisibility(bought ? View.VISIBLE : View.GONE);
        tvEvaluation.setClickable(courseDetailBean.getOrder_evaluation() == 0);
        tvEvaluation.setText(courseDetailBean.getOrder_evaluation() == 1 ? "已评价" : "去评价");
        tvEvaluation.setBackgroundColor(getResources().getColor(
                courseDetailBean.getOrder_evaluation() == 1 ? R.color.color_f3f4f7 : R.color.color_5364e6));
        tvEvaluation.setTextColor(getResources().getColor(
                courseDetailBean.getOrder_evaluation() == 1 ? R.color.color_97a4c7 : R.color.white));
        tvPrice.setText(courseDetailBean.getCourse_price());
        tvFightPrice.setText(courseDetailBean.getCourse_fight_price());

        cbCollect.setChecked(collected);
    }

    @Override
    public void onPayResult(int status, PayBean payBean) {
        // Status 201 closes the loading dialog and offers a recharge dialog whose confirm opens
        // the recharge page. Any other status is handled as a completed purchase.
        if (status == 201) {
            dismissDialog();
            RechargeDialog dialog = new RechargeDialog(this);
            dialog.setOnConfirmListener(() -> startActivity(new Intent(this, RechargeActivity.class)));
            dialog.show();
        } else {
            ToastUtils.showHtmlToast("购买成功");
            // The loading dialog stays open here. The reload's showData or showError closes
            // it.
            coursePresenter.loadCourseDetail(courseId);
        }
    }


}
