/*
 * Stand-in for ShareAction of the UMeng share SDK (com.umeng.socialize), which no registry serves:
 * shares a web card or an image to one platform. With the platform's app absent (see UMShareAPI) the
 * listener hears onError; with it installed the share is recorded and the listener hears onResult.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** The board lets a user pick the platform; this share already has one, so no board opens. */
    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** The UMWeb or UMImage shared. */
    public Object getMedia() {
        return media;
    }

    public void share() {
        boolean installed = UMShareAPI.user(platform) != null;
        if (installed) {
            UMShareAPI.recordShare(this);
        }
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        UMShareAPI.MAIN.post(() -> {
            if (installed) {
                listener.onResult(platform);
            } else {
                listener.onError(platform, new Throwable(UMShareAPI.NOT_INSTALLED));
            }
        });
    }
}
