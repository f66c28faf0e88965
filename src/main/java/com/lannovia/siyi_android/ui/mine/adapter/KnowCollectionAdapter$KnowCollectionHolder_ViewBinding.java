/*
 * Binds the seven view fields of a collection row's holder, looking each id up inside the row view
 * passed as source; there is no decor-view constructor, as the caller always supplies the row
 * view.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Binds KnowCollectionHolder fields to the row's views. target holds the holder until unbind.
 */
public class KnowCollectionAdapter$KnowCollectionHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder while bound; null after unbind.
     */
    private KnowCollectionAdapter.KnowCollectionHolder target;

    @UiThread
    public KnowCollectionAdapter$KnowCollectionHolder_ViewBinding(KnowCollectionAdapter.KnowCollectionHolder holder, View source) {
        this.target = holder;
        holder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        holder.contentKnow = Utils.findRequiredViewAsType(source, R.id.content_know, "field 'contentKnow'", RelativeLayout.class);
        holder.relativeDelete = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'relativeDelete'", RelativeLayout.class);
        holder.slidingKnow = Utils.findRequiredViewAsType(source, R.id.sliding_know, "field 'slidingKnow'", SlidingButtonView.class);
        holder.tvKnowTitle = Utils.findRequiredViewAsType(source, R.id.tv_know_title, "field 'tvKnowTitle'", TextView.class);
        holder.tvKnowInformation = Utils.findRequiredViewAsType(source, R.id.tv_know_information, "field 'tvKnowInformation'", TextView.class);
        holder.flowKnow = Utils.findRequiredViewAsType(source, R.id.flow_know, "field 'flowKnow'", FlowLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Allowed once: target is nulled first, so a second call throws. The view fields are cleared so
        // the holder no longer pins the row's views.
        KnowCollectionAdapter.KnowCollectionHolder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // The cleared fields must match the seven set in the constructor; any field left out
            // would keep its old view.
            holder.image = null;
            holder.contentKnow = null;
            holder.relativeDelete = null;
            holder.slidingKnow = null;
            holder.tvKnowTitle = null;
            holder.tvKnowInformation = null;
            holder.flowKnow = null;
        }
    }
}
