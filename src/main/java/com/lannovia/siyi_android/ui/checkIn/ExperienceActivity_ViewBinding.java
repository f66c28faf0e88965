/*
 * Binds ExperienceActivity's et_experience and tv_count views into its fields. It looks them up
 * either in a given view or, through the one-argument constructor, in the window's decor view.
 * Each lookup throws if the id is missing or has another type, and unbind nulls both fields and
 * throws if it is called twice.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class ExperienceActivity_ViewBinding implements Unbinder {
    private ExperienceActivity target;

    @UiThread
    public ExperienceActivity_ViewBinding(ExperienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExperienceActivity_ViewBinding(ExperienceActivity target, View source) {
        this.target = target;

        target.etExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'etExperience'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExperienceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etExperience = null;
        target.tvCount = null;
    }
}
