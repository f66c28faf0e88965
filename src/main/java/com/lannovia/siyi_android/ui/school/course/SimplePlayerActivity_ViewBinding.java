/*
 * Binds SimplePlayerActivity's videoPlayer field to the R.id.video_player view, which is looked up
 * in the activity's window decor view or in a given root view, and clears that field again on
 * unbind.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SimplePlayerActivity_ViewBinding implements Unbinder {
  private SimplePlayerActivity target;

  @UiThread
  public SimplePlayerActivity_ViewBinding(SimplePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimplePlayerActivity_ViewBinding(SimplePlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, when the view is missing or
    // is not a StandardGSYVideoPlayer.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimplePlayerActivity target = this.target;
    // target is cleared before the field, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
