/*
 * Shows the expert team as a vertical list. initView builds an empty list and its adapter, and
 * initData asks ExpertTeamPresenter for the teams while a loading dialog is shown. onListLoaded
 * and onListError both close the dialog, and onListLoaded writes into the list and adapter created
 * in initView.
 */
package com.lannovia.siyi_android.ui.school.expert;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.ExpertTeamBean;
import com.lannovia.siyi_android.ui.school.adapter.ExpertTeamAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseActivity;
import school.detail.ExpertTeamPresenter;
import app.view.BookLabelView;

import java.util.ArrayList;
import java.util.List;

public class ExpertTeamActivity extends BaseActivity implements BookLabelView<ExpertTeamBean> {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * The same list instance is passed to the adapter, so appending here and notifying updates the
     * rows.
     */
    private List<ExpertTeamBean> teamList;
    private ExpertTeamAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void initView() {
        showTitle("专家团队");
        teamList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpertTeamAdapter(teamList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        ExpertTeamPresenter presenter = new ExpertTeamPresenter(this);
        showLoadingDialog();
        presenter.loadExpertTeams();
    }

    @Override
    public void onListLoaded(List<ExpertTeamBean> models) {
        dismissDialog();
        // An empty result leaves the rows unchanged. A non-empty one is appended, so a repeated
        // load adds to the rows already shown rather than replacing them.
        if (models.size() > 0) {
            teamList.addAll(models);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListError() {
        dismissDialog();
    }

}
