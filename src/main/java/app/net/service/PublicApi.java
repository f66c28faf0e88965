/*
 * Declares three form-encoded POST calls under api/api-public for the Retrofit proxy that
 * RetrofitClient.createPublicService builds. Each returns a cold Observable that sends nothing
 * until it is subscribed.
 */
package app.net.service;

import app.base.ApiResponse;

import com.lannovia.siyi_android.model.bean.other.OSSInfo;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PublicApi {

    /**
     * Unlike the other two calls, this one carries no access_token; only the unique field is sent,
     * and OSSInfo is parsed out of the ApiResponse wrapper.
     */
    @POST("api/api-public/get-authentication-token")
    @FormUrlEncoded
    Observable<ApiResponse<OSSInfo>> getOssInfo(@Field("unique") String unique);

    @POST("api/api-public/share-callback")
    @FormUrlEncoded
    Observable<ResponseBody> shareCallback(@Field("access_token") String token,
                        @Field("type") int type,
                        @Field("id") int id);

    @POST("api/api-public/gook-collection")
    @FormUrlEncoded
    Observable<ResponseBody> collect(@Field("access_token") String token,
                        @Field("project") int project,
                        @Field("difference") int difference,
                        @Field("type") int type,
                        @Field("status") int status);

}
