/*
 * Immutable detail record for one item: texts, optional operator and map position, info rows, and
 * the primary, secondary and info actions.
 */
package com.`is`.android.data.serveractionsviews.carstationdetail

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.data.serveractionsviews.DetailInfoItem

import java.util.ArrayList

/**
 * Only detailedDescription and infoList have defaults; infoList gets a fresh empty ArrayList per
 * instance rather than a shared list.
 */
data class ItemDetailInfo(
        val id: String,
        val name: String,
        val description: String?,
        val detailedDescription: String? = null,
        val brand: AppNetwork.Operator?,
        val latLng: LatLng?,
        val infoList: List<DetailInfoItem> = ArrayList(),
        val primaryAction: Action?,
        val secondaryActions: List<Action>,
        val infoAction: Action?
)
