/*
 * Matches only home items of the UnsetFavorite subtype.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object UnsetFavoritePredicate : PredicateFun<HomeItem> by { item -> item is HomeItem.UnsetFavorite }
