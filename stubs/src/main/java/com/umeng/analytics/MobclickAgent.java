/*
 * Stand-in for MobclickAgent of UMeng analytics (com.umeng.analytics), which no registry serves: how
 * page views are collected. There is no UMeng service here to report them to.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
