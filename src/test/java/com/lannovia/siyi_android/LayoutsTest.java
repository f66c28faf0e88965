/*
 * Checks, in one parameterized run per layout, that each XML layout inflates under the app theme
 * and holds every view the code expects, under the expected id and of a compatible class. The
 * static layouts() method cuts each row of LAYOUTS into a display name and the full row, and the
 * runner passes both to the constructor, which splits the row into tokens. The single test builds
 * an activity with the theme set, inflates the layout, then walks the id:Class tokens. It resolves
 * each id through the generated R class with field() and each class name through viewClass(),
 * which searches CLASSES before the framework packages. A missing view or a view of the wrong
 * class fails only that layout's run, with a message naming the layout and the id.
 */
package com.lannovia.siyi_android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Every layout the first commit names, inflated in an activity in the app's theme, holds each view its class
 * looks up (through its _ViewBinding, findViewById or its list holder) under the id the code uses
 * and of the class the code casts it to. A row: the layout, the class that inflates it
 * ("~" = com.lannovia.siyi_android.), then id:Class, where "^" is the inflated root itself.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Each row is cut on single spaces, so no token may contain a space, and each token from the
     * third on must have the form id:Class with one colon. The second token is kept in the row,
     * but the test never reads it, so a wrong owner name there goes unnoticed. A row with no
     * id:Class tokens still checks that its layout inflates without error. item_favorite is one:
     * String.split drops the empty token after its trailing space. The Class part is a simple name
     * that viewClass must be able to resolve.
     */
    private static final String[] LAYOUTS = {
            "activity_account ~ui.mine.account.AccountActivity read_money:TextView ztab:ZTabLayout account_vp:ViewPager rl_recharge:RelativeLayout iv_account:ImageView",
            "activity_account_safety ~ui.mine.account.AccountSafetyActivity tv_bind_vx:TextView tv_bind_qq:TextView tv_password:TextView change_phone_number:View change_password:View bind_vx:View bind_qq:View",
            "activity_activity_suggest ~ui.checkIn.ActivitySuggestActivity rl_tag:RelativeLayout tv_activity_name:TextView flow_activity_label:FlowLayout tv_content:TextView tv_purpose:TextView tv_way:TextView tv_problem:TextView",
            "activity_add_book ~ui.checkIn.AddBookActivity tv_date:TextView tv_label:TextView tv_book_name:TextView et_auth:EditText et_page:EditText et_house:EditText rl_select_date:View rl_select_label:View rl_book_name:View",
            "activity_audio ~ui.school.course.AudioActivity iv_share_gift:ImageView iv_cover:ImageView tv_seek_time:TextView seekbar:SeekBar tv_all_time:TextView iv_play:ImageView tv_serial_num:TextView tv_title:TextView iv_bottom_cover:ImageView tv_name:TextView tv_people_num:TextView backImg:View iv_share:View iv_previous:View iv_next:View",
            "activity_big_picture ~ui.mine.newssetting.BigPictureActivity back:ImageView circle_big:ImageView",
            "activity_bind_phone ~ui.login.BindPhoneActivity edit_phone:EditText edit_code:EditText btn_get_code:TextView cb_agree:CheckBox btn_confirm:View btn_protocol:View btn_privacy:View",
            "activity_change_new ~ui.mine.change.ChangeNewNumberActivity et_new_phone:EditText et_new_code:EditText second:TextView tv_ok:TextView",
            "activity_change_number ~ui.mine.change.ChangeNumberActivity et_change_number:EditText et_change_code:EditText second:TextView tv_next_step:TextView",
            "activity_change_password ~ui.mine.change.ChangePasswordActivity tv_title:TextView carry_out:TextView et_password_phone:EditText et_password_code:EditText second:TextView et_password:EditText et_password_again:EditText",
            "activity_check_in ~ui.checkIn.CheckInActivity tv_read:TextView line_read:View tv_activity:TextView line_activity:View vp_check_in:NoScrollViewPager ll_read:View ll_activity:View",
            "activity_check_in_success ~ui.checkIn.CheckInSuccessActivity tv_check_in:TextView tv_share:View tv_question:View",
            "activity_detailed ~ui.mine.newssetting.DetailedActivity fl_label_detailed:FlowLayout tv_profession:TextView rl_profession:RelativeLayout radio_normal:RadioButton radio_antenna:RadioButton radio_star:RadioButton radio_other:RadioButton group_state:RadioGroup tv_optional:TextView fl_degree:FlowLayout radio_type_ear_left:RadioButton radio_type_ear_right:RadioButton group_type:RadioGroup fl_type_ear_left:FlowLayout fl_type_ear_right:FlowLayout radio_level_ear_left:RadioButton radio_level_ear_right:RadioButton group_level:RadioGroup fl_level_ear_left:FlowLayout fl_level_ear_right:FlowLayout fl_experience:FlowLayout ll_optional:LinearLayout fl_frequency:FlowLayout fl_way:FlowLayout fl_from:FlowLayout fl_status:FlowLayout",
            "activity_edit_name ~ui.mine.newssetting.EditNameActivity et_name:EditText",
            "activity_enter_code ~ui.login.EnterInvitationCode edit_code:EditText btn_next:TextView btn_confirm:View",
            "activity_evaluate ~ui.mine.course.EvaluateActivity flow_evaluate:FlowLayout ratingbar_evaluate:RatingBarView tv_evaluate:TextView commmit_evaluate:TextView iv_evaluate:RoundImageView tv_title_evaluate:TextView tv_content_evaluate:TextView view1:View label:TextView back_evaluates:ImageView tv_evaluate_type:TextView tv_evaluate_price:TextView tv_evaluate_date:TextView",
            "activity_experience ~ui.checkIn.ExperienceActivity et_experience:EditText tv_count:TextView",
            "activity_favorite ~ui.mine.collection.CollectionActivity tab_favorite:ZTabLayout vp_favorite:ViewPager",
            "activity_forget ~ui.login.ForgetPwdActivity edit_phone:EditText edit_code:EditText btn_get_code:TextView edit_pwd:EditText edit_pwd_again:EditText btn_complete:View",
            "activity_group_buy ~ui.school.course.GroupBuyActivity iv_group_buy_banner:RoundImageView tv_group_buy_type:TextView tv_group_buy_title:TextView tv_group_buy_info:TextView tv_group_buy_price:TextView tv_group_buy_date:TextView rl:RelativeLayout text:TextView rv_group_type:RecyclerView tv_pay_price:TextView tv_pay:TextView",
            "activity_group_invite ~ui.school.course.GroupInviteActivity tv_hour:TextView tv_minute:TextView tv_second:TextView tv_invite:TextView tv_group_number:TextView tv_group_surplus:TextView ll_people:LinearLayout backImg:View tv_back:View",
            "activity_info_detail ~ui.find.infor.InfoDetailActivity cb_collect:CheckBox cb_zan:CheckBox info_details_title:TextView info_details_from:TextView info_details_content:TextView info_details_information:TextView info_details_created:TextView",
            "activity_integral ~ui.mine.IntegralActivity xrlv_integral:XRecyclerView",
            "activity_invite ~ui.mine.InviteActivity banner_invite:BannerViewPagerInvite tv_invite_login:TextView",
            "activity_location ~ui.checkIn.location.AreaActivity tv_address:TextView tv_refresh:TextView rv_location:RecyclerView ll_title:LinearLayout",
            "activity_location_search ~ui.checkIn.location.LocationSearchActivity edit_search:EditText recycler_address:XRecyclerView backImg:View image_search:View",
            "activity_login ~ui.login.LoginActivity tv_prompt:TextView edit_phone:EditText edit_code:EditText btn_get_code:TextView linear_code:LinearLayout edit_pwd:EditText btn_eye:ImageView linear_pwd:LinearLayout btn_forget:TextView btn_mode:TextView cb_agree:CheckBox btn_login:View btn_protocol:View btn_weChat:View btn_qq:View btn_privacy:View",
            "activity_logout ~ui.mine.settings.LogoutActivity cb_logout:CheckBox tv_logout_next:TextView tv_logout_service:TextView tv_logout_phone:TextView",
            "activity_logout_phone ~ui.mine.settings.LogoutPhoneActivity et_logout_number:EditText second:TextView et_logout_code:EditText tv_logout_phone:View",
            "activity_main ~ui.MainActivity tabhost:MyFragmentTabHost activity_home_container:FrameLayout",
            "activity_message ~ui.mine.MessageActivity xrlv_message:XRecyclerView",
            "activity_news_setting ~ui.mine.newssetting.NewsSettingActivity rlv_personal:View rlv_detailed:View",
            "activity_order_details ~ui.mine.course.OrderDetailsActivity tv_title:TextView iv_evaluate:ImageView tv_course_type:TextView tv_course_title:TextView tv_course_introduction:TextView tv_course_price:TextView tv_course_time:TextView tv_tag:TextView ll_group_time:LinearLayout ll_group_people:LinearLayout tv_hour:TextView tv_minute:TextView tv_second:TextView tv_group_all:TextView tv_group_real:TextView tv_group_fail:TextView ll_order_info:LinearLayout ll_payment:LinearLayout ll_success_time:LinearLayout ll_integral:LinearLayout tv_order_number:TextView tv_flow_number:TextView tv_create_time:TextView tv_payment_time:TextView tv_payment_way:TextView tv_payment_price:TextView tv_success_time:TextView tv_evaluation_time:TextView tv_integral:TextView rl_experience:RelativeLayout rating:RatingBarView tv_evaluate_name:TextView flow_order_details:FlowLayout rl_pay:RelativeLayout btn_invite:TextView btn_evaluation:TextView btn_already_evaluation:TextView btn_original_price:TextView tv_pay_time:TextView back_order_details:View btn_pay:View",
            "activity_perfect_body ~ui.login.perfect.PerfectBodyActivity tv_profession:TextView fl_label:FlowLayout tv_optional:TextView ll_optional:LinearLayout group_state:RadioGroup fl_degree:FlowLayout group_type:RadioGroup fl_type_ear_left:FlowLayout fl_type_ear_right:FlowLayout group_level:RadioGroup fl_level_ear_left:FlowLayout fl_level_ear_right:FlowLayout fl_experience:FlowLayout rl_profession:View radio_normal:RadioButton radio_antenna:RadioButton radio_star:RadioButton radio_other:RadioButton radio_type_ear_left:RadioButton radio_type_ear_right:RadioButton radio_level_ear_left:RadioButton radio_level_ear_right:RadioButton",
            "activity_perfect_book ~ui.mine.newssetting.LabelSelectActivity rv_sort:RecyclerView",
            "activity_perfect_info ~ui.login.perfect.PerfectInfoActivity iv_boy:ImageView iv_girl:ImageView edit_baby_name:EditText tv_address:TextView tv_date:TextView ll_boy:View ll_girl:View rl_birth:View rl_city:View",
            "activity_perfect_read ~ui.login.perfect.PerfectReadActivity fl_frequency:FlowLayout fl_way:FlowLayout fl_from:FlowLayout fl_status:FlowLayout",
            "activity_personal_information ~ui.mine.newssetting.PersonalInformationActivity rl_avatar:RelativeLayout iv_info_avatar:ImageView book_type:RelativeLayout tv_info_birthday:TextView information_birthday:RelativeLayout tv_info_sex:TextView rl_info_sex:RelativeLayout rl_info_name:RelativeLayout tv_user_name:TextView tv_info_city:TextView rl_info_city:RelativeLayout tv_info_book:TextView",
            "activity_question ~ui.checkIn.QuestionActivity et_problem:EditText tv_count:TextView",
            "activity_read_detail ~ui.checkIn.ReadDetailActivity vp_banner:ViewPager indicator:LinearLayout rl_title:RelativeLayout tv_question:TextView tv_answer:TextView scrollView:ScrollView backImg:ImageView iv_download:ImageView iv_share:ImageView ll_question:LinearLayout tv_people_name:TextView tv_status:TextView tv_read_duration:TextView tv_read_way:TextView tv_address:TextView tv_duration:TextView tv_check_time:TextView tv_checkin_title:TextView tv_experience:TextView linear_checkin_voice:LinearLayout rl_checkin_video:RelativeLayout cb_checkin:CheckBox tv_title_people:TextView tv_title_status:TextView tv_title_duration:TextView tv_title_way:TextView tv_title_address:TextView iv_play:ImageView rl_audio:RelativeLayout iv_stop:ImageView seekbar:SeekBar tv_long_time:TextView linear_answer:LinearLayout tv_title:TextView ll_check_in:LinearLayout",
            "activity_read_report ~ui.checkIn.ReadReportActivity scrollView:ScrollView backImg:ImageView tv_title:TextView rl_title:RelativeLayout tv_date:TextView pv_status:PolylineView pv_duration:PolylineView iv_header:CircleImageView tv_report_name:TextView tv_read_long_time:TextView tv_problem_number:TextView tv_check_in_number:TextView tv_mother_day_check:TextView tv_father_day_check:TextView tv_other_day_check:TextView iv_share:ImageView progress_top:WaveProgressView tv_top_percentage:TextView tv_top_name:TextView progress_left_top:WaveProgressView tv_left_top_percentage:TextView tv_left_top_name:TextView progress_left:WaveProgressView tv_left_percentage:TextView tv_left_name:TextView progress_right_top:WaveProgressView tv_right_top_percentage:TextView tv_right_top_name:TextView progress_right:WaveProgressView tv_right_percentage:TextView tv_right_name:TextView ll_select_date:View",
            "activity_read_suggest ~ui.checkIn.ReadSuggestActivity flow_read_label:FlowLayout linear_name:LinearLayout vp_book:ViewPager lr_point:LinearLayout tv_problem:TextView",
            "activity_recharge ~ui.mine.account.RechargeActivity rv_recharge:RecyclerView straightway:TextView radioGroup:RadioGroup tv_recharge:TextView radio_alipay:RadioButton radio_wechat:RadioButton",
            "activity_search ~ui.checkIn.search.SearchActivity et_search:EditText fl_search:FlowLayout tab_search:TabLayout rl_history:RelativeLayout linear_search:LinearLayout backImg:View tv_search:View iv_clear:View fram_search:FrameLayout",
            "activity_search_book ~ui.checkIn.SearchBookActivity et_book:EditText rl_book_name:XRecyclerView backImg:View tv_search:View tv_add:View tv_confirm:View",
            "activity_search_tab ~ui.checkIn.search.SearchActivity tv_searchs:TextView tv_search_num:TextView",
            "activity_select_address ~ui.checkIn.SelectAddressActivity tv_address:TextView mapView:MapView tv_city:TextView tv_refresh:View et_search:View",
            "activity_series_course ~ui.school.course.SeriesCourseActivity tab_course:ZTabLayout vp_course:ViewPager scrollableLayout:HeaderViewPager rl_title:RelativeLayout iv_audio_cover:ImageView tv_audio_title:TextView tv_audio_number:TextView rl_audio:RelativeLayout ll_video:LinearLayout iv_video_cover:ImageView tv_video_title:TextView tv_video_number:TextView iv_header:CircleImageView tv_name:TextView tv_label:TextView tv_evaluation:TextView tv_price:TextView tv_fight_price:TextView backImg:ImageView iv_share:ImageView iv_share_gift:ImageView cb_collect:CheckBox linear_buy:LinearLayout ll_buy:View ll_fight:View",
            "activity_settings ~ui.mine.settings.SettingsActivity rlv_account:RelativeLayout clearCache:RelativeLayout tvOccupy:TextView tvVersion:TextView logout:View tv_quit:View rl_login_settings:View rl_privacy_settings:View",
            "activity_simple_play ~ui.school.course.SimplePlayerActivity video_player:StandardGSYVideoPlayer",
            "activity_single_course ~ui.school.course.SingleCourseActivity backImg:ImageView iv_share:ImageView tab_course:ZTabLayout vp_course:ViewPager scrollableLayout:HeaderViewPager rl_video:RelativeLayout bg_video:View detail_player:StandardGSYVideoPlayer rl_title:RelativeLayout iv_share_gift:ImageView cb_collect:CheckBox iv_single:ImageView tv_single_title:TextView tv_single_buy_number:TextView iv_single_avatar:CircleImageView tv_single_name:TextView tv_single_label:TextView linear_single:LinearLayout tv_single_evaluation:TextView tv_single_price:TextView tv_single_fight_price:TextView seekbar:SeekBar tv_seek_time:TextView tv_all_time:TextView iv_play:ImageView linear_buy:LinearLayout ll_buy:View ll_fight:View",
            "banner_check_in ~ui.checkIn.adapter.BannerPagerAdapter image:ImageView iv_play:ImageView",
            "banner_img ~widget.banner.BannerImageAdapter img:ImageView",
            "banner_invite ~widget.banner.InviteBannerAdapter img_invite:RoundImageView tv_invite_day:TextView tv_invite_name:TextView image_invite_code:ImageView",
            "banner_view ~widget.banner.BannerViewPager viewPager:ViewPager lineIndicator:LinearLayout",
            "base_xrecyclerview ~ui.mine.collection.BookCollectionFragment recyclerView:XRecyclerView",
            "dialog_agree ~widget.dialog.AgreeDialog tv_disagree:View tv_agree:View",
            "dialog_avatar ~widget.dialog.AvatarDialog tv_look:TextView tv_select:TextView tv_takepicture:TextView tv_cancel:TextView",
            "dialog_base ~widget.dialog.BaseDialog iv_title:ImageView tv_title:TextView tv_content:TextView tv_confirm:TextView iv_close:ImageView tv_question:TextView",
            "dialog_date ~widget.dialog.TimeSelectDialog tv_title:TextView rl_content:RelativeLayout iv_close:View iv_confirm:View",
            "dialog_honor ~widget.dialog.HonorDialog tv_dialog_honor_title:TextView tv_dialog_honor_name:TextView tv_dialog_honor_check:TextView iv_close:ImageView",
            "dialog_member_rule ~widget.dialog.RuleDialog iv_close:ImageView tv_rule:TextView tv_rule_content:TextView scrollView:ScrollView",
            "dialog_protocol ~widget.dialog.ProtocolDialog tv_content:TextView tv_disagree:View tv_agree:View",
            "dialog_recharge ~widget.dialog.RechargeDialog tv_confirm:View iv_close:View",
            "dialog_recording ~widget.dialog.RecordingDialog tv_time:TextView iv_start:ImageView tv_note:TextView tv_close:View tv_save:View",
            "dialog_select ~widget.dialog.SelectDialog tv_title:TextView wheelView:WheelView iv_close:View iv_confirm:View",
            "dialog_share ~widget.dialog.ShareDialog tv_weChat:View tv_circle:View tv_qq:View tv_space:View",
            "dialog_share_invite ~widget.dialog.InviteFriendsDialog img_invite:RoundImageView tv_circle_invite:TextView tv_qq_invite:TextView tv_space_invite:TextView ll_bottom:LinearLayout tv_invite_day:TextView image_invite_code:ImageView rl_invite:RelativeLayout tv_invite_name:TextView iv_close_invite:View tv_weChat_invite:View",
            "dialog_share_poster ~widget.dialog.SharePosterDialog iv_header:CircleImageView tv_name:TextView tv_time:TextView tv_content:TextView rv_image:RecyclerView tv_activity:TextView iv_code:ImageView ll_content:LinearLayout tv_audio:TextView tv_book_name:TextView tv_address:TextView tv_game:TextView iv_close:View tv_weChat:View tv_circle:View tv_qq:View tv_space:View",
            "dialog_update ~widget.dialog.UpdateDialog tv_title:TextView webView:WebView iv_close:ImageView btn_upgrade:View",
            "flow_body_state ~ui.mine.newssetting.DetailedActivity ^:CheckBox cb_state:CheckBox",
            "flow_book_name ~ui.checkIn.SearchBookActivity tv_name:TextView iv_delete:View",
            "flow_evaluate_label ~ui.mine.course.EvaluateActivity checkbox:CheckBox",
            "flow_evaluation_label ~ui.school.adapter.EvaluationAdapter tv_label:TextView",
            "flow_home_label ~ui.checkIn.ActivitySuggestActivity tv_label:TextView",
            "flow_label ~ui.checkIn.ActivityCheckInFragment ^:CheckBox checkbox:CheckBox",
            "flow_order_details_label ~ui.mine.course.OrderDetailsActivity ^:TextView",
            "flow_search ~ui.checkIn.search.SearchActivity ^:TextView",
            "fragment_calendar ~ui.checkIn.CalendarFragment rv_calendar:RecyclerView",
            "fragment_check_in ~ui.checkIn.CheckInFragment lr_address:LinearLayout tv_address:TextView tv_search:TextView rv_notice:XRecyclerView ll_bottom:LinearLayout tv_buy_member:TextView",
            "fragment_check_in_activity ~ui.checkIn.ActivityCheckInFragment tv_way:TextView ll_indoor:LinearLayout rl_address:RelativeLayout fl_people:FlowLayout fl_time:FlowLayout fl_status:FlowLayout radioGroup:RadioGroup ll_image:LinearLayout ll_audio:LinearLayout rl_audio:RelativeLayout iv_add:ImageView rv_image:RecyclerView rv_video:RecyclerView tv_duration:TextView cb_public:CheckBox group_type:RadioGroup et_game_name:EditText tv_address:TextView rl_select_time:RelativeLayout tv_select_time:TextView rl_way:View rl_experience:View tv_rule:View iv_delete:View rb_image:RadioButton rb_audio:RadioButton radio_yes:RadioButton",
            "fragment_check_in_read ~ui.checkIn.ReadCheckInFragment fl_people:FlowLayout fl_style:FlowLayout fl_time:FlowLayout fl_status:FlowLayout radioGroup:RadioGroup ll_image:LinearLayout ll_video:LinearLayout rl_audio:RelativeLayout iv_add:ImageView rv_image:RecyclerView rv_video:RecyclerView tv_duration:TextView tv_select_book:TextView cb_public:CheckBox rl_select_time:RelativeLayout tv_select_time:TextView rl_select_book:View rl_experience:View tv_rule:View iv_delete:View rb_image:RadioButton rb_audio:RadioButton",
            "fragment_course ~ui.school.course.CourseFragment tab_course:ZTabLayout vp_course:ViewPager",
            "fragment_course_introduce ~ui.school.course.IntroduceFragment webView:TextView",
            "fragment_expert_knowledge ~ui.school.expert.ExpertKnowledgeFragment tab_knowledge:ZTabLayout vp_knowledge:ViewPager iv_team:ImageView",
            "fragment_find ~ui.find.FindFragment tab_find:ZTabLayout vp_find:ViewPager",
            "fragment_info ~ui.find.infor.InfoFragment tab_info:ZTabLayout vp_info:ViewPager",
            "fragment_mine ~ui.mine.MineFragment iv_mine_home:ImageView iv_message:ImageView iv_sex:ImageView tv_contact_us:TextView tv_mine_name:TextView tv_mine_phone:TextView tv_mine_vip:TextView renew_member:TextView tv_about:TextView rlv_info:View tv_account:View linear_collection:View linear_honor:View tv_course:View tv_calendar:View tv_integral:View tv_settings:View tv_feedback:View invite:View",
            "fragment_school ~ui.school.SchoolFragment tab_school:ZTabLayout vp_school:NoScrollViewPager search_school:ImageView",
            "header_book_detail ~ui.school.book.BookDetailActivity tv_book_details_title:TextView tv_book_details_count:TextView tv_people:TextView tv_book_details_date:TextView iv_book_details_avatar:CircleImageView tv_book_details_name:TextView tv_book_details_introduction:TextView tv_details_introduction:TextView",
            "header_calendar ~ui.checkIn.CalendarActivity tv_date:TextView tv_check_in_top:TextView tv_check_in:TextView rv_week:RecyclerView vp_calendar:ViewPager ll_empty:LinearLayout tv_content:TextView tv_patch:TextView iv_report:ImageView",
            "header_check_in ~ui.checkIn.CheckInFragment recycler_calendar:RecyclerView flow_read_label:FlowLayout tv_read_suggest:TextView linear_name:LinearLayout vp_book:ViewPager lr_point:LinearLayout home_avatar:CircleImageView tv_name:TextView tv_duration:TextView home_age:TextView tv_check_in_day:TextView tv_cycle:TextView pb_check_in:ProgressBar iv_sex:ImageView rv_activity_suggest:RecyclerView ll_notice:LinearLayout lr_read:LinearLayout ll_empty:LinearLayout tv_record:View tv_check_in:View",
            "header_integral ~ui.mine.IntegralActivity tv_integration:TextView",
            "header_knowledge_detail ~ui.school.expert.KnowledgeDetailActivity tv_know_title:TextView",
            "header_recommend ~ui.school.recommend.RecommendFragment banner:BannerViewPager ll_course:LinearLayout rv_course:RecyclerView ll_book:LinearLayout rv_book:RecyclerView ll_expert:LinearLayout",
            "header_search_book ~ui.checkIn.SearchBookActivity fl_select_book:FlowLayout tv_result:TextView ll_reading:LinearLayout fl_reading_book:FlowLayout",
            "item_account ~ui.mine.adapter.AccountAdapter tv_account_type:TextView tv_account_number:TextView tv_account_price:TextView tv_account_date:TextView",
            "item_activity_suggest ~ui.checkIn.adapter.ActivitySuggestAdapter rl_tag:RelativeLayout tv_activity_name:TextView flow_activity_label:FlowLayout tv_activity_suggest:TextView",
            "item_book ~ui.school.adapter.BookAdapter iv_cover:RoundImageView tv_item_book_details_title:TextView tv_item_book_details_author:TextView tv_item_book_details_price:TextView tv_item_book_details_num:TextView",
            "item_book_collection ~ui.mine.adapter.BookCollectionAdapter ll_name:LinearLayout linear:LinearLayout content_book:RelativeLayout relative_delete:RelativeLayout sliding_book:SlidingButtonView tv_book_count:TextView rl:RelativeLayout tv_book_title:TextView tv_book_introduction:TextView iv_book_avatar:CircleImageView tv_book_author_name:TextView line:View tv_omit:TextView",
            "item_book_list ~ui.school.adapter.BookListAdapter ll_name:LinearLayout tv_book_count:TextView tv_book_title:TextView tv_book_introduction:TextView iv_book_avatar:CircleImageView tv_book_author_name:TextView tv_omit:TextView",
            "item_book_name ~ui.checkIn.CheckInFragment tv_name:TextView iv_number:ImageView",
            "item_calendar ~ui.checkIn.adapter.CalendarAdapter tv_content:TextView",
            "item_circle_image ~ui.find.adapter.CircleImageAdapter image:ImageView iv_play:ImageView",
            "item_course ~ui.school.adapter.CourseAdapter tv_free:TextView tv_course_title:TextView tv_course_introduction:TextView tv_course_price:TextView tv_course_date:TextView iv_course_avatar:RoundImageView tv_course_label:TextView",
            "item_course_collection ~ui.mine.adapter.CourseCollectionAdapter sliding_course:SlidingButtonView content_course:RelativeLayout relative_delete:RelativeLayout tv_free:TextView tv_course_title:TextView tv_course_introduction:TextView tv_course_price:TextView tv_course_date:TextView iv_course_avatar:RoundImageView tv_course_label:TextView",
            "item_directory ~ui.school.adapter.DirectoryAdapter tv_number:TextView tv_audition:TextView tv_title:TextView tv_play_num:TextView tv_duration:TextView tv_create_time:TextView",
            "item_evaluation ~ui.school.adapter.EvaluationAdapter iv_header:CircleImageView tv_name:TextView tv_opinion:TextView rating:RatingBarView tv_time:TextView fl_label:FlowLayout",
            "item_expert_team ~ui.school.adapter.ExpertTeamAdapter iv_item_team:RoundImageView tv_item_name:TextView tv_item_expert:TextView tv_item_info:TextView",
            "item_favorite ~ui.mine.adapter.FavoriteAdapter ",
            "item_find_circle ~ui.find.adapter.CircleAdapter rl_user:RelativeLayout rl_title:RelativeLayout tv_time:TextView tv_check_in_type:TextView iv_header:CircleImageView tv_name:TextView tv_find_time:TextView tv_content:TextView tv_see:TextView iv_play:ImageView tv_duration:TextView rv_image:RecyclerView rl_audio:RelativeLayout tv_book_name:TextView tv_activity:TextView tv_address:TextView tv_game:TextView",
            "item_group ~ui.school.course.GroupInviteActivity iv_header:CircleImageView",
            "item_group_type ~ui.school.adapter.GroupTypeAdapter tv_price:TextView text:TextView tv_people:TextView ll_bg:LinearLayout",
            "item_home_calendar ~ui.checkIn.adapter.CalendarHomeAdapter tv_week:TextView tv_day:TextView iv_check:ImageView",
            "item_honor ~ui.mine.adapter.HonorAdapter image_diligent:ImageView tv_honor_name:TextView tv_honor_title:TextView tv_honor_day:TextView tv_schedule:TextView pb:ProgressBar tv_honor_schedule:TextView",
            "item_image ~ui.mine.adapter.FeedBackAdapter image:ImageView iv_delete:ImageView iv_play:ImageView",
            "item_info ~ui.find.adapter.InfoAdapter tv_info_title:TextView tv_info_introduction:TextView tv_great:TextView tv_share:TextView iv_info_avatar:RoundImageView tv_info_label:TextView",
            "item_info_collection ~ui.mine.adapter.InfoCollectionAdapter tv_info_title:TextView tv_great:TextView tv_share:TextView content_info:RelativeLayout relative_delete:RelativeLayout sliding_info:SlidingButtonView tv_info_introduction:TextView iv_info_avatar:RoundImageView tv_info_label:TextView rl:RelativeLayout",
            "item_integral ~ui.mine.adapter.IntegralAdapter tv_integral_type:TextView tv_integral_number:TextView tv_integral_count:TextView tv_integral_create:TextView",
            "item_know_collection ~ui.mine.adapter.KnowCollectionAdapter image:ImageView content_know:RelativeLayout relative_delete:RelativeLayout sliding_know:SlidingButtonView tv_know_title:TextView tv_know_information:TextView flow_know:FlowLayout",
            "item_know_details ~ui.school.adapter.KnowledgeDetailsAdapter iv_know_details:CircleImageView tv_know_datails:TextView image_know_details:ImageView",
            "item_knowledge ~ui.school.adapter.KnowledgeAdapter tv_know_title:TextView image:ImageView tv_know_information:TextView flow_know:FlowLayout",
            "item_location ~ui.checkIn.adapter.LocationAdapter tv_address:TextView iv_into:ImageView iv_selection:ImageView rl_item:RelativeLayout",
            "item_member_privilege ~ui.mine.adapter.MemberPrivilegeAdapter iv_privilege:ImageView tv_num:TextView tv_rule_title:TextView tv_rule_content:TextView",
            "item_message ~ui.mine.adapter.MessageAdapter relative_delete:RelativeLayout tvmessage:TextView tv_news_create:TextView tv_message_content:TextView sliding_message:SlidingButtonView rl_message:RelativeLayout",
            "item_my_course ~ui.mine.adapter.OrderAdapter tv_order_number:TextView tv_remainder:TextView tv_status:TextView tv_down:TextView iv_course:RoundImageView tv_type:TextView tv_title:TextView tv_introduction:TextView tv_price:TextView tv_button:TextView ll_people:LinearLayout",
            "item_name ~ui.mine.adapter.BookCollectionAdapter tv_name:TextView iv_number:ImageView",
            "item_open_member ~ui.mine.adapter.OpenMemberAdapter linear_member:LinearLayout tv_member_day:TextView tv_member_money:TextView",
            "item_recharge ~ui.mine.adapter.RechargeAdapter tv_recharge_num:TextView tv_recharge_money:TextView linear_recharge:LinearLayout",
            "item_recommend_book ~ui.school.adapter.RecommendBookAdapter view_line:View ll_name:LinearLayout tv_item_book_count:TextView tv_item_book_title:TextView tv_item_book_introduction:TextView iv_item_book_author:CircleImageView tv_item_book_name:TextView tv_book_author_introduction:TextView tv_omit:TextView",
            "item_recommend_course ~ui.school.adapter.RecommendCourseAdapter iv_item_course:RoundImageView tv_item_course_type:TextView tv_item_course_title:TextView tv_item_course_price:TextView tv_item_course_vip:TextView",
            "item_recommend_knowledge ~ui.school.adapter.RecommendKnowledgeAdapter image:ImageView tv_item_know_title:TextView tv_item_know_information:TextView",
            "item_search_book ~ui.checkIn.adapter.SearchBookAdapter tv_content:TextView",
            "item_search_location ~ui.checkIn.adapter.LocationSearchAdapter tv_address:TextView tv_name:TextView",
            "item_sort ~ui.login.adapter.BookSortAdapter iv_cover:RoundImageView tv_name:TextView iv_selected:ImageView",
            "layout_account ~ui.mine.account.AccountFragment rvAccount:XRecyclerView",
            "title app.base.BaseActivity ^:LinearLayout rl_title:LinearLayout tv_title_text:TextView iv_back:ImageView title_right_img:ImageView title_right_img2:ImageView title_right_text:TextView title_line:View",
            "view_empty app.base.BaseRecyclerAdapter icon_empty:ImageView tv_title:TextView",
            "view_loading_dialog ~widget.dialog.LoadingDialog ^:LinearLayout iv_loading:ImageView"
    };

    /** the view classes outside android.widget / android.view / android.webkit */
    private static final String[] CLASSES = {
            "com.lannovia.siyi_android.widget.banner.BannerViewPager",
            "com.lannovia.siyi_android.widget.banner.BannerViewPagerInvite",
            "com.lannovia.siyi_android.widget.imageView.CircleImageView",
            "com.zhy.view.flowlayout.FlowLayout",
            "com.lannovia.siyi_android.widget.viewPager.HeaderViewPager",
            "com.baidu.mapapi.map.MapView",
            "com.lannovia.siyi_android.widget.homeTab.MyFragmentTabHost",
            "com.lannovia.siyi_android.widget.viewPager.NoScrollViewPager",
            "com.lannovia.siyi_android.widget.PolylineView",
            "com.lannovia.siyi_android.widget.RatingBarView",
            "androidx.recyclerview.widget.RecyclerView",
            "com.lannovia.siyi_android.widget.imageView.RoundImageView",
            "com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView",
            "com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer",
            "com.google.android.material.tabs.TabLayout",
            "androidx.viewpager.widget.ViewPager",
            "com.lannovia.siyi_android.widget.WaveProgressView",
            "com.contrarywind.view.WheelView",
            "com.jcodecraeer.xrecyclerview.XRecyclerView",
            "com.lannovia.siyi_android.widget.tabLayout.ZTabLayout"
    };

    /**
     * The runner calls this once and builds one LayoutsTest per returned array, passing the
     * array's elements to the constructor in order. It names each run after element 0, so a
     * failure is reported under the layout name, such as activity_login, rather than under an
     * index.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> layouts() {
        // Rows keep the order of LAYOUTS, which also fixes the order in which the runs are listed
        // and executed.
        List<Object[]> rows = new ArrayList<>();
        // Both elements come from the same string, so the display name and row index 0 always
        // agree.
        for (String row : LAYOUTS) {
            // The layout name is the text before the first space. For the row starting "banner_img
            // ~widget.banner...", indexOf gives 10 and the name is banner_img. A row with no space
            // would make indexOf return -1, and substring would then throw while the parameters
            // are built, stopping every run of the class, not just one.
            rows.add(new Object[]{row.substring(0, row.indexOf(' ')), row});
        }
        // Each element is a two-String array that matches the constructor's (String, String)
        // parameters in count and order; a mismatch would keep the runner from creating instances.
        return rows;
    }

    /**
     * The resource name of the layout, used both to look up its R.layout constant and as the
     * prefix of every failure message.
     */
    private final String layout;
    /**
     * The row as tokens: index 0 repeats the layout name, index 1 is the owning class, and indexes
     * from 2 on are the id:Class checks the test walks.
     */
    private final String[] row;

    /**
     * The parameter order must match the arrays built by layouts(): name first, whole row second.
     */
    public LayoutsTest(String layout, String row) {
        // Kept exactly as cut from the row, so it must equal a field name in R.layout, or field()
        // throws at the inflate step.
        this.layout = layout;
        // Splitting on one space keeps the empty token that a doubled space leaves inside a row.
        // That token would reach the loop and fail when field looks it up as an id. Only trailing
        // empty tokens are removed by split, so each row must use single spaces between tokens.
        this.row = row.split(" ");
    }

    /**
     * Reflection failures in field() and an unknown class name in viewClass() escape as
     * exceptions, so they show up as test errors. A view that is absent, or that is of the wrong
     * class, shows up as an assertion failure instead, which keeps the two kinds of problem apart
     * in the report.
     */
    @Test
    public void inflatesWithEveryLookedUpView() throws Exception {
        // an activity in the app's theme, as the screens, dialogs and lists inflate in one
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before create() runs, so the activity is created with
        // AppTheme rather than a default. Theme attributes that the layouts reference then resolve
        // against it. Its resource id comes from R.style by the same reflection used for layouts
        // and ids.
        controller.get().setTheme(field("style", "AppTheme"));
        // create() drives the activity through onCreate, during which AppCompatActivity installs
        // its own inflater factory. The inflater below is taken from this created activity, so it
        // carries both the theme and that factory, and inflates the way the app's screens do.
        AppCompatActivity context = controller.create().get();
        // Passing a FrameLayout as parent with attachToRoot false gives the root's layout_width
        // and layout_height a parent to resolve against, and returns the layout's own root instead
        // of the parent. The throwaway parent is never attached to a window, so the inflated tree
        // is checked without being laid out or shown.
        View root = LayoutInflater.from(context).inflate(field("layout", layout), new FrameLayout(context), false);
        // Starts at 2 to skip the layout name and the owner token. For the row "activity_edit_name
        // ... et_name:EditText", row.length is 3, so the loop runs once, with i = 2.
        for (int i = 2; i < row.length; i++) {
            // entry[0] is an id name or ^, and entry[1] is a simple class name. A token without a
            // colon has no entry[1] and ends the run with an index error at the class lookup.
            String[] entry = row[i].split(":");
            // ^ checks the inflated root itself, which the rows use where the code treats the
            // whole inflated view as the item. Any other name is turned into its R.id value and
            // searched for in the root and its descendants, and findViewById returns the first
            // match it finds, or null.
            View view = entry[0].equals("^") ? root : root.findViewById(field("id", entry[0]));
            // R.id constants are shared by the whole app, so field succeeding only shows that the
            // id exists somewhere. A null here means the id is not in this layout's tree, for
            // example because it was renamed in the XML but not in the row or the code.
            assertNotNull(layout + " has no " + entry[0], view);
            // Resolved anew for each token. An unknown simple name throws ClassNotFoundException
            // out of the test rather than failing this assertion.
            Class<?> type = viewClass(entry[1]);
            // isInstance accepts subclasses. A TextView tag that AppCompat inflates as its
            // AppCompat subclass therefore passes a TextView check, an EditText passes as a
            // TextView, and every view passes an entry typed View, so such an entry only checks
            // that the id is present. The message gives the concrete class actually inflated, next
            // to the one expected.
            assertTrue(layout + ": " + entry[0] + " is a " + view.getClass().getName() + ", not a " + type.getName(),
                    type.isInstance(view));
        }
    }

    /**
     * Reads a generated resource constant by reflection. For example, field("layout",
     * "activity_main") returns the static int R.layout.activity_main, and field("id", "et_name")
     * returns R.id.et_name.
     */
    private static int field(String type, String name) throws Exception {
        // R$type is the binary name of the nested class R.type that Class.forName needs. getField
        // finds only public fields and throws NoSuchFieldException for a name that is not there.
        // getInt(null) works because the resource constants are static, so no instance is needed.
        return Class.forName("com.lannovia.siyi_android.R$" + type).getField(name).getInt(null);
    }


    /**
     * Maps a simple class name from a row to a loaded Class. It tries the app and library views in
     * CLASSES first, then the framework packages, so a name in CLASSES is resolved from that list
     * and never from the framework.
     */
    private static Class<?> viewClass(String name) throws ClassNotFoundException {
        // The list is searched in order, and the first entry ending in the suffix wins, so two
        // entries with the same last segment would make the later one unreachable.
        for (String c : CLASSES) {
            // The leading dot makes the match cover the whole last segment. For RecyclerView, the
            // suffix .RecyclerView matches androidx.recyclerview.widget.RecyclerView but not the
            // XRecyclerView entry, whose segment has X before RecyclerView. Likewise ViewPager
            // does not match HeaderViewPager, and BannerViewPager does not match
            // BannerViewPagerInvite.
            if (c.endsWith("." + name)) {
                // Class.forName loads and initializes the class. If its library is not on the test
                // classpath, the ClassNotFoundException propagates from here rather than falling
                // through to the framework packages.
                return Class.forName(c);
            }
        }
        // Tried in this order, so a name found in more than one package resolves to android.widget
        // first. View misses android.widget and is found in android.view, and WebView is found in
        // android.webkit.
        for (String pkg : new String[]{"android.widget.", "android.view.", "android.webkit."}) {
            // A name that resolves returns at once, so the later packages are only tried when the
            // earlier ones miss.
            try {
                // A miss in one package is expected here and only moves on to the next prefix.
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException ignored) {
                // next package
            }
        }
        // Reached when neither a CLASSES entry nor any of the three packages matches, as with a
        // misspelled name. The run then ends with an error that names the class.
        throw new ClassNotFoundException(name);
    }
}
