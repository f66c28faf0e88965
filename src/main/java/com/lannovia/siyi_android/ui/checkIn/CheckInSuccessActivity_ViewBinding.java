/*
 * Connects CheckInSuccessActivity's tv_check_in, tv_share and tv_question views to its
 * onViewClicked handler, and stores tv_check_in in the tvCheckIn field. Each view gets a
 * DebouncingOnClickListener, which suppresses a click that follows too closely on an earlier one,
 * so a quick double tap does not open two dialogs or screens. The three views are kept in fields
 * so unbind can remove their listeners and drop the references.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class CheckInSuccessActivity_ViewBinding implements Unbinder {
    private CheckInSuccessActivity target;

    private View checkInView;
    private View shareView;
    private View questionView;

    @UiThread
    public CheckInSuccessActivity_ViewBinding(CheckInSuccessActivity target) {
        // The one-argument form searches the whole window decor view, so the ids may sit anywhere
        // in the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckInSuccessActivity_ViewBinding(CheckInSuccessActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing, and castView then requires a TextView; the
        // quoted text names the field and method in the error message.
        View view = Utils.findRequiredView(source, R.id.tv_check_in, "field 'tvCheckIn' and method 'onViewClicked'");
        target.tvCheckIn = Utils.castView(view, R.id.tv_check_in, "field 'tvCheckIn'",
                TextView.class);
        checkInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_question, "method 'onViewClicked'");
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInSuccessActivity target = this.target;
        // Throws on a second call, since the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCheckIn = null;

        // Removing the listeners keeps a later click from reaching onViewClicked on an activity
        // whose bindings are gone.
        checkInView.setOnClickListener(null);
        checkInView = null;

        shareView.setOnClickListener(null);
        shareView = null;

        questionView.setOnClickListener(null);
        questionView = null;
    }
}
