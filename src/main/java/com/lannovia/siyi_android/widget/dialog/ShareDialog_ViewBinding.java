/*
 * Wires the four share buttons of a ShareDialog window to the dialog's onViewClicked method and
 * detaches them again in unbind. The one-argument constructor searches under the dialog window's
 * decor view, while the two-argument one accepts any root view. Each button is looked up with
 * findRequiredView, so a layout without that id fails at bind time instead of at click time.
 * unbind may run only once.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class ShareDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as the flag that the bindings still
     * exist.
     */
    private ShareDialog target;

    /**
     * Kept only so unbind can remove the listener; the same applies to the three view fields
     * below.
     */
    private View viewWeChat;

    private View viewCircle;

    private View viewQq;

    private View viewSpace;

    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target) {
        // The decor view holds the dialog's content only after setContentView, so this path finds
        // the buttons only once the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // The text names the binding in the exception message if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_weChat, "method 'onViewClicked'");
        viewWeChat = view;
        // The debouncing listener swallows rapid repeat taps, so one quick double tap does not
        // start two shares.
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
        // A second call throws instead of passing silently, because target is already null after
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the anonymous classes' references to the dialog along with
        // the view references.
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
