/*
 * Plays a course's chapters as audio, one chapter at a time. initView reads the course id and
 * starting chapter index from the intent and wires the AudioPlayer callbacks to the play icon and
 * time labels. initData asks CourseDetailPresenter for the course, and showData stores the chapter
 * list and purchase state before starting the requested chapter through playChapter. The previous
 * and next buttons move the shared position field and call playChapter, which plays only audition
 * chapters or any chapter of a purchased course. Share results are reported through
 * GeneralPresenter, whose replies only close the loading dialog.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.CourseDetailBean;
import com.lannovia.siyi_android.widget.dialog.ShareDialog;
import com.lannovia.siyi_android.widget.media.AudioPlayer;
import com.lannovia.siyi_android.widget.format.TimeFormatter;

import app.base.BaseActivity;
import app.presenter.GeneralPresenter;
import school.detail.CourseDetailPresenter;
import app.download.ToastUtils;
import app.util.image.ImageLoader;
import app.view.AccountView;
import app.view.DataView;

import java.util.List;

public class AudioActivity extends BaseActivity implements DataView<CourseDetailBean>, AccountView {

    @BindView(R.id.iv_share_gift)
    ImageView ivShareGift;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_seek_time)
    TextView tvSeekTime;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_serial_num)
    TextView tvSerialNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bottom_cover)
    ImageView ivBottomCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;

    /**
     * Loads the course detail, which arrives in showData; it is detached in onDestroy.
     */
    private CourseDetailPresenter detailPresenter;
    /**
     * Sends read marks and share reports; its replies reach showResult or showError.
     */
    private GeneralPresenter studyPresenter;
    private AudioPlayer audioPlayer;
    private String detailsUrl;
    /**
     * Chapter list from showData; it is null until the detail arrives, and the next and previous
     * buttons index into it.
     */
    private List<CourseDetailBean.CourseDetailsBean> courseDetails;
    private String coverUrl, courseTitle, courseIntroduction, shareUrl;
    private ShareDialog shareDialog;

    /**
     * Index into courseDetails of the current chapter: set from the intent, moved by the buttons,
     * and stepped back by playChapter when the chapter is locked.
     */
    private int courseId, position = 0;
    /**
     * True when the course is free or bought; together with a chapter's audition flag it decides
     * whether that chapter may play.
     */
    private boolean isPurchased;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Both extras fall back to 0 when absent, so a missing position starts at the first
        // chapter.
        courseId = intent.getIntExtra("courseId", 0);
        position = intent.getIntExtra("position", 0);
        //分享有礼
        Animation shareGift = AnimationUtils.loadAnimation(this, R.anim.share_gift);
        ivShareGift.startAnimation(shareGift);

        // The seek bar is handed to the player; the listener below keeps the play icon and time
        // labels in step with its callbacks.
        audioPlayer = new AudioPlayer(this, seekbar);
        audioPlayer.setListener(new AudioPlayer.AudioPlayerListener() {

            @Override
            public void onStarted(int duration) {
                //播放中状态
                ivPlay.setImageResource(R.mipmap.icon_stop);
                // Replaces the estimated length that playChapter showed with the duration the
                // player reports once playback starts.
                tvAllTime.setText(TimeFormatter.formatTime(duration));
            }

            @Override
            public void onPaused() {
                //暂停状态
                ivPlay.setImageResource(R.mipmap.icon_open);

            }

            @Override
            public void onSeek(int currentPosition) {
                // Seeking and normal progress both update the same elapsed-time label.
                tvSeekTime.setText(TimeFormatter.formatTime(currentPosition));
            }

            @Override
            public void onComplete() {
                //播放完成
                ivPlay.setImageResource(R.mipmap.icon_open);
                // Resets the elapsed label once the track ends.
                tvSeekTime.setText("00:00");
            }

            @Override
            public void onProgress(int currentPosition) {
                tvSeekTime.setText(TimeFormatter.formatTime(currentPosition));
            }
        });
    }

    @Override
    public void initData() {
        detailPresenter = new CourseDetailPresenter(this);
        studyPresenter = new GeneralPresenter(this);
        // The dialog is closed again in showData or showError.
        showLoadingDialog();
        detailPresenter.loadCourseDetail(courseId);
    }

    @Override
    public void showData(CourseDetailBean detailBean) {
        dismissDialog();
        coverUrl = detailBean.getCourse_banner();
        courseTitle = detailBean.getCourse_title();
        // fromHtml drops tags and decodes entities, and the newlines it produces for block tags
        // are removed so the share text is one line, e.g. "<p>A</p><p>B</p>" becomes "AB".
        courseIntroduction = Html.fromHtml(detailBean.getCourse_introduction()).toString().replace("\n", "");
        shareUrl = detailBean.getShare_url();
        // A price of "0.00" parses to 0.0 and counts as purchased whatever is_buy says; "9.9" with
        // is_buy 0 gives false. A price string that is not a number makes parseDouble throw
        // NumberFormatException.
        isPurchased = Double.parseDouble(detailBean.getCourse_price()) == 0 || detailBean.getIs_buy() == 1;
        ImageLoader.loadPlaceholder(ivCover, detailBean.getCourse_banner());
        ImageLoader.loadPlaceholder(ivBottomCover, detailBean.getCourse_banner());
        tvName.setText(detailBean.getCourse_title());
        // Shows the purchase count followed by a fixed text suffix.
        tvPeopleNum.setText(detailBean.getCourse_buy_number() + "人已购买");

        //课程目录
        courseDetails = detailBean.getCourse_details();
        // Type 0 starts the chapter picked by the intent without any position step to undo.
        playChapter(position, 0);
    }

    @OnClick({R.id.backImg, R.id.iv_previous, R.id.iv_play, R.id.iv_next, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play: //播放、暂停
                // Only toggles playback; the icon changes through the onStarted and onPaused
                // callbacks.
                audioPlayer.toggle();
                break;
            case R.id.iv_next: //下一节

                // With 5 chapters the last index is 4, so pressing next there only shows a toast.
                if (position == courseDetails.size() - 1) {
                    ToastUtils.showHtmlToast("已是最后一节");
                } else {
                    position++;
                    // The field is stepped before playChapter runs, because a locked chapter makes
                    // playChapter step it back.
                    playChapter(position, 2);
                }
                break;
            case R.id.iv_previous: //上一节
                // Index 0 is the first chapter, so pressing previous there only shows a toast.
                if (position == 0) {
                    ToastUtils.showHtmlToast("已是第一节");
                } else {
                    position--;
                    playChapter(position, 1);
                }
                break;
            case R.id.iv_share: //分享
                // The dialog is built once with the values stored by showData and reused on later
                // taps.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, coverUrl, courseTitle, courseIntroduction, shareUrl);
                    // A completed share is reported with kind 1 for this course; the loading
                    // dialog is closed by showResult or showError.
                    shareDialog.setResultListener(() -> {
                        showLoadingDialog();
                        studyPresenter.reportShare(1, courseId);
                    });
                }
                shareDialog.show();
                break;
            case R.id.backImg:
                onBackPressed();
                break;
        }
    }

    // type: 0 initial load, 1 previous, 2 next; a locked chapter undoes the position step
    private void playChapter(int position, int type) {
        //试听的音频或已购买
        if (courseDetails.get(position).getIs_audition() == 1 || isPurchased) {
            // Every played chapter is marked read, including the one started on first load.
            studyPresenter.markCourseDetailRead(courseId, courseDetails.get(position).getId());
            // class_time is scaled by 1000 before formatting, so "90" is passed as 90000;
            // onStarted later overwrites this label with the player's duration.
            tvAllTime.setText(TimeFormatter.formatTime(Integer.parseInt(courseDetails.get(position).getClass_time()) * 1000));
            // The label is one-based: index 0 shows "1".
            tvSerialNum.setText(String.valueOf(position + 1));
            tvTitle.setText(courseDetails.get(position).getClass_title());
            detailsUrl = courseDetails.get(position).getDetails_url();
            audioPlayer.play(detailsUrl);
        } else {
            if (position != 0) {
                // The argument position and the field this.position are separate here. Example: at
                // index 2, next sets the field to 3; if chapter 3 is locked, type 2 moves it back
                // to 2. From 3, previous sets 2; if locked, type 1 moves it back to 3. A locked
                // index 0 leaves the field as it is.
                this.position = type == 1 ? this.position + 1 : this.position - 1;
            }
            ToastUtils.showHtmlToast("请先购买课程");
        }
    }

    @Override
    public void showResult(String msg) {
        // The share report and read mark only need the loading dialog closed.
        dismissDialog();
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        if (audioPlayer != null) audioPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter drops its view reference, and then the player is released.
        detailPresenter.detachView(this);
        if (audioPlayer != null) audioPlayer.release();
    }
}
