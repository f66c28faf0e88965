/*
 * Rewrites each outgoing request. Every stored header is set, replacing a same-named one. A form
 * body is rebuilt with the call's own fields first and the stored params after. Requests whose
 * body is not a FormBody, such as GETs or empty posts, get only the headers. The interceptor holds
 * the Builder's own maps, so adding to that Builder after build still changes it.
 */
package app.net.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common headers to every request and the common parameters to every form-encoded body.
 * A parameter the call already sends is sent again with the common value after it.
 */
public class CommonInterceptor implements Interceptor {

    private final Map<String, String> headers;
    private final Map<String, String> params;

    private CommonInterceptor(Builder builder) {
        this.headers = builder.headers;
        this.params = builder.params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < body.size(); i++) {
                // addEncoded copies the already-encoded pairs, so they are not encoded twice.
                form.addEncoded(body.encodedName(i), body.encodedValue(i));
            }
            for (Map.Entry<String, String> param : params.entrySet()) {
                // With RetrofitClient's params, a body 'page=2' becomes
                // 'page=2&device_type=2&version=1.0'.
                form.add(param.getKey(), param.getValue());
            }
            // The original method is kept; only the body is swapped.
            builder.method(request.method(), form.build());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder addParam(String name, String value) {
            params.put(name, value);
            return this;
        }

        public CommonInterceptor build() {
            return new CommonInterceptor(this);
        }
    }
}
