/*
 * Declares the endpoints that gather profile information on the shared Retrofit built by
 * RetrofitClient.createUserInformationService. Reads come back wrapped in ApiResponse, and the
 * store call returns the raw body. getAreaInfo posts under api/api-public and sends no token.
 */
package app.net.service;

import app.base.ApiResponse;

import com.lannovia.siyi_android.model.bean.NameBean;
import com.lannovia.siyi_android.model.bean.user.BodyInfoBean;
import com.lannovia.siyi_android.model.bean.user.BookLabelBean;
import com.lannovia.siyi_android.model.bean.user.ReadStatusBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface UserInformationApi {

    /**
     * Sends only the id, with no access_token, and each reply is a list of NameBean.
     */
    @POST("api/api-public/area-info")
    @FormUrlEncoded
    Observable<ApiResponse<List<NameBean>>> getAreaInfo(@Field("id") int id);

    /**
     * Same element type as UserApi.getUserBookLabels, but posted to a different path under
     * api-user-information.
     */
    @POST("api/api-user-information/book-label")
    @FormUrlEncoded
    Observable<ApiResponse<List<BookLabelBean>>> getBookLabels(@Field("access_token") String token);

    /**
     * Twenty fields, fourteen of them ints, each bound by annotation. UserApi.updateUserDetailInfo
     * sends a similar set under user_* names instead of baby_* names, and a null String argument
     * is left out of the form.
     */
    @POST("api/api-user-information/store")
    @FormUrlEncoded
    Observable<ResponseBody> storeUserInformation(@Field("access_token") String token,
                               @Field("nickname") String nickname,
                               @Field("baby_birthday") String babyBirthday,
                               @Field("baby_sex") int babySex,
                               @Field("baby_province") int babyProvince,
                               @Field("baby_city") int babyCity,
                               @Field("baby_profession") String babyProfession,
                               @Field("baby_structure") String babyStructure,
                               @Field("body_condition") int bodyCondition,
                               @Field("baby_degree") int babyDegree,
                               @Field("baby_type_left") int babyTypeLeft,
                               @Field("baby_type_right") int babyTypeRight,
                               @Field("baby_level_left") int babyLevelLeft,
                               @Field("baby_level_right") int babyLevelRight,
                               @Field("baby_experience") int babyExperience,
                               @Field("baby_read_frequency") int babyReadFrequency,
                               @Field("baby_read_way") int babyReadWay,
                               @Field("baby_read_from") int babyReadFrom,
                               @Field("baby_read_status") int babyReadStatus,
                               @Field("baby_book_label") String babyBookLabel);

    /**
     * Reads BodyInfoBean from the parents-info path; getBabyReadStatus reads ReadStatusBean in the
     * same token-only way.
     */
    @POST("api/api-user-information/parents-info")
    @FormUrlEncoded
    Observable<ApiResponse<BodyInfoBean>> getParentsInfo(@Field("access_token") String token);

    @POST("api/api-user-information/baby-read-status")
    @FormUrlEncoded
    Observable<ApiResponse<ReadStatusBean>> getBabyReadStatus(@Field("access_token") String token);

}
