// Stand-in for a trusted-web-activity library's fallback screen: shows the site in a WebView.
package com.google.androidbrowserhelper.trusted;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import unnamed.ManifestParams;

public class WebViewFallbackActivity extends Activity {
    public static Intent a(Context context, Uri uri, ManifestParams params) {
        return new Intent(context, WebViewFallbackActivity.class).setData(uri).putExtra("statusBarColor", params.statusBarColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getIntent().getIntExtra("statusBarColor", 0));
        // This stub leaves JavaScript off, as a new WebView does, unlike the library's fallback
        // screen, which turns it on.
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getData().toString());
    }
}
