/*
 * Forwards WebView page lifecycle events to a WebBrowserView: a page start shows the loading
 * indicator, and a page finish or a load error hides it, with an error also passing its text
 * description on to the view.
 */
package com.talreria.novavpn.mainScreens.web.web_client;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talreria.novavpn.mainScreens.web.WebBrowserView;

public class WebClient extends WebViewClient {
    private final WebBrowserView webBrowserView;

    public WebClient(WebBrowserView webBrowserView) {
        this.webBrowserView = webBrowserView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webBrowserView.showLoading();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the description reaches the view; the integer error code and the failing URL are
        // dropped.
        super.onReceivedError(view, errorCode, description, failingUrl);
        webBrowserView.hideLoading();
        webBrowserView.showError(description);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webBrowserView.hideLoading();
    }
}
