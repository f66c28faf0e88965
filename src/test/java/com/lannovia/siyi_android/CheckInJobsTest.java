/*
 * Drives the check-in tab's jobs end to end. Each test logs a user in on the test backend, starts
 * the app from its launcher, and taps through the screens the app opens. It then checks both what
 * the screens show and what the backend stored: check-in rows, uploaded files, points, questions
 * and user books. Screens that return a result finish themselves, and back() hands their result to
 * the parent, while fillReading short-cuts the book and notes screens by answering them directly.
 * seedReading stores check-ins through the app's own presenter, for tests that only read them
 * back.
 */
package com.lannovia.siyi_android;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lannovia.siyi_android.model.bean.checkin.BookInfoBean;
import com.lannovia.siyi_android.model.bean.checkin.CheckInSuccessBean;
import com.lannovia.siyi_android.ui.MainActivity;
import com.lannovia.siyi_android.ui.checkIn.ActivityCheckInFragment;
import com.lannovia.siyi_android.ui.checkIn.ActivitySuggestActivity;
import com.lannovia.siyi_android.ui.checkIn.AddBookActivity;
import com.lannovia.siyi_android.ui.checkIn.CalendarActivity;
import com.lannovia.siyi_android.ui.checkIn.CheckInActivity;
import com.lannovia.siyi_android.ui.checkIn.CheckInSuccessActivity;
import com.lannovia.siyi_android.ui.checkIn.ExperienceActivity;
import com.lannovia.siyi_android.ui.checkIn.InputBookNameActivity;
import com.lannovia.siyi_android.ui.checkIn.QuestionActivity;
import com.lannovia.siyi_android.ui.checkIn.ReadDetailActivity;
import com.lannovia.siyi_android.ui.checkIn.ReadReportActivity;
import com.lannovia.siyi_android.ui.checkIn.ReadSuggestActivity;
import com.lannovia.siyi_android.ui.checkIn.SearchBookActivity;
import com.lannovia.siyi_android.ui.checkIn.SelectBookLabelActivity;
import com.lannovia.siyi_android.ui.other.VideoActivity;
import com.lannovia.siyi_android.widget.dialog.SharePosterDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.download.FileUtil;
import app.download.SpUtil;
import app.presenter.checkin.CheckInSuccessPresenter;
import app.view.DataView;
import backend.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The check-in tab's jobs (C1-C13), each from the app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInJobsTest extends AppTestBase {

    private static final String PHONE = "13900000010";

    /**
     * The user logged in before each test; its id and points are compared with what the backend
     * stored.
     */
    private User user;

    @Before
    public void logIn() {
        // Location, audio and storage permissions are granted before any screen starts, so the
        // screens' permission checks pass without a user answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Marks the privacy-policy consent as given before the app starts.
        SpUtil.put("protocol", "isAgree", true);
        // Done before startApp, so the app starts with a logged-in user.
        user = loginAs(PHONE);
    }

    // C2: the home's reading suggestion opens with its books and question.
    @Test
    public void c2_readTodaysSuggestion() {
        MainActivity main = startApp();
        // The suggestion text comes from a backend reply, so the wait holds until text with its
        // question mark is shown.
        awaitMain(() -> text(main, R.id.tv_read_suggest).contains("？"));
        ReadSuggestActivity suggest = open(main, R.id.lr_read);
        awaitMain(() -> !text(suggest, R.id.tv_problem).isEmpty());
        JsonObject shown = null;
        // Finds which stored suggestion the screen shows by matching its question text; if several
        // match, the last one wins.
        for (JsonObject s : backend().items("read_suggestions")) {
            if (s.get("read_problem").getAsString().equals(text(suggest, R.id.tv_problem))) {
                shown = s;
            }
        }
        int bookId = shown.getAsJsonArray("book_ids").get(0).getAsInt();
        String title = backend().item("books", bookId).get("book_title").getAsString();
        // The first row of the book names shows the title of the suggestion's first book id,
        // wrapped in book-title brackets.
        assertEquals("《" + title + "》", text(((ViewGroup) suggest.findViewById(R.id.linear_name)).getChildAt(0), R.id.tv_name));
    }

    // C3: an activity suggestion of the home opens in full; tomorrow's notice opens as a notice.
    @Test
    public void c3_readActivitySuggestionAndNotice() {
        MainActivity main = startApp();
        RecyclerView activities = main.findViewById(R.id.rv_activity_suggest);
        // Both an adapter item and a laid-out child are needed before a row can be tapped.
        awaitMain(() -> activities.getAdapter().getItemCount() > 0 && activities.getChildCount() > 0);
        String name = text(activities.getChildAt(0), R.id.tv_activity_name);
        ActivitySuggestActivity suggest = open(main, activities.getChildAt(0));
        awaitMain(() -> !text(suggest, R.id.tv_purpose).isEmpty());
        assertEquals(name, text(suggest, R.id.tv_activity_name));
        assertEquals(View.VISIBLE, suggest.findViewById(R.id.rl_tag).getVisibility());

        // The row at adapter position 2 of the notice list opens the same suggestion screen, but
        // with the notice title and the tag row hidden.
        ActivitySuggestActivity tomorrow = open(main, row(main.findViewById(R.id.rv_notice), 2));
        awaitMain(() -> !text(tomorrow, R.id.tv_purpose).isEmpty());
        assertEquals("明日预告", text(tomorrow, R.id.tv_title_text));
        assertEquals(View.GONE, tomorrow.findViewById(R.id.rl_tag).getVisibility());
    }

    // C4: a reading check-in of two books with two photos: no book and no notes are refused, then
    // the photos are uploaded to the storage and the check-in is stored as sent.
    @Test
    public void c4_publishReadingCheckIn() throws Exception {
        MainActivity main = startApp();
        CheckInActivity checkIn = open(main, R.id.tv_check_in);
        awaitMain(() -> ((ViewGroup) checkIn.findViewById(R.id.fl_people)).getChildCount() > 0);
        // Publishing with nothing chosen is refused with a toast before any request is made.
        click(checkIn.findViewById(R.id.title_right_text));
        assertEquals("请选择书籍", ShadowToast.getTextOfLatestToast());

        SearchBookActivity search = open(checkIn, R.id.rl_select_book);
        // Two searches add two books. They are shown and stored in the order picked, as books 1
        // and 2 below.
        pickSearchResult(search, "小熊");
        pickSearchResult(search, "星星");
        click(search.findViewById(R.id.tv_confirm));
        // The search screen finished itself on confirm. back passes its result to the check-in
        // screen through a parcel, as between real screens.
        back(checkIn, search);
        assertEquals("《小熊的早晨》、《星星从哪里来》", text(checkIn, R.id.tv_select_book));

        // Taps the first chip of each option group (people, style, time, status), leaving only
        // photos and notes to fill.
        for (int group : new int[]{R.id.fl_people, R.id.fl_style, R.id.fl_time, R.id.fl_status}) {
            click(((ViewGroup) checkIn.findViewById(group)).getChildAt(0));
        }
        File one = photo("one");
        File two = photo("two");
        // The picker's test hook is primed with two temp JPEGs, and tapping the list's first cell
        // hands them over.
        PictureSelector.pickForTest(Arrays.asList(new LocalMedia(one.getPath(), 0, "image/jpeg"),
                new LocalMedia(two.getPath(), 0, "image/jpeg")));
        RecyclerView images = checkIn.findViewById(R.id.rv_image);
        click(images.getChildAt(0));
        // Two photos plus the add cell make three items.
        awaitMain(() -> images.getAdapter().getItemCount() == 3);
        click(checkIn.findViewById(R.id.title_right_text));
        // With books and photos set, the missing notes are the next refusal.
        assertEquals("请填写阅读心得", ShadowToast.getTextOfLatestToast());

        ExperienceActivity notes = open(checkIn, R.id.rl_experience);
        // The notes screen refuses an empty entry itself before returning anything.
        click(notes.findViewById(R.id.title_right_text));
        assertEquals("请输入阅读心得", ShadowToast.getTextOfLatestToast());
        ((EditText) notes.findViewById(R.id.et_experience)).setText("孩子最喜欢小熊");
        click(notes.findViewById(R.id.title_right_text));
        back(checkIn, notes);

        // open waits for the success screen's Intent, which comes only after the publish tap's
        // requests are answered.
        CheckInSuccessActivity success = open(checkIn, R.id.title_right_text);
        assertEquals("活动打卡", text(success, R.id.tv_check_in));

        List<JsonObject> rows = backend().table("check_ins");
        assertEquals(1, rows.size());
        JsonObject row = rows.get(0);
        assertEquals(user.id, row.get("user_id").getAsInt());
        assertEquals("孩子最喜欢小熊", row.get("experience").getAsString());
        // Each chosen book is stored with type 1, in the order picked.
        assertEquals("[{\"book\":1,\"type\":1},{\"book\":2,\"type\":1}]", row.get("book_details").toString());
        // Photos are stored as resources_type 1; the voice check-in of C5 stores 2.
        assertEquals(1, row.get("resources_type").getAsInt());
        for (int i = 0; i < 2; i++) {
            String url = row.getAsJsonArray("api_check_in_details").get(i).getAsJsonObject().get("details").getAsString();
            // Fetches each stored photo URL and compares its bytes with the file picked, so both
            // the order and the content of the upload are checked.
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(Files.readAllBytes((i == 0 ? one : two).toPath()), in.readAllBytes());
            }
        }
        // The one check-in earned the user 5 points. C9 builds on the same number.
        assertEquals(5, user.points);
    }

    // C1: the home shows the week with today's check-in, the user's days and hours, the suggestions.
    @Test
    public void c1_seeTheDashboard() {
        // One check-in (people 1, time 2, book 1) stored before the app starts, so the home loads
        // it.
        seedReading(1, 2, 1);
        MainActivity main = startApp();
        // The day count reads one day only once the dashboard reply has been shown.
        awaitMain(() -> text(main, R.id.tv_check_in_day).equals("打卡1天"));
        ArrayList<View> named = new ArrayList<>();
        // The user's nickname appears in exactly one view of the window.
        main.getWindow().getDecorView().findViewsWithText(named, user.nickname, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, named.size());
        // With the one stored check-in at time option 2, the total reads 0.5 h.
        assertEquals("累计阅读0.5h", text(main, R.id.tv_duration));
        RecyclerView week = main.findViewById(R.id.recycler_calendar);
        // The week row starts on Monday. getDayOfWeek is 1 for Monday, so today's index is that
        // value minus 1; for example, Wednesday gives 2.
        View today = row(week, LocalDate.now().getDayOfWeek().getValue() - 1);
        assertEquals("今天", text(today, R.id.tv_week));
        // Today's cell must show the checked-in mark, read back as the resource id its drawable
        // was made from.
        assertEquals(R.mipmap.icon_calendar_bgx, shadowOf(((ImageView) today.findViewById(R.id.iv_check)).getDrawable()).getCreatedFromResId());
        assertTrue(((ViewGroup) main.findViewById(R.id.linear_name)).getChildCount() > 0);
        assertEquals(View.GONE, main.findViewById(R.id.ll_empty).getVisibility());
    }

    // C5: an indoor game with a voice recording (MediaRecorder under Robolectric writes no sound, so
    // the test places the recorded bytes in the file the dialog records to).
    @Test
    public void c5_publishActivityCheckIn() throws Exception {
        MainActivity main = startApp();
        CheckInActivity checkIn = open(main, R.id.tv_check_in);
        // Switches to the activity form. The form is a fragment, found once the pager has added
        // it.
        click(checkIn.findViewById(R.id.ll_activity));
        View form = page(checkIn.getSupportFragmentManager(), ActivityCheckInFragment.class).getView();
        awaitMain(() -> ((ViewGroup) form.findViewById(R.id.fl_people)).getChildCount() > 0);
        click(checkIn.findViewById(R.id.title_right_text));
        // The activity form's first check is the activity way.
        assertEquals("请选择活动方式", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.rl_way));
        // Confirming the way picker without moving it keeps its default choice.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirm));
        assertEquals("游戏", text(form, R.id.tv_way));
        click(form.findViewById(R.id.radio_yes));
        ((EditText) form.findViewById(R.id.et_game_name)).setText("捉迷藏");
        for (int group : new int[]{R.id.fl_people, R.id.fl_time, R.id.fl_status}) {
            // The second chip of each group is chosen here, which is stored as accompany_people 2
            // below.
            click(((ViewGroup) form.findViewById(group)).getChildAt(1));
        }
        ExperienceActivity notes = open(checkIn, form.findViewById(R.id.rl_experience));
        ((EditText) notes.findViewById(R.id.et_experience)).setText("玩得很开心");
        click(notes.findViewById(R.id.title_right_text));
        back(checkIn, notes);

        // Voice is chosen as the resource, then the add button opens the recording dialog.
        click(form.findViewById(R.id.rb_audio));
        click(form.findViewById(R.id.iv_add));
        Dialog recording = ShadowDialog.getLatestDialog();
        click(recording.findViewById(R.id.iv_start));
        // 3.5 s of looper time pass while recording. The form then shows 00:03 and stores a
        // duration of 3, so only whole seconds count.
        idleFor(3500);
        File recorded = new File(FileUtil.getDir("audio"), "siyi.amr");
        // Written before save, so that the upload finds a file with known content.
        Files.write(recorded.toPath(), "amr voice".getBytes());
        click(recording.findViewById(R.id.tv_save));
        assertEquals("00:03", text(form, R.id.tv_duration));

        CheckInSuccessActivity success = open(checkIn, R.id.title_right_text);
        // After an activity check-in, the success screen's button names the reading check-in, the
        // reverse of C4.
        assertEquals("阅读打卡", text(success, R.id.tv_check_in));
        JsonObject row = backend().table("check_ins").get(0);
        // type 2 marks an activity check-in. The first way and the game name land in book_stack_id
        // and activity_address.
        assertEquals(2, row.get("type").getAsInt());
        assertEquals(1, row.get("book_stack_id").getAsInt());
        assertEquals("捉迷藏", row.get("activity_address").getAsString());
        assertEquals(1, row.get("baby_participate").getAsInt());
        assertEquals(2, row.get("accompany_people").getAsInt());
        assertEquals(2, row.get("resources_type").getAsInt());
        JsonObject voice = row.getAsJsonArray("api_check_in_details").get(0).getAsJsonObject();
        // The voice detail is type 3 and carries its 3-second duration.
        assertEquals(3, voice.get("type").getAsInt());
        assertEquals(3, voice.get("duration").getAsInt());
        try (InputStream in = new URL(voice.get("details").getAsString()).openStream()) {
            assertEquals("amr voice", new String(in.readAllBytes()));
        }
    }

    // C6: books are chosen from the ones being read and from a search; one already chosen is refused.
    @Test
    public void c6_chooseBooks() {
        // A stored check-in on book 3 makes it the one book in the list of books being read.
        seedReading(1, 1, 3);
        MainActivity main = startApp();
        CheckInActivity checkIn = open(main, R.id.tv_check_in);
        SearchBookActivity search = open(checkIn, R.id.rl_select_book);
        ViewGroup reading = search.findViewById(R.id.fl_reading_book);
        // Waits for exactly one chip, the seeded book.
        awaitMain(() -> reading.getChildCount() == 1);
        assertEquals("森林里的小屋", ((TextView) reading.getChildAt(0)).getText().toString());
        click(reading.getChildAt(0));
        pickSearchResult(search, "小熊");
        // Picking the same search result a second time is refused with a toast. That leaves two
        // chosen books: the one being read and the one searched.
        pickSearchResult(search, "小熊");
        assertEquals("已选择", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ViewGroup) search.findViewById(R.id.fl_select_book)).getChildCount());
        click(search.findViewById(R.id.tv_confirm));
        back(checkIn, search);
        assertEquals("《森林里的小屋》、《小熊的早晨》", text(checkIn, R.id.tv_select_book));
    }

    // C7: a book not in the catalogue is added with its name, author and label, and is chosen.
    @Test
    public void c7_addBook() {
        MainActivity main = startApp();
        CheckInActivity checkIn = open(main, R.id.tv_check_in);
        SearchBookActivity search = open(checkIn, R.id.rl_select_book);
        AddBookActivity add = open(search, R.id.tv_add);
        // Saving with no name is refused first.
        click(add.findViewById(R.id.title_right_text));
        assertEquals("请填写书名", ShadowToast.getTextOfLatestToast());

        InputBookNameActivity name = open(add, R.id.rl_book_name);
        ((EditText) name.findViewById(R.id.et_name)).setText("《我们的小院》");
        click(name.findViewById(R.id.title_right_text));
        back(add, name);
        SelectBookLabelActivity labels = open(add, R.id.rl_select_label);
        RecyclerView list = labels.findViewById(R.id.recyclerView);
        // Label rows appear only after the labels reply. The row at position 2 is stored as label
        // id 2 and shown by its name.
        awaitMain(() -> row(list, 2) != null);
        click(row(list, 2));
        click(labels.findViewById(R.id.title_right_text));
        back(add, labels);
        assertEquals("科普", text(add, R.id.tv_label));
        ((EditText) add.findViewById(R.id.et_auth)).setText("王小二");
        click(add.findViewById(R.id.title_right_text));
        // The screen finishes only after the backend has taken the book, so the wait comes before
        // back.
        awaitMain(add::isFinishing);
        back(search, add);

        ViewGroup chosen = search.findViewById(R.id.fl_select_book);
        assertEquals("我们的小院", text(chosen.getChildAt(0), R.id.tv_name));
        // The new book is the first row of user_books, tied to the logged-in user.
        JsonObject book = backend().table("user_books").get(0);
        assertEquals("我们的小院", book.get("book_title").getAsString());
        assertEquals("王小二", book.get("book_author").getAsString());
        assertEquals(2, book.get("book_label_id").getAsInt());
        assertEquals(user.id, book.get("user_id").getAsInt());
    }

    // C8: after a reading check-in the success screen shares a poster and offers the activity form.
    @Test
    public void c8_successScreenAndCheckInAgain() {
        MainActivity main = startApp();
        CheckInActivity checkIn = open(main, R.id.tv_check_in);
        // publishReading fills the form by answered results and opens the success screen.
        CheckInSuccessActivity success = publishReading(checkIn);
        click(success.findViewById(R.id.tv_share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SharePosterDialog);
        // The success screen's check-in button finishes it. Its result, passed back, is expected
        // to move the check-in pager to page 1 and clear the chosen books.
        click(success.findViewById(R.id.tv_check_in));
        back(checkIn, success);
        assertEquals(1, ((ViewPager) checkIn.findViewById(R.id.vp_check_in)).getCurrentItem());
        assertEquals("", text(checkIn, R.id.tv_select_book));
    }

    // C9: a question costs the question rule's points: refused while the check-in's points fall
    // short, then asked (once) with enough points, and sharing is offered.
    @Test
    public void c9_askTheExpert() {
        MainActivity main = startApp();
        CheckInActivity checkIn = open(main, R.id.tv_check_in);
        // This first check-in leaves the user 5 points, below the question's 20, so asking is
        // refused.
        CheckInSuccessActivity poor = publishReading(checkIn);
        click(poor.findViewById(R.id.tv_question));
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        // Leaves the refused success screen, so the same check-in screen can publish again.
        poor.onBackPressed();

        // 100 points are added directly on the backend before the second check-in.
        backend().addPoints(user, 100, "测试赠送");
        CheckInSuccessActivity success = publishReading(checkIn);
        click(success.findViewById(R.id.tv_question));
        // The confirm button of the cost prompt opens the question screen.
        QuestionActivity question = open(success, ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        click(question.findViewById(R.id.title_right_text));
        assertEquals("请输入想要提问的问题", ShadowToast.getTextOfLatestToast());
        ((EditText) question.findViewById(R.id.et_problem)).setText("孩子不爱听怎么办？");
        click(question.findViewById(R.id.title_right_text));
        // Several dialogs show over the flow, so the wait is for a shown one that holds the share
        // offer.
        awaitMain(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_question) != null);
        assertEquals("提交成功", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title), R.id.tv_title));
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_question).getVisibility());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        back(success, question);
        // Confirming and returning to the success screen shows the share poster.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SharePosterDialog);
        click(success.findViewById(R.id.tv_question));
        // A second question on the same check-in is refused.
        assertEquals("只可提问一次", ShadowToast.getTextOfLatestToast());

        // 5 from the first check-in, plus 100 granted, minus 20 for the question, gives 85. The
        // total holds no points for the day's second check-in.
        assertEquals(5 + 100 - 20, user.points);
        JsonObject asked = backend().table("questions").get(0);
        assertEquals("孩子不爱听怎么办？", asked.get("contents").getAsString());
        // The question is tied to the second check-in row, the one whose success screen asked it.
        assertEquals(backend().table("check_ins").get(1).get("id"), asked.get("day_check_id"));
    }

    // C10: the calendar lists the day's check-ins and offers a make-up for an empty yesterday.
    @Test
    public void c10_calendarAndRecords() {
        // Three check-ins stored today on books 1, 2 and 3, in that order.
        seedReading(1, 1, 1);
        seedReading(2, 2, 2);
        seedReading(1, 1, 3);
        CalendarActivity calendar = openCalendar(startApp());
        // The report icon turns visible once the calendar's data has loaded.
        awaitMain(() -> calendar.findViewById(R.id.iv_report).getVisibility() == View.VISIBLE);
        RecyclerView records = calendar.findViewById(R.id.recyclerView);
        // The three records sit at positions 2 to 4, newest first. Row 2 is book 3, the last one
        // stored, and row 4 is book 1.
        awaitMain(() -> row(records, 4) != null);
        assertEquals("阅读打卡", text(row(records, 2), R.id.tv_check_in_type));
        assertEquals("《森林里的小屋》", text(row(records, 2), R.id.tv_book_name));
        assertEquals("《星星从哪里来》", text(row(records, 3), R.id.tv_book_name));
        assertEquals("《小熊的早晨》", text(row(records, 4), R.id.tv_book_name));

        // Yesterday has no check-in, so tapping it shows the empty view with the make-up offer.
        click(yesterdayCell(calendar));
        awaitMain(() -> calendar.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("昨天没有打卡哦", text(calendar.findViewById(R.id.ll_empty), R.id.tv_content));
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.tv_patch).getVisibility());
    }

    // C11: yesterday's missed check-in is made up at a chosen time; a second make-up is refused.
    @Test
    public void c11_makeUpYesterday() {
        CalendarActivity calendar = openCalendar(startApp());
        click(yesterdayCell(calendar));
        awaitMain(() -> calendar.findViewById(R.id.tv_patch).getVisibility() == View.VISIBLE);
        // The make-up form shows the row for choosing the time.
        CheckInActivity makeUp = open(calendar, R.id.tv_patch);
        assertEquals(View.VISIBLE, makeUp.findViewById(R.id.rl_select_time).getVisibility());
        fillReading(makeUp);
        click(makeUp.findViewById(R.id.title_right_text));
        // Without a chosen time, the make-up is refused.
        assertEquals("请选择补卡时间", ShadowToast.getTextOfLatestToast());
        click(makeUp.findViewById(R.id.rl_select_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirm));
        // The chosen time is read back from the form to build the expected create_time.
        String time = text(makeUp, R.id.tv_select_time);
        click(makeUp.findViewById(R.id.title_right_text));
        awaitMain(makeUp::isFinishing);

        JsonObject row = backend().table("check_ins").get(0);
        assertEquals(LocalDate.now().minusDays(1).toString(), row.get("check_in_date").getAsString());
        // For example, a chosen 09:30 is expected as yesterday's date followed by 09:30:00.
        assertEquals(LocalDate.now().minusDays(1) + " " + time + ":00", row.get("create_time").getAsString());
        assertEquals(1, row.get("is_supplement_card").getAsInt());

        // The make-up screen is started again from its own Intent, to try a second make-up for the
        // same day.
        CheckInActivity again = start(makeUp.getIntent());
        fillReading(again);
        click(again.findViewById(R.id.rl_select_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirm));
        click(again.findViewById(R.id.title_right_text));
        // The refusal comes with the backend reply, so the test waits for the toast. No second row
        // is stored.
        awaitMain(() -> "昨天已打卡，无需补卡".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend().table("check_ins").size());
    }

    // C12: a check-in with two photos (a third picked and deleted) in detail: its fields, the
    // photos full-screen, a download (its URL asked from the server) and a share.
    @Test
    public void c12_checkInDetail() throws Exception {
        MainActivity main = startApp();
        CheckInActivity checkIn = open(main, R.id.tv_check_in);
        fillReading(checkIn);
        File one = photo("one");
        File three = photo("three");
        // Three photos are picked, and deleting row 1 drops the second. That leaves two photos
        // plus the add cell, still three items.
        PictureSelector.pickForTest(Arrays.asList(new LocalMedia(one.getPath(), 0, "image/jpeg"),
                new LocalMedia(photo("two").getPath(), 0, "image/jpeg"), new LocalMedia(three.getPath(), 0, "image/jpeg")));
        RecyclerView images = checkIn.findViewById(R.id.rv_image);
        click(images.getChildAt(0));
        click(row(images, 1).findViewById(R.id.iv_delete));
        assertEquals(3, images.getAdapter().getItemCount());
        // Publishes the check-in; its second stored photo must be the third file, so the deletion
        // kept the order.
        open(checkIn, R.id.title_right_text);
        String second = backend().table("check_ins").get(0).getAsJsonArray("api_check_in_details").get(1).getAsJsonObject().get("details").getAsString();
        try (InputStream in = new URL(second).openStream()) {
            assertArrayEquals(Files.readAllBytes(three.toPath()), in.readAllBytes());
        }

        CalendarActivity calendar = openCalendar(main);
        RecyclerView records = calendar.findViewById(R.id.recyclerView);
        awaitMain(() -> row(records, 2) != null);
        // Row 2 is the newest record, the check-in just made.
        ReadDetailActivity detail = open(calendar, row(records, 2));
        awaitMain(() -> !text(detail, R.id.tv_people_name).isEmpty());
        assertEquals("阅读打卡", text(detail, R.id.tv_checkin_title));
        assertEquals("妈妈", text(detail, R.id.tv_people_name));
        assertEquals("亲子共读", text(detail, R.id.tv_read_way));
        // The first chip of each group, chosen in fillReading, shows these detail values; the
        // duration reads 15.
        assertEquals("15", text(detail, R.id.tv_read_duration));
        assertEquals("《小熊的早晨》", text(detail, R.id.tv_address));
        assertEquals("未公开", text(detail, R.id.cb_checkin));
        ViewPager banner = detail.findViewById(R.id.vp_banner);
        // The banner holds two pages, one per uploaded photo.
        assertEquals(2, banner.getAdapter().getCount());

        VideoActivity viewer = open(detail, banner.getChildAt(0));
        // Tapping the first page opens the full-screen viewer at the first of two.
        assertEquals("1/2", text(viewer, R.id.tv_index));

        click(detail.findViewById(R.id.iv_download));
        // Confirms the download prompt. The file is saved under DCIM/siyi, named after the last
        // path segment of the first photo's URL.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitMain(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        String url = backend().table("check_ins").get(0).getAsJsonArray("api_check_in_details").get(0).getAsJsonObject().get("details").getAsString();
        File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "siyi"),
                url.substring(url.lastIndexOf('/') + 1));
        assertArrayEquals(Files.readAllBytes(one.toPath()), Files.readAllBytes(saved.toPath()));

        // Installs the platform app through the sharing library's test hook, so that the share is
        // recorded for sharedForTest.
        UMShareAPI.installForTest(SHARE_MEDIA.WEIXIN, new HashMap<>());
        click(detail.findViewById(R.id.iv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_weChat));
        UMWeb shared = (UMWeb) UMShareAPI.sharedForTest().get(0).getMedia();
        // The shared description is the check-in's notes, and the link names check-in id 1.
        assertEquals("孩子读得很认真", shared.getDescription());
        assertTrue(shared.toUrl().endsWith("share/check-in?id=1"));
    }

    // C13: the reading report sums the check-ins (hours, companions, book labels) and is shared.
    @Test
    public void c13_readingReport() {
        // Two check-ins with people 1 and 2, both at time option 2, on books 1 and 2.
        seedReading(1, 2, 1);
        seedReading(2, 2, 2);
        CalendarActivity calendar = openCalendar(startApp());
        awaitMain(() -> calendar.findViewById(R.id.iv_report).getVisibility() == View.VISIBLE);
        ReadReportActivity report = open(calendar, R.id.iv_report);
        // Two check-ins are counted, one for each companion option seeded.
        awaitMain(() -> text(report, R.id.tv_check_in_number).equals("2"));
        assertEquals("1", text(report, R.id.tv_read_long_time));
        assertEquals("1", text(report, R.id.tv_mother_day_check));
        assertEquals("1", text(report, R.id.tv_father_day_check));
        assertEquals("0", text(report, R.id.tv_other_day_check));
        assertEquals("绘本", text(report, R.id.tv_left_name));
        // The left slice holds one of the two books, so it reads 50%.
        assertEquals("50%", text(report, R.id.tv_left_percentage));
        assertEquals("科普", text(report, R.id.tv_left_top_name));

        UMShareAPI.installForTest(SHARE_MEDIA.WEIXIN, new HashMap<>());
        click(report.findViewById(R.id.iv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_weChat));
        UMWeb shared = (UMWeb) UMShareAPI.sharedForTest().get(0).getMedia();
        assertEquals("阅读报告", shared.getTitle());
        // The share link carries the user's id.
        assertTrue(shared.toUrl().endsWith("share/read-report?user=" + user.id));
    }

    // ---- helpers ----

    /** A reading check-in made through the app's submit call (for jobs that read check-ins back). */
    private void seedReading(int people, int time, int bookId) {
        // The presenter answers on the main looper, and the flag lets awaitMain wait for that
        // answer.
        boolean[] done = {false};
        // Only people, time and the book vary between calls. The title is the book's name in
        // brackets, and book_details lists that one book as type 1.
        new CheckInSuccessPresenter(new DataView<CheckInSuccessBean>() {
            @Override
            public void showData(CheckInSuccessBean data) {
                done[0] = true;
            }

            @Override
            public void showError() {
            }
        }).submitCheckIn(1, 0, "《" + backend().item("books", bookId).get("book_title").getAsString() + "》", 0,
                people, time, 1, "读完了", 0, 0, 0, "", 1, "[{\"book\":" + bookId + ",\"type\":1}]", null);
        awaitMain(() -> done[0]);
    }

    /** Fills the reading form the short way: the book and notes screens answer at once (C4, C6 use them). */
    private static void fillReading(CheckInActivity checkIn) {
        // The option groups are filled from a reply; their chips are tapped below.
        awaitMain(() -> ((ViewGroup) checkIn.findViewById(R.id.fl_people)).getChildCount() > 0);
        // answer() taps the row and feeds a result to the screen at once, so the search and notes
        // screens never run.
        answer(checkIn, checkIn.findViewById(R.id.rl_select_book), new Intent().putParcelableArrayListExtra("selectBook",
                new ArrayList<>(Collections.singletonList(new BookInfoBean(1, "小熊的早晨", "林一", 1)))));
        for (int group : new int[]{R.id.fl_people, R.id.fl_style, R.id.fl_time, R.id.fl_status}) {
            click(((ViewGroup) checkIn.findViewById(group)).getChildAt(0));
        }
        answer(checkIn, checkIn.findViewById(R.id.rl_experience), new Intent().putExtra("experience", "孩子读得很认真"));
    }

    /** Fills the reading form, publishes it and starts the success screen. */
    private <A extends Activity> A publishReading(CheckInActivity checkIn) {
        fillReading(checkIn);
        // The success screen's Intent comes only after the check-in is stored, so open waits for
        // it.
        return open(checkIn, R.id.title_right_text);
    }

    private CalendarActivity openCalendar(MainActivity main) {
        // The records entry of the home opens the calendar.
        return open(main, R.id.tv_record);
    }

    /** Yesterday's cell of the calendar, on the month page that holds it. */
    private static View yesterdayCell(CalendarActivity calendar) {
        row(calendar.findViewById(R.id.recyclerView), 1);
        ViewPager months = calendar.findViewById(R.id.vp_calendar);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // When yesterday falls in the previous month, the pager moves to its second-to-last page,
        // the last page being taken as the current month.
        if (yesterday.getMonthValue() != LocalDate.now().getMonthValue()) {
            months.setCurrentItem(months.getAdapter().getCount() - 2);
            idleFor(100);
        }
        // instantiateItem returns the fragment already made for the current page; its day grid
        // holds the cells.
        RecyclerView days = ((Fragment) months.getAdapter().instantiateItem(months, months.getCurrentItem()))
                .getView().findViewById(R.id.rv_calendar);
        // Every month has at least 28 days, so more than 27 cells means the grid has been filled.
        awaitMain(() -> days.getChildCount() > 27);
        for (int i = 0; i < days.getChildCount(); i++) {
            // The first cell whose day text equals yesterday's day of month is taken; for example,
            // 14 for the 14th.
            if (text(days.getChildAt(i), R.id.tv_content).equals(String.valueOf(yesterday.getDayOfMonth()))) {
                return days.getChildAt(i);
            }
        }
        throw new AssertionError("no cell for " + yesterday);
    }

    /** Types a keyword in the book search and taps the first book found. */
    private static void pickSearchResult(SearchBookActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.et_book)).setText(keyword);
        // Positions 0 and 1 come before the results, so position 2 is the first book found.
        RecyclerView list = search.findViewById(R.id.rl_book_name);
        awaitMain(() -> {
            TextView found = row(list, 2) == null ? null : row(list, 2).findViewById(R.id.tv_content);
            // The keyword check makes sure the row comes from this search and not from the
            // previous one.
            return found != null && found.getText().toString().contains(keyword);
        });
        click(row(list, 2));
    }
}
