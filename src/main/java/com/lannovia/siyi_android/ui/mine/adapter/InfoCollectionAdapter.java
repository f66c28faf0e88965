/*
 * Shows collected information items as swipe-to-delete rows and tracks which row has its delete
 * menu open. Each row's SlidingButtonView reports back to this adapter. onMenuIsOpen records the
 * row, and onDownOrMove closes it when a touch starts on a different row. bindItem fills the texts
 * and image from the item at the position. It also wires delete and content taps to the listener
 * given through setItemClickListener, and a delete tap closes the tracked row as well.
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
import com.lannovia.siyi_android.model.bean.search.SearchInfoListBean;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;

import app.base.BaseRecyclerAdapter;
import app.download.DisplayUtils;
import app.util.image.ImageLoader;

import java.util.List;

public class InfoCollectionAdapter extends BaseRecyclerAdapter<SearchInfoListBean> implements SlidingButtonView.IonSlidingButtonListener {

    /**
     * The row last reported through onMenuIsOpen(View), or null when no row is tracked.
     */
    private SlidingButtonView openedButtonView = null;

    public InfoCollectionAdapter(List<SearchInfoListBean> data) {
        super(data);
    }

    /**
     * The view is cast without a check, so only SlidingButtonView rows may report here. A
     * previously tracked row is overwritten, not closed.
     */
    @Override
    public void onMenuIsOpen(View view) {
        openedButtonView = (SlidingButtonView) view;
    }

    /**
     * A touch on the row that is already open keeps it open, and a touch on any other row closes
     * the open one. Example: row A is open and a finger goes down on row B. A's menu closes, and
     * nothing is tracked until B reports that it is open.
     */
    @Override
    public void onDownOrMove(SlidingButtonView view) {
        if (hasOpenedButtonView() && openedButtonView != view) {
            closeOpenedButtonView();
        }
    }

    /**
     * If a row is tracked, this calls closeMenu() on it, then forgets it. Otherwise it does nothing.
     */
    public void closeOpenedButtonView() {
        if (openedButtonView != null) {
            openedButtonView.closeMenu();
        }
        openedButtonView = null;
    }

    /**
     * Returns a boxed Boolean that is never null. Callers in this class unbox it inside a
     * condition.
     */
    public Boolean hasOpenedButtonView() {
        if (openedButtonView != null) {
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // VIEW_TYPE_EMPTY and emptyView come from BaseRecyclerAdapter. The empty view is wrapped
        // in an anonymous holder because RecyclerView.ViewHolder is abstract.
        if (viewType == VIEW_TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_info_collection, parent, false);
        return new InfoCollectionHolder(itemView);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final int position) {
        // The check skips the empty-view holder, which has none of these fields.
        if (holder instanceof InfoCollectionHolder) {
            final InfoCollectionHolder infoCollectionHolder = (InfoCollectionHolder) holder;
            SearchInfoListBean searchInfoListBean = data.get(position);
            infoCollectionHolder.tvTitle.setText(searchInfoListBean.getInformation_title());
            infoCollectionHolder.tvInfoIntroduction.setText(searchInfoListBean.getInformation_introduction());
            // Appending "" turns each count into a String, so it is shown as text whatever type
            // the getter returns.
            infoCollectionHolder.tvGreat.setText(searchInfoListBean.getInformation_good() + "");
            infoCollectionHolder.tvShare.setText(searchInfoListBean.getInformation_share() + "");
            ImageLoader.loadPlaceholder(infoCollectionHolder.ivInfoAvatar, searchInfoListBean.getInformation_banner());
            infoCollectionHolder.tvInfoLabel.setText(searchInfoListBean.getClassification_name());

            ((InfoCollectionHolder) holder).relativeDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete goes to onDeleteBtnCilck(v, position) and then closes the tracked row. Without a
                    // listener the tap does nothing.
                    if (itemListener != null) {
                        itemListener.onDeleteBtnCilck(v, position);
                        closeOpenedButtonView();
                    }
                }
            });

            ((InfoCollectionHolder) holder).contentInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    class InfoCollectionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info_title)
        TextView tvTitle;
        @BindView(R.id.tv_great)
        TextView tvGreat;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.content_info)
        RelativeLayout contentInfo;
        @BindView(R.id.relative_delete)
        RelativeLayout relativeDelete;
        @BindView(R.id.sliding_info)
        SlidingButtonView slidingInfo;
        @BindView(R.id.tv_info_introduction)
        TextView tvInfoIntroduction;
        @BindView(R.id.iv_info_avatar)
        RoundImageView ivInfoAvatar;
        @BindView(R.id.tv_info_label)
        TextView tvInfoLabel;
        @BindView(R.id.rl)
        RelativeLayout rl;

        /**
         * Runs once per inflated row. ButterKnife.bind fills the fields, then the adapter
         * registers as the row's sliding listener. The content panel's width is set to the screen
         * width from DisplayUtils, so the content alone is as wide as the screen, whatever the
         * layout file gives it.
         */
        public InfoCollectionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            slidingInfo.setSlidingButtonListener(InfoCollectionAdapter.this);
            ViewGroup.LayoutParams params = contentInfo.getLayoutParams();
            params.width = DisplayUtils.getScreenWidth(MyApplication.getAppContext());
            contentInfo.setLayoutParams(params);
        }
    }

    /**
     * Null until setItemClickListener is called. Both tap handlers do nothing while it is null.
     */
    private IonSlidingViewClickListener itemListener;

    public void setItemClickListener(IonSlidingViewClickListener listener) {
        this.itemListener = listener;
    }
}
