/*
 * Renders DateInfo cells, each showing either the weekday or the day number. bindItem picks a
 * background and text colour for each cell in priority order: today first, then the selected
 * position, then checked-in days, then no background. Entries for which isEmpty is true are
 * blanked. setSelectedPosition redraws all cells, while setShowWeek affects only cells bound
 * afterward.
 */
package com.lannovia.siyi_android.ui.checkIn.adapter;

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
import com.lannovia.siyi_android.model.bean.DateInfo;

import app.base.BaseRecyclerAdapter;

import java.util.List;

public class CalendarAdapter extends BaseRecyclerAdapter<DateInfo> {

    private boolean showWeek;
    /**
     * Integer.MAX_VALUE matches no real position, so no cell starts out selected.
     */
    private int selectedPosition = Integer.MAX_VALUE;

    public CalendarAdapter(List<DateInfo> data) {
        super(data);
    }

    /**
     * Rebinds every cell so that both the previously selected cell and the newly selected one
     * redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setShowWeek(boolean showWeek) {
        this.showWeek = showWeek;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calendar, parent, false);
        return new CalendarHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        CalendarHolder viewHolder = (CalendarHolder) holder;
        DateInfo dateInfo = data.get(position);

        if (!dateInfo.isEmpty()) {
            viewHolder.tvContent.setText(showWeek ?
                    dateInfo.getWeek() : String.valueOf(dateInfo.getDay()));

            // Today takes precedence: it keeps its white oval and blue-toned text even when it is
            // also the selected position.
            if (dateInfo.isToday()) {
                viewHolder.tvContent.setBackgroundResource(R.drawable.oval_white);
                viewHolder.tvContent.setTextColor(MyApplication.getAppContext().getResources()
                        .getColor(R.color.color_515fea));
            } else {
                int bgRes;
                if (selectedPosition == position) {
                    bgRes = R.drawable.oval_7cadff;
                } else if (dateInfo.getIs_check_in() == 1) {
                    bgRes = R.drawable.oval_white_alpha;
                } else {
                    // A resource id of 0 removes any background left over from a recycled cell.
                    bgRes = 0;
                }
                viewHolder.tvContent.setBackgroundResource(bgRes);
                viewHolder.tvContent.setTextColor(MyApplication.getAppContext().getResources()
                        .getColor(R.color.white));
            }
        } else {
            // Empty entries get no text and no background, so they appear blank.
            viewHolder.tvContent.setBackgroundResource(0);
            viewHolder.tvContent.setText("");
        }
    }

    class CalendarHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public CalendarHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
