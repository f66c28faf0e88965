/*
 * Adapter for the account transaction list. Each row shows a label and a signed amount chosen by
 * the record's type, plus the record's date and serial number. An empty list is shown through the
 * base class's emptyView under VIEW_TYPE_EMPTY.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.UserAccountBean;

import app.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 账户流水
 */

public class AccountAdapter extends BaseRecyclerAdapter<UserAccountBean.ListBean> {

    public AccountAdapter(List<UserAccountBean.ListBean> list) {
        super(list);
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false);
        return new AccountHolder(itemView);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder baseHolder, int position) {
        // Only real record rows are bound, so the empty holder falls through untouched.
        if (baseHolder instanceof AccountHolder) {
            AccountHolder holder = (AccountHolder) baseHolder;
            UserAccountBean.ListBean item = data.get(position);

            /**
            type	int		1 充值2退款3购买课程4购买会员
            */
            switch (item.getType()) {
                // Types 1 and 2 add money and get a "+" prefix, while types 3 and 4 spend money
                // and get a "-" prefix. For example, type 3 with price 30 shows "-30".
                case 1:
                    holder.tvAccountType.setText("账户充值");
                    holder.tvAccountPrice.setText("+" + item.getProject_price());
                    break;
                case 2:
                    holder.tvAccountType.setText("拼团退款");
                    holder.tvAccountPrice.setText("+" + item.getProject_price());
                    break;
                case 3:
                    holder.tvAccountType.setText("购买课程");
                    holder.tvAccountPrice.setText("-" + item.getProject_price());
                    break;
                case 4:
                    holder.tvAccountType.setText("购买会员");
                    holder.tvAccountPrice.setText("-" + item.getProject_price());
                    break;
            }
            // The date and serial number are set for every type, outside the switch.
            holder.tvAccountDate.setText(item.getCreate());
            holder.tvAccountNumber.setText("流水号:" + item.getSerial_number());
        }
    }

    /**
     * Holder whose four fields are filled by ButterKnife.bind in its constructor.
     */
    class AccountHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_account_type)
        TextView tvAccountType;
        @BindView(R.id.tv_account_number)
        TextView tvAccountNumber;
        @BindView(R.id.tv_account_price)
        TextView tvAccountPrice;
        @BindView(R.id.tv_account_date)
        TextView tvAccountDate;

        public AccountHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
