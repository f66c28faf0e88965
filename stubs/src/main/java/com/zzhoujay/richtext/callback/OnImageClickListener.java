/*
 * Stand-in for OnImageClickListener of RichText (com.zzhoujay.richtext), which no registry serves: told
 * the sources of all images in the text and the position of the one tapped.
 */
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
