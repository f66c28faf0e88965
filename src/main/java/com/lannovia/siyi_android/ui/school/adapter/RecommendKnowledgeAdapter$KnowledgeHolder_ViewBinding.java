/*
 * Binds the image and the two text views of an item_recommend_knowledge row into a
 * RecommendKnowledgeAdapter.KnowledgeHolder. unbind releases them by nulling the three fields and
 * the stored target.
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

public class RecommendKnowledgeAdapter$KnowledgeHolder_ViewBinding implements Unbinder {
    private RecommendKnowledgeAdapter.KnowledgeHolder target;

    @UiThread
    public RecommendKnowledgeAdapter$KnowledgeHolder_ViewBinding(RecommendKnowledgeAdapter.KnowledgeHolder target,
            View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing from source or the view is
        // not of the requested class.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvItemKnowTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_know_title, "field 'tvItemKnowTitle'", TextView.class);
        target.tvItemKnowInformation = Utils.findRequiredViewAsType(source, R.id.tv_item_know_information, "field 'tvItemKnowInformation'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendKnowledgeAdapter.KnowledgeHolder target = this.target;
        // The null check makes a repeated unbind throw rather than pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.tvItemKnowTitle = null;
        target.tvItemKnowInformation = null;
    }
}
