/*
 * Keeps one lazily built Retrofit that every create*Service factory shares. On first use,
 * getRetrofit reads getBaseUrl and attaches an OkHttpClient carrying the common interceptor, a
 * logger and 30-second timeouts. Later calls reuse that instance, so a changed siyi.base_url
 * property takes effect only after resetRetrofit. Callers compose schedulerTransformer onto the
 * returned Observables.
 */
package app.net.service;

import app.net.interceptor.CommonInterceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {
    /**
     * volatile, so that a Retrofit assigned inside the synchronized block is seen fully built by
     * threads that read it outside the lock in getRetrofit.
     */
    private static volatile Retrofit retrofit;
    /**
     * The default server. The base URL is one setting, read by getBaseUrl each time the shared
     * Retrofit is built.
     */
    public static final String BASE_URL = "https://api.app.example/";
    private static final int CONNECT_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 30;

    // Moves request work to a background scheduler and delivers results on the main thread.
    public static ObservableTransformer schedulerTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // unsubscribeOn(io) keeps disposal, which cancels the HTTP call through the RxJava2
            // adapter, off the main thread; observeOn moves only the downstream emissions to the
            // main thread.
            return upstream.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    private RetrofitClient() {}

    // The system property "siyi.base_url" (e.g. http://127.0.0.1:8080/) if set, else BASE_URL.
    public static String getBaseUrl() {
        // Retrofit rejects a base URL whose path does not end in '/', so an override must keep the
        // trailing slash, as BASE_URL does.
        return System.getProperty("siyi.base_url", BASE_URL);
    }

    // Adds the common Accept header and the device/version parameters to every request.
    public static CommonInterceptor getCommonInterceptor() {
        return new CommonInterceptor.Builder().addHeader("Accept", "application/prs.example.v1+json")
                .addParam("device_type", "2").addParam("version", "1.0").build();
    }

    public static HomeApi createHomeService() {
        return getRetrofit().create(HomeApi.class);
    }

    public static OkHttpClient getOkHttpClient() {
        // The common interceptor is an application interceptor, so it runs before the
        // network-level logger; any logged request would already carry the added header and
        // params.
        return new OkHttpClient.Builder().addInterceptor(getCommonInterceptor()).addNetworkInterceptor(getLoggingInterceptor()).connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).build();
    }

    // Lazily builds the shared Retrofit instance using double-checked locking.
    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    // This second null check stops a thread that waited on the monitor from
                    // building another instance after one has already been assigned.
                    retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(getBaseUrl())
                            .client(getOkHttpClient()).build();
                }
            }
        }
        return retrofit;
    }

    public static LoginApi createLoginService() {
        return getRetrofit().create(LoginApi.class);
    }

    public static HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE logs nothing; HEADERS or BODY would print traffic.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    public static SearchApi createSearchService() {
        return getRetrofit().create(SearchApi.class);
    }

    public static UserApi createUserService() {
        return getRetrofit().create(UserApi.class);
    }

    public static PublicApi createPublicService() {
        return getRetrofit().create(PublicApi.class);
    }

    public static UserInformationApi createUserInformationService() {
        return getRetrofit().create(UserInformationApi.class);
    }

    public static SchoolApi createSchoolService() {
        return getRetrofit().create(SchoolApi.class);
    }

    // Replaces the shared Retrofit instance with a freshly built one.
    public static void resetRetrofit() {
        // Proxies created before this call stay bound to the old Retrofit, so services must be
        // created again through the create* methods to use the new base URL.
        retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(getBaseUrl())
                .client(getOkHttpClient()).build();
    }
}
