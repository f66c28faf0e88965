/*
 * A Glide bitmap transformation that draws the incoming image onto a same-sized ARGB_8888 bitmap,
 * taken from Glide's pool when possible. It draws through an anti-aliased rounded-rectangle fill,
 * so the corners outside the curve are left undrawn. The requested output width and height are
 * ignored; the result keeps the input's dimensions.
 */
package com.lannovia.siyi_android.widget.banner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornerTransformation extends BitmapTransformation {


    /**
     * Corner radius in pixels, held by each instance.
     */
    private final float radius;


    public RoundedCornerTransformation(Context context) {
        this(context, 4);
    }

    public RoundedCornerTransformation(Context context, int pixel) {
        // The argument is scaled by the system display density, not by the given context: the
        // default 4 at density 3 becomes a 12px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * pixel;
    }

    private Bitmap roundBitmap(Bitmap bitmap, BitmapPool pool) {
        if (bitmap == null) {
            return null;
        }

        // 优先从BitmapPool中复用Bitmap，取不到再新建
        Bitmap roundedBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (roundedBitmap == null) {
            roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(roundedBitmap);
        Paint paint = new Paint();
        // The shader paints the source pixels at their own coordinates, so filling the rect below
        // reproduces the image clipped to rounded corners.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return roundedBitmap;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(toTransform, pool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {

    }


}
