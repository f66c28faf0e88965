/*
 * Turns a list of BookDetailsBean.StackListBean into RecyclerView rows showing a cover, title,
 * author, price and check-in count. onCreateViewHolder inflates item_book for every view type, and
 * BookHolder binds its views through ButterKnife. bindItem reads the bean at the given position
 * from books and writes it into the holder's views.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.BookDetailsBean;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.List;

public class BookAdapter extends BaseRecyclerAdapter<BookDetailsBean.StackListBean> {
    
    /**
     * The same reference passed to super; bindItem reads items from this field.
     */
    private List<BookDetailsBean.StackListBean> books;

    public BookAdapter(List<BookDetailsBean.StackListBean> list) {
        super(list);
        books = list;
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        BookHolder bookHolder = (BookHolder) holder;
        // A null entry skips all updates, so a recycled row keeps whatever it showed before.
        BookDetailsBean.StackListBean bean = books.get(position);
        if (bean != null) {
            ImageLoader.loadPlaceholder(bookHolder.ivCover, bean.getBook_banner());
            bookHolder.tvItemBookDetailsTitle.setText(bean.getBook_title());
            bookHolder.tvItemBookDetailsAuthor.setText(bean.getBook_author());
            // The price gets a yen prefix; a price of 12.50 displays as ¥12.50.
            bookHolder.tvItemBookDetailsPrice.setText("¥" + bean.getBook_price());
            // The check-in count is followed by a fixed suffix; 5 displays as 5人已打卡.
            bookHolder.tvItemBookDetailsNum.setText(bean.getBook_check_in() + "人已打卡");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Every view type gets the same item_book row; this adapter creates no empty-view holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false);
        return new BookHolder(view);
    }

    class BookHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.tv_item_book_details_title)
        TextView tvItemBookDetailsTitle;
        @BindView(R.id.tv_item_book_details_author)
        TextView tvItemBookDetailsAuthor;
        @BindView(R.id.tv_item_book_details_price)
        TextView tvItemBookDetailsPrice;
        @BindView(R.id.tv_item_book_details_num)
        TextView tvItemBookDetailsNum;

        public BookHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife finds BookAdapter$BookHolder_ViewBinding for this class, which fills the
            // five annotated fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
