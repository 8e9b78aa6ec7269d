/*
 * Maps transport and journey-step modes to the strings they carry, and resolves such strings back
 * to entries. Both lookups scan all entries in declaration order and match on the carried string,
 * not the entry name. A fixed subset of entries marks public transport for isPT.
 */
package com.calberio.model.core.data.transport

enum class Modes(var mode: String?) {
    BUS("BUS"),
    COACH("COACH"),
    METRO("METRO"),
    FERRY("FERRY"),
    FUNICULAR("FUNICULAR"),
    /**
     * The carried string differs from the entry name here and at RER, so "TRAM" resolves to
     * TRAMWAY while "TRAMWAY" matches nothing.
     */
    TRAMWAY("TRAM"),
    RER("RAPIDTRANSIT"),

    TRAIN("TRAIN"),
    RAILSHUTTLE("RAILSHUTTLE"),
    SHUTTLE("SHUTTLE"),
    E_BIKE("E_BIKE"),
    BIKE("BIKESHARING"),
    PBIKE("BIKE"),
    DRIVE("DRIVE"),
    PARK("PARK"),
    AIRPARK("AIRPARK"),
    CAR("CAR"),
    CARSHARINGSTATION("CARSHARINGSTATION"),
    CARSHARING("CARSHARING"),
    PARKANDRIDE("PARKANDRIDE"),
    PRIVATETAXI("PRIVATETAXI"),
    RSP("RIDESHARINGPARK"),
    WALK("WALK"),
    FLIGHT("FLIGHT"),
    CHECK("CHECK"),
    AIRSECURITY("AIRSECURITY"),
    GATE("GATE"),
    AIRRESUME("AIRRESUME"),
    RIDESHARING("RIDESHARING"),
    RIDESHARINGAD("RIDESHARINGAD"),
    BIKESHARINGSTATION("BIKESHARINGSTATION"),
    TRAIN_RAPIDTRANSIT("TRAIN_RAPIDTRANSIT"),
    AIRPORT("AIRPORT"),
    BIKEPARK("BIKEPARK"),
    SECUREBIKEPARK("SECUREBIKEPARK"),
    RIDESHARINGCHECKIN("RIDESHARINGCHECKIN"),
    RIDESHARINGCHECKOUT("RIDESHARINGCHECKOUT"),
    CARCHECKIN("CARCHECKIN"),
    CARSTREETPARK("CARSTREETPARK"),
    GE_CARTRAFFIC("GE_CARTRAFIC"),
    TOD("TOD"),
    AERIALLIFT("AERIALLIFT"),
    LOCALTRAIN("LOCALTRAIN"),
    FREEFLOATINGVEHICLEINFORMATION("FREEFLOATINGVEHICLEINFORMATION"),
    FREEFLOATINGVEHICLECHECKIN("FREEFLOATINGVEHICLECHECKIN"),
    FREEFLOATINGVEHICLECHECKOUT("FREEFLOATINGVEHICLECHECKOUT"),
    SCOOTER("SCOOTER"),
    FREEFLOATINGSCOOTER("FREEFLOATINGSCOOTER"),
    KICKSCOOTER("KICKSCOOTER"),
    FREEFLOATINGKICKSCOOTER("FREEFLOATINGKICKSCOOTER"),
    CARRENTAL("CARRENTAL"),
    CARRENTALCHECKIN("CARRENTALCHECKIN"),
    VTC("VTC"),
    FEEDERPUBLICTRANSPORT("FEEDERPUBLICTRANSPORT"),
    RIDESHARINGSTATION("RIDESHARINGSTATION"),
    WAITING("WAITING"),
    STAYINGINTHETRAIN("STAYINGINTHETRAIN"),
    WALKENTRINGPARK("WALKENTRINGPARK"),
    TOD_COLLECTIVE("TOD_COLLECTIVE"),
    ;

    val modeForAccessiblity: String?
        get() = if (mode == RER.mode) "R.E.R" else mode

    companion object {

        @Deprecated(
            "Do not use this. A default mode should never be returned.",
            ReplaceWith("fromEnumNullable(mode)")
        )
        fun fromEnum(mode: String?): Modes {
            Modes.values().forEach {
                if (it.mode == mode) {
                    return it
                }
            }
            // Any unmatched string falls back to WALK, and so does null with the declared values,
            // so an unknown mode cannot be told apart from a real walk.
            return WALK
        }

        fun fromEnumNullable(mode: String?): Modes? {
            Modes.values().forEach {
                if (it.mode == mode) {
                    return it
                }
            }
            // Returns null when nothing matches, which lets callers handle unknown modes
            // themselves.
            return null
        }

        val PUBLIC_TRANSPORT_MODES = listOf(
            BUS, RAILSHUTTLE, TRAIN, METRO, TRAMWAY, COACH, RER, FERRY, FUNICULAR,
            TRAIN_RAPIDTRANSIT, AERIALLIFT, TOD, LOCALTRAIN, SHUTTLE,
        )

        fun isPT(mode: String?): Boolean {
            // Compares carried strings, so "RAPIDTRANSIT" gives true and "RER" gives false; the
            // string list is rebuilt on each call.
            return PUBLIC_TRANSPORT_MODES.map { it.mode }.contains(mode)
        }

    }

}
