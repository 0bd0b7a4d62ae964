/*
 * Shows either a remote page or an inline HTML string in a WebView placed under a title bar. The
 * static start methods build an Intent on whichever activity ActivityStackManager reports as
 * current and attach a title, a URL or HTML data as extras. onCreate reads those extras, adds a
 * WebView built in code, configures it and loads the URL if one is present, and otherwise loads
 * the HTML. The bar shows the title extra when one was given and the page's own title when not.
 * Back steps through WebView history before leaving, and onDestroy detaches and destroys the
 * WebView.
 */
package com.rallevex.remote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rallevex.remote.utils.ExtKt;

import pritaro.basic.ActivityInitConfig;
import pritaro.basic.IActivity;
import pritaro.basic.util.ActivityStackManager;

public class BrowseActivity extends AppCompatActivity
        implements IActivity, View.OnClickListener {

    /**
     * Intent extra keys; when both are set, onCreate loads EXTRA_URL and ignores EXTRA_DATA.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL   = "url";
    public static final String EXTRA_DATA   = "data";

    /**
     * Stays null when no title extra was passed, and onReceivedTitle checks for that before
     * putting the page's own title in the bar.
     */
    private String     pageTitle;
    private WebView    mWebView;
    TextView tvTitleCenter;
    ImageView tvTitleLeft;

    public static void startUrl(String title, String url) {
        final Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        final Intent intent = new Intent(activity, BrowseActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }
    /**
     * With no title extra, the bar starts empty and is filled later by onReceivedTitle.
     */
    public static void startUrl(String url) {
        final Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        final Intent intent = new Intent(activity, BrowseActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }
    /**
     * The string is rendered as text/html in UTF-8 with a null base URL.
     */
    public static void startData(String data) {
        final Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        final Intent intent = new Intent(activity, BrowseActivity.class);
        intent.putExtra(EXTRA_DATA, data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);
        tvTitleLeft = findViewById(R.id.ic_back);
        tvTitleCenter = findViewById(R.id.tv_title);

        tvTitleLeft.setOnClickListener(this);
        tvTitleLeft.setVisibility(View.VISIBLE);
        ((View) tvTitleCenter.getParent()).setBackgroundColor(0);
        // One colour list drives both the title text and the back icon tint so the two stay
        // matched.
        final ColorStateList csl = ColorStateList.valueOf(ExtKt.getAppCompatColor(R.color.title));
        tvTitleCenter.setTextColor(csl);
        tvTitleLeft.setImageTintList(csl);

        pageTitle = getIntent().getStringExtra(EXTRA_TITLE);
        if (pageTitle == null) {
            tvTitleCenter.setText("");
        } else {
            tvTitleCenter.setText(pageTitle);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        );

        // The WebView is built in code on a context returned by createConfigurationContext with an
        // empty Configuration, and is then added to the title bar's parent container so that it
        // fills the space below the bar.
        mWebView = new WebView(createConfigurationContext(new Configuration()));
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setLayoutParams(layoutParams);

        ((ViewGroup) tvTitleCenter.getParent().getParent()).addView(mWebView);

        // Runs before the load below so that JavaScript, DOM storage and both clients are in place
        // for the first page.
        initWebViewSetting();

        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            mWebView.loadUrl(url);
        } else {
            String data = getIntent().getStringExtra(EXTRA_DATA);
            mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebViewSetting() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // None of the start methods above sets this extra, so by default wide viewport and
        // overview mode stay off.
        boolean isFixWidth = getIntent().getBooleanExtra("isFixWidth", false);
        webSetting.setUseWideViewPort(isFixWidth);
        webSetting.setLoadWithOverviewMode(isFixWidth);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content settings exist from API 21, where HTTP resources inside HTTPS pages
            // are blocked.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load rather than continuing with it.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only for these three bundled asset pages, after they finish loading, the app
                // name string is passed to the page's setAppName function.
                if ("file:///android_asset/network.html".equals(url) ||
                        "file:///android_asset/privacy.html".equals(url) ||
                        "file:///android_asset/help.html".equals(url)) {
                    view.evaluateJavascript(String.format("javascript:setAppName('%s')", getString(R.string.app_name)), null);
                }
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title extra, when present, always wins over the document title.
                if (pageTitle == null) {
                    tvTitleCenter.setText(title);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Moves back through pages visited inside the WebView first and only closes the activity
        // once there is no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // WebView.destroy expects the view to be out of the hierarchy already, so it is removed
        // from its parent first.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener, and it acts like the
        // system back key.
        if (v.getId()==R.id.ic_back){
            onBackPressed();
        }
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void onConfigInit(ActivityInitConfig activityInitConfig) {

    }
}
