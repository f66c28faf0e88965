/*
 * Binds AudioActivity's views and click handlers by resource id, and undoes that binding. The
 * constructor looks up each required view and stores it in the matching activity field. For the
 * five clickable views it installs a debouncing listener that forwards to onViewClicked, and it
 * keeps those views so unbind can remove the listeners. unbind clears the activity's fields and
 * the listeners and may run only once.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class AudioActivity_ViewBinding implements Unbinder {
  private AudioActivity target;

  private View playView;

  private View backView;

  private View shareView;

  private View previousView;

  private View nextView;

  @UiThread
  public AudioActivity_ViewBinding(AudioActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioActivity_ViewBinding(final AudioActivity target, View view) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // string names the field in that error message.
    target.ivShareGift = Utils.findRequiredViewAsType(view, R.id.iv_share_gift, "field 'ivShareGift'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvSeekTime = Utils.findRequiredViewAsType(view, R.id.tv_seek_time, "field 'tvSeekTime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(view, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvAllTime = Utils.findRequiredViewAsType(view, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    // iv_play is both a field and a click target, so it is first found as a plain View and then
    // cast to ImageView.
    View view1 = Utils.findRequiredView(view, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view1, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    playView = view1;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // calls the activity's shared click method with the tapped view.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSerialNum = Utils.findRequiredViewAsType(view, R.id.tv_serial_num, "field 'tvSerialNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBottomCover = Utils.findRequiredViewAsType(view, R.id.iv_bottom_cover, "field 'ivBottomCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(view, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    // backImg has no field in the activity; it is kept here only so its listener can be removed in
    // unbind.
    view1 = Utils.findRequiredView(view, R.id.backImg, "method 'onViewClicked'");
    backView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_share, "method 'onViewClicked'");
    shareView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_previous, "method 'onViewClicked'");
    previousView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_next, "method 'onViewClicked'");
    nextView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioActivity target = this.target;
    // A second unbind throws; target is cleared first so this binding cannot act on the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareGift = null;
    target.ivCover = null;
    target.tvSeekTime = null;
    target.seekbar = null;
    target.tvAllTime = null;
    target.ivPlay = null;
    target.tvSerialNum = null;
    target.tvTitle = null;
    target.ivBottomCover = null;
    target.tvName = null;
    target.tvPeopleNum = null;

    // The listeners are removed so the views no longer reach the activity through them.
    playView.setOnClickListener(null);
    playView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
