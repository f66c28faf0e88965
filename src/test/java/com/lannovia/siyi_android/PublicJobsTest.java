/*
 * Drives the app end to end under Robolectric, one test per user journey: recharging coins,
 * sharing for points, collecting articles, picking a region or map place, uploading a recording
 * and an avatar, reading rule popups, and viewing images full screen. Each test logs a user in or
 * stays logged out, starts MainActivity, walks screens through the shared helpers, and then checks
 * both the views and the backend tables or User fields the journey should change. Waits go through
 * awaitMain polling, so asynchronous loads and network replies settle before any assertion. Static
 * state that a test can change (a system property and AppConstants fields) is restored after every
 * test.
 */
package com.lannovia.siyi_android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.lannovia.siyi_android.app.AppConstants;
import com.lannovia.siyi_android.model.bean.checkin.BookInfoBean;
import com.lannovia.siyi_android.ui.MainActivity;
import com.lannovia.siyi_android.ui.checkIn.CheckInSuccessActivity;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.lannovia.siyi_android.widget.dialog.RuleDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.download.FileUtil;
import backend.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs P1-P8: recharge, share, collect, region, map place, media upload, rules, viewers. */
@RunWith(RobolectricTestRunner.class)
public class PublicJobsTest extends AppTestBase {

    // P1: from the mine tab's account screen, recharge a coin package: a payment left unpaid (the
    // Alipay stand-in's default) and a WeChat payment (no WeChat app here) credit nothing; a paid
    // Alipay payment credits the package's coins once and returns to the account screen.
    @Test
    public void p1_rechargeReadingCoins() {
        User user = loginAs("13800000011");
        MainActivity main = startApp();
        openTab(main, "mine");
        Activity account = open(main, R.id.tv_account);
        Activity recharge = open(account, R.id.rl_recharge);
        clickRow(recharge, R.id.rv_recharge, 1);
        // The label is read after clickRow, which has already waited until the list holds at least
        // two rows, so the view holder at position 1 exists.
        assertEquals("300阅读币", ((TextView) ((RecyclerView) recharge.findViewById(R.id.rv_recharge))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_recharge_num)).getText().toString());

        // The first purchase uses the default payment choice and is never approved, so it must end
        // in the cancellation toast without crediting anything.
        click(recharge.findViewById(R.id.straightway));
        awaitMain(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        click(recharge.findViewById(R.id.radio_wechat));
        click(recharge.findViewById(R.id.straightway));
        // The WeChat SDK finds no WeChat app to pay with, and says so.
        awaitMain(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("pay fail")));
        // Both failed attempts still create an order row each, so there are 2 recharges and 0
        // coins at this point.
        assertEquals(2, backend().table("recharges").size());
        assertEquals(0, user.coins);

        click(recharge.findViewById(R.id.radio_alipay));
        // Called just before the third purchase so this payment completes; the next lines expect
        // the screen to finish and coins to be credited.
        PayTask.approveNextPaymentForTest();
        click(recharge.findViewById(R.id.straightway));
        // isFinishing becoming true is the signal that the paid order returned the user to the
        // account screen.
        awaitMain(recharge::isFinishing);
        // 300 matches the row label checked above, credited once, with exactly one coin record.
        assertEquals(300, user.coins);
        assertEquals(1, backend().table("coin_records").size());
        List<Integer> status = new ArrayList<>();
        for (JsonObject order : backend().table("recharges")) {
            status.add(order.get("status").getAsInt());
        }
        // Orders are listed in creation order: the two unpaid attempts keep status 0 and only the
        // third, paid one has status 1.
        assertEquals(Arrays.asList(0, 0, 1), status);
    }

    // P2: a news article is shared: to WeChat with no WeChat app (fails, no points), then with
    // WeChat and QQ installed to both (the article's share points once a day); then the mine
    // tab's invitation poster is shared to Moments for the invitation's points.
    @Test
    public void p2_shareAndEarnPoints() {
        // Storage permissions are granted before anything starts so no permission request gets in
        // the way of the share and poster steps later on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        User user = loginAs("13800000012");
        MainActivity main = startApp();
        openTab(main, "find");
        clickText(main, "资讯");
        clickText(main, "春季亲子阅读书单发布");
        Activity news = nextFrom(main);
        awaitMain(() -> text(news, R.id.info_details_title).equals("春季亲子阅读书单发布"));
        click(news.findViewById(R.id.title_right_img));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_weChat));
        // With no share target installed yet, the tap fails at once and nothing is written to the
        // shares table.
        assertEquals("分享失败,请检查网络", ShadowToast.getTextOfLatestToast());

        Map<String, String> account = new HashMap<>();
        account.put("uid", "wx-1");
        // The same account map is reused for all three platforms; installing them lets the next
        // shares go through.
        UMShareAPI.installForTest(SHARE_MEDIA.WEIXIN, account);
        UMShareAPI.installForTest(SHARE_MEDIA.QQ, account);
        UMShareAPI.installForTest(SHARE_MEDIA.WEIXIN_CIRCLE, account);
        click(news.findViewById(R.id.title_right_img));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_weChat));
        // Each successful share adds one row to the shares table, so waiting for the count marks
        // that share as done.
        awaitMain(() -> backend().table("shares").size() == 1);
        click(news.findViewById(R.id.title_right_img));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_qq));
        awaitMain(() -> backend().table("shares").size() == 2);
        // Two successful shares but only 5 points, so just one of them earned points.
        assertEquals(5, user.points);
        // Index 1 is the QQ share; the failed first attempt isn't in the shared list, so the
        // WEIXIN share sits at index 0.
        assertEquals("春季亲子阅读书单发布", ((UMWeb) UMShareAPI.sharedForTest().get(1).getMedia()).getTitle());

        openTab(main, "mine");
        Activity invite = open(main, R.id.invite);
        // The invite screen's banner is filled asynchronously; tapping before it has children
        // would race the load.
        awaitMain(() -> ((ViewGroup) invite.findViewById(R.id.banner_invite)).getChildCount() > 0);
        click(invite.findViewById(R.id.tv_invite_login));
        Dialog poster = ShadowDialog.getLatestDialog();
        // The poster dialog is laid out by hand so its views have sizes before the share button
        // inside it is tapped.
        layOut(poster.getWindow().getDecorView());
        click(poster.findViewById(R.id.tv_circle_invite));
        // The invitation share takes points from 5 to 15, a gain of 10 on top of the article
        // share.
        awaitMain(() -> user.points == 15);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, UMShareAPI.sharedForTest().get(2).getPlatform());
    }

    // P3: two news articles are collected from their pages and one uncollected again; the mine
    // tab's collections show what is left.
    @Test
    public void p3_collectAndUncollect() {
        User user = loginAs("13800000013");
        MainActivity main = startApp();
        openTab(main, "find");
        clickText(main, "资讯");
        clickText(main, "春季亲子阅读书单发布");
        Activity first = nextFrom(main);
        awaitMain(() -> text(first, R.id.info_details_title).equals("春季亲子阅读书单发布"));
        // cb_collect toggles: the first tap collects the article and the same tap later uncollects
        // it.
        click(first.findViewById(R.id.cb_collect));
        awaitMain(() -> toastShows("收藏成功！"));
        // The article list is still on the main activity, so the second article is opened from
        // there while the first page stays open.
        clickText(main, "读书会每周六举行");
        Activity second = nextFrom(main);
        awaitMain(() -> text(second, R.id.info_details_title).equals("读书会每周六举行"));
        // The first article's toast carries the same text, so it is cleared; otherwise the wait
        // below would pass at once, before the second collect finishes.
        ShadowToast.reset();
        click(second.findViewById(R.id.cb_collect));
        awaitMain(() -> toastShows("收藏成功！"));
        assertEquals(2, backend().table("collections").size());
        click(second.findViewById(R.id.cb_collect));
        awaitMain(() -> toastShows("取消收藏！"));
        assertEquals(1, backend().table("collections").size());
        // The row left over has id 1, so it is the second article's collection that was removed.
        assertEquals(1, backend().table("collections").get(0).get("id").getAsInt());

        openTab(main, "mine");
        Activity collections = open(main, R.id.linear_collection);
        clickText(collections, "资讯");
        awaitText(collections, "春季亲子阅读书单发布");
        // The collections screen must list only the article that is still collected.
        assertNull(findText(collections.getWindow().getDecorView(), "读书会每周六举行", true));
    }

    // P4: with location refused the check-in tab offers to set the city by hand; the region is
    // picked province -> city -> district; locating from the picker fails while refused and finds
    // the device's position (the Baidu stand-in's setting) once allowed.
    @Test
    public void p4_pickRegionOrLocate() {
        // Both location permissions are refused at the system level first, so the app's own checks
        // fail as well as the results delivered by hand below.
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.denyPermissions(location);
        loginAs("13800000015");
        MainActivity main = startApp();
        // Robolectric shows no permission prompt, so the refusal is delivered straight to the
        // activity with request code 1.
        main.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Idling the main looper runs the work posted by the refusal, which is what shows the
        // dialog read next.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("请手动设置城市及地址", ((TextView) failed.findViewById(R.id.tv_content)).getText().toString());
        // Confirming the dialog opens the province picker.
        Activity province = open(main, failed.findViewById(R.id.tv_confirm));

        click(province.findViewById(R.id.tv_refresh));
        // The refresh tap asked for location; refusing it on request code 1 must produce the
        // failure toast.
        province.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        app.grantPermissions(location);
        // With permission granted but the property set to off, locating still fails, which the
        // toast after the 100 ms idle confirms.
        System.setProperty("baidu.location", "off");
        click(province.findViewById(R.id.tv_refresh));
        idleFor(100);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        // Once the property is cleared the fix succeeds and tv_address shows the device's
        // province, city and district joined together.
        System.clearProperty("baidu.location");
        click(province.findViewById(R.id.tv_refresh));
        idleFor(100);
        assertEquals("北京市北京市东城区", text(province, R.id.tv_address));

        // Row 1 of the province list is the province that the next screen shows in tv_address, and
        // the city and district screens each add their part to that text.
        clickRow(province, R.id.rv_location, 1);
        Activity city = nextFrom(province);
        assertEquals("浙江省", text(city, R.id.tv_address));
        clickRow(city, R.id.rv_location, 0);
        Activity area = nextFrom(city);
        clickRow(area, R.id.rv_location, 1);
        assertEquals("浙江省杭州滨江区", text(area, R.id.tv_address));
        // Locating is switched off again before going home, so the city asserted below can only
        // come from the picked region, not from a new fix.
        System.setProperty("baidu.location", "off");
        Activity home = open(area, R.id.title_right_text);
        assertTrue(home instanceof MainActivity);
        assertEquals("杭州市", text(home, R.id.tv_address));
    }

    // P5: the activity check-in's place: refused without location; with it, the map opens at the
    // device's position, a search in its city finds two libraries, the one picked is saved.
    @Test
    public void p5_pickPlaceOnMap() {
        String[] coarse = {Manifest.permission.ACCESS_COARSE_LOCATION};
        // Only coarse location is refused here; the activity check-in's place picker asks for that
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(coarse);
        loginAs("13800000014");
        MainActivity main = startApp();
        Activity checkIn = open(main, R.id.tv_check_in);
        click(checkIn.findViewById(R.id.tv_activity));
        click(checkIn.findViewById(R.id.rl_address));
        // The result is delivered by hand as refused; the app answers with a toast.
        checkIn.onRequestPermissionsResult(1, coarse, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("已禁止授权，请开启定位权限", ShadowToast.getTextOfLatestToast());
        // Clicking rl_address requested the permission, which Android does by starting an activity
        // with this action; this asserts that request was made.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(checkIn).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(coarse);
        Activity map = open(checkIn, R.id.rl_address);
        // The map screen needs a second of idle time to get its position and resolve the address
        // shown in tv_city and tv_address.
        idleFor(1000);
        assertEquals("北京市", text(map, R.id.tv_city));
        assertEquals("东城区东长安街 天安门广场", text(map, R.id.tv_address));
        Activity search = open(map, R.id.et_search);
        ((TextView) search.findViewById(R.id.edit_search)).setText("图书馆");
        awaitText(search, "国家图书馆");
        clickText(search, "首都图书馆");
        // After picking a result the search screen is closed back to the map, which then needs
        // idle time to move to the picked place.
        back(map, search);
        idleFor(1000);
        assertEquals("朝阳区东三环南路88号", text(map, R.id.tv_address));
        click(map.findViewById(R.id.title_right_text));
        // Confirming on the map returns to the check-in screen, where the chosen address must now
        // appear.
        back(checkIn, map);
        awaitText(checkIn, "朝阳区东三环南路88号");
    }

    // P6: a reading check-in with a voice recording: recording refused without the microphone,
    // saving before recording refused; a 3 s recording is uploaded to the storage with the
    // check-in. Then the avatar is taken with the camera, cropped and uploaded.
    @Test
    public void p6_recordAndUploadMedia() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // The recorder and the file upload need mounted external storage, so it is set before
        // anything starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        User user = loginAs("13800000016");
        MainActivity main = startApp();
        Activity checkIn = open(main, R.id.tv_check_in);
        // The option groups fill in asynchronously; tapping their first children needs at least
        // one child present.
        awaitMain(() -> ((ViewGroup) checkIn.findViewById(R.id.fl_people)).getChildCount() > 0);
        answer(checkIn, checkIn.findViewById(R.id.rl_select_book), new Intent().putParcelableArrayListExtra("selectBook",
                new ArrayList<>(Collections.singletonList(new BookInfoBean(1, "小熊的早晨", "林一", 1)))));
        // The first option of each of the four groups is picked so the check-in form is complete
        // enough to submit.
        for (int group : new int[]{R.id.fl_people, R.id.fl_style, R.id.fl_time, R.id.fl_status}) {
            click(((ViewGroup) checkIn.findViewById(group)).getChildAt(0));
        }
        answer(checkIn, checkIn.findViewById(R.id.rl_experience), new Intent().putExtra("experience", "一起读了两遍"));
        click(checkIn.findViewById(R.id.rb_audio));

        String[] record = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        click(checkIn.findViewById(R.id.iv_add));
        // Tapping iv_add with recording permissions missing starts the system permission request
        // instead of opening the recorder.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(checkIn).getNextStartedActivity().getAction());
        Dialog before = ShadowDialog.getLatestDialog();
        // Request code 4 with the microphone refused and storage granted must not open the
        // recorder, so the latest dialog stays the same one as before.
        checkIn.onRequestPermissionsResult(4, record, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(before, ShadowDialog.getLatestDialog());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(record);
        click(checkIn.findViewById(R.id.iv_add));
        Dialog recorder = ShadowDialog.getLatestDialog();
        click(recorder.findViewById(R.id.tv_save));
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
        click(recorder.findViewById(R.id.iv_start));
        byte[] voice = "#!AMR\n voice".getBytes();
        // The bytes are written to siyi.amr in FileUtil's audio directory while recording runs, so
        // the uploaded content is known and can be compared after upload.
        Files.write(new File(FileUtil.getDir("audio"), "siyi.amr").toPath(), voice);
        // 3.5 s of idle time records a clip shown as 00:03, so only whole seconds are counted.
        idleFor(3500);
        click(recorder.findViewById(R.id.tv_save));
        assertEquals("00:03", text(checkIn, R.id.tv_duration));
        click(checkIn.findViewById(R.id.title_right_text));
        // Submitting is asynchronous; the next started activity appears only once the check-in has
        // been saved.
        awaitMain(() -> shadowOf(checkIn).peekNextStartedActivity() != null);
        assertTrue(nextFrom(checkIn) instanceof CheckInSuccessActivity);
        // The saved check-in's first detail holds the recording: its type, its 3 second duration
        // and a link whose download must give back exactly the bytes written above.
        JsonObject audio = backend().table("check_ins").get(0).getAsJsonArray("api_check_in_details").get(0).getAsJsonObject();
        assertEquals(3, audio.get("type").getAsInt());
        assertEquals(3, audio.get("duration").getAsInt());
        assertArrayEquals(voice, download(audio.get("details").getAsString()));

        openTab(main, "mine");
        Activity settings = open(main, R.id.rlv_info);
        Activity personal = open(settings, R.id.rlv_personal);
        // the screen's profile (sent back with the new avatar) has arrived
        awaitMain(() -> text(personal, R.id.tv_user_name).equals(user.nickname));
        click(personal.findViewById(R.id.rl_avatar));
        // answer taps tv_takepicture with no result data and returns the camera intent; the crop
        // request that follows is read as the next started activity.
        Intent camera = answer(personal, ShadowDialog.getLatestDialog().findViewById(R.id.tv_takepicture), null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Intent crop = shadowOf(personal).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        byte[] cropped = "cropped photo".getBytes();
        // The test plays the cropper by writing the image to the output Uri named in the crop
        // intent, then returns RESULT_OK.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), cropped);
        shadowOf(personal).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The avatar field changes to an http link only after the cropped file has been uploaded.
        awaitMain(() -> user.avatar.startsWith("http"));
        assertArrayEquals(cropped, download(user.avatar));
    }

    // P7: a logged-out user opens the login screen from the mine tab and reads the privacy policy
    // and the service agreement, each loaded by its type.
    @Test
    public void p7_readRulePopups() {
        // No loginAs here, so the account entry on the mine tab leads to LoginActivity instead of
        // the account screen seen in P1.
        MainActivity main = startApp();
        openTab(main, "mine");
        Activity login = open(main, R.id.tv_account);
        assertTrue(login instanceof LoginActivity);

        click(login.findViewById(R.id.btn_privacy));
        // Passing null accepts any rule dialog; passing the privacy dialog later makes the wait
        // hold out for a new one.
        Dialog privacy = awaitRule(null);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_rule)).getText().toString());
        assertTrue(((TextView) privacy.findViewById(R.id.tv_rule_content)).getText().toString().startsWith("隐私政策："));
        click(privacy.findViewById(R.id.iv_close));
        // iv_close must dismiss the dialog before the second rule is opened.
        assertFalse(privacy.isShowing());

        click(login.findViewById(R.id.btn_protocol));
        Dialog agreement = awaitRule(privacy);
        assertTrue(((TextView) agreement.findViewById(R.id.tv_rule_content)).getText().toString().startsWith("用户服务协议："));
    }

    // P8: a news article's two images full screen (swiped to the second, closed by a tap), the
    // school banner's link in the in-app browser, and the user's avatar full screen.
    @Test
    public void p8_viewImagesFullScreen() {
        User user = loginAs("13800000018");
        // The avatar is set before the app starts so the personal screen later gets this path.
        user.avatar = "media/avatar-18.png";
        MainActivity main = startApp();
        openTab(main, "find");
        clickText(main, "资讯");
        clickText(main, "春季亲子阅读书单发布");
        Activity news = nextFrom(main);
        TextView content = news.findViewById(R.id.info_details_content);
        awaitMain(() -> content.getText().length() > 0);
        Spanned html = (Spanned) content.getText();
        // The article's HTML images turn into clickable spans; clicking the first one opens the
        // gallery with every image of the article.
        html.getSpans(0, html.length(), ClickableSpan.class)[0].onClick(content);
        Activity gallery = nextFrom(news);
        assertEquals(Arrays.asList("media/news-1-a.png", "media/news-1-b.png"), gallery.getIntent().getStringArrayListExtra("urls"));
        assertEquals("1/2", text(gallery, R.id.tv_index));
        ViewPager pages = gallery.findViewById(R.id.vp_img);
        // The jump to page 1 is made without smooth scrolling, and the idle lets tv_index catch up
        // from 1/2 to 2/2.
        pages.setCurrentItem(1, false);
        idleFor(500);
        assertEquals("2/2", text(gallery, R.id.tv_index));
        // A tap on the page shown closes the gallery.
        click(currentPage(gallery, pages));
        assertTrue(gallery.isFinishing());

        openTab(main, "school");
        // The banner is found through a text on the school tab, so the tab's content has loaded
        // before the pager is moved.
        ViewPager banner = awaitText(main, "如何给孩子读绘本").getRootView().findViewById(R.id.banner).findViewById(R.id.viewPager);
        // Moving one page past the current one means the link opened is the next banner's,
        // banner-2 here.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        idleFor(500);
        Activity browser = open(main, currentPage(main, banner).findViewById(R.id.img));
        assertEquals("media/banner-2.html", shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl());

        openTab(main, "mine");
        Activity settings = open(main, R.id.rlv_info);
        Activity personal = open(settings, R.id.rlv_personal);
        awaitMain(() -> text(personal, R.id.tv_user_name).equals(user.nickname));
        click(personal.findViewById(R.id.rl_avatar));
        Activity avatar = open(personal, ShadowDialog.getLatestDialog().findViewById(R.id.tv_look));
        // The full screen avatar screen gets the same path that was set on the user before login.
        assertEquals(user.avatar, avatar.getIntent().getStringExtra("path"));
        click(avatar.findViewById(R.id.back));
        assertTrue(avatar.isFinishing());
    }

    /**
     * System properties and AppConstants statics outlive a single test in the same process, so the
     * location switch and region fields that P4 can change are put back to their defaults here.
     */
    @After
    public void resetDevice() {
        System.clearProperty("baidu.location");
        AppConstants.DEFAULT_CITY = "北京";
        AppConstants.provinceName = "";
        AppConstants.areaName = "";
    }

    /** The rule dialog shown last, once the rule it loads has arrived. */
    private static Dialog awaitRule(Dialog before) {
        // The dialog must be new, a RuleDialog and showing; isShowing is checked because the
        // dialog can exist before the rule it loads has arrived.
        awaitMain(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof RuleDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the row at position of a list, once the list has laid it out. */
    private static void clickRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The wait needs more rows than the position, so position 1 needs at least two rows before
        // the tap.
        awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        click(row(list, position));
    }

    /** Whether the latest toast shows this text (as its text, or in its own view). */
    private static boolean toastShows(String text) {
        Toast toast = ShadowToast.getLatestToast();
        // A toast built from a custom view has no plain text, so its view is also searched for the
        // text.
        return toast != null && (text.equals(ShadowToast.getTextOfLatestToast())
                || toast.getView() != null && findText(toast.getView(), text, false) != null);
    }

    /** Taps the row (or tab) showing this text, once it is on screen. */
    private static void clickText(Activity activity, String text) {
        View view = awaitText(activity, text);
        // The matched view is often a plain label inside a clickable row; parents are climbed
        // until a clickable one is found, stopping at the root if none is.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The view showing this text, once it is on screen. */
    private static View awaitText(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        // A one element array lets the polling lambda hand out the view it found.
        View[] found = new View[1];
        awaitMain(() -> {
            // Layout is run on every poll so views added since the last check are laid out before
            // the search.
            layOut(decor);
            found[0] = findText(decor, text, true);
            return found[0] != null;
        });
        return found[0];
    }

    /** The page a pager shows, once laid out. */
    private static View currentPage(Activity activity, ViewPager pager) {
        layOut(activity.getWindow().getDecorView());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A ViewPager keeps pages beside the shown one as children; the shown page is the one
            // whose left edge equals the scroll offset, so with pages W wide, item 1 has left W
            // and scrollX is W.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Nothing lines up while a scroll is still running, which fails the test instead of
        // tapping the wrong page.
        throw new AssertionError("no page shown");
    }

    /**
     * Reads the whole body at the URL; try-with-resources closes the stream even when reading
     * fails.
     */
    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
