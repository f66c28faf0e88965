/*
 * Binds the seven view fields of InfoDetailActivity, the collect and like check boxes and five
 * text views, to the views with matching ids, and nulls all of them in unbind. Each view is looked
 * up by its layout id and checked against the field's type.
 */
package com.lannovia.siyi_android.ui.find.infor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class InfoDetailActivity_ViewBinding implements Unbinder {
  private InfoDetailActivity target;

  @UiThread
  public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
    // The one-argument form searches the activity window's decor view, which holds the content
    // inflated from the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoDetailActivity_ViewBinding(InfoDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has a different type, so the layout
    // must contain all seven ids with these view types.
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    target.cbZan = Utils.findRequiredViewAsType(source, R.id.cb_zan, "field 'cbZan'", CheckBox.class);
    target.infoDetailsTitle = Utils.findRequiredViewAsType(source, R.id.info_details_title, "field 'infoDetailsTitle'", TextView.class);
    target.infoDetailsFrom = Utils.findRequiredViewAsType(source, R.id.info_details_from, "field 'infoDetailsFrom'", TextView.class);
    target.infoDetailsContent = Utils.findRequiredViewAsType(source, R.id.info_details_content, "field 'infoDetailsContent'", TextView.class);
    target.infoDetailsInformation = Utils.findRequiredViewAsType(source, R.id.info_details_information, "field 'infoDetailsInformation'", TextView.class);
    target.infoDetailsCreated = Utils.findRequiredViewAsType(source, R.id.info_details_created, "field 'infoDetailsCreated'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCollect = null;
    target.cbZan = null;
    target.infoDetailsTitle = null;
    target.infoDetailsFrom = null;
    target.infoDetailsContent = null;
    target.infoDetailsInformation = null;
    target.infoDetailsCreated = null;
  }
}
