/*
 * Binds ExpertTeamActivity's single recycler view field from its layout and clears it in unbind.
 * There are no click listeners to manage.
 */
package com.lannovia.siyi_android.ui.school.expert;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ExpertTeamActivity_ViewBinding implements Unbinder {
  private ExpertTeamActivity target;

  @UiThread
  public ExpertTeamActivity_ViewBinding(ExpertTeamActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertTeamActivity_ViewBinding(ExpertTeamActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
