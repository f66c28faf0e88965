/*
 * Shows book-list labels as single-select rows in a RecyclerView, reusing the item_location row
 * layout. Each row shows the label name, and its holder hides the arrow when it is built. The
 * selection mark appears only on the row whose position equals selectedPosition.
 * setSelectedPosition stores the new index and redraws every row, so the old mark disappears as
 * the new one appears.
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
import com.lannovia.siyi_android.model.bean.user.BookLabelBean;

import app.base.BaseRecyclerAdapter;

import java.util.List;

public class SelectLabelAdapter extends BaseRecyclerAdapter<BookLabelBean> {
    /**
     * Integer.MAX_VALUE matches no adapter position, so no row starts selected.
     */
    private int selectedPosition = Integer.MAX_VALUE;

    public SelectLabelAdapter(List<BookLabelBean> items) {
        super(items);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: onCreateViewHolder here always returns a SelectLabelHolder, and no
        // empty-view type is handled.
        SelectLabelHolder labelHolder = (SelectLabelHolder) holder;
        labelHolder.tvAddress.setText(data.get(position).getBook_list_name());
        labelHolder.ivSelection.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cityView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        return new SelectLabelHolder(cityView);
    }

    class SelectLabelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_into)
        ImageView ivInto;
        @BindView(R.id.iv_selection)
        ImageView ivSelection;

        public SelectLabelHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivInto.setVisibility(View.GONE);
        }
    }
}
