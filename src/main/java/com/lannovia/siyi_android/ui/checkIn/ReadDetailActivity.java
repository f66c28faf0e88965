/*
 * Shows one check-in record, loaded by the id in the launching intent, and lets the user play its
 * audio, page through its media banner, share it or download the banner item on screen. initView
 * reads the intent extras and binds the banner adapter to the shared details list. initData
 * creates both presenters and starts the load; showData then fills the labels and picks a video or
 * voice layout from is_type. Downloads start in downloadCurrentMedia, which asks for storage
 * permission and then either downloads a watermark path directly or requests a URL that showResult
 * downloads. The audio player is built on the first play click and released in onDestroy.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.checkin.CheckInDetailsBean;
import com.lannovia.siyi_android.model.bean.other.PathInfo;
import com.lannovia.siyi_android.ui.checkIn.adapter.BannerPagerAdapter;
import com.lannovia.siyi_android.ui.other.VideoActivity;
import com.lannovia.siyi_android.widget.dialog.ShareDialog;
import com.lannovia.siyi_android.widget.media.AudioPlayer;
import com.lannovia.siyi_android.widget.format.TimeFormatter;

import app.base.BaseActivity;
import app.presenter.GeneralPresenter;
import app.presenter.checkin.CheckInDetailsPresenter;
import app.download.AccountUtils;
import app.download.DisplayUtils;
import app.download.DownLoadUtil;
import app.download.JsonUtil;
import app.common.core.util.permission.PermissionUtils;
import app.view.AccountView;
import app.view.DataView;

import java.util.ArrayList;
import java.util.List;

public class ReadDetailActivity extends BaseActivity implements DataView<CheckInDetailsBean>, AccountView {

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_people_name)
    TextView tvPeopleName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_read_duration)
    TextView tvReadDuration;
    @BindView(R.id.tv_read_way)
    TextView tvReadWay;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_check_time)
    TextView tvCheckInTime;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.tv_title_people)
    TextView tvTitlePeople;
    @BindView(R.id.tv_title_status)
    TextView tvTitleStatus;
    @BindView(R.id.tv_title_way)
    TextView tvTitleWay;
    @BindView(R.id.tv_title_address)
    TextView tvTitleAddress;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tv_checkin_title)
    TextView tvCheckInTitle;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_title_duration)
    TextView tvTitleDuration;
    @BindView(R.id.ll_check_in)
    LinearLayout llCheckIn;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.linear_answer)
    LinearLayout linearAnswer;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_long_time)
    TextView tvLongTime;
    @BindView(R.id.linear_checkin_voice)
    LinearLayout linearVoice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_checkin_video)
    RelativeLayout rlCheckVideo;
    @BindView(R.id.cb_checkin)
    CheckBox cbCheckIn;

    /**
     * Record id from the "id" extra, 0 when the extra is absent; initData passes it to the details
     * load.
     */
    private int checkInId;
    /**
     * Both stay null until showData runs; the share dialog reads them when it is first built.
     */
    private String shareUrl;
    private String experience;
    /**
     * Set only in the voice layout, from the first detail's path; otherwise it stays null.
     */
    private String audioPath;
    /**
     * The same list instance is held by BannerPagerAdapter and put into the VideoActivity intent.
     * It is filled in place so the adapter sees the new items. It is an ArrayList because
     * putParcelableArrayListExtra needs one.
     */
    private ArrayList<CheckInDetailsBean.DetailsBean> details;
    /**
     * Copy of every detail in both layouts; the ViewPager's current item indexes it to pick what
     * to download.
     */
    private List<CheckInDetailsBean.DetailsBean> detailsList;
    /**
     * One dot per banner item, created in addIndicators; it stays null until a video record has
     * loaded.
     */
    private List<ImageView> indicatorViews;

    private CheckInDetailsPresenter presenter;
    private GeneralPresenter downloadPresenter;
    private BannerPagerAdapter bannerAdapter;
    private AudioPlayer audioPlayer;
    private ShareDialog shareDialog;
    /**
     * Created lazily by whichever download path runs first; its finish listener closes the loading
     * dialog.
     */
    private DownLoadUtil downloader;
    private List<PathInfo> pathInfos;
    /**
     * Track length reported by onStarted; the countdown label subtracts the current position from
     * it.
     */
    private int totalDuration;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        Intent intent = getIntent();
        checkInId = intent.getIntExtra("id", 0);
        boolean isCircle = intent.getBooleanExtra("isCircle", false);
        // The public/private checkbox is hidden when the screen is opened with isCircle true.
        cbCheckIn.setVisibility(isCircle ? View.GONE : View.VISIBLE);
        details = new ArrayList<>();
        bannerAdapter = new BannerPagerAdapter(details, this);
        // Tapping a banner page opens VideoActivity with the tapped position and the full details
        // list.
        bannerAdapter.setOnItemClickListener(position ->
                startActivity(new Intent(this, VideoActivity.class)
                        .putExtra("position", position)
                        .putParcelableArrayListExtra("banner", details)));
        vpBanner.setAdapter(bannerAdapter);
        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page index is reduced modulo the item count before it picks a dot; e.g. with 3
                // items, page 4 lights dot 1.
                updateIndicator(i % details.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Sets the pressed drawable on the dot at position and the default drawable on every other
     * dot. It needs indicatorViews to exist, so addIndicators must have run first.
     */
    private void updateIndicator(int position) {
        for (int i = 0; i < indicatorViews.size(); i++) {
            indicatorViews.get(i).setImageResource(i == position ? R.drawable.piont_press : R.drawable.piont_default);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created in initData, so this detach relies on initData having run.
        presenter.detachView(this);
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps the player, so the next play click resumes it through toggle instead of
        // creating a new one.
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
    }

    @OnClick({R.id.backImg, R.id.iv_play, R.id.iv_stop, R.id.iv_share, R.id.iv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                onBackPressed();
                break;
            case R.id.iv_download:
                // When not on wifi, the user must confirm before the download starts; the negative
                // button does nothing.
                boolean isWlanNetwork = AccountUtils.isWifiConnected(this);
                if (!isWlanNetwork) {
                    new AlertDialog.Builder(this).setTitle("当前未连接wifi")
                            .setMessage("你的设备未连接到wifi,确定下载当前文件吗？").setNegativeButton("取消", null)
                            .setPositiveButton("确定", (dialog, which) -> downloadCurrentMedia()).show();
                } else {
                    downloadCurrentMedia();
                }
                break;
            case R.id.iv_play:
            case R.id.iv_stop:
                // Both icons share this case because only one of them is visible at a time. The
                // first click builds the player, attaches the listener and plays audioPath; later
                // clicks toggle pause and resume.
                if (audioPlayer != null) {
                    audioPlayer.toggle();
                } else {
                    audioPlayer = new AudioPlayer(this, seekbar);
                    audioPlayer.setListener(new AudioPlayer.AudioPlayerListener() {
                        @Override
                        public void onStarted(int duration) {
                            // Replaces the static total-length label with the seekbar and a
                            // countdown, and stores the length used for the remaining time.
                            tvDuration.setVisibility(View.GONE);
                            seekbar.setVisibility(View.VISIBLE);
                            tvLongTime.setVisibility(View.VISIBLE);
                            ivPlay.setVisibility(View.GONE);
                            ivStop.setVisibility(View.VISIBLE);
                            totalDuration = duration;
                        }

                        @Override
                        public void onSeek(int result) {
                            // Remaining time is totalDuration minus the reported position; e.g. a
                            // total of 90000 at position 30000 formats 60000.
                            tvLongTime.setText(TimeFormatter.format(totalDuration - result));
                        }

                        @Override
                        public void onProgress(int result) {
                            tvLongTime.setText(TimeFormatter.format(totalDuration - result));
                        }

                        @Override
                        public void onComplete() {
                            // Restores the idle layout with the play icon and the total length.
                            seekbar.setVisibility(View.GONE);
                            tvLongTime.setVisibility(View.GONE);
                            ivStop.setVisibility(View.GONE);
                            ivPlay.setVisibility(View.VISIBLE);
                            tvDuration.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onPaused() {
                            ivPlay.setVisibility(View.VISIBLE);
                            ivStop.setVisibility(View.GONE);
                        }
                    });
                    audioPlayer.play(audioPath);
                }
                break;
            case R.id.iv_share:
                // The dialog is built once, so the title, experience and URL are fixed at the
                // first share click.
                if (null == shareDialog) {
                    shareDialog = new ShareDialog(this, "",
                            tvCheckInTitle.getText().toString(), experience, shareUrl);
                }
                shareDialog.show();
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new CheckInDetailsPresenter(this);
        downloadPresenter = new GeneralPresenter(this);
        // The loading dialog is closed in showData or showError.
        showLoadingDialog();
        presenter.loadCheckInDetails(checkInId);
    }

    private void addIndicators(List<CheckInDetailsBean.DetailsBean> details) {
        indicatorViews = new ArrayList<>();
        for (int i = 0; i < details.size(); i++) {
            ImageView view = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DisplayUtils.dp2px(3.0F), 0, DisplayUtils.dp2px(3.0F), 0);
            view.setLayoutParams(layoutParams);
            if (i == 0) {
                view.setImageResource(R.drawable.piont_press);
            } else {
                view.setImageResource(R.drawable.piont_default);
            }
            indicatorViews.add(view);
            indicator.addView(view);
        }
    }

    @Override
    public void showResult(String data) {
        // Takes the "data" field of the response as the URL and downloads it, using the type of
        // the detail on the current banner page.
        String downloadPath = JsonUtil.getString(data, "data");
        if (null == downloader) {
            downloader = new DownLoadUtil(this);
            // The finish listener closes the loading dialog that downloadCurrentMedia opened
            // before requesting the URL.
            downloader.setOnFinishListener(() -> dismissDialog());
        }
        downloader.download(new PathInfo(detailsList.get(vpBanner.getCurrentItem()).getType(), downloadPath));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showData(CheckInDetailsBean item) {
        // The dialog is closed before the null check, so a null item still clears the loading
        // state.
        dismissDialog();
        if (null == item) {
            return;
        }
        shareUrl = item.getShare_url();
        experience = item.getExperience();
        tvPeopleName.setText(item.getRead_people());
        tvStatus.setText(item.getRead_status());
        tvReadDuration.setText(item.getRead_time());
        // A null read way leaves the view's layout default text in place.
        if (item.getRead_way() != null) {
            tvReadWay.setText(item.getRead_way());
        }
        tvAddress.setText(item.getActivity_address());
        tvCheckInTime.setText(item.getCreated_at());
        // An empty experience hides the view; getExperience must not be null here.
        if (item.getExperience().isEmpty()) {
            tvExperience.setVisibility(View.GONE);
        } else {
            tvExperience.setText(item.getExperience());
        }
        // Type 1 selects the reading-related labels; any other type selects the activity-related
        // labels.
        tvCheckInTitle.setText(item.getType() == 1 ? "阅读打卡" : "活动打卡");

        tvTitlePeople.setText(item.getType() == 1 ? "陪读人" : "陪伴人");
        tvTitleStatus.setText(item.getType() == 1 ? "阅读状态" : "状态");
        tvTitleDuration.setText(item.getType() == 1 ? "阅读时长(分钟)" : "时长(分钟)");
        tvTitleWay.setText(item.getType() == 1 ? "陪读方式" : "活动方式");
        tvTitleAddress.setText(item.getType() == 1 ? "书籍" : "游戏名称");

        // Both the checkbox text and its checked state follow is_public == 1.
        cbCheckIn.setText(item.getIs_public() == 1 ? "已公开" : "未公开");
        cbCheckIn.setChecked(item.getIs_public() == 1);

        // The question block appears only when a problem exists. The answer row is shown only when
        // is_answer is 1, though the answer text is set either way.
        if (item.getProblem() != null) {
            llQuestion.setVisibility(View.VISIBLE);
            tvQuestion.setText(item.getProblem().getContents());
            linearAnswer.setVisibility(item.getProblem().getIs_answer() == 1 ? View.VISIBLE : View.GONE);
            tvAnswer.setText(item.getProblem().getAnswer_contents());
        }

        pathInfos = new ArrayList<>();
        // detailsList is filled for both layouts, so downloads can index it whatever is_type is.
        detailsList = new ArrayList<>();
        detailsList.addAll(item.getDetails());
        for (CheckInDetailsBean.DetailsBean detail : item.getDetails()) {
            pathInfos.add(new PathInfo(detail.getType(), detail.getDetails()));
        }

        // is_type 1 gives the video layout: a transparent title bar over the banner, white icons
        // and a visible download button. Any other value gives the voice layout.
        if (item.getIs_type() == 1) {
            // 视频
            tvTitle.setVisibility(View.GONE);
            ivDownload.setVisibility(View.VISIBLE);
            rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
            backImg.setColorFilter(getResources().getColor(R.color.white));
            ivShare.setColorFilter(getResources().getColor(R.color.white));
            llCheckIn.setPadding(0, DisplayUtils.dp2px(25.0F), 0, 0);
            // Measuring the title bar here gives it a height before layout, and that height sets
            // the fade distance.
            DisplayUtils.measureView(rlTitle);

            // The height is read once and captured by the listener below.
            int height = rlTitle.getMeasuredHeight();
            // Three bands by scrollY: up to 1 the bar stays transparent with white icons, from
            // above 1 up to height it fades in, and beyond height it is solid white with dark
            // icons.
            scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY <= 1) {
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    backImg.setColorFilter(getResources().getColor(R.color.white));
                    ivDownload.setColorFilter(getResources().getColor(R.color.white));
                    ivShare.setColorFilter(getResources().getColor(R.color.white));
                } else if (scrollY > 1 && scrollY <= height) {
                    // 滚动距离和总距离的比例(逐渐变大)
                    float scale = (float) scrollY / height;
                    // 透明度的范围在0-255之间,0为完全透明,255为完全不透明
                    int alpha = (int) (Color.TRANSPARENT + scale * 255);
                    // Example: height 200 and scrollY 100 give scale 0.5 and alpha 127, since the
                    // int cast drops the .5. The white background and the black icon filters share
                    // that alpha.
                    rlTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    backImg.setColorFilter(Color.argb(alpha, 0, 0, 0));
                    ivDownload.setColorFilter(Color.argb(alpha, 0, 0, 0));
                    ivShare.setColorFilter(Color.argb(alpha, 0, 0, 0));
                } else if (scrollY > height) {
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    backImg.setColorFilter(getResources().getColor(R.color.color_41495a));
                    ivDownload.setColorFilter(getResources().getColor(R.color.color_41495a));
                    ivShare.setColorFilter(getResources().getColor(R.color.color_41495a));
                }
            });
            rlCheckVideo.setVisibility(View.VISIBLE);
            // The details are added to the adapter's list before the dots are built and the
            // adapter is notified, so the dot count matches the pages.
            details.addAll(item.getDetails());
            addIndicators(details);
            bannerAdapter.notifyDataSetChanged();
        } else {
            // 语音
            tvTitle.setVisibility(View.VISIBLE);
            ivDownload.setVisibility(View.GONE);
            rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
            backImg.setColorFilter(getResources().getColor(R.color.color_41495a));
            ivShare.setColorFilter(getResources().getColor(R.color.color_41495a));
            // The voice layout pads 70dp at the top, against 25dp in the video layout.
            llCheckIn.setPadding(0, DisplayUtils.dp2px(70.0F), 0, 0);
            if (!item.getDetails().isEmpty()) {
                linearVoice.setVisibility(View.VISIBLE);
                // Only the first detail is used for audio. Its duration is multiplied by 1000
                // before formatting; e.g. 65 becomes 65000.
                tvDuration.setText(TimeFormatter.format(item.getDetails().get(0).getDuration() * 1000));
                audioPath = item.getDetails().get(0).getDetails();
            }
        }
    }

    @Override
    public void showError() {
        // On error only the loading dialog closes; the views keep their layout defaults.
        dismissDialog();
    }

    private void downloadCurrentMedia() {
        // Storage read and write permissions are requested with request code 8. onDenied is empty,
        // so a denial simply means no download.
        PermissionUtils.request(this, 8, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // A detail with no watermark copy asks the server for a download URL
                        // first, and the download continues in showResult. Otherwise the
                        // watermark path is downloaded directly.
                        if (detailsList.get(vpBanner.getCurrentItem()).getWatermark_details().isEmpty()) {
                            showLoadingDialog();
                            downloadPresenter.getDownloadUrl(detailsList.get(vpBanner.getCurrentItem()).getId());
                        } else {
                            // Same lazy creation as in showResult, so one downloader and listener
                            // serve both paths.
                            if (null == downloader) {
                                downloader = new DownLoadUtil(ReadDetailActivity.this);
                                downloader.setOnFinishListener(() -> dismissDialog());
                            }
                            // The finish listener set on the downloader closes this dialog.
                            showLoadingDialog();
                            downloader.download(new PathInfo(detailsList.get(vpBanner.getCurrentItem()).getType(),
                                    detailsList.get(vpBanner.getCurrentItem()).getWatermark_details()));
                        }
                    }

                    @Override
                    public void onDenied(String[] deniedPermissions, boolean isDeniedNever) {

                    }
                });
    }
}
