/*
 * Shows SearchBookListBean book lists as rows with author, avatar, book count, title, introduction
 * and up to three numbered book names. onCreateViewHolder makes a BookListHolder for every view
 * type except 0, which wraps the inherited emptyView. bindItem fills only BookListHolder rows, so
 * the empty-view row is left as it is. On each bind the names are rebuilt by inflating item_name
 * rows into llName, and tvOmit is shown when the list holds more than three books.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchBookListBean;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BookListAdapter extends BaseRecyclerAdapter<SearchBookListBean> {

    public BookListAdapter(List<SearchBookListBean> mList) {
        super(mList);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BookListHolder) {
            BookListHolder bookListHolder = (BookListHolder) holder;
            // data is the list held by BaseRecyclerAdapter; position indexes it directly.
            SearchBookListBean bookListBean = data.get(position);

            // Holders are recycled, so this clearing keeps names from an earlier book list off the
            // row, including when the new list's stack_list is null.
            bookListHolder.llName.removeAllViews();
            // Hidden by default, so a list with a null stack_list never shows the overflow marker.
            bookListHolder.tvOmit.setVisibility(View.GONE);

            List<SearchBookListBean.StackListBean> stackList = bookListBean.getStack_list();

            if (stackList != null) {
                bookListHolder.llName.removeAllViews();
                // More than three books shows tvOmit; 5 books shows it, while exactly 3 hides it.
                bookListHolder.tvOmit.setVisibility(stackList.size() > 3 ? View.VISIBLE : View.GONE);
                List<SearchBookListBean.StackListBean> beanList = new ArrayList<>();
                // Keeps at most the first three; a list of 5 keeps indices 0 to 2, and copying
                // into a new ArrayList detaches beanList from the subList view.
                beanList.addAll(stackList.size() > 3 ? stackList.subList(0, 3) : stackList);
                for (int i = 0; i < beanList.size(); i++) {
                    // llName is passed only for layout params; the row is attached by the addView
                    // below.
                    View inflate = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.item_name, bookListHolder.llName, false);
                    TextView tv_name = inflate.findViewById(R.id.tv_name);
                    ImageView iv_number = inflate.findViewById(R.id.iv_number);
                    // The index picks the numbered badge icon; beanList holds at most three items,
                    // so cases 0 to 2 cover every iteration.
                    switch (i) {
                        case 0:
                            iv_number.setImageResource(R.mipmap.icon_one);
                            // The name is wrapped in 《 》 book-title marks, e.g. X becomes 《X》.
                            tv_name.setText("《" + beanList.get(0).getName() + "》");

                            break;
                        case 1:
                            iv_number.setImageResource(R.mipmap.icon_two);
                            tv_name.setText("《" + beanList.get(1).getName() + "》");

                            break;
                        case 2:
                            iv_number.setImageResource(R.mipmap.icon_three);
                            tv_name.setText("《" + beanList.get(2).getName() + "》");
                            break;
                    }
                    bookListHolder.llName.addView(inflate);
                }
            }

            bookListHolder.tvBookAuthorName.setText(bookListBean.getAuthor_name());
            // String.valueOf turns the count into text, so setText receives a CharSequence.
            bookListHolder.tvBookCount.setText(String.valueOf(bookListBean.getStack_count()));
            bookListHolder.tvBookTitle.setText(bookListBean.getList_title());
            bookListHolder.tvBookIntroduction.setText(bookListBean.getList_introduction());
            // Loads the author avatar into the circular image through ImageLoader.loadPlaceholder.
            ImageLoader.loadPlaceholder(bookListHolder.ivBookAvatar,bookListBean.getAuthor_avatar());

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Is always assigned by one of the two branches before the return.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            // Even though default comes first, it matches only view types other than 0.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_list, parent, false);
                viewHolder = new BookListHolder(view);
                break;
            case 0:
                // Wraps the inherited emptyView in a bare holder, which bindItem leaves
                // untouched.
                viewHolder = new RecyclerView.ViewHolder(emptyView) {
                };
                break;
        }


        return viewHolder;
    }

    class BookListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.tv_book_count)
        TextView tvBookCount;
        @BindView(R.id.tv_book_title)
        TextView tvBookTitle;
        @BindView(R.id.tv_book_introduction)
        TextView tvBookIntroduction;
        @BindView(R.id.iv_book_avatar)
        CircleImageView ivBookAvatar;
        @BindView(R.id.tv_book_author_name)
        TextView tvBookAuthorName;
        @BindView(R.id.tv_omit)
        TextView tvOmit;

        public BookListHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the seven annotated fields through BookListAdapter$BookListHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
