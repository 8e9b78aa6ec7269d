/*
 * Contract between an item detail screen and a brand module. Detail lookups come back as Result
 * values, some through suspending calls and some through plain properties read synchronously, and
 * detailInfo carries one-shot detail events.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.lifecycle.MutableLiveData
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.Result
import com.`is`.android.data.serveractionsviews.carstationdetail.ItemDetailInfo
import com.`is`.android.views.serveractionviews.ItemDetailContext
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.Unit
import kotlin.reflect.KClass

interface CommercialBrandItemDetailInterface {
    val context: ItemDetailContext
    val detailInfo: MutableLiveData<Event<ItemDetailInfo>>
    suspend fun getSearchCarInfo(callContext: String?, date: String?): Result<ItemDetailInfo>
    suspend fun getPlaceCarInfo(callContext: String?, date: String?): Result<ItemDetailInfo>
    suspend fun getPlaceBikeInfo(): Result<ItemDetailInfo>
    /**
     * These are read as properties, so any work they do runs on the reading thread without
     * suspending.
     */
    val bookingCarInfo: Result<ItemDetailInfo>
    val unlockCodeInfo: Result<ItemDetailInfo>
    val lockCodeInfo: Result<ItemDetailInfo>
    val returnCodeInfo: Result<ItemDetailInfo>
    suspend fun getAuthCodeInfo(): Result<ItemDetailInfo>
    /**
     * Declared with out so implementations may return the KClass of a NavigationFragment subtype.
     */
    val verificationCodeFragment: KClass<out NavigationFragment>
    fun checkProviderLoginState(brandId: String): Result<Unit>
}
