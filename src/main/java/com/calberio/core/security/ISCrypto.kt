/*
 * Signs, verifies, encrypts and decrypts strings with a key that KeyStoreWrapper holds under one
 * alias. Text is encoded as UTF-8 before use, and signatures and ciphertexts are returned as
 * Base64. Encrypt stores the cipher's IV with the ciphertext through EncryptedInfo, and decrypt
 * reads it back to set up the cipher.
 */
package com.calberio.core.security

import android.content.Context
import javax.crypto.Cipher
import kotlin.text.Charsets

class ISCrypto @JvmOverloads constructor(
    context: Context,
    private val alias: String = "${context.applicationContext.packageName}.$DEFAULT_ALIAS"
) {

    private val keyStore = KeyStoreWrapper(context)

    /**
     * Method used to perform a signature
     */
    @Throws(Exception::class)
    fun sign(plainText: String): String =
        keyStore.getSignature(alias, Cipher.PRIVATE_KEY)
            .apply {
                update(plainText.toByteArray(Charsets.UTF_8))
            }
            .sign().toBase64String()

    /**
     * Method used to verify a signature
     */
    @Throws(Exception::class)
    fun verify(plainText: String, signature: String): Boolean {
        // The signature argument is Base64-decoded by this package's toByteArray() before it is
        // checked.
        return keyStore.getSignature(alias, Cipher.PUBLIC_KEY)
            .apply {
                update(plainText.toByteArray(Charsets.UTF_8))
            }
            .verify(signature.toByteArray())
    }

    /**
     * Method used to encrypt a string
     */
    @Throws(Exception::class)
    fun encrypt(plainText: String): String {
        val cipher = keyStore.getCipher(alias, Cipher.PUBLIC_KEY)
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return EncryptedInfo(encrypted, cipher.iv).toEncryptedValue()
    }

    /**
     * Method used to decrypt a string
     */
    fun decrypt(encrypted: String): String {
        return try {
            val info = EncryptedInfo.fromEncryptedValue(encrypted)
            val cipher = keyStore.getCipher(alias, Cipher.PRIVATE_KEY, info.iv)
            String(cipher.doFinal(info.data))
        } catch (e: Exception) {
            // Any failure, such as text that was never encrypted, returns the input unchanged, so
            // callers cannot tell failure from success.
            encrypted
        }
    }

    /**
     * Method used to remove the key used to encrypt a string
     */
    fun remove(alias: String) {
        // This uses the parameter, not this instance's alias, so any key can be removed.
        keyStore.removeKey(alias)
    }

    companion object {
        const val DEFAULT_ALIAS = "is_default_keystore"
    }
}
