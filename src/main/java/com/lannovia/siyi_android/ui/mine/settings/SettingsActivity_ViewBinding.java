/*
 * Wires SettingsActivity's layout to the activity: four views become fields, and six views get
 * listeners that all call onViewClicked. Two of the clickable views, the account and clear-cache
 * rows, are also fields, while the other four exist here only as private references. unbind must
 * run only once; afterwards the activity fields are null and no bound view forwards clicks.
 */
package com.lannovia.siyi_android.ui.mine.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes any second call fail.
     */
    private SettingsActivity target;

    /**
     * Held so unbind can detach the listener from each of the six clickable views, including the
     * four the activity has no field for.
     */
    private View accountView;
    private View clearCacheView;
    private View logoutView;
    private View quitView;
    private View loginSettingsView;
    private View privacySettingsView;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // The window's decor view is the lookup root, so ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws here at bind time, with this description in the message.
        view = Utils.findRequiredView(source, R.id.rlv_account, "field 'rlvAccount' and method 'onViewClicked'");
        target.rlvAccount = Utils.castView(view, R.id.rlv_account, "field 'rlvAccount'", RelativeLayout.class);
        accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearCache, "field 'clearCache' and method 'onViewClicked'");
        target.clearCache = Utils.castView(view, R.id.clearCache, "field 'clearCache'", RelativeLayout.class);
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvOccupy and tvVersion are text fields that the activity fills in initView, and they get
        // no listener.
        target.tvOccupy = Utils.findRequiredViewAsType(source, R.id.tvOccupy, "field 'tvOccupy'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        // Bound for its click only; the activity switches on R.id.logout to open the cancellation
        // screen.
        view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The sign-out view, whose click starts the platform-dependent logout in the activity.
        view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
        quitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_login_settings, "method 'onViewClicked'");
        loginSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy_settings, "method 'onViewClicked'");
        privacySettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // Thrown on a repeated call, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;


        target.rlvAccount = null;
        target.clearCache = null;
        target.tvOccupy = null;
        target.tvVersion = null;

        // Detaching the listeners stops clicks on any of these views from reaching onViewClicked
        // once the fields are cleared.
        accountView.setOnClickListener(null);
        accountView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        quitView.setOnClickListener(null);
        quitView = null;
        loginSettingsView.setOnClickListener(null);
        loginSettingsView = null;
        privacySettingsView.setOnClickListener(null);
        privacySettingsView = null;
    }
}
