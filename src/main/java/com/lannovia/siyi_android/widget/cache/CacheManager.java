/*
 * Walks the internal cache directory and, when present, the external one, visiting every top-level
 * entry except one named like Glide's default disk cache directory. getCacheSize sums file lengths
 * recursively. clearCache deletes recursively and calls the callback once, after all deletions.
 * Both run synchronously on the calling thread.
 */
package com.lannovia.siyi_android.widget.cache;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.lannovia.siyi_android.app.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Size and clearing of the app's cache directories (internal and external), apart from Glide's
 * image cache, which ImageCacheManager counts and clears.
 */
public class CacheManager {

    private final Context context = MyApplication.getAppContext();

    private List<File> cacheDirs() {
        List<File> dirs = new ArrayList<>();
        dirs.add(context.getCacheDir());
        // The external cache directory can be null, for example when shared storage is
        // unavailable, so it is added only when present.
        File external = context.getExternalCacheDir();
        if (external != null) {
            dirs.add(external);
        }
        return dirs;
    }

    private static boolean isImageCache(File file) {
        // Only top-level entries are checked, so a folder of that name deeper down is still
        // counted and deleted.
        return DiskCache.Factory.DEFAULT_DISK_CACHE_DIR.equals(file.getName());
    }

    /**
     * Bytes held in the cache directories.
     */
    public long getCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (!isImageCache(child)) {
                    size += sizeOf(child);
                }
            }
        }
        return size;
    }

    /**
     * A directory contributes the sum of its contents; one that cannot be listed counts as 0
     * bytes.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Deletes what the cache directories hold, then tells the callback.
     */
    public void clearCache(CacheCallback callback) {
        boolean cleared = true;
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (!isImageCache(child)) {
                    // &= keeps going after a failure so every entry is tried, and any failed entry
                    // turns the whole result into an error.
                    cleared &= delete(child);
                }
            }
        }
        if (callback != null) {
            if (cleared) {
                callback.onComplete();
            } else {
                callback.onError("缓存清除失败");
            }
        }
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // A file that is already gone counts as deleted. Children's results are not checked
        // directly, but a directory that still has children fails its own delete, so their
        // failures show up here.
        return file.delete() || !file.exists();
    }
}
