/*
 * Binds the number and code inputs and the resend label of LogoutPhoneActivity, and sends clicks
 * on the resend label and the submit view to onViewClicked. unbind may run once; it nulls those
 * fields and detaches both listeners.
 */
package com.lannovia.siyi_android.ui.mine.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class LogoutPhoneActivity_ViewBinding implements Unbinder {
    private LogoutPhoneActivity target;

    private View secondView;
    /**
     * The submit view has no field on the activity, so this reference is the only handle unbind
     * has on it.
     */
    private View submitView;

    @UiThread
    public LogoutPhoneActivity_ViewBinding(LogoutPhoneActivity target) {
        // Searches the whole decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoutPhoneActivity_ViewBinding(final LogoutPhoneActivity activity, View source) {
        this.target = activity;

        View view;
        activity.etLogoutNumber = Utils.findRequiredViewAsType(source, R.id.et_logout_number, "field 'etLogoutNumber'", EditText.class);
        // The label is both a field, which the activity hands to VerifyCodeTimer, and the click
        // target for requesting a code.
        view = Utils.findRequiredView(source, R.id.second, "field 'second' and method 'onViewClicked'");
        activity.second = Utils.castView(view, R.id.second, "field 'second'", TextView.class);
        secondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.etLogoutCode = Utils.findRequiredViewAsType(source, R.id.et_logout_code, "field 'etLogoutCode'", EditText.class);
        // This view is bound only for its click, so the description names just the method for the
        // error a missing id would raise.
        view = Utils.findRequiredView(source, R.id.tv_logout_phone, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutPhoneActivity target = this.target;
        // Fails on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;


        target.etLogoutNumber = null;
        target.second = null;
        target.etLogoutCode = null;

        // Removing the listeners keeps later taps from calling onViewClicked after the fields are
        // null.
        secondView.setOnClickListener(null);
        secondView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
