/*
 * Loads the plan URL from the arguments into a WebView, hiding the image and the no-plan views
 * from the start and hiding the progress bar once the page has finished loading.
 */
package com.`is`.android.views.schedules.stops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.`is`.android.databinding.LinePlanFragmentBinding

/**
 * The plan tab of a line's detail: the line's map (Line.getMapUrl), shown as a page once loaded.
 */
class LinePlanFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinePlanFragmentBinding.inflate(inflater, container, false).apply {
            img.visibility = View.GONE
            noPlansView.visibility = View.GONE
            webPage.webViewClient = object : WebViewClient() {
                // This runs for each finished page load, so the progress bar hides after the first
                // page and stays hidden.
                override fun onPageFinished(view: WebView, url: String) {
                    progressBar.visibility = View.GONE
                }
            }
            webPage.loadUrl(requireArguments().getString(ARG_URL)!!)
        }.root

    companion object {
        private const val ARG_URL = "url"

        fun newInstance(url: String) = LinePlanFragment().apply { arguments = Bundle().apply { putString(ARG_URL, url) } }
    }
}
