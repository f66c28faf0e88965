/*
 * Holds a reference of type V for the current screen and tracks in-flight RxJava requests, so that
 * detachView or onResult can cancel them all at once. Both request helpers apply
 * RetrofitClient.schedulerTransformer before subscribing; requestString first maps the response
 * body to its full text.
 */
package app.base;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import app.net.service.RetrofitClient;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * Every subscribed observer is passed to disposable.add(), and cancel() calls disposable.clear() on that
 * same holder.
 */
public class BaseModel<V> {

    /**
     * Shared JSON MediaType constant, parsed once when the class is loaded.
     */
    public final static MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
    /**
     * Created lazily by the first request helper call, so cancel checks for null before clearing.
     */
    private CompositeDisposable disposable;
    protected V data;

    public void setData(V view) {
        this.data = view;
    }

    public void bindView(V view) {
        setData(view);
    }

    // Called from the screen's onDestroy: drops the view and cancels the requests still running.
    public void detachView(V view) {
        this.data = null;
        cancel();
    }

    /**
     * Receiving a result cancels every request still registered with this model.
     */
    public void onResult(V data) {
        cancel();
    }

    /**
     * clear() disposes the current observers but leaves the composite usable, so later requests
     * can still be added and cancelled.
     */
    protected void cancel() {
        if (disposable != null) {
            disposable.clear();
        }
    }

    protected String requestString(Observable<ResponseBody> observable,
                                   DisposableObserver<String> observer) {
        if (disposable == null) {
            disposable = new CompositeDisposable();
        }

        observable.map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // string() reads the whole body into memory as text.
                        return responseBody.string();
                    }
                }).compose(RetrofitClient.schedulerTransformer)
                .subscribe(observer);
        disposable.add(observer);
        // Always returns an empty string; the real result reaches the caller through the observer.
        return "";
    }

    protected <T extends ApiResponse> void subscribe(Observable<T> observable,
                                                     DisposableObserver<T> observer) {


        if (disposable == null) {
            disposable = new CompositeDisposable();
        }

        observable.compose(RetrofitClient.schedulerTransformer).subscribe(observer);
        disposable.add(observer);
    }
}
