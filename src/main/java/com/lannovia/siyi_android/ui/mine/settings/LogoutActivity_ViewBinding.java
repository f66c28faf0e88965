/*
 * Connects the three clickable views and the phone label of LogoutActivity's layout to the
 * activity's fields, and sends every click to onViewClicked. The constructor resolves ids under
 * the supplied root and keeps the clickable views in private fields. unbind, called once, nulls
 * the activity fields and removes those listeners.
 */
package com.lannovia.siyi_android.ui.mine.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class LogoutActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound, and unbind uses null to detect a repeated call.
     */
    private LogoutActivity target;

    /**
     * These are kept only so unbind can detach their listeners.
     */
    private View cbLogoutView;
    private View nextView;
    private View serviceView;

    @UiThread
    public LogoutActivity_ViewBinding(LogoutActivity target) {
        // The decor view covers the whole window, so the ids may sit anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoutActivity_ViewBinding(final LogoutActivity activity, View source) {
        this.target = activity;

        View view;
        // A missing id or a view of the wrong class throws at bind time, and the quoted field and
        // method are named in the message.
        view = Utils.findRequiredView(source, R.id.cb_logout, "field 'cbLogout' and method 'onViewClicked'");
        activity.cbLogout = Utils.castView(view, R.id.cb_logout, "field 'cbLogout'", CheckBox.class);
        cbLogoutView = view;
        // Clicking the checkbox both toggles it and reaches onViewClicked, where the activity
        // reads the new checked state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout_next, "field 'tvLogoutNext' and method 'onViewClicked'");
        activity.tvLogoutNext = Utils.castView(view, R.id.tv_logout_next, "field 'tvLogoutNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout_service, "field 'tvLogoutService' and method 'onViewClicked'");
        activity.tvLogoutService = Utils.castView(view, R.id.tv_logout_service, "field 'tvLogoutService'", TextView.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // tvPhone is for display only and gets no listener.
        activity.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_logout_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutActivity target = this.target;
        // Throws on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;


        target.cbLogout = null;
        target.tvLogoutNext = null;
        target.tvLogoutService = null;
        target.tvPhone = null;

        // Detaching the listeners stops clicks from reaching an activity whose fields have just
        // been set to null.
        cbLogoutView.setOnClickListener(null);
        cbLogoutView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
    }
}
