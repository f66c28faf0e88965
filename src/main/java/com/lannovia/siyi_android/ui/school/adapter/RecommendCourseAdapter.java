/*
 * Shows recommended courses on the school home screen, one item_recommend_course row per
 * RecommendCourseBean. bindItem maps the bean's fields onto the row: the title, a price or free
 * label, a VIP tag, a course-type label, and a cover image loaded through ImageLoader. Every
 * conditional view is set on both outcomes, so a recycled holder never keeps the previous course's
 * state.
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
import com.lannovia.siyi_android.model.bean.school.SchoolHomeBean;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.List;

public class RecommendCourseAdapter extends BaseRecyclerAdapter<SchoolHomeBean.RecommendCourseBean> {
    /**
     * Holds the list reference passed to the constructor; bindItem reads rows from it instead of
     * the inherited data.
     */
    private List<SchoolHomeBean.RecommendCourseBean> courses;

    public RecommendCourseAdapter(List<SchoolHomeBean.RecommendCourseBean> list) {
        super(list);
        this.courses = list;
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        RecommendCourseHolder courseHolder = (RecommendCourseHolder) holder;
        SchoolHomeBean.RecommendCourseBean courseBean = courses.get(position);

        courseHolder.tvItemCourseTitle.setText(courseBean.getCourse_title());
        // Only the exact string 0.00 becomes 免费 (free); values such as 19.90 or 0 are shown
        // unchanged. getCourse_price must not return null, since equals is called on its result.
        courseHolder.tvItemCoursePrice.setText(courseBean.getCourse_price().equals("0.00") ? "免费" :
                courseBean.getCourse_price());

        // An is_vip_free of 1 shows the VIP tag; every other value hides it.
        courseHolder.tvItemCourseVip.setVisibility(courseBean.getIs_vip_free() == 1 ?
                View.VISIBLE : View.GONE);

        // A course_type of 1 reads 单节课程 (single lesson); every other value reads 系列课程 (course
        // series).
        courseHolder.tvItemCourseType.setText(courseBean.getCourse_type() == 1 ? "单节课程" :
                "系列课程");

        ImageLoader.loadPlaceholder(courseHolder.ivItemCourse, courseBean.getCourse_banner());
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_course, parent, false);
        return new RecommendCourseHolder(view);
    }

    class RecommendCourseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_course)
        RoundImageView ivItemCourse;
        @BindView(R.id.tv_item_course_type)
        TextView tvItemCourseType;
        @BindView(R.id.tv_item_course_title)
        TextView tvItemCourseTitle;
        @BindView(R.id.tv_item_course_price)
        TextView tvItemCoursePrice;
        @BindView(R.id.tv_item_course_vip)
        TextView tvItemCourseVip;

        public RecommendCourseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
