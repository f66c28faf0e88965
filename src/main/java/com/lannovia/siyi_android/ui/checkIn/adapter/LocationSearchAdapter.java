/*
 * Shows PoiInfo search results as rows of name and address text. onCreateViewHolder inflates
 * item_search_location into a LocationViewHolder, whose constructor binds the two text views.
 * bindItem then copies the result's getName and getAddress into them.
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

import com.baidu.mapapi.search.core.PoiInfo;
import com.lannovia.siyi_android.R;

import app.base.BaseRecyclerAdapter;

import java.util.List;

public class LocationSearchAdapter extends BaseRecyclerAdapter<PoiInfo> {

    public LocationSearchAdapter(List<PoiInfo> data) {
        super(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_location, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder viewHolder = (LocationViewHolder) holder;
        PoiInfo info = data.get(position);
        // Both texts are overwritten on every bind, so recycled rows never show a previous result;
        // a null name or address leaves that text empty.
        viewHolder.tvName.setText(info.getName());
        viewHolder.tvAddress.setText(info.getAddress());
    }

    class LocationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_name)
        TextView tvName;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
