/*
 * Adapter for a feedback image list built from picture-library LocalMedia entries. An entry whose
 * path is the literal "addImage" is a marker row that shows the add icon with no delete button.
 * Every other entry loads its file and shows a delete icon; a tap on that icon reports the row
 * position through OnImageDeleteListener.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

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
import com.luck.picture.lib.entity.LocalMedia;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.List;

/**
 * 图片列表Adapter，路径为 addImage 的项显示添加按钮
 */
public class FeedBackAdapter extends BaseRecyclerAdapter<LocalMedia> {

    /**
     * Optional; while it is null, delete taps are ignored.
     */
    private OnImageDeleteListener deleteListener;

    public FeedBackAdapter(List<LocalMedia> data) {
        super(data);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        ImageHolder viewholder = (ImageHolder) viewHolder;
        LocalMedia localMedia = data.get(position);
        // Both overlays are hidden first because holders are recycled; only real images turn the
        // delete icon back on, and the play icon stays hidden on every row.
        viewholder.ivDelete.setVisibility(View.GONE);
        viewholder.ivPlay.setVisibility(View.GONE);
        // getPath must return a non-null value here; the marker comparison is exact and
        // case-sensitive.
        if (localMedia.getPath().equals("addImage")) {
            viewholder.image.setImageResource(R.mipmap.pic_add);
        } else {
            // On API 29 and above, the picture library's Android Q path is loaded instead of the
            // plain path.
            if (Build.VERSION.SDK_INT >= 29) {
                ImageLoader.loadFile(viewholder.image, localMedia.getAndroidQToPath());
            } else {
                ImageLoader.loadFile(viewholder.image, localMedia.getPath());
            }
            viewholder.ivDelete.setVisibility(View.VISIBLE);
        }
        // The listener is attached on every row, including the marker row, where the icon is
        // hidden.
        viewholder.ivDelete.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image,
                parent, false);
        return new ImageHolder(view);
    }

    public void setOnImageDeleteListener(OnImageDeleteListener deleteListener) {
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

    public interface OnImageDeleteListener {
        void onDelete(int position);
    }
}
