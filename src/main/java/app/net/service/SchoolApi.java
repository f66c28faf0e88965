/*
 * Declares the school-section endpoints as a Retrofit interface whose proxy comes from
 * RetrofitClient.createSchoolService. Every method sends a form-encoded POST. Most replies are
 * parsed by Gson into the ApiResponse wrapper holding one bean or a list, while
 * markCourseDetailRead and payTogether return the raw ResponseBody. payCourse and payTogether post
 * under api/api-pay rather than api/api-school. Paged lists send a page number but no page size.
 */
package app.net.service;

import app.base.ApiResponse;

import com.lannovia.siyi_android.model.bean.school.BookDetailsBean;
import com.lannovia.siyi_android.model.bean.school.CourseDetailBean;
import com.lannovia.siyi_android.model.bean.school.CourseEvaluationBean;
import com.lannovia.siyi_android.model.bean.school.CourseListBean;
import com.lannovia.siyi_android.model.bean.school.CourseTabBean;
import com.lannovia.siyi_android.model.bean.school.ExpertTeamBean;
import com.lannovia.siyi_android.model.bean.school.GroupPriceBean;
import com.lannovia.siyi_android.model.bean.school.KnowDetailBean;
import com.lannovia.siyi_android.model.bean.school.KnowLedgeBean;
import com.lannovia.siyi_android.model.bean.school.KnowLedgeListBean;
import com.lannovia.siyi_android.model.bean.school.PayBean;
import com.lannovia.siyi_android.model.bean.school.SchoolHomeBean;
import com.lannovia.siyi_android.model.bean.search.SearchBookListBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface SchoolApi {

    @POST("api/api-school/expert-knowledge-show")
    @FormUrlEncoded
    Observable<ApiResponse<KnowDetailBean>> getKnowledgeDetail(@Field("id") int id,
                                                      @Field("access_token") String token);

    @POST("api/api-school/expert-team")
    @FormUrlEncoded
    Observable<ApiResponse<List<ExpertTeamBean>>> getExpertTeam(@Field("access_token") String token);

    /**
     * Elements are parsed as SearchBookListBean from the search package, the same element type
     * UserApi.getCollectedBooks uses.
     */
    @POST("api/api-school/book-list")
    @FormUrlEncoded
    Observable<ApiResponse<List<SearchBookListBean>>> getBookList(@Field("access_token") String token,
                                                         @Field("page") int page);

    /**
     * course and details are separate ints, so swapping them at the call site still compiles but
     * sends the wrong pair.
     */
    @POST("api/api-school/course-details-read")
    @FormUrlEncoded
    Observable<ResponseBody> markCourseDetailRead(@Field("access_token") String token,
                               @Field("course") int course,
                               @Field("details") int details);

    /**
     * This PayBean is the school package class, not the mine package PayBean that UserApi.appPay
     * returns; group_price travels as an int, so it cannot carry a fractional amount.
     */
    @POST("api/api-pay/pay-course")
    @FormUrlEncoded
    Observable<ApiResponse<PayBean>> payCourse(@Field("access_token") String token,
                                      @Field("course") int course,
                                      @Field("is_group") int isGroup,
                                      @Field("group_price") int groupPrice);

    @POST("api/api-school/expert-knowledge-head")
    @FormUrlEncoded
    Observable<ApiResponse<KnowLedgeBean>> getKnowledgeHead(@Field("access_token") String token);

    @POST("api/api-school/book-details")
    @FormUrlEncoded
    Observable<ApiResponse<BookDetailsBean>> getBookDetails(@Field("access_token") String token,
                                                   @Field("id") int id);

    @POST("api/api-school/expert-knowledge")
    @FormUrlEncoded
    Observable<ApiResponse<List<KnowLedgeListBean>>> getKnowledgeList(@Field("access_token") String token,
                                                             @Field("classification") int classification,
                                                             @Field("page") int page);

    @POST("api/api-school/index")
    @FormUrlEncoded
    Observable<ApiResponse<SchoolHomeBean>> getSchoolHome(@Field("access_token") String token);

    @POST("api/api-school/course-show")
    @FormUrlEncoded
    Observable<ApiResponse<CourseDetailBean>> getCourseDetail(@Field("access_token") String token,
                                                     @Field("id") int id);

    /**
     * Pages through evaluations for one course id; course and page are adjacent ints, so their
     * order in the call must match this signature.
     */
    @POST("api/api-school/evaluation-list")
    @FormUrlEncoded
    Observable<ApiResponse<List<CourseEvaluationBean>>> getCourseEvaluations(@Field("access_token") String token,
                                                                    @Field("course") int course,
                                                                    @Field("page") int page);

    @POST("api/api-school/course-type")
    @FormUrlEncoded
    Observable<ApiResponse<List<CourseTabBean>>> getCourseTypes(@Field("access_token") String token);

    /**
     * Sends only a group id with the token and returns the raw body, so unlike payCourse no
     * PayBean is parsed here.
     */
    @POST("api/api-pay/pay-together")
    @FormUrlEncoded
    Observable<ResponseBody> payTogether(@Field("access_token") String token,
                      @Field("group") int group);

    /**
     * body_condition is an int sent with each page; UserInformationApi.storeUserInformation sends
     * a field of the same name.
     */
    @POST("api/api-school/course-list")
    @FormUrlEncoded
    Observable<ApiResponse<List<CourseListBean>>> getCourseList(@Field("access_token") String token,
                                                       @Field("body_condition") int bodyCondition,
                                                       @Field("page") int page);

    @POST("api/api-school/course-group-price")
    @FormUrlEncoded
    Observable<ApiResponse<GroupPriceBean>> getGroupPrice(@Field("access_token") String token,
                                                 @Field("course") int course);

}
