/*
 * Lists a user's point records, one row per UserPointBean.PointListBean, with four text fields
 * taken from the record. onCreateViewHolder returns either the base class's empty view or an
 * inflated item_integral row. bindItem fills only the real rows, using the data at the given
 * position.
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
import com.lannovia.siyi_android.model.bean.mine.UserPointBean;

import app.base.BaseRecyclerAdapter;

import java.util.List;

public class IntegralAdapter extends BaseRecyclerAdapter<UserPointBean.PointListBean> {

    public IntegralAdapter(List<UserPointBean.PointListBean> data) {
        super(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // When the base class asks for the empty type, its emptyView is wrapped in an anonymous
        // holder and no item layout is inflated.
        if (viewType == VIEW_TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_integral, parent, false);
        return new IntegralHolder(itemView);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Empty-view holders fail this check and are left as they are.
        if (holder instanceof IntegralHolder) {
            IntegralHolder integralHolder = (IntegralHolder) holder;
            UserPointBean.PointListBean pointListBean = data.get(position);
            integralHolder.tvIntegralCount.setText(pointListBean.getIntegral_number());
            integralHolder.tvIntegralCreate.setText(pointListBean.getCreate());
            // The serial number is shown after a fixed label. The other three fields go straight
            // to setText.
            integralHolder.tvIntegralNumber.setText("流水号: " + pointListBean.getIntegral_serial_number());
            integralHolder.tvIntegralType.setText(pointListBean.getIntegral_type());

        }

    }

    class IntegralHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_integral_type)
        TextView tvIntegralType;
        @BindView(R.id.tv_integral_number)
        TextView tvIntegralNumber;
        @BindView(R.id.tv_integral_count)
        TextView tvIntegralCount;
        @BindView(R.id.tv_integral_create)
        TextView tvIntegralCreate;

        /**
         * ButterKnife.bind fills the four fields through the generated binding, and they are
         * usable only after this call.
         */
        public IntegralHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
