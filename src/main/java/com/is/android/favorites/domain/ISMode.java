package com.is.android.favorites.domain;

/**
 * Transport mode of a favorite, by the names the server and the legacy favorites store: the wire
 * names (TRAM, RAPIDTRANSIT, BIKESHARING …) and the app's enum names (TRAMWAY, RER …) both parse.
 * UNKNOWN stands for any other name.
 */
public enum ISMode {
    BUS,
    COACH,
    METRO,
    FERRY,
    FUNICULAR,
    TRAM,
    TRAMWAY,
    RAPIDTRANSIT,
    RER,
    TRAIN,
    RAILSHUTTLE,
    SHUTTLE,
    LOCALTRAIN,
    TRAIN_RAPIDTRANSIT,
    AERIALLIFT,
    TOD,
    BIKESHARING,
    BIKE,
    PBIKE,
    E_BIKE,
    CAR,
    CARSHARING,
    PARK,
    PARKANDRIDE,
    WALK,
    RIDESHARING,
    FLIGHT,
    UNKNOWN
}
