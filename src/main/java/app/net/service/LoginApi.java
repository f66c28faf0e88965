package app.net.service;

import app.base.ApiResponse;

import com.lannovia.siyi_android.model.bean.rule.RuleBean;
import com.lannovia.siyi_android.model.bean.user.UserInfo;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Login, SMS code and rule calls (RetrofitClient.createLoginService). registration_id is the
 * JPush registration id.
 */
public interface LoginApi {

    /**
     * Sends an SMS code to phone; type is the scene (1 login, 2 forgotten password, 3 bind phone,
     * 4 change phone, 5 change password, 6 cancel account). The reply's data is the code_key that
     * goes back with the code.
     */
    @POST("api/api-login/send-sms")
    @FormUrlEncoded
    Observable<ResponseBody> sendSms(@Field("phone") String phone,
                     @Field("type") int type);

    /**
     * Logs in with an SMS code, registering the phone on its first use.
     */
    @POST("api/api-login/code-login")
    @FormUrlEncoded
    Observable<ApiResponse<UserInfo>> codeLogin(@Field("phone") String phone,
                                      @Field("code") String code,
                                      @Field("code_key") String codeKey,
                                      @Field("registration_id") String registrationId);

    @POST("api/api-login/password-login")
    @FormUrlEncoded
    Observable<ApiResponse<UserInfo>> login(@Field("phone") String phone,
                                   @Field("password") String password,
                                   @Field("registration_id") String registrationId);

    /**
     * WeChat (type 1) or QQ (type 2) login. An empty access_token in the reply means the account
     * has no phone yet.
     */
    @POST("api/api-login/third-login")
    @FormUrlEncoded
    Observable<ApiResponse<UserInfo>> thirdLogin(@Field("type") int type,
                                            @Field("openid") String openid,
                                            @Field("avatar") String avatar,
                                            @Field("nickname") String nickname,
                                            @Field("registration_id") String registrationId);

    /**
     * Binds a phone to a WeChat/QQ account and logs it in.
     */
    @POST("api/api-login/bind-phone")
    @FormUrlEncoded
    Observable<ApiResponse<UserInfo>> bindPhone(@Field("phone") String phone,
                                              @Field("code") String code,
                                              @Field("type") int type,
                                              @Field("openid") String openid,
                                              @Field("nickname") String nickname,
                                              @Field("avatar") String avatar,
                                              @Field("code_key") String codeKey,
                                              @Field("registration_id") String registrationId);

    /**
     * Sets a new password with an SMS code. status_code 201 means it equals the old one.
     */
    @POST("api/api-login/forget-password")
    @FormUrlEncoded
    Observable<ResponseBody> forgetPassword(@Field("phone") String phone,
                         @Field("code") String code,
                         @Field("code_key") String codeKey,
                         @Field("password") String password);

    @POST("api/api-login/invitation-code")
    @FormUrlEncoded
    Observable<ResponseBody> submitInvitationCode(@Field("access_token") String token,
                     @Field("invitation_code") String invitationCode);

    @POST("api/api-login/logout")
    @FormUrlEncoded
    Observable<ResponseBody> logout(@Field("access_token") String token);

    /**
     * type: 1 privacy policy, 4 account cancellation, 5 user service agreement, 7 upload rules,
     * 8 recharge agreement.
     */
    @POST("api/api-public/rule")
    @FormUrlEncoded
    Observable<ApiResponse<RuleBean>> getRule(@Field("type") int type);

}
