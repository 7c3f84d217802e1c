/*
 * Plays a web page full screen in a WebView and answers ad requests with an empty body. A caller
 * starts it through startWebView, which puts the address and an orientation choice into the
 * intent. onCreate reads both back, locks the orientation, and builds the WebView with scripts and
 * DOM storage turned on. It then installs a client that holds the ad host list from resources.
 * That client checks each request the page makes against the list, walking up the host's domain
 * levels, and lets anything not matched load as usual.
 */
package com.lordano.adblockwebview.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lordano.adblockwebview.R;
import com.lordano.adblockwebview.util.Utils;
import com.lordano.adblockwebview.util.constants;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Full-screen game player: plays the page of the "url" extra in a WebView, in the orientation of
 * the "orientation" extra, and answers requests to ad hosts with an empty page.
 */
public class AdBlocksWebViewActivity extends AppCompatActivity {

    /**
     * Created in onCreate, where it also becomes the whole content view, and destroyed in
     * onDestroy.
     */
    private WebView webView;

    public static void startWebView(Activity activity, String url, String orientation) {
        Intent intent = new Intent(activity, AdBlocksWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("orientation", orientation);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Any other value leaves the orientation to the device.
        String orientation = getIntent().getStringExtra("orientation");
        // Calling equals on the constant means a missing extra, which arrives as null, cannot
        // throw here.
        if (constants.HORIZONTAL.equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (constants.VERTICAL.equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The host array is copied into a HashSet so that each lookup in isAd is a hash check
        // rather than a scan.
        webView.setWebViewClient(new AdBlockingClient(
                new HashSet<>(Arrays.asList(getResources().getStringArray(R.array.adblock_hosts)))));
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Blocks every request whose host, or a domain above it, is in the ad hosts list.
     */
    static class AdBlockingClient extends WebViewClient {
        private final Set<String> adHosts;

        AdBlockingClient(Set<String> adHosts) {
            this.adHosts = adHosts;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (isAd(request.getUrl().toString())) {
                // The WebView uses this empty body in place of fetching the ad.
                return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
            }
            // The base class returns null, which tells the WebView to load the resource normally.
            return super.shouldInterceptRequest(view, request);
        }

        private boolean isAd(String url) {
            String host;
            try {
                host = Utils.getHost(url);
            } catch (MalformedURLException e) {
                // An address whose host cannot be read is never treated as an ad, so it loads.
                return false;
            }
            // "a.ads.example.com" is tried as itself, "ads.example.com" and "example.com".
            while (host.contains(".")) {
                if (adHosts.contains(host)) {
                    return true;
                }
                host = host.substring(host.indexOf('.') + 1);
            }
            return false;
        }
    }
}
