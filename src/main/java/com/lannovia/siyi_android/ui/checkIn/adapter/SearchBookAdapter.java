/*
 * Lists searched books in a RecyclerView, one text row each, on top of BaseRecyclerAdapter's data
 * list and empty-view type. For VIEW_TYPE_EMPTY, onCreateViewHolder wraps the base class's empty
 * view in a plain holder. Every other type gets item_search_book inflated into a SearchBookHolder,
 * whose text view ButterKnife binds. bindItem fills only SearchBookHolder instances, so the empty
 * row is left untouched.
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
import com.lannovia.siyi_android.model.bean.checkin.BookInfoBean;

import app.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 搜索出的书籍
 */

public class SearchBookAdapter extends BaseRecyclerAdapter<BookInfoBean> {

    public SearchBookAdapter(List<BookInfoBean> items) {
        super(items);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchBookHolder) {
            SearchBookHolder searchHolder = (SearchBookHolder) holder;
            BookInfoBean bookItems = data.get(position);
            // Title then author in full-width parentheses: title "A" and author "B" give "A（B）".
            searchHolder.tvContent.setText(bookItems.getBook_title() + "（" + bookItems.getBook_author() + "）");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 类型 0 使用基类的空视图
        if (viewType == VIEW_TYPE_EMPTY) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(emptyView) {};
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_book, parent, false);
        return new SearchBookAdapter.SearchBookHolder(view);
    }

    class SearchBookHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public SearchBookHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
