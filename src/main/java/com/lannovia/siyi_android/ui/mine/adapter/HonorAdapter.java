/*
 * Adapter that shows a user's honors with check-in progress toward each one and can raise a
 * HonorDialog. Each bind fills the row from a HonorBean. For a bean with is_have 1 whose id is not
 * yet in shownHonors, it also shows a dialog. That set lives as long as the adapter, so each id
 * triggers the dialog at most once per adapter instance. The Context passed in is used only for
 * the dialog.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.UserWallFameBean;
import com.lannovia.siyi_android.widget.dialog.HonorDialog;

import app.base.BaseRecyclerAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 勋章列表适配器，is_have 为 1 时弹出勋章对话框
 */
public class HonorAdapter extends BaseRecyclerAdapter<UserWallFameBean.HonorBean> {

    /**
     * Used only to build HonorDialog.
     */
    private Context context;

    /**
     * Honors whose dialog has already been shown by this adapter.
     */
    private final Set<Integer> shownHonors = new HashSet<>();

    public HonorAdapter(List<UserWallFameBean.HonorBean> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final int position) {

        HonorHolder viewHolder = (HonorHolder) holder;
        UserWallFameBean.HonorBean honorBean = data.get(position);

        // Name and title both show the honor grade.
        viewHolder.tvHonorName.setText(honorBean.getHonor_grade());
        viewHolder.tvHonorTitle.setText(honorBean.getHonor_grade());
        viewHolder.tvHonorDay.setText("累计打卡满" + honorBean.getHonor_rule() + "天");
        // is_get 1 selects the coloured medal; any other value selects the grey one.
        viewHolder.imageDiligent.setBackgroundResource(honorBean.getIs_get() == 1 ? R.mipmap.icon_medal :
                R.mipmap.icon_medal_grey);
        // With honor_rule 30 and check_in 12, pb is set to 12 of 30 and the text reads 12/30; a
        // check_in above the rule is capped by the ProgressBar but not in the text.
        viewHolder.pb.setMax(honorBean.getHonor_rule());
        viewHolder.pb.setProgress(honorBean.getCheck_in());
        viewHolder.tvHonorSchedule.setText(honorBean.getCheck_in()+"/"+honorBean.getHonor_rule());

        // The dialog is raised from the bind step, but only the first time an item with
        // is_have 1 is bound; rebinds after scrolling or a refresh do not show it again.
        if(honorBean.getIs_have() == 1
                && shownHonors.add(honorBean.getId())){
            new HonorDialog(context, honorBean.getHonor_grade(), honorBean.getHonor_rule()).show();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_honor, parent, false);
        return new HonorHolder(view);
    }


    /**
     * The holder uses the item_honor layout, as HonorListAdapter's holder does.
     */
    class HonorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_diligent)
        ImageView imageDiligent;
        @BindView(R.id.tv_honor_name)
        TextView tvHonorName;
        @BindView(R.id.tv_honor_title)
        TextView tvHonorTitle;
        @BindView(R.id.tv_honor_day)
        TextView tvHonorDay;
        @BindView(R.id.tv_schedule)
        TextView tvSchedule;
        @BindView(R.id.pb)
        ProgressBar pb;
        @BindView(R.id.tv_honor_schedule)
        TextView tvHonorSchedule;

        public HonorHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
