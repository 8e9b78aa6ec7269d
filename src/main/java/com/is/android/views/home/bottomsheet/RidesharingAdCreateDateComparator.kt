/*
 * Comparator that orders ridesharing ads by ascending creation date.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.data.ridesharing.RidesharingAd

import java.util.Comparator

import kotlin.comparisons.compareValues

internal class RidesharingAdCreateDateComparator<T> : Comparator<T> {
    /**
     * Each argument must be a RidesharingAd or the cast throws; compareValues puts a null
     * createdate before any non-null one.
     */
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as RidesharingAd).createdate, (o2 as RidesharingAd).createdate)
}
