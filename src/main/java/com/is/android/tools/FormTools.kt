package com.`is`.android.tools

import android.util.Patterns

/**
 * Checks of the values typed in the forms.
 */
object FormTools {

    private const val PASSWORD_MIN_LENGTH = 6
    private const val PHONE_MIN_DIGITS = 6

    @JvmStatic
    fun isEmailValid(email: String?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun isPhoneValid(phone: String?): Boolean =
        phone != null && Patterns.PHONE.matcher(phone).matches() && phone.count { it.isDigit() } >= PHONE_MIN_DIGITS

    @JvmStatic
    fun isPasswordValid(password: String?): Boolean = password != null && password.length >= PASSWORD_MIN_LENGTH
}
