package com.`is`.android.sharedextensions

import android.webkit.WebView

/**
 * If the url ends with ".pdf", use this function instead
 * of [WebView.loadUrl] to load the file with Google Drive.
 */
fun WebView.loadUrlString(url: String) =
	if (url.endsWith(".pdf")) {
		// The url is appended unencoded, so any query in it merges into the viewer's own query.
		loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=$url")
	} else {
		loadUrl(url)
	}
