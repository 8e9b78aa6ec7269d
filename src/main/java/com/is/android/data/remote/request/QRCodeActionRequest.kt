package com.`is`.android.data.remote.request

import com.google.gson.annotations.Expose

/**
 * The content of a scanned QR code.
 */
class QRCodeActionRequest(@Expose val code: String?)
