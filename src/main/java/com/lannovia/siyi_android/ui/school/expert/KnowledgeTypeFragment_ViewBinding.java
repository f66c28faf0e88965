/*
 * Binds the fragment's recyclerView field when the object is constructed and clears it on unbind.
 * The constructor finds R.id.recyclerView under the given root view and casts it to XRecyclerView.
 */
package com.lannovia.siyi_android.ui.school.expert;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class KnowledgeTypeFragment_ViewBinding implements Unbinder {
  private KnowledgeTypeFragment target;

  @UiThread
  public KnowledgeTypeFragment_ViewBinding(KnowledgeTypeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeTypeFragment target = this.target;
    // target is nulled on the first unbind, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
