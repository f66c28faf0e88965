package app.share;

import android.content.Context;

import java.io.File;

/**
 * Housekeeping for sharing: clearCache empties the app's external cache directory, where files
 * handed to other apps (share images) are put.
 */
public class ShareUtils {

    private static final ShareUtils INSTANCE = new ShareUtils();

    public static ShareUtils getInstance() {
        return INSTANCE;
    }

    public void clearCache(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir != null) {
            deleteChildren(dir);
        }
    }

    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
