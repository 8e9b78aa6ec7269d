/*
 * Loads tickets by delegating to tickets() and returns its result.
 */
package com.`is`.android.views.home.bottomsheet

internal suspend fun HomeBottomSheetViewModel.loadTickets() = tickets()
