/*
 * Shows the user's news messages in a RecyclerView. Each row is a SlidingButtonView that can slide
 * open to reveal a delete area. The adapter registers itself as every row's sliding listener: a
 * row that opens is recorded in openMenuView, and touching a different row closes the recorded
 * one, so only the last opened row is tracked. A delete tap goes to the listener given to
 * setDeleteListener with the row position, then closes the tracked menu. The empty view type gets
 * a bare holder around emptyView.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.UserNewsBean;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;

import app.base.BaseRecyclerAdapter;
import app.download.DisplayUtils;

import java.util.List;

/**
 * 消息
 */
public class MessageAdapter extends BaseRecyclerAdapter<UserNewsBean> implements SlidingButtonView.IonSlidingButtonListener {

    /**
     * The row whose menu last reported open, or null when none is tracked. isMenuOpen and
     * onDownOrMove read it.
     */
    private SlidingButtonView openMenuView = null;
    /**
     * May be null, in which case delete taps do nothing and the menu stays open.
     */
    private IonSlidingViewClickListener deleteListener;

    public MessageAdapter(List<UserNewsBean> itemList) {
        super(itemList);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders for the empty view are not MessageHolder, so they are skipped here.
        if (viewHolder instanceof MessageHolder) {
            MessageHolder holder = (MessageHolder) viewHolder;
            UserNewsBean bean = data.get(position);
            holder.tvMessageContent.setText(bean.getContents());
            holder.tvNewsCreate.setText(bean.getCreate());

            // The listener reports the position captured at this bind.
            holder.relativeDelete.setOnClickListener(v -> {
                if (deleteListener != null) {
                    deleteListener.onDeleteBtnCilck(v, position);
                    // Clears openMenuView after the listener has been told, so the next touch does
                    // not try to close a row that was just handled.
                    closeMenu();
                }
            });
        }
    }

    /**
     * Row holder. Its constructor wires the sliding callbacks and the row width once per inflated
     * row, not on every bind.
     */
    class MessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_delete)
        RelativeLayout relativeDelete;
        @BindView(R.id.tvmessage)
        TextView tvmessage;
        @BindView(R.id.tv_news_create)
        TextView tvNewsCreate;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.sliding_message)
        SlidingButtonView slidingButtonView;
        @BindView(R.id.rl_message)
        RelativeLayout relativeLayout;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Routes this row's open and touch events to onMenuIsOpen and onDownOrMove on the
            // enclosing adapter.
            slidingButtonView.setSlidingButtonListener(MessageAdapter.this);
            // Gives the content layout the full screen width, read from the application context,
            // instead of the width set in the layout.
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.width = DisplayUtils.getScreenWidth(MyApplication.getAppContext());
            relativeLayout.setLayoutParams(layoutParams);
        }

    }


    /**
     * Calls closeMenu() on the recorded view, if any, then forgets it so isMenuOpen turns false.
     */
    public void closeMenu() {
        if (openMenuView != null) {
            openMenuView.closeMenu();
        }
        openMenuView = null;
    }

    /**
     * Returns a boxed Boolean that is true exactly when a row is recorded as open.
     */
    public Boolean isMenuOpen() {
        if (openMenuView == null) {
            return false;
        } else {
            return true;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base adapter asks for this type when it shows its empty view, which is wrapped in an
        // anonymous holder with no bindings.
        if (viewType == VIEW_TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MessageAdapter.MessageHolder(view);
    }

    public void setDeleteListener(IonSlidingViewClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Called by a row when its menu opens; the cast assumes the view passed in is that
     * SlidingButtonView.
     */
    @Override
    public void onMenuIsOpen(View view) {
        openMenuView = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch on the row that is already open leaves it alone, while a touch on any other row
        // closes the open one first. For example, if row 2 is open and row 5 is touched, row 2
        // closes and openMenuView becomes null.
        if (isMenuOpen()) {
            if (openMenuView != slidingButtonView) {
                closeMenu();
            }
        }
    }
}
