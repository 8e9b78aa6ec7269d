/*
 * Resolves string and plural resources through the Application held by an AndroidViewModel, so a
 * view model can build text without an Activity.
 */
package com.`is`.android.sharedextensions

import android.app.Application

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

fun AndroidViewModel.getString(@StringRes resString: Int): String = getApplication<Application>().getString(resString)

/**
 * Only one format argument fits; it is passed as a single vararg element, so a null value still
 * counts as one argument.
 */
fun AndroidViewModel.getQuantityString(
        @PluralsRes id: Int,
        quantity: Int,
        formatArgs: Any? = null): String = getApplication<Application>().resources.getQuantityString(id, quantity, formatArgs)
