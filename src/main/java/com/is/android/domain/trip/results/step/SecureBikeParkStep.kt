/*
 * Trip step that wraps a secure bike park as a Step.
 */
package com.`is`.android.domain.trip.results.step

import com.`is`.android.domain.network.location.SecureBikePark

data class SecureBikeParkStep(val bikePark: SecureBikePark) : Step()
