/*
 * Shows the user's medals in two vertical lists. initData asks UserWallFamePresenter for the data;
 * showData splits the returned medals by is_get into the two backing lists and refreshes both
 * adapters, which initView built over those same list objects.
 */
package com.lannovia.siyi_android.ui.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.UserWallFameBean;
import com.lannovia.siyi_android.presenter.mine.UserWallFamePresenter;
import com.lannovia.siyi_android.ui.mine.adapter.HonorAdapter;
import com.lannovia.siyi_android.ui.mine.adapter.HonorListAdapter;

import app.base.BaseActivity;
import app.view.DataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的荣耀: the check-in medals, earned ones first (HonorAdapter, which pops up a newly earned
 * medal), then the ones still to earn with the progress towards each (HonorListAdapter).
 */
public class HonorActivity extends BaseActivity implements DataView<UserWallFameBean> {

    @BindView(R.id.tv_honor_count)
    TextView tvHonorCount;
    @BindView(R.id.rv_honor_get)
    RecyclerView rvHonorGet;
    @BindView(R.id.rv_honor_not)
    RecyclerView rvHonorNot;

    /**
     * Both lists are handed to the adapters once and only mutated afterwards, so they must stay
     * the same instances.
     */
    private final List<UserWallFameBean.HonorBean> earned = new ArrayList<>();
    private final List<UserWallFameBean.HonorBean> notEarned = new ArrayList<>();
    private HonorAdapter earnedAdapter;
    private HonorListAdapter notEarnedAdapter;
    private UserWallFamePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_honor;
    }

    @Override
    public void initView() {
        showTitle("我的荣耀");
        rvHonorGet.setLayoutManager(new LinearLayoutManager(this));
        earnedAdapter = new HonorAdapter(earned, this);
        rvHonorGet.setAdapter(earnedAdapter);
        rvHonorNot.setLayoutManager(new LinearLayoutManager(this));
        notEarnedAdapter = new HonorListAdapter(notEarned);
        rvHonorNot.setAdapter(notEarnedAdapter);
    }

    @Override
    public void initData() {
        presenter = new UserWallFamePresenter(this);
        showLoadingDialog();
        presenter.loadWallFame();
    }

    @Override
    public void showData(UserWallFameBean bean) {
        dismissDialog();
        // The count comes from honor_count, not from the size of earned; a value of 3 reads
        // 已获得3枚勋章.
        tvHonorCount.setText("已获得" + bean.getHonor_count() + "枚勋章");
        // Clearing first makes a repeat load replace the lists rather than append to them.
        earned.clear();
        notEarned.clear();
        if (bean.getHonor() != null) {
            // An is_get of 1 means earned; any other value, 0 included, goes to the still-to-earn
            // list. A null medal list leaves both lists empty.
            for (UserWallFameBean.HonorBean honor : bean.getHonor()) {
                (honor.getIs_get() == 1 ? earned : notEarned).add(honor);
            }
        }
        earnedAdapter.notifyDataSetChanged();
        notEarnedAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        // On error both lists keep what they had and only the dialog closes.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
