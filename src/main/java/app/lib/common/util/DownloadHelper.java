/*
 * Downloads one URL into one file: download builds a GET, enqueues it on OkHttp's dispatcher
 * threads, streams the body into the target and posts the outcome to the main looper, so listener
 * methods run on the UI thread. The client comes from init, or else from the first download. At
 * most one listener method is posted per download.
 */
package app.lib.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载单例: one OkHttp client for file downloads, set up once by MyApplication. A download writes
 * the body of a GET to a file on a background thread and reports on the main thread.
 */
public class DownloadHelper {

    public interface DownloadListener {
        void onSuccess(File file);

        void onFailure();
    }

    private static final DownloadHelper INSTANCE = new DownloadHelper();

    private OkHttpClient client;

    private DownloadHelper() {
    }

    public static DownloadHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Called once from MyApplication; a download before it creates the client itself.
     */
    public void init(Context context) {
        this.client = new OkHttpClient();
    }

    public void download(String url, File target, DownloadListener listener) {
        if (client == null) {
            client = new OkHttpClient();
        }
        Handler handler = new Handler(Looper.getMainLooper());
        Request request;
        // Request.Builder.url throws an unchecked exception for a URL it cannot parse as http or
        // https; the catch turns that into a posted onFailure.
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            handler.post(listener::onFailure);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(listener::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A status such as 404 fails here before the target is opened, so an existing
                    // file at target stays untouched.
                    if (!response.isSuccessful() || body == null) {
                        handler.post(listener::onFailure);
                        return;
                    }
                    // If the folder cannot be made, opening the stream below throws and the catch
                    // reports failure.
                    File dir = target.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    // FileOutputStream empties an existing target first; an IOException mid-copy
                    // leaves a partial file and reports onFailure.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    // Posted after both streams close, so the file is complete when onSuccess sees
                    // it.
                    handler.post(() -> listener.onSuccess(target));
                } catch (IOException e) {
                    handler.post(listener::onFailure);
                }
            }
        });
    }
}
