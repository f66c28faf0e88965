package app.base;

import e.a.o0.b_2;
import e.a.r0.o;
import e.a.u0.e_2;

import app.net.service.RetrofitClient;
import g.f0;
import g.x;

/**
 * Every subscribed observer is passed to disposable.b(), and cancel() calls disposable.c() on that
 * same holder.
 */
public class BaseModel<V> {

    public final static x MEDIA_TYPE_JSON = x.b("application/json");
    private b_2 disposable;
    protected V data;

    public void setData(V view) {
        this.data = view;
    }

    public void onResult(V data) {
        cancel();
    }

    protected void cancel() {
        if (disposable != null) {
            disposable.c();
        }
    }

    protected String requestString(e.a.x<f0> observable,
                                   e_2<String> observer) {
        // The holder is created on the first request, so cancel() before any request does nothing.
        if (disposable == null) {
            disposable = new b_2();
        }

        observable.o(new o<f0, String>() {
                    @Override
                    public String a(f0 responseBody) throws Exception {
                        return responseBody.J();
                    }
                }).a(RetrofitClient.schedulerTransformer)
                .a(observer);
        disposable.b(observer);
        // Always returns an empty string. The body reaches the observer, not the caller.
        return "";
    }

    protected <T extends ApiResponse> void subscribe(e.a.x<T> observable,
                                                     e_2<T> observer) {


        if (disposable == null) {
            disposable = new b_2();
        }

        observable.a(RetrofitClient.schedulerTransformer).a(observer);
        disposable.b(observer);
    }
}
