/*
 * Opens the URL passed in the "url" extra. initData hands doc and docx URLs to an external viewer
 * and closes; any other URL loads in the bound WebView. Inside that WebView, links to PDFs go to
 * FileBrowsePdfActivity, links to office files, images and text files go to an external viewer,
 * and all others load in place. The back key walks the page history before leaving.
 */
package com.fenmevio.activity.sampling;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.activity.filebrowse.FileBrowsePdfActivity;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.view.TitleBar;

public class SamplingWebViewActivity extends BaseActivity {

    private static final String TAG = "SamplingWebViewActivity";

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.webView)
    WebView mWebView;
    /**
     * Set in initData and read by initView, so initView must run after it.
     */
    private String mUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("详细信息");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mUrl = getIntent().getStringExtra("url");
        // For a URL ending in doc or docx, ACTION_VIEW lets the system choose a viewer and finish
        // closes this screen, so initView never runs.
        if (mUrl.endsWith("doc") || mUrl.endsWith("docx")) {
            Uri uri = Uri.parse(mUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        }else{
            initView();
        }
    }

    @Override
    protected void initView() {
        mWebView.loadUrl(mUrl);
        WebSettings webSettings = mWebView.getSettings();
        // The wide viewport combined with overview mode fits wide pages to the screen width, and
        // built-in zoom allows pinching.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setTextSize(WebSettings.TextSize.LARGER);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Every branch returns true, so this client handles each navigation itself; the last
        // branch reloads the URL in the same WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link ending in pdf opens the in-app viewer with the URL as filePath, and the
                // current page stays loaded.
                if (url.endsWith("pdf")) {
                    startActivity(
                            new Intent(SamplingWebViewActivity.this, FileBrowsePdfActivity.class)
                                    .putExtra("filePath", url));
                } else if (url.endsWith("doc")||url.endsWith("docx")||url.endsWith("xlsx")||url.endsWith("png")||url.endsWith("jpg")||url.endsWith("txt")||url.endsWith("xls")){
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }else{
                    mWebView.loadUrl(url);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Back first steps through the WebView history; only when there is none does it fall back
       // to the default key handling.
       if(keyCode==KeyEvent.KEYCODE_BACK&&mWebView.canGoBack()){
           mWebView.goBack();
           return true;
       }
        return super.onKeyDown(keyCode, event);
    }
}
