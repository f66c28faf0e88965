/*
 * Fills a grid of post thumbnails from ImageBean items. Type 1 loads the URL directly; type 2
 * loads a video snapshot URL and shows a play icon. CircleAdapter creates one of these per post
 * row with at most three items. setCompact has to be called before holders are created, because
 * the holder applies it in its constructor.
 */
package com.lannovia.siyi_android.ui.find.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.checkin.ImageBean;

import app.base.BaseRecyclerAdapter;
import app.download.DisplayUtils;
import app.util.image.ImageLoader;

import java.util.List;

/**
 * Description: 帖子
 */
public class CircleImageAdapter extends BaseRecyclerAdapter<ImageBean> {

    private Activity activity;
    /**
     * When true, each new cell is forced to a 70 dp square; it is read only when a holder is
     * constructed.
     */
    private boolean compact;

    public CircleImageAdapter(List<ImageBean> list, Activity activity) {
        super(list);
        this.activity = activity;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_image, parent, false);
        return new CircleImageHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        CircleImageHolder holder = (CircleImageHolder) viewHolder;
        ImageBean bean = data.get(position);
        // The play icon is set on every bind, so a recycled cell from a video never keeps it for
        // an image.
        holder.ivPlay.setVisibility(bean.getType() == 2 ? View.VISIBLE : View.GONE);
        // Types other than 1 and 2 load nothing, so a recycled cell keeps its previous picture.
        switch (bean.getType()) {
            case 1:
                ImageLoader.loadPlaceholder(holder.image, bean.getDetails());
                break;
            case 2:
                // Appends a video snapshot query to the URL so that the cell shows a still frame
                // instead of loading the video itself.
                ImageLoader.loadPlaceholder(holder.image, bean.getDetails() + "?x-oss-process=video/snapshot,t_800,f_jpg,w_800,m_fast");
                break;
        }
    }

    class CircleImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        public CircleImageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if (compact) {
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // Converts 70 dp to whole pixels for the current density. The params are non-null
                // because inflate was given the parent.
                params.width = DisplayUtils.dpToPxInt(70.0F);
                params.height = DisplayUtils.dpToPxInt(70.0F);
                itemView.setLayoutParams(params);
            }
        }
    }
}
