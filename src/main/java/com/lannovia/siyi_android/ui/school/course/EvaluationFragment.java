/*
 * Shows a course's evaluations in a list that grows a page at a time as the user scrolls.
 * initViews reads the course id from the arguments and builds the adapter around one shared
 * evaluations list. initData creates the presenter and requests the first page. The presenter
 * answers through the ListView callbacks, which append to, replace or clear that list and then
 * notify the adapter. The page counter is raised before each load-more and stepped back on error,
 * so a failed page is requested again.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.CourseEvaluationBean;
import com.lannovia.siyi_android.ui.school.adapter.EvaluationAdapter;
import com.lannovia.siyi_android.widget.viewPager.ScrollableFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.view.ListView;
import school.detail.CourseEvaluationPresenter;

import java.util.ArrayList;
import java.util.List;

public class EvaluationFragment extends ScrollableFragment implements ListView<CourseEvaluationBean> {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private EvaluationAdapter adapter;
    private List<CourseEvaluationBean> evaluations;

    private int courseId;
    /**
     * This is the next page to request. It starts at 1, grows through load-more, steps back when
     * that load fails, and goes back to 1 in refresh().
     */
    private int page = 1;

    private CourseEvaluationPresenter presenter;

    /**
     * Stores the course id under "id", the key initViews reads back with getInt.
     */
    public static EvaluationFragment newInstance(int courseId) {
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests the current page for courseId from the presenter made in initData; the results come
     * back later through the ListView callbacks below.
     */
    private void loadEvaluations() {
        presenter.loadCourseEvaluations(courseId, page);
    }

    @Override
    public View getContentView() {
        return recyclerView;
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(), R.layout.base_xrecyclerview, null);
    }

    @Override
    public void initData() {
        presenter = new CourseEvaluationPresenter(this);
        loadEvaluations();
    }

    @Override
    public void initViews() {
        courseId = getArguments().getInt("id");

        evaluations = new ArrayList<>();
        // Only load-more is left on; page 1 is reloaded through refresh() instead.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                page++;
                loadEvaluations();
            }
        });
        adapter = new EvaluationAdapter(evaluations);
        adapter.setEmptyView(getActivity(), R.mipmap.empty_evaluate, "暂无评价");
        recyclerView.setAdapter(adapter);
    }

    public void refresh() {
        // Does nothing until the view is bound; setNoMore(false) lets load-more run again after an
        // earlier end of data.
        if (recyclerView != null) {
            page = 1;
            recyclerView.setNoMore(false);
            loadEvaluations();
        }
    }

    @Override
    public void onLoadMoreData(List<CourseEvaluationBean> data) {
        evaluations.addAll(data);
        adapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onRefreshData(List<CourseEvaluationBean> data) {
        // Clearing first makes this a replace rather than an append, so a refresh does not
        // duplicate rows.
        evaluations.clear();
        evaluations.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEmptyData() {
        evaluations.clear();
        adapter.setEmptyEnabled(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMoreData() {
        recyclerView.setNoMore(true);
    }

    @Override
    public void onLoadError() {
        // Example: page is 2 after a load-more and the request fails, so page drops back to 1 and
        // the next load-more asks for 2 again; page never goes below 1. loadMoreComplete lets the
        // footer accept a new load-more.
        if (page > 1) {
            page--;
        }
        recyclerView.loadMoreComplete();
    }
}
