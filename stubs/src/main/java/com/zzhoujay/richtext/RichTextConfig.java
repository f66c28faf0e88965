/*
 * Stand-in for RichTextConfig of RichText (com.zzhoujay.richtext), which no registry serves: the
 * settings of one text, collected by RichTextConfigBuild, whose into(TextView) renders it.
 */
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;

public class RichTextConfig {

    final String source;
    boolean autoFix = true;
    /** Images take taps when set so, or when an image click listener is given. */
    boolean clickable;
    boolean showBorder;
    int width = ImageHolder.MATCH_PARENT;
    int height = ImageHolder.WRAP_CONTENT;
    OnImageClickListener imageClickListener;
    Object tag;

    private RichTextConfig(String source) {
        this.source = source;
    }

    public static class RichTextConfigBuild {
        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        /** Images as wide as the text, whatever size was asked for. */
        public RichTextConfigBuild autoFix(boolean autoFix) {
            config.autoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild clickable(boolean clickable) {
            config.clickable = clickable;
            return this;
        }

        public RichTextConfigBuild showBorder(boolean showBorder) {
            config.showBorder = showBorder;
            return this;
        }

        /** In pixels, or ImageHolder.MATCH_PARENT / WRAP_CONTENT. */
        public RichTextConfigBuild size(int width, int height) {
            config.width = width;
            config.height = height;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            config.imageClickListener = listener;
            return this;
        }

        /** Ties the text to a tag, so that RichText.clear(tag) lets go of it. */
        public RichTextConfigBuild bind(Object tag) {
            config.tag = tag;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(config, textView);
            richText.generate();
            return richText;
        }
    }
}
