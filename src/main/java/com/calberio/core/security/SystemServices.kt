package com.calberio.core.security

import android.os.Build

/** What the device's Android version offers. */
internal object SystemServices {

    /** From Android 6 (Marshmallow) the key store keeps symmetric keys, whose ciphers carry an IV. */
    fun hasMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
