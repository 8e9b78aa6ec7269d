package com.`is`.android.data.remote.response

/**
 * The board itself, or an empty one when the server sent no body.
 */
fun LinesDisruptionsResponse?.itOrEmpty(): LinesDisruptionsResponse = this ?: LinesDisruptionsResponse()

fun SubNetworksLinesDisruptionsRawResponse?.itOrEmpty(): SubNetworksLinesDisruptionsRawResponse =
    this ?: SubNetworksLinesDisruptionsRawResponse()
