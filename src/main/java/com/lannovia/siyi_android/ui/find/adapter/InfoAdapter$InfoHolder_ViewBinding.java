/*
 * Attaches the six views of a news row to InfoAdapter.InfoHolder and detaches them on unbind. Each
 * lookup is required: a missing id or a view of another class makes construction throw an
 * exception naming the field. unbind clears the target first, so a second call throws
 * IllegalStateException, and the holder's fields are null afterwards.
 */
package com.lannovia.siyi_android.ui.find.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

public class InfoAdapter$InfoHolder_ViewBinding implements Unbinder {
  private InfoAdapter.InfoHolder target;

  @UiThread
  public InfoAdapter$InfoHolder_ViewBinding(InfoAdapter.InfoHolder target, View source) {
    this.target = target;

    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.tvInfoIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_info_introduction, "field 'tvInfoIntroduction'", TextView.class);
    target.tvGreat = Utils.findRequiredViewAsType(source, R.id.tv_great, "field 'tvGreat'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // The avatar is looked up as RoundImageView, so the layout must use that class for
    // iv_info_avatar.
    target.ivInfoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_info_avatar, "field 'ivInfoAvatar'", RoundImageView.class);
    target.tvInfoLabel = Utils.findRequiredViewAsType(source, R.id.tv_info_label, "field 'tvInfoLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoAdapter.InfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoTitle = null;
    target.tvInfoIntroduction = null;
    target.tvGreat = null;
    target.tvShare = null;
    target.ivInfoAvatar = null;
    target.tvInfoLabel = null;
  }
}
