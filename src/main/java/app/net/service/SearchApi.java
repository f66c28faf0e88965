/*
 * Declares the Retrofit endpoints of the find section: a paged circle list, the news categories, a
 * paged news list per category, one news item and a lookup by code. All are form-encoded POSTs on
 * the shared Retrofit, so CommonInterceptor appends device_type and version to each.
 */
package app.net.service;

import app.base.ApiResponse;

import com.lannovia.siyi_android.model.bean.checkin.CircleBean;
import com.lannovia.siyi_android.model.bean.find.InforTabBean;
import com.lannovia.siyi_android.model.bean.school.InfoDetailsBean;
import com.lannovia.siyi_android.model.bean.search.SearchInfoListBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

/**
 * Find calls: the check-in circle and the news (RetrofitClient.createSearchService).
 */
public interface SearchApi {

    /**
     * page is an int and so is always sent; a page of 3 goes as page=3 after the token.
     */
    @POST("api/api-find/circle-list")
    @FormUrlEncoded
    Observable<ApiResponse<List<CircleBean>>> getCircleList(@Field("access_token") String token,
                                                   @Field("page") int page);

    @POST("api/api-find/information-type")
    @FormUrlEncoded
    Observable<ApiResponse<List<InforTabBean>>> getInforTabs(@Field("access_token") String token);

    /**
     * News of one category; type is the category id.
     */
    @POST("api/api-find/information-list")
    @FormUrlEncoded
    Observable<ApiResponse<List<SearchInfoListBean>>> searchInfoList(@Field("access_token") String token,
                                                            @Field("type") int type,
                                                            @Field("page") int page);

    /**
     * id comes before access_token, as in SchoolApi.getKnowledgeDetail.
     */
    @POST("api/api-find/information-show")
    @FormUrlEncoded
    Observable<ApiResponse<InfoDetailsBean>> getInfoDetails(@Field("id") int id,
                                                   @Field("access_token") String token);

    /**
     * code is sent as its decimal text. The raw body comes back unparsed, so the caller parses it
     * itself. A non-2xx status still reaches the subscriber as an error.
     */
    @POST("api/api-find/request-by-code")
    @FormUrlEncoded
    Observable<ResponseBody> getDownloadUrl(@Field("access_token") String token,
                        @Field("code") int code);

}
