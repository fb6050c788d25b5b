/*
 * Inflates the WebView layout, binds the view with ButterKnife and loads the WEB_URL extra with
 * JavaScript on, while Browser keeps followed links inside the view.
 */
package net.branoren.takyon360.ui;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.R;
import net.branoren.takyon360.utils.Browser;

/**
 * Shows the page or file given in the "WEB_URL" extra.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must follow setContentView, or the binding finds no webView.
        ButterKnife.bind(this);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new Browser());
        webView.loadUrl(getIntent().getStringExtra("WEB_URL"));
    }
}
