/*
 * Looks up the four views of a knowledge list row inside the given view tree and stores them in
 * the holder's fields, then sets those fields back to null on unbind. Each lookup throws if the id
 * is missing or the view has a different type.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.zhy.view.flowlayout.FlowLayout;

public class SchoolKnowledgeAdapter$KnowledgeHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private SchoolKnowledgeAdapter.KnowledgeHolder target;

  @UiThread
  public SchoolKnowledgeAdapter$KnowledgeHolder_ViewBinding(SchoolKnowledgeAdapter.KnowledgeHolder target,
      View source) {
    this.target = target;

    target.tvKnowTitle = Utils.findRequiredViewAsType(source, R.id.tv_know_title, "field 'tvKnowTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvKnowInformation = Utils.findRequiredViewAsType(source, R.id.tv_know_information, "field 'tvKnowInformation'", TextView.class);
    target.flowKnow = Utils.findRequiredViewAsType(source, R.id.flow_know, "field 'flowKnow'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolKnowledgeAdapter.KnowledgeHolder target = this.target;
    // A second unbind on the same binding finds the target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKnowTitle = null;
    target.image = null;
    target.tvKnowInformation = null;
    target.flowKnow = null;
  }
}
