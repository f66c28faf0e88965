/*
 * Uploads local files to the storage service and reports their remote URLs in input order. upload
 * first fetches fresh credentials through OssPresenter with the current access token. uploadAll
 * then builds one signed PUT per file and sends them all concurrently on a shared OkHttp client.
 * Responses arrive on OkHttp threads, and both outcomes are posted to the main looper: success
 * once every file has answered OK, failure on the first error.
 */
package app.common.lib.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.other.OSSInfo;
import com.lannovia.siyi_android.model.bean.other.PathInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.view.DataView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import upload.name.OssPresenter;

/**
 * Uploads local media files to the server's object storage and answers with their URLs.
 * <p>
 * The storage credentials come from PublicApi.getOssInfo (through OssPresenter): appkey,
 * appsecret, a temporary token and base_url. Each file is sent as an HTTP PUT of its bytes to
 * base_url + an object key made here ("siyi/{yyyyMMdd}/{uuid}.{ext}"), signed the way an
 * OSS-style store expects: header x-oss-security-token = token, and Authorization =
 * "OSS appkey:" + Base64(HmacSHA1(appsecret, "PUT\n\n{Content-Type}\n{Date}\n
 * x-oss-security-token:{token}\n{URL path}")). The file's URL afterwards is base_url + key.
 * The answer keeps the input order; any failed file fails the whole upload.
 */
public class FileUploader {

    public interface UploadCallback {
        void onSuccess(List<PathInfo> pathInfos);

        void onFailure();
    }

    /**
     * One client for every upload, so connections and threads are shared between instances.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final List<PathInfo> pathInfos;

    public FileUploader(PathInfo pathInfo) {
        this(Collections.singletonList(pathInfo));
    }

    public FileUploader(List<PathInfo> pathInfos) {
        // Copied, so later changes to the caller's list cannot shift indexes during an upload.
        this.pathInfos = new ArrayList<>(pathInfos);
    }

    public void upload(UploadCallback callback) {
        new OssPresenter(new DataView<OSSInfo>() {
            @Override
            public void showData(OSSInfo info) {
                // Without a base URL no object address can be formed, so missing credentials fail
                // the upload before any request is sent.
                if (info == null || info.getBase_url() == null) {
                    callback.onFailure();
                } else {
                    uploadAll(info, callback);
                }
            }

            @Override
            public void showError() {
                callback.onFailure();
            }
        }).loadOssInfo(MyApplication.getInstance().getAccessToken());
    }

    private void uploadAll(OSSInfo info, UploadCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        // results is filled by index, so the answer keeps the order of pathInfos however the
        // responses interleave. remaining counts the files still waiting for a successful
        // response.
        PathInfo[] results = new PathInfo[pathInfos.size()];
        AtomicInteger remaining = new AtomicInteger(pathInfos.size());
        // A one-element array, so the lambdas in fail can set the flag. It is only read and
        // written on the main thread, where fail posts.
        boolean[] failed = {false};
        // An empty list succeeds at once with an empty answer, since no response would ever bring
        // remaining to zero.
        if (pathInfos.isEmpty()) {
            callback.onSuccess(new ArrayList<>());
            return;
        }
        for (int i = 0; i < pathInfos.size(); i++) {
            final int index = i;
            PathInfo local = pathInfos.get(i);
            // Adds a trailing slash when base_url lacks one, e.g. "x" becomes "x/", so the key
            // forms its own path segment.
            String base = info.getBase_url().endsWith("/") ? info.getBase_url() : info.getBase_url() + "/";
            String url = base + objectKey(local);
            Request request;
            try {
                request = signedPut(info, url, local);
            } catch (RuntimeException e) {
                fail(handler, failed, callback);
                // A file whose request cannot be built fails the upload. remaining is not
                // decremented, so onSuccess can no longer fire.
                continue;
            }
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(handler, failed, callback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    boolean ok = response.isSuccessful();
                    // Only the status is needed, so the response is closed at once to free its
                    // connection.
                    response.close();
                    if (!ok) {
                        fail(handler, failed, callback);
                        return;
                    }
                    results[index] = new PathInfo(local.getType(), url);
                    // decrementAndGet lets exactly one thread see zero, and that thread posts the
                    // success. A failed file never decrements, so after any failure remaining
                    // stays above zero.
                    if (remaining.decrementAndGet() == 0) {
                        handler.post(() -> {
                            List<PathInfo> uploaded = new ArrayList<>();
                            Collections.addAll(uploaded, results);
                            callback.onSuccess(uploaded);
                        });
                    }
                }
            });
        }
    }

    /**
     * Reports the first failure only.
     */
    private static void fail(Handler handler, boolean[] failed, UploadCallback callback) {
        // Posted to the main thread, so onFailure runs there and the flag is touched on one thread
        // only. Later failures find the flag set and are dropped.
        handler.post(() -> {
            if (!failed[0]) {
                failed[0] = true;
                callback.onFailure();
            }
        });
    }

    private static Request signedPut(OSSInfo info, String url, PathInfo local) {
        String contentType = contentType(local.getType());
        // The Date header uses the HTTP date form in GMT with English day and month names. The
        // same string is signed, so the server can recompute the signature.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        // A null token is sent and signed as an empty header value.
        String token = info.getToken() == null ? "" : info.getToken();
        // The signature covers the URL's encoded path, taken from the full URL by OkHttp's parser.
        String path = HttpUrl.get(url).encodedPath();
        String toSign = "PUT\n\n" + contentType + "\n" + date + "\nx-oss-security-token:" + token + "\n" + path;
        return new Request.Builder()
                .url(url)
                .header("Date", date)
                .header("x-oss-security-token", token)
                .header("Authorization", "OSS " + info.getAppkey() + ":" + sign(info.getAppsecret(), toSign))
                .put(RequestBody.create(MediaType.get(contentType), new File(local.getPath())))
                .build();
    }

    private static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // Secret and text are encoded as UTF-8. Any crypto failure becomes an
            // IllegalStateException, which uploadAll catches as a failed file.
            mac.init(new SecretKeySpec(String.valueOf(secret).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String objectKey(PathInfo local) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // The key is the prefix, today's date as yyyyMMdd, and a random UUID without dashes plus
        // the extension, so files with the same local name get distinct keys.
        return "siyi/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + extension(local);
    }

    private static String extension(PathInfo local) {
        String path = local.getPath() == null ? "" : local.getPath();
        int dot = path.lastIndexOf('.');
        // Only a dot after the last slash counts, so "/a.b/c" has no extension, while "/x/IMG.JPG"
        // gives ".jpg". Otherwise the type picks one: 2 gives ".mp4", 3 ".amr", anything else
        // ".jpg".
        if (dot > path.lastIndexOf('/') && dot >= 0) {
            return path.substring(dot).toLowerCase(Locale.US);
        }
        return local.getType() == 2 ? ".mp4" : local.getType() == 3 ? ".amr" : ".jpg";
    }

    private static String contentType(int type) {
        // Uses the same type mapping as extension. The content type is both sent and signed, so
        // the two must agree.
        return type == 2 ? "video/mp4" : type == 3 ? "audio/amr" : "image/jpeg";
    }
}
