/*
 * Builds the school recommendation screen as one XRecyclerView. Its header holds a banner,
 * horizontal course and book rows, and section titles, and recommended expert knowledge items form
 * the main list. initView registers with EventBus and builds the header, initData shows a loading
 * dialog and asks SchoolHomePresenter for the home data, and showData or showError answers. The
 * data reloads on pull-to-refresh, on any String posted to the default EventBus, and when the page
 * becomes visible after a failed load. Item taps open the login screen when there is no token, and
 * section title taps are passed to the listener.
 */
package com.lannovia.siyi_android.ui.school.recommend;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.SchoolHomeBean;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.lannovia.siyi_android.ui.other.HtmlActivity;
import com.lannovia.siyi_android.ui.school.adapter.RecommendBookAdapter;
import com.lannovia.siyi_android.ui.school.adapter.RecommendCourseAdapter;
import com.lannovia.siyi_android.ui.school.adapter.RecommendKnowledgeAdapter;
import com.lannovia.siyi_android.ui.school.book.BookDetailActivity;
import com.lannovia.siyi_android.ui.school.course.SeriesCourseActivity;
import com.lannovia.siyi_android.ui.school.course.SingleCourseActivity;
import com.lannovia.siyi_android.ui.school.expert.KnowledgeDetailActivity;
import com.lannovia.siyi_android.widget.banner.BannerViewPager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseFragment;
import school.detail.SchoolHomePresenter;
import app.view.DataView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment implements DataView<SchoolHomeBean> {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private SchoolHomePresenter presenter;

    private RecommendKnowledgeAdapter knowledgeAdapter;
    private List<SchoolHomeBean.RecommendExpertBean> experts;

    private ArrayList<SchoolHomeBean.RecommendCourseBean> courses;
    private ArrayList<SchoolHomeBean.RecommendBookBean> books;

    private BannerViewPager bannerPager;
    private LinearLayout courseLayout;
    private RecyclerView courseView;
    private RecommendCourseAdapter courseAdapter;

    private LinearLayout bookLayout;
    private RecyclerView bookView;
    private RecommendBookAdapter bookAdapter;

    private LinearLayout expertLayout;

    // Set when loading failed, so the list refreshes once the page becomes visible
    private boolean isRefresh = false;

    /**
     * The listener may stay unset; the section title clicks in resetFlags check for null and then
     * do nothing.
     */
    public void setListener(SectionClickListener listener) {
        this.listener = listener;
    }

    private SectionClickListener listener;

    /**
     * type is 1 for the course title, 2 for the book title and 3 for the expert title, as passed
     * in resetFlags.
     */
    public interface SectionClickListener {
        void onSectionClick(int type);
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.base_xrecyclerview, container, false);
    }

    @Override
    public void initData() {
        presenter = new SchoolHomePresenter(this);

        showLoadingDialog();
        loadData();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        resetFlags();

        experts = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more is turned off and onLoadMore does nothing; each refresh reloads the whole home
        // response.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        knowledgeAdapter = new RecommendKnowledgeAdapter(experts);
        knowledgeAdapter.setOnItemClickListener((view, position, bean) -> {
            // Without a login token the tap only opens LoginActivity and no detail screen is
            // started.
            if (MyApplication.getInstance().isTokenEmpty()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            Intent intent = new Intent(getActivity(), KnowledgeDetailActivity.class);
            intent.putExtra("id", experts.get(position).getId());
            startActivity(intent);
        });
        recyclerView.setAdapter(knowledgeAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted on the default EventBus lands here and its content is ignored. refresh()
     * starts the pull-to-refresh, which calls loadData through onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(String msg) {
        Log.d("updateList", "推荐");
        recyclerView.refresh();
    }

    /**
     * Inflates the header and stores its views in fields, then wires the title clicks and the
     * course and book rows. This has to run before showData, which writes into these fields.
     */
    private void resetFlags() {
        View header = inflater.inflate(R.layout.header_recommend, container, false);
        bannerPager = header.findViewById(R.id.banner);

        courseLayout = header.findViewById(R.id.ll_course);
        courseView = header.findViewById(R.id.rv_course);

        bookLayout = header.findViewById(R.id.ll_book);
        bookView = header.findViewById(R.id.rv_book);

        expertLayout = header.findViewById(R.id.ll_expert);

        courseLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSectionClick(1);
            }
        });
        bookLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSectionClick(2);
            }
        });
        expertLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSectionClick(3);
            }
        });

        // 初始化课程RecyclerView
        courseView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // As with experts, the adapter keeps this list, and showData refills it in place.
        courses = new ArrayList<>();
        courseAdapter = new RecommendCourseAdapter(courses);
        courseAdapter.setOnItemClickListener((view, position, bean) -> {
            if (MyApplication.getInstance().isTokenEmpty()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            //课程类别 1：单科 其他：系列
            if (bean.getCourse_type() == 1) {
                Intent intent = new Intent(getActivity(), SingleCourseActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), SeriesCourseActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        courseView.setAdapter(courseAdapter);

        // 初始化书籍RecyclerView
        bookView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        books = new ArrayList<>();
        bookAdapter = new RecommendBookAdapter(books);
        bookAdapter.setOnItemClickListener((view, position, bean) -> {
            if (MyApplication.getInstance().isTokenEmpty()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            Intent intent = new Intent(getActivity(), BookDetailActivity.class);
            // The book id is read from books by position, not from the bean argument.
            intent.putExtra("id", books.get(position).getId());
            startActivity(intent);
        });
        bookView.setAdapter(bookAdapter);

        // Because the header is added to the outer list, the banner and the course and book rows
        // scroll together with the expert items.
        recyclerView.addHeaderView(header);
    }

    private void loadData() {
        presenter.loadSchoolHome();
    }

    @Override
    public void showError() {
        dismissDialog();
        // Marks the failed load so that lazyLoad refreshes the next time the page becomes visible.
        isRefresh = true;
        recyclerView.refreshComplete();
    }

    @Override
    protected void lazyLoad(boolean isVisibleToUser) {
        super.lazyLoad(isVisibleToUser);

        // A refresh happens only when the page is visible and the last load failed; showData
        // clears the flag, so a successful load is not repeated.
        if (isVisibleToUser && isRefresh) {
            recyclerView.refresh();
        }
    }

    @Override
    public void showData(SchoolHomeBean data) {
        dismissDialog();
        isRefresh = false;
        recyclerView.refreshComplete();
        // With null data, only the loading indicators are stopped and the previous content stays
        // on screen.
        if (data != null) {
            List<String> images = new ArrayList<>();
            // The URLs keep banner order, so a click position indexes the same entry in
            // getBanner().
            for (int i = 0; i < data.getBanner().size(); i++) {
                images.add(data.getBanner().get(i).getBanner_url());
            }

            // The banner's old views are cleared before each new setData.
            bannerPager.removeAllViews();
            bannerPager.setData(images, true)
                    .setPageSpacing(0, 25)
                    .showIndicators(4)
                    .startAutoPlay(5)
                    .setAdapterFlag(8)
                    .attachView()
                    .setOnBannerClickListener(position -> {
                        // A banner whose href is empty does nothing when clicked.
                        if (data.getBanner().get(position).getHref().isEmpty()) {
                            return;
                        }
                        startActivity(new Intent(getActivity(), HtmlActivity.class).putExtra("url", data.getBanner().get(position).getHref()));
                    });

            // Each section's title and row are hidden when its list is empty and shown again when
            // a later response has items.
            courseLayout.setVisibility(data.getRecommend_course().isEmpty() ? View.GONE : View.VISIBLE);
            courseView.setVisibility(data.getRecommend_course().isEmpty() ? View.GONE : View.VISIBLE);
            courses.clear();
            courses.addAll(data.getRecommend_course());
            courseAdapter.notifyDataSetChanged();

            bookLayout.setVisibility(data.getRecommend_book().isEmpty() ? View.GONE : View.VISIBLE);
            bookView.setVisibility(data.getRecommend_book().isEmpty() ? View.GONE : View.VISIBLE);
            books.clear();
            books.addAll(data.getRecommend_book());
            bookAdapter.notifyDataSetChanged();

            // Only the expert title is hidden here, because the expert items are rows of the outer
            // list.
            expertLayout.setVisibility(data.getRecommend_expert().isEmpty() ? View.GONE : View.VISIBLE);
            experts.clear();
            experts.addAll(data.getRecommend_expert());
            knowledgeAdapter.notifyDataSetChanged();
        }
    }
}
