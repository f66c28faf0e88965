/*
 * Shows expert knowledge as a tab strip over a ViewPager, with one KnowledgeTypeFragment page per
 * classification returned by KnowledgePresenter, plus a banner image that opens ExpertTeamActivity
 * when tapped. initData creates the presenter, and initView registers with EventBus and prepares
 * the lists. Loading then starts either from lazyLoad, when the page becomes visible with no pages
 * built, or from any String event posted on EventBus. Both paths load only when the app-wide token
 * is not empty. showData rebuilds the tab titles and pages from scratch on each non-null result.
 */
package com.lannovia.siyi_android.ui.school.expert;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.KnowLedgeBean;
import com.lannovia.siyi_android.widget.tabLayout.TabFragmentAdapter;
import com.lannovia.siyi_android.widget.tabLayout.TabItem;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;

import app.base.BaseFragment;
import school.detail.KnowledgePresenter;
import app.util.image.ImageLoader;
import app.view.DataView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ExpertKnowledgeFragment extends BaseFragment implements DataView<KnowLedgeBean> {

    @BindView(R.id.tab_knowledge)
    ZTabLayout tabKnowledge;
    @BindView(R.id.vp_knowledge)
    ViewPager vpKnowledge;
    @BindView(R.id.iv_team)
    ImageView ivTeam;

    /**
     * Titles and pages are filled together in showData, so index i of both lists describes the
     * same classification.
     */
    private List<TabItem> classificationTitles;
    private List<Fragment> fragments;
    /**
     * Created on the first result. Later results only call notifyDataSetChanged on it.
     */
    private TabFragmentAdapter pagerAdapter;

    private KnowledgePresenter presenter;

    private void resetFlags() {
        classificationTitles = new ArrayList<>();
    }

    /**
     * An existing list is kept, so a second call does not drop pages already built.
     */
    private void initFragmentList() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
    }

    /**
     * Any String posted on the default EventBus triggers a reload, and the text is ignored. It
     * runs on the main thread, and unlike lazyLoad it shows no loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(String text) {
        Log.d("updateList", "专家知识");
        if (!MyApplication.getInstance().isTokenEmpty()) {
            presenter.loadKnowledge();
        }
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.fragment_expert_knowledge,
                container, false);
    }

    @Override
    public void initData() {
        presenter = new KnowledgePresenter(this);
    }

    @Override
    public void initView() {
        // Registration is paired with unregister in onDestroy. Without it, onUpdateList would
        // never be called.
        EventBus.getDefault().register(this);
        resetFlags();
        initFragmentList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_team)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), ExpertTeamActivity.class));
    }

    @Override
    protected void lazyLoad(boolean isVisibleToUser) {
        super.lazyLoad(isVisibleToUser);
        // Requires visibility, an empty page list and a token, so returning to this page after
        // pages exist does not fetch again.
        if (isVisibleToUser) {
            if (fragments.isEmpty() && !MyApplication.getInstance().isTokenEmpty()) {
                showLoadingDialog();
                presenter.loadKnowledge();
            }
        }
    }

    @Override
    public void showData(KnowLedgeBean model) {
        dismissDialog();
        if (model != null) {
            // Both lists are cleared before refilling so they match the new classification count.
            // For example, three classifications give three tabs and three pages even if an
            // earlier result had five.
            fragments.clear();
            classificationTitles.clear();
            if (model.getExpert_banner() != null) {
                ImageLoader.loadPlaceholder(ivTeam, model.getExpert_banner().getBanner_url());
            }
            for (int i = 0; i < model.getExpert_classification().size(); i++) {
                classificationTitles.add(new TabItem(model.getExpert_classification().get(i).getClassification_name()));

                KnowledgeTypeFragment knowledgeTypeFragment = new KnowledgeTypeFragment();
                knowledgeTypeFragment.setTypeId(model.getExpert_classification().get(i).getId());
                fragments.add(knowledgeTypeFragment);
            }
            tabKnowledge.setDataList(classificationTitles);
            if (pagerAdapter == null) {
                pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragments);
                vpKnowledge.setAdapter(pagerAdapter);
            } else {
                pagerAdapter.notifyDataSetChanged();
            }
            // Linked after the adapter is set or notified, so the tabs attach to pages that
            // already match the titles.
            tabKnowledge.setupWithViewPager(vpKnowledge);
        }
    }

    @Override
    public void showError() {
        dismissDialog();
    }
}
