package app.net.service;

import app.net.interceptor.CommonInterceptor;

import e.a.b0;
import e.a.c0;
import e.a.x;

import g.z;

import j.m;

import java.util.concurrent.TimeUnit;

public class ApiClient {
    /**
     * volatile so that a thread seeing non-null in the unlocked check of getRetrofit also sees a
     * fully built instance.
     */
    private static volatile m retrofit;
    /**
     * getRetrofit and resetRetrofit pass their own copy of this URL, so all three must change
     * together.
     */
    public static final String BASE_URL = "https://api.app.example/";
    /**
     * getOkHttpClient passes 30L literally for both timeouts, so keep that literal and these
     * constants in step.
     */
    private static final int CONNECT_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 30;

    // Moves request work to a background scheduler and delivers results on the main thread.
    public static c0 schedulersTransformer = new c0() {
        @Override
        public b0 a(x upstream) {
            return upstream.c(e.a.x0.a_2.b()).f(e.a.x0.a_2.b()).a(e.a.m0.e.a_2.a());
        }
    };

    private ApiClient() {}

    // Adds the common Accept header and the device/version parameters to every request.
    public static CommonInterceptor getCommonInterceptor() {
        return new CommonInterceptor.Builder().addHeader("Accept", "application/prs.example.v1+json")
                .addParam("device_type", "2").addParam("version", "1.0").build();
    }

    public static HomeApi getHomeApi() {
        return getRetrofit().a(HomeApi.class);
    }

    public static z getOkHttpClient() {
        // This builds a new client, with new interceptors, on every call. Here only getRetrofit
        // and resetRetrofit call it.
        return new z.b_2().a(getCommonInterceptor()).b(getLoggingInterceptor()).a(30L, TimeUnit.SECONDS)
                .c(30L, TimeUnit.SECONDS).a();
    }

    // Lazily builds the shared Retrofit instance using double-checked locking.
    private static m getRetrofit() {
        if (retrofit == null) {
            synchronized (ApiClient.class) {
                if (retrofit == null) {
                    retrofit = new m.b_2().a(j.p.a.a_2.a()).a(d.g.b.a.a.g_2.a()).a("https://api.app.example/")
                            .a(getOkHttpClient()).a();
                }
            }
        }
        return retrofit;
    }

    public static LoginApi getLoginApi() {
        return getRetrofit().a(LoginApi.class);
    }

    public static g.l0.a_2 getLoggingInterceptor() {
        g.l0.a_2 loggingInterceptor = new g.l0.a_2();
        loggingInterceptor.a(g.l0.a_2.a_3.NONE);
        return loggingInterceptor;
    }

    public static SearchApi getSearchApi() {
        return getRetrofit().a(SearchApi.class);
    }

    public static UserApi getUserApi() {
        return getRetrofit().a(UserApi.class);
    }

    public static PublicApi getPublicApi() {
        return getRetrofit().a(PublicApi.class);
    }

    public static UserInformationApi getUserInformationApi() {
        return getRetrofit().a(UserInformationApi.class);
    }

    public static SchoolApi getSchoolApi() {
        return getRetrofit().a(SchoolApi.class);
    }

    // Replaces the shared Retrofit instance with a freshly built one.
    public static void resetRetrofit() {
        // This writes without taking the lock, so a getRetrofit call racing with it may return
        // either instance.
        retrofit = new m.b_2().a(j.p.a.a_2.a()).a(d.g.b.a.a.g_2.a()).a("https://api.app.example/")
                .a(getOkHttpClient()).a();
    }
}
