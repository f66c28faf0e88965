/*
 * Lists a course's group price options, one GroupPriceBean.CourseGroupPriceBean per row, and
 * highlights the selected one. selectedPosition is the only state shared between calls.
 * setSelectedPosition stores it and rebinds every row. bindItem compares each row's position with
 * it to choose the background and text colours, then writes the price and group size.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.GroupPriceBean;

import app.base.BaseRecyclerAdapter;

import java.util.List;

public class GroupTypeAdapter extends BaseRecyclerAdapter<GroupPriceBean.CourseGroupPriceBean> {
    // Integer.MAX_VALUE means no item is selected
    private int selectedPosition = Integer.MAX_VALUE;
    /**
     * This is the same list object given to the base class, and rows are read from here.
     */
    private List<GroupPriceBean.CourseGroupPriceBean> groupPrices;

    public GroupTypeAdapter(List<GroupPriceBean.CourseGroupPriceBean> data) {
        super(data);
        this.groupPrices = data;
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        GroupTypeHolder typeHolder = (GroupTypeHolder) holder;
        // The selected row gets circle5_515fea with white price and text and color_515fea for the
        // people count. Every other row uses circle5_f3f4f7 and color_41495a throughout. Only the
        // colour of the text view is set here, never its text.
        typeHolder.llBg.setBackgroundResource(selectedPosition == position ? R.drawable.circle5_515fea : R.drawable.circle5_f3f4f7);
        typeHolder.tvPrice.setTextColor(MyApplication.getAppContext().getResources().getColor(selectedPosition == position ? R.color.white : R.color.color_41495a));
        typeHolder.text.setTextColor(MyApplication.getAppContext().getResources().getColor(selectedPosition == position ? R.color.white : R.color.color_41495a));
        typeHolder.tvPeople.setTextColor(MyApplication.getAppContext().getResources().getColor(selectedPosition == position ? R.color.color_515fea : R.color.color_41495a));
        typeHolder.tvPrice.setText(groupPrices.get(position).getGroup_price());
        // group_number is joined with "人成团", so a group of 3 shows "3人成团".
        typeHolder.tvPeople.setText(groupPrices.get(position).getGroup_number() + "人成团");
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row removes the highlight from the previous selection as well as drawing
        // it on the new one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_type, parent, false);
        return new GroupTypeHolder(view);
    }

    class GroupTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.tv_people)
        TextView tvPeople;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        public GroupTypeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
