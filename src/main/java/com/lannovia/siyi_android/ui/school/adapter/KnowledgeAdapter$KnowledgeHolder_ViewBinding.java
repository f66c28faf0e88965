/*
 * Connects a KnowledgeHolder to the views of one inflated row and later detaches them. The
 * constructor looks up four views by id in the row's root and stores them in the holder's fields.
 * unbind sets those fields back to null and can run only once per binding object.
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
import com.zhy.view.flowlayout.FlowLayout;

public class KnowledgeAdapter$KnowledgeHolder_ViewBinding implements Unbinder {
    private KnowledgeAdapter.KnowledgeHolder target;

    @UiThread
    public KnowledgeAdapter$KnowledgeHolder_ViewBinding(KnowledgeAdapter.KnowledgeHolder target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted field description
        // in its message, when the id is missing from source or the view found is of another type.
        target.tvKnowTitle = Utils.findRequiredViewAsType(source, R.id.tv_know_title, "field 'tvKnowTitle'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvKnowInformation = Utils.findRequiredViewAsType(source, R.id.tv_know_information, "field 'tvKnowInformation'", TextView.class);
        target.flowKnow = Utils.findRequiredViewAsType(source, R.id.flow_know, "field 'flowKnow'", FlowLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KnowledgeAdapter.KnowledgeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKnowTitle = null;
        target.image = null;
        target.tvKnowInformation = null;
        target.flowKnow = null;
    }
}
