/*
 * Trip step that wraps an arrival bike park as a Step.
 */
package com.`is`.android.domain.trip.results.step

import com.`is`.android.domain.aroundme.ArrivalBikePark

data class BikeParkStep(val bikePark: ArrivalBikePark) : Step()
