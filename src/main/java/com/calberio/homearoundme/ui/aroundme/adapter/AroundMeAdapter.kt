/*
 * Builds the adapter for a list of ListItem by registering one delegate per concrete item type
 * with AdapterBuilder and diffing submitted lists with AroundMeDiffCallback. Each delegate
 * inflates its own view binding, claims items with an `is` check, fills the binding when a row is
 * bound and, in most cases, wires a card click back to the caller's onItemClicked. Two delegates
 * host nested line lists that share one caller-supplied RecycledViewPool. The category row hosts a
 * single nested adapter built once per aroundMeAdapter call, and category taps go through
 * onCategoryClicked. The adapter keeps no click or selection state of its own.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.data.model.aroundme.list.footer.FooterItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeParkBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeRentalAgencyBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeSharingStationBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCarSharingStationBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCategoryRecyclerViewBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemChargingStationBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemFreeFloatingBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopAreaBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemMoreInfosBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkAndRideBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfSaleBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingAdBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingParkBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemSecureBikeParkBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneTodBinding
import com.calberio.model.core.data.network.AppNetwork

/**
 * Returns a ready adapter; the caller assigns items to it, and the AsyncListDiffer computes the
 * diff on a background thread before dispatching updates to the list.
 */
fun aroundMeAdapter(context: Context,
                    onCategoryClicked: (AppNetwork.Layouts.Proximity.Category?) -> Unit,
                    onItemClicked: (ListItem) -> Unit,
                    viewPool: RecyclerView.RecycledViewPool
): AsyncListDifferDelegationAdapter<ListItem> {

    // Built once from the given context and used both for the nested category adapter and for the
    // final build call, so every row view in this list comes from the same inflater.
    val layoutInflater = LayoutInflater.from(context)

    return AdapterBuilder<ListItem>().apply {

        // AroundMeDiffCallback decides which old and new items count as the same row and whether
        // their contents changed, so it controls which rows get rebound after each new list.
        diffCallback(AroundMeDiffCallback)

        // The category adapter is created here, once, and captured by the delegate, so every
        // category row bound later reuses this same nested adapter instance instead of building a
        // new one.
        withView(categoryDelegate(aroundMeCategoryAdapter(layoutInflater, onCategoryClicked)))
        // Delegates built with AdapterDelegateDataBuilder are registered through withDataView, and
        // those built with AdapterDelegateBuilder through withView; keep that pairing when adding
        // a new type.
        withDataView(bikeDelegate(onItemClicked))
        withDataView(bikeRentalAgencyDelegate(onItemClicked))
        withDataView(secureBikePark(onItemClicked))
        withDataView(bikeSharingDelegate(onItemClicked))
        withDataView(carSharingDelegateV2(onItemClicked))
        // The same viewPool goes to both the stop point and stop area delegates, so their nested
        // line lists can draw on one shared pool of line views.
        withDataView(lineStopPointDelegate(onItemClicked, viewPool))
        withDataView(stopAreaDelegate(onItemClicked, viewPool))
        // The footer row is registered with withView because its delegate uses the plain builder
        // and binds no data.
        withView(moreInfoDelegate(onItemClicked))
        withDataView(parkAndRideDelegate(onItemClicked))
        withDataView(parkDelegate(onItemClicked))
        withDataView(chargingStationDelegate(onItemClicked))
        withDataView(pointOfSaleDelegate(onItemClicked))
        // Free-floating vehicles also use withView, since their delegate sets each view by hand
        // rather than through a data variable.
        withView(freeFloatingDelegate(onItemClicked))
        withDataView(rideSharingStationDelegate(onItemClicked))
        withDataView(rideSharingParkDelegate(onItemClicked))
        withDataView(rideSharingAdDelegate(onItemClicked))
        withDataView(todZoneDelegate(onItemClicked))
    }.build(layoutInflater)
}

/**
 * The nested adapter is supplied by the caller rather than built here, so its items and click
 * handling are configured in aroundMeAdapter.
 */
private fun categoryDelegate(categoryAdapter: AsyncListDifferDelegationAdapter<CategoryItem.Mode>) =
    AdapterDelegateBuilder<CategoryItem, ListItem, AroundMeBottomSheetItemCategoryRecyclerViewBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemCategoryRecyclerViewBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is CategoryItem }

        bindLayout { categories, binding, _ ->
            categoryAdapter.items = categories.items
            binding.categoryRecyclerView.apply {
                // The nested adapter is attached only once, later binds just refresh its items
                if (adapter == null) {
                    adapter = categoryAdapter
                    // The nested list's own size does not depend on its contents, so changes to
                    // its items do not trigger a relayout of the category row.
                    setHasFixedSize(true)
                    // Nested scrolling is turned off for the inner list so that it does not take
                    // part in nested scrolling with the enclosing list.
                    isNestedScrollingEnabled = false
                }
            }
        }

        // Left empty because taps on individual categories are handled inside the nested adapter
        // through onCategoryClicked, not on the row itself.
        bindEvents { _, _ -> }
    }

/**
 * Template for most item delegates in this file: inflate the binding, match by type, hand the
 * whole item to the layout's data variable, and report card taps through onClickListener.
 */
private fun bikeDelegate(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateDataBuilder<BikePark, ListItem, AroundMeBottomSheetItemBikeParkBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemBikeParkBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is BikePark }

        // The layout reads what it shows from the data variable, so changing what a bike park row
        // displays happens in the layout, not here.
        bindLayout { item, binding, _ -> binding.data = item }

        // item supplies the currently bound element when the click happens
        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Same shape as bikeDelegate; only the model type, the binding class and the layout differ.
 */
private fun bikeRentalAgencyDelegate(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateDataBuilder<BikeRentalAgency, ListItem, AroundMeBottomSheetItemBikeRentalAgencyBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemBikeRentalAgencyBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is BikeRentalAgency }

        bindLayout { item, binding, _ -> binding.data = item }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Same shape as bikeDelegate, bound to SecureBikePark items and their own layout.
 */
private fun secureBikePark(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateDataBuilder<SecureBikePark, ListItem, AroundMeBottomSheetItemSecureBikeParkBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemSecureBikeParkBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is SecureBikePark }

        bindLayout { item, binding, _ -> binding.data = item }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Same shape as bikeDelegate, bound to BikeSharingStation items.
 */
private fun bikeSharingDelegate(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateDataBuilder<BikeSharingStation, ListItem, AroundMeBottomSheetItemBikeSharingStationBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemBikeSharingStationBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is BikeSharingStation }

        bindLayout { item, binding, _ -> binding.data = item }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Same shape as bikeDelegate, bound to CarSharingStation items.
 */
private fun carSharingDelegateV2(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateDataBuilder<CarSharingStation, ListItem, AroundMeBottomSheetItemCarSharingStationBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemCarSharingStationBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is CarSharingStation }

        bindLayout { item, binding, _ -> binding.data = item }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Same shape as bikeDelegate, bound to Park items.
 */
private fun parkDelegate(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateDataBuilder<Park, ListItem, AroundMeBottomSheetItemParkBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemParkBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is Park }

        bindLayout { item, binding, _ -> binding.data = item }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Same shape as bikeDelegate, bound to ChargingStation items.
 */
private fun chargingStationDelegate(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateDataBuilder<ChargingStation, ListItem, AroundMeBottomSheetItemChargingStationBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemChargingStationBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is ChargingStation }

        bindLayout { item, binding, _ -> binding.data = item }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Same shape as bikeDelegate, bound to ParkAndRide items.
 */
private fun parkAndRideDelegate(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateDataBuilder<ParkAndRide, ListItem, AroundMeBottomSheetItemParkAndRideBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemParkAndRideBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is ParkAndRide }

        bindLayout { item, binding, _ -> binding.data = item }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Same shape as bikeDelegate, bound to PointOfSale items.
 */
private fun pointOfSaleDelegate(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateDataBuilder<PointOfSale, ListItem, AroundMeBottomSheetItemPointOfSaleBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemPointOfSaleBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is PointOfSale }

        bindLayout { item, binding, _ -> binding.data = item }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Binds a clustered stop point card together with a nested list of its lines, which draws its
 * views from the shared pool.
 */
private fun lineStopPointDelegate(onClickListener: (ListItem) -> Unit, viewPool: RecyclerView.RecycledViewPool) =
    AdapterDelegateDataBuilder<ClusteredLineStopPoint, ListItem, AroundMeBottomSheetItemLineStopPointBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemLineStopPointBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is ClusteredLineStopPoint }

        bindLayout { item, binding, _ ->

            binding.setData(item)

            // A fresh lines adapter is created on every bind and given the item and the outer
            // click callback, so the nested list always reflects the item currently bound to this
            // row.
            val lineAdapter = linesAdapter(binding.root.context, onClickListener, item)

            binding.linesRecycler.apply {
                // The pool is set before the adapter is attached, so the nested list takes its
                // line views from the pool shared with stop area rows.
                setRecycledViewPool(viewPool)
                adapter = lineAdapter
            }

            // Items are assigned only after the adapter is attached; the nested list shows the
            // item's filteredLines, not every line of the stop point.
            lineAdapter.items = item.filteredLines
        }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Mirrors lineStopPointDelegate for StopArea items, with its own binding and a nested line list
 * that uses the same shared pool.
 */
private fun stopAreaDelegate(onClickListener: (ListItem) -> Unit, viewPool: RecyclerView.RecycledViewPool) =
    AdapterDelegateDataBuilder<StopArea, ListItem, AroundMeBottomSheetItemLineStopAreaBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemLineStopAreaBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is StopArea }

        bindLayout { item, binding, _ ->

            binding.setData(item)

            // As with stop points, a new adapter replaces the previous one on each bind, so any
            // nested state from the earlier item is dropped.
            val lineAdapter = linesAdapter(binding.root.context, onClickListener, item)

            binding.linesRecycler.apply {
                setRecycledViewPool(viewPool)
                adapter = lineAdapter
            }

            // StopArea exposes its filtered lines through a getFilteredLines() function, whereas
            // ClusteredLineStopPoint exposes a filteredLines property.
            lineAdapter.items = item.getFilteredLines()
        }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Built with AdapterDelegateBuilder rather than the data builder: its plain binding is filled in
 * bindLayout.
 */
private fun freeFloatingDelegate(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateBuilder<FreeFloatingVehicle, ListItem, AroundMeBottomSheetItemFreeFloatingBinding>().apply {

        // The inflated layout has no data variable set; title, description and icon are written
        // directly in bindLayout.
        bindBinding { inflater, parent -> AroundMeBottomSheetItemFreeFloatingBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is FreeFloatingVehicle }

        // Every field is overwritten on each bind, so a recycled view never keeps text or an icon
        // left over from a previous vehicle.
        bindLayout { item, binding, _ ->
            binding.title.text = item.name
            // The address is preferred and the city is used only when the address is null, so an
            // item with address null and city set shows the city; if both are null the description
            // is shown empty.
            binding.description.text = item.address ?: item.city
            // iconRes is treated as a drawable resource id and must point to an existing resource,
            // or setImageResource fails when the row is bound.
            binding.icon.setImageResource(item.iconRes)
        }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Same shape as bikeDelegate, bound to RideSharingStation items.
 */
private fun rideSharingStationDelegate(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateDataBuilder<RideSharingStation, ListItem, AroundMeBottomSheetItemRideSharingStationBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemRideSharingStationBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is RideSharingStation }

        bindLayout { item, binding, _ -> binding.data = item }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Same shape as bikeDelegate, bound to RideSharingPark items.
 */
private fun rideSharingParkDelegate(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateDataBuilder<RideSharingPark, ListItem, AroundMeBottomSheetItemRideSharingParkBinding>().apply {
        bindBinding { inflater, parent -> AroundMeBottomSheetItemRideSharingParkBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is RideSharingPark }

        bindLayout { item, binding, _ -> binding.data = item }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * The footer has no bindLayout, so nothing in its view depends on the item; only its openMap
 * button is wired.
 */
private fun moreInfoDelegate(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateBuilder<FooterItem.Info, ListItem, AroundMeBottomSheetItemMoreInfosBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemMoreInfosBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is FooterItem.Info }

        // The tap reports the footer item itself through onItemClicked, so the caller has to tell
        // it apart from place items by its type.
        bindEvents { item, binding ->
            binding.openMap.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Same shape as bikeDelegate, bound to RideSharingAd items.
 */
private fun rideSharingAdDelegate(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateDataBuilder<RideSharingAd, ListItem, AroundMeBottomSheetItemRideSharingAdBinding>().apply {

        bindBinding { inflater, parent -> AroundMeBottomSheetItemRideSharingAdBinding.inflate(inflater, parent, false) }

        whenViewMatches { it is RideSharingAd }

        bindLayout { item, binding, _ -> binding.data = item }

        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }

/**
 * Binds TodZone items; its builder calls are listed in a different order from the other delegates,
 * but it is configured with the same four pieces.
 */
private fun todZoneDelegate(onClickListener: (ListItem) -> Unit) =
    AdapterDelegateDataBuilder<TodZone, ListItem, AroundMeBottomSheetItemZoneTodBinding>().apply {

        whenViewMatches { it is TodZone }

        bindBinding { inflater, parent -> AroundMeBottomSheetItemZoneTodBinding.inflate(inflater, parent, false) }

        bindLayout { item, binding, _ -> binding.data = item }

        // As in the other card delegates, the click passes the item bound at tap time, taken from
        // item(), rather than one captured when the view was created.
        bindEvents { item, binding ->
            binding.cardView.setOnClickListener { onClickListener(item()) }
        }
    }
