package com.`is`.android.sharedextensions

import android.net.Uri
import android.webkit.WebView

/**
 * If the url ends with ".pdf", use this function instead
 * of [WebView.loadUrl] to load the file with Google Drive.
 */
fun WebView.loadUrlString(url: String) =
	if (url.endsWith(".pdf")) {
		// The url is encoded, so any query in it stays part of the linked address.
		loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}")
	} else {
		loadUrl(url)
	}
