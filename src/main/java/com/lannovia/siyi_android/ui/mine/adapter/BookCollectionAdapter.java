/*
 * Adapter for the collected book-list screen. Each row shows the list's title, introduction,
 * author, book count and up to three ranked book names, and can slide to reveal a delete area. The
 * adapter tracks the one sliding menu that is open: each holder registers the adapter as the
 * listener on its SlidingButtonView, onMenuIsOpen records the opened view, and onDownOrMove closes
 * that menu when a different row is touched. Taps on the content and delete areas are forwarded to
 * itemListener with the bound position.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchBookListBean;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;

import app.base.BaseRecyclerAdapter;
import app.download.DisplayUtils;
import app.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 书单收藏列表
 */

public class BookCollectionAdapter extends BaseRecyclerAdapter<SearchBookListBean> implements SlidingButtonView.IonSlidingButtonListener {

    /**
     * The single currently open sliding menu, or null when none is open.
     */
    private SlidingButtonView openedSlidingButton = null;
    /**
     * Set through setItemClickListener. While it is null, taps on the content and delete areas do
     * nothing.
     */
    private IonSlidingViewClickListener itemListener;

    public BookCollectionAdapter(List<SearchBookListBean> list) {
        super(list);
    }

    /**
     * If a menu is open, this closes it and forgets it. Otherwise it does nothing.
     */
    public void closeOpenedMenu() {
        if (openedSlidingButton != null) {
            openedSlidingButton.closeMenu();
        }
        openedSlidingButton = null;
    }

    /**
     * Same as checking openedSlidingButton against null, returned as a boxed Boolean.
     */
    public Boolean hasOpenedMenu() {
        if (openedSlidingButton != null) {
            return true;
        } else {
            return false;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 空布局
        if (viewType == VIEW_TYPE_EMPTY) {
            // Wraps emptyView in a bare holder. bindItem skips this holder through its instanceof
            // check.
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_collection, parent, false);
        return new BookCollectionListHolder(itemView);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder baseHolder, int position) {
        if (baseHolder instanceof BookCollectionListHolder) {
            BookCollectionListHolder holder = (BookCollectionListHolder) baseHolder;
            SearchBookListBean item = data.get(position);

            // Holders are reused, so the name rows and the omit marker from the previous item are
            // cleared first. Items without a stack_list keep both empty.
            holder.llName.removeAllViews();
            holder.tvOmit.setVisibility(View.GONE);
            List<SearchBookListBean.StackListBean> stack_list = item.getStack_list();
            if (stack_list != null) {
                holder.llName.removeAllViews();
                // The omit marker appears only when there are more than three books. For example,
                // 5 books show the first three names plus the marker, while 3 books show all three
                // names and no marker.
                holder.tvOmit.setVisibility(stack_list.size() > 3 ? View.VISIBLE : View.GONE);

                List<SearchBookListBean.StackListBean> data = new ArrayList<>();
                // The first three entries are copied into a local list, which shadows the
                // adapter's data field inside this block.
                data.addAll(stack_list.size() > 3 ? stack_list.subList(0, 3) : stack_list);

                for (int i = 0; i < data.size(); i++) {
                    // The row is inflated with llName for its layout params but not attached, and
                    // addView below attaches it.
                    View view = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.item_name, holder.llName, false);

                    TextView tvName = view.findViewById(R.id.tv_name);
                    ImageView ivNumber = view.findViewById(R.id.iv_number);
                    // The index picks the first, second or third rank icon. The loop runs at most
                    // three times, so no other index occurs.
                    switch (i) {
                        case 0:
                            ivNumber.setImageResource(R.mipmap.icon_one);
                            tvName.setText("《" + data.get(0).getName() + "》");
                            break;
                        case 1:
                            ivNumber.setImageResource(R.mipmap.icon_two);
                            tvName.setText("《" + data.get(1).getName() + "》");
                            break;
                        case 2:
                            ivNumber.setImageResource(R.mipmap.icon_three);
                            tvName.setText("《" + data.get(2).getName() + "》");
                            break;
                    }
                    holder.llName.addView(view);
                }
            }

            holder.tvBookAuthorName.setText(item.getAuthor_name());
            holder.tvBookCount.setText(String.valueOf(item.getStack_count()));
            holder.tvBookTitle.setText(item.getList_title());
            holder.tvBookIntroduction.setText(item.getList_introduction());
            ImageLoader.loadPlaceholder(holder.ivBookAvatar, item.getAuthor_avatar());

            // The listeners are replaced on every bind, so they always capture the current
            // position. The delete tap notifies the listener before closing the open menu.
            holder.relativeDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onDeleteBtnCilck(v, position);
                        closeOpenedMenu();
                    }
                }
            });

            holder.contentBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    public void setItemClickListener(IonSlidingViewClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onMenuIsOpen(View v) {
        // Records the menu that just opened. The cast holds because each holder registers this
        // adapter on its SlidingButtonView.
        openedSlidingButton = (SlidingButtonView) v;
    }

    @Override
    public void onDownOrMove(SlidingButtonView view) {
        // Touching a different row closes the open menu, while touching the row whose menu is open
        // leaves that menu as it is.
        if (hasOpenedMenu() && openedSlidingButton != view) {
            closeOpenedMenu();
        }
    }

    /**
     * Holder whose fields are filled by ButterKnife.bind. Its constructor also hooks the adapter
     * into the row's sliding view.
     */
    class BookCollectionListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.content_book)
        RelativeLayout contentBook;
        @BindView(R.id.relative_delete)
        RelativeLayout relativeDelete;
        @BindView(R.id.sliding_book)
        SlidingButtonView slidingBook;
        @BindView(R.id.tv_book_count)
        TextView tvBookCount;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tv_book_title)
        TextView tvBookTitle;
        @BindView(R.id.tv_book_introduction)
        TextView tvBookIntroduction;
        @BindView(R.id.iv_book_avatar)
        CircleImageView ivBookAvatar;
        @BindView(R.id.tv_book_author_name)
        TextView tvBookAuthorName;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_omit)
        TextView tvOmit;

        public BookCollectionListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            slidingBook.setSlidingButtonListener(BookCollectionAdapter.this);
            // Sets the content area to the full screen width once, when the holder is created, not
            // on each bind.
            ViewGroup.LayoutParams layoutParams = contentBook.getLayoutParams();
            layoutParams.width = DisplayUtils.getScreenWidth(MyApplication.getAppContext());
            contentBook.setLayoutParams(layoutParams);
        }
    }

}
