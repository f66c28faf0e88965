package app.download;

import android.content.Context;

import com.lannovia.siyi_android.app.MyApplication;

import java.io.File;

/**
 * The app's own directories for files it makes (camera pictures, crops, recordings).
 */
public class FileUtil {

    /**
     * The directory name under the app's external files directory (internal files directory when
     * no external storage is mounted), created if missing.
     */
    public static File getDir(String name) {
        Context context = MyApplication.getAppContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
