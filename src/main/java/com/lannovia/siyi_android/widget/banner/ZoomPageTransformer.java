/*
 * Scales and fades ViewPager pages by their distance from the centre. A page fully off either side
 * sits at 0.92 scale with the configured alpha. Pages within one width of the centre interpolate
 * linearly up to full scale and opacity at position 0. The default alpha of 1 disables fading.
 */
package com.lannovia.siyi_android.widget.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.92f;
    private static final float MAX_SCALE = 1f;

    private float alpha = 1.0f;

    /**
     * @param alpha 最小化的view的透明度
     */
    public ZoomPageTransformer(float alpha) {
        this.alpha = alpha;
    }

    public ZoomPageTransformer() {

    }

    @Override
    public void transformPage(View page, float position) {

        if (position < -1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setAlpha(alpha);
        } else if (position < 1) {
            // At position 0.5, scale is 0.92 + 0.5 * 0.08 = 0.96.
            float scale = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            if (position > 0)
                page.setTranslationX(-scale);
            else if (position < 0)
                page.setTranslationX(scale);
            page.setScaleY(scale);
            page.setScaleX(scale);
            page.setAlpha(alpha + (MAX_SCALE - alpha) * (1 - Math.abs(position)));
        } else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setAlpha(alpha);
        }
    }
}
