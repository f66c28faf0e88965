package app.util.image;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Image loading through Glide. A grey placeholder shows while loading and when the image cannot
 * be had.
 */
public class ImageLoader {

    private static final int PLACEHOLDER = Color.parseColor("#EEEEEE");

    /**
     * A network image by URL.
     */
    public static void loadPlaceholder(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER))
                .error(new ColorDrawable(PLACEHOLDER))
                .into(imageView);
    }

    /**
     * A local file by path (or a content:// URI).
     */
    public static void loadFile(ImageView imageView, String path) {
        Object source = path != null && path.startsWith("content://") ? Uri.parse(path) : new File(String.valueOf(path));
        Glide.with(imageView)
                .load(source)
                .placeholder(new ColorDrawable(PLACEHOLDER))
                .error(new ColorDrawable(PLACEHOLDER))
                .into(imageView);
    }
}
