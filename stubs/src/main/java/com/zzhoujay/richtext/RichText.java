/*
 * Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: renders HTML into a TextView
 * through android.text.Html. Images are not downloaded: each shows as a placeholder box of the size
 * asked for, and where images take taps a tap reports all image sources and the tapped one's position.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RichText {

    private static final Map<Object, List<RichText>> BOUND = new WeakHashMap<>();

    private final RichTextConfig config;
    private TextView textView;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Images are drawn as placeholders here, so there is nothing to keep in a cache directory. */
    public static void initCacheDir(Context context) {
    }

    /** Lets go of the texts bound to the tag. */
    public static void clear(Object tag) {
        List<RichText> texts;
        synchronized (BOUND) {
            texts = BOUND.remove(tag);
        }
        if (texts != null) {
            for (RichText text : texts) {
                text.textView = null;
            }
        }
    }

    void generate() {
        if (config.tag != null) {
            synchronized (BOUND) {
                List<RichText> texts = BOUND.get(config.tag);
                if (texts == null) {
                    texts = new ArrayList<>();
                    BOUND.put(config.tag, texts);
                }
                texts.add(this);
            }
        }
        Spanned html = Html.fromHtml(config.source == null ? "" : config.source, Html.FROM_HTML_MODE_LEGACY,
                source -> placeholder(), null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        Arrays.sort(images, Comparator.comparingInt(text::getSpanStart));
        boolean clickable = config.clickable || config.imageClickListener != null;
        if (clickable && images.length > 0) {
            List<String> urls = new ArrayList<>();
            for (ImageSpan image : images) {
                urls.add(image.getSource());
            }
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (config.imageClickListener != null) {
                            config.imageClickListener.imageClicked(new ArrayList<>(urls), position);
                        }
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    private Drawable placeholder() {
        float density = textView.getResources().getDisplayMetrics().density;
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (available <= 0) {
            available = textView.getResources().getDisplayMetrics().widthPixels;
        }
        int width;
        if (config.autoFix || config.width == ImageHolder.MATCH_PARENT) {
            width = available;
        } else if (config.width == ImageHolder.WRAP_CONTENT) {
            // With no downloaded image to size by, a WRAP_CONTENT width gives 200 dp, capped at
            // the available width. The library uses the image's own width instead.
            width = Math.min(available, (int) (200 * density));
        } else {
            width = config.width;
        }
        // A WRAP_CONTENT or MATCH_PARENT height is half the width here. For example, autoFix with
        // 1080 px available gives a 1080 by 540 px box. The library follows the loaded image's
        // proportions instead.
        int height = config.height == ImageHolder.WRAP_CONTENT || config.height == ImageHolder.MATCH_PARENT
                ? width / 2 : config.height;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFE0E0E0);
        if (config.showBorder) {
            drawable.setStroke(Math.max(1, (int) density), 0xFF9E9E9E);
        }
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
