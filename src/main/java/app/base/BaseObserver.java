/*
 * Consumes ApiResponse values from an RxJava stream: a successful response passes its data to
 * onSuccess, and a failed response or stream error becomes a status code and message for
 * handleError. handleError shows the message as a toast and, on code 401, starts the login screen.
 * onError sorts failures into network, connection, timeout and HTTP cases, reading the code and
 * message from the HTTP error body when there is one. onFinish runs only from onComplete, not
 * after an error.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.ui.login.LoginActivity;

import app.download.AccountUtils;
import app.download.JsonUtil;
import app.download.ToastUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public abstract class BaseObserver<T> extends DisposableObserver<ApiResponse<T>> {
    private static final String TAG = "BaseObserver";
    private Context context;

    @Override
    public void onComplete() {
        Log.d(TAG, "onComplete");
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "===e===" + e.toString());
        // -1001 stays unless the HttpException branch parses a status_code from the error body.
        int statusCode = -1001;
        String msg;
        // Checking connectivity first means an offline device always gets the network message,
        // whatever the exception type.
        if (!AccountUtils.isNetworkAvailable()) {
            msg = "请检查您的网络";
        } else if (e instanceof ConnectException) {
            msg = "网络不佳";
        } else if (e instanceof SocketException || e instanceof SocketTimeoutException) {
            msg = "连接超时";
        } else if (e instanceof HttpException) {
            String error;
            try {
                // The error body is parsed as JSON; for example
                // {"status_code":401,"message":"..."} gives code 401 and leads handleError to open
                // the login screen.
                error = ((HttpException) e).response().errorBody().string();
                Log.e(TAG, "===e===" + error);
                statusCode = JsonUtil.getIntValue(error, "status_code");
                msg = JsonUtil.getStringValue(error, "message");
            } catch (IOException e1) {
                e1.printStackTrace();
                // If the body cannot be read, the toast shows an empty message and the code stays
                // -1001.
                msg = "";
            }
        } else {
            msg = "网络错误";
        }

        handleError(statusCode, msg);
    }

    @Override
    public void onNext(ApiResponse<T> tApiResponse) {
        // isSuccess decides the branch; a response that is not a success carries its own status
        // code and message to the same handleError used by onError.
        if (tApiResponse.isSuccess()) {
            onSuccess(tApiResponse.getData());
        } else {
            handleError(tApiResponse.getStatusCode(), tApiResponse.getMessage());
        }
    }

    protected abstract void onSuccess(T data);

    protected void onFinish() {
    }

    protected void handleError(int errorCode, String message) {
        ToastUtils.showHtmlToast(message);
        if (errorCode == 401) {
            // The login screen is started from the application context, so FLAG_ACTIVITY_NEW_TASK
            // is required because that context is not an activity.
            MyApplication.getAppContext().startActivity(new Intent(MyApplication.getAppContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
