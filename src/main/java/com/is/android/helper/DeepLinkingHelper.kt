package com.`is`.android.helper

import android.net.Uri
import com.`is`.android.ISApp

/**
 * Builds the links that bring the user back to a screen of the app: the app's package as the
 * scheme and each parameter (the feature's name, then its arguments) as a query parameter.
 */
object DeepLinkingHelper {

    fun buildDeepLinkUri(parameters: Map<String, String>): Uri =
        Uri.Builder()
            .scheme(ISApp.getAppContext().packageName)
            .authority("app")
            .apply { parameters.forEach { (name, value) -> appendQueryParameter(name, value) } }
            .build()
}
