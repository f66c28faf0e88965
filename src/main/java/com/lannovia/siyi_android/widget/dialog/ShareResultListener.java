package com.lannovia.siyi_android.widget.dialog;

/**
 * Told by the share dialogs when a share went through.
 */
public interface ShareResultListener {

    void onShareSuccess();
}
