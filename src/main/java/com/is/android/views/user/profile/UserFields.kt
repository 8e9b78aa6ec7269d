package com.`is`.android.views.user.profile

/**
 * The groups of profile fields that a network lets its users edit (array user_editable_fields).
 */
enum class UserFields {
    PICTURE, GENDER, NAME, PHONE, EMAIL, BIRTHDAY, ADDRESS, TRANSIT
}
