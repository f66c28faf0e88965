/*
 * Stand-in for ImageEngine of PictureSelector (com.luck.picture.lib), whose served builds need newer
 * androidx than this app links with: how the gallery loads its pictures (the app gives a Glide one).
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadFolderImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);
}
