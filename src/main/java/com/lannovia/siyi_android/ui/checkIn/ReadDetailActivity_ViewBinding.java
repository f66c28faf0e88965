/*
 * Looks up the views of a ReadDetailActivity layout by resource id and stores them in the
 * activity's fields. It also sends taps on five image views (back, download, share, play, stop) to
 * the activity's single onViewClicked(View) method. The two-argument constructor does all the
 * lookups in one pass, and the one-argument form only supplies the window's decor view as the
 * search root. Each clickable view is also kept in a private field so that unbind can detach its
 * listener. unbind undoes all of this once: it nulls every bound field on the activity, removes
 * the five listeners, and refuses a second call.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class ReadDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that is how a second
     * unbind is detected.
     */
    private ReadDetailActivity target;

    /**
     * These clickable views are kept only so that unbind can remove their listeners, because the
     * activity's own fields for them are nulled separately.
     */
    private View backImgView;
    private View stopView;
    private View playView;
    private View downloadView;
    private View shareView;

    /**
     * Searches the whole window, so the activity's content must already be in place; otherwise the
     * required lookups find nothing and throw.
     */
    @UiThread
    public ReadDetailActivity_ViewBinding(ReadDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If an id is missing from source, or the view's class differs from
     * the field's type, ButterKnife's Utils throws an error that quotes the field description, so
     * the layout and these fields must change together.
     */
    @UiThread
    public ReadDetailActivity_ViewBinding(final ReadDetailActivity target, View source) {
        this.target = target;

        // Plain fields use findRequiredViewAsType, which looks up and casts in one step. Clickable
        // views use findRequiredView and then castView, so the untyped View can be kept for
        // listener removal.
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The description names both the field and the handler method, so an error message points
        // at either use.
        View view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
        backImgView = view;
        // After one tap, DebouncingOnClickListener ignores further taps on any debouncing listener
        // until a runnable it posts to the main queue re-enables them, so a quick double tap
        // reaches onViewClicked once. All five handlers call the same method, which has to tell
        // the views apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern for the download view, which is kept in downloadView for unbind.
        View view1 = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
        target.ivDownload = Utils.castView(view1, R.id.iv_download, "field 'ivDownload'", ImageView.class);
        downloadView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern for the share view, which is kept in shareView.
        View view2 = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view2, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Lookups run top to bottom. If any one of them throws, the constructor aborts and every
        // field below it stays unset.
        target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
        target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvReadDuration = Utils.findRequiredViewAsType(source, R.id.tv_read_duration, "field 'tvReadDuration'", TextView.class);
        target.tvReadWay = Utils.findRequiredViewAsType(source, R.id.tv_read_way, "field 'tvReadWay'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckInTime'", TextView.class);
        target.tvCheckInTitle = Utils.findRequiredViewAsType(source, R.id.tv_checkin_title, "field 'tvCheckInTitle'", TextView.class);
        target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
        target.linearVoice = Utils.findRequiredViewAsType(source, R.id.linear_checkin_voice, "field 'linearVoice'", LinearLayout.class);
        target.rlCheckVideo = Utils.findRequiredViewAsType(source, R.id.rl_checkin_video, "field 'rlCheckVideo'", RelativeLayout.class);
        target.cbCheckIn = Utils.findRequiredViewAsType(source, R.id.cb_checkin, "field 'cbCheckIn'", CheckBox.class);
        target.tvTitlePeople = Utils.findRequiredViewAsType(source, R.id.tv_title_people, "field 'tvTitlePeople'", TextView.class);
        target.tvTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleStatus'", TextView.class);
        target.tvTitleDuration = Utils.findRequiredViewAsType(source, R.id.tv_title_duration, "field 'tvTitleDuration'", TextView.class);
        target.tvTitleWay = Utils.findRequiredViewAsType(source, R.id.tv_title_way, "field 'tvTitleWay'", TextView.class);
        target.tvTitleAddress = Utils.findRequiredViewAsType(source, R.id.tv_title_address, "field 'tvTitleAddress'", TextView.class);
        // The play view is bound in the middle of the plain fields and kept in playView; its place
        // in the order has no effect beyond the abort rule above.
        View view3 = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view3, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        playView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
        // The stop view follows the same pattern and is kept in stopView.
        View view4 = Utils.findRequiredView(source, R.id.iv_stop, "field 'ivStop' and method 'onViewClicked'");
        target.ivStop = Utils.castView(view4, R.id.iv_stop, "field 'ivStop'", ImageView.class);
        stopView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
        target.linearAnswer = Utils.findRequiredViewAsType(source, R.id.linear_answer, "field 'linearAnswer'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llCheckIn = Utils.findRequiredViewAsType(source, R.id.ll_check_in, "field 'llCheckIn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree. Code in the
        // activity that reads these fields after unbind will see null.
        target.vpBanner = null;
        target.indicator = null;
        target.rlTitle = null;
        target.tvQuestion = null;
        target.tvAnswer = null;
        target.scrollView = null;
        target.backImg = null;
        target.ivDownload = null;
        target.ivShare = null;
        target.llQuestion = null;
        target.tvPeopleName = null;
        target.tvStatus = null;
        target.tvReadDuration = null;
        target.tvReadWay = null;
        target.tvAddress = null;
        target.tvDuration = null;
        target.tvCheckInTime = null;
        target.tvCheckInTitle = null;
        target.tvExperience = null;
        target.linearVoice = null;
        target.rlCheckVideo = null;
        target.cbCheckIn = null;
        target.tvTitlePeople = null;
        target.tvTitleStatus = null;
        target.tvTitleDuration = null;
        target.tvTitleWay = null;
        target.tvTitleAddress = null;
        target.ivPlay = null;
        target.rlAudio = null;
        target.ivStop = null;
        target.seekbar = null;
        target.tvLongTime = null;
        target.linearAnswer = null;
        target.tvTitle = null;
        target.llCheckIn = null;

        // Listeners are removed through the stored views, because the activity's fields were just
        // nulled. Each anonymous listener holds the activity through the captured final target, so
        // clearing the listeners breaks that link from the views back to the activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        playView.setOnClickListener(null);
        playView = null;
        stopView.setOnClickListener(null);
        stopView = null;
    }
}
