/*
 * Robolectric tests that drive the mine tab's screens end to end against a backend whose users and
 * tables each test seeds and then reads back. Each test logs a user in with loginAs and fills the
 * backend either directly (addCoins, addPoints, table rows) or through the app's own Retrofit
 * services (collect, buy, friendJoins), just as the relevant screen's button would. It then opens
 * screens from the mine tab. awaitMain waits for the asynchronous replies before asserting on the
 * views. Many tests also check the backend tables, to prove that a change reached the server and
 * not just the list on screen. Platform apps installed through UMShareAPI's test hooks are removed
 * after every test, so they do not leak into the next one.
 */
package com.lannovia.siyi_android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.ui.mine.account.AccountActivity;
import com.lannovia.siyi_android.ui.mine.collection.BookCollectionFragment;
import com.lannovia.siyi_android.ui.mine.collection.CourseCollectionFragment;
import com.lannovia.siyi_android.ui.mine.collection.InfoCollectionFragment;
import com.lannovia.siyi_android.ui.mine.collection.KnowCollectionFragment;
import com.lannovia.siyi_android.ui.mine.course.EvaluateActivity;
import com.lannovia.siyi_android.ui.school.course.SeriesCourseActivity;
import com.lannovia.siyi_android.ui.school.course.SingleCourseActivity;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.dialog.HonorDialog;
import com.lannovia.siyi_android.widget.dialog.InviteFriendsDialog;
import com.lannovia.siyi_android.widget.dialog.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.ApiResponse;
import app.download.JsonUtil;
import app.net.service.RetrofitClient;
import backend.MineRoutes;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab, part 1 (jobs M1-M12): profile, records, messages, collections, orders, invite, honors. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends AppTestBase {

    /**
     * The header formats these eleven digits in 3-4-4 groups, giving the "138 0000 0013" that M1
     * expects.
     */
    private static final String PHONE = "13800000013";

    /** Starts the app and opens the mine tab; the tab's view. */
    private View mineTab() {
        // openTab returns the mine fragment, and its view is what the tests search for header
        // fields and shortcuts.
        return openTab(startApp(), "mine").getView();
    }

    /** Swipes a row's sliding view open (past half its delete button) and lets go. */
    private static void swipeOpen(View sliding) {
        // A scroll far beyond any row's width puts the offset past half the delete button whatever
        // that button's width is, so the release that follows settles the row open.
        sliding.scrollTo(10000, 0);
        long t = SystemClock.uptimeMillis();
        // Only a release is delivered, with the same down and event time at (0, 0); the sliding
        // view decides from its current scroll offset whether to stay open.
        sliding.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        // Idling the main looper runs any settle work the release posted, so the delete button is
        // in place before the caller clicks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The account screen's two pages (income, expense). */
    private static List<Fragment> incomeAndExpense(Activity account) {
        // The tests rely on the manager's fragment order, index 0 being income and 1 expense.
        // Index 1 exists only once the expense tab has been shown, which is why M4 taps tab 1
        // before calling get(1).
        return ((FragmentActivity) account).getSupportFragmentManager().getFragments();
    }

    // M1: the header shows the stand-in's user (name, phone in groups, member text), and a
    // shortcut opens its screen.
    @Test
    public void m1_mineTab() {
        User user = loginAs(PHONE);
        user.nickname = "小明";
        user.profile.addProperty("gender", 1);
        // LocalDate.toString gives an ISO date one month ahead, and the header's member label is
        // checked against it as "续费会员".
        user.vipEnd = java.time.LocalDate.now().plusMonths(1).toString();
        View mine = mineTab();
        // The header fills in after the user-info reply arrives, so the test polls for the name
        // before reading any other field.
        awaitMain(() -> text(mine, R.id.tv_mine_name).equals("小明"));
        assertEquals("138 0000 0013", text(mine, R.id.tv_mine_phone));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_sex).getVisibility());
        assertEquals("续费会员", text(mine, R.id.renew_member));
        click(mine.findViewById(R.id.tv_account));
        // The coin shortcut starts AccountActivity from the activity that startApp opened.
        assertTrue(nextFrom(main) instanceof AccountActivity);
    }

    // M2: a new nickname and two book categories are saved one change at a time and read back
    // when the screen opens again; an empty nickname is refused by the name screen.
    @Test
    public void m2_editPersonalInformation() {
        User user = loginAs(PHONE);
        Activity settings = fromMine(R.id.rlv_info);
        Activity personal = open(settings, R.id.rlv_personal);
        awaitMain(() -> text(personal, R.id.tv_user_name).equals(user.nickname));

        Activity name = open(personal, R.id.rl_info_name);
        // The first save is made with the name field still empty. The screen must stay open, which
        // is how the refusal shows here.
        click(name.findViewById(R.id.title_right_text));
        assertFalse(name.isFinishing());
        ((EditText) name.findViewById(R.id.et_name)).setText("小明");
        click(name.findViewById(R.id.title_right_text));
        // Coming back to the personal screen lets it pick up the saved name. The backend update is
        // awaited separately on the next line.
        back(personal, name);
        awaitMain(() -> "小明".equals(user.nickname));

        Activity labels = open(personal, R.id.book_type);
        RecyclerView sorts = labels.findViewById(R.id.rv_sort);
        // The three categories arrive asynchronously. Ticking rows 0 and 2 is expected to store
        // "1,3" and to show "绘本,童话" when the screen is opened again.
        awaitMain(() -> sorts.getAdapter().getItemCount() == 3);
        click(row(sorts, 0).findViewById(R.id.iv_cover));
        click(row(sorts, 2).findViewById(R.id.iv_cover));
        click(labels.findViewById(R.id.title_right_text));
        back(personal, labels);
        awaitMain(() -> user.profile.has("book_label") && user.profile.get("book_label").getAsString().equals("1,3"));
        // The label save must not touch the nickname stored by the earlier, separate save.
        assertEquals("小明", user.nickname);

        // Opening the personal screen again from settings makes it read everything back from the
        // backend, not from the previous screen's state.
        Activity again = open(settings, R.id.rlv_personal);
        awaitMain(() -> text(again, R.id.tv_user_name).equals("小明"));
        assertEquals("绘本,童话", text(again, R.id.tv_info_book));
    }

    /** The check box of a flow's option at that index. */
    private static CheckBox option(Activity activity, int flow, int index) {
        // This assumes the flow's direct children are CheckBoxes. The family-member flow is
        // different: its rows wrap a view with id checkbox, so M3 ticks that one another way.
        return (CheckBox) ((ViewGroup) activity.findViewById(flow)).getChildAt(index);
    }

    // M3: the wizard's answers show checked; a changed frequency, an added family member, the
    // hearing section and a profession are saved and shown checked when the screen opens again.
    @Test
    public void m3_editDetailedInformation() {
        User user = loginAs(PHONE);
        // The profile values are stored as strings. The screen must tick the first frequency
        // option, the family members 1 and 2, and the normal hearing radio from them.
        user.profile.addProperty("baby_read_frequency", "1");
        user.profile.addProperty("baby_structure", "1,2");
        user.profile.addProperty("body_condition", "1");
        Activity settings = fromMine(R.id.rlv_info);
        Activity detail = open(settings, R.id.rlv_detailed);
        // The options are built only after the profile reply, so three frequency children mean the
        // flow has been filled.
        awaitMain(() -> ((ViewGroup) detail.findViewById(R.id.fl_frequency)).getChildCount() == 3);
        assertTrue(option(detail, R.id.fl_frequency, 0).isChecked());
        assertTrue(((android.widget.RadioButton) detail.findViewById(R.id.radio_normal)).isChecked());

        click(option(detail, R.id.fl_frequency, 2));
        ((CheckBox) ((ViewGroup) detail.findViewById(R.id.fl_label_detailed)).getChildAt(2).findViewById(R.id.checkbox)).setChecked(true);
        // Choosing the antenna section is expected to store body_condition "2", and degree option
        // index 1 stores baby_degree "2".
        click(detail.findViewById(R.id.radio_antenna));
        click(option(detail, R.id.fl_degree, 1));
        Activity professions = open(detail, R.id.rl_profession);
        click(row(professions.findViewById(R.id.recyclerView), 2).findViewById(R.id.rl_item));
        click(professions.findViewById(R.id.title_right_text));
        back(detail, professions);
        assertEquals("医生", text(detail, R.id.tv_profession));

        // A single save on the title bar sends all of the detailed changes together; the screen
        // then toasts and finishes.
        click(detail.findViewById(R.id.title_right_text));
        awaitMain(detail::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Frequency option index 2 was clicked, so the stored value is "3".
        assertEquals("3", user.profile.get("baby_read_frequency").getAsString());
        assertEquals("1,2,3", user.profile.get("baby_structure").getAsString());
        assertEquals("2", user.profile.get("body_condition").getAsString());
        assertEquals("2", user.profile.get("baby_degree").getAsString());
        assertEquals("2", user.profile.get("baby_profession").getAsString());

        Activity again = open(settings, R.id.rlv_detailed);
        // The degree flow is checked for its four options before the checked states are read.
        awaitMain(() -> ((ViewGroup) again.findViewById(R.id.fl_degree)).getChildCount() == 4);
        assertTrue(option(again, R.id.fl_frequency, 2).isChecked());
        assertFalse(option(again, R.id.fl_frequency, 0).isChecked());
        assertTrue(option(again, R.id.fl_degree, 1).isChecked());
        assertEquals("医生", text(again, R.id.tv_profession));
    }

    // M4: the balance, income and expense records (newest first, a second page on scrolling) as
    // the recharges, refund and purchases made them.
    @Test
    public void m4_coinBalanceAndRecords() {
        User user = loginAs(PHONE);
        // These five entries net to 100 - 30 + 20 - 50 + 60 = 100, the balance awaited below. They
        // also split into three income records and two expense records.
        backend().addCoins(user, 100, "账户充值");
        backend().addCoins(user, -30, "购买课程");
        backend().addCoins(user, 20, "拼团退款");
        backend().addCoins(user, -50, "购买会员");
        backend().addCoins(user, 60, "账户充值");
        Activity account = fromMine(R.id.tv_account);
        awaitMain(() -> text(account, R.id.read_money).equals("100"));
        RecyclerView income = incomeAndExpense(account).get(0).getView().findViewById(R.id.rvAccount);
        // A page holds two records, newest first: the +60 recharge and the +20 refund. Scrolling
        // then adds the +100 recharge.
        awaitMain(() -> texts(income, R.id.tv_account_price).size() == 2);
        assertEquals(Arrays.asList("账户充值", "拼团退款"), texts(income, R.id.tv_account_type));
        loadMore(income);
        awaitMain(() -> texts(income, R.id.tv_account_price).size() == 3);
        assertEquals(Arrays.asList("+60", "+20", "+100"), texts(income, R.id.tv_account_price));

        // Tapping tab 1 shows the expense page, so its fragment is in the manager before get(1) is
        // called.
        tapTab(account.findViewById(R.id.ztab), 1);
        RecyclerView expense = incomeAndExpense(account).get(1).getView().findViewById(R.id.rvAccount);
        awaitMain(() -> texts(expense, R.id.tv_account_price).size() == 2);
        // Newest first, the -50 membership comes before the -30 course.
        assertEquals(Arrays.asList("购买会员", "购买课程"), texts(expense, R.id.tv_account_type));
        assertEquals(Arrays.asList("-50", "-30"), texts(expense, R.id.tv_account_price));
    }

    // M4: the records screen the system recreates keeps the income tab's records, and a refresh that
    // fails (the session ended) ends its spinner.
    @Test
    public void m4_recordsAfterRecreationAndFailedRefresh() {
        User user = loginAs(PHONE);
        backend().addCoins(user, 100, "账户充值");
        backend().addCoins(user, -30, "购买课程");
        // The activity is rebuilt with the same intent the mine shortcut used, and recreate()
        // destroys it and builds it again from its saved state. The test then checks that the
        // restored income fragment loads its records.
        ActivityController<AccountActivity> account = Robolectric.buildActivity(AccountActivity.class,
                fromMine(R.id.tv_account).getIntent()).setup().recreate();
        // The fragments are read from account.get(), the recreated instance, not from the one that
        // was destroyed.
        XRecyclerView income = incomeAndExpense(account.get()).get(0).getView().findViewById(R.id.rvAccount);
        // Only the +100 recharge is income; the -30 purchase belongs on the expense page.
        awaitMain(() -> texts(income, R.id.tv_account_type).equals(Arrays.asList("账户充值")));

        // Ending the session makes the next refresh reply a failure.
        backend().logout(user);
        income.refresh();
        awaitPendingReplies();
        // Row 0 of an XRecyclerView is its pull-to-refresh header. Its text returning to "下拉刷新"
        // shows that the failed refresh ended the spinner.
        assertEquals("下拉刷新", ((TextView) row(income, 0)).getText().toString());
        // The controller is torn down explicitly, because this activity was built outside the
        // normal startApp flow.
        account.pause().stop().destroy();
    }

    // M5: the user's messages, paged; a swiped-open row's delete removes it here and on the
    // stand-in, so it is gone when the screen opens again.
    @Test
    public void m5_readAndDeleteMessages() {
        User user = loginAs(PHONE);
        MineRoutes.message(backend(), user, "第一条");
        MineRoutes.message(backend(), user, "第二条");
        MineRoutes.message(backend(), user, "第三条");
        // A message to another user is seeded as well, and it must never appear in this user's
        // list.
        MineRoutes.message(backend(), backend().createUser("13800000099"), "别人的");
        Activity messages = fromMine(R.id.iv_message);
        RecyclerView list = messages.findViewById(R.id.xrlv_message);
        awaitMain(() -> texts(list, R.id.tv_message_content).size() == 2);
        loadMore(list);
        awaitMain(() -> texts(list, R.id.tv_message_content).size() == 3);
        assertEquals(Arrays.asList("第三条", "第二条", "第一条"), texts(list, R.id.tv_message_content));

        // Row 0 is the refresh header, so row 2 is the second message shown: "第二条".
        View second = row(list, 2);
        swipeOpen(second.findViewById(R.id.sliding_message));
        click(second.findViewById(R.id.relative_delete));
        // The row disappears from the list at once, before the backend delete is confirmed.
        assertEquals(Arrays.asList("第三条", "第一条"), texts(list, R.id.tv_message_content));
        // Four messages were seeded, so three left in the table means the delete reached the
        // backend.
        awaitMain(() -> backend().table("messages").size() == 3);

        Activity again = fromMine(R.id.iv_message);
        RecyclerView list2 = again.findViewById(R.id.xrlv_message);
        awaitMain(() -> texts(list2, R.id.tv_message_content).size() == 2);
        loadMore(list2);
        // The last row becomes the "没有更多了" footer once loading more finds nothing past the two
        // remaining messages.
        awaitMain(() -> ((TextView) row(list2, list2.getAdapter().getItemCount() - 1)).getText().toString().equals("没有更多了"));
        assertEquals(Arrays.asList("第三条", "第一条"), texts(list2, R.id.tv_message_content));
    }

    // M10: the points total and the records the rules made, newest first, a second page on scrolling.
    @Test
    public void m10_pointsAndHistory() {
        User user = loginAs(PHONE);
        // These records net to 5 + 10 - 8 = 7, the total awaited below. Newest first, the list
        // shows -8, +10, +5.
        backend().addPoints(user, 5, "阅读打卡");
        backend().addPoints(user, 10, "课程评价");
        backend().addPoints(user, -8, "专家提问");
        Activity integral = fromMine(R.id.tv_integral);
        awaitMain(() -> text(integral, R.id.tv_integration).equals("7"));
        RecyclerView list = integral.findViewById(R.id.xrlv_integral);
        awaitMain(() -> texts(list, R.id.tv_integral_type).size() == 2);
        loadMore(list);
        awaitMain(() -> texts(list, R.id.tv_integral_type).size() == 3);
        assertEquals(Arrays.asList("专家提问", "课程评价", "阅读打卡"), texts(list, R.id.tv_integral_type));
        assertEquals(Arrays.asList("-8", "+10", "+5"), texts(list, R.id.tv_integral_count));
    }

    /** Collects a catalogue item (type 1 course, 2 book list, 3 knowledge, 4 news) as its screen's collect button does. */
    private static void collect(int type, int id) {
        try {
            // The call goes through the app's public service with the current token, and
            // blockingFirst() waits for the reply. The body is read as a string, so a failed reply
            // can be printed in the assertion.
            String reply = RetrofitClient.createPublicService()
                    .collect(MyApplication.getInstance().getAccessToken(), id, 1, type, 1).blockingFirst().string();
            assertTrue(reply, JsonUtil.isSuccess(reply));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // M6: the four tabs list what the user collected elsewhere, newest first; a swiped-open row's
    // delete uncollects it on the stand-in; a tap opens the item.
    @Test
    public void m6_manageCollections() {
        loginAs(PHONE);
        // Six collections are made: two courses, two book lists, one knowledge item and one news
        // item. The later table checks count from six.
        collect(1, 1);
        collect(1, 3);
        collect(2, 2);
        collect(2, 3);
        collect(3, 1);
        collect(4, 2);
        FragmentActivity favorites = fromMine(R.id.linear_collection);
        RecyclerView courses = list(page(favorites.getSupportFragmentManager(), CourseCollectionFragment.class).getView());
        awaitMain(() -> texts(courses, R.id.tv_course_title).size() == 2);
        // Newest first, course 3 comes before course 1. Deleting row 1 (the first item after the
        // header) therefore leaves only course 1's title.
        assertEquals(Arrays.asList("每天十五分钟", "如何给孩子读绘本"), texts(courses, R.id.tv_course_title));
        View first = row(courses, 1);
        swipeOpen(first.findViewById(R.id.sliding_course));
        click(first.findViewById(R.id.relative_delete));
        assertEquals(Arrays.asList("如何给孩子读绘本"), texts(courses, R.id.tv_course_title));
        // The collections table going from six rows to five proves the uncollect reached the
        // backend.
        awaitMain(() -> backend().table("collections").size() == 5);
        click(row(courses, 1).findViewById(R.id.content_course));
        Intent opened = shadowOf(favorites).getNextStartedActivity();
        // The remaining row is course 1, so the tap must open SingleCourseActivity with id 1.
        assertEquals(SingleCourseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("id", 0));

        // Each tab has to be tapped before its fragment can be found in the manager and its list
        // read.
        tapTab(favorites.findViewById(R.id.tab_favorite), 1);
        RecyclerView books = list(page(favorites.getSupportFragmentManager(), BookCollectionFragment.class).getView());
        awaitMain(() -> texts(books, R.id.tv_book_title).size() == 2);
        assertEquals(Arrays.asList("经典童话", "小小科学家"), texts(books, R.id.tv_book_title));
        tapTab(favorites.findViewById(R.id.tab_favorite), 2);
        RecyclerView knowledge = list(page(favorites.getSupportFragmentManager(), KnowCollectionFragment.class).getView());
        awaitMain(() -> texts(knowledge, R.id.tv_know_title).size() == 1);
        assertEquals("三岁前为什么要读绘本", texts(knowledge, R.id.tv_know_title).get(0));
        tapTab(favorites.findViewById(R.id.tab_favorite), 3);
        RecyclerView news = list(page(favorites.getSupportFragmentManager(), InfoCollectionFragment.class).getView());
        awaitMain(() -> texts(news, R.id.tv_info_title).size() == 1);
        assertEquals("读书会每周六举行", texts(news, R.id.tv_info_title).get(0));
    }

    /** Buys a course as the course screen's pay button does (groupOption 0: alone); the user's new order. */
    private static JsonObject buy(User user, int course, int groupOption) {
        ApiResponse<?> reply = RetrofitClient.createSchoolService()
                .payCourse(user.token, course, groupOption == 0 ? 0 : 1, groupOption).blockingFirst();
        // The reply's message goes into the assertion text, so a refused purchase shows the
        // server's reason.
        assertEquals(reply.getMessage(), 200, reply.getStatusCode());
        List<JsonObject> orders = backend().table("orders");
        // The new order is taken as the last row of the orders table, which assumes the backend
        // appends orders in the order they were made.
        return orders.get(orders.size() - 1);
    }

    /** A friend with coins joins the group of an order, as the shared group page lets them. */
    private static void friendJoins(JsonObject order) {
        // The friend gets a separate phone number, logs in for a valid token, and gets 100 coins
        // to pay their share of the group.
        User friend = backend().createUser("13800000098");
        backend().login(friend);
        backend().addCoins(friend, 100, "账户充值");
        try {
            // The friend joins through the order's group_id, as the shared group page would.
            String reply = RetrofitClient.createSchoolService().payTogether(friend.token, order.get("group_id").getAsInt())
                    .blockingFirst().string();
            assertTrue(reply, JsonUtil.isSuccess(reply));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // M7: the bought course waits for its evaluation, the open group for friends (invite shares
    // the group); once the group's time is up it has failed (coins back) and offers the full price.
    @Test
    public void m7_ordersAndGroupActions() {
        User user = loginAs(PHONE);
        backend().addCoins(user, 200, "账户充值");
        // Course 3 is bought alone and course 2 in a group. The list shows the group order first,
        // since it is newer.
        JsonObject single = buy(user, 3, 0);
        JsonObject group = buy(user, 2, 1);
        Activity orders = fromMine(R.id.tv_course);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        awaitMain(() -> texts(list, R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("亲子阅读十讲", "每天十五分钟"), texts(list, R.id.tv_title));
        assertEquals(Arrays.asList("邀请好友", "去评价"), texts(list, R.id.tv_button));
        // "差1人" means the group lacks one member, matching a group of two with one buyer.
        assertEquals("差1人，剩余 ", texts(list, R.id.tv_remainder).get(0));

        // Row 0 is the header, so row 1 is the group order and its invite button must open the
        // share dialog.
        click(row(list, 1).findViewById(R.id.tv_button));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Row 2 is the single order, whose evaluate button must pass that order's id as the extra
        // "orderId".
        click(row(list, 2).findViewById(R.id.tv_button));
        Intent evaluate = shadowOf(orders).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals(single.get("order_id").getAsInt(), evaluate.getIntExtra("orderId", 0));

        // Setting expire_at to 0 makes the group's time already up. The refresh then has to report
        // the group as failed, refund the coins and offer the full price.
        backend().table("groups").get(0).addProperty("expire_at", 0);
        ((XRecyclerView) list).refresh();
        awaitMain(() -> texts(list, R.id.tv_button).get(0).equals("原价购买"));
        assertEquals("拼团失败", texts(list, R.id.tv_status).get(0));
        assertEquals(180, user.coins);
        // The failed group's full-price button must open the series course screen for the course
        // in that order.
        click(row(list, 1).findViewById(R.id.tv_button));
        Intent course = shadowOf(orders).getNextStartedActivity();
        assertEquals(SeriesCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(group.get("course_id").getAsInt(), course.getIntExtra("id", 0));
    }

    // M7: a loaded second page of orders lets the list ask for the next one, which ends it.
    @Test
    public void m7_ordersPageOnToTheEnd() {
        User user = loginAs(PHONE);
        backend().addCoins(user, 200, "账户充值");
        // Three orders with two per page: the first page shows two, one load-more gives three, and
        // the next load-more finds nothing and shows the footer.
        buy(user, 2, 0);
        buy(user, 3, 0);
        buy(user, 4, 0);
        Activity orders = fromMine(R.id.tv_course);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        awaitMain(() -> texts(list, R.id.tv_title).size() == 2);
        loadMore(list);
        awaitMain(() -> texts(list, R.id.tv_title).size() == 3);
        loadMore(list);
        awaitMain(() -> ((TextView) row(list, list.getAdapter().getItemCount() - 1)).getText().toString().equals("没有更多了"));
    }

    // M8: a long press opens the group order: in progress (seats, invite), then, once a friend
    // joined and it was evaluated, complete with its payment and evaluation.
    @Test
    public void m8_orderDetails() {
        User user = loginAs(PHONE);
        backend().addCoins(user, 100, "账户充值");
        JsonObject order = buy(user, 2, 1);
        Activity orders = fromMine(R.id.tv_course);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        awaitMain(() -> texts(list, R.id.tv_title).size() == 1);
        // A long press on row 1, the only order, opens its details screen.
        row(list, 1).performLongClick();
        Activity details = nextFrom(orders);
        awaitMain(() -> text(details, R.id.tv_title).equals("拼团中"));
        // The group holds two, and one seat is still open; after the friend joins, the open count
        // becomes "0".
        assertEquals("2", text(details, R.id.tv_group_all));
        assertEquals("1", text(details, R.id.tv_group_real));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_invite).getVisibility());
        assertEquals(order.get("order_number").getAsString(), text(details, R.id.tv_order_number));
        assertEquals("69.00", text(details, R.id.tv_payment_price));

        friendJoins(order);
        try {
            // The evaluation is sent directly through the user service, as the evaluate screen
            // would send it, so the details screen can show it.
            String reply = RetrofitClient.createUserService().submitEvaluation(user.token, order.get("order_id").getAsInt(), 2, 5, "11,15")
                    .blockingFirst().string();
            assertTrue(reply, JsonUtil.isSuccess(reply));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Each long press opens a new details screen, which reads the order again after the join
        // and the evaluation.
        row(list, 1).performLongClick();
        Activity done = nextFrom(orders);
        awaitMain(() -> text(done, R.id.tv_title).equals("拼团成功"));
        assertEquals("0", text(done, R.id.tv_group_real));
        assertEquals(View.VISIBLE, done.findViewById(R.id.btn_already_evaluation).getVisibility());
        assertEquals("获得10点积分", text(done, R.id.tv_integral));
        assertEquals("非常满意", text(done, R.id.tv_evaluate_name));
        ViewGroup labels = done.findViewById(R.id.flow_order_details);
        assertEquals("内容实用", ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals("孩子喜欢", ((TextView) labels.getChildAt(1)).getText().toString());
    }

    // M9: no label, then a fourth label, are refused; four stars and three labels are stored once,
    // earn the evaluation's points (reward dialog, points record, message); the order then shows
    // evaluated, and evaluating it again is refused (the screen then has no rating to send).
    @Test
    public void m9_evaluateCourse() {
        User user = loginAs(PHONE);
        backend().addCoins(user, 100, "账户充值");
        JsonObject order = buy(user, 3, 0);
        Activity orders = fromMine(R.id.tv_course);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        awaitMain(() -> texts(list, R.id.tv_button).size() == 1);
        // The only order's button leads to the evaluate screen, which loads five labels and starts
        // at the top rating text.
        Activity evaluate = open(orders, row(list, 1).findViewById(R.id.tv_button));
        ViewGroup labels = evaluate.findViewById(R.id.flow_evaluate);
        awaitMain(() -> labels.getChildCount() == 5);
        assertEquals("每天十五分钟", text(evaluate, R.id.tv_title_evaluate));
        assertEquals("非常满意", text(evaluate, R.id.tv_evaluate));

        // Submitting with no label ticked is refused with "请选择标签".
        click(evaluate.findViewById(R.id.commmit_evaluate));
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        // Clicks on four labels: the fourth must be refused with a toast and left unticked, so at
        // most three stay ticked.
        for (int i = 0; i < 4; i++) {
            click(labels.getChildAt(i).findViewById(R.id.checkbox));
        }
        assertEquals("最多选择三个标签", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) labels.getChildAt(3).findViewById(R.id.checkbox)).isChecked());
        View bar = evaluate.findViewById(R.id.ratingbar_evaluate);
        // Each star's width is estimated as the bar's height plus a 6dp gap. A release at 3.5 star
        // widths then falls inside the fourth star, which gives the rating of 4 stored below.
        float star = bar.getHeight() + 6 * bar.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, star * 3.5f, 1, 0));
        assertEquals("满意", text(evaluate, R.id.tv_evaluate));

        click(evaluate.findViewById(R.id.commmit_evaluate));
        // The reward dialog is shown only after the save reply, so the test waits for a showing
        // BaseDialog.
        awaitMain(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您获得10积分奖励", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Idling after the dismiss lets the screen finish and set RESULT_OK, so the orders list
        // can react.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(evaluate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(evaluate).getResultCode());
        JsonObject stored = backend().table("evaluations").get(0);
        assertEquals(4, stored.get("star").getAsInt());
        // The first three labels were ticked (the fourth was refused), and their ids are stored
        // joined with commas.
        assertEquals("11,12,13", stored.get("labels").getAsString());
        assertEquals(10, user.points);
        assertEquals("课程评价", backend().table("point_records").get(0).get("title").getAsString());
        assertTrue(backend().table("messages").get(0).get("contents").getAsString().contains("10积分"));
        ((XRecyclerView) list).refresh();
        awaitMain(() -> texts(list, R.id.tv_button).equals(Arrays.asList("已评价")));

        // A second evaluate screen opened with the same intent must report the course as already
        // evaluated. Its commit is refused for having no rating, and no second evaluation is
        // stored.
        Activity again = start(evaluate.getIntent());
        awaitMain(() -> "您已评价过该课程".equals(ShadowToast.getTextOfLatestToast()));
        click(again.findViewById(R.id.commmit_evaluate));
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend().table("evaluations").size());
    }

    /** The text a QR code image shows (read at four times its size, as a camera would see it). */
    private static String scan(ImageView code) {
        // Reads every pixel of the displayed bitmap into a row-major array of w * h entries.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Nearest-neighbour upscaling by 4 in each direction: index i sits at row i / (4w) and
        // column i % (4w), and takes the source pixel at row / 4 and column / 4. For example, with
        // w = 10, i = 45 gives row 1 and column 5, which reads source pixel 0 * 10 + 1 = 1.
        int[] large = new int[w * h * 16];
        for (int i = 0; i < large.length; i++) {
            large[i] = pixels[(i / (w * 4)) / 4 * w + (i % (w * 4)) / 4];
        }
        try {
            // ZXing binarizes the enlarged luminance image and decodes it. Any decode failure
            // becomes an assertion error that names the cause.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w * 4, h * 4, large)))).getText();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // M11: the posters carry the user's name, learning day and a QR code of their invitation link;
    // sharing one to WeChat sends the poster image and earns the invite points.
    @Test
    public void m11_inviteWithPoster() {
        User user = loginAs(PHONE);
        user.nickname = "小明";
        // WeChat is installed for the share with just a user name.
        Map<String, String> weChatUser = new HashMap<>();
        weChatUser.put("name", "微信用户");
        UMShareAPI.installForTest(SHARE_MEDIA.WEIXIN, weChatUser);
        // Storage permissions are granted ahead of time, so the poster screen is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        View mine = mineTab();
        awaitMain(() -> text(mine, R.id.tv_mine_name).equals("小明"));
        Activity invite = open(main, mine.findViewById(R.id.invite));
        awaitMain(() -> invite.findViewById(R.id.tv_invite_name) != null);
        assertEquals("我是小明", text(invite, R.id.tv_invite_name));
        // A freshly created user is expected on day 1 of learning.
        assertTrue(text(invite, R.id.tv_invite_day).contains("学习第1天"));
        String link = scan(invite.findViewById(R.id.image_invite_code));
        // The QR code must encode a link that ends with this user's own invitation code.
        assertTrue(link, link.endsWith("invitation_code=" + user.invitationCode));

        click(invite.findViewById(R.id.tv_invite_login));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InviteFriendsDialog);
        // The invite dialog's QR code must carry the same link as the poster.
        assertEquals(link, scan(dialog.findViewById(R.id.image_invite_code)));
        click(dialog.findViewById(R.id.tv_weChat_invite));
        // Sharing to WeChat earns 10 points, and exactly one share must be recorded.
        awaitMain(() -> user.points == 10);
        assertEquals(1, UMShareAPI.sharedForTest().size());
        assertEquals("邀请好友", backend().table("point_records").get(0).get("title").getAsString());
    }

    @After
    public void noPlatformApps() {
        // Platform apps installed for one test are removed, so a later test that expects no QQ or
        // WeChat app does not see them.
        UMShareAPI.resetForTest();
    }

    /** A check-in of the user's that counts for that day. */
    private static void checkedIn(User user, LocalDate day) {
        // A check-in row counts for the day in check_in_date, with a creation time at 20:00 of
        // that day. It is appended straight to the table, without any screen.
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user.id);
        row.addProperty("check_in_date", day.toString());
        row.addProperty("create_time", day + " 20:00:00");
        backend().table("check_ins").add(row);
    }

    private static long honorDialogs() {
        // ShadowDialog keeps every dialog shown since its last reset, so this counts all the honor
        // popups so far.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof HonorDialog).count();
    }

    // M12: three days with check-ins (two on one day count once) earn the 1- and 3-day medals,
    // shown coloured with a popup each the first time, with a message; the others show progress.
    @Test
    public void m12_honorWall() {
        User user = loginAs(PHONE);
        LocalDate today = LocalDate.now();
        // Four check-ins fall on three distinct days, because yesterday's two count once. That
        // earns the 1-day and 3-day medals, and the remaining medals show progress as 3/7 and
        // 3/30.
        checkedIn(user, today.minusDays(2));
        checkedIn(user, today.minusDays(1));
        checkedIn(user, today.minusDays(1));
        checkedIn(user, today);
        Activity honor = fromMine(R.id.linear_honor);
        awaitMain(() -> text(honor, R.id.tv_honor_count).equals("已获得2枚勋章"));
        RecyclerView earned = honor.findViewById(R.id.rv_honor_get);
        RecyclerView toEarn = honor.findViewById(R.id.rv_honor_not);
        assertEquals(Arrays.asList("阅读萌芽", "阅读新星"), texts(earned, R.id.tv_honor_name));
        assertEquals(Arrays.asList("3/7", "3/30"), texts(toEarn, R.id.tv_honor_schedule));
        assertEquals(2, honorDialogs());
        // The latest popup belongs to the 3-day medal, shown after the 1-day one.
        assertEquals("您已累计打卡满3天", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_honor_check)).getText().toString());
        // Each newly earned medal adds one message, two in all.
        assertEquals(2, backend().table("messages").size());

        // Dialogs are reset, so the second visit's popup count starts at zero.
        ShadowDialog.reset();
        Activity again = fromMine(R.id.linear_honor);
        awaitMain(() -> text(again, R.id.tv_honor_count).equals("已获得2枚勋章"));
        texts(again.findViewById(R.id.rv_honor_get), R.id.tv_honor_name);
        // On the second visit no popup appears and no message is added, because both medals were
        // already announced.
        assertEquals(0, honorDialogs());
        assertEquals(2, backend().table("messages").size());
    }
}
