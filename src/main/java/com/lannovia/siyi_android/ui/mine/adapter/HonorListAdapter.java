/*
 * Adapter that lists honors from HonorBean entries in the item_honor layout, showing each one's
 * medal state, grade, required days and check-in progress. Unlike HonorAdapter, it keeps no
 * context or shown-state and never raises a dialog, so each row depends only on its bean.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.UserWallFameBean;

import app.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 勋章列表适配器
 */
public class HonorListAdapter extends BaseRecyclerAdapter<UserWallFameBean.HonorBean> {


    public HonorListAdapter(List<UserWallFameBean.HonorBean> data) {
        super(data);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final int position) {

        HonorHolder viewHolder = (HonorHolder) holder;
        UserWallFameBean.HonorBean honorBean = data.get(position);

        // is_get 1 picks the coloured medal and every other value the grey one; both cases set the
        // background because holders are recycled between earned and unearned honors.
        viewHolder.imageDiligent.setBackgroundResource(honorBean.getIs_get() == 1 ? R.mipmap.icon_medal :
                R.mipmap.icon_medal_grey);
        viewHolder.tvHonorName.setText(honorBean.getHonor_grade());
        viewHolder.tvHonorTitle.setText(honorBean.getHonor_grade());
        // honor_rule is the day count to reach; with 7 the text reads 累计打卡满7天.
        viewHolder.tvHonorDay.setText("累计打卡满" + honorBean.getHonor_rule() + "天");
        // Max is set before progress, so progress is capped against the new maximum: check_in 9
        // with rule 7 shows a full bar while the text still reads 9/7.
        viewHolder.pb.setMax(honorBean.getHonor_rule());
        viewHolder.pb.setProgress(honorBean.getCheck_in());
        viewHolder.tvHonorSchedule.setText(honorBean.getCheck_in() + "/" + honorBean.getHonor_rule());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_honor, parent, false);
        return new HonorHolder(view);
    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so they are set before any
     * bind.
     */
    class HonorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_diligent)
        ImageView imageDiligent;
        @BindView(R.id.tv_honor_name)
        TextView tvHonorName;
        @BindView(R.id.tv_honor_title)
        TextView tvHonorTitle;
        @BindView(R.id.tv_honor_day)
        TextView tvHonorDay;
        @BindView(R.id.tv_honor_schedule)
        TextView tvHonorSchedule;
        @BindView(R.id.pb)
        ProgressBar pb;

        public HonorHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
