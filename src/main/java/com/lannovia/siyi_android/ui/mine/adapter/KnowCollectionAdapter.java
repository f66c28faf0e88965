/*
 * Shows collected knowledge items as swipe-to-delete rows, each with a title, a text and a flow
 * area for the item's classification label. The adapter listens to every row's SlidingButtonView.
 * onMenuIsOpen records the open row, and onDownOrMove closes it when a touch starts on another
 * row. bindItem rebuilds each row from the data at its position. It routes delete and content taps
 * to the listener from setItemClickListener and closes the tracked row after a delete.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchKnowListBean;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseRecyclerAdapter;
import app.download.DisplayUtils;

import java.util.List;

public class KnowCollectionAdapter extends BaseRecyclerAdapter<SearchKnowListBean> implements SlidingButtonView.IonSlidingButtonListener {

    /**
     * Last row reported open through onMenuIsOpen. It is null when no row is tracked and after
     * closeOpenedButtonView.
     */
    private SlidingButtonView openedButtonView = null;

    public KnowCollectionAdapter(List<SearchKnowListBean> data) {
        super(data);
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Unchecked cast: only SlidingButtonView rows may report here. An earlier tracked row is
        // overwritten without being closed.
        openedButtonView = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView view) {
        // If the touch is on the open row, nothing happens, so it can keep being dragged. If it is
        // on any other row, the open menu is closed first.
        if (hasOpenedButtonView() && openedButtonView != view) {
            closeOpenedButtonView();
        }
    }

    /**
     * If a row is tracked, this calls closeMenu() on it and clears the reference. Otherwise it does
     * nothing.
     */
    public void closeOpenedButtonView() {
        if (openedButtonView != null) {
            openedButtonView.closeMenu();
        }
        openedButtonView = null;
    }

    /**
     * Boxed Boolean, never null here.
     */
    public Boolean hasOpenedButtonView() {
        if (openedButtonView != null) {
            return true;
        }
        return false;
    }

    class KnowCollectionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.content_know)
        RelativeLayout contentKnow;
        @BindView(R.id.relative_delete)
        RelativeLayout relativeDelete;
        @BindView(R.id.sliding_know)
        SlidingButtonView slidingKnow;
        @BindView(R.id.tv_know_title)
        TextView tvKnowTitle;
        @BindView(R.id.tv_know_information)
        TextView tvKnowInformation;
        @BindView(R.id.flow_know)
        FlowLayout flowKnow;

        /**
         * Binds the fields and registers this adapter on the row's sliding view. It then sets the
         * content panel to the screen width from DisplayUtils, so the content alone is as wide as
         * the screen.
         */
        public KnowCollectionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            slidingKnow.setSlidingButtonListener(KnowCollectionAdapter.this);
            ViewGroup.LayoutParams params = contentKnow.getLayoutParams();
            params.width = DisplayUtils.getScreenWidth(MyApplication.getAppContext());
            contentKnow.setLayoutParams(params);
        }
    }

    /**
     * Null until set; both tap handlers ignore taps while it is null.
     */
    private IonSlidingViewClickListener itemListener;

    public void setItemClickListener(IonSlidingViewClickListener listener) {
        this.itemListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // For the empty type, the base class's emptyView is wrapped in an anonymous holder,
        // because RecyclerView.ViewHolder is abstract.
        if (viewType == VIEW_TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_know_collection, parent, false);
        return new KnowCollectionHolder(itemView);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof KnowCollectionHolder) {
            final KnowCollectionHolder knowCollectionHolder = (KnowCollectionHolder) holder;
            final SearchKnowListBean searchKnowListBean = data.get(position);
            // Labels are cleared before every bind because holders are recycled. Without this,
            // labels from earlier items would pile up in the flow area.
            knowCollectionHolder.flowKnow.removeAllViews();
            // For a null item only the flow area is cleared, and the title and text keep whatever
            // this holder showed before.
            if (searchKnowListBean != null) {
                knowCollectionHolder.tvKnowTitle.setText(searchKnowListBean.getKnow_title());
                knowCollectionHolder.tvKnowInformation.setText(searchKnowListBean.getKnow_information());

                // At most one label is added, and only when the classification is non-null. The
                // label view is inflated with attachToRoot false and then added, so flowKnow
                // supplies its layout params.
                if (searchKnowListBean.getKnow_classification() != null) {
                    View view = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.flow_home_label,
                            knowCollectionHolder.flowKnow, false);
                    TextView tvFlowLabel = view.findViewById(R.id.tv_label);
                    tvFlowLabel.setText(searchKnowListBean.getKnow_classification());
                    knowCollectionHolder.flowKnow.addView(view);
                }
            }

            ((KnowCollectionHolder) holder).relativeDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // Delete goes to onDeleteBtnCilck(v, position) and then closes the tracked row. Without a
                        // listener nothing happens.
                        itemListener.onDeleteBtnCilck(v, position);
                        closeOpenedButtonView();
                    }
                }
            });

            ((KnowCollectionHolder) holder).contentKnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

}
