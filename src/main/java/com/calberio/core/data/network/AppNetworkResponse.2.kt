package com.calberio.core.data.network

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.setNullIfBlank
import java.util.UnknownFormatConversionException

private const val PT_MODE = "PT"

/**
 * Missing name, bounds or layouts throw here and fail the whole conversion; all other fields fall
 * back to empty lists or defaults.
 */
fun AppNetworkResponse.toAppNetwork(): AppNetwork {

	return AppNetwork(
		id, name!!,

		contacts?.mapNotNull { it.toAppContact() } ?: listOf(),
		timezone ?: "Europe/Paris",
		LatLng(lat, lon),
		LatLngBounds(
			LatLng(bounds!!.southeastlat, bounds.northwestlon),
			LatLng(bounds.northwestlat, bounds.southeastlon)
		),
		layouts!!.let {
			AppNetwork.Layouts(
				it.disruption.mapNotNull {
					// Unknown layout names make valueOf throw; each is logged and skipped so one
					// bad entry never fails the whole network.
					try {
						AppNetwork.Layouts.Disruption.valueOf(it)
					} catch (e: Exception) {
						Timber.w(e)
						null
					}
				},
				it.homePanel.mapNotNull {
					try {
						AppNetwork.Layouts.HomePanelItems.valueOf(it)
					} catch (e: Exception) {
						Timber.w(e)
						null
					}
				},
				it.itineraryResultLayout.mapNotNull {
					try {
						AppNetwork.Layouts.Itinerary.valueOf(it)
					} catch (e: Exception) {
						Timber.w(e)
						null
					}
				},
				it.itineraryResultLayoutTabModes.mapNotNull {
					// A tab with an unknown or null tabName is dropped whole, while unknown modes
					// inside a valid tab are only removed from its list.
					try {
						AppNetwork.Layouts.ItineraryTabs(
							AppNetwork.Layouts.Itinerary.valueOf(it.tabName!!),
							it.modes.mapNotNull { mode ->
								try {
									Modes.fromEnumNullable(mode)
								} catch (e: Exception) {
									Timber.w(e)
									null
								}
							}
						)
					} catch (e: Exception) {
						Timber.w(e)
						null
					}
				},
				it.itineraryOptions.mapNotNull {
					try {
						AppNetwork.Layouts.ItineraryOption.valueOf(it)
					} catch (e: Exception) {
						Timber.w(e)
						null
					}
				},
				it.moving,
				it.proximities.mapNotNull {
					// A proximity with an unknown or null category is dropped; its unrecognised
					// types are skipped one by one.
					try {
						AppNetwork.Layouts.Proximity(
							AppNetwork.Layouts.Proximity.Category.valueOf(it.category!!),
							it.types.mapNotNull { type ->
								try {
									type.toProximityType(it.modes)
								} catch (e: Exception) {
									Timber.w(e)
									null
								}
							}
						)
					} catch (e: Exception) {
						Timber.w(e)
						null
					}
				},
				it.schedule,
				it.displayTab ?: true,
				useSectionsInPlacesSearch = it.useSectionsInPlacesSearch ?: true
			)
		},
		modes.mapNotNull {
			try {
				Modes.fromEnumNullable(it)
			} catch (e: Exception) {
				Timber.w(e)
				null
			}
		},
		operators.mapNotNull {
			try {
				AppNetwork.Operator(
					it.id!!,
					it.name!!,
					it.logoUrl.setNullIfBlank() ?: it.whiteLogo.setNullIfBlank() ?: throw NullPointerException(),
					it.mode?.let { listOf(Modes.fromEnum(it)) } ?: listOf(),
					it.primaryColor.setNullIfBlank()
				)
			} catch (e: Exception) {
				Timber.w(e)
				null
			}
		},
		options.mapNotNull {
			try {
				// Datatype 1 reads valueint1 and 2 reads valuechar1; any other datatype throws and
				// the option is dropped.
				when (it.datatype) {
					1 -> AppNetwork.Option.IntOption(it.id!!, it.valueint1)
					2 -> AppNetwork.Option.StringOption(it.id!!, it.valuechar1!!)
					else -> throw UnknownFormatConversionException("Option must be Int or String")
				}
			} catch (e: Exception) {
				Timber.w(e)
				null
			}
		},
		externalGuidanceModes?.mapNotNull {
			try {
				when {
					it == Modes.KICKSCOOTER.mode -> listOf(Modes.KICKSCOOTER, Modes.FREEFLOATINGKICKSCOOTER)
					it == Modes.PBIKE.mode -> listOf(Modes.PBIKE, Modes.BIKE)
					// A car entry enables car, car sharing and car rental guidance; an entry
					// matching PT_MODE enables every public transport mode, and the per-entry
					// lists are flattened into one.
					it == Modes.CAR.mode -> listOf(Modes.CAR, Modes.CARSHARING, Modes.CARRENTAL)
					it == PT_MODE -> Modes.PUBLIC_TRANSPORT_MODES
					else -> listOfNotNull(Modes.fromEnumNullable(it))
				}
			} catch (e: Exception) {
				Timber.w(e)
				null
			}
		}?.flatten() ?: listOf()
	)
}

fun String.toProximityType(modes: List<String> = listOf()): AppNetwork.Layouts.Proximity.Type {
	return when (this) {
		"CarSharingStation" -> AppNetwork.Layouts.Proximity.Type.CarSharingStation
		"RideSharingStation" -> AppNetwork.Layouts.Proximity.Type.RideSharingStation
		"ChargingStation" -> AppNetwork.Layouts.Proximity.Type.ChargingStation
		"ParkAndRide" -> AppNetwork.Layouts.Proximity.Type.ParkAndRide
		"SecureBikePark" -> AppNetwork.Layouts.Proximity.Type.SecureBikePark
		"ClusteredLineStopPoint" -> AppNetwork.Layouts.Proximity.Type.ClusteredLineStopPoint(
			modes.mapNotNull {
				try {
					// Turning a null lookup into a throw means unknown modes get logged before
					// being skipped.
					Modes.fromEnumNullable(it) ?: throw NullPointerException()
				} catch (e: Exception) {
					Timber.w(e)
					null
				}
			}
		)
		"Park" -> AppNetwork.Layouts.Proximity.Type.Park
		"BikeRentalAgency" -> AppNetwork.Layouts.Proximity.Type.BikeRentalAgency
		"RideSharingPark" -> AppNetwork.Layouts.Proximity.Type.RideSharingPark
		"TodZone" -> AppNetwork.Layouts.Proximity.Type.TodZone
		"RideSharingAd" -> AppNetwork.Layouts.Proximity.Type.RideSharingAd
		"BikePark" -> AppNetwork.Layouts.Proximity.Type.BikePark
		"StopArea" -> AppNetwork.Layouts.Proximity.Type.StopArea(
			modes.mapNotNull {
				try {
					Modes.fromEnumNullable(it) ?: throw NullPointerException()
				} catch (e: Exception) {
					Timber.w(e)
					null
				}
			}
		)
		"FreeFloatingVehicle" -> AppNetwork.Layouts.Proximity.Type.FreeFloatingVehicle(
			modes.mapNotNull {
				try {
					Modes.fromEnumNullable(it) ?: throw NullPointerException()
				} catch (e: Exception) {
					Timber.w(e)
					null
				}
			}
		)
		"PointOfSale" -> AppNetwork.Layouts.Proximity.Type.PointOfSale
		"BikeSharingStation" -> AppNetwork.Layouts.Proximity.Type.BikeSharingStation

		else -> throw NoWhenBranchMatchedException("Type : $this not present")
	}
}

fun AppNetworkResponse.Contact.toAppContact(): AppNetwork.Contact? {
	// Contacts without a value or a name are skipped
	if (value == null || name == null) return null

	return AppNetwork.Contact(
		labelKey,
		name!!,
		value!!,
		type.toLowerCase().let {
			// Matching is case-insensitive; unrecognised types become DEFAULT instead of dropping
			// the contact.
			when (it) {
				"phone" -> AppNetwork.ContactType.PHONE
				"email" -> AppNetwork.ContactType.EMAIL
				"messenger" -> AppNetwork.ContactType.MESSENGER
				"url" -> AppNetwork.ContactType.URL
				else -> AppNetwork.ContactType.DEFAULT
			}
		},
		order,
		lang ?: ""
	)
}
