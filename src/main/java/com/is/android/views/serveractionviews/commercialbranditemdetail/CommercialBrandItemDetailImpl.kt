/*
 * Answers car and bike detail lookups for a place through two use cases and wraps each answer as a
 * success. Every other lookup, code info and screen member of CommercialBrandItemDetailInterface
 * throws IllegalStateException when called or read. detailInfo is a LiveData that nothing here
 * posts to.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.lifecycle.MutableLiveData
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.Result
import com.`is`.android.data.serveractionsviews.carstationdetail.ItemDetailInfo
import com.`is`.android.domain.usecases.GetProximityBikeStationBikeDetailUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationCarDetailUseCase
import com.`is`.android.views.serveractionviews.ItemDetailContext
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.Unit
import kotlin.reflect.KClass

internal class CommercialBrandItemDetailImpl(
    override val context: ItemDetailContext,
    private val getCar: GetProximityCarStationCarDetailUseCase,
    private val getBike: GetProximityBikeStationBikeDetailUseCase
) : CommercialBrandItemDetailInterface {

    /**
     * Starts empty; callers that need it must post into it themselves.
     */
    override val detailInfo: MutableLiveData<Event<ItemDetailInfo>> = MutableLiveData()

    override suspend fun getSearchCarInfo(callContext: String?, date: String?): Result<ItemDetailInfo> = throw IllegalStateException("This module is not able to satisfy this request")

    /**
     * These getters throw on every read, so even reading the property fails, not just using its
     * result.
     */
    override val bookingCarInfo: Result<ItemDetailInfo>
        get() = throw IllegalStateException("This module is not able to satisfy this request")

    override val unlockCodeInfo: Result<ItemDetailInfo>
        get() = throw IllegalStateException("This module is not able to satisfy this request")

    override val lockCodeInfo: Result<ItemDetailInfo>
        get() = throw IllegalStateException("This module is not able to satisfy this request")

    override val returnCodeInfo: Result<ItemDetailInfo>
        get() = throw IllegalStateException("This module is not able to satisfy this request")

    override suspend fun getAuthCodeInfo(): Result<ItemDetailInfo> = throw IllegalStateException("This module is not able to satisfy this request")

    override val verificationCodeFragment: KClass<NavigationFragment>
        get() = throw IllegalStateException("This module is not able to satisfy this request")

    override fun checkProviderLoginState(brandId: String): Result<Unit> = throw IllegalStateException("This module is not able to satisfy this request")

    override suspend fun getPlaceCarInfo(callContext: String?, date: String?): Result<ItemDetailInfo> {
        // The cast throws ClassCastException unless the context is ItemDetailContext.Place;
        // callContext and date are ignored.
        val place = context as ItemDetailContext.Place
        // Any exception from the use case propagates to the caller rather than becoming a failed
        // Result.
        return Result.Success(getCar(place.placeItemId, place.id))
    }

    override suspend fun getPlaceBikeInfo(): Result<ItemDetailInfo> {
        // Same cast as the car lookup, so a non-Place context fails here in the same way.
        val place = context as ItemDetailContext.Place
        return Result.Success(getBike(place.placeItemId, place.id))
    }
}
