/*
 * Shows an update notice whose body is HTML rendered in a WebView, with an upgrade button reported
 * through OnUpgradeListener and a close icon that is hidden when the update is forced. The
 * constructor runs showContent, which builds the whole view, so the dialog is ready once
 * construction ends. The back key and outside taps are both blocked, and upgrading does not
 * dismiss it, so the dialog closes itself only from the close icon.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;

import app.download.DisplayUtils;

public class UpdateDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private OnUpgradeListener listener;
    private Context context;

    public UpdateDialog(@NonNull Context context, String title, String content, boolean isForce) {
        super(context, R.style.MyDialog);
        this.context = context;
        showContent(title, content, isForce);
    }

    private void showContent(String title, String content, boolean isForce) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.dialog_update, null);
        ButterKnife.bind(this, mView);
        tvTitle.setText(title);
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(90);
        // An empty base URL and UTF-8 encoding render content as a standalone page, which keeps
        // non-ASCII text readable.
        webView.loadDataWithBaseURL("", content, "text/html", "utf-8", null);
        // 调整dialog背景大小
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        // The product is taken before the division, so a 1080-pixel-wide screen gives 3240 / 4 =
        // 810 pixels.
        wl.width = DisplayUtils.getScreenWidth(context)*3/4;
        this.setCanceledOnTouchOutside(false);
        this.setContentView(mView, wl);
        // INVISIBLE hides the icon but keeps its space, so the layout does not shift when the
        // update is forced.
        ivClose.setVisibility(isForce ? View.INVISIBLE : View.VISIBLE);
        // Returning true for the back key consumes it, so back never closes the dialog; other keys
        // get default handling.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    @OnClick({R.id.btn_upgrade, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_upgrade:
                // The dialog stays open here; closing it after an upgrade is left to the caller.
                if (listener != null){
                    listener.onUpgrade();
                }
                break;
        }
    }

    public void setOnUpgradeListener(OnUpgradeListener listener) {
        this.listener = listener;
    }

    public interface OnUpgradeListener {
        void onUpgrade();
    }
}
