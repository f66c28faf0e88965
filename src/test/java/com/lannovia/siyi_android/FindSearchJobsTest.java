package com.lannovia.siyi_android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannovia.siyi_android.ui.MainActivity;
import com.lannovia.siyi_android.ui.checkIn.ReadDetailActivity;
import com.lannovia.siyi_android.ui.checkIn.search.SearchActivity;
import com.lannovia.siyi_android.ui.checkIn.search.SearchBookListFragment;
import com.lannovia.siyi_android.ui.checkIn.search.SearchCourseTypeFragment;
import com.lannovia.siyi_android.ui.checkIn.search.SearchInfoTypeFragment;
import com.lannovia.siyi_android.ui.find.infor.InfoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.download.SpUtil;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find tab and search (jobs F1-F4, Q1-Q2). */
@RunWith(RobolectricTestRunner.class)
public class FindSearchJobsTest extends AppTestBase {

    /** A check-in as CheckInRoutes stores it (table "check_ins"). */
    private void checkIn(User user, String experience, String time, int isPublic) {
        JsonObject row = new JsonObject();
        row.addProperty("id", backend().nextId("check_ins"));
        row.addProperty("user_id", user.id);
        row.addProperty("type", 1);
        row.addProperty("book_stack_id", 0);
        row.addProperty("activity_address", "小熊的早晨");
        row.addProperty("experience", experience);
        row.addProperty("resources_type", 0);
        row.addProperty("is_public", isPublic);
        row.add("api_check_in_details", new JsonArray());
        row.addProperty("check_in_date", time.substring(0, 10));
        row.addProperty("create_time", time);
        backend().table("check_ins").add(row);
    }

    /** The started app with the find tab open (the tap on 发现; Robolectric's TabHost takes it by index). */
    private Fragment findTab(MainActivity main) {
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        idleFor(100);
        return main.getSupportFragmentManager().findFragmentByTag("find");
    }

    /**
     * The news list of the first category: find tab, then the tab 资讯 once its categories have
     * arrived (a tap before that asks for them again, and that second reply rebuilds the pages).
     */
    private Fragment newsList(MainActivity main) {
        Fragment find = findTab(main);
        Fragment info = find.getChildFragmentManager().getFragments().get(1);
        awaitMain(() -> !texts(info.getView().findViewById(R.id.tab_info), 0).isEmpty());
        click(withText(find.getView().findViewById(R.id.tab_find), "资讯"));
        awaitMain(() -> !info.getChildFragmentManager().getFragments().isEmpty());
        Fragment first = info.getChildFragmentManager().getFragments().get(0);
        awaitMain(() -> rows(list(first), R.id.tv_info_title).size() == 2);
        return first;
    }

    /** The article of the news list's row, opened by a tap. */
    private InfoDetailActivity openNews(MainActivity main, int row) {
        click(list(newsList(main)).findViewHolderForAdapterPosition(row + 1).itemView);
        InfoDetailActivity detail = nextFrom(main);
        awaitMain(() -> !text(detail, R.id.info_details_title).isEmpty());
        return detail;
    }

    private SearchActivity openSearch(MainActivity main) {
        click(main.getSupportFragmentManager().findFragmentByTag("checkIn").getView().findViewById(R.id.tv_search));
        return nextFrom(main);
    }

    private static void search(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        click(search.findViewById(R.id.tv_search));
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /** The search screen's result fragment of that class. */
    private static Fragment tab(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Asks the list for its next page, as when it comes to rest at its end. */
    private static void loadMore(RecyclerView list) {
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The shown texts of the views with that id in a list's rows, all rows laid out. */
    private static List<String> rows(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(list, id);
    }

    private static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        if ((id == 0 || view.getId() == id) && view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, plain or with an icon. */
    private static String toast() {
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null || ShadowToast.getLatestToast() == null) {
            return plain;
        }
        return String.join("", texts(ShadowToast.getLatestToast().getView(), 0));
    }

    // F1: the public check-ins of all users, newest first, a page at a time; a tap opens one.
    @Test
    public void f1_browseCircle() {
        User viewer = loginAs("13800000021");
        User other = backend().createUser("13800000022");
        checkIn(other, "第一天读完了", "2021-05-01 08:00:00", 1);
        checkIn(other, "只给自己看", "2021-05-02 08:00:00", 0);
        checkIn(viewer, "孩子自己翻书", "2021-05-02 09:00:00", 1);
        checkIn(other, "第三天", "2021-05-03 08:00:00", 1);
        MainActivity main = startApp();
        RecyclerView circle = list(findTab(main).getChildFragmentManager().getFragments().get(0));

        awaitMain(() -> rows(circle, R.id.tv_content).size() == 2);
        loadMore(circle);
        awaitMain(() -> rows(circle, R.id.tv_content).size() == 3);
        assertEquals(Arrays.asList("第三天", "孩子自己翻书", "第一天读完了"), rows(circle, R.id.tv_content));
        assertEquals(Arrays.asList("用户0022", "用户0021", "用户0022"), rows(circle, R.id.tv_name));
        assertEquals("2021-05-03 08:00:00", rows(circle, R.id.tv_find_time).get(0));
        loadMore(circle);
        awaitMain(() -> rows(circle, 0).contains("没有更多了"));

        click(circle.findViewHolderForAdapterPosition(2).itemView);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("id", 0));
        assertTrue(opened.getBooleanExtra("isCircle", false));
    }

    // F2: the categories as tabs, each with its own news, a page at a time.
    @Test
    public void f2_newsByCategory() {
        loginAs("13800000023");
        MainActivity main = startApp();
        Fragment first = newsList(main);
        Fragment info = first.getParentFragment();
        assertEquals(Arrays.asList("阅读资讯", "活动通知"), texts(info.getView().findViewById(R.id.tab_info), 0));

        loadMore(list(first));
        awaitMain(() -> rows(list(first), R.id.tv_info_title).size() == 3);
        assertEquals(Arrays.asList("春季亲子阅读书单发布", "读书会每周六举行", "绘本阅读讲座报名"), rows(list(first), R.id.tv_info_title));
        assertEquals(Collections.nCopies(3, "阅读资讯"), rows(list(first), R.id.tv_info_label));
        assertEquals(Arrays.asList("3", "0", "1"), rows(list(first), R.id.tv_great));

        click(withText(info.getView().findViewById(R.id.tab_info), "活动通知"));
        Fragment second = info.getChildFragmentManager().getFragments().get(1);
        awaitMain(() -> rows(list(second), R.id.tv_info_title).size() == 2);
        assertEquals(Arrays.asList("打卡满三十天有奖", "暑期阅读打卡活动"), rows(list(second), R.id.tv_info_title));
    }

    // F3: a tap on a news row opens the article.
    @Test
    public void f3_readNewsArticle() {
        loginAs("13800000024");
        InfoDetailActivity detail = openNews(startApp(), 1);
        assertEquals("读书会每周六举行", text(detail, R.id.info_details_title));
        assertEquals("本站", text(detail, R.id.info_details_from));
        assertEquals("2021-03-22", text(detail, R.id.info_details_created));
        assertEquals("欢迎家长带孩子参加", text(detail, R.id.info_details_information));
        assertTrue(text(detail, R.id.info_details_content).contains("每周六上午十点，社区图书馆。"));
        assertEquals("0", text(detail, R.id.cb_zan));
    }

    // F4: the first like of the day earns the rule's points (shown in a dialog); a like is kept once
    // per user, taken back by a second tap, and liking again the same day earns nothing more.
    @Test
    public void f4_likeNewsEarnsPoints() {
        User user = loginAs("13800000025");
        InfoDetailActivity detail = openNews(startApp(), 0);
        CheckBox like = detail.findViewById(R.id.cb_zan);
        assertEquals("3", like.getText().toString());

        click(like);
        awaitMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0).contains("点赞成功"));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(texts(reward.getWindow().getDecorView(), 0).contains("您点赞本篇资讯，获得 2 积分奖励"));
        assertEquals("4", like.getText().toString());
        assertEquals(2, user.points);
        assertEquals(1, backend().table("likes").size());
        assertEquals(4, backend().item("news", 1).get("information_good").getAsInt());

        click(like);
        awaitMain(() -> "取消点赞！".equals(toast()));
        assertEquals("3", like.getText().toString());
        assertTrue(backend().table("likes").isEmpty());

        click(like);
        awaitMain(() -> "点赞成功！".equals(toast()));
        assertEquals("4", like.getText().toString());
        assertEquals(2, user.points);
        assertEquals(1, backend().table("likes").size());
    }

    // Q1: an empty query is refused on the device; a query shows each tab's count and its matches,
    // a page at a time, and a tab with no match says so.
    @Test
    public void q1_searchCatalogue() {
        loginAs("13800000026");
        SearchActivity search = openSearch(startApp());
        search(search, "");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.linear_search).getVisibility());

        search(search, "阅读");
        assertEquals(View.VISIBLE, search.findViewById(R.id.linear_search).getVisibility());
        TabLayout tabs = search.findViewById(R.id.tab_search);
        awaitMain(() -> rows(list(tab(search, SearchCourseTypeFragment.class)), R.id.tv_course_title).size() == 1);
        assertEquals(Arrays.asList("亲子阅读十讲"), rows(list(tab(search, SearchCourseTypeFragment.class)), R.id.tv_course_title));
        assertEquals(Arrays.asList("1", "0", "0", "3"), texts(tabs, R.id.tv_search_num));

        tabs.getTabAt(3).select();
        RecyclerView news = list(tab(search, SearchInfoTypeFragment.class));
        awaitMain(() -> rows(news, R.id.tv_info_title).size() == 2);
        loadMore(news);
        awaitMain(() -> rows(news, R.id.tv_info_title).size() == 3);
        assertEquals(Arrays.asList("春季亲子阅读书单发布", "绘本阅读讲座报名", "暑期阅读打卡活动"), rows(news, R.id.tv_info_title));
        click(news.findViewHolderForAdapterPosition(2).itemView);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("id", 0));

        tabs.getTabAt(1).select();
        awaitMain(() -> rows(list(tab(search, SearchBookListFragment.class)), R.id.tv_title).contains("未搜索到相关内容"));
    }

    // Q2: the keywords searched are kept newest first; a tap on one searches it again; the bin
    // clears them.
    @Test
    public void q2_searchHistory() {
        loginAs("13800000027");
        MainActivity main = startApp();
        SearchActivity first = openSearch(main);
        assertEquals(View.GONE, first.findViewById(R.id.rl_history).getVisibility());
        search(first, "阅读");
        search(first, "绘本");
        first.finish();

        SearchActivity again = openSearch(main);
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_history).getVisibility());
        assertEquals(Arrays.asList("绘本", "阅读"), texts(again.findViewById(R.id.fl_search), 0));
        click(withText(again.findViewById(R.id.fl_search), "阅读"));
        assertEquals("阅读", text(again, R.id.et_search));
        awaitMain(() -> texts(again.findViewById(R.id.tab_search), R.id.tv_search_num).contains("3"));
        assertEquals(Arrays.asList("阅读", "绘本"), SpUtil.get("search", String.class));

        SearchActivity third = openSearch(main);
        click(third.findViewById(R.id.iv_clear));
        assertEquals(View.GONE, third.findViewById(R.id.rl_history).getVisibility());
        assertTrue(texts(third.findViewById(R.id.fl_search), 0).isEmpty());
        assertTrue(SpUtil.get("search", String.class).isEmpty());
    }
}
