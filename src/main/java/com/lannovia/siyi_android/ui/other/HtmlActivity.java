package com.lannovia.siyi_android.ui.other;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lannovia.siyi_android.R;

import app.base.BaseActivity;

/**
 * In-app browser for a link (the "url" extra, e.g. a school banner's href); the page's title
 * becomes the screen title and back goes back through the page history first.
 */
public class HtmlActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_html;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        showTitle("");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this screen rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                showTitle(title);
            }
        });
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
