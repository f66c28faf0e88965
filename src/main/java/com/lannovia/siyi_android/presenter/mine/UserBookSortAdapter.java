/*
 * Shows book labels in a RecyclerView with a tap-to-toggle selection mark on each item, and
 * reports the chosen labels' ids or names. Selection lives in selectedMap, keyed by adapter
 * position. initSelection seeds it from each label's is_check flag, cover taps flip it, and the
 * two getters read it back.
 */
package com.lannovia.siyi_android.presenter.mine;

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

public class UserBookSortAdapter extends BaseRecyclerAdapter<BookLabelBean> {

    /**
     * Keys are positions in data, not label ids, so the map matches data only while the list keeps
     * the order and size it had at initSelection.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    public UserBookSortAdapter(List<BookLabelBean> data) {
        super(data);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        BookSortHolder bookSortHolder = (BookSortHolder) holder;
        ImageLoader.loadPlaceholder(bookSortHolder.ivCover, data.get(position).getBook_label_img());
        bookSortHolder.tvName.setText(data.get(position).getBook_list_name());
        // Unboxing the stored Boolean needs an entry for this position, so initSelection must have
        // run over the current data before items bind.
        bookSortHolder.ivSelected.setVisibility(selectedMap.get(position) ? View.VISIBLE : View.GONE);
        // The listener reads and writes the map at the position captured during this bind. It
        // toggles the mark directly instead of rebinding the item.
        bookSortHolder.ivCover.setOnClickListener(v -> {
            Boolean selected = selectedMap.get(position);
            bookSortHolder.ivSelected.setVisibility(selected ? View.GONE : View.VISIBLE);
            selectedMap.put(position, !selected);
        });
    }

    /**
     * 获取已选ID
     */
    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        // Entries come out in HashMap key order, which is not necessarily list order.
        for (Integer index : selectedMap.keySet()) {
            if (selectedMap.get(index)) {
                ids.add(String.valueOf(data.get(index).getId()));
            }
        }
        return ids;
    }

    /**
     * 获取已选名称
     */
    public List<String> getSelectedNames() {
        List<String> ids = new ArrayList<>();
        for (Integer index : selectedMap.keySet()) {
            if (selectedMap.get(index)) {
                ids.add(data.get(index).getBook_list_name());
            }
        }
        return ids;
    }

    /**
     * 初始化已选Map
     */
    public void initSelection() {
        for (int i = 0; i < data.size(); i++) {
            // is_check 0 starts unselected and any other value starts selected. For example, flags
            // 0,1,0 give {0:false, 1:true, 2:false}.
            if (data.get(i).getIs_check() == 0) {
                selectedMap.put(i, false);
            } else {
                selectedMap.put(i, true);
            }
        }
        // Rebinds all rows so the seeded marks appear.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort, parent, false);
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
