/*
 * Fetches places for a query and turns them into search items. A network layout flag picks the
 * form: titled sections per place type, or the default items, one header and then every result.
 * Repository errors pass through unchanged. Section order comes from a comma-separated string
 * resource.
 */
package com.calberio.search.domain

import android.content.res.Resources

import com.calberio.core.data.network.AppNetworkManager
import com.calberio.log.Timber
import com.calberio.model.search.data.SearchPlace
import com.calberio.model.search.data.SearchPlace.PlaceType
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.sdk.result.Result
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.data.place.model.toSearchPlace

class GetSearchItemsRemoteUseCase(private val placeRepository: PlaceRepository, private val res: Resources, private val appNetworkManager: AppNetworkManager) {

    suspend operator fun invoke(defaultPlaces: List<SearchItem>, search: String, limit: Int = 10): Result<List<SearchItem>> {
        return when (val res = placeRepository.getPlaces(search, limit)) {
            is Result.Success -> Result.Success(sectionPlaces(defaultPlaces, res.data, appNetworkManager.network.layouts.useSectionsInPlacesSearch))
            is Result.Error -> res
        }
    }

    private fun sectionPlaces(defaultPlaces: List<SearchItem>, places: List<SearchPlace>, useSections: Boolean): List<SearchItem> {
        return if (useSections) {
            addSections(defaultPlaces, places)
        } else {
            noSections(defaultPlaces, places)
        }
    }

    private fun addSections(defaultPlaces: List<SearchItem>, places: List<SearchPlace>): MutableList<SearchItem> {
        val searchItems = mutableListOf<SearchItem>()
        // Each comma-separated name must match a PlaceType exactly, with no spaces. Any other name
        // makes valueOf throw.
        val searchOrder = getSearchOrder(res).split(",").map(PlaceType::valueOf)
        // Types missing from the order get index -1 and sort first. sortedBy is stable, so places
        // of the same type keep the repository's order.
        val sorted = places.toMutableList().sortedBy { searchOrder.indexOf(it.place) }
        // The map keeps first-appearance order, so sections follow the sorted order.
        val groupedByPlace = sorted.groupByTo(mutableMapOf(), { it.place })

        // Default places whose type has no result still get an (empty) section
        val filteredPlaces = defaultPlaces
            .filterIsInstance<SearchItem.Place>()
            .filter { it.type !in groupedByPlace.keys.map { it.name } }
            .map { PlaceType.valueOf(it.type) to mutableListOf<SearchPlace>() }
            .toMap()

        // These keys are new, so their empty sections go after the result sections. Example: order
        // "CITY,ADDRESS", results [ADDRESS a, CITY c] and a default STOPAREA place give sections
        // CITY(c), ADDRESS(a), STOPAREA(default).
        groupedByPlace.putAll(filteredPlaces)

        // Each section is its header, then the default places of that type, then the converted
        // results. Results that fail to convert are logged and dropped.
        groupedByPlace.forEach { (placeType, searchPlaces) ->
            searchItems += SearchItem.Header(placeType.name, placeType.toTitle())
            searchItems += defaultPlaces.filterIsInstance<SearchItem.Place>().filter { it.type == placeType.name }
            searchItems += searchPlaces.mapNotNull { try { it.toSearchPlace() } catch (e: Exception) { Timber.w(e); null } }
        }
        return searchItems
    }

    /**
     * All default items come first, then a single header using the address title, then every
     * converted result.
     */
    private fun noSections(defaultPlaces: List<SearchItem>, places: List<SearchPlace>): List<SearchItem> =
        defaultPlaces
            .plus(SearchItem.Header("NoSection", R.string.sections_search_address))
            .plus(places.mapNotNull { try { it.toSearchPlace() } catch (e: Exception) { Timber.w(e); null } })

    /**
     * STOPAREA and STOPPLACE share one title.
     */
    private fun PlaceType.toTitle(): Int = when (this) {
        PlaceType.ADDRESS -> R.string.sections_search_address
        PlaceType.CITY -> R.string.sections_search_city
        PlaceType.STOPAREA, PlaceType.STOPPLACE -> R.string.sections_search_stop
        PlaceType.SITE -> R.string.sections_search_site
        PlaceType.COMPANY -> R.string.sections_search_company
        PlaceType.BIKESHARINGSTATION -> R.string.sections_search_bike
        PlaceType.CARSHARING -> R.string.sections_search_carsharing
        PlaceType.EXTERNAL -> R.string.sections_search_external
        PlaceType.PARK -> R.string.sections_search_parks
        PlaceType.PARKANDRIDE -> R.string.sections_search_parkandride
        PlaceType.RIDESHARINGPARK -> R.string.sections_search_ridesharingpark
    }

    private fun getSearchOrder(res: Resources) = res.getString(R.string.search_order)
}
