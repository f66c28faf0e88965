/*
 * Connects SeriesCourseActivity to its layout. Each bound field is looked up by id in the source
 * view and assigned, and the six clickable views get listeners that all forward to onViewClicked.
 * The clickable views are also kept in their own fields, because unbind needs them to remove the
 * listeners after the activity's view fields have been cleared. unbind works once; a second call
 * throws.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class SeriesCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private SeriesCourseActivity target;

  /**
   * Held only so unbind can remove their listeners. buyView and fightView have no matching
   * activity field, since those views are used only for clicks.
   */
  private View evaluateView;
  private View backView;
  private View shareView;
  private View collectView;
  private View buyView;
  private View fightView;

  @UiThread
  public SeriesCourseActivity_ViewBinding(SeriesCourseActivity target) {
    // Binding against the window's decor view lets ids anywhere in the activity's content be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeriesCourseActivity_ViewBinding(final SeriesCourseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", ZTabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", HeaderViewPager.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivAudioCover = Utils.findRequiredViewAsType(source, R.id.iv_audio_cover, "field 'ivAudioCover'", ImageView.class);
    target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
    target.tvAudioNumber = Utils.findRequiredViewAsType(source, R.id.tv_audio_number, "field 'tvAudioNumber'", TextView.class);
    target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoNumber = Utils.findRequiredViewAsType(source, R.id.tv_video_number, "field 'tvVideoNumber'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field,
    // stored for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'onViewClicked'");
    target.tvEvaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    evaluateView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFightPrice = Utils.findRequiredViewAsType(source, R.id.tv_fight_price, "field 'tvFightPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShareGift = Utils.findRequiredViewAsType(source, R.id.iv_share_gift, "field 'ivShareGift'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cbCollect' and method 'onViewClicked'");
    target.cbCollect = Utils.castView(view, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearBuy = Utils.findRequiredViewAsType(source, R.id.linear_buy, "field 'linearBuy'", LinearLayout.class);
    // ll_buy and ll_fight are bound only for clicks. onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onViewClicked'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fight, "method 'onViewClicked'");
    fightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then nulled first, so a second call hits the null check and throws
    // instead of clearing again.
    SeriesCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout's views.
    target.tabCourse = null;
    target.vpCourse = null;
    target.scrollableLayout = null;
    target.rlTitle = null;
    target.ivAudioCover = null;
    target.tvAudioTitle = null;
    target.tvAudioNumber = null;
    target.rlAudio = null;
    target.llVideo = null;
    target.ivVideoCover = null;
    target.tvVideoTitle = null;
    target.tvVideoNumber = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvLabel = null;
    target.tvEvaluation = null;
    target.tvPrice = null;
    target.tvFightPrice = null;
    target.backImg = null;
    target.ivShare = null;
    target.ivShareGift = null;
    target.cbCollect = null;
    target.linearBuy = null;

    // The listeners are removed through the stored views, because the activity fields above are
    // already null.
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    fightView.setOnClickListener(null);
    fightView = null;
  }
}
