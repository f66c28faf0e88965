/*
 * Attaches a KnowledgeDetailsHolder to the three views of an item_know_details row and later
 * releases them. The constructor resolves each view by id in the row root and requires the avatar
 * to be a CircleImageView. unbind nulls the same fields and clears target, so a second call throws
 * IllegalStateException.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;

public class KnowledgeDetailsAdapter$KnowledgeDetailsHolder_ViewBinding implements Unbinder {
    private KnowledgeDetailsAdapter.KnowledgeDetailsHolder target;

    @UiThread
    public KnowledgeDetailsAdapter$KnowledgeDetailsHolder_ViewBinding(KnowledgeDetailsAdapter.KnowledgeDetailsHolder target,
            View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is absent from source or the view
        // cannot be cast to the stated class.
        target.ivKnowDetails = Utils.findRequiredViewAsType(source, R.id.iv_know_details, "field 'ivKnowDetails'", CircleImageView.class);
        target.tvKnowDatails = Utils.findRequiredViewAsType(source, R.id.tv_know_datails, "field 'tvKnowDatails'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_know_details, "field 'imageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KnowledgeDetailsAdapter.KnowledgeDetailsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivKnowDetails = null;
        target.tvKnowDatails = null;
        target.imageView = null;
    }
}
