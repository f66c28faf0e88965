/*
 * Lists profession names with a tick mark and lets the user toggle each one. The choice lives in
 * each NameBean's is_check field: 1 means ticked, and anything else means not ticked. There is no
 * separate selection state. A row click flips the bean and its tick view, and getSelectedItems
 * hands back the whole data list so the caller filters on is_check.
 */
package com.lannovia.siyi_android.ui.login.adapter;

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
import com.lannovia.siyi_android.model.bean.NameBean;

import app.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：选择所属职业
 */

public class ProfessionAdapter extends BaseRecyclerAdapter<NameBean> {

    public ProfessionAdapter(List<NameBean> datas) {
        super(datas);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        ProfessionHolder localHolder = (ProfessionHolder) holder;
        final NameBean itemBean = data.get(position);
        localHolder.tvAddress.setText(itemBean.getName());
        // Any is_check value other than 1 hides the tick.
        localHolder.ivSelection.setVisibility(itemBean.getIs_check() == 1 ? View.VISIBLE : View.GONE);
        localHolder.rlItem.setOnClickListener(v -> {
            // Visibility is set from the old value before the flag is flipped, which keeps the two
            // in step: is_check 1 gives GONE and then 0.
            localHolder.ivSelection.setVisibility(itemBean.getIs_check() == 1 ? View.GONE : View.VISIBLE);
            itemBean.setIs_check(itemBean.getIs_check() == 1 ? 0 : 1);
        });
    }

    public ArrayList<NameBean> getSelectedItems() {
        // Returns every item, ticked or not; the cast succeeds only when the data list is an
        // ArrayList at run time.
        return (ArrayList<NameBean>) data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_location, parent, false);
        return new ProfessionHolder(view);
    }

    class ProfessionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_into)
        ImageView ivInto;
        @BindView(R.id.iv_selection)
        ImageView ivSelection;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public ProfessionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hides the arrow view of the row layout once per holder, so bindItem never needs to
            // touch it.
            ivInto.setVisibility(View.GONE);
        }
    }
}
