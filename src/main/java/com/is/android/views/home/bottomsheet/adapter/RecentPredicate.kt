/*
 * Matches only home items of the Recent subtype.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object RecentPredicate : PredicateFun<HomeItem> by { item -> item is HomeItem.Recent }
