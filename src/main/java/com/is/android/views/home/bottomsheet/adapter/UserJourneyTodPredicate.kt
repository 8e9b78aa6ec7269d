/*
 * Matches only home items of the UserJourneyTod subtype.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object UserJourneyTodPredicate : PredicateFun<HomeItem> by { item -> item is HomeItem.UserJourneyTod }
