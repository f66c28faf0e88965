/*
 * Builds the rows of a RecyclerView from a list of strings, each row inflated from item_favorite
 * and wrapped in FavoriteViewHolder. BaseRecyclerAdapter receives the list and calls bindItem for
 * each position, and this adapter's bindItem writes nothing into the row.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;

import app.base.BaseRecyclerAdapter;

import java.util.List;

public class FavoriteAdapter extends BaseRecyclerAdapter<String> {

    public FavoriteAdapter(List<String> data) {
        super(data);
    }

    /**
     * The row is inflated with the parent for layout params but not attached (false), because
     * RecyclerView attaches the holder's view itself; attaching here would add it twice.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_favorite, parent, false);
        return new FavoriteViewHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {

    }

    class FavoriteViewHolder extends RecyclerView.ViewHolder {

        public FavoriteViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }
}
