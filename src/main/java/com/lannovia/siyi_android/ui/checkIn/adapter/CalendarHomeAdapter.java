/*
 * Shows a row of CheckInBean.TimeBean days, each with a weekday label, day text and an optional
 * check mark. bindItem derives one isToday flag from the weekday label. It uses that flag to
 * choose the cell background, both text colours and which check icon to show, so today's cell is
 * styled inversely to the others.
 */
package com.lannovia.siyi_android.ui.checkIn.adapter;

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
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.checkin.CheckInBean;

import app.base.BaseRecyclerAdapter;

import java.util.List;

public class CalendarHomeAdapter extends BaseRecyclerAdapter<CheckInBean.TimeBean> {
    public CalendarHomeAdapter(List<CheckInBean.TimeBean> data) {
        super(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_calendar, parent, false);
        return new CalendarHomeHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        CalendarHomeHolder viewHolder = (CalendarHomeHolder) holder;
        CheckInBean.TimeBean bean = data.get(position);
        viewHolder.tvWeek.setText(bean.getDay_week());

        // Today is recognised only by an exact text match of the weekday label against a fixed
        // literal, not by comparing dates; a null label throws here.
        boolean isToday = bean.getDay_week().equals("今天");
        viewHolder.itemView.setBackgroundResource(isToday ? R.drawable.circle5_5364e6 : R.drawable.circle5_f3f4f7);
        viewHolder.tvWeek.setTextColor(MyApplication.getAppContext().getResources()
                .getColor(isToday ? R.color.white : R.color.color_9ea5bb));
        // Uses the same colour rule as the weekday text, written with the condition negated.
        viewHolder.tvDay.setTextColor(MyApplication.getAppContext().getResources()
                .getColor(!isToday ? R.color.color_9ea5bb : R.color.white));
        viewHolder.tvDay.setText(bean.getDay_time());
        // When is_check is 1 the icon depends on isToday; any other value sets resource 0, which
        // clears an icon left by a recycled cell.
        viewHolder.ivCheck.setImageResource(bean.getIs_check() == 1
                ? (isToday ? R.mipmap.icon_calendar_bgx : R.mipmap.icon_calendar_bg) : 0);
    }

    class CalendarHomeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public CalendarHomeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
