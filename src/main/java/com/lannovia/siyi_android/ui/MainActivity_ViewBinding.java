/*
 * Assigns MainActivity's tabHost field from the inflated layout and clears it again. The
 * one-argument constructor searches the activity window's decor view, so the content view must
 * already be set. unbind nulls both the stored activity and the field, and the nulled activity
 * reference makes a second unbind throw.
 */
package com.lannovia.siyi_android.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.homeTab.MyFragmentTabHost;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity activity;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.tabHost = null;
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View source) {
        this.activity = activity;

        // The description string names the field in the exception thrown when the view is missing
        // or has the wrong type.
        activity.tabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'tabHost'", MyFragmentTabHost.class);
    }
}
