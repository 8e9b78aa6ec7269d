package com.calberio.core.data.network

import com.google.gson.annotations.SerializedName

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
    // Only the value field matching datatype is expected to carry data. The other stays 0 or null.
    data class Option(
        @SerializedName("id") val id: String? = null,
        @SerializedName("datatype") val datatype: Int = 0,
        @SerializedName("valueint1") val valueint1: Int = 0,
        @SerializedName("valuechar1") val valuechar1: String? = null
    )

    // Both lists default to empty when the key is absent, since every parameter here has a
    // default.
    data class ItineraryResultLayout(
        @SerializedName("standard") val standard: List<String> = emptyList(),
        @SerializedName("driver") val driver: List<String> = emptyList()
    )

    // Every parameter has a default, so a no-arg constructor exists and Gson runs it. A missing
    // key keeps its default: displayTab stays true and the lists stay empty. An explicit JSON null
    // still overwrites them with null.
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
        data class Proximity(
            @SerializedName("category") val category: String? = null,
            @SerializedName("types") val types: List<String> = emptyList(),
            @SerializedName("modes") val modes: List<String> = emptyList()
        )

        data class LayoutTabModes(
            @SerializedName("tabName") val tabName: String? = null,
            @SerializedName("modes") val modes: List<String> = emptyList()
        )
    }

    // The JSON key "logo" maps to logoUrl.
    data class Operator(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("mode") val mode: String? = null,
        @SerializedName("logo") val logoUrl: String? = null,
        @SerializedName("primaryColor") val primaryColor: String? = null,
        @SerializedName("whiteLogo") val whiteLogo: String? = null
    )

    // A missing corner reads as 0.0, which cannot be told apart from a real coordinate of 0.0.
    data class Bounds(
        @SerializedName("northwestlat") val northwestlat: Double = 0.0,
        @SerializedName("northwestlon") val northwestlon: Double = 0.0,
        @SerializedName("southeastlat") val southeastlat: Double = 0.0,
        @SerializedName("southeastlon") val southeastlon: Double = 0.0
    )

    // order and type have no default and labelKey, name and lang are required parameters, so Gson
    // also skips the constructor here. A missing "type" yields null despite the non-null String
    // type.
    data class Contact(
        @SerializedName("labelKey") val labelKey: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("value") val value: String? = null,
        @SerializedName("order") val order: Int,
        @SerializedName("type") val type: String,
        @SerializedName("lang") val lang: String?,
    )
}
