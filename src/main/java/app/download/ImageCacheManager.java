package app.download;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image cache.
 */
public class ImageCacheManager {

    private static final ImageCacheManager INSTANCE = new ImageCacheManager();

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    public long getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return dir == null ? 0L : sizeOf(dir);
    }

    /**
     * Memory cache now, disk cache on a background thread (Glide does not allow it on the main
     * thread).
     */
    public void clearCache(Context context) {
        Context appContext = context.getApplicationContext();
        Glide.get(appContext).clearMemory();
        new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
    }

    /**
     * Bytes as text with one decimal and the largest unit that keeps the value at least 1:
     * 0 gives "0.0B", 1536 gives "1.5KB".
     */
    public String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
