/*
 * Lists the reading-coin recharge options, with at most one shown as selected. setSelectedPosition
 * stores an index and redraws all rows. bindItem compares each row's position with that index to
 * choose the highlighted or plain background and text colors. Each row shows the coin amount and
 * the price in yuan, as the bean returns them.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.UserInvestBean;

import app.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 充值阅读币
 */
public class RechargeAdapter extends BaseRecyclerAdapter<UserInvestBean> {

    /**
     * Integer.MAX_VALUE stands for no selection, since no row position can equal it.
     */
    private int selectedPosition = Integer.MAX_VALUE;

    public RechargeAdapter(List<UserInvestBean> itemList) {
        super(itemList);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast is unconditional because onCreateViewHolder here always builds a
        // RechargeHolder.
        RechargeHolder holder = (RechargeHolder) viewHolder;
        UserInvestBean bean = data.get(position);

        // The selected row's background drawable differs from the one used by OpenMemberAdapter's
        // selected row, while the plain one is the same.
        holder.linearRecharge.setBackgroundResource(selectedPosition == position ?
                R.drawable.circle5_515fea : R.drawable.circle5_ebf1ff);
        holder.tvRechargeNum.setTextColor(MyApplication.getAppContext().getResources()
                .getColor(selectedPosition == position ? R.color.white : R.color.color_41495a));
        holder.tvRechargeMoney.setTextColor(MyApplication.getAppContext().getResources()
                .getColor(selectedPosition == position ? R.color.white : R.color.color_97a4c7));

        // Both values are concatenated as they are, with no rounding, unlike the whole-number
        // price in OpenMemberAdapter.
        holder.tvRechargeNum.setText(bean.getVip_time() + "阅读币");
        holder.tvRechargeMoney.setText(bean.getVip_price() + "元");
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so that both the old and the new selection are redrawn.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No empty-view branch: every row, whatever its type, is inflated from item_recharge.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false);
        return new RechargeHolder(view);
    }

    class RechargeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_recharge)
        LinearLayout linearRecharge;
        @BindView(R.id.tv_recharge_num)
        TextView tvRechargeNum;
        @BindView(R.id.tv_recharge_money)
        TextView tvRechargeMoney;

        public RechargeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
