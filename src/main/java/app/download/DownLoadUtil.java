package app.download;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.lannovia.siyi_android.model.bean.other.PathInfo;

import java.io.File;

import app.lib.common.util.DownloadHelper;

/**
 * Saves a check-in's image, video or audio to the device's public DCIM/siyi folder so the
 * gallery shows it, and reports the end of each download to one finish listener.
 */
public class DownLoadUtil {

    public interface OnFinishListener {
        void onFinish();
    }

    private final Context context;
    private OnFinishListener finishListener;

    public DownLoadUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void download(PathInfo pathInfo) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "siyi");
        File target = new File(dir, fileName(pathInfo));
        DownloadHelper.getInstance().download(pathInfo.getPath(), target, new DownloadHelper.DownloadListener() {
            @Override
            public void onSuccess(File file) {
                MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
                ToastUtils.showHtmlToast("已保存到相册");
                finish();
            }

            @Override
            public void onFailure() {
                ToastUtils.showHtmlToast("下载失败");
                finish();
            }
        });
    }

    private void finish() {
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    /**
     * The URL's last path segment; when it has no extension, one from the type
     * (1 image .jpg, 2 video .mp4, 3 audio .amr).
     */
    private static String fileName(PathInfo pathInfo) {
        String name = pathInfo.getPath() == null ? null : Uri.parse(pathInfo.getPath()).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = String.valueOf(System.currentTimeMillis());
        }
        if (!name.contains(".")) {
            name += pathInfo.getType() == 2 ? ".mp4" : pathInfo.getType() == 3 ? ".amr" : ".jpg";
        }
        return name;
    }
}
