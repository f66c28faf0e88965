/*
 * Shows book-list labels as a cover, a name and a tick mark, and tracks which positions the user
 * has ticked. selectedMap, keyed by adapter position, is the only selection state. bindItem reads
 * it to show the tick, a cover click flips it, getSelectedIds turns true entries into label ids,
 * and clearSelection writes false for every position and redraws. bindItem reads the map with no
 * default, so clearSelection must run after each data load and before rows bind.
 */
package com.lannovia.siyi_android.ui.login.adapter;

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
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：完善信息-选择书单类别
 */

public class BookSortAdapter extends BaseRecyclerAdapter<BookLabelBean> {
    /**
     * Maps each position to its ticked flag, and has an entry for a position only after
     * clearSelection has run.
     */
    private Map<Integer, Boolean> selectedMap;

    public BookSortAdapter(List<BookLabelBean> datas) {
        super(datas);
        selectedMap = new HashMap<>();
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final int position) {
        BookSortHolder localHolder = (BookSortHolder) holder;
        ImageLoader.loadPlaceholder(localHolder.ivCover, data.get(position).getBook_label_img());
        localHolder.tvName.setText(data.get(position).getBook_list_name());
        // Unboxes the stored Boolean, so this position must already have an entry.
        localHolder.ivSelected.setVisibility(selectedMap.get(position) ? View.VISIBLE : View.GONE);
        // Toggles the tick view directly and updates the map without a rebind; for example, a
        // false entry becomes VISIBLE and true.
        localHolder.ivCover.setOnClickListener(v -> {
            boolean selected = selectedMap.get(position);
            localHolder.ivSelected.setVisibility(selected ? View.GONE : View.VISIBLE);
            selectedMap.put(position, !selected);
        });
    }

    /**
     * 获取已选定的书单标签id
     */
    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        // Results come in HashMap key order, not list order; with positions 0 and 2 ticked, the
        // result holds the ids of data items 0 and 2 as strings.
        for (Integer key : selectedMap.keySet()) {
            if (selectedMap.get(key)) {
                ids.add(String.valueOf(data.get(key).getId()));
            }
        }
        return ids;
    }

    /**
     * 清除所有选择项
     */
    public void clearSelection() {
        // Writing false for each index from 0 to size-1 also creates the entries that bindItem
        // relies on.
        for (int i = 0; i < data.size(); i++) {
            selectedMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sort, parent, false);
        return new BookSortHolder(view);
    }

    class BookSortHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;

        public BookSortHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
