/*
 * Binds the six views of a directory row to the fields of a DirectoryAdapter.DirectoryHolder and
 * releases them again. The holder's ButterKnife.bind call reaches this class by name. The
 * constructor fills every field, and unbind clears them and can run only once.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class DirectoryAdapter$DirectoryHolder_ViewBinding implements Unbinder {
  private DirectoryAdapter.DirectoryHolder target;

  @UiThread
  public DirectoryAdapter$DirectoryHolder_ViewBinding(DirectoryAdapter.DirectoryHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and typed. A missing id, or a view of another class, in the row
    // layout fails with the quoted field name.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAudition = Utils.findRequiredViewAsType(source, R.id.tv_audition, "field 'tvAudition'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryAdapter.DirectoryHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvAudition = null;
    target.tvTitle = null;
    target.tvPlayNum = null;
    target.tvDuration = null;
    target.tvCreateTime = null;
  }
}
