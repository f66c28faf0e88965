/*
 * Binds ExpertKnowledgeFragment's tab layout, pager and team image from the fragment's root view.
 * Clicks on the image are passed through a debouncing listener to onViewClicked(), and unbind
 * clears the fields and the listener.
 */
package com.lannovia.siyi_android.ui.school.expert;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;

public class ExpertKnowledgeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ExpertKnowledgeFragment target;

  private View viewIvTeam;

  @UiThread
  public ExpertKnowledgeFragment_ViewBinding(final ExpertKnowledgeFragment target, View source) {
    this.target = target;

    target.tabKnowledge = Utils.findRequiredViewAsType(source, R.id.tab_knowledge, "field 'tabKnowledge'", ZTabLayout.class);
    target.vpKnowledge = Utils.findRequiredViewAsType(source, R.id.vp_knowledge, "field 'vpKnowledge'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_team, "field 'ivTeam' and method 'onViewClicked'");
    target.ivTeam = Utils.castView(view, R.id.iv_team, "field 'ivTeam'", ImageView.class);
    viewIvTeam = view;
    // The handler takes no arguments, so the clicked View is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertKnowledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabKnowledge = null;
    target.vpKnowledge = null;
    target.ivTeam = null;

    viewIvTeam.setOnClickListener(null);
    viewIvTeam = null;
  }
}
