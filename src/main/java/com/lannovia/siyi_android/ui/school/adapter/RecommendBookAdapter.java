/*
 * Renders recommended book lists on the school home screen, one item_recommend_book row per
 * RecommendBookBean. bindItem writes the list title and stretches a line view to the title's
 * measured width. It then fills a LinearLayout with up to three ranked book titles, each with a
 * numbered icon, and shows an extra marker when the list holds more. The remaining text fields and
 * the author avatar are then set from the same bean.
 */
package com.lannovia.siyi_android.ui.school.adapter;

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
import com.lannovia.siyi_android.model.bean.school.SchoolHomeBean;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;

import app.base.BaseRecyclerAdapter;
import app.download.DisplayUtils;
import app.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecommendBookAdapter extends BaseRecyclerAdapter<SchoolHomeBean.RecommendBookBean> {

    public RecommendBookAdapter(List<SchoolHomeBean.RecommendBookBean> list) {
        super(list);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        RecommendBookHolder bookHolder = (RecommendBookHolder) holder;
        SchoolHomeBean.RecommendBookBean bookBean = data.get(position);

        bookHolder.tvItemBookTitle.setText(bookBean.getList_title());
        // The title is measured right after its text changes, so getMeasuredWidth below reflects
        // this row's title rather than the previous one. The line view then takes that width.
        DisplayUtils.measureView(bookHolder.tvItemBookTitle);

        // The cast requires viewLine to sit inside a RelativeLayout in item_recommend_book;
        // otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bookHolder.viewLine
                .getLayoutParams();
        params.width = bookHolder.tvItemBookTitle.getMeasuredWidth();
        bookHolder.viewLine.setLayoutParams(params);
        // Resetting the name list and the omit marker first keeps a recycled holder from showing
        // the previous row's books when getStackList returns null.
        bookHolder.llName.removeAllViews();
        bookHolder.tvOmit.setVisibility(View.GONE);
        if (bookBean.getStackList() != null) {
            bookHolder.llName.removeAllViews();

            // Example: with five books, the first three are shown and tvOmit becomes visible. With
            // two books, both are shown and tvOmit stays hidden.
            bookHolder.tvOmit.setVisibility(bookBean.getStackList().size() > 3 ? View.VISIBLE :
                    View.GONE);
            // The chosen entries are copied into a new list, so the loop works on its own list
            // rather than on a subList view of the bean's data.
            List<SchoolHomeBean.RecommendBookBean.StackListBean> listBeans = new ArrayList<>();
            listBeans.addAll(bookBean.getStackList().size() > 3 ? bookBean.getStackList().subList
                    (0, 3) : bookBean.getStackList());

            for (int i = 0; i < listBeans.size(); i++) {
                View flowView = LayoutInflater.from(MyApplication.getAppContext())
                        .inflate(R.layout.item_name, bookHolder.llName, false);
                TextView tvName = flowView.findViewById(R.id.tv_name);
                ImageView ivNumber = flowView.findViewById(R.id.iv_number);
                // The index picks the rank icon and wraps the book title in 《》. Since listBeans
                // holds at most three entries, the three cases cover every pass.
                switch (i) {
                    case 0:
                        ivNumber.setImageResource(R.mipmap.icon_one);
                        tvName.setText("《" + listBeans.get(0).getBook_title() + "》");
                        break;

                    case 1:
                        ivNumber.setImageResource(R.mipmap.icon_two);
                        tvName.setText("《" + listBeans.get(1).getBook_title() + "》");
                        break;

                    case 2:
                        ivNumber.setImageResource(R.mipmap.icon_three);
                        tvName.setText("《" + listBeans.get(2).getBook_title() + "》");
                        break;
                }
                bookHolder.llName.addView(flowView);
            }
        }

        bookHolder.tvItemBookIntroduction.setText(bookBean.getList_introduction());
        // Appending to a String literal turns the count into text. If the getter returns an int,
        // passing it straight to setText would be read as a string resource id.
        bookHolder.tvItemBookCount.setText(bookBean.getStack_count() + "");
        bookHolder.tvItemBookName.setText(bookBean.getAuthor_name());
        bookHolder.tvBookAuthorIntroduction.setText(bookBean.getAuthor_introduction());
        ImageLoader.loadPlaceholder(bookHolder.ivItemBookAuthor, bookBean.getAuthor_avatar());

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_book, parent, false);
        return new RecommendBookHolder(view);
    }

    class RecommendBookHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.tv_item_book_count)
        TextView tvItemBookCount;
        @BindView(R.id.tv_item_book_title)
        TextView tvItemBookTitle;
        @BindView(R.id.tv_item_book_introduction)
        TextView tvItemBookIntroduction;
        @BindView(R.id.iv_item_book_author)
        CircleImageView ivItemBookAuthor;
        @BindView(R.id.tv_item_book_name)
        TextView tvItemBookName;
        @BindView(R.id.tv_book_author_introduction)
        TextView tvBookAuthorIntroduction;
        @BindView(R.id.tv_omit)
        TextView tvOmit;

        public RecommendBookHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
