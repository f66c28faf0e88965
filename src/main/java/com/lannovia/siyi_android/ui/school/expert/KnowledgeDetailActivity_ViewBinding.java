/*
 * Binds KnowledgeDetailActivity's recycler view from its layout and clears it in unbind. The
 * header, share and collect views are set up by the activity itself, so nothing else is bound
 * here.
 */
package com.lannovia.siyi_android.ui.school.expert;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class KnowledgeDetailActivity_ViewBinding implements Unbinder {
  private KnowledgeDetailActivity target;

  @UiThread
  public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
