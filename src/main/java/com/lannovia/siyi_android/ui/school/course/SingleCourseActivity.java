/*
 * Shows one course's detail page. initData asks CourseDetailPresenter for the course, and showData
 * fills the header, the tabs and either an audio block or a video player, depending on the course
 * class. Clicks start buying, group buying, evaluating, collecting, sharing or audio playback, and
 * the presenters answer through showResult, onPayResult, showError and onPayError. Those callbacks
 * share the isBuy, isCollected and collectAction fields, while the lifecycle methods pause and
 * release the video player, the orientation helper and the audio player. The view pager is built
 * on the first showData, because it needs the introduction and course id taken from the loaded
 * bean.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.lannovia.siyi_android.widget.media.AudioPlayer;
import com.lannovia.siyi_android.widget.format.TimeFormatter;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;
import com.lannovia.siyi_android.widget.tabLayout.ChannelBean;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;
import com.lannovia.siyi_android.widget.viewPager.CoursePagerAdapter;
import com.lannovia.siyi_android.widget.viewPager.HeaderViewPager;
import com.lannovia.siyi_android.widget.viewPager.ScrollableFragment;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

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

/**
 * 课程详情-单个课程
 */

public class SingleCourseActivity extends BaseActivity implements DataView<CourseDetailBean>, PayView<PayBean>, AccountView {

    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.bg_video)
    View bgVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.linear_single)
    LinearLayout linearSingle;
    @BindView(R.id.iv_single)
    ImageView ivSingle;
    @BindView(R.id.tv_single_title)
    TextView tvSingleTitle;
    @BindView(R.id.tv_single_buy_number)
    TextView tvSingleBuyNumber;
    @BindView(R.id.tv_single_price)
    TextView tvPrice;
    @BindView(R.id.tv_single_fight_price)
    TextView tvFightPrice;
    @BindView(R.id.iv_single_avatar)
    CircleImageView ivSingleAvatar;
    @BindView(R.id.tv_single_name)
    TextView tvSingleName;
    @BindView(R.id.tv_single_label)
    TextView tvSingleLabel;
    @BindView(R.id.linear_buy)
    LinearLayout linearBuy;
    @BindView(R.id.tv_single_evaluation)
    TextView tvEvaluation;

    @BindView(R.id.tab_course)
    ZTabLayout tabCourse;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.iv_share_gift)
    ImageView ivShareGift;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_seek_time)
    TextView tvSeekTime;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;

    /**
     * Price string from the last showData, inserted into the buy confirmation text.
     */
    private String price;
    /**
     * Pixel height of the title bar, used both as the header's scroll offset and as the fade
     * distance in showData's scroll listener.
     */
    private int titleBarHeight;
    /**
     * Tab labels, kept in the same order as fragments, so tab index i shows fragment i.
     */
    private List<ChannelBean> tabItems;
    /**
     * Null until the first showData, which is how showData builds the pager only once.
     */
    private List<ScrollableFragment> fragments;
    private CoursePagerAdapter pagerAdapter;
    private EvaluationFragment evaluationFragment;

    private CourseDetailPresenter courseDetailPresenter;
    private GeneralPresenter collectPresenter;
    private PayPresenter payPresenter;

    /**
     * Passed unchanged to collectPresenter.collect together with collectType.
     */
    private int difference = 1;
    private int collectType = 1;
    /**
     * Order id from the course detail, passed to EvaluateActivity along with courseId.
     */
    private int orderId;
    private int courseId;
    private String introduction;
    private boolean isCollected;
    private boolean isBuy;
    /**
     * Set to 2 before a collect request and to 1 before a share report, and never reset.
     * showResult reads it to decide which request just finished; before either click it is 0 and
     * takes the reload branch.
     */
    private int collectAction;
    private String userBalance;
    /**
     * True between onPause and onResume, so that onConfigurationChanged leaves the video player
     * alone while the page is in the background.
     */
    private boolean paused;
    /**
     * Set once the video has prepared. It gates configuration forwarding and the player release in
     * onDestroy.
     */
    private boolean fullScreenStarted;
    /**
     * Audio URL of a class 1 course, played by AudioPlayer on the first play tap.
     */
    private String detailsUrl;

    /**
     * Created on the first share click with the share fields that showData filled, then reused for
     * later clicks.
     */
    private ShareDialog shareDialog;
    private String bannerUrl;
    private String title;
    private String introText;
    private String shareUrl;
    /**
     * Created on the first permitted play tap and released in onDestroy.
     */
    private AudioPlayer playController;

    private OrientationUtils orientationUtils;

    /**
     * The label order, intro then evaluation, must match the fragment order that initViewPager
     * adds.
     */
    private void initTabs() {
        tabItems = new ArrayList<>();
        tabItems.add(new ChannelBean("简介"));
        tabItems.add(new ChannelBean("评价"));
        tabCourse.setDataList(tabItems);
    }

    /**
     * Builds the intro and evaluation fragments from the loaded introduction and courseId, so it
     * can only run after showData has set them. The evaluation fragment is kept so it can be
     * refreshed after an evaluation.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(IntroduceFragment.newInstance(introduction));
        evaluationFragment = EvaluationFragment.newInstance(courseId);
        fragments.add(evaluationFragment);

        pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(), fragments);
        vpCourse.setAdapter(pagerAdapter);
        tabCourse.setupWithViewPager(vpCourse);

        DisplayUtils.measureView(rlTitle);
        // Read right after DisplayUtils.measureView; the value offsets the header scroll here and
        // also drives the title fade.
        titleBarHeight = rlTitle.getMeasuredHeight();
        scrollableLayout.setTopOffset(titleBarHeight);
        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        vpCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page index i maps directly to the fragments list, so header scrolling follows
                // whichever fragment is visible.
                scrollableLayout.setCurrentScrollableContainer(fragments.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_course;
    }

    @Override
    public void onPayError() {
        dismissDialog();
    }

    @Override
    public void showError() {
        // The CheckBox toggles itself when tapped, but isCollected only changes in showResult, so
        // a failed request puts the box back to the last confirmed state.
        dismissDialog();
        cbCollect.setChecked(isCollected);
    }

    @Override
    public void initView() {
        // Defaults to 0 when the "id" extra is absent.
        courseId = getIntent().getIntExtra("id", 0);
        initTabs();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.share_gift);
        ivShareGift.startAnimation(animation);

        // The seekbar starts disabled and is handed to AudioPlayer on the first play tap.
        seekbar.setEnabled(false);
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Orientation following stays off until the player callback in showData turns it
        // on.
        orientationUtils.setEnable(false);
        // The page uses its own backImg in the title bar, so the player's back button is hidden.
        videoPlayer.getBackButton().setVisibility(View.GONE);

        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            // The orientation is resolved before the player enters window fullscreen.
            orientationUtils.resolveByClick();
            videoPlayer.startWindowFullscreen(this, true, true);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled evaluation, leaves the button and
        // the list as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 评价
        if (requestCode == 1000) {
            // 1000 is the request code given to EvaluateActivity. The button takes the same
            // evaluated look that showData uses, and the list refreshes to show the new
            // entry.
            tvEvaluation.setText("已评价");
            tvEvaluation.setClickable(false);
            tvEvaluation.setBackgroundColor(getResources().getColor(R.color.color_f3f4f7));
            tvEvaluation.setTextColor(getResources().getColor(R.color.color_97a4c7));
            evaluationFragment.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            // The screen returns to portrait first; if backFromWindowFull then reports that it
            // only left fullscreen, the activity stays open.
            orientationUtils.backToProtVideo();
        }
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded only after the video has prepared and while the page is in the foreground.
        if (fullScreenStarted && !paused) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenters are created in initData, so this assumes initData ran before destruction.
        courseDetailPresenter.detachView(this);
        collectPresenter.detachView(this);
        payPresenter.detachView(this);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (fullScreenStarted) {
            // getCurrentPlayer is released only if a video ever prepared; the audio player is
            // released only if it was created.
            videoPlayer.getCurrentPlayer().release();
        }
        if (playController != null) {
            playController.release();
        }
    }

    @Override
    protected void onPause() {
        // The video is paused through getCurrentPlayer so that the player currently showing is the
        // one paused.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        paused = true;
        if (playController != null) {
            playController.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @OnClick({R.id.backImg, R.id.bg_video, R.id.tv_single_evaluation, R.id.cb_collect, R.id.iv_play,
            R.id.ll_buy, R.id.ll_fight, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                onBackPressed();
                break;
            // bg_video covers the video only while the course is not bought, so taps on it show
            // the buy prompt instead of playing.
            case R.id.bg_video:
                ToastUtils.showHtmlToast("请先购买课程");
                break;
            case R.id.iv_play: {
                // isBuy is also true for a zero-price course (see showData). The first tap creates
                // the player and starts detailsUrl; later taps only toggle it.
                if (isBuy) {
                    if (playController == null) {
                        playController = new AudioPlayer(this, seekbar);
                        playController.setListener(new AudioPlayer.AudioPlayerListener() {
                            @Override
                            public void onStarted(int length) {
                                ivPlay.setImageResource(R.mipmap.icon_stop);
                                tvAllTime.setText(TimeFormatter.formatTime(length));
                            }

                            @Override
                            public void onSeek(int currentPosition) {
                                tvSeekTime.setText(TimeFormatter.formatTime(currentPosition));
                            }

                            @Override
                            public void onProgress(int position) {
                                tvSeekTime.setText(TimeFormatter.formatTime(position));
                            }

                            @Override
                            public void onPaused() {
                                ivPlay.setImageResource(R.mipmap.icon_open);
                            }

                            @Override
                            public void onComplete() {
                                ivPlay.setImageResource(R.mipmap.icon_open);
                                // On completion the icon returns to play and the elapsed label
                                // resets to "00:00".
                                tvSeekTime.setText("00:00");
                            }
                        });
                        playController.play(detailsUrl);
                    } else {
                        playController.toggle();
                    }
                } else {
                    ToastUtils.showHtmlToast("请先购买课程");
                }
                break;
            }
            case R.id.tv_single_evaluation:
                // Request code 1000 matches the branch in onActivityResult.
                startActivityForResult(new Intent(this, EvaluateActivity.class)
                        .putExtra("courseId", courseId).putExtra("orderId", orderId), 1000);
                break;
            case R.id.cb_collect:
                // 2 marks a collect toggle, which showResult uses to flip isCollected. The
                // last argument is 2 when already collected and 1 otherwise.
                collectAction = 2;
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.zan);
                cbCollect.startAnimation(animation);
                showLoadingDialog();
                collectPresenter.collect(courseId, difference, collectType, isCollected ? 2 : 1);
                break;
            case R.id.ll_buy:
                // Confirming sends payCourse(courseId, 0, 0); the answer arrives in onPayResult or
                // onPayError, and closing does nothing.
                BaseDialog dialog = new BaseDialog(this, R.mipmap.dialog_buy,
                        "是否花费" + price + "阅读币购买此课程？", "", "确定购买");
                dialog.setCallback(new BaseDialog.BaseCallback() {
                    @Override
                    public void onCloseClicked() {

                    }

                    @Override
                    public void onConfirmClicked() {
                        showLoadingDialog();
                        payPresenter.payCourse(courseId, 0, 0);
                    }
                });
                dialog.show();
                break;
            case R.id.ll_fight:
                // Uses the same "id" extra key that this activity reads in initView.
                startActivity(new Intent(this, GroupBuyActivity.class).putExtra("id", courseId));
                break;
            case R.id.iv_share:
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, bannerUrl, title, introText, shareUrl);
                    shareDialog.setResultListener(() -> {
                        // 1 marks a share. showResult then reloads the detail when the course
                        // is not bought.
                        collectAction = 1;
                        showLoadingDialog();
                        collectPresenter.reportShare(1, courseId);
                    });
                }
                shareDialog.show();
                break;
        }
    }

    @Override
    public void initData() {
        // The loading dialog shown here stays up until showData or showError dismisses it.
        courseDetailPresenter = new CourseDetailPresenter(this);
        payPresenter = new PayPresenter(this);
        collectPresenter = new GeneralPresenter(this);
        showLoadingDialog();
        courseDetailPresenter.loadCourseDetail(courseId);
    }

    @Override
    public void showResult(String msg) {
        dismissDialog();
        // The toast is chosen from the state before the flip. For example, with isCollected false
        // it shows "收藏成功！" and then isCollected becomes true.
        if (collectAction == 2) {
            ToastUtils.showIconToast(R.mipmap.icon_collect_white, isCollected ? "取消收藏！" : "收藏成功！");
            isCollected = !isCollected;
        } else {
            // After a share, or with collectAction still 0, the detail reloads only for an
            // unbought course, so a changed buy state can show.
            if (!isBuy) {
                courseDetailPresenter.loadCourseDetail(courseId);
            }
        }
    }

    @Override
    public void showData(CourseDetailBean bean) {
        dismissDialog();

        // The dialog is dismissed first, so a null bean leaves the page as it was but not loading.
        if (bean == null) {
            return;
        }

        bannerUrl = bean.getCourse_banner();
        title = bean.getCourse_title();
        // HTML is stripped and newlines removed to give a single-line share description.
        introText = Html.fromHtml(bean.getCourse_introduction()).toString().replace("\n", "");
        shareUrl = bean.getShare_url();
        userBalance = bean.getUser_balance();
        price = bean.getCourse_price();
        // Any price that parses to zero counts as bought; for example "0.00" gives 0.0, so isBuy
        // is true even when is_buy is 0. A non-numeric price makes parseDouble throw.
        isBuy = bean.getIs_buy() == 1 || Double.parseDouble(bean.getCourse_price()) == 0;
        isCollected = bean.getIs_collection() == 1;

        introduction = bean.getCourse_introduction();
        orderId = bean.getOrder_id();

        // Later reloads, after paying or sharing, reuse the existing pager and fragments.
        if (fragments == null) {
            initViewPager();
        }
        if (!bean.getCourse_details().isEmpty()) {
            // 课程视频详情
            CourseDetailBean.CourseDetailsBean details = bean.getCourse_details().get(0);
            // Class 1 uses the audio layout with a banner image and a white title bar; any other
            // class uses the video layout with a transparent title bar that fades in.
            if (bean.getCourse_class() == 1) {
                rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
                linearSingle.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.GONE);
                ImageLoader.loadPlaceholder(ivSingle, bean.getCourse_banner());

                detailsUrl = details.getDetails_url();
                // class_time is multiplied by 1000 before formatting; for example "90" gives
                // 90000. A non-integer value makes parseInt throw.
                tvAllTime.setText(TimeFormatter.formatTime(Integer.parseInt(details.getClass_time()) * 1000));
            } else {
                rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                linearSingle.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);

                backImg.setColorFilter(getResources().getColor(R.color.white));
                ivShare.setColorFilter(getResources().getColor(R.color.white));
                // 标题栏随滚动渐变
                scrollableLayout.setOnScrollListener((currentY, maxY) -> {
                    // Fades over titleBarHeight pixels of scroll. With titleBarHeight 150 and
                    // currentY 75, alpha is (75/150)*255 = 127, giving a half-white background and
                    // half-black icons; past 150 the bar is solid white with dark icons.
                    if (currentY <= 1) {
                        rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                        backImg.setColorFilter(getResources().getColor(R.color.white));
                        ivShare.setColorFilter(getResources().getColor(R.color.white));
                    } else if (currentY > 1 && currentY <= titleBarHeight) {
                        rlTitle.setBackgroundColor(Color.argb((int) (((float) currentY / titleBarHeight) * 255),
                                255, 255, 255));
                        backImg.setColorFilter(Color.argb((int) (((float) currentY / titleBarHeight) * 255),
                                0, 0, 0));
                        ivShare.setColorFilter(Color.argb((int) (((float) currentY / titleBarHeight) * 255),
                                0, 0, 0));
                    } else if (currentY > titleBarHeight) {
                        rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
                        backImg.setColorFilter(getResources().getColor(R.color.color_41495a));
                        ivShare.setColorFilter(getResources().getColor(R.color.color_41495a));
                    }
                });

                // The overlay is shown only while the course is not bought, catching taps before
                // they reach the player.
                bgVideo.setVisibility(isBuy ? View.GONE : View.VISIBLE);

                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A bought course gets a snapshot taken from the video URL through an appended
                // query; an unbought one shows the banner image.
                String url = isBuy ? details.getDetails_url()
                        + "?x-oss-process=video/snapshot,t_800,f_jpg,w_800,m_fast" : bean.getCourse_banner();
                ImageLoader.loadPlaceholder(imageView, url);
                // The player always receives the video URL; for an unbought course the bg_video
                // overlay is what stands in front of it.
                new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder()
                        .setThumbImageView(imageView)
                        .setUrl(details.getDetails_url())
                        .setCacheWithPlay(true)
                        .setVideoTitle("")
                        .setIsTouchWiget(true)
                        .setRotateViewAuto(false)
                        .setLockLand(false)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(true)
                        .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                                Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                                if (orientationUtils != null) {
                                    orientationUtils.backToProtVideo();
                                }
                            }

                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                // Preparation turns on orientation following and sets
                                // fullScreenStarted, which onConfigurationChanged and onDestroy
                                // check.
                                orientationUtils.setEnable(true);
                                fullScreenStarted = true;
                            }
                        }).setLockClickListener((view, lock) -> {
                    // Locking fullscreen stops orientation following, and unlocking resumes it.
                    if (orientationUtils != null) {
                        orientationUtils.setEnable(!lock);
                    }
                }).build(videoPlayer);
            }
        }
        // The buy bar shows only for an unbought course, and the evaluation button only for a
        // bought one.
        linearBuy.setVisibility(isBuy ? View.GONE : View.VISIBLE);
        tvEvaluation.setVisibility(isBuy ? View.VISIBLE : View.GONE);
        // order_evaluation 1 gives the evaluated look, unclickable; 0 gives a clickable "去评价"
        // button.
        tvEvaluation.setClickable(bean.getOrder_evaluation() == 0);
        tvEvaluation.setText(bean.getOrder_evaluation() == 1 ? "已评价" : "去评价");
        tvEvaluation.setBackgroundColor(getResources().getColor(bean.getOrder_evaluation() == 1 ?
                R.color.color_f3f4f7 : R.color.color_5364e6));
        tvEvaluation.setTextColor(getResources().getColor(bean.getOrder_evaluation() == 1 ?
                R.color.color_97a4c7 : R.color.white));
        // Resets the checkbox to the loaded state, discarding any local toggle.
        cbCollect.setChecked(isCollected);

        tvPrice.setText(bean.getCourse_price());
        tvFightPrice.setText(bean.getCourse_fight_price());
        tvSingleTitle.setText(bean.getCourse_title());
        tvSingleBuyNumber.setText(bean.getCourse_buy_number() + "人已购买");
        ImageLoader.loadPlaceholder(ivSingleAvatar, bean.getCourse_teacher_avatar());
        tvSingleName.setText("主讲人: " + bean.getCourse_teacher());
        tvSingleLabel.setText(bean.getCourse_teacher_label());
    }

    @Override
    public void onPayResult(int actionType, PayBean response) {
        // Action type 201 offers a recharge dialog that opens RechargeActivity.
        if (actionType == 201) {
            dismissDialog();
            RechargeDialog dialog = new RechargeDialog(this);
            dialog.setOnConfirmListener(() -> startActivity(new Intent(this, RechargeActivity.class)));
            dialog.show();
        } else {
            // Any other action type counts as success; the loading dialog stays up until the
            // reloaded showData dismisses it.
            ToastUtils.showHtmlToast("购买成功");
            courseDetailPresenter.loadCourseDetail(courseId);
        }
    }

}
