package com.calberio.core.security

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Signature
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.security.auth.x500.X500Principal

/**
 * The Android key store as [ISCrypto] uses it. Under an alias it keeps an RSA key pair that signs
 * (private key) and verifies (public key), and the key that encrypts and decrypts: from Android 6 an
 * AES key whose GCM cipher carries an IV, before it an RSA key pair (public key to encrypt, private
 * key to decrypt). Each key is made on its first use.
 */
internal class KeyStoreWrapper(private val context: Context) {

    private val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    /** A signature ready to sign ([Cipher.PRIVATE_KEY]) or to verify ([Cipher.PUBLIC_KEY]). */
    fun getSignature(alias: String, keyType: Int): Signature {
        val keys = getKeyPair("$alias$SIGNATURE_SUFFIX")
        return Signature.getInstance(SIGNATURE_ALGORITHM).apply {
            if (keyType == Cipher.PRIVATE_KEY) initSign(keys.private) else initVerify(keys.public)
        }
    }

    /**
     * A cipher that encrypts ([Cipher.PUBLIC_KEY]) or decrypts ([Cipher.PRIVATE_KEY]); a GCM cipher
     * decrypts with the IV that it encrypted with.
     */
    fun getCipher(alias: String, keyType: Int, iv: ByteArray? = null): Cipher {
        val mode = if (keyType == Cipher.PUBLIC_KEY) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE
        if (SystemServices.hasMarshmallow()) {
            return Cipher.getInstance(AES_TRANSFORMATION).apply {
                if (iv == null) init(mode, getSecretKey(alias))
                else init(mode, getSecretKey(alias), GCMParameterSpec(GCM_TAG_BITS, iv))
            }
        }
        val keys = getKeyPair(alias)
        return Cipher.getInstance(RSA_TRANSFORMATION).apply {
            init(mode, if (mode == Cipher.ENCRYPT_MODE) keys.public else keys.private)
        }
    }

    /** Removes the keys kept under the alias. */
    fun removeKey(alias: String) {
        keyStore.deleteEntry(alias)
        keyStore.deleteEntry("$alias$SIGNATURE_SUFFIX")
    }

    /** The RSA key pair under the alias: from Android 6 a signing pair, before it one for all uses. */
    private fun getKeyPair(alias: String): KeyPair {
        (keyStore.getEntry(alias, null) as? KeyStore.PrivateKeyEntry)?.let {
            return KeyPair(it.certificate.publicKey, it.privateKey)
        }
        val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE)
        if (SystemServices.hasMarshmallow()) {
            generator.initialize(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .build()
            )
        } else {
            val start = Calendar.getInstance()
            val end = Calendar.getInstance().apply { add(Calendar.YEAR, CERTIFICATE_YEARS) }
            @Suppress("DEPRECATION")
            generator.initialize(
                KeyPairGeneratorSpec.Builder(context)
                    .setAlias(alias)
                    .setSubject(X500Principal("CN=$alias"))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.time)
                    .setEndDate(end.time)
                    .build()
            )
        }
        return generator.generateKeyPair()
    }

    private fun getSecretKey(alias: String): SecretKey {
        (keyStore.getEntry(alias, null) as? KeyStore.SecretKeyEntry)?.let { return it.secretKey }
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).run {
            init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
            generateKey()
        }
    }

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val SIGNATURE_SUFFIX = ".signature"
        const val SIGNATURE_ALGORITHM = "SHA256withRSA"
        const val AES_TRANSFORMATION = "AES/GCM/NoPadding"
        const val RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding"
        const val GCM_TAG_BITS = 128
        const val CERTIFICATE_YEARS = 25
    }
}
