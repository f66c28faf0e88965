/*
 * Wires PerfectInfoActivity's five view fields and routes clicks on the ll_boy, ll_girl, rl_birth
 * and rl_city rows to its onViewClicked. The clickable rows are kept in fields so unbind can
 * remove their listeners as well as clearing the activity's references.
 */
package com.lannovia.siyi_android.ui.login.perfect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
    private PerfectInfoActivity target;

    /**
     * Held only so unbind can detach the listener; the activity never reads these views.
     */
    private View boyView;
    private View girlView;
    private View birthView;
    private View cityView;

    @UiThread
    public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target,
                                           View source) {
        this.target = target;

        // Reused for each click row in turn; its value is copied into the matching field before
        // the next lookup overwrites it.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.ivBoy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
        target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
        target.editBabyName = Utils.findRequiredViewAsType(source, R.id.edit_baby_name, "field 'editBabyName'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_boy, "method 'onViewClicked'");
        boyView = view;
        // The debouncing listener ignores clicks that arrive in quick succession until the first
        // has been dispatched, so a double tap does not open two dialogs or two ProvinceActivity
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four rows call the same method, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_girl, "method 'onViewClicked'");
        girlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_birth, "method 'onViewClicked'");
        birthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
        cityView = view;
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
        PerfectInfoActivity target = this.target;
        if (target == null) {
            // Unbinding twice fails here because target is cleared on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBoy = null;
        target.ivGirl = null;
        target.editBabyName = null;
        target.tvAddress = null;
        target.tvDate = null;

        // Listeners are removed before the row references are dropped; otherwise the rows would
        // keep anonymous listeners that hold the activity.
        boyView.setOnClickListener(null);
        boyView = null;
        girlView.setOnClickListener(null);
        girlView = null;
        birthView.setOnClickListener(null);
        birthView = null;
        cityView.setOnClickListener(null);
        cityView = null;
    }
}
