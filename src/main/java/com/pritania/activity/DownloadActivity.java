/*
 * Shows a web page inside an embedded WebView under a toolbar; the page address comes from the
 * launching intent's "downloadUrl" extra.
 */
package com.pritania.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pritania.BaseActivity;
import com.pritania.R;

public class DownloadActivity extends BaseActivity {
    @BindView(R.id.webviewDownLoad)
    WebView webviewDownLoad;

    private String downloadUrl;

    /**
     * Setup runs on every resume, so each return to this screen reads the extra again and reloads
     * the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

    private void init() {
        initToolBar("应用下载");
        receiverParameter();
        initWebView();
    }

    private void receiverParameter() {
        downloadUrl = getIntent().getStringExtra("downloadUrl");
    }

    private void initWebView() {
        WebSettings webSettings = webviewDownLoad.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webviewDownLoad.setWebViewClient(new WebViewClient());
        webviewDownLoad.loadUrl(downloadUrl);
        webviewDownLoad.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webviewDownLoad.requestFocus();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_download;
    }
}
