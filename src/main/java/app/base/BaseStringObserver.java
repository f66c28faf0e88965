/*
 * Handles raw JSON response text: if JsonUtil.isSuccess accepts it, the whole string goes to
 * onSuccess; otherwise status_code and message are read from it and passed with the raw text to
 * handleError. Stream errors are sorted into network, connection, timeout and HTTP cases in the
 * same way as in BaseObserver and passed with empty data. handleError starts the login screen on
 * code 401 and then shows the message as a toast.
 */
package app.base;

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

public abstract class BaseStringObserver extends DisposableObserver<String> {

    /**
     * Completion triggers nothing here; there is no finish hook as in BaseObserver.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(String s) {
        if (JsonUtil.isSuccess(s)) {
            onSuccess(s);
        } else {
            // The raw response is passed as the third argument so an override can read fields
            // beyond the code and message.
            handleError(JsonUtil.getIntValue(s, "status_code"), JsonUtil.getStringValue(s, "message"), s);
        }
    }

    protected abstract void onSuccess(String values);

    @Override
    public void onError(Throwable e) {
        Log.d("onError", String.valueOf(e.getMessage()));
        // -1000 is kept unless the HttpException branch parses a status_code. It differs from the -1001 that
        // BaseObserver uses.
        int statusCode = -1000;
        String msg;
        // Connectivity is checked first; ConnectException is then tested before SocketException,
        // its superclass, so it is not reported as a timeout.
        if (!AccountUtils.isNetworkAvailable()) {
            msg = "请检查您的网络";
        } else if (e instanceof ConnectException) {
            msg = "网络不佳";
        } else if (e instanceof SocketException || e instanceof SocketTimeoutException) {
            msg = "连接超时";
        } else if (e instanceof HttpException) {
            String error;
            try {
                error = ((HttpException) e).response().errorBody().string();
                statusCode = JsonUtil.getIntValue(error, "status_code");
                msg = JsonUtil.getStringValue(error, "message");
            } catch (IOException e1) {
                e1.printStackTrace();
                // If the error body cannot be read, the message is empty and the code stays -1000.
                msg = "";
            }
        } else {
            msg = "网络错误";
        }

        handleError(statusCode, msg, "");
    }

    protected void handleError(int errorCode, String message, String data) {
        // Here the login screen is started before the toast is shown, the reverse of the order in
        // BaseObserver.handleError.
        if (errorCode == 401) {
            MyApplication.getAppContext().startActivity(new Intent(MyApplication.getAppContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        ToastUtils.showHtmlToast(message);
    }
}
