/*
 * Models a transport network's configuration as parsed by Gson and converts it into the domain
 * AppNetwork. toAppNetwork requires name, bounds and layouts, and throws when any of them is null.
 * Most list entries are converted one at a time inside try/catch blocks, and an entry that fails
 * is logged with Timber.w and dropped without affecting the rest of its list. toProximityType and
 * toAppContact are helpers that run during that conversion.
 */
package com.calberio.core.data.network

import com.google.gson.annotations.SerializedName
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.setNullIfBlank
import java.util.UnknownFormatConversionException

/**
 * Gson fills this class by field names. Every parameter has a default, so Kotlin generates a
 * no-arg constructor and Gson runs it. Defaults here, such as emptyList() or 0, are then applied
 * to fields missing from the JSON. An explicit JSON null still overwrites them with null.
 */
data class AppNetworkResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("networkloaded") val networkloaded: Int = 0,
    @SerializedName("networkloaddate") val networkloaddate: String? = null,
    @SerializedName("networkLoadDateIso8601") val networkLoadDateIso8601: String? = null,
    @SerializedName("networkloadtimestamp") val networkloadtimestamp: Long = 0L,
    @SerializedName("tripplannerloaded") val tripplannerloaded: Int = 0,
    @SerializedName("tripplannerloaddate") val tripplannerloaddate: String? = null,
    @SerializedName("tripPlannerLoadDateIso8601") val tripPlannerLoadDateIso8601: String? = null,
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lon") val lon: Double = 0.0,
    @SerializedName("gmapzoom") val gmapzoom: Int = 0,
    @SerializedName("gmapzoompoi") val gmapzoompoi: Int = 0,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("bounds") val bounds: Bounds? = null,
    @SerializedName("colour1") val colour1: String? = null,
    @SerializedName("colour2") val colour2: String? = null,
    @SerializedName("colour3") val colour3: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @Deprecated("contacts should now hold all the contact info")
    @SerializedName("contact") val contact: String? = null,
    @SerializedName("contacts") val contacts: List<Contact>? = null,
    @SerializedName("demo") val demo: Int = 0,
    @SerializedName("followfacebook") val followfacebook: String? = null,
    @SerializedName("followtwitter") val followtwitter: String? = null,
    @SerializedName("modes") val modes: List<String> = emptyList(),
    @SerializedName("operators") val operators: List<Operator> = emptyList(),
    @SerializedName("maps") val maps: List<Any> = emptyList(),
    @SerializedName("options") val options: List<Option> = emptyList(),
    @SerializedName("layouts") val layouts: Layouts? = null,
    @SerializedName("itineraryResultLayout") val itineraryResultLayout: ItineraryResultLayout? = null,
    @SerializedName("externalGuidanceModes") val externalGuidanceModes: List<String>? = emptyList()
) {
    // toAppNetwork keeps an option only when datatype is 1 (reads valueint1) or 2 (reads
    // valuechar1, which must be non-null), and id must be present in both cases.
    data class Option(
        @SerializedName("id") val id: String? = null,
        @SerializedName("datatype") val datatype: Int = 0,
        @SerializedName("valueint1") val valueint1: Int = 0,
        @SerializedName("valuechar1") val valuechar1: String? = null
    )

    data class ItineraryResultLayout(
        @SerializedName("standard") val standard: List<String> = emptyList(),
        @SerializedName("driver") val driver: List<String> = emptyList()
    )

    // toAppNetwork matches most of these string lists against exact enum constant names and drops
    // entries that do not match. moving and schedule pass through as raw strings, and a null
    // displayTab or useSectionsInPlacesSearch becomes true.
    data class Layouts(
        @SerializedName("schedule") val schedule: List<String> = emptyList(),
        @SerializedName("homePanel") val homePanel: List<String> = emptyList(),
        @SerializedName("itinerary_options") val itineraryOptions: List<String> = emptyList(),
        @SerializedName("moving") val moving: List<String> = emptyList(),
        @SerializedName("disruption") val disruption: List<String> = emptyList(),
        @SerializedName("proximities") val proximities: List<Proximity> = emptyList(),
        @SerializedName("itineraryResultLayout") val itineraryResultLayout: List<String> = emptyList(),
        @SerializedName("itineraryResultLayoutTabModes") val itineraryResultLayoutTabModes: List<LayoutTabModes> = emptyList(),
        @SerializedName("displayTab") val displayTab: Boolean? = true,
        @SerializedName("useSectionsInPlacesSearch") val useSectionsInPlacesSearch: Boolean? = null,
    ) {
        /**
         * If category is null or is not a Category constant name, the whole entry is dropped. Each
         * string in types is resolved through toProximityType with this entry's modes list.
         */
        data class Proximity(
            @SerializedName("category") val category: String? = null,
            @SerializedName("types") val types: List<String> = emptyList(),
            @SerializedName("modes") val modes: List<String> = emptyList()
        )

        /**
         * If tabName is null or is not an Itinerary constant name, the whole tab is discarded,
         * along with any modes that resolved.
         */
        data class LayoutTabModes(
            @SerializedName("tabName") val tabName: String? = null,
            @SerializedName("modes") val modes: List<String> = emptyList()
        )
    }

    // id and name are required. The logo is logoUrl, or whiteLogo when logoUrl is blank, and an
    // operator with neither is dropped. mode becomes a one-element list through Modes.fromEnum.
    data class Operator(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("mode") val mode: String? = null,
        @SerializedName("logo") val logoUrl: String? = null,
        @SerializedName("primaryColor") val primaryColor: String? = null,
        @SerializedName("whiteLogo") val whiteLogo: String? = null
    )

    // toAppNetwork builds LatLngBounds with (southeastlat, northwestlon) as the southwest corner
    // and (northwestlat, southeastlon) as the northeast corner.
    data class Bounds(
        @SerializedName("northwestlat") val northwestlat: Double = 0.0,
        @SerializedName("northwestlon") val northwestlon: Double = 0.0,
        @SerializedName("southeastlat") val southeastlat: Double = 0.0,
        @SerializedName("southeastlon") val southeastlon: Double = 0.0
    )

    // Unlike the outer class, order, type and most other parameters have no default, so Kotlin
    // generates no no-arg constructor here.
    data class Contact(
        @SerializedName("labelKey") val labelKey: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("value") val value: String? = null,
        @SerializedName("order") val order: Int,
        @SerializedName("type") val type: String,
        @SerializedName("lang") val lang: String?,
    )
}

/**
 * An externalGuidanceModes entry equal to this string expands to every mode in
 * Modes.PUBLIC_TRANSPORT_MODES.
 */
private const val PT_MODE = "PT"

fun AppNetworkResponse.toAppNetwork(): AppNetwork {

	// Arguments are positional and must follow AppNetwork's constructor order. A null timezone
	// becomes "Europe/Paris", and a null contacts list becomes empty.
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
			// valueOf needs the exact, case-sensitive constant name and throws otherwise. The
			// catch turns that exception into a log line and a null that mapNotNull discards.
			AppNetwork.Layouts(
				it.disruption.mapNotNull {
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
					try {
						// There are two failure levels here: a bad tabName discards the whole tab,
						// while a bad mode inside it drops only that mode.
						AppNetwork.Layouts.ItineraryTabs(
							AppNetwork.Layouts.Itinerary.valueOf(it.tabName!!),
							it.modes.mapNotNull { mode ->
								try {
									// fromEnumNullable can also return null without throwing, and
									// mapNotNull drops that value silently with no log.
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
					try {
						// A bad category rejects the whole proximity. An unknown type string makes
						// toProximityType throw, which the inner catch handles, so only that type
						// is lost.
						AppNetwork.Layouts.Proximity(
							AppNetwork.Layouts.Proximity.Category.valueOf(it.category!!),
							it.types.mapNotNull { type ->
								try {
									// The same modes list is passed to every type of this entry,
									// but only ClusteredLineStopPoint, StopArea and
									// FreeFloatingVehicle read it.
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
				// A null id, a null name or a missing logo throws into the catch below, so the
				// operator is skipped rather than built with gaps. The explicit
				// NullPointerException exists so the missing-logo case takes that path too.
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
				// For example, datatype 1 with id "x" and valueint1 5 gives IntOption("x", 5),
				// while datatype 3 is rejected and logged.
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
				// Each entry becomes a list and the lists are flattened. For example, ["PT", CAR's
				// mode] gives the public transport modes followed by CAR, CARSHARING and
				// CARRENTAL. Duplicates are kept, and a null externalGuidanceModes yields an empty
				// list.
				when {
					it == Modes.KICKSCOOTER.mode -> listOf(Modes.KICKSCOOTER, Modes.FREEFLOATINGKICKSCOOTER)
					it == Modes.PBIKE.mode -> listOf(Modes.PBIKE, Modes.BIKE)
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

/**
 * Matches the receiver exactly and case-sensitively against known type names. An unknown name
 * throws NoWhenBranchMatchedException, so callers must catch it, as toAppNetwork does. Only the
 * three mode-bearing types use modes, which defaults to empty.
 */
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
					// The null result is turned into an exception so an unknown mode is logged
					// before being dropped, instead of vanishing silently in mapNotNull.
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

/**
 * Returns null for an unusable contact so the caller's mapNotNull removes it. Otherwise labelKey
 * is copied as is and a null lang becomes an empty string.
 */
fun AppNetworkResponse.Contact.toAppContact(): AppNetwork.Contact? {
	// Contacts without a value or a name are skipped
	if (value == null || name == null) return null

	return AppNetwork.Contact(
		labelKey,
		name!!,
		value!!,
		type.toLowerCase().let {
			// The type is lowercased first, so "Phone" and "PHONE" both map to PHONE. Any unlisted
			// type, including an empty one, maps to DEFAULT.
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
