package com.`is`.android.views.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.`is`.android.R
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * A web page (INTENT_HTML starting with http) or an HTML text. Links open in the browser when
 * OPEN_EXTERNAL is true (the default). With INTENT_IS_DISMISSIBLE false, back does not leave the
 * page (the maintenance page).
 */
class BaseContentWebViewFragment : NavigationFragment() {

    val isDismissible: Boolean
        get() = arguments?.getBoolean(INTENT_IS_DISMISSIBLE, true) ?: true

    private val openExternal: Boolean
        get() = arguments?.getBoolean(OPEN_EXTERNAL, true) ?: true

    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.base_content_web_view_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progress = view.findViewById<ProgressBar>(R.id.progress)!!
        webView = view.findViewById<WebView>(R.id.web_view)!!.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    if (!openExternal) return false
                    startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    return true
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    progress.visibility = View.GONE
                }
            }
            val content = arguments?.getString(INTENT_HTML).orEmpty()
            if (content.startsWith("http")) loadUrl(content)
            else loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        }
    }

    override fun hasToolbar(): ToolbarOptions? =
        titleOf(requireContext(), arguments)?.let { ToolbarOptions.Builder().setTitle(it).build() }

    override fun onBackPressed(): Boolean {
        webView?.takeIf { it.canGoBack() }?.let {
            it.goBack()
            return false
        }
        return isDismissible
    }

    override fun onDestroyView() {
        webView = null
        super.onDestroyView()
    }

    companion object {
        const val INTENT_HTML = "INTENT_HTML"
        const val INTENT_TITLE = "INTENT_TITLE"
        const val OPEN_EXTERNAL = "OPEN_EXTERNAL"
        const val INTENT_IS_DISMISSIBLE = "INTENT_IS_DISMISSIBLE"

        /** The title given as a string or as a string resource. */
        fun titleOf(context: Context, extras: Bundle?): String? =
            when (val title = extras?.get(INTENT_TITLE)) {
                is String -> title
                is Int -> context.getString(title)
                else -> null
            }
    }
}
