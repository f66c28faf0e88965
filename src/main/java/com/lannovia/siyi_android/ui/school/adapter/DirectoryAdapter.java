/*
 * Lists the entries of a course directory, one CourseDetailBean.CourseDetailsBean per row. Every
 * row is a DirectoryHolder inflated from item_directory, and bindItem fills it from the base
 * class's data list at the bound position. There is no empty view type here, which is what lets
 * bindItem cast without checking.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.CourseDetailBean;
import com.lannovia.siyi_android.widget.format.TimeFormatter;

import app.base.BaseRecyclerAdapter;

import java.util.List;

public class DirectoryAdapter extends BaseRecyclerAdapter<CourseDetailBean.CourseDetailsBean> {

    public DirectoryAdapter(List<CourseDetailBean.CourseDetailsBean> data) {
        super(data);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        DirectoryHolder dirHolder = (DirectoryHolder) holder;
        CourseDetailBean.CourseDetailsBean bean = data.get(position);
        // Rows are numbered from 1 by list position, so the first entry shows "1". The number
        // follows list order, not a field of the bean.
        dirHolder.tvNumber.setText(String.valueOf(position + 1));
        // An is_audition of 1 shows the tvAudition badge, and any other value removes it from the
        // layout.
        dirHolder.tvAudition.setVisibility(bean.getIs_audition() == 1 ? View.VISIBLE : View.GONE);
        // Titles with is_read equal to 1 use color_b6b6b6 and all others use color_41495a. Both
        // branches set a colour because holders are reused.
        dirHolder.tvTitle.setTextColor(MyApplication.getAppContext().getResources().getColor(bean.getIs_read() == 1 ? R.color.color_b6b6b6 : R.color.color_41495a));
        dirHolder.tvTitle.setText(bean.getClass_title());
        dirHolder.tvPlayNum.setText(String.valueOf(bean.getClass_playback()));
        // class_time arrives as a string, is parsed as an int and multiplied by 1000 before
        // formatting, so "90" is passed on as 90000.
        dirHolder.tvDuration.setText(TimeFormatter.format(1000 * Integer.parseInt(bean.getClass_time())));
        dirHolder.tvCreateTime.setText(bean.getCreated_at());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_directory, parent, false);
        return new DirectoryHolder(view);
    }

    class DirectoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_audition)
        TextView tvAudition;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;

        public DirectoryHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
