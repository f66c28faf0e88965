/*
 * Declares the personal-account endpoints as a Retrofit interface built by
 * RetrofitClient.createUserService, covering profile, collections, orders, evaluations, phone and
 * third-party binding, payments and points. Each method is a POST. Reads wrap a bean or a list in
 * ApiResponse, while most updates hand back the raw body for the caller to inspect. Paged lists
 * take a page field; loadRange alone uses offset and limit. Four methods post to one path and
 * differ only in the element type Gson parses.
 */
package app.net.service;

import app.base.ApiResponse;

import com.lannovia.siyi_android.model.bean.mine.AccountSecurityBean;
import com.lannovia.siyi_android.model.bean.mine.ContactUsBean;
import com.lannovia.siyi_android.model.bean.mine.EvaluationBean;
import com.lannovia.siyi_android.model.bean.mine.MineHomeBean;
import com.lannovia.siyi_android.model.bean.mine.MinePosterBean;
import com.lannovia.siyi_android.model.bean.mine.OrderBean;
import com.lannovia.siyi_android.model.bean.mine.OrderDetailBean;
import com.lannovia.siyi_android.model.bean.mine.PayBean;
import com.lannovia.siyi_android.model.bean.mine.UserAccountBean;
import com.lannovia.siyi_android.model.bean.mine.UserDetailInforBean;
import com.lannovia.siyi_android.model.bean.mine.UserInforBean;
import com.lannovia.siyi_android.model.bean.mine.UserInvestBean;
import com.lannovia.siyi_android.model.bean.mine.UserNewsBean;
import com.lannovia.siyi_android.model.bean.mine.UserOpenVipBean;
import com.lannovia.siyi_android.model.bean.mine.UserPointBean;
import com.lannovia.siyi_android.model.bean.mine.UserWallFameBean;
import com.lannovia.siyi_android.model.bean.search.SearchBookListBean;
import com.lannovia.siyi_android.model.bean.search.SearchCourseListBean;
import com.lannovia.siyi_android.model.bean.search.SearchInfoListBean;
import com.lannovia.siyi_android.model.bean.search.SearchKnowListBean;
import com.lannovia.siyi_android.model.bean.user.BookLabelBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

/**
 * Every call except getContactUs sends access_token as a form field. Methods typed Observable<ResponseBody> are not
 * wrapped in ApiResponse, so no bean is read from their reply.
 */
public interface UserApi {

    @POST("api/api-user/index")
    @FormUrlEncoded
    Observable<ApiResponse<MineHomeBean>> getMineHome(@Field("access_token") String token);

    /**
     * This is the only call in this interface with no access_token and no FormUrlEncoded annotation. It takes
     * no arguments at all.
     */
    @POST("api/api-user-account/customer-service")
    Observable<ApiResponse<ContactUsBean>> getContactUs();

    /**
     * The caller supplies device_type here as its own int form field; separately, RetrofitClient's
     * common interceptor is configured with a device_type param of 2.
     */
    @POST("api/api-user/invest-money")
    @FormUrlEncoded
    Observable<ApiResponse<List<UserInvestBean>>> getUserInvests(@Field("access_token") String token,
                                                        @Field("device_type") int deviceType);

    /**
     * Same path as getCollectedBooks, getCollectedInfos and getCollectedCourses, with only the
     * type field telling the requests apart; if the type passed does not match the list bean
     * declared here, Gson leaves fields of that bean unset.
     */
    @POST("api/api-user/user-collect")
    @FormUrlEncoded
    Observable<ApiResponse<List<SearchKnowListBean>>> getCollectedKnowledge(@Field("access_token") String token,
                                                                   @Field("type") int type,
                                                                   @Field("page") int page);

    /**
     * Fourteen fields bound by annotation, eleven of them ints, so transposed int arguments
     * compile and reach the server under the wrong names; getUserDetailInfo posts to the matching
     * path without the -update suffix.
     */
    @POST("api/api-user/user-information-details-update")
    @FormUrlEncoded
    Observable<ResponseBody> updateUserDetailInfo(@Field("access_token") String token,
                               @Field("read_frequency") int readFrequency,
                               @Field("read_way") int readWay,
                               @Field("read_from") int readFrom,
                               @Field("read_status") int readStatus,
                               @Field("occupation") String occupation,
                               @Field("structure") String structure,
                               @Field("user_body_condition") int bodyCondition,
                               @Field("user_degree") int degree,
                               @Field("user_left_type") int leftType,
                               @Field("user_right_type") int rightType,
                               @Field("user_left_level") int leftLevel,
                               @Field("user_right_level") int rightLevel,
                               @Field("user_experience") int experience);

    @POST("api/api-user-order/evaluation-label-store")
    @FormUrlEncoded
    Observable<ResponseBody> submitEvaluation(@Field("access_token") String token,
                           @Field("order") int order,
                           @Field("course") int course,
                           @Field("star") int star,
                           @Field("evaluation") String evaluation);

    /**
     * feedback_image is a single String; a null value leaves the field out of the form rather than
     * sending it empty.
     */
    @POST("api/api-user-account/feedback-store")
    @FormUrlEncoded
    Observable<ResponseBody> submitFeedback(@Field("access_token") String token,
                         @Field("type") int type,
                         @Field("contents") String contents,
                         @Field("feedback_image") String feedbackImage);

    @POST("api/api-user-account/account-bind-third")
    @FormUrlEncoded
    Observable<ResponseBody> bindThirdAccount(@Field("access_token") String token,
                           @Field("code") String code,
                           @Field("nickname") String nickname,
                           @Field("type") int type);

    /**
     * book_label is one String, while getUserBookLabels returns a list of BookLabelBean, so the
     * caller has to fold the chosen labels into this single form value.
     */
    @POST("api/api-user/user-information-submit")
    @FormUrlEncoded
    Observable<ResponseBody> submitUserInfo(@Field("access_token") String token,
                         @Field("book_label") String bookLabel,
                         @Field("nickname") String nickname,
                         @Field("gender") int gender,
                         @Field("avatar") String avatar,
                         @Field("birthday") String birthday,
                         @Field("province_id") int provinceId,
                         @Field("city_id") int cityId);

    /**
     * new_phone, code and code_key are all Strings; the same code and code_key pair also appears
     * in verifyOldPhone, changePassword and cancelAccount.
     */
    @POST("api/api-user-account/new-phone")
    @FormUrlEncoded
    Observable<ResponseBody> bindNewPhone(@Field("access_token") String token,
                       @Field("new_phone") String newPhone,
                       @Field("code") String code,
                       @Field("code_key") String codeKey);

    /**
     * The phone, the code pair and the new password all travel as form fields of one request.
     */
    @POST("api/api-user-account/change-password")
    @FormUrlEncoded
    Observable<ResponseBody> changePassword(@Field("access_token") String token,
                         @Field("phone") String phone,
                         @Field("code") String code,
                         @Field("password") String password,
                         @Field("code_key") String codeKey);

    @POST("api/api-user/wall-fame")
    @FormUrlEncoded
    Observable<ApiResponse<UserWallFameBean>> getWallFame(@Field("access_token") String token);

    /**
     * The page value is passed straight through; which number is the first page is decided by the
     * server, not by this interface.
     */
    @POST("api/api-user-order/order-list")
    @FormUrlEncoded
    Observable<ApiResponse<List<OrderBean>>> getOrderList(@Field("access_token") String token,
                                                 @Field("page") int page);

    @POST("api/api-user-order/evaluation-label")
    @FormUrlEncoded
    Observable<ApiResponse<EvaluationBean>> getEvaluationLabels(@Field("access_token") String token,
                                                       @Field("order") int order,
                                                       @Field("course") int course);

    @POST("api/api-user-account/old-phone")
    @FormUrlEncoded
    Observable<ResponseBody> verifyOldPhone(@Field("access_token") String token,
                         @Field("old_phone") String oldPhone,
                         @Field("code") String code,
                         @Field("code_key") String codeKey);

    @POST("api/api-user/user-book-label")
    @FormUrlEncoded
    Observable<ApiResponse<List<BookLabelBean>>> getUserBookLabels(@Field("access_token") String token);

    /**
     * Like getUserInvests, the caller supplies device_type as an int field.
     */
    @POST("api/api-user/open-vip")
    @FormUrlEncoded
    Observable<ApiResponse<UserOpenVipBean>> getOpenVipInfo(@Field("access_token") String token,
                                                   @Field("device_type") int deviceType);

    @POST("api/api-user/user-collect")
    @FormUrlEncoded
    Observable<ApiResponse<List<SearchBookListBean>>> getCollectedBooks(@Field("access_token") String token,
                                                               @Field("type") int type,
                                                               @Field("page") int page);

    /**
     * Takes the same phone, code and code_key trio as changePassword, without the password.
     */
    @POST("api/api-user-account/cancel-account")
    @FormUrlEncoded
    Observable<ResponseBody> cancelAccount(@Field("access_token") String token,
                        @Field("phone") String phone,
                        @Field("code") String code,
                        @Field("code_key") String codeKey);

    @POST("api/api-user-account/account-security")
    @FormUrlEncoded
    Observable<ApiResponse<AccountSecurityBean>> getAccountSecurity(@Field("access_token") String token);

    @POST("api/api-use-order/order-details")
    @FormUrlEncoded
    Observable<ApiResponse<OrderDetailBean>> getOrderDetail(@Field("access_token") String token,
                                                   @Field("id") int id);

    /**
     * price is an int field, and the reply is parsed into the mine package PayBean, a different
     * class from the one SchoolApi.payCourse returns.
     */
    @POST("api/api-pay/app-pay")
    @FormUrlEncoded
    Observable<ApiResponse<PayBean>> appPay(@Field("access_token") String token,
                                   @Field("price") int price,
                                   @Field("type") int type);

    @POST("api/api-user/user-poster")
    @FormUrlEncoded
    Observable<ApiResponse<MinePosterBean>> getUserPoster(@Field("access_token") String token);

    /**
     * Only the type int tells the server which binding to remove.
     */
    @POST("api/api-user-account/cancel-bind-third")
    @FormUrlEncoded
    Observable<ResponseBody> unbindThirdAccount(@Field("access_token") String token,
                             @Field("type") int type);

    @POST("api/api-user/user-collect")
    @FormUrlEncoded
    Observable<ApiResponse<List<SearchInfoListBean>>> getCollectedInfos(@Field("access_token") String token,
                                                               @Field("type") int type,
                                                               @Field("page") int page);

    /**
     * Reads UserInforBean from user-information, while getUserDetailInfo reads the separate
     * user-information-details path into another bean.
     */
    @POST("api/api-user/user-information")
    @FormUrlEncoded
    Observable<ApiResponse<UserInforBean>> getUserInfo(@Field("access_token") String token);

    /**
     * Unlike the other paged calls, each page comes back as a single UserPointBean rather than a
     * list.
     */
    @POST("api/api-user/user-point")
    @FormUrlEncoded
    Observable<ApiResponse<UserPointBean>> getUserPoints(@Field("access_token") String token,
                                                @Field("page") int page);

    /**
     * Also paged, with a type int alongside page; each page comes back as one UserAccountBean.
     */
    @POST("api/api-user/user-account")
    @FormUrlEncoded
    Observable<ApiResponse<UserAccountBean>> getUserAccount(@Field("access_token") String token,
                                                   @Field("type") int type,
                                                   @Field("page") int page);

    @POST("api/api-user/user-information-details")
    @FormUrlEncoded
    Observable<ApiResponse<UserDetailInforBean>> getUserDetailInfo(@Field("access_token") String token);

    @POST("api/api-user/user-new-update")
    @FormUrlEncoded
    Observable<ResponseBody> updateUserNews(@Field("access_token") String token,
                         @Field("id") int id);

    @POST("api/api-user/user-collect")
    @FormUrlEncoded
    Observable<ApiResponse<List<SearchCourseListBean>>> getCollectedCourses(@Field("access_token") String token,
                                                                   @Field("type") int type,
                                                                   @Field("page") int page);

    /**
     * News arrives a page at a time as a list; updateUserNews sends a single entry's id to a
     * separate path.
     */
    @POST("api/api-user/user-news")
    @FormUrlEncoded
    Observable<ApiResponse<List<UserNewsBean>>> getUserNews(@Field("access_token") String token,
                                                   @Field("page") int page);

    /**
     * buy_vip and is_deduct are both ints; unlike appPay this returns the raw body, so no PayBean
     * is parsed.
     */
    @POST("api/api-pay/pay-vip")
    @FormUrlEncoded
    Observable<ResponseBody> payVip(@Field("access_token") String token,
                 @Field("buy_vip") int buyVip,
                 @Field("is_deduct") int isDeduct);

    /**
     * The only range call here: offset and limit are sent instead of a page number, so the caller
     * tracks its own position.
     */
    @POST("api/api-user/user-range")
    @FormUrlEncoded
    Observable<ResponseBody> loadRange(@Field("access_token") String token,
                    @Field("offset") int offset,
                    @Field("limit") int limit);

    /**
     * type is the platform (1 WeChat, 2 QQ) whose account gets the phone.
     */
    @POST("api/api-user-account/bind-phone")
    @FormUrlEncoded
    Observable<ResponseBody> bindPhone(@Field("access_token") String token,
                    @Field("type") int type,
                    @Field("phone") String phone,
                    @Field("code") String code);

}
