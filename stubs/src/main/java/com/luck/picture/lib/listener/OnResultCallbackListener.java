/*
 * Stand-in for OnResultCallbackListener of PictureSelector (com.luck.picture.lib), whose served builds
 * need newer androidx than this app links with: told the media picked, or that the gallery was left.
 */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
