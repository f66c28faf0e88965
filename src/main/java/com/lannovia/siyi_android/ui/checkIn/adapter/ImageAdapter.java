/*
 * Displays picked LocalMedia items as tiles; an item whose path is the marker string addImage
 * shows an add button instead of media. bindItem resets the delete and play overlays, then loads
 * the file, reveals the delete button and adds a play badge for videos. Taps on the delete button
 * are reported through ItemDeleteListener with the bound position, and the adapter itself does not
 * remove items.
 */
package com.lannovia.siyi_android.ui.checkIn.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.List;

public class ImageAdapter extends BaseRecyclerAdapter<LocalMedia> {

    private ItemDeleteListener deleteListener;

    public ImageAdapter(List<LocalMedia> data) {
        super(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false);
        return new ImageHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        ImageHolder viewHolder = (ImageHolder) holder;
        LocalMedia media = data.get(position);

        // Both overlays start hidden on every bind, so a recycled tile that showed a video cannot
        // keep its badges when it becomes the add placeholder.
        viewHolder.ivDelete.setVisibility(View.GONE);
        viewHolder.ivPlay.setVisibility(View.GONE);

        // "addImage" marks the placeholder item that shows the add button
        if (media.getPath().equals("addImage")) {
            viewHolder.image.setImageResource(R.mipmap.pic_add);
        } else {
            // On Android 10 (API 29) and later the path from getAndroidQToPath is loaded instead
            // of getPath.
            ImageLoader.loadFile(viewHolder.image, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? media.getAndroidQToPath() : media.getPath());
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            if (PictureMimeType.eqVideo(media.getMimeType())) {
                viewHolder.ivPlay.setVisibility(View.VISIBLE);
            }
        }

        viewHolder.ivDelete.setOnClickListener(v -> {
            // The listener is read at click time, not at bind time, so one set after binding is
            // still used; with none set, the tap does nothing.
            ItemDeleteListener listener = deleteListener;
            if (listener != null) {
                listener.onItemDelete(position);
            }
        });
    }

    public void setDeleteListener(ItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemDeleteListener {
        void onItemDelete(int position);
    }
}
