/*
 * Reports clearCache's outcome: onComplete, or onError with a message.
 */
package com.lannovia.siyi_android.widget.cache;

/**
 * Result of CacheManager.clearCache.
 */
public interface CacheCallback {

    void onComplete();

    void onError(String message);
}
