/*
 * Lists NameBean locations by name and marks at most one selected row with a selection icon.
 * selectedPosition drives the mark on each bind, and setSelectedPosition redraws every row.
 * hideArrow hides the forward arrow, but it is applied only in the holder constructor.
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
import com.lannovia.siyi_android.model.bean.NameBean;

import app.base.BaseRecyclerAdapter;

import java.util.List;

public class LocationAdapter extends BaseRecyclerAdapter<NameBean> {
    /**
     * Integer.MAX_VALUE equals no row index, so nothing is marked until setSelectedPosition is
     * called.
     */
    private int selectedPosition = Integer.MAX_VALUE;
    private boolean hideArrow;

    public LocationAdapter(List<NameBean> data) {
        super(data);
    }

    /**
     * Must be called before rows are created; existing holders keep their arrow state.
     */
    public void setHideArrow(boolean hideArrow) {
        this.hideArrow = hideArrow;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_location, parent, false);
        return new LocationHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        LocationHolder viewHolder = (LocationHolder) holder;
        viewHolder.tvAddress.setText(data.get(position).getName());
        // Visibility is set on every bind in both directions, so a recycled row never keeps a
        // stale mark.
        viewHolder.ivSelection.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
    }

    public void setSelectedPosition(int selectedPosition) {
        // A full refresh is used so the previously marked row also loses its icon.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class LocationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_into)
        ImageView ivInto;
        @BindView(R.id.iv_selection)
        ImageView ivSelection;

        public LocationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivInto.setVisibility(hideArrow ? View.GONE : View.VISIBLE);
        }
    }
}
