/*
 * Binds the five views of an item_recommend_course row into a RecommendCourseHolder and releases
 * them. The constructor resolves each id in the row root, the cover as a RoundImageView and the
 * rest as TextView. unbind nulls all five fields and the stored target.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

public class RecommendCourseAdapter$RecommendCourseHolder_ViewBinding implements Unbinder {
    private RecommendCourseAdapter.RecommendCourseHolder target;

    @UiThread
    public RecommendCourseAdapter$RecommendCourseHolder_ViewBinding(RecommendCourseAdapter.RecommendCourseHolder target,
            View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, if the id is missing from
        // source or the view is of a different class.
        target.ivItemCourse = Utils.findRequiredViewAsType(source, R.id.iv_item_course, "field 'ivItemCourse'", RoundImageView.class);
        target.tvItemCourseType = Utils.findRequiredViewAsType(source, R.id.tv_item_course_type, "field 'tvItemCourseType'", TextView.class);
        target.tvItemCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_course_title, "field 'tvItemCourseTitle'", TextView.class);
        target.tvItemCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_item_course_price, "field 'tvItemCoursePrice'", TextView.class);
        target.tvItemCourseVip = Utils.findRequiredViewAsType(source, R.id.tv_item_course_vip, "field 'tvItemCourseVip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendCourseAdapter.RecommendCourseHolder target = this.target;
        // A second unbind on the same object finds target null and throws, so each binding must be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemCourse = null;
        target.tvItemCourseType = null;
        target.tvItemCourseTitle = null;
        target.tvItemCoursePrice = null;
        target.tvItemCourseVip = null;
    }
}
