package app.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture selector's image loading, done by Glide through ImageLoader. The selector hands
 * local paths or content:// URIs.
 */
public class GlideImageEngine implements ImageEngine {

    private static final GlideImageEngine INSTANCE = new GlideImageEngine();

    public static GlideImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoader.loadFile(imageView, url);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        ImageLoader.loadFile(imageView, url);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        ImageLoader.loadFile(imageView, url);
    }
}
