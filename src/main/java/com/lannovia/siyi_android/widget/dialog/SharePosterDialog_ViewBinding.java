/*
 * Fills the twelve @BindView fields of SharePosterDialog from a root view and routes five click
 * targets to its single onViewClicked, which tells them apart by view id. SharePosterDialog calls
 * ButterKnife.bind(this, mView) with its freshly inflated layout, which reaches the two-argument
 * constructor with that layout as source. Every lookup is required, so a layout missing any of
 * these ids fails while the dialog is being built. unbind reverses both steps, clearing the
 * dialog's fields and the listeners, and throws if it is called a second time.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;

public class SharePosterDialog_ViewBinding implements Unbinder {
    /**
     * Set at construction and cleared first in unbind; a null value marks the bindings as already
     * released.
     */
    private SharePosterDialog target;

    /**
     * The five click views are kept only so unbind can detach their listeners.
     */
    private View viewClose;

    private View viewWeChat;

    private View viewCircle;

    private View viewQq;

    private View viewSpace;

    @UiThread
    public SharePosterDialog_ViewBinding(SharePosterDialog target) {
        // Works only after the dialog's content is set, because it searches under the window's
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharePosterDialog_ViewBinding(final SharePosterDialog target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is absent or if the view is not of the given class; the text
        // names the field in that error.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        // llContent is the view that the dialog snapshots for sharing, so it must enclose
        // everything meant to appear in the poster.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
        // The close icon and the four platform buttons share one handler; onViewClicked switches
        // on the view id to decide what to do.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        // Debouncing drops rapid repeat taps, which would otherwise take several snapshots and
        // launch several shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weChat, "method 'onViewClicked'");
        viewWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_circle, "method 'onViewClicked'");
        viewCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_space, "method 'onViewClicked'");
        viewSpace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the guard and the field clearing below use the dialog after
        // this.target has already been nulled.
        SharePosterDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in the dialog that touches these fields gets a
        // NullPointerException, so unbind should follow the dialog's last use of its views.
        target.ivHeader = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.rvImage = null;
        target.tvActivity = null;
        target.ivCode = null;
        target.llContent = null;
        target.tvAudio = null;
        target.tvBookName = null;
        target.tvAddress = null;
        target.tvGame = null;

        // Detaching the listeners removes the anonymous classes' references to the dialog.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewWeChat.setOnClickListener(null);
        viewWeChat = null;
        viewCircle.setOnClickListener(null);
        viewCircle = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewSpace.setOnClickListener(null);
        viewSpace = null;
    }
}
