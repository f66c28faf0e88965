/*
 * Robolectric tests that drive the app's school tab against the in-memory backend reached through
 * backend(). They check shown texts, started Intents, dialogs, toasts, media player states and the
 * rows the app writes to backend tables. The helpers build on one another: schoolTab logs in and
 * opens the tab, schoolPage and openCourse go on from there to a page or a course screen, rowWith
 * finds a list row by its text, and awaitOpened and directory poll until asynchronous replies have
 * arrived. The @Before hook collects every ShadowMediaPlayer the app creates into players, which
 * is how the audio tests check playback. Each test logs in with a phone number no other test uses,
 * so the coins, orders and reads it checks belong to its own user.
 */
package com.lannovia.siyi_android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannovia.siyi_android.ui.mine.account.RechargeActivity;
import com.lannovia.siyi_android.ui.school.book.BookDetailActivity;
import com.lannovia.siyi_android.ui.school.book.BookListFragment;
import com.lannovia.siyi_android.ui.school.course.CourseFragment;
import com.lannovia.siyi_android.ui.school.course.AudioActivity;
import com.lannovia.siyi_android.ui.school.course.DirectoryFragment;
import com.lannovia.siyi_android.ui.school.course.EvaluationFragment;
import com.lannovia.siyi_android.ui.school.course.GroupBuyActivity;
import com.lannovia.siyi_android.ui.school.course.GroupInviteActivity;
import com.lannovia.siyi_android.ui.school.course.IntroduceFragment;
import com.lannovia.siyi_android.ui.school.course.SeriesCourseActivity;
import com.lannovia.siyi_android.ui.school.course.SimplePlayerActivity;
import com.lannovia.siyi_android.ui.school.course.SingleCourseActivity;
import com.lannovia.siyi_android.ui.school.expert.ExpertKnowledgeFragment;
import com.lannovia.siyi_android.ui.school.expert.ExpertTeamActivity;
import com.lannovia.siyi_android.ui.school.expert.KnowledgeDetailActivity;
import com.lannovia.siyi_android.widget.dialog.RechargeDialog;
import com.lannovia.siyi_android.widget.dialog.ShareDialog;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.presenter.GeneralPresenter;
import app.view.AccountView;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** School tab (jobs S1-S13): courses, buying, group buying, book lists, expert knowledge. */
@RunWith(RobolectricTestRunner.class)
public class SchoolJobsTest extends AppTestBase {

    /** Logs in, starts the app and opens the school tab. */
    private Fragment schoolTab(String phone) {
        // Login comes first; the fragment returned is the tab named "school" of the newly started
        // app.
        loginAs(phone);
        return openTab(startApp(), "school");
    }

    /** The school tab's page at that index, chosen by a tap on its tab. */
    private <F extends Fragment> F schoolPage(String phone, int index, Class<F> type) {
        Fragment school = schoolTab(phone);
        // The tap selects the pager page, and page then picks the child fragment of the requested
        // type, so index and type must agree: index 2 goes with BookListFragment and index 3 with
        // ExpertKnowledgeFragment in the tests below.
        tapTab(school.getView().findViewById(R.id.tab_school), index);
        return page(school.getChildFragmentManager(), type);
    }

    /** The list row showing that text in a view with that id. */
    private static View rowWith(RecyclerView rv, int id, String text) {
        // Lays the list out so that its rows exist as child views. Only attached children are
        // searched, so a row that is not laid out is not found and the helper fails.
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i), id).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        // Fails the test, naming the missing text, instead of returning null to the caller.
        throw new AssertionError("no row " + text);
    }

    /** The screen a tap on that recommended course opens (school tab of a logged-in user with those coins). */
    private <A extends Activity> A openCourse(String phone, int coins, String title) {
        // The first child fragment of the school tab is taken as the recommend page, as in s1.
        Fragment recommend = schoolTab(phone).getChildFragmentManager().getFragments().get(0);
        // Coins are set before the course screen opens, so the purchase later sees this balance.
        // For example, 50 coins in s7 leave 30 after a 20.00 course.
        backend().userByPhone(phone).coins = coins;
        RecyclerView courses = list(recommend.getView()).findViewById(R.id.rv_course);
        // Waits for the backend reply to fill the course list before tapping. The generic return
        // lets each caller take the screen as its own type.
        awaitMain(() -> texts(courses, R.id.tv_item_course_title).contains(title));
        return open(main, rowWith(courses, R.id.tv_item_course_title, title));
    }

    /** The Intent a screen fires for that activity, once the reply that leads to it has come. */
    private static Intent awaitOpened(Activity from, Class<? extends Activity> type) {
        // A one-element array, so that the lambda can store the Intent it finds even though
        // captured locals must be effectively final.
        Intent[] found = new Intent[1];
        awaitMain(() -> {
            // Each poll drains the started Intents until one targets the wanted class. Intents for
            // other screens are consumed and dropped, so a screen started before the wanted one
            // cannot hide it.
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                // An Intent with no component, or one for another class, leaves found[0] null, and
                // the loop moves on to the next Intent.
                found[0] = next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the confirm button of the dialog on screen. */
    private static void confirmDialog() {
        // Acts on whichever dialog was shown last. In s7 this is first the buy dialog and then the
        // RechargeDialog, and both are confirmed through tv_confirm.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** The directory of a series course screen, with its chapters shown. */
    private static RecyclerView directory(SeriesCourseActivity series, int chapters) {
        // Waits until the directory shows exactly the expected number of chapter titles. Each
        // series course used below has 3.
        RecyclerView rv = list(page(series.getSupportFragmentManager(), DirectoryFragment.class).getView());
        awaitMain(() -> texts(rv, R.id.tv_title).size() == chapters);
        return rv;
    }

    /** The media players the app made since the test began (audio runs on Robolectric's MediaPlayer). */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void recordPlayers() {
        // Every media source reports a 300000 ms duration and no preparation delay. s3 reads this
        // back as "05:00", since 300000 / 60000 = 5 minutes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300_000, 0));
        // Each player the app creates is appended, so players.size() counts players made and
        // lastPlayer is the newest one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private ShadowMediaPlayer lastPlayer() {
        // Throws IndexOutOfBoundsException when no player has been created yet.
        return players.get(players.size() - 1);
    }

    /**
     * Linear scan of a backend table that keeps the rows whose integer field equals value. A row
     * that lacks the key makes get return null and the test fail on getAsInt.
     */
    private static List<JsonObject> rows(String table, String key, int value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : backend().table(table)) {
            if (row.get(key).getAsInt() == value) {
                out.add(row);
            }
        }
        return out;
    }

    // S1: the recommend page shows the banner, courses, book lists and expert knowledge; a course
    // opens its screen by type, a section title switches to its tab.
    @Test
    public void s1_schoolHome() {
        // The recommend page holds the banner, course, book-list and knowledge sections in one
        // RecyclerView, found through list.
        Fragment recommend = schoolTab("13800001101").getChildFragmentManager().getFragments().get(0);
        RecyclerView rv = list(recommend.getView());
        // Waits for all four course titles, because the reply arrives asynchronously.
        awaitMain(() -> texts(rv, R.id.tv_item_course_title).size() == 4);
        assertEquals(Arrays.asList("如何给孩子读绘本", "亲子阅读十讲", "每天十五分钟", "睡前故事怎么讲"), texts(rv, R.id.tv_item_course_title));
        assertEquals(Arrays.asList("睡前绘本精选", "小小科学家", "经典童话"), texts(rv, R.id.tv_item_book_title));
        assertEquals(3, texts(rv, R.id.tv_item_know_title).size());
        // The line indicator has one child per banner page, so this checks that there are two
        // pages.
        assertEquals(2, ((ViewGroup) rv.findViewById(R.id.lineIndicator)).getChildCount());

        click(rowWith(rv.findViewById(R.id.rv_course), R.id.tv_item_course_title, "亲子阅读十讲"));
        // getNextStartedActivity pops the oldest Intent not yet read, which here is the one
        // started by the tap.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesCourseActivity.class.getName(), opened.getComponent().getClassName());
        // The "id" extra carries the course id. It defaults to 0 if absent, and 0 would fail this
        // check.
        assertEquals(2, opened.getIntExtra("id", 0));
        // The book section title switches the school pager to page 2, the same index that
        // schoolPage uses for BookListFragment.
        click(rv.findViewById(R.id.ll_book));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_school)).getCurrentItem());
    }

    // S2: the course categories are tabs; each lists its courses a page at a time; a row opens
    // the single or series screen.
    @Test
    public void s2_coursesByCategory() {
        Fragment courses = schoolPage("13800001102", 1, CourseFragment.class);
        // Waits for one child fragment per category: two tabs, two fragments.
        awaitMain(() -> courses.getChildFragmentManager().getFragments().size() == 2);
        assertEquals(Arrays.asList("亲子共读", "阅读习惯"), texts(courses.getView().findViewById(R.id.tab_course), 0));
        RecyclerView rv = list(courses.getChildFragmentManager().getFragments().get(0).getView());
        awaitMain(() -> texts(rv, R.id.tv_course_title).size() == 2);
        // An idle scroll state on the laid-out list asks for the next page. The first page showed
        // 2 courses, and the next one brings the total to 3.
        laidOut(rv).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        awaitMain(() -> texts(rv, R.id.tv_course_title).size() == 3);
        assertEquals(Arrays.asList("如何给孩子读绘本", "亲子阅读十讲", "睡前故事怎么讲"), texts(rv, R.id.tv_course_title));
        // A free course shows its price label instead of an amount; the others show two decimals.
        assertEquals(Arrays.asList("免费", "99.00", "30.00"), texts(rv, R.id.tv_course_price));
        assertEquals(Arrays.asList("单节课程", "系列课程", "系列课程"), texts(rv, R.id.tv_course_label));

        click(rowWith(rv, R.id.tv_course_title, "如何给孩子读绘本"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleCourseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("id", 0));
    }

    // S3: a single course: a paid video not bought stays closed (its chapter reaches no player);
    // a free audio course plays its chapter through AudioPlayer, with its introduction shown.
    @Test
    public void s3_singleCourseAndPlay() {
        // Zero coins, so the paid single course cannot have been bought.
        SingleCourseActivity paid = openCourse("13800001103", 0, "每天十五分钟");
        awaitMain(() -> text(paid, R.id.tv_single_title).equals("每天十五分钟"));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.linear_buy).getVisibility());
        assertEquals("20.00", text(paid, R.id.tv_single_price));
        // Tapping the cover over the video refuses with a toast instead of playing.
        click(paid.findViewById(R.id.bg_video));
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        StandardGSYVideoPlayer video = paid.findViewById(R.id.detail_player);
        // Even a direct start on the player ends in its error state, showing the chapter reached
        // no playable source.
        video.startPlayLogic();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_ERROR, video.getCurrentState());

        // Back on main, the school tab is found by its "school" tag and its first child is the
        // recommend page again.
        click(rowWith(list(main.getSupportFragmentManager().findFragmentByTag("school").getChildFragmentManager()
                .getFragments().get(0).getView()).findViewById(R.id.rv_course), R.id.tv_item_course_title, "如何给孩子读绘本"));
        SingleCourseActivity free = nextFrom(main);
        awaitMain(() -> text(free, R.id.tv_single_title).equals("如何给孩子读绘本"));
        assertEquals("主讲人: 王老师", text(free, R.id.tv_single_name));
        assertEquals(View.GONE, free.findViewById(R.id.linear_buy).getVisibility());
        // The introduction is shown in the view with id webView, read here as a TextView, and
        // trimmed before comparing.
        assertEquals("一节课讲清共读的三个步骤", ((TextView) page(free.getSupportFragmentManager(), IntroduceFragment.class)
                .getView().findViewById(R.id.webView)).getText().toString().trim());
        click(free.findViewById(R.id.iv_play));
        // Gives the player time to prepare. With a zero preparation delay from recordPlayers it is
        // then STARTED.
        idleFor(100);
        assertEquals(DataSource.toDataSource("media/course-1-1.mp3"), lastPlayer().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());
        // Total time from the 300000 ms duration: 5 minutes, shown as "05:00".
        assertEquals("05:00", text(free, R.id.tv_all_time));
        // A second tap on the same button pauses. No idle is needed because pausing is checked on
        // the same player.
        click(free.findViewById(R.id.iv_play));
        assertEquals(ShadowMediaPlayer.State.PAUSED, lastPlayer().getState());
    }

    // S4: a series course: its chapter directory (audition marked), introduction and the
    // evaluations stored for it; a chapter not bought does not open.
    @Test
    public void s4_seriesCourseDirectory() {
        // A separate user writes two evaluations for course 2. Their stars are 3 and 5, and their
        // label fields hold one and two ids, which makes the three labels expected below.
        User author = backend().createUser("13800001114");
        for (String[] e : new String[][]{{"3", "14"}, {"5", "11,12"}}) {
            JsonObject row = new JsonObject();
            // nextId gives each inserted row a fresh id, so the two rows do not collide.
            row.addProperty("id", backend().nextId("evaluations"));
            row.addProperty("user_id", author.id);
            row.addProperty("order_id", 1);
            row.addProperty("course_id", 2);
            row.addProperty("star", Integer.parseInt(e[0]));
            row.addProperty("labels", e[1]);
            row.addProperty("create", "2021-05-0" + e[0] + " 10:00:00");
            backend().table("evaluations").add(row);
        }
        // Zero coins, so the series course stays unbought and its locked chapters can be tested.
        SeriesCourseActivity series = openCourse("13800001104", 0, "亲子阅读十讲");
        RecyclerView chapters = directory(series, 3);
        assertEquals(Arrays.asList("第一讲 怎样选书", "第二讲 怎样提问", "第三讲 读后延伸"), texts(chapters, R.id.tv_title));
        // Exactly one chapter carries the audition mark.
        assertEquals(1, texts(chapters, R.id.tv_audition).size());
        assertEquals("99.00", text(series, R.id.tv_price));
        assertEquals("69.00", text(series, R.id.tv_fight_price));
        assertEquals("亲子阅读十讲", text(series, R.id.tv_video_title));

        click(rowWith(chapters, R.id.tv_title, "第二讲 怎样提问"));
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        // Drains whatever the tap started. Any Intent present must have no component, so no
        // chapter screen was opened.
        for (Intent opened; (opened = shadowOf(series).getNextStartedActivity()) != null; ) {
            assertEquals(null, opened.getComponent());
        }

        // The tab strip's first child holds the tabs, and its child at index 2, the third tab, is
        // the evaluations page.
        click(((ViewGroup) ((ViewGroup) series.findViewById(R.id.tab_course)).getChildAt(0)).getChildAt(2));
        RecyclerView evaluations = list(page(series.getSupportFragmentManager(), EvaluationFragment.class).getView());
        awaitMain(() -> texts(evaluations, R.id.tv_opinion).size() == 2);
        assertEquals(Arrays.asList("非常满意", "一般"), texts(evaluations, R.id.tv_opinion));
        assertEquals(Arrays.asList("内容实用", "讲解清晰", "时长合适"), texts(evaluations, R.id.tv_label));
        // Both evaluations show the name of the user created at the start of the test.
        assertEquals(Arrays.asList("用户1114", "用户1114"), texts(evaluations, R.id.tv_name));
    }

    // S5: an audio series plays chapter by chapter: the audition chapter plays, the next one is
    // refused until the course is bought; once bought, next plays the following chapter.
    @Test
    public void s5_audioChapterByChapter() {
        // 35 coins are set, and the purchase later in this test succeeds with them.
        SeriesCourseActivity series = openCourse("13800001105", 35, "睡前故事怎么讲");
        AudioActivity audio = open(series, rowWith(directory(series, 3), R.id.tv_title, "第一节 挑一本好故事"));
        awaitMain(() -> text(audio, R.id.tv_title).equals("第一节 挑一本好故事"));
        idleFor(100);
        assertEquals(DataSource.toDataSource("media/course-4-1.mp3"), lastPlayer().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());
        // Next is refused before buying. The serial number stays at 1 and no second player is
        // made, so players.size() is still 1.
        click(audio.findViewById(R.id.iv_next));
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(audio, R.id.tv_serial_num));
        assertEquals(1, players.size());

        // Buy with coins, then wait for the buy bar to hide, which shows the purchase reply has
        // come.
        click(series.findViewById(R.id.ll_buy));
        confirmDialog();
        awaitMain(() -> series.findViewById(R.id.linear_buy).getVisibility() == View.GONE);
        // The chapter is opened again in a new AudioActivity so that the screen loads the course
        // as bought.
        AudioActivity bought = open(series, rowWith(directory(series, 3), R.id.tv_title, "第一节 挑一本好故事"));
        awaitMain(() -> text(bought, R.id.tv_title).equals("第一节 挑一本好故事"));
        click(bought.findViewById(R.id.iv_next));
        idleFor(100);
        assertEquals("第二节 用声音讲故事", text(bought, R.id.tv_title));
        assertEquals("2", text(bought, R.id.tv_serial_num));
        assertEquals(DataSource.toDataSource("media/course-4-2.mp3"), lastPlayer().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());
        // Playback is recorded in chapter_reads. The wait ends once exactly one row with
        // details_id 7 exists.
        awaitMain(() -> rows("chapter_reads", "details_id", 7).size() == 1);
    }

    // S6: a video chapter of a series opens full screen in the player, which plays it; the
    // chapter is marked studied.
    @Test
    public void s6_videoFullScreen() {
        SeriesCourseActivity series = openCourse("13800001106", 0, "亲子阅读十讲");
        SimplePlayerActivity player = open(series, rowWith(directory(series, 3), R.id.tv_title, "第一讲 怎样选书"));
        // The chapter's media path reaches the player screen through the "url" extra.
        assertEquals("media/course-2-1.mp4", player.getIntent().getStringExtra("url"));
        StandardGSYVideoPlayer video = player.findViewById(R.id.video_player);
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, video.getCurrentState());
        // The full-screen button requests landscape, and back returns to portrait.
        click(video.getFullscreenButton());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        // Playing the chapter stores a read row, and it is checked that this row belongs to the
        // logged-in user.
        awaitMain(() -> rows("chapter_reads", "details_id", 2).size() == 1);
        assertEquals(backend().userByPhone("13800001106").id, rows("chapter_reads", "details_id", 2).get(0).get("user_id").getAsInt());
    }

    // S7: buying with reading coins: the price is spent and the course opens (its video plays);
    // with too few coins the purchase is refused and the recharge dialog leads to recharging.
    @Test
    public void s7_buyWithReadingCoins() {
        SingleCourseActivity single = openCourse("13800001107", 50, "每天十五分钟");
        awaitMain(() -> text(single, R.id.tv_single_title).equals("每天十五分钟"));
        click(single.findViewById(R.id.ll_buy));
        // Collects the texts of the buy dialog's window. The prompt must show the 20.00 price, and
        // the dialog must not offer the quiz option.
        List<String> buy = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0);
        assertTrue(buy.contains("是否花费20.00阅读币购买此课程？") && !buy.contains("答题"));
        confirmDialog();
        // The cover hiding shows that the purchase reply has come.
        awaitMain(() -> single.findViewById(R.id.bg_video).getVisibility() == View.GONE);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, single.findViewById(R.id.linear_buy).getVisibility());
        StandardGSYVideoPlayer video = single.findViewById(R.id.detail_player);
        video.startPlayLogic();
        idleFor(100);
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, video.getCurrentState());
        User user = backend().userByPhone("13800001107");
        // 50 - 20 = 30 coins remain.
        assertEquals(30, user.coins);
        assertEquals(1, rows("orders", "user_id", user.id).size());
        // One order for this user, stored with pay_status 1.
        assertEquals(1, rows("orders", "user_id", user.id).get(0).get("pay_status").getAsInt());

        // The series course costs 99.00, more than the 30 coins left, so confirming brings up the
        // RechargeDialog and leaves the coins and the buy bar unchanged.
        click(rowWith(list(main.getSupportFragmentManager().findFragmentByTag("school").getChildFragmentManager()
                .getFragments().get(0).getView()).findViewById(R.id.rv_course), R.id.tv_item_course_title, "亲子阅读十讲"));
        SeriesCourseActivity series = nextFrom(main);
        directory(series, 3);
        click(series.findViewById(R.id.ll_buy));
        confirmDialog();
        awaitMain(() -> ShadowDialog.getLatestDialog() instanceof RechargeDialog);
        assertEquals(30, user.coins);
        assertEquals(View.VISIBLE, series.findViewById(R.id.linear_buy).getVisibility());
        // Confirming the recharge dialog starts RechargeActivity from the series screen.
        confirmDialog();
        assertEquals(RechargeActivity.class.getName(), shadowOf(series).getNextStartedActivity().getComponent().getClassName());
    }

    // S8: buying as a group: the options are shown, the chosen one is paid and the invite screen
    // shows the seats left and shares the group; friends joining complete it at its size. A
    // course without group options refuses to pay until one is chosen.
    @Test
    public void s8_groupBuyAndInvite() {
        // 100 coins. The 3-person option costs 59.00, so 41 coins should remain after paying.
        SeriesCourseActivity series = openCourse("13800001108", 100, "亲子阅读十讲");
        directory(series, 3);
        GroupBuyActivity buy = open(series, R.id.ll_fight);
        RecyclerView options = buy.findViewById(R.id.rv_group_type);
        awaitMain(() -> texts(options, R.id.tv_people).size() == 2);
        assertEquals(Arrays.asList("2人成团", "3人成团"), texts(options, R.id.tv_people));
        click(rowWith(options, R.id.tv_people, "3人成团"));
        assertEquals("59.00", text(buy, R.id.tv_pay_price));
        click(buy.findViewById(R.id.tv_pay));
        confirmDialog();
        // The invite screen starts only after the payment reply, so awaitOpened polls for its
        // Intent and start launches it.
        GroupInviteActivity invite = start(awaitOpened(buy, GroupInviteActivity.class));
        assertEquals("3", text(invite, R.id.tv_group_number));
        // Group size 3 with one seat taken by the buyer leaves 2, and ll_people shows one child
        // per seat.
        assertEquals("2", text(invite, R.id.tv_group_surplus));
        assertEquals(3, ((ViewGroup) invite.findViewById(R.id.ll_people)).getChildCount());
        click(invite.findViewById(R.id.tv_invite));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        User head = backend().userByPhone("13800001108");
        assertEquals(41, head.coins);
        // Checks after the friends pay read this same object, so it must be the row that the
        // backend updates.
        JsonObject group = backend().table("groups").get(0);
        assertEquals(1, group.get("group_status").getAsInt());

        // Each friend logs in with 60 coins and pays through GeneralPresenter.payTogether, without
        // the UI. The result array takes either callback, and the wait ends when one has fired.
        for (String friend : new String[]{"13800001118", "13800001128"}) {
            loginAs(friend).coins = 60;
            String[] result = new String[1];
            new GeneralPresenter(new AccountView() {
                public void showResult(String msg) { result[0] = msg; }
                public void showError() { result[0] = "error"; }
            }).payTogether(group.get("id").getAsInt());
            awaitMain(() -> result[0] != null);
        }
        // The second friend fills the third seat, so the group gets status 3, three user ids, and
        // every order pay_status 3.
        assertEquals(3, group.get("group_status").getAsInt());
        assertEquals(3, group.getAsJsonArray("user_ids").size());
        for (JsonObject order : backend().table("orders")) {
            assertEquals(3, order.get("pay_status").getAsInt());
        }

        loginAs("13800001138");
        // Course 4 has no group options. It is started directly by id with a new user.
        SeriesCourseActivity none = (SeriesCourseActivity) start(new Intent(main, SeriesCourseActivity.class).putExtra("id", 4));
        directory(none, 3);
        GroupBuyActivity noOption = open(none, R.id.ll_fight);
        // Waits for the course title so that the pay tap comes after the screen has loaded.
        awaitMain(() -> text(noOption, R.id.tv_group_buy_title).equals("睡前故事怎么讲"));
        click(noOption.findViewById(R.id.tv_pay));
        // With no option chosen, paying is refused with a toast.
        assertEquals("请选择拼团方式", ShadowToast.getTextOfLatestToast());
    }

    // S9: the book lists, a page at a time, with their first books; a row opens the list.
    @Test
    public void s9_bookLists() {
        RecyclerView rv = list(schoolPage("13800001109", 2, BookListFragment.class).getView());
        awaitMain(() -> texts(rv, R.id.tv_book_title).size() == 2);
        // As in s2, an idle scroll loads the next page, taking the list from 2 rows to 3.
        laidOut(rv).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        awaitMain(() -> texts(rv, R.id.tv_book_title).size() == 3);
        assertEquals(Arrays.asList("睡前绘本精选", "小小科学家", "经典童话"), texts(rv, R.id.tv_book_title));
        assertEquals(Arrays.asList("2", "1", "3"), texts(rv, R.id.tv_book_count));
        // The first books of one book list, read from inside its row.
        assertEquals(Arrays.asList("《小熊的早晨》", "《森林里的小屋》"), texts(rowWith(rv, R.id.tv_book_title, "睡前绘本精选"), R.id.tv_name));
        click(rowWith(rv, R.id.tv_book_title, "经典童话"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped list's id is passed to the detail screen in the "id" extra.
        assertEquals(3, opened.getIntExtra("id", 0));
    }

    // S10: a book list: its author, introduction and books (price, check-ins); collecting it is
    // stored and counted when the list is opened again.
    @Test
    public void s10_bookListAndItsBooks() {
        // One check-in by a user id that no test logs in as, naming book 2. Exactly one of the
        // three books shows one check-in.
        JsonObject checkIn = new JsonObject();
        checkIn.addProperty("user_id", 99);
        JsonArray read = new JsonArray();
        read.add(JsonParser.parseString("{\"book\": 2, \"type\": 1}"));
        checkIn.add("book_details", read);
        backend().table("check_ins").add(checkIn);
        RecyclerView lists = list(schoolPage("13800001110", 2, BookListFragment.class).getView());
        awaitMain(() -> texts(lists, R.id.tv_book_title).size() == 2);
        laidOut(lists).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        awaitMain(() -> texts(lists, R.id.tv_book_title).contains("经典童话"));
        BookDetailActivity detail = open(main, rowWith(lists, R.id.tv_book_title, "经典童话"));
        // The header fields (title, collection count) and the book rows are read from the same
        // list in the detail window.
        RecyclerView books = list(detail.getWindow().getDecorView());
        awaitMain(() -> texts(books, R.id.tv_item_book_details_title).size() == 3);
        assertEquals(Arrays.asList("小熊的早晨", "星星从哪里来", "森林里的小屋"), texts(books, R.id.tv_item_book_details_title));
        assertEquals(Arrays.asList("¥25.00", "¥32.00", "¥28.00"), texts(books, R.id.tv_item_book_details_price));
        assertEquals(Arrays.asList("0人已打卡", "1人已打卡", "0人已打卡"), texts(books, R.id.tv_item_book_details_num));
        assertEquals(Arrays.asList("经典童话"), texts(books, R.id.tv_book_details_title));
        assertEquals(Arrays.asList("0人已收藏"), texts(books, R.id.tv_people));

        // The second right-hand title image collects the list. The wait ends when a collections
        // row of type 2 exists.
        click(detail.getRightImage2());
        awaitMain(() -> rows("collections", "type", 2).size() == 1);
        // Restarting the same Intent gives a fresh screen, which loads the count again and now
        // shows one collection.
        BookDetailActivity again = start(detail.getIntent());
        RecyclerView header = list(again.getWindow().getDecorView());
        awaitMain(() -> texts(header, R.id.tv_people).equals(Arrays.asList("1人已收藏")));
    }

    // S11: expert knowledge: the classifications are tabs, each with its articles; the banner
    // opens the expert team.
    @Test
    public void s11_knowledgeByClassification() {
        Fragment expert = schoolPage("13800001111", 3, ExpertKnowledgeFragment.class);
        // Tabs come from the classifications reply, so the test waits for both before reading
        // them.
        awaitMain(() -> texts(expert.getView().findViewById(R.id.tab_knowledge), 0).size() == 2);
        assertEquals(Arrays.asList("阅读方法", "成长心理"), texts(expert.getView().findViewById(R.id.tab_knowledge), 0));
        RecyclerView first = list(expert.getChildFragmentManager().getFragments().get(0).getView());
        awaitMain(() -> texts(first, R.id.tv_know_title).size() == 2);
        assertEquals(Arrays.asList("三岁前为什么要读绘本", "孩子只看图不听讲怎么办"), texts(first, R.id.tv_know_title));
        RecyclerView second = list(expert.getChildFragmentManager().getFragments().get(1).getView());
        // The second classification has a single article, whose id 3 is carried in the Intent.
        awaitMain(() -> texts(second, R.id.tv_know_title).size() == 1);
        click(rowWith(second, R.id.tv_know_title, "如何回应孩子的提问"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("id", 0));
        // The banner image opens the expert team.
        click(expert.getView().findViewById(R.id.iv_team));
        assertEquals(ExpertTeamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // S12: an article: its text and images (an image opens large); collecting it is stored.
    @Test
    public void s12_knowledgeArticle() {
        Fragment expert = schoolPage("13800001112", 3, ExpertKnowledgeFragment.class);
        awaitMain(() -> texts(expert.getView().findViewById(R.id.tab_knowledge), 0).size() == 2);
        RecyclerView first = list(expert.getChildFragmentManager().getFragments().get(0).getView());
        awaitMain(() -> texts(first, R.id.tv_know_title).contains("三岁前为什么要读绘本"));
        KnowledgeDetailActivity article = open(main, rowWith(first, R.id.tv_know_title, "三岁前为什么要读绘本"));
        RecyclerView rv = list(article.getWindow().getDecorView());
        // Waits for both text paragraphs of the article to load.
        awaitMain(() -> texts(rv, R.id.tv_know_datails).size() == 2);
        assertEquals(Arrays.asList("三岁前为什么要读绘本"), texts(rv, R.id.tv_know_title));
        assertEquals(Arrays.asList("绘本里的图画和文字一起讲故事。", "看图说话时，让孩子先说。"), texts(rv, R.id.tv_know_datails));
        // Keeps the last row whose image view is visible. If no row has one, image stays null and
        // the click fails.
        View image = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View candidate = rv.getChildAt(i).findViewById(R.id.image_know_details);
            image = candidate != null && candidate.getVisibility() == View.VISIBLE ? candidate : image;
        }
        click(image);
        Intent big = shadowOf(article).getNextStartedActivity();
        // The large-image screen receives the image paths in the "urls" list extra.
        assertEquals(Arrays.asList("media/know-1-1.png"), big.getStringArrayListExtra("urls"));

        click(article.getRightImage2());
        // The toast shows the collection reply has come, and then exactly one collections row of
        // type 3 must exist.
        awaitMain(() -> "收藏成功！".equals(toast()));
        assertEquals(1, rows("collections", "type", 3).size());
        assertEquals(1, rows("collections", "type", 3).get(0).get("id").getAsInt());
    }

    // S13: the expert team, from the expert knowledge banner.
    @Test
    public void s13_expertTeam() {
        Fragment expert = schoolPage("13800001113", 3, ExpertKnowledgeFragment.class);
        // The banner opens the team screen, whose list holds one row per expert.
        ExpertTeamActivity team = open(main, expert.getView().findViewById(R.id.iv_team));
        RecyclerView rv = list(team.getWindow().getDecorView());
        // Waits for the two experts, then checks their names and titles in order.
        awaitMain(() -> texts(rv, R.id.tv_item_name).size() == 2);
        assertEquals(Arrays.asList("张华", "刘静"), texts(rv, R.id.tv_item_name));
        assertEquals(Arrays.asList("儿童心理学博士", "幼儿园园长"), texts(rv, R.id.tv_item_expert));
    }
}
