/*
 * Ties BigPictureActivity to its layout. The constructor stores the back and circleBig image views
 * on the activity and routes debounced clicks on back to onViewClicked. unbind nulls both fields
 * and detaches that listener.
 */
package com.lannovia.siyi_android.ui.mine.newssetting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class BigPictureActivity_ViewBinding implements Unbinder {
    private BigPictureActivity target;
    /**
     * Kept so unbind can detach the listener, which captures the activity.
     */
    private View viewBack;
    @UiThread
    public BigPictureActivity_ViewBinding(BigPictureActivity bigPictureActivity) {
        this(bigPictureActivity, bigPictureActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        BigPictureActivity bigPictureActivity = this.target;
        // Nulling target first makes a second unbind reach the IllegalStateException.
        if (bigPictureActivity != null) {
            this.target = null;
            bigPictureActivity.back = null;
            bigPictureActivity.circleBig = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
    @UiThread
    public BigPictureActivity_ViewBinding(final BigPictureActivity bigPictureActivity, View view) {
        this.target = bigPictureActivity;
        // back is fetched untyped because the same view is both cast into the field and given the
        // listener. A missing id or a view that is not an ImageView throws here.
        View backView = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'onViewClicked'");
        bigPictureActivity.back = Utils.castView(backView, R.id.back, "field 'back'", ImageView.class);
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bigPictureActivity.onViewClicked();
            }
        });
        bigPictureActivity.circleBig = Utils.findRequiredViewAsType(view, R.id.circle_big, "field 'circleBig'", ImageView.class);
    }
}
