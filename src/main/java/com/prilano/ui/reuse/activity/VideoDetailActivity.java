package com.prilano.ui.reuse.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.utils.Constant;

// The site's page of the video given by KEY_BUNDLE_NID.
public class VideoDetailActivity extends AppCompatActivity implements Constant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(BASE_URL + "tm/video/" + getIntent().getStringExtra("KEY_BUNDLE_NID"));
    }
}
