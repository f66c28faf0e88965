/*
 * Stand-in for SHARE_MEDIA of the UMeng share SDK (com.umeng.socialize), which no registry serves: the
 * platforms the app shares to and signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
