/*
 * Lists the courses of one category in a paged, pull-to-refresh list and opens the matching detail
 * screen on a tap. The category id travels in the fragment arguments from newInstance to initView.
 * CourseListPresenter fetches one page at a time and answers through the ListView callbacks, which
 * replace the items on refresh, append them on load-more, or show the empty view. pageNum is the
 * paging cursor shared by these callbacks.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.CourseListBean;
import com.lannovia.siyi_android.ui.school.adapter.CourseListAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseFragment;
import school.detail.CourseListPresenter;
import app.view.ListView;

import java.util.ArrayList;
import java.util.List;

public class CourseTypeFragment extends BaseFragment implements ListView<CourseListBean> {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private CourseListPresenter presenter;
    private CourseListAdapter adapter;
    private List<CourseListBean> items;

    /**
     * typeId comes from the arguments; pageNum is the one-based page last requested.
     */
    private int typeId, pageNum = 1;

    /**
     * The id goes into the arguments under "id", so a recreated fragment still has it.
     */
    public static CourseTypeFragment newInstance(int id) {
        CourseTypeFragment fragment = new CourseTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.base_xrecyclerview, container, false);
    }

    @Override
    public void initData() {
        presenter = new CourseListPresenter(this);
        // Uses typeId, so initView must have run first.
        loadPage(pageNum);
    }

    public void loadPage(int pageNum) {
        presenter.loadCourses(typeId, pageNum);
    }

    @Override
    public void initView() {
        typeId = getArguments().getInt("id");
        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1.
                pageNum = 1;
                loadPage(pageNum);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; onLoadError steps it back.
                pageNum = pageNum + 1;
                loadPage(pageNum);
            }
        });
        adapter = new CourseListAdapter(items);
        adapter.setEmptyView(getActivity(), R.mipmap.empty_school, "暂无课程");
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position, item) -> {
            // course_type 1 opens the single-course screen and any other value the series screen;
            // both receive the course id under "id".
            if (item.getCourse_type() == 1) {
                Intent intent = new Intent(getActivity(), SingleCourseActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), SeriesCourseActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefreshData(List<CourseListBean> data) {
        // A refresh replaces the whole list.
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadError() {
        // Example: load-more raises the page to 3 and fails, so it drops back to 2 and the next
        // load-more asks for 3 again; page 1 is never lowered.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onNoMoreData() {
        // Tells the list that no further pages exist.
        recyclerView.setNoMore(true);
    }

    @Override
    public void onLoadMoreData(List<CourseListBean> data) {
        items.addAll(data);
        adapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onEmptyData() {
        items.clear();
        // Shows the adapter's empty view with the image and text set in initView.
        adapter.setEmptyEnabled(true);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }
}
