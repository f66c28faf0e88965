/*
 * Looks up each view of a post row by id in the given root view and stores it in the matching
 * field of CircleAdapter.CircleHolder, then clears those fields again on unbind. The constructor
 * has to run before any holder field is read; the holder arranges this by binding in its own
 * constructor. unbind may run only once, because the second call finds no target and throws.
 */
package com.lannovia.siyi_android.ui.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;

public class CircleAdapter$CircleHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private CircleAdapter.CircleHolder target;

  /**
   * Runs on the UI thread. Every lookup is required, so a layout that lacks any of these seventeen
   * ids, or holds one of them as a different view class, makes construction fail with an exception
   * naming the field from the quoted description.
   */
  @UiThread
  public CircleAdapter$CircleHolder_ViewBinding(CircleAdapter.CircleHolder target,
      View source) {
    this.target = target;

    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCheckInType = Utils.findRequiredViewAsType(source, R.id.tv_check_in_type, "field 'tvCheckInType'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFindTime = Utils.findRequiredViewAsType(source, R.id.tv_find_time, "field 'tvFindTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleAdapter.CircleHolder target = this.target;
    // A second call lands here, because the target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any later unbind hit the check above.
    this.target = null;

    // Dropping every view reference lets the row's views be released while the holder object may
    // live on. The holder's fields are null afterwards, so bindItem must not run on this holder
    // again.
    target.rlUser = null;
    target.rlTitle = null;
    target.tvTime = null;
    target.tvCheckInType = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvFindTime = null;
    target.tvContent = null;
    target.tvSee = null;
    target.ivPlay = null;
    target.tvDuration = null;
    target.rvImage = null;
    target.rlAudio = null;
    target.tvBookName = null;
    target.tvActivity = null;
    target.tvAddress = null;
    target.tvGame = null;
  }
}
