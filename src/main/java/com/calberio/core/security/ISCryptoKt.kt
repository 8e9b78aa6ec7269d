@file:JvmName("ISCryptoKt")

package com.calberio.core.security

import android.util.Base64

/**
 * Cipher base 64 to [String]
 */
fun ByteArray.toBase64String(): String {
    return Base64.encodeToString(this, Base64.DEFAULT)
}

/**
 * String to bytearray base 64
 */
fun String.toByteArray(): ByteArray {
    return Base64.decode(this, Base64.DEFAULT)
}
