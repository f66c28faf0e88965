/*
 * Decides what runs before a check-in submit. With attachments, FileUploader uploads them and
 * submitCheckIn gets its result; with none, or after a failed upload, onNoPaths runs instead.
 */
package app.util;

import com.lannovia.siyi_android.model.bean.other.PathInfo;

import java.util.List;

import app.common.lib.util.FileUploader;
import app.download.ToastUtils;

/**
 * Uploads a check-in's attachments (through FileUploader) and hands their URLs to the check-in
 * submit; with nothing uploaded it answers onNoPaths.
 */
public class ImageUploader {

    public interface UploadCallback {
        void onNoPaths();

        void submitCheckIn(List<PathInfo> pathInfos);
    }

    private final List<PathInfo> pathInfos;

    public ImageUploader(List<PathInfo> pathInfos) {
        this.pathInfos = pathInfos;
    }

    public void upload(UploadCallback callback) {
        // A null list counts as empty, so callers need not check it.
        if (pathInfos == null || pathInfos.isEmpty()) {
            callback.onNoPaths();
            return;
        }
        new FileUploader(pathInfos).upload(new FileUploader.UploadCallback() {
            @Override
            public void onSuccess(List<PathInfo> uploaded) {
                callback.submitCheckIn(uploaded);
            }

            @Override
            public void onFailure() {
                // The toast only informs; onNoPaths follows, so the caller carries on as if no
                // attachments were given.
                ToastUtils.showHtmlToast("上传失败");
                callback.onNoPaths();
            }
        });
    }
}
