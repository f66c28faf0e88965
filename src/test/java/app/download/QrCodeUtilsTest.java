package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Invite and share posters carry their link as a QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeUtilsTest {

    @Test
    public void encodesTheLinkReadablyAtTheAskedSizeAndNothingForNoLink() throws Exception {
        String link = "http://127.0.0.1/invite?code=AB12";
        Bitmap bitmap = QrCodeUtils.createQrCode(link, 200, 200);
        assertEquals(200, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());

        int[] pixels = new int[200 * 200];
        bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)));
        assertEquals(link, new QRCodeReader().decode(binary).getText());

        assertNull(QrCodeUtils.createQrCode("", 200, 200));
        assertNull(QrCodeUtils.createQrCode(null, 200, 200));
    }
}
