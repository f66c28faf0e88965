/*
 * Shows a course's chapter list and opens a chapter when it is tapped. The list, purchase flag and
 * media type arrive together through updateItems; until that call the list is empty. A tap is
 * allowed for a bought course or an audition chapter. Audio courses open AudioActivity at the
 * tapped index, and other types mark the chapter read and open SimplePlayerActivity with its URL.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.CourseDetailBean;
import com.lannovia.siyi_android.ui.school.adapter.DirectoryAdapter;
import com.lannovia.siyi_android.widget.viewPager.ScrollableFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.presenter.GeneralPresenter;
import app.download.ToastUtils;
import app.view.AccountView;

import java.util.ArrayList;
import java.util.List;

public class DirectoryFragment extends ScrollableFragment implements AccountView {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private DirectoryAdapter adapter;
    private GeneralPresenter presenter;
    private List<CourseDetailBean.CourseDetailsBean> items;
    /**
     * Set only by updateItems; false until then, so only audition chapters can be opened.
     */
    private boolean isBought;
    /**
     * Set only by updateItems; until then it is 0, which takes the video branch.
     */
    private int mediaType;

    @Override
    public View createView() {
        return View.inflate(getActivity(), R.layout.base_xrecyclerview, null);
    }

    @Override
    public void initData() {
        presenter = new GeneralPresenter(this);
    }

    @Override
    public void initViews() {
        items = new ArrayList<>();
        // Pull-to-refresh is off because the data is pushed in through updateItems.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DirectoryAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position, item) -> {
            if (isBought || item.getIs_audition() == 1) {
                // type 1 plays audio, other types play video
                if (mediaType == 1) {
                    // AudioActivity reloads the course by id, starts at this index and marks the
                    // chapter read itself, so no read mark is sent here.
                    startActivity(new Intent(getActivity(), AudioActivity.class)
                            .putExtra("courseId", item.getCourse_id())
                            .putExtra("position", position));
                } else {
                    // The read mark is sent before the player opens; its reply only closes the
                    // dialog.
                    presenter.markCourseDetailRead(item.getCourse_id(), item.getId());
                    startActivity(new Intent(getActivity(), SimplePlayerActivity.class)
                            .putExtra("id", String.valueOf(item.getId()))
                            .putExtra("url", item.getDetails_url()));
                }
            } else {
                ToastUtils.showHtmlToast("请先购买课程");
            }
        });
    }

    public void updateItems(List<CourseDetailBean.CourseDetailsBean> itemBeans, boolean isBought, int type) {
        this.isBought = isBought;
        this.mediaType = type;
        // The whole list and both flags are replaced in a single call.
        items.clear();
        items.addAll(itemBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View getContentView() {
        // Gives ScrollableFragment the recycler view as this fragment's scrolling content.
        return recyclerView;
    }

    @Override
    public void showResult(String msg) {
        dismissDialog();
    }

    @Override
    public void showError() {
        dismissDialog();
    }
}
