/*
 * Binds the et_name EditText into InputBookNameActivity's etName field, from a given view or from
 * the activity's decor view. The lookup throws if the id is missing or is not an EditText, and
 * unbind clears the field once and throws on a repeat call.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class InputBookNameActivity_ViewBinding implements Unbinder {
    private InputBookNameActivity target;

    @UiThread
    public InputBookNameActivity_ViewBinding(InputBookNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputBookNameActivity_ViewBinding(InputBookNameActivity target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputBookNameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etName = null;
    }
}
