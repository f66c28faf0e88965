/*
 * Adapter for a list of collected courses in which each row is a horizontally sliding view that
 * reveals a delete area. Rows are filled from SearchCourseListBean entries. Taps on the content or
 * on the delete area are passed, with the row position, to the listener set through
 * setItemClickListener. The adapter registers itself as every row's sliding listener and tracks at
 * most one open row in openSlidingButton. onMenuIsOpen records that row; a touch on any other row,
 * or a delete tap, closes it.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchCourseListBean;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;

import app.base.BaseRecyclerAdapter;
import app.download.DisplayUtils;
import app.util.image.ImageLoader;

import java.util.List;

public class CourseCollectionAdapter extends BaseRecyclerAdapter<SearchCourseListBean>
        implements SlidingButtonView.IonSlidingButtonListener {

    /**
     * Receives item and delete taps; while it is null, taps on rows do nothing.
     */
    private IonSlidingViewClickListener itemListener;
    /**
     * Null while no row is tracked as open. onMenuIsOpen(View) sets it and closeSlidingButton() clears it.
     */
    private SlidingButtonView openSlidingButton = null;

    public CourseCollectionAdapter(List<SearchCourseListBean> data) {
        super(data);
    }

    /**
     * If a row is tracked as open, this closes it and clears the reference. Otherwise it does
     * nothing.
     */
    public void closeSlidingButton() {
        if (openSlidingButton != null) {
            openSlidingButton.closeMenu();
        }
        openSlidingButton = null;
    }

    public Boolean hasOpenSlidingButton() {
        return openSlidingButton != null ? true : false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // VIEW_TYPE_EMPTY and emptyView come from BaseRecyclerAdapter; the placeholder holder is
        // not a CourseHolder, so bindItem skips it.
        if (viewType == VIEW_TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        // The layout is inflated with attachToRoot false so RecyclerView can add the row itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_collection, parent,
                false);
        return new CourseHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CourseHolder) {
            CourseHolder viewHolder = (CourseHolder) holder;
            SearchCourseListBean bean = data.get(position);
            // If the bean is null, the row keeps whatever text the recycled holder showed before,
            // but the click listeners below are still reset.
            if (bean != null) {
                // tvFree is always hidden here; a null price shows 免费 in the price field instead.
                viewHolder.tvFree.setVisibility(View.GONE);
                ImageLoader.loadPlaceholder(viewHolder.ivCourseAvatar, bean.getCourse_banner());
                viewHolder.tvCourseTitle.setText(bean.getCourse_title());
                // Course type 1 gets the single-lesson label; any other value, including 0, gets
                // the series label.
                if (bean.getCourse_type() == 1) {
                    viewHolder.tvCourseLabel.setText("单节课程");
                } else {
                    viewHolder.tvCourseLabel.setText("系列课程");
                }
                // The introduction is HTML; it is converted to plain text and every newline is
                // removed, so paragraph breaks do not split the row's text.
                String string = Html.fromHtml(bean.getCourse_introduction()).toString();
                viewHolder.tvCourseIntroduction.setText(string.replace("\n", ""));
                viewHolder.tvCourseDate.setText(bean.getCreate());
                if (bean.getCourse_price() != null) {
                    viewHolder.tvCoursePrice.setText(bean.getCourse_price());
                } else {
                    viewHolder.tvCoursePrice.setText("免费");
                }
            }
            // The position captured at bind time is handed to the listener, and then the tracked
            // open row is closed.
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onDeleteBtnCilck(view, position);
                        // closeSlidingButton runs only when a listener is set; without one, the
                        // open row stays open.
                        closeSlidingButton();
                    }
                }
            });
            ((CourseHolder) holder).contentCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    public void setItemClickListener(IonSlidingViewClickListener listener) {
        itemListener = listener;
    }

    @Override
    public void onMenuIsOpen(View view) {
        // A row's SlidingButtonView calls this once its menu is open; the cast relies on the view
        // being a SlidingButtonView.
        openSlidingButton = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch on the row that is already open leaves it open; a touch on any other row closes
        // the open one first, so no more than one menu is open at a time.
        if (hasOpenSlidingButton() && openSlidingButton != slidingButtonView) {
            closeSlidingButton();
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching binding
     * class, so the fields are usable only after that call.
     */
    class CourseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sliding_course)
        SlidingButtonView slidingCourse;
        @BindView(R.id.content_course)
        RelativeLayout contentCourse;
        @BindView(R.id.relative_delete)
        RelativeLayout delete;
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
            // Registering the adapter here routes onMenuIsOpen and onDownOrMove from every row to
            // the single tracked open-row state.
            slidingCourse.setSlidingButtonListener(CourseCollectionAdapter.this);
            // The content area is set to the screen width taken through the application context,
            // overriding the width given in the layout file.
            ViewGroup.LayoutParams layoutParams = contentCourse.getLayoutParams();
            layoutParams.width = DisplayUtils.getScreenWidth(MyApplication.getAppContext());
            contentCourse.setLayoutParams(layoutParams);
        }
    }
}
