package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.other.PathInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/** A check-in's media is saved to DCIM/siyi, and the screen hears the end either way (C12). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownLoadUtilTest {

    private HttpServer server;
    private final byte[] image = "jpeg bytes".getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() throws Exception {
        MyApplication.appContext = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/files/a.jpg");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? image.length : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(image);
                }
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void savesTheFileToTheGalleryOrReportsTheFailure() throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
        AtomicInteger finished = new AtomicInteger();
        DownLoadUtil downloader = new DownLoadUtil(RuntimeEnvironment.getApplication());
        downloader.setOnFinishListener(finished::incrementAndGet);

        downloader.download(new PathInfo(1, base + "a.jpg"));
        await(() -> finished.get() == 1);
        File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "siyi"), "a.jpg");
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());

        downloader.download(new PathInfo(2, base + "gone"));
        await(() -> finished.get() == 2);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(saved.getParentFile(), "gone.mp4").exists());
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("download did not finish");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
