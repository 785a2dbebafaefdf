/*
 * Shows the page named by the "URL" extra under the "Title" header, with JavaScript on and
 * pull-to-refresh. Links load inside the WebView while the device is online; offline, a toast
 * appears and the refresh spinner stops. Each page start posts a NoInternetRunnable carrying that
 * page's URL, and blockedUrls is loaded from a string array resource. The spinner follows load
 * progress through the WebChromeClient set in loadPage.
 */
package com.app.picbucks.Activity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.valmenex.NoInternetRunnable;

import java.util.Arrays;
import java.util.List;

public class PIC_Web extends AppCompatActivity {
    TextView titleTxt;
    String title = "";
    String url;
    public WebView webView;
    /** Pages whose URL contains one of these show the offline page instead. */
    public List<String> blockedUrls;
    SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.pic_web);

        url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("Title");
        titleTxt = findViewById(R.id.welcome_header);
        titleTxt.setVisibility(View.VISIBLE);
        titleTxt.setSelected(true);
        titleTxt.setText(title);

        swipeRefresh = findViewById(R.id.swiperefesh);
        webView = findViewById(R.id.myweb);
        blockedUrls = Arrays.asList(getResources().getStringArray(R.array.pic_web_blocked_urls));

        // The spinner shows at once; the progress callback clears it when progress reaches 100.
        swipeRefresh.setRefreshing(true);

        loadPage(url);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh always reloads the URL from the intent, not the page the user has
                // navigated to.
                loadPage(url);
            }
        });
    }

    public class MyBrowser extends WebViewClient {
        /**
         * Gives NoInternetRunnable, which receives this client, access to the outer activity.
         */
        public final PIC_Web activity = PIC_Web.this;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Posted, so a blocked page is replaced after the WebView has started it.
            view.post(new NoInternetRunnable(this, url));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // This method always returns true and loads the URL itself, so an offline tap is
            // dropped without any navigation.
            if (PIC_Common.isNetworkAvailable(PIC_Web.this)) {
                view.loadUrl(url);
            } else {
                PIC_Common.showToast(PIC_Web.this, "No internet connection");
                swipeRefresh.setRefreshing(false);
            }
            return true;
        }
    }

    void loadPage(String link) {

        // The clients and settings are applied again on every call, including each refresh.
        webView.setWebViewClient(new MyBrowser());
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs from 0 to 100; any value below 100 keeps the spinner showing.
                if (progress == 100) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    swipeRefresh.setRefreshing(true);
                }
            }
        });
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        if (PIC_Common.isNetworkAvailable(this)) {
            webView.loadUrl(link);
        } else {
            PIC_Common.showToast(PIC_Web.this, "No internet connection");
            swipeRefresh.setRefreshing(false);
        }
    }
}
