/*
 * Shows CourseListBean items as course rows in a RecyclerView. onCreateViewHolder either inflates
 * item_course into a CourseHolder or wraps the base adapter's emptyView in a bare holder. bindItem
 * then fills a CourseHolder from the bean at that position in the base class's data list. Holders
 * are reused, so both branches set each visibility and text.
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
import com.lannovia.siyi_android.model.bean.school.CourseListBean;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.List;

public class CourseListAdapter extends BaseRecyclerAdapter<CourseListBean> {
    public CourseListAdapter(List<CourseListBean> data) {
        super(data);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Empty-view holders are not CourseHolders and are skipped here. A null bean leaves the
        // row showing whatever it was last bound to.
        if (holder instanceof CourseHolder) {
            CourseHolder courseHolder = (CourseHolder) holder;
            CourseListBean bean = data.get(position);
            if (bean != null) {
                // Only a value of exactly 1 shows the tvFree badge. Any other value hides it with
                // GONE, so it takes no space.
                if (bean.getIs_vip_free() == 1){
                    courseHolder.tvFree.setVisibility(View.VISIBLE);
                }else {
                    courseHolder.tvFree.setVisibility(View.GONE);
                }
                ImageLoader.loadPlaceholder(courseHolder.ivCourseAvatar, bean.getCourse_banner());
                courseHolder.tvCourseTitle.setText(bean.getCourse_title());
                // A course_type of 1 gets the label "单节课程" (single lesson), and every other value
                // gets "系列课程" (series).
                if (bean.getCourse_type() == 1) {
                    courseHolder.tvCourseLabel.setText("单节课程");
                } else {
                    courseHolder.tvCourseLabel.setText("系列课程");
                }

                // The introduction is parsed as HTML and reduced to plain text. Its line breaks
                // are then stripped so it reads as one run, for example "<p>a</p><p>b</p>" ends up
                // as "ab".
                String html = Html.fromHtml(bean.getCourse_introduction()).toString();
                courseHolder.tvCourseIntroduction.setText(html.replace("\n", ""));
                courseHolder.tvCourseDate.setText(bean.getCreate());
                // The price string is compared as a number, so "0", "0.0" and "0.00" all show "免费"
                // (free). A price such as "9.90" is shown as the raw string "9.90".
                if (Double.parseDouble(bean.getCourse_price())==0){
                    courseHolder.tvCoursePrice.setText("免费");
                }else {
                    courseHolder.tvCoursePrice.setText(bean.getCourse_price());
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 0 shows the empty placeholder view
        if (viewType == VIEW_TYPE_EMPTY) {
            // The anonymous subclass is needed only because RecyclerView.ViewHolder is abstract.
            // It adds no fields.
            return new RecyclerView.ViewHolder(emptyView) {
            };
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
            return new CourseHolder(view);
        }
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
            ButterKnife.bind(this, itemView);
        }
    }
}
