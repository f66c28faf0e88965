/*
 * Connects the info-collection row holder to its layout. The constructor finds each required view
 * in the inflated row by id, casts it to the field's type and stores it in the holder. unbind
 * later nulls those same fields. The holder is kept in target between the two calls, so unbind
 * works only after the constructor has run, and only once.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

/**
 * Binds InfoCollectionHolder fields to the row's views. target keeps the holder until unbind.
 */
public class InfoCollectionAdapter$InfoCollectionHolder_ViewBinding implements Unbinder {
    private InfoCollectionAdapter.InfoCollectionHolder target;

    @UiThread
    public InfoCollectionAdapter$InfoCollectionHolder_ViewBinding(InfoCollectionAdapter.InfoCollectionHolder holder, View source) {
        this.target = holder;
        // Each lookup throws IllegalStateException if the row has no view with that id, or if the
        // view is not of the given class. The quoted text names the field in that message, so one
        // missing view fails the whole binding.
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvTitle'", TextView.class);
        holder.tvGreat = Utils.findRequiredViewAsType(source, R.id.tv_great, "field 'tvGreat'", TextView.class);
        holder.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        holder.contentInfo = Utils.findRequiredViewAsType(source, R.id.content_info, "field 'contentInfo'", RelativeLayout.class);
        holder.relativeDelete = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'relativeDelete'", RelativeLayout.class);
        // slidingInfo has to be filled here, because the holder constructor registers the adapter
        // on it right after ButterKnife.bind returns.
        holder.slidingInfo = Utils.findRequiredViewAsType(source, R.id.sliding_info, "field 'slidingInfo'", SlidingButtonView.class);
        holder.tvInfoIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_info_introduction, "field 'tvInfoIntroduction'", TextView.class);
        holder.ivInfoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_info_avatar, "field 'ivInfoAvatar'", RoundImageView.class);
        holder.tvInfoLabel = Utils.findRequiredViewAsType(source, R.id.tv_info_label, "field 'tvInfoLabel'", TextView.class);
        holder.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Single use: target is cleared first, so a second unbind throws. The view fields are nulled so
        // the holder drops its references to the row.
        InfoCollectionAdapter.InfoCollectionHolder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            holder.tvTitle = null;
            holder.tvGreat = null;
            holder.tvShare = null;
            holder.contentInfo = null;
            holder.relativeDelete = null;
            holder.slidingInfo = null;
            holder.tvInfoIntroduction = null;
            holder.ivInfoAvatar = null;
            holder.tvInfoLabel = null;
            holder.rl = null;
        }
    }
}
