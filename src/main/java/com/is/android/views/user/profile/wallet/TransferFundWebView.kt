package com.`is`.android.views.user.profile.wallet

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.`is`.android.views.base.BaseActivity

/**
 * The payment page of a wallet top-up (extra "url", the server's redirect address), kept inside the
 * app: the links it follows open in the same view.
 */
class TransferFundWebView : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
