/*
 * Stand-in for ImageHolder of RichText (com.zzhoujay.richtext), which no registry serves: the size
 * values RichTextConfigBuild.size takes for an image as wide as the text or as high as it needs.
 */
package com.zzhoujay.richtext;

public class ImageHolder {
    public static final int MATCH_PARENT = Integer.MAX_VALUE;
    public static final int WRAP_CONTENT = Integer.MIN_VALUE;
}
