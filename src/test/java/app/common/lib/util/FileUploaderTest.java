package app.common.lib.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.lannovia.siyi_android.model.bean.other.PathInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.net.service.RetrofitClient;

/**
 * Attachments and avatars go to the object storage named by the server's upload info: a signed
 * PUT per file, answered with the files' URLs in order (C4, M2, P6). The server here plays both
 * the API (the upload info) and the storage.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUploaderTest {

    private HttpServer server;
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final Map<String, String[]> headers = new ConcurrentHashMap<>();
    private volatile boolean storageRefuses;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/api/api-public/get-authentication-token", exchange -> {
            byte[] reply = ("{\"status_code\":200,\"message\":\"\",\"data\":{\"appkey\":\"key1\",\"appsecret\":\"secret1\","
                    + "\"token\":\"tok1\",\"lasttime\":\"2099-01-01\",\"base_url\":\"" + base + "bucket\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.createContext("/bucket/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                String path = exchange.getRequestURI().getPath();
                stored.put(path, body.toByteArray());
                headers.put(path, new String[]{exchange.getRequestHeaders().getFirst("Authorization"),
                        exchange.getRequestHeaders().getFirst("x-oss-security-token"),
                        exchange.getRequestHeaders().getFirst("Date"),
                        exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestMethod()});
            }
            exchange.sendResponseHeaders(storageRefuses ? 403 : 200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("siyi.base_url", base);
        RetrofitClient.resetRetrofit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void putsEachFileSignedAndAnswersTheirUrlsInOrder() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "photo".getBytes(StandardCharsets.UTF_8));
        File voice = File.createTempFile("voice", ".amr");
        Files.write(voice.toPath(), "voice".getBytes(StandardCharsets.UTF_8));

        Result result = new Result();
        new FileUploader(List.of(new PathInfo(1, photo.getPath()), new PathInfo(3, voice.getPath()))).upload(result);
        await(() -> result.done);

        assertEquals(2, result.uploaded.size());
        assertEquals(1, result.uploaded.get(0).getType());
        assertEquals(3, result.uploaded.get(1).getType());
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        for (int i = 0; i < 2; i++) {
            String url = result.uploaded.get(i).getPath();
            assertTrue(url, url.startsWith(base + "/bucket/siyi/"));
            String path = url.substring(base.length());
            assertArrayEquals(Files.readAllBytes((i == 0 ? photo : voice).toPath()), stored.get(path));
            String[] sent = headers.get(path);
            assertEquals("PUT", sent[4]);
            assertEquals("tok1", sent[1]);
            String toSign = "PUT\n\n" + sent[3] + "\n" + sent[2] + "\nx-oss-security-token:tok1\n" + path;
            assertEquals("OSS key1:" + hmacSha1("secret1", toSign), sent[0]);
        }
        assertEquals("image/jpeg", headers.get(result.uploaded.get(0).getPath().substring(base.length()))[3]);

        storageRefuses = true;
        Result refused = new Result();
        new FileUploader(new PathInfo(1, photo.getPath())).upload(refused);
        await(() -> refused.done);
        assertTrue(refused.failed);
    }

    private static class Result implements FileUploader.UploadCallback {
        boolean done;
        boolean failed;
        List<PathInfo> uploaded;

        @Override
        public void onSuccess(List<PathInfo> pathInfos) {
            uploaded = pathInfos;
            done = true;
        }

        @Override
        public void onFailure() {
            failed = true;
            done = true;
        }
    }

    private static String hmacSha1(String secret, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer from the uploader");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
