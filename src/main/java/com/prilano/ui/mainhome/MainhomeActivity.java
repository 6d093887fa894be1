package com.prilano.ui.mainhome;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.utils.Constant;
import com.prilano.utils.Utils;

/**
 * The web home: the library's site at KEY_BUNDLE_URL, for the signed-in user when KEY_BUNDLE_LOGIN
 * is true.
 */
public class MainhomeActivity extends AppCompatActivity implements Constant {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in a browser
        webView.setWebViewClient(new WebViewClient());

        // The extra is a path under BASE_URL, such as mobile/.
        String url = BASE_URL + getIntent().getStringExtra("KEY_BUNDLE_URL");
        if (getIntent().getBooleanExtra("KEY_BUNDLE_LOGIN", false)) {
            // The uid is added only when KEY_BUNDLE_LOGIN is true. For uid 1001 this gives
            // BASE_URL + mobile/?uid=1001, so the path must carry no query of its own.
            url += "?uid=" + Utils.getUid();
        }
        webView.loadUrl(url);
    }
}
