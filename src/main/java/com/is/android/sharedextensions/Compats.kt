package com.`is`.android.sharedextensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

@ColorInt
fun Context.getCompatColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** A detached fragment gives transparent. */
@ColorInt
fun Fragment.getCompatColor(@ColorRes colorRes: Int): Int = context?.getCompatColor(colorRes) ?: 0

fun Context.getCompatDrawable(@DrawableRes drawableRes: Int): Drawable? = AppCompatResources.getDrawable(this, drawableRes)

fun Context.getCompatColorList(@ColorRes colorRes: Int): ColorStateList? = AppCompatResources.getColorStateList(this, colorRes)
