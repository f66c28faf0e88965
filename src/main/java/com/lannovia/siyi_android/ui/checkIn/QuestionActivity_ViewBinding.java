/*
 * Binds QuestionActivity's et_problem and tv_count views into etProblem and tvCount, searching a
 * given view or the activity's decor view. Each lookup throws if the id is absent or has the wrong
 * type. unbind nulls both fields and throws on a second call.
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

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
        this.target = target;

        target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionActivity target = this.target;
        if (target == null) {
            // Reached when unbind runs again after target was cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etProblem = null;
        target.tvCount = null;
    }
}
