/*
 * Declares the Retrofit endpoints for check-ins, reading statistics, books and search. Each method
 * returns an RxJava Observable that sends its POST when subscribed. Paths resolve against the
 * shared Retrofit's base URL, and Gson parses each reply into the declared type. A non-2xx status
 * reaches the subscriber as an error instead. The user is identified by an access_token form
 * field, not a header. Since CommonInterceptor only touches form bodies, the form-encoded calls
 * also carry device_type and version, while loadCheckInShow and loadCheckInShowLatest do not.
 */
package app.net.service;

import app.base.ApiResponse;

import com.lannovia.siyi_android.model.bean.DateInfo;
import com.lannovia.siyi_android.model.bean.checkin.ActivityDetailsBean;
import com.lannovia.siyi_android.model.bean.checkin.BookDetailBean;
import com.lannovia.siyi_android.model.bean.checkin.BookInfoBean;
import com.lannovia.siyi_android.model.bean.checkin.CheckInBean;
import com.lannovia.siyi_android.model.bean.checkin.CheckInDetailsBean;
import com.lannovia.siyi_android.model.bean.checkin.CheckInRecordBean;
import com.lannovia.siyi_android.model.bean.checkin.CheckInShowBean;
import com.lannovia.siyi_android.model.bean.checkin.CheckInSuccessBean;
import com.lannovia.siyi_android.model.bean.checkin.ReadDetailsBean;
import com.lannovia.siyi_android.model.bean.checkin.ReadGraphBean;
import com.lannovia.siyi_android.model.bean.checkin.ReadingReportBean;
import com.lannovia.siyi_android.model.bean.search.SearchBookBean;
import com.lannovia.siyi_android.model.bean.search.SearchCourseBean;
import com.lannovia.siyi_android.model.bean.search.SearchInfoBean;
import com.lannovia.siyi_android.model.bean.search.SearchKnowBean;
import com.lannovia.siyi_android.model.bean.user.BookLabelBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

/**
 * Check-in, book and search calls (RetrofitClient.createHomeService).
 */
public interface HomeApi {

    /**
     * A token-only call; after CommonInterceptor, token "abc" gives the body
     * 'access_token=abc&device_type=2&version=1.0'.
     */
    @POST("api/api-check-in/index")
    @FormUrlEncoded
    Observable<ApiResponse<CheckInBean>> loadCheckInStatus(@Field("access_token") String token);

    /**
     * Options of an activity check-in. Like loadCheckInShowLatest it sends no fields, so it is not
     * form-encoded.
     */
    @POST("api/api-check-in/activity-show")
    Observable<ApiResponse<CheckInShowBean>> loadCheckInShow();

    @POST("api/api-check-in/read-show")
    Observable<ApiResponse<CheckInShowBean>> loadCheckInShowLatest();

    @POST("api/api-check-in/check-in-store")
    @FormUrlEncoded
    Observable<ApiResponse<CheckInSuccessBean>> submitCheckIn(@Field("access_token") String token,
                                                     @Field("check_type") int checkType,
                                                     @Field("activity_type") int activityType,
                                                     @Field("activity_address") String activityAddress,
                                                     @Field("baby_participate") int babyParticipate,
                                                     @Field("accompany_people") int accompanyPeople,
                                                     @Field("accompany_time") int accompanyTime,
                                                     @Field("accompany_status") int accompanyStatus,
                                                     @Field("experience") String experience,
                                                     @Field("resources_type") int resourcesType,
                                                     @Field("is_public") int isPublic,
                                                     @Field("is_supplement_card") int isSupplementCard,
                                                     @Field("annex") String annex,
                                                     @Field("accompany_way") int accompanyWay,
                                                     @Field("book_details") String bookDetails,
                                                     @Field("card_replacement_time") String cardReplacementTime);

    /**
     * Unlike loadActivityDetail and loadReadDetails, this detail call sends the token along with
     * the id; as an int, id is always sent, even when 0.
     */
    @POST("api/api-check-in/check-in-details")
    @FormUrlEncoded
    Observable<ApiResponse<CheckInDetailsBean>> loadCheckInDetails(@Field("access_token") String token,
                                                          @Field("id") int id);

    /**
     * date is one day, "yyyy-M-d".
     */
    @POST("api/api-check-in/check-in-log")
    @FormUrlEncoded
    Observable<ApiResponse<CheckInRecordBean>> loadCheckInRecord(@Field("access_token") String token,
                                                        @Field("page") int page,
                                                        @Field("date") String date);

    /**
     * month is "yyyy-M".
     */
    @POST("api/api-check-in/calendar")
    @FormUrlEncoded
    Observable<ApiResponse<List<DateInfo>>> loadDateList(@Field("access_token") String token,
                                                @Field("month") String month);

    /**
     * No token is sent; id 12 gives the body 'id=12&device_type=2&version=1.0' once
     * CommonInterceptor has run.
     */
    @POST("api/api-check-in/activity-details")
    @FormUrlEncoded
    Observable<ApiResponse<ActivityDetailsBean>> loadActivityDetail(@Field("id") int id);

    /**
     * Same fields as loadActivityDetail, against the read-details path.
     */
    @POST("api/api-check-in/read-details")
    @FormUrlEncoded
    Observable<ApiResponse<ReadDetailsBean>> loadReadDetails(@Field("id") int id);

    /**
     * Only the token is sent; no date or month goes with it.
     */
    @POST("api/api-check-in/read-report")
    @FormUrlEncoded
    Observable<ApiResponse<ReadingReportBean>> loadReadingReport(@Field("access_token") String token);

    /**
     * month is "yyyy-MM".
     */
    @POST("api/api-check-in/read-graph")
    @FormUrlEncoded
    Observable<ApiResponse<ReadGraphBean>> loadReadGraph(@Field("access_token") String token,
                                                @Field("month") String month);

    /**
     * A question to the expert about one check-in. The reply is not wrapped in ApiResponse.
     */
    @POST("api/api-check-in/question-store")
    @FormUrlEncoded
    Observable<ResponseBody> submitQuestion(@Field("access_token") String token,
                         @Field("check_in_id") int checkInId,
                         @Field("question") String question);

    /**
     * Returns the labels whose ids addBook accepts in its label field.
     */
    @POST("api/api-book/book-label")
    @FormUrlEncoded
    Observable<ApiResponse<List<BookLabelBean>>> getBookLabels(@Field("access_token") String token);

    /**
     * The books the user is reading.
     */
    @POST("api/api-book/book-list")
    @FormUrlEncoded
    Observable<ApiResponse<List<BookInfoBean>>> loadBookList(@Field("access_token") String token);

    /**
     * Differs from loadBookList by sending keyword and page; both replies are read as lists of
     * BookInfoBean. A null keyword is left out of the body by Retrofit, while page, an int, is
     * always sent.
     */
    @POST("api/api-book/book-search")
    @FormUrlEncoded
    Observable<ApiResponse<List<BookInfoBean>>> loadBookRecords(@Field("access_token") String token,
                                                       @Field("keyword") String keyword,
                                                       @Field("page") int page);

    /**
     * Looks a book up by its name.
     */
    @POST("api/api-book/book-details")
    @FormUrlEncoded
    Observable<ApiResponse<BookDetailBean>> loadBookDetail(@Field("access_token") String token,
                                                  @Field("name") String name);

    /**
     * Adds a book of the user's own. publish_time is "yyyy-MM-dd"; label is a book label id, 0 for
     * none.
     */
    @POST("api/api-book/book-store")
    @FormUrlEncoded
    Observable<ApiResponse<BookInfoBean>> addBook(@Field("access_token") String token,
                                              @Field("name") String name,
                                              @Field("author") String author,
                                              @Field("page") String page,
                                              @Field("publisher") String publisher,
                                              @Field("publish_time") String publishTime,
                                              @Field("label") int label);

    /**
     * The four search calls share one path; type picks the tab (1 course, 2 book list, 3
     * knowledge, 4 news) and the method reads the reply as that tab's bean.
     */
    @POST("api/api-search/search")
    @FormUrlEncoded
    Observable<ApiResponse<SearchCourseBean>> searchCourses(@Field("access_token") String token,
                                                   @Field("keyword") String keyword,
                                                   @Field("type") int type,
                                                   @Field("page") int page);

    /**
     * Same path and fields as searchCourses; Gson reads the reply as SearchBookBean whatever type
     * is sent, so callers must pass 2.
     */
    @POST("api/api-search/search")
    @FormUrlEncoded
    Observable<ApiResponse<SearchBookBean>> searchBooks(@Field("access_token") String token,
                                               @Field("keyword") String keyword,
                                               @Field("type") int type,
                                               @Field("page") int page);

    /**
     * Parsed as SearchKnowBean regardless of type, so type must be 3.
     */
    @POST("api/api-search/search")
    @FormUrlEncoded
    Observable<ApiResponse<SearchKnowBean>> searchKnow(@Field("access_token") String token,
                                              @Field("keyword") String keyword,
                                              @Field("type") int type,
                                              @Field("page") int page);

    /**
     * Parsed as SearchInfoBean regardless of type, so type must be 4.
     */
    @POST("api/api-search/search")
    @FormUrlEncoded
    Observable<ApiResponse<SearchInfoBean>> searchInfo(@Field("access_token") String token,
                                              @Field("keyword") String keyword,
                                              @Field("type") int type,
                                              @Field("page") int page);

}
