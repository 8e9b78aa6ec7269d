package com.calberio.onboarding.ui

import androidx.lifecycle.ViewModel
import com.calberio.onboarding.data.OnBoardingItem

/**
 * The onboarding feature's pages, one [OnBoardingItem] each (icon, title and description), handed in by the app's
 * Koin graph.
 */
class OnBoardingViewModel(val items: List<OnBoardingItem>) : ViewModel()
