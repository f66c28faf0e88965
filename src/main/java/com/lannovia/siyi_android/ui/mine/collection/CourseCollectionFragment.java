/*
 * Shows the user's collected courses as a paged list with pull-to-refresh, and lets the user drop
 * an item from the collection. initData asks SearchCoursePresenter for page 1, and the ListView
 * callbacks then rewrite the shared courses list that CourseCollectionAdapter renders. Pull-down
 * resets page to 1, pull-up advances it, and a failed load steps it back. Tapping a row opens the
 * single-course or series-course screen, chosen by the course type. Swipe-delete goes through
 * GeneralPresenter, and both presenters are detached in onDestroy.
 */
package com.lannovia.siyi_android.ui.mine.collection;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.search.SearchCourseListBean;
import com.lannovia.siyi_android.presenter.mine.SearchCoursePresenter;
import com.lannovia.siyi_android.ui.mine.adapter.CourseCollectionAdapter;
import com.lannovia.siyi_android.ui.school.course.SeriesCourseActivity;
import com.lannovia.siyi_android.ui.school.course.SingleCourseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;

import app.base.BaseFragment;
import app.view.AccountView;
import app.view.ListView;
import app.presenter.GeneralPresenter;

import java.util.ArrayList;
import java.util.List;

public class CourseCollectionFragment extends BaseFragment implements ListView<SearchCourseListBean>, AccountView {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Number of the last requested page, starting at 1. onLoadMore raises it before requesting,
     * and onLoadError lowers it after a failure.
     */
    private int page = 1;
    /**
     * Shared with the adapter by reference; each callback edits it in place and then notifies the
     * adapter, so it must exist before any result arrives.
     */
    private List<SearchCourseListBean> courses;
    private CourseCollectionAdapter adapter;

    private SearchCoursePresenter coursePresenter;
    private GeneralPresenter collectPresenter;

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.base_xrecyclerview, container, false);
    }

    @Override
    public void initData() {
        coursePresenter = new SearchCoursePresenter(this);
        collectPresenter = new GeneralPresenter(this);

        // Whichever of onRefreshData, onEmptyData or onLoadError ends the first load dismisses this
        // dialog.
        showLoadingDialog();
        loadPage(page);
    }

    @Override
    public void initView() {
        courses = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CourseCollectionAdapter(courses);
        adapter.setEmptyView(getActivity(), R.mipmap.empty_collection, "暂未收藏任何内容");
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(page);
            }

            @Override
            public void onLoadMore() {
                page++;
                loadPage(page);
            }
        });

        adapter.setItemClickListener(new IonSlidingViewClickListener() {
            @Override
            public void onDeleteBtnCilck(View parent, int position) {
                // Reads the id before removal shifts the positions. The third argument is 1 here,
                // while the other collection fragments pass 2, 3 or 4. The row is removed without
                // waiting for the request, whose reply showResult ignores.
                collectPresenter.collect(courses.get(position).getId(), 1, 1, 2);
                courses.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(View view, int position) {
                // A course_type of 1 opens SingleCourseActivity. Any other value, such as 0 or 2,
                // opens SeriesCourseActivity. Both pass the course id as the "id" extra.
                if (courses.get(position).getCourse_type() == 1) {
                    Intent intent = new Intent(getActivity(), SingleCourseActivity.class);
                    intent.putExtra("id", courses.get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SeriesCourseActivity.class);
                    intent.putExtra("id", courses.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        coursePresenter.detachView(this);
        collectPresenter.detachView(this);
    }

    @Override
    public void showError() {
        // Asks the list to refresh, which runs the onRefresh listener from initView and reloads
        // from page 1.
        recyclerView.refresh();
    }

    @Override
    public void showResult(String result) {

    }

    public void loadPage(int page) {
        coursePresenter.loadCourses(page);
    }

    @Override
    public void onLoadMoreData(List<SearchCourseListBean> data) {
        // Appends the new page after the rows already loaded, so earlier pages stay on screen.
        courses.addAll(data);
        adapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onRefreshData(List<SearchCourseListBean> data) {
        dismissDialog();
        // Clearing first makes a refresh replace the list outright; a null data list would make
        // addAll throw.
        courses.clear();
        courses.addAll(data);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadError() {
        dismissDialog();
        // Steps back the page that failed to load so the next pull-up requests it again. For
        // example, a failed page 2 resets page to 1, and the retry asks for 2. Page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        // Ends both indicators, since the failure could come from either a refresh or a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onEmptyData() {
        dismissDialog();
        courses.clear();
        adapter.setEmptyEnabled(true);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void onNoMoreData() {
        // Once the presenter reports the last page, the list stops triggering onLoadMore.
        recyclerView.setNoMore(true);
    }
}
