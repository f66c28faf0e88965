/*
 * Lists the VIP membership price options, with at most one shown as selected. setSelectedPosition
 * stores an index and redraws every row. bindItem compares each row's position with that index to
 * choose between the highlighted and plain background and text colors. Each row shows the number
 * of months and the price cut to a whole number of reading coins.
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
import com.lannovia.siyi_android.model.bean.mine.UserOpenVipBean;

import app.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 开通会员
 */
public class OpenMemberAdapter extends BaseRecyclerAdapter<UserOpenVipBean.VipPriceBean> {

    /**
     * Integer.MAX_VALUE means no option is selected, because no row position can equal it.
     */
    private int selectedPosition = Integer.MAX_VALUE;

    public OpenMemberAdapter(List<UserOpenVipBean.VipPriceBean> itemList) {
        super(itemList);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast is unconditional because onCreateViewHolder here always returns an
        // OpenMemberHolder and there is no empty-view branch.
        OpenMemberHolder holder = (OpenMemberHolder) viewHolder;
        UserOpenVipBean.VipPriceBean bean = data.get(position);

        holder.linearMember.setBackgroundResource(selectedPosition == position ?
                R.drawable.circle5_5364e6 : R.drawable.circle5_ebf1ff);
        holder.tvDay.setTextColor(MyApplication.getAppContext().getResources()
                .getColor(selectedPosition == position ? R.color.white : R.color.color_41495a));
        holder.tvMoney.setTextColor(MyApplication.getAppContext().getResources()
                .getColor(selectedPosition == position ? R.color.white : R.color.color_97a4c7));

        holder.tvDay.setText(bean.getVip_time() + "个月");
        // intValue truncates toward zero, so a price of 30.9 is shown as 30.
        holder.tvMoney.setText(Double.valueOf(bean.getVip_price()).intValue() + "阅读币");
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the previously highlighted row goes back to the plain colors as
        // well as the new one taking the highlight.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ignores viewType: every row, whatever its type, is inflated from item_open_member.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_member, parent, false);
        return new OpenMemberHolder(view);
    }

    class OpenMemberHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_member_day)
        TextView tvDay;
        @BindView(R.id.tv_member_money)
        TextView tvMoney;
        @BindView(R.id.linear_member)
        LinearLayout linearMember;

        public OpenMemberHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
