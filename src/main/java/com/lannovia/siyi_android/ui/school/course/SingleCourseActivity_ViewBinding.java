/*
 * Wires a SingleCourseActivity's fields to the views in its layout, routes clicks on eight of
 * those views to its onViewClicked(View), and undoes all of this in unbind. The constructor looks
 * up each id under a source view. If an id is missing, Utils.findRequiredView throws with the
 * quoted field or method description, and castView or findRequiredViewAsType throws if the view
 * has the wrong type. Each clickable view is also kept in a private field so that unbind can
 * detach its listener. The constructor must run before unbind, and unbind can succeed only once
 * per instance.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;
import com.lannovia.siyi_android.widget.viewPager.HeaderViewPager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SingleCourseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private SingleCourseActivity target;

  /**
   * The views that get a click listener are held here only so unbind can clear those listeners. No
   * target field is assigned for ll_buy or ll_fight, so for those two views these fields are the
   * only references.
   */
  private View viewBackImg;

  private View viewTvEvaluation;

  private View viewBgVideo;

  private View viewCbCollect;

  private View viewLlBuy;

  private View viewIvPlay;

  private View viewIvShare;

  private View viewLlFight;

  @UiThread
  public SingleCourseActivity_ViewBinding(SingleCourseActivity target) {
    // Searches from the window's decor view, so the lookups succeed only once the activity's
    // layout is in that tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleCourseActivity_ViewBinding(final SingleCourseActivity target, View source) {
    this.target = target;

    View view;
    // The raw View is fetched first because the listener needs it. The description names both the
    // field and the method, so a missing-id error points at both.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    viewBackImg = view;
    // target is final so the anonymous listener can capture it. Every listener below forwards to
    // the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", ZTabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", HeaderViewPager.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    // bg_video is stored as a plain View, so no cast is made and any view type with that id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.bg_video, "field 'bgVideo' and method 'onViewClicked'");
    target.bgVideo = view;
    viewBgVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The video player is bound like any other view, and no listener is set on it here.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivShareGift = Utils.findRequiredViewAsType(source, R.id.iv_share_gift, "field 'ivShareGift'", ImageView.class);
    // The checkbox gets a plain click listener. A CheckBox toggles its checked state inside
    // performClick before calling the listener, so onViewClicked already sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cbCollect' and method 'onViewClicked'");
    target.cbCollect = Utils.castView(view, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    viewCbCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSingle = Utils.findRequiredViewAsType(source, R.id.iv_single, "field 'ivSingle'", ImageView.class);
    target.tvSingleTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_title, "field 'tvSingleTitle'", TextView.class);
    target.tvSingleBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_single_buy_number, "field 'tvSingleBuyNumber'", TextView.class);
    target.ivSingleAvatar = Utils.findRequiredViewAsType(source, R.id.iv_single_avatar, "field 'ivSingleAvatar'", CircleImageView.class);
    target.tvSingleName = Utils.findRequiredViewAsType(source, R.id.tv_single_name, "field 'tvSingleName'", TextView.class);
    target.tvSingleLabel = Utils.findRequiredViewAsType(source, R.id.tv_single_label, "field 'tvSingleLabel'", TextView.class);
    target.linearSingle = Utils.findRequiredViewAsType(source, R.id.linear_single, "field 'linearSingle'", LinearLayout.class);
    // The field name differs from the id, and the error description uses the field name.
    view = Utils.findRequiredView(source, R.id.tv_single_evaluation, "field 'tvEvaluation' and method 'onViewClicked'");
    target.tvEvaluation = Utils.castView(view, R.id.tv_single_evaluation, "field 'tvEvaluation'", TextView.class);
    viewTvEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvPrice'", TextView.class);
    target.tvFightPrice = Utils.findRequiredViewAsType(source, R.id.tv_single_fight_price, "field 'tvFightPrice'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvSeekTime = Utils.findRequiredViewAsType(source, R.id.tv_seek_time, "field 'tvSeekTime'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearBuy = Utils.findRequiredViewAsType(source, R.id.linear_buy, "field 'linearBuy'", LinearLayout.class);
    // ll_buy is bound only for its click: no target field is set, and the description names only
    // the method.
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onViewClicked'");
    viewLlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like ll_buy, ll_fight is kept only in viewLlFight for its click.
    view = Utils.findRequiredView(source, R.id.ll_fight, "method 'onViewClicked'");
    viewLlFight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target into a local variable and nulls this.target before anything else, so a repeated
   * call throws IllegalStateException instead of clearing twice. It then nulls every activity
   * field set by the constructor and detaches each listener, so neither the views nor the
   * listeners keep the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    SingleCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.ivShare = null;
    target.tabCourse = null;
    target.vpCourse = null;
    target.scrollableLayout = null;
    target.rlVideo = null;
    target.bgVideo = null;
    target.videoPlayer = null;
    target.rlTitle = null;
    target.ivShareGift = null;
    target.cbCollect = null;
    target.ivSingle = null;
    target.tvSingleTitle = null;
    target.tvSingleBuyNumber = null;
    target.ivSingleAvatar = null;
    target.tvSingleName = null;
    target.tvSingleLabel = null;
    target.linearSingle = null;
    target.tvEvaluation = null;
    target.tvPrice = null;
    target.tvFightPrice = null;
    target.seekbar = null;
    target.tvSeekTime = null;
    target.tvAllTime = null;
    target.ivPlay = null;
    target.linearBuy = null;

    // Listeners are cleared through the stored views rather than through the activity fields,
    // which have just been nulled and were never set for ll_buy or ll_fight.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewBgVideo.setOnClickListener(null);
    viewBgVideo = null;
    viewCbCollect.setOnClickListener(null);
    viewCbCollect = null;
    viewTvEvaluation.setOnClickListener(null);
    viewTvEvaluation = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewLlBuy.setOnClickListener(null);
    viewLlBuy = null;
    viewLlFight.setOnClickListener(null);
    viewLlFight = null;
  }
}
