/*
 * Packs a ciphertext and its optional IV into one Base64 string and parses that string back. The
 * layout is a 4-byte big-endian IV length, then the IV, then the data. With no IV, only the data
 * is written.
 */
package com.calberio.core.security

import java.nio.ByteBuffer

internal data class EncryptedInfo(
    val data: ByteArray? = null,
    val iv: ByteArray? = null
) {
    fun toEncryptedValue(): String {
        // Size example: a 12-byte IV and 20 bytes of data need 4 + 12 + 20 = 36 bytes.
        val buffer = ByteBuffer.allocate((iv?.let { it.size + 4 } ?: 0) + (data?.size ?: 0))
        iv?.let {
            buffer.putInt(it.size)
            buffer.put(it)
        }
        buffer.put(data)

        return buffer.array().toBase64String()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Arrays are compared by content rather than by identity, and hashCode below follows the
        // same rule.
        if (javaClass != other?.javaClass) return false

        other as EncryptedInfo

        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false
        if (iv != null) {
            if (other.iv == null) return false
            if (!iv.contentEquals(other.iv)) return false
        } else if (other.iv != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data?.contentHashCode() ?: 0
        result = 31 * result + (iv?.contentHashCode() ?: 0)
        return result
    }

    companion object {
        fun fromEncryptedValue(base64String: String): EncryptedInfo {
            // This toByteArray() takes no charset, so it resolves to this package's Base64
            // decoder.
            val buffer = ByteBuffer.wrap(base64String.toByteArray())

            // The IV length prefix is read only when SystemServices.hasMarshmallow() is true.
            // Otherwise every byte is treated as data.
            val iv = if (SystemServices.hasMarshmallow()) {
                val ivSize = buffer.int
                if (ivSize < 12 || ivSize >= 16) throw IllegalArgumentException("invalid iv length $ivSize")
                val arr = ByteArray(ivSize)
                buffer.get(arr)
                arr
            } else null


            val data = ByteArray(buffer.remaining())
            buffer.get(data)

            return EncryptedInfo(data, iv)
        }
    }
}
