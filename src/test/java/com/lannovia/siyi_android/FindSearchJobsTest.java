/*
 * Robolectric tests that drive the real find-tab and search screens against the in-memory backend
 * reached through backend(), then check both what is on screen and what the backend holds. Each
 * test logs in, seeds rows where it needs them, starts MainActivity and moves through the screens
 * with the private helpers. Server replies arrive asynchronously, so every check on loaded content
 * first waits with awaitMain. The backend tables and the search history in SpUtil are shared by
 * all screens within a test, so q2 can finish one SearchActivity and see its history in the next.
 */
package com.lannovia.siyi_android;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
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

import java.util.Arrays;
import java.util.Collections;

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
        // Builds a check-in row in the shape the app reads; nextId gives each seeded row the next
        // id of the table.
        JsonObject row = new JsonObject();
        row.addProperty("id", backend().nextId("check_ins"));
        row.addProperty("user_id", user.id);
        row.addProperty("type", 1);
        row.addProperty("book_stack_id", 0);
        row.addProperty("activity_address", "小熊的早晨");
        row.addProperty("experience", experience);
        row.addProperty("resources_type", 0);
        // Only a value of 1 makes the row visible to others; f1 seeds a 0 row and expects it to be
        // left out of the circle.
        row.addProperty("is_public", isPublic);
        row.add("api_check_in_details", new JsonArray());
        // The date is the first ten characters of time, so "2021-05-01 08:00:00" gives
        // "2021-05-01"; a time shorter than ten characters throws StringIndexOutOfBoundsException.
        row.addProperty("check_in_date", time.substring(0, 10));
        row.addProperty("create_time", time);
        backend().table("check_ins").add(row);
    }

    /**
     * The news list of the first category: find tab, then the tab 资讯 once its categories have
     * arrived (a tap before that asks for them again, and that second reply rebuilds the pages).
     */
    private Fragment newsList(MainActivity main) {
        Fragment find = openTab(main, "find");
        // Index 1 of the find tab's child fragments is the page holding tab_info, the news
        // categories.
        Fragment info = find.getChildFragmentManager().getFragments().get(1);
        awaitMain(() -> !texts(info.getView().findViewById(R.id.tab_info), 0).isEmpty());
        click(findText(find.getView().findViewById(R.id.tab_find), "资讯", false));
        // The news page creates its category pages only after the tap, so reading index 0 before
        // this wait would throw IndexOutOfBoundsException.
        awaitMain(() -> !info.getChildFragmentManager().getFragments().isEmpty());
        Fragment first = info.getChildFragmentManager().getFragments().get(0);
        // The first page of the first category shows two titles; f2 gets a third only after
        // loadMore.
        awaitMain(() -> texts(list(first.getView()), R.id.tv_info_title).size() == 2);
        return first;
    }

    /** The article of the news list's row, opened by a tap. */
    private InfoDetailActivity openNews(MainActivity main, int row) {
        // Adapter position 0 is not a news row, so row 1 maps to position 2, which f3 expects to
        // be the second title, "读书会每周六举行".
        InfoDetailActivity detail = open(main, list(newsList(main).getView()).findViewHolderForAdapterPosition(row + 1).itemView);
        // The article is filled in by a later reply, so an empty title means it has not loaded
        // yet.
        awaitMain(() -> !text(detail, R.id.info_details_title).isEmpty());
        return detail;
    }

    private SearchActivity openSearch(MainActivity main) {
        // The search entry lives in the fragment tagged "checkIn"; if that fragment is not
        // attached, findFragmentByTag returns null and this throws NullPointerException.
        return open(main, main.getSupportFragmentManager().findFragmentByTag("checkIn").getView().findViewById(R.id.tv_search));
    }

    private static void search(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        // The keyword must be set before the tap, because the tap reads et_search.
        click(search.findViewById(R.id.tv_search));
    }


    // F1: the public check-ins of all users, newest first, a page at a time; a tap opens one.
    @Test
    public void f1_browseCircle() {
        User viewer = loginAs("13800000021");
        // A second user lets the test show that the circle mixes check-ins from different users.
        User other = backend().createUser("13800000022");
        checkIn(other, "第一天读完了", "2021-05-01 08:00:00", 1);
        checkIn(other, "只给自己看", "2021-05-02 08:00:00", 0);
        checkIn(viewer, "孩子自己翻书", "2021-05-02 09:00:00", 1);
        checkIn(other, "第三天", "2021-05-03 08:00:00", 1);
        // The app starts after the seeding, so its first request already sees all four rows.
        MainActivity main = startApp();
        RecyclerView circle = list(openTab(main, "find").getChildFragmentManager().getFragments().get(0).getView());

        // Three rows are public, but the first page shows only two of them.
        awaitMain(() -> texts(circle, R.id.tv_content).size() == 2);
        loadMore(circle);
        awaitMain(() -> texts(circle, R.id.tv_content).size() == 3);
        // Newest create_time comes first, and the private row of 2021-05-02 is not among them.
        assertEquals(Arrays.asList("第三天", "孩子自己翻书", "第一天读完了"), texts(circle, R.id.tv_content));
        assertEquals(Arrays.asList("用户0022", "用户0021", "用户0022"), texts(circle, R.id.tv_name));
        assertEquals("2021-05-03 08:00:00", texts(circle, R.id.tv_find_time).get(0));
        loadMore(circle);
        // Once all three public rows are shown, a further loadMore loads nothing and shows the
        // end-of-list text.
        awaitMain(() -> texts(circle, 0).contains("没有更多了"));

        // The intent must carry the row's id and isCircle set to true.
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
        // The category tabs belong to the parent of the first news page.
        Fragment info = first.getParentFragment();
        assertEquals(Arrays.asList("阅读资讯", "活动通知"), texts(info.getView().findViewById(R.id.tab_info), 0));

        loadMore(list(first.getView()));
        awaitMain(() -> texts(list(first.getView()), R.id.tv_info_title).size() == 3);
        assertEquals(Arrays.asList("春季亲子阅读书单发布", "读书会每周六举行", "绘本阅读讲座报名"), texts(list(first.getView()), R.id.tv_info_title));
        // Every row is labelled with its own category's name.
        assertEquals(Collections.nCopies(3, "阅读资讯"), texts(list(first.getView()), R.id.tv_info_label));
        assertEquals(Arrays.asList("3", "0", "1"), texts(list(first.getView()), R.id.tv_great));

        click(findText(info.getView().findViewById(R.id.tab_info), "活动通知", false));
        // After the tap on the second category, its page is child fragment 1 of the news page.
        Fragment second = info.getChildFragmentManager().getFragments().get(1);
        awaitMain(() -> texts(list(second.getView()), R.id.tv_info_title).size() == 2);
        assertEquals(Arrays.asList("打卡满三十天有奖", "暑期阅读打卡活动"), texts(list(second.getView()), R.id.tv_info_title));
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
        // This article starts with no likes, the same "0" f2 shows for the second row.
        assertEquals("0", text(detail, R.id.cb_zan));
    }

    // F4: the first like of the day earns the rule's points (shown in a dialog); a like is kept once
    // per user, taken back by a second tap, and liking again the same day earns nothing more.
    @Test
    public void f4_likeNewsEarnsPoints() {
        User user = loginAs("13800000025");
        InfoDetailActivity detail = openNews(startApp(), 0);
        CheckBox like = detail.findViewById(R.id.cb_zan);
        // The first row starts at 3 likes, matching f2's first tv_great value.
        assertEquals("3", like.getText().toString());

        // The first like of the day opens the reward dialog. It should award 2 points, add one
        // likes row and raise the article's information_good from 3 to 4 (row 0 is news item 1).
        click(like);
        awaitMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0).contains("点赞成功"));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(texts(reward.getWindow().getDecorView(), 0).contains("您点赞本篇资讯，获得 2 积分奖励"));
        assertEquals("4", like.getText().toString());
        assertEquals(2, user.points);
        assertEquals(1, backend().table("likes").size());
        assertEquals(4, backend().item("news", 1).get("information_good").getAsInt());

        // A second tap withdraws the like, so the count returns to 3 and the likes table is empty
        // again.
        click(like);
        awaitMain(() -> "取消点赞！".equals(toast()));
        assertEquals("3", like.getText().toString());
        assertTrue(backend().table("likes").isEmpty());

        // Liking again the same day shows only a toast. It restores the like and the count of 4,
        // but points stay at 2.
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
        // No wait is needed here, because an empty keyword is rejected before any request is sent.
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.linear_search).getVisibility());

        search(search, "阅读");
        assertEquals(View.VISIBLE, search.findViewById(R.id.linear_search).getVisibility());
        TabLayout tabs = search.findViewById(R.id.tab_search);
        // The course page is shown first, so its single match is the first result to load.
        awaitMain(() -> texts(list(page(search.getSupportFragmentManager(), SearchCourseTypeFragment.class).getView()), R.id.tv_course_title).size() == 1);
        assertEquals(Arrays.asList("亲子阅读十讲"), texts(list(page(search.getSupportFragmentManager(), SearchCourseTypeFragment.class).getView()), R.id.tv_course_title));
        // One count per tab, in tab order: one course, nothing in tabs 1 and 2, three news items.
        assertEquals(Arrays.asList("1", "0", "0", "3"), texts(tabs, R.id.tv_search_num));

        // Tab 3 is the news results.
        tabs.getTabAt(3).select();
        RecyclerView news = list(page(search.getSupportFragmentManager(), SearchInfoTypeFragment.class).getView());
        awaitMain(() -> texts(news, R.id.tv_info_title).size() == 2);
        loadMore(news);
        awaitMain(() -> texts(news, R.id.tv_info_title).size() == 3);
        assertEquals(Arrays.asList("春季亲子阅读书单发布", "绘本阅读讲座报名", "暑期阅读打卡活动"), texts(news, R.id.tv_info_title));
        // Position 2 holds the second news match; its intent must carry id 4.
        click(news.findViewHolderForAdapterPosition(2).itemView);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("id", 0));

        // Tab 1 had a count of 0, so its page shows the no-results text instead of rows.
        tabs.getTabAt(1).select();
        awaitMain(() -> texts(list(page(search.getSupportFragmentManager(), SearchBookListFragment.class).getView()), R.id.tv_title).contains("未搜索到相关内容"));
    }

    // Q2: the keywords searched are kept newest first; a tap on one searches it again; the bin
    // clears them.
    @Test
    public void q2_searchHistory() {
        loginAs("13800000027");
        MainActivity main = startApp();
        SearchActivity first = openSearch(main);
        // With nothing stored yet, the history block stays hidden.
        assertEquals(View.GONE, first.findViewById(R.id.rl_history).getVisibility());
        search(first, "阅读");
        search(first, "绘本");
        // Finishing this screen makes the next SearchActivity read the history from SpUtil.
        first.finish();

        SearchActivity again = openSearch(main);
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_history).getVisibility());
        // The later search comes first.
        assertEquals(Arrays.asList("绘本", "阅读"), texts(again.findViewById(R.id.fl_search), 0));
        click(findText(again.findViewById(R.id.fl_search), "阅读", false));
        assertEquals("阅读", text(again, R.id.et_search));
        // Waiting for the news count of 3 shows that the tap on the history entry also ran the
        // search.
        awaitMain(() -> texts(again.findViewById(R.id.tab_search), R.id.tv_search_num).contains("3"));
        // The repeated keyword moves to the front and is kept only once, so the list still has two
        // entries.
        assertEquals(Arrays.asList("阅读", "绘本"), SpUtil.get("search", String.class));

        SearchActivity third = openSearch(main);
        // The bin empties both the shown history and the stored list.
        click(third.findViewById(R.id.iv_clear));
        assertEquals(View.GONE, third.findViewById(R.id.rl_history).getVisibility());
        assertTrue(texts(third.findViewById(R.id.fl_search), 0).isEmpty());
        assertTrue(SpUtil.get("search", String.class).isEmpty());
    }
}
