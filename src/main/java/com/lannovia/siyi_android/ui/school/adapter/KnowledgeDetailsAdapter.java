/*
 * Lists the detail entries of one knowledge item; each row shows a shared header image plus either
 * text or a picture. The constructor keeps the header image and Context, and bindItem picks each
 * row's mode from know_type. A caller-supplied ImageClickListener receives the picture's address
 * when the user taps it. setListener may be called before or after rows are bound, because the
 * click handler reads the field at tap time.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.KnowDetailBean;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.List;

public class KnowledgeDetailsAdapter extends BaseRecyclerAdapter<KnowDetailBean.KnowDetailsBean> {


    /**
     * Loaded into every row's round avatar, so each entry repeats the same image.
     */
    private String headerImage;
    private Context context;
    private ImageClickListener listener;

    public KnowledgeDetailsAdapter(List<KnowDetailBean.KnowDetailsBean> list, String headerImage,
                                   Context context) {
        super(list);
        this.headerImage = headerImage;
        this.context = context;
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder comes from onCreateViewHolder below, which only builds
        // KnowledgeDetailsHolder.
        KnowledgeDetailsHolder knowledgeDetailsHolder = (KnowledgeDetailsHolder) holder;
        KnowDetailBean.KnowDetailsBean detailsBean = data.get(position);
        ImageLoader.loadPlaceholder(knowledgeDetailsHolder.ivKnowDetails, headerImage);
        // A know_type of 2 treats know_details as an image address, used by both the picture view
        // and the click callback. Any other value shows know_details as text. Both branches set
        // both visibilities because a recycled holder may have shown the other mode.
        if (detailsBean.getKnow_type() == 2) {
            ImageLoader.loadPlaceholder(knowledgeDetailsHolder.imageView, detailsBean.getKnow_details());
            knowledgeDetailsHolder.tvKnowDatails.setVisibility(View.GONE);
            knowledgeDetailsHolder.imageView.setVisibility(View.VISIBLE);
            // The lambda captures this row's bean, so a tap reports this row's address.
            knowledgeDetailsHolder.imageView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onImageClick(detailsBean.getKnow_details());
                }
            });
        } else {
            knowledgeDetailsHolder.tvKnowDatails.setText(detailsBean.getKnow_details());
            knowledgeDetailsHolder.tvKnowDatails.setVisibility(View.VISIBLE);
            knowledgeDetailsHolder.imageView.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_know_details, parent, false);
        return new KnowledgeDetailsHolder(view);
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }
    /**
     * 点击图片事件
     */
    public interface ImageClickListener {
        void onImageClick(String url);
    }

    class KnowledgeDetailsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_know_details)
        CircleImageView ivKnowDetails;
        @BindView(R.id.tv_know_datails)
        TextView tvKnowDatails;
        @BindView(R.id.image_know_details)
        ImageView imageView;


        public KnowledgeDetailsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
