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

import e.a.x;

import g.f0;

import j.q.c_2;
import j.q.e_2;
import j.q.o;

import java.util.List;

/**
 * Every call except getContactUs sends access_token as a form field. Methods typed x<f0> are not
 * wrapped in ApiResponse, so no bean is read from their reply.
 */
public interface UserApi {

    @o("api/api-user/index")
    @e_2
    x<ApiResponse<MineHomeBean>> getMineHome(@c_2("access_token") String token);

    /**
     * This is the only call in this interface with no access_token and no e_2 annotation. It takes
     * no arguments at all.
     */
    @o("api/api-user-account/customer-service")
    x<ApiResponse<ContactUsBean>> getContactUs();

    /**
     * device_type is passed explicitly here, even though the common interceptor also adds
     * device_type "2" to every request, so the request carries both values.
     */
    @o("api/api-user/invest-money")
    @e_2
    x<ApiResponse<List<UserInvestBean>>> getUserInvests(@c_2("access_token") String token,
                                                        @c_2("device_type") int deviceType);

    /**
     * Four methods share the user-collect path and the same type and page fields, and differ only
     * in the declared list element. Whatever type is sent, this one reads the reply as
     * SearchKnowListBean, so pick the method whose bean matches the kind requested.
     */
    @o("api/api-user/user-collect")
    @e_2
    x<ApiResponse<List<SearchKnowListBean>>> getCollectedKnowledge(@c_2("access_token") String token,
                                                                   @c_2("type") int type,
                                                                   @c_2("page") int page);

    /**
     * Thirteen positional fields follow the token, keyed read_, user_ or plain names.
     * storeUserInformation sends comparable values under baby_ keys in another order, so arguments
     * cannot be forwarded between the two by position.
     */
    @o("api/api-user/user-information-details-update")
    @e_2
    x<f0> updateUserDetailInfo(@c_2("access_token") String token,
                               @c_2("read_frequency") int readFrequency,
                               @c_2("read_way") int readWay,
                               @c_2("read_from") int readFrom,
                               @c_2("read_status") int readStatus,
                               @c_2("occupation") String occupation,
                               @c_2("structure") String structure,
                               @c_2("user_body_condition") int bodyCondition,
                               @c_2("user_degree") int degree,
                               @c_2("user_left_type") int leftType,
                               @c_2("user_right_type") int rightType,
                               @c_2("user_left_level") int leftLevel,
                               @c_2("user_right_level") int rightLevel,
                               @c_2("user_experience") int experience);

    @o("api/api-user-order/evaluation-label-store")
    @e_2
    x<f0> submitEvaluation(@c_2("access_token") String token,
                           @c_2("order") int order,
                           @c_2("course") int course,
                           @c_2("star") int star,
                           @c_2("evaluation") String evaluation);

    @o("api/api-user-account/feedback-store")
    @e_2
    x<f0> submitFeedback(@c_2("access_token") String token,
                         @c_2("type") int type,
                         @c_2("contents") String contents,
                         @c_2("feedback_image") String feedbackImage);

    @o("api/api-user-account/account-bind-third")
    @e_2
    x<f0> bindThirdAccount(@c_2("access_token") String token,
                           @c_2("code") String code,
                           @c_2("nickname") String nickname,
                           @c_2("type") int type);

    @o("api/api-user/user-information-submit")
    @e_2
    x<f0> submitUserInfo(@c_2("access_token") String token,
                         @c_2("book_label") String bookLabel,
                         @c_2("nickname") String nickname,
                         @c_2("gender") int gender,
                         @c_2("avatar") String avatar,
                         @c_2("birthday") String birthday,
                         @c_2("province_id") int provinceId,
                         @c_2("city_id") int cityId);

    /**
     * code and code_key are sent as a pair here and in verifyOldPhone, changePassword and
     * cancelAccount.
     */
    @o("api/api-user-account/new-phone")
    @e_2
    x<f0> bindNewPhone(@c_2("access_token") String token,
                       @c_2("new_phone") String newPhone,
                       @c_2("code") String code,
                       @c_2("code_key") String codeKey);

    /**
     * Sends phone with the code pair alongside the new password.
     */
    @o("api/api-user-account/change-password")
    @e_2
    x<f0> changePassword(@c_2("access_token") String token,
                         @c_2("phone") String phone,
                         @c_2("code") String code,
                         @c_2("password") String password,
                         @c_2("code_key") String codeKey);

    @o("api/api-user/wall-fame")
    @e_2
    x<ApiResponse<UserWallFameBean>> getWallFame(@c_2("access_token") String token);

    @o("api/api-user-order/order-list")
    @e_2
    x<ApiResponse<List<OrderBean>>> getOrderList(@c_2("access_token") String token,
                                                 @c_2("page") int page);

    @o("api/api-user-order/evaluation-label")
    @e_2
    x<ApiResponse<EvaluationBean>> getEvaluationLabels(@c_2("access_token") String token,
                                                       @c_2("order") int order,
                                                       @c_2("course") int course);

    @o("api/api-user-account/old-phone")
    @e_2
    x<f0> verifyOldPhone(@c_2("access_token") String token,
                         @c_2("old_phone") String oldPhone,
                         @c_2("code") String code,
                         @c_2("code_key") String codeKey);

    @o("api/api-user/user-book-label")
    @e_2
    x<ApiResponse<List<BookLabelBean>>> getUserBookLabels(@c_2("access_token") String token);

    /**
     * Like getUserInvests, this passes its own device_type on top of the one the common
     * interceptor adds.
     */
    @o("api/api-user/open-vip")
    @e_2
    x<ApiResponse<UserOpenVipBean>> getOpenVipInfo(@c_2("access_token") String token,
                                                   @c_2("device_type") int deviceType);

    /**
     * Same user-collect path as getCollectedKnowledge, but the reply is read as
     * SearchBookListBean.
     */
    @o("api/api-user/user-collect")
    @e_2
    x<ApiResponse<List<SearchBookListBean>>> getCollectedBooks(@c_2("access_token") String token,
                                                               @c_2("type") int type,
                                                               @c_2("page") int page);

    @o("api/api-user-account/cancel-account")
    @e_2
    x<f0> cancelAccount(@c_2("access_token") String token,
                        @c_2("phone") String phone,
                        @c_2("code") String code,
                        @c_2("code_key") String codeKey);

    @o("api/api-user-account/account-security")
    @e_2
    x<ApiResponse<AccountSecurityBean>> getAccountSecurity(@c_2("access_token") String token);

    @o("api/api-use-order/order-details")
    @e_2
    x<ApiResponse<OrderDetailBean>> getOrderDetail(@c_2("access_token") String token,
                                                   @c_2("id") int id);

    /**
     * Returns the PayBean from the mine package, not the school PayBean that SchoolApi.payCourse
     * returns. Both share a simple name, so check the import when moving code.
     */
    @o("api/api-pay/app-pay")
    @e_2
    x<ApiResponse<PayBean>> appPay(@c_2("access_token") String token,
                                   @c_2("price") int price,
                                   @c_2("type") int type);

    @o("api/api-user/user-poster")
    @e_2
    x<ApiResponse<MinePosterBean>> getUserPoster(@c_2("access_token") String token);

    @o("api/api-user-account/cancel-bind-third")
    @e_2
    x<f0> unbindThirdAccount(@c_2("access_token") String token,
                             @c_2("type") int type);

    /**
     * Same user-collect path, with the reply read as SearchInfoListBean.
     */
    @o("api/api-user/user-collect")
    @e_2
    x<ApiResponse<List<SearchInfoListBean>>> getCollectedInfos(@c_2("access_token") String token,
                                                               @c_2("type") int type,
                                                               @c_2("page") int page);

    @o("api/api-user/user-information")
    @e_2
    x<ApiResponse<UserInforBean>> getUserInfo(@c_2("access_token") String token);

    @o("api/api-user/user-point")
    @e_2
    x<ApiResponse<UserPointBean>> getUserPoints(@c_2("access_token") String token,
                                                @c_2("page") int page);

    @o("api/api-user/user-account")
    @e_2
    x<ApiResponse<UserAccountBean>> getUserAccount(@c_2("access_token") String token,
                                                   @c_2("type") int type,
                                                   @c_2("page") int page);

    @o("api/api-user/user-information-details")
    @e_2
    x<ApiResponse<UserDetailInforBean>> getUserDetailInfo(@c_2("access_token") String token);

    @o("api/api-user/user-new-update")
    @e_2
    x<f0> updateUserNews(@c_2("access_token") String token,
                         @c_2("id") int id);

    /**
     * Same user-collect path, with the reply read as SearchCourseListBean.
     */
    @o("api/api-user/user-collect")
    @e_2
    x<ApiResponse<List<SearchCourseListBean>>> getCollectedCourses(@c_2("access_token") String token,
                                                                   @c_2("type") int type,
                                                                   @c_2("page") int page);

    @o("api/api-user/user-news")
    @e_2
    x<ApiResponse<List<UserNewsBean>>> getUserNews(@c_2("access_token") String token,
                                                   @c_2("page") int page);

    /**
     * buy_vip and is_deduct are plain ints, and the reply is not wrapped in ApiResponse.
     */
    @o("api/api-pay/pay-vip")
    @e_2
    x<f0> payVip(@c_2("access_token") String token,
                 @c_2("buy_vip") int buyVip,
                 @c_2("is_deduct") int isDeduct);

}
