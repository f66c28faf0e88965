/*
 * Shows SearchCourseListBean courses as rows with a banner, title, VIP-free badge, single or
 * series label, plain-text introduction, date and price. onCreateViewHolder gives view type 0 a
 * bare holder around the inherited emptyView and every other type a CourseHolder for item_course.
 * bindItem fills only CourseHolder rows, reading each bean from courses by position. Each visible
 * field is set on every bind, so recycled rows do not carry values from an earlier course.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.search.SearchCourseListBean;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.List;

public class CourseAdapter extends BaseRecyclerAdapter<SearchCourseListBean> {

    /**
     * The same reference passed to super; bindItem reads items from this field.
     */
    private List<SearchCourseListBean> courses;

    public CourseAdapter(List<SearchCourseListBean> list) {
        super(list);
        courses = list;
    }

    //课程简介经 fromHtml 解析后去掉换行
    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseHolder) {
            CourseHolder courseHolder = (CourseHolder) holder;
            SearchCourseListBean bean = courses.get(position);
            if (bean != null) {
                // VIP免费课程(1)显示免费标记
                if (bean.getIs_vip_free() == 1) {
                    courseHolder.tvFree.setVisibility(View.VISIBLE);
                } else {
                    // Needed because a recycled holder may still show the badge from an earlier
                    // VIP-free course.
                    courseHolder.tvFree.setVisibility(View.GONE);
                }

                ImageLoader.loadPlaceholder(courseHolder.ivCourseAvatar, bean.getCourse_banner());
                courseHolder.tvCourseTitle.setText(bean.getCourse_title());
                // course_type 1 gets the single-course label; every other value, 0 included, gets
                // the series label.
                if (bean.getCourse_type() == 1) {
                    courseHolder.tvCourseLabel.setText("单节课程");
                } else {
                    courseHolder.tvCourseLabel.setText("系列课程");
                }
                String courseIntro = Html.fromHtml(bean.getCourse_introduction()).toString();
                // Html.fromHtml drops tags and turns paragraphs into line breaks;
                // "<p>A</p><p>B</p>" yields "A\n\nB\n\n", which becomes "AB" here.
                courseHolder.tvCourseIntroduction.setText(courseIntro.replace("\n",""));
                courseHolder.tvCourseDate.setText(bean.getCreate());
                // The price is compared as the exact string "0.00": that value shows 免费, while "0"
                // or "0.0" would be shown as they are.
                courseHolder.tvCoursePrice.setText(bean.getCourse_price().equals("0.00") ? "免费" : bean.getCourse_price());

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            default:
                // Every view type other than 0 gets a CourseHolder for the item_course layout.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
                viewHolder = new CourseHolder(view);
                break;
            case 0:
                // Wraps the inherited emptyView in a bare holder, which bindItem leaves
                // untouched.
                viewHolder = new RecyclerView.ViewHolder(emptyView) {
                };
                break;
        }

        // Always assigned by one of the two branches, so it is never returned as null.
        return viewHolder;
    }

    class CourseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_free)
        TextView tvFree;
        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;
        @BindView(R.id.tv_course_introduction)
        TextView tvCourseIntroduction;
        @BindView(R.id.tv_course_price)
        TextView tvCoursePrice;
        @BindView(R.id.tv_course_date)
        TextView tvCourseDate;
        @BindView(R.id.iv_course_avatar)
        RoundImageView ivCourseAvatar;
        @BindView(R.id.tv_course_label)
        TextView tvCourseLabel;

        public CourseHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the seven annotated fields through CourseAdapter$CourseHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
