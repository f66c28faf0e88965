/*
 * Hooks up the image, delete button and play badge of a media tile to an ImageHolder, and unhooks
 * them later. Each view is found by id and checked against its widget type, and the lookup throws
 * if either check fails. unbind nulls the holder and all three fields.
 */
package com.lannovia.siyi_android.ui.checkIn.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class ImageAdapter$ImageHolder_ViewBinding implements Unbinder {
    private ImageAdapter.ImageHolder holder;

    @UiThread
    public ImageAdapter$ImageHolder_ViewBinding(ImageAdapter.ImageHolder holder, View view) {
        this.holder = holder;
        holder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        holder.ivDelete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        holder.ivPlay = Utils.findRequiredViewAsType(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageAdapter.ImageHolder holder = this.holder;
        // A second unbind finds the holder already null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.image = null;
            holder.ivDelete = null;
            holder.ivPlay = null;
        }
    }
}
