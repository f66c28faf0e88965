/*
 * Finds each view that a MessageAdapter message row holder needs inside the row view and stores it
 * in the holder's fields, and unbind clears those fields again. The constructor has to run before
 * the holder reads any of its view fields. unbind works only once, because it sets target to null
 * and a second call throws.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

public class MessageAdapter$MessageHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private MessageAdapter.MessageHolder target;

  @UiThread
  public MessageAdapter$MessageHolder_ViewBinding(MessageAdapter.MessageHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the row or the view has a different type, so a layout change shows up here rather than
    // as a later null.
    target.relativeDelete = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'relativeDelete'", RelativeLayout.class);
    target.tvmessage = Utils.findRequiredViewAsType(source, R.id.tvmessage, "field 'tvmessage'", TextView.class);
    target.tvNewsCreate = Utils.findRequiredViewAsType(source, R.id.tv_news_create, "field 'tvNewsCreate'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.slidingButtonView = Utils.findRequiredViewAsType(source, R.id.sliding_message, "field 'slidingButtonView'", SlidingButtonView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.MessageHolder target = this.target;
    // Guard against a second unbind, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the holder from holding on to the row's views after unbinding.
    target.relativeDelete = null;
    target.tvmessage = null;
    target.tvNewsCreate = null;
    target.tvMessageContent = null;
    target.slidingButtonView = null;
    target.relativeLayout = null;
  }
}
