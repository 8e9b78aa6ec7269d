/*
 * Declares the backend HTTP API as a Retrofit interface, with one method per endpoint. The
 * endpoints cover trip planning by mode, ride-sharing ads, requests and user journeys,
 * disruptions, lines, stop areas, timesheets and schedules, proximity and accessibility, parking,
 * places, notifications, push tokens and alerting subscribers. Nothing here holds state. Retrofit
 * builds a proxy from the annotations, resolves each relative path against its base URL, and
 * converts bodies and responses with its registered converters. A method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it. A Call is single-use, so a retry needs
 * clone().
 */
package com.is.android.data.remote;

import com.is.android.data.remote.request.CreateUserJourneyRequest;
import com.is.android.data.remote.request.ImproveStopPointLocationRequest;
import com.is.android.data.remote.request.NextDeparturesRequest;
import com.is.android.data.remote.request.QRCodeActionRequest;
import com.is.android.data.remote.request.RegisterFCMTokenRequest;
import com.is.android.data.remote.request.ReplyToJourneyRequest;
import com.is.android.data.remote.request.ReportElevatorRequest;
import com.is.android.data.remote.request.RideSharingRequestRequest;
import com.is.android.data.remote.request.journey.JourneysParametersRequest;
import com.is.android.data.remote.response.QRCodeActionResponse;
import com.is.android.data.remote.response.AirportResponse;
import com.is.android.data.remote.response.BikeSharingStationsResponse;
import com.is.android.data.remote.response.CarSharingStationsResponse;
import com.is.android.data.remote.response.CheckPlacesResponse;
import com.is.android.data.remote.response.CreateAdResponse;
import com.is.android.data.remote.response.DestinationsResponse;
import com.is.android.data.remote.response.DisruptionsResponse;
import com.is.android.data.remote.response.EnhancedPlacesResponse;
import com.is.android.data.remote.response.EventsResponse;
import com.is.android.data.remote.response.FlightsResponse;
import com.is.android.data.remote.response.JourneySchedulesResponse;
import com.is.android.data.remote.response.JourneysReponse;
import com.is.android.data.remote.response.LineTimeSortedLinesDisruptionsResponse;
import com.is.android.data.remote.response.LinesDisruptionsResponse;
import com.is.android.data.remote.response.LinesResponse;
import com.is.android.data.remote.response.LinesWithDisruptionsResponse;
import com.is.android.data.remote.response.LocalitiesResponse;
import com.is.android.data.remote.response.NextDeparturesByStopAreasResponse;
import com.is.android.data.remote.response.NextDeparturesResponse;
import com.is.android.data.remote.response.ParkAndRidesResponse;
import com.is.android.data.remote.response.ParksResponse;
import com.is.android.data.remote.response.PlacesResponse;
import com.is.android.data.remote.response.PriceResponse;
import com.is.android.data.remote.response.ProximitiesResponse;
import com.is.android.data.remote.response.ScheduleDirectionResponse;
import com.is.android.data.remote.response.StopAreasResponse;
import com.is.android.data.remote.response.StopPointsResponse;
import com.is.android.data.remote.response.SubNetworksLinesDisruptionsRawResponse;
import com.is.android.data.remote.response.UserJourneyRatingRequest;
import com.is.android.data.remote.response.VehicleJourneyResponse;
import com.is.android.data.remote.response.WalkPathResponse;
import com.is.android.domain.accessiblity.AccessibilityInfo;
import com.is.android.domain.accessiblity.StopAreasCrowdSourcingElevatorInfoResponse;
import com.is.android.domain.alerting.AlertingRequestBody;
import com.is.android.domain.alerting.AlertingSubscriberResponse;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.domain.disruptions.NotificationDisruption;
import com.is.android.domain.network.SubNetworksResponse;
import com.is.android.domain.network.location.ISAddress;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.notification.Notification;
import com.is.android.domain.ridesharing.RideSharingParks;
import com.is.android.domain.ridesharing.RideSharingRequestAd;
import com.is.android.domain.ridesharing.RideSharingSearchMode;
import com.is.android.domain.ridesharing.ad.RideSharingAdCalendarDay;
import com.is.android.domain.ridesharing.ad.RideSharingAds;
import com.is.android.domain.ridesharing.ad.RideSharingManualRequestAd;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.domain.rss.RSSFeed;
import com.is.android.domain.schedules.timesheet.TimesheetV2;
import com.is.android.domain.trip.results.Journey;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit picks the endpoint and encoding from each method's annotations at call time. Several
 * Java overloads share one name and differ only in argument list, so the compiler's choice of
 * overload also decides the path and the query parameters sent.
 */
public interface InstantService {

    /**
     * Every argument becomes a query parameter. String arguments passed as null are dropped from
     * the URL. scholar, max_results and already_checked_in are primitives, so they are always
     * sent: passing 0 for scholar produces scholar=0, not an absent parameter. Both departure_date
     * and arrival_date are accepted, and the caller decides which one to fill.
     */
    @GET("GetJourneys")
    Call<JourneysReponse> getJourneys(@Query("userlatlon") String userLatLon,
                                      @Query("from") String from,
                                      @Query("to") String to,
                                      @Query("departure_date") String departureDate,
                                      @Query("arrival_date") String arrivalDate,
                                      @Query("authorized_mode") String authorizedMode,
                                      @Query("walk_speed") String walkSpeed,
                                      @Query("debug") String debug,
                                      @Query("cache") String cache,
                                      @Query("scholar") int scholar,
                                      @Query("max_results") int max_results,
                                      @Query("already_checked_in") boolean alreadyCheckedIn,
                                      @Query("language") String language,
                                      @Query("criterion") String criterion);

    /**
     * Overload with the same name but a different verb and path. All planning parameters travel as
     * one POST body serialized by the registered converter. Java selects it only when a single
     * JourneysParametersRequest is passed.
     */
    @POST("journeys")
    Call<JourneysReponse> getJourneys(@Body JourneysParametersRequest request);

    /**
     * Gets full details of a journey.
     *
     * @param id a journey identifier
     * @return the journey details
     */
    @GET("GetJourney")
    Call<Journey> getJourney(@Query("id") String id);

    /**
     * Gets full details of a journey
     *
     * @param journeyId    the concatenated journey identifiers
     * @param operatorCode the network identifier
     * @return the journey details
     */
    @GET("journeys/{journeyId}")
    Call<Journey> getJourneys(@Path("journeyId") String journeyId,
                              @Query("networkId") int operatorCode);

    /**
     * First of three methods on GetJourneysBike that differ only in which bike-sharing station ids
     * they send. This one sends both frombikesharingstationid and tobikesharingstationid, each
     * omitted if null.
     */
    @GET("GetJourneysBike")
    Call<JourneysReponse> getJourneysBikeWithSelectedBS(@Query("from") String from,
                                                        @Query("to") String to,
                                                        @Query("departure_date") String departureDate,
                                                        @Query("arrival_date") String arrivalDate,
                                                        @Query("frombikesharingstationid") String fromBikeStation,
                                                        @Query("tobikesharingstationid") String toBikeStation,
                                                        @Query("bike_road_factor") String bikeRoadFactor,
                                                        @Query("bike_strategy") String preference,
                                                        @Query("language") String language);

    /**
     * Sends only the departure station id. The URL matches the one produced by calling
     * getJourneysBikeWithSelectedBS with a null toBikeStation, because Retrofit drops null query
     * values.
     */
    @GET("GetJourneysBike")
    Call<JourneysReponse> getJourneysBikeFromBSStart(@Query("from") String from,
                                                     @Query("to") String to,
                                                     @Query("departure_date") String departureDate,
                                                     @Query("arrival_date") String arrivalDate,
                                                     @Query("frombikesharingstationid") String fromBikeStation,
                                                     @Query("bike_road_factor") String bikeRoadFactor,
                                                     @Query("bike_strategy") String preference,
                                                     @Query("language") String language);

    /**
     * Mirror of the previous method: only tobikesharingstationid is sent, so the starting station
     * is not fixed by the request.
     */
    @GET("GetJourneysBike")
    Call<JourneysReponse> getJourneysBikeFromBSEnd(@Query("from") String from,
                                                   @Query("to") String to,
                                                   @Query("departure_date") String departureDate,
                                                   @Query("arrival_date") String arrivalDate,
                                                   @Query("tobikesharingstationid") String toBikeStation,
                                                   @Query("bike_road_factor") String bikeRoadFactor,
                                                   @Query("bike_strategy") String preference,
                                                   @Query("language") String language);

    /**
     * First of three GetJourneysCar overloads. It sends dates, allowed modes and language as
     * separate query parameters, and null ones are left out.
     */
    @GET("GetJourneysCar")
    Call<JourneysReponse> getJourneysCar(@Query("from") String from,
                                         @Query("to") String to,
                                         @Query("departure_date") String departureDate,
                                         @Query("arrival_date") String arrivalDate,
                                         @Query("authorized_mode") String authorizedMode,
                                         @Query("language") String language);

    /**
     * Overload chosen when exactly three Strings are passed. Everything beyond the endpoints rides
     * in the single options parameter, whose format is not defined by this interface.
     */
    @GET("GetJourneysCar")
    Call<JourneysReponse> getJourneysCar(@Query("from") String from,
                                         @Query("to") String to,
                                         @Query("options") String options);

    /**
     * @param roadwayPoints is a string representation of a list of latlon
     */
    @GET("GetJourneysCar")
    Call<JourneysReponse> getJourneysCar(@Query("from") String from,
                                         @Query("to") String to,
                                         @Query("roadwaypoints") String roadwayPoints,
                                         @Query("options") String options);

    /**
     * Both getJourneysPark overloads call GetJourneysPark. This one is chosen by the extra String
     * park argument before the first boolean. already_checked_in and after are primitive booleans,
     * so they always appear as true or false.
     */
    @GET("GetJourneysPark")
    Call<JourneysReponse> getJourneysPark(@Query("from") String from,
                                          @Query("to") String to,
                                          @Query("departure_date") String departureDate,
                                          @Query("arrival_date") String arrivalDate,
                                          @Query("authorized_mode") String authorizedMode,
                                          @Query("park") String park,
                                          @Query("already_checked_in") boolean alreadyCheckedIn,
                                          @Query("language") String language,
                                          @Query("after") boolean leaveAfter);

    /**
     * Same request without the park parameter. Its URL equals the one from the other overload
     * called with a null park.
     */
    @GET("GetJourneysPark")
    Call<JourneysReponse> getJourneysPark(@Query("from") String from,
                                          @Query("to") String to,
                                          @Query("departure_date") String departureDate,
                                          @Query("arrival_date") String arrivalDate,
                                          @Query("authorized_mode") String authorizedMode,
                                          @Query("already_checked_in") boolean alreadyCheckedIn,
                                          @Query("language") String language,
                                          @Query("after") boolean leaveAfter);

    /**
     * Calls GetJourneysParkAndRide without a park-and-ride id. getJourneyParkAndRide, whose name
     * lacks the trailing s, hits the same endpoint and adds parkandrideid.
     */
    @GET("GetJourneysParkAndRide")
    Call<JourneysReponse> getJourneysParkAndRide(@Query("from") String from,
                                                 @Query("to") String to,
                                                 @Query("departure_date") String departureDate,
                                                 @Query("arrival_date") String arrivalDate,
                                                 @Query("authorized_mode") String authorizedMode,
                                                 @Query("language") String language,
                                                 @Query("after") boolean leaveAfter);

    /**
     * Searches ride-sharing journeys by place and date. Retrofit turns the RideSharingSearchMode
     * enum into a query string through its string converter, which by default uses toString(). A
     * null mode leaves rssearchmode out.
     */
    @GET("GetJourneysRideSharing")
    Call<JourneysReponse> getJourneysRideSharingAd(@Query("rssearchmode") RideSharingSearchMode rideSharingSearchMode,
                                                   @Query("ridesharingtype") String ridesharingType,
                                                   @Query("from") String from,
                                                   @Query("to") String to,
                                                   @Query("departure_date") String departureDate,
                                                   @Query("arrival_date") String arrivalDate,
                                                   @Query("language") String language);

    /**
     * Same endpoint, but the search is keyed on an existing user journey id instead of places and
     * dates. The argument order is type then mode, the reverse of getJourneysRideSharingAd, so
     * swapped arguments compile only because one is an enum.
     */
    @GET("GetJourneysRideSharing")
    Call<JourneysReponse> getJourneysRideSharing(@Query("ridesharingtype") String ridesharingType,
                                                 @Query("rssearchmode") RideSharingSearchMode rideSharingSearchMode,
                                                 @Query("userjourneyid") String userJourneyId);

    /**
     * multimodal=true is a fixed query part of the path. Retrofit keeps it and appends the dynamic
     * parameters after it, so every call of this method carries it and no argument can remove it.
     */
    @GET("GetJourneysRideSharing?multimodal=true")
    Call<JourneysReponse> getJourneyMultimodal(@Query("rssearchmode") RideSharingSearchMode rideSharingSearchMode,
                                               @Query("ridesharingtype") String ridesharingType,
                                               @Query("from") String from,
                                               @Query("to") String to,
                                               @Query("departure_date") String departureDate,
                                               @Query("arrival_date") String arrivalDate,
                                               @Query("language") String language,
                                               @Query("minMatchingDate") String minDate,
                                               @Query("maxMatchingDate") String maxDate);

    /**
     * Same endpoint as getJourneysParkAndRide plus parkandrideid. The two method names differ by a
     * single letter, so check which overload is meant before changing either.
     */
    @GET("GetJourneysParkAndRide")
    Call<JourneysReponse> getJourneyParkAndRide(@Query("from") String from,
                                                @Query("to") String to,
                                                @Query("departure_date") String departureDate,
                                                @Query("arrival_date") String arrivalDate,
                                                @Query("authorized_mode") String authorizedMode,
                                                @Query("parkandrideid") String parkAndRideId,
                                                @Query("language") String language,
                                                @Query("after") boolean leaveAfter);

    /**
     * networkId is a String path value here, while the network-scoped calls below take an int.
     * Path values are URL-encoded, and Retrofit rejects a null one with an
     * IllegalArgumentException. The query filters are optional and dropped when null.
     */
    @GET("networks/{networkId}/journeySchedules")
    Call<JourneySchedulesResponse> getJourneySchedules(@Path("networkId") String networkId,
                                                       @Query("stopAreaId") String stopAreaId,
                                                       @Query("stopPointId") String stopPointId,
                                                       @Query("toStopAreaId") String toStopAreaId,
                                                       @Query("toStopPointId") String toStopPointId,
                                                       @Query("direction") String direction,
                                                       @Query("lineId") String lineId,
                                                       @Query("destinationDisplay") String destinationDisplay,
                                                       @Query("startDateTime") String startDateTime);

    /**
     * GET form of the request. Both addresses go as query strings, so Retrofit URL-encodes any
     * characters they hold. The response is typed as Object, so callers get no model class for it.
     */
    @GET("SendRideSharingRequest")
    Call<Object> sendRideSharingRequest(@Query("action") String postOrRemove,
                                        @Query("fromujid") String fromUserJourneyId,
                                        @Query("toujid") String toUserJourneyId,
                                        @Query("from_address") String fromJson,
                                        @Query("to_address") String toJson);
    /**
     * POST overload with the same name, to a different path. action stays a query parameter, and
     * the request details are serialized into the body.
     */
    @POST("ridesharingrequests")
    Call<Object> sendRideSharingRequest(@Query("action") String postOrRemove,
                                        @Body RideSharingRequestRequest request);

    /* Data */

    @GET("GetCarSharingStations")
    Call<CarSharingStationsResponse> getCarSharingStations(@Query("carsharingstationid") String userId);

    /**
     * Looks up bike-sharing stations through one id parameter. A null id removes the parameter, so
     * the request then carries no query at all.
     */
    @GET("GetBikeSharingStations")
    Call<BikeSharingStationsResponse> getBikeSharingStations(@Query("bikesharingstationid") String id);

    /**
     * Creates a regular ad on ManageRideSharingAd, the same endpoint used to disable and update
     * ads, so action tells the server what to do. It sends a calendar string instead of the
     * out/ret departure bounds of createPonctualAd. userid, price and matchingnotifications are
     * primitives and always present.
     */
    @GET("ManageRideSharingAd")
    Call<CreateAdResponse> createRegularAd(@Query("action") String action,
                                           @Query("type") String type,
                                           @Query("userid") long userId,
                                           @Query("vehicleid") String vehicleId,
                                           @Query("triptype") String ridesharingTripType,
                                           @Query("calendar") String calendar,
                                           @Query("from") String from,
                                           @Query("to") String to,
                                           @Query("price") int price,
                                           @Query("paymodes") String paymodes,
                                           @Query("communityid") String communityId,
                                           @Query("comment") String comment,
                                           @Query("options") String options,
                                           @Query("matchingnotifications") boolean isMatching);

    /**
     * One-off ad on the same endpoint. Outbound and return minimum and maximum departures replace
     * the calendar, and any of them left null is omitted, for example the return pair on a trip
     * with no return.
     */
    @GET("ManageRideSharingAd")
    Call<CreateAdResponse> createPonctualAd(@Query("action") String action,
                                            @Query("type") String type,
                                            @Query("userid") long userId,
                                            @Query("vehicleid") String vehicleId,
                                            @Query("triptype") String triptype,
                                            @Query("outmindep") String outMindDep,
                                            @Query("outmaxdep") String outMaxDep,
                                            @Query("retmindep") String retMindDep,
                                            @Query("retmaxdep") String retMaxDep,
                                            @Query("from") String from,
                                            @Query("to") String to,
                                            @Query("price") int price,
                                            @Query("paymodes") String paymodes,
                                            @Query("communityid") String communityId,
                                            @Query("comment") String comment,
                                            @Query("options") String options,
                                            @Query("matchingnotifications") boolean isMatching);

    /**
     * Uses the shared ManageRideSharingAd endpoint with only three parameters. The user goes in
     * the key parameter and the ad in ridesharingadid, and action selects the operation.
     */
    @GET("ManageRideSharingAd")
    Call<CreateAdResponse> disableAds(@Query("key") int userId,
                                      @Query("action") String action,
                                      @Query("ridesharingadid") String rideSharingAddId);

    /**
     * Asks for a price for a from/to pair against an existing ad. A null adId drops
     * ridesharingadid, leaving only the two places.
     */
    @GET("GetRideSharingPrice")
    Call<PriceResponse> calculatePrice(@Query("from") String from,
                                       @Query("to") String to,
                                       @Query("ridesharingadid") String adId);

    /**
     * price=-1 is fixed in the path, so every call of this method sends that price alongside the
     * dynamic key, action, ad id and roadwaypoints values.
     */
    @GET("ManageRideSharingAd?price=-1")
    Call<CreateAdResponse> addStepToExistingAd(@Query("key") int userId,
                                               @Query("action") String action,
                                               @Query("ridesharingadid") String rideSharingAddId,
                                               @Query("roadwaypoints") String steps);

    /**
     * Updates an ad on the same endpoint. vehicleid is an int here but a String in the create
     * calls, so it is sent in decimal form and always present. The calendar and the four departure
     * bounds are all accepted, and any null ones are left out.
     */
    @GET("ManageRideSharingAd")
    Call<CreateAdResponse> updateAd(@Query("action") String action,
                                    @Query("ridesharingadid") String rideSharingAddId,
                                    @Query("userid") long userId,
                                    @Query("vehicleid") int vehicleId,
                                    @Query("outmindep") String outBound,
                                    @Query("outmaxdep") String outBound2,
                                    @Query("retmindep") String inBound,
                                    @Query("retmaxdep") String inBound2,
                                    @Query("calendar") String calendarDatesConcatened,
                                    @Query("price") int price,
                                    @Query("paymodes") String payModesConcatened,
                                    @Query("communityid") String communityId,
                                    @Query("comment") String comment,
                                    @Query("options") String options,
                                    @Query("matchingnotifications") boolean matchingNotificationEnable);

    /**
     * Both coordinates are primitive doubles and always sent, formatted by Java's double-to-string
     * conversion. A latitude of 0.0001 therefore goes out as 1.0E-4, not 0.0001.
     */
    @GET("places/reverse")
    Call<ISAddress> reverseGeocode(@Query("lat") double latitude,
                                   @Query("lon") double longitude);

    /**
     * Reports live ride progress. position is free text, while accuracy, speed and bearing are
     * primitive doubles: a caller with no reading still sends a number, such as 0.0.
     */
    @GET("UpdateRide")
    Call<UserJourney> updateRide(@Query("action") String action,
                                 @Query("userjourneyid") String userJourneyId,
                                 @Query("position") String position,
                                 @Query("accuracy") double accuracy,
                                 @Query("speed") double speed,
                                 @Query("bearing") double bearing,
                                 @Query("updatedate") String updateDate);

    /**
     * The Kotlin Deprecated annotation only produces compiler warnings pointing at the named
     * replacement. The request built here is unaffected.
     */
    @kotlin.Deprecated(message = "Use RidesharingService from ridesharing repository")
    @GET("ads")
    Call<RideSharingAds> getAds(@Query("ridesharingadid") String rideSharingAddId,
                                @Query("userid") long userId,
                                @Query("userlatlon") String latLon);

    /**
     * Call<Void> means only the HTTP status is meaningful and the body is discarded. The trailing
     * slash is kept in the path as written.
     */
    @DELETE("ads/{ridesharingadid}/")
    Call<Void> deleteAd(@Path("ridesharingadid") String rideSharingAddId);

    /**
     * The response is a bare list of calendar days rather than a wrapper response object, and
     * userlatlon is optional.
     */
    @GET("ads/{ridesharingadid}/calendar")
    Call<List<RideSharingAdCalendarDay>> getAdCalendar(@Path("ridesharingadid") String rideSharingAddId,
                                                       @Query("userlatlon") String latLon);

    /**
     * Returns the same day type keyed by a journey id under journeys/ instead of an ad id.
     */
    @GET("journeys/{journeyid}/calendar")
    Call<List<RideSharingAdCalendarDay>> getRideSharingAdCalendar(@Path("journeyid") String journeyid);

    /**
     * Arrivals take arrivaldate and departures take departuredate. The two methods are otherwise
     * symmetric, both keyed by the airline/flight string.
     */
    @GET("GetFlightArrivals")
    Call<FlightsResponse> getFlightArrivals(@Query("airlineflight") String airlineFlight,
                                            @Query("arrivaldate") String arrivalDate);

    @GET("GetFlightDepartures")
    Call<FlightsResponse> getFlightDepartures(@Query("airlineflight") String airlineFlight,
                                              @Query("departuredate") String departureDate);

    /**
     * Takes no parameters and fetches the whole airport list in one request.
     */
    @GET("GetAirports")
    Call<AirportResponse> getAirports();

    /**
     * Name search on the unscoped GetStopAreas endpoint through searchname, separate from the
     * network-scoped getStopAreas calls further down.
     */
    @GET("GetStopAreas")
    Call<StopAreasResponse> getStopAreasByName(@Query("searchname") String search);

    /**
     * limit is a primitive int, so a 0 is sent as limit=0 rather than left for the server to
     * default.
     */
    @GET("GetPlaces")
    Call<PlacesResponse> getPlaces(@Query("search") String search,
                                   @Query("limit") int limit);

    /**
     * The whole list is serialized into one POST body. An empty list still produces a request.
     */
    @POST("CheckPlaces")
    Call<CheckPlacesResponse> checkPlaces(@Body List<Place> places);

    /**
     * Three path segments. networkId is a primitive and always filled, while a null lineId or
     * stopPointId makes Retrofit refuse to build the request.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopPoints/{stopPointId}")
    Call<StopPointsResponse> getStopPointsInfo(@Path("networkId") int networkId,
                                               @Path("lineId") String lineId,
                                               @Path("stopPointId") String stopPointId);

    /**
     * The query string now=1&realtime=1 is fixed in the path and the method takes no arguments, so
     * every call asks for the same data.
     */
    @kotlin.Deprecated(message = "Use vehicle journeys from the core repository")
    @GET("GetVehicleJourneys?now=1&realtime=1")
    Call<LinesResponse> currentRealtimeVehicleJourneys();

    /**
     * Two overloads of getJourneyTimetable on one endpoint. This three-argument form adds
     * operatorid and businessdate to the vehicle journey id.
     */
    @GET("GetJourneyTimetable")
    Call<VehicleJourneyResponse> getJourneyTimetable(@Query("operatorid") String operatorId,
                                                     @Query("businessdate") String businessDate,
                                                     @Query("vehiclejourneyid") String vehicleJourneyId);

    /**
     * One-argument form: only vehiclejourneyid is sent, giving the same URL as the three-argument
     * form called with nulls for the first two.
     */
    @GET("GetJourneyTimetable")
    Call<VehicleJourneyResponse> getJourneyTimetable(@Query("vehiclejourneyid") String vehicleJourneyId);

    @GET("GetRideSharingParks")
    Call<RideSharingParks> getRideSharingParks();

    /**
     * Unfiltered GetDestinations, marked deprecated for Kotlin callers.
     * destinationsByStopAndLineId below calls the same endpoint with filters.
     */
    @kotlin.Deprecated(message = "Use destinations from the core repository")
    @GET("GetDestinations")
    Call<DestinationsResponse> destinations();

    /**
     * Filters destinations by line and stop area. Either one left null is omitted, which widens
     * the filter.
     */
    @GET("GetDestinations")
    Call<DestinationsResponse> destinationsByStopAndLineId(@Query("lineid") String lineId,
                                                           @Query("stopareaid") String stopId);

    /**
     * POSTs a single request to userjourneys and gets one UserJourney back. replyToJourney POSTs
     * to the same path with a list and expects a list, so the body shape decides what the server
     * does.
     */
    @POST("userjourneys")
    Call<UserJourney> createUserJourneyFromSearch(@Body CreateUserJourneyRequest request);

    /**
     * Deprecated overload that also sends userid as a primitive long, so it is always present.
     */
    @kotlin.Deprecated(message = "Use RidesharingService from ridesharing repository")
    @GET("userjourneys")
    Call<UserJourneys> getUserJourneys(@Query("userid") long userId,
                                       @Query("userjourneyid") String userJourneysId);

    /**
     * Overload without userid, chosen by the single String argument. A null id yields a bare
     * userjourneys request with no query.
     */
    @GET("userjourneys")
    Call<UserJourneys> getUserJourneys(@Query("userjourneyid") String userJourneysId);

    /**
     * userid is a primitive long and always appears, even when it is 0.
     */
    @GET("userjourneys/upcoming")
    Call<UserJourneys> getUpcomingUserJourneys(@Query("userid") long userId);

    @POST("userjourneys")
    Call<List<UserJourney>> replyToJourney(@Body List<ReplyToJourneyRequest> request);

    /**
     * mode and userid are primitives and always sent. The remaining String parameters, including
     * the push token in token_gcmuser, are omitted when null.
     */
    @GET("ManageUserJourney")
    Call<UserJourney> manageUserJourney(@Query("action") String action,
                                        @Query("type") String type,
                                        @Query("mode") int mode,
                                        @Query("userid") long userId,
                                        @Query("journey_id") String journeyId,
                                        @Query("from") String from,
                                        @Query("to") String to,
                                        @Query("departure_date") String departureDate,
                                        @Query("token_gcmuser") String tokenGcmUser);

    /**
     * Network disruptions, optionally narrowed by subNetworks and context. The path ends in a
     * slash, unlike the sibling disruption paths.
     */
    @GET("networks/{networkId}/disruptions/")
    Call<DisruptionsResponse> getGeneralDisruptions(@Path("networkId") int network,
                                                    @Query("subNetworks") String subNetworks,
                                                    @Query("context") String ctxt);

    /**
     * Disruptions for one line, decoded into the line-and-time sorted response type that
     * getSpecificDisruptions also uses.
     */
    @GET("networks/{networkId}/lines/{lineId}/disruptions")
    Call<LineTimeSortedLinesDisruptionsResponse> getLineSortedLinesDisruptions(@Path("networkId") int network,
                                                                               @Path("lineId") String lineId);

    @GET("networks/{networkId}/disruptions/board")
    Call<LinesDisruptionsResponse> getLinesDisruptionsBoard(@Path("networkId") int network);

    /**
     * Per-subnetwork board returned as a raw response type, so turning it into a usable form
     * happens outside this interface.
     */
    @GET("networks/{networkId}/disruptions/boards/subNetworks")
    Call<SubNetworksLinesDisruptionsRawResponse> getSubnetworkLinesDisruptionsBoard(@Path("networkId") int network);

    /**
     * This method and getSpecificDisruptions share one path but declare different response types.
     * Retrofit decodes each reply into whichever type the called method names, so the filter you
     * pass (subNetworks here, lineIds there) goes with a matching model.
     */
    @GET("networks/{networkId}/lines/disruptions")
    Call<LinesDisruptionsResponse> getSortedLinesDisruptions(@Path("networkId") int network,
                                                             @Query("subNetworks") String subNetworks);

    /**
     * lineIds is one String, so several lines must already be joined into it by the caller.
     */
    @GET("networks/{networkId}/lines/disruptions")
    Call<LineTimeSortedLinesDisruptionsResponse> getSpecificDisruptions(@Path("networkId") int network,
                                                                        @Query("lineIds") String lineIds);

    /**
     * Fetches one disruption by id within a network. Both path values are required.
     */
    @GET("networks/{networkId}/disruptions/{disruptionId}")
    Call<LinesDisruption> getDisruption(@Path("networkId") int network,
                                        @Path("disruptionId") String disruptionId);

    /**
     * Looks up a monitoring notification by its impactExtCode query parameter, not by a path id.
     */
    @GET("networks/{networkId}/monitoring/notificationDetails")
    Call<NotificationDisruption> monitoringDetail(@Path("networkId") int network,
                                                  @Query("impactExtCode") String notifId);

    /* LINE */
    @GET("networks/{networkId}/lines")
    Call<LinesResponse> getLines(@Path("networkId") int network,
                                 @Query("subNetworks") String subNetworks,
                                 @Query("lineid") String lineId,
                                 @Query("scholar") int scholar,
                                 @Query("context") String ctxt);

    /**
     * network is a boxed Integer here, so a null one is rejected as a path value. lat and lon are
     * boxed Doubles and dropped when null, while limit and scholar are primitives and always sent:
     * limit 0 still yields limit=0.
     */
    @GET("networks/{networkId}/lines")
    Call<LinesResponse> getLinesWithModeAndLimit(@Path("networkId") Integer Network,
                                                 @Query("subNetworks") String subNetworks,
                                                 @Query("modes") String modes,
                                                 @Query("limit") int limit,
                                                 @Query("context") String ctxt,
                                                 @Query("scholar") int scholar,
                                                 @Query("search") String search,
                                                 @Query("lat") Double lat,
                                                 @Query("lon") Double lon);

    /**
     * Two getLinesWithMode overloads share the lines path. This six-argument form adds subNetworks
     * and context.
     */
    @GET("networks/{networkId}/lines")
    Call<LinesResponse> getLinesWithMode(@Path("networkId") Integer Network,
                                         @Query("subNetworks") String subNetworks,
                                         @Query("modes") String modes,
                                         @Query("context") String ctxt,
                                         @Query("scholar") int scholar,
                                         @Query("search") String search);

    /**
     * The four-argument form omits subNetworks and context entirely, which matches calling the
     * six-argument form with those two as null.
     */
    @GET("networks/{networkId}/lines")
    Call<LinesResponse> getLinesWithMode(@Path("networkId") Integer Network,
                                         @Query("modes") String modes,
                                         @Query("scholar") int scholar,
                                         @Query("search") String search);

    /**
     * Same lines path again, but decoded as LinesWithDisruptionsResponse. The declared return type
     * alone selects the model.
     */
    @GET("networks/{networkId}/lines")
    Call<LinesWithDisruptionsResponse> getLinesAndDisruptionsWithMode(@Path("networkId") int Network,
                                                                      @Query("modes") String modes,
                                                                      @Query("search") String search);

    /**
     * Lines of one locality. The locality id is a required path value, and context is optional.
     */
    @GET("networks/{networkId}/localities/{localityId}/lines")
    Call<LinesWithDisruptionsResponse> getLinesAndDisruptionsFromLocality(@Path("networkId") int network,
                                                                          @Path("localityId") String localityId,
                                                                          @Query("context") String ctxt);

    /**
     * Directions of a line at a given stop area. The path placeholder is named stopArea, matching
     * the annotation on the third argument.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopArea}/directions")
    Call<ScheduleDirectionResponse> getDirections(@Path("networkId") int network,
                                                  @Path("lineId") String lineId,
                                                  @Path("stopArea") String stopAreaId);

    /**
     * stopPoints is a primitive boolean and always sent as true or false.
     */
    @GET("networks/{networkId}/lines/{lineId}/directions")
    Call<ScheduleDirectionResponse> getLineSortedStopPointsDirections(@Path("networkId") int network,
                                                                      @Path("lineId") String lineId,
                                                                      @Query("stopPoints") boolean stopPoints);

    /* STOPAREA */
    @GET("networks/{networkId}/stopAreas")
    Call<StopAreasResponse> getStopAreas(@Path("networkId") int network,
                                         @Query("subNetworks") String subNetworks,
                                         @Query("context") String ctxt,
                                         @Query("scholar") int scholar,
                                         @Query("limit") int limit,
                                         @Query("search") String search,
                                         @Query("lat") Double lat,
                                         @Query("lon") Double lon);

    /**
     * Overload without limit and search, chosen by argument count. Its lat and lon are boxed and
     * left out when null.
     */
    @GET("networks/{networkId}/stopAreas")
    Call<StopAreasResponse> getStopAreas(@Path("networkId") int network,
                                         @Query("subNetworks") String subNetworks,
                                         @Query("context") String ctxt,
                                         @Query("scholar") int scholar,
                                         @Query("lat") Double lat,
                                         @Query("lon") Double lon);

    /**
     * All stop areas on a line, with no query parameters.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas")
    Call<StopAreasResponse> getStopAreasByLine(@Path("networkId") int network,
                                               @Path("lineId") String lineId);

    /**
     * Adds directFrom to the line's stop-area request. A null direction makes it identical to
     * getStopAreasByLine.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas")
    Call<StopAreasResponse> getStopAreasByLineWithFrom(@Path("networkId") int network,
                                                       @Path("lineId") String lineId,
                                                       @Query("directFrom") String direction);

    /**
     * Timesheet for a stop point on a line. direction and date are optional queries.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopPoints/{stopPointId}/timesheets")
    Call<TimesheetV2> getStopDirectionTimesheet(@Path("networkId") int network,
                                                @Path("lineId") String lineId,
                                                @Path("stopPointId") String stopPoint,
                                                @Query("direction") String direction,
                                                @Query("date") String date);

    /**
     * Stop-area timesheet. Unlike the two-stop variant below, it takes date, not day.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/timesheets")
    Call<TimesheetV2> getStopTimesheet(@Path("networkId") int network,
                                       @Path("lineId") String lineId,
                                       @Path("stopAreaId") String stopAreaId,
                                       @Query("date") String date);

    /**
     * Timesheet between two stop areas on one line. This endpoint uses a day query parameter
     * rather than date.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/to/{toStopAreaId}/timesheets")
    Call<TimesheetV2> getTwoStopsTimesheet(@Path("networkId") int network,
                                           @Path("lineId") String lineId,
                                           @Path("stopAreaId") String stopAreaId,
                                           @Path("toStopAreaId") String toStopAreaId,
                                           @Query("day") String day);

    /**
     * Next departures at a stop point on a line. walkFrom and walkTo are optional extras omitted
     * when null.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopPoints/{stopPointId}/schedules")
    Call<NextDeparturesResponse> getSchedulesStopPointDirection(@Path("networkId") int network,
                                                                @Path("lineId") String lineId,
                                                                @Path("stopPointId") String stopPointId,
                                                                @Query("direction") String direction,
                                                                @Query("walkFrom") String walkFrom,
                                                                @Query("walkTo") String walkTo);

    /**
     * Stop-area schedules with no line in the path, so all lines serving the stop area are
     * covered.
     */
    @GET("networks/{networkId}/stopAreas/{stopAreaId}/schedules")
    Call<NextDeparturesResponse> getSchedules(@Path("networkId") int network,
                                              @Path("stopAreaId") String stopAreaId,
                                              @Query("direction") String direction,
                                              @Query("walkFrom") String walkFrom,
                                              @Query("walkTo") String walkTo);

    /**
     * Same stopAreas/schedules path with the line inserted, and the same optional queries as
     * getSchedules.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/schedules")
    Call<NextDeparturesResponse> getSchedulesWithLine(@Path("networkId") int network,
                                                      @Path("lineId") String lineId,
                                                      @Path("stopAreaId") String stopAreaId,
                                                      @Query("direction") String direction,
                                                      @Query("walkFrom") String walkFrom,
                                                      @Query("walkTo") String walkTo);

    /**
     * Shares the path of getSchedulesWithLine but sends displayName instead of the direction and
     * walk parameters.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/schedules")
    Call<NextDeparturesResponse> getSchedulesWithDisplayName(@Path("networkId") int network,
                                                             @Path("lineId") String lineId,
                                                             @Path("stopAreaId") String stopAreaId,
                                                             @Query("displayName") String displayName);

    /**
     * Stop-point schedules with no line or query parameters.
     */
    @GET("networks/{networkId}/stopPoints/{stopPointId}/schedules")
    Call<NextDeparturesResponse> getSchedulesStopPointWithoutLine(@Path("networkId") int network,
                                                                  @Path("stopPointId") String stopPointId);

    /**
     * Schedules between two stop areas on one line, with an optional direction.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/to/{toStopAreaId}/schedules")
    Call<NextDeparturesResponse> getSchedulesDirect(@Path("networkId") int network,
                                                    @Path("lineId") String lineId,
                                                    @Path("stopAreaId") String stopAreaId,
                                                    @Path("toStopAreaId") String toStopAreaId,
                                                    @Query("direction") String direction);

    /**
     * nbnextdepartures=2 is fixed in the path and sent with every call. The list of stops travels
     * in the POST body.
     */
    @POST("timetables/nextdepartures?nbnextdepartures=2")
    Call<NextDeparturesByStopAreasResponse> nextDepartures(@Body List<NextDeparturesRequest> request);

    /**
     * from and to are passed as strings named as geohashes and URL-encoded by Retrofit. The path
     * keeps its trailing slash.
     */
    @GET("networks/{networkId}/walkPath/")
    Call<WalkPathResponse> getWalkPath(@Path("networkId") int network,
                                       @Query("from") String fromGeoHash,
                                       @Query("to") String toGeoHash);

    /* PROXIMITY */
    @GET("networks/{networkId}/proximity")
    Call<ProximitiesResponse> getProximities(@Path("networkId") int network,
                                             @Query("accessibility") boolean withAccessibility,
                                             @Query("lat") double lat,
                                             @Query("lon") double lon,
                                             @Query("precision") double precision,
                                             @Query("scholar") int scholar);

    /**
     * Accessibility info for a stop area. A null date leaves date out of the request.
     */
    @GET("networks/{networkId}/stopAreas/{stopAreaId}/accessibilityInfo")
    Call<AccessibilityInfo> getStopAreaAccesibilityInfo(@Path("networkId") int network,
                                                        @Path("stopAreaId") String stopAreaId,
                                                        @Query("date") String selectedDate);

    /**
     * Same data for a stop point, with the same optional date.
     */
    @GET("networks/{networkId}/stopPoints/{stopPointId}/accessibilityInfo")
    Call<AccessibilityInfo> getStopPointAccesibilityInfo(@Path("networkId") int network,
                                                         @Path("stopPointId") String stopPointId,
                                                         @Query("date") String selectedDate);

    /**
     * All stop-area ids go in one stopAreaIds string, so several areas must be joined into it by
     * the caller.
     */
    @GET("networks/{networkId}/elevators")
    Call<StopAreasCrowdSourcingElevatorInfoResponse> getStopAreaElevatorsInfo(@Path("networkId") int network,
                                                                              @Query("stopAreaIds") String selectedStopAreas);

    /**
     * Posts an elevator status report. Call<Void> keeps only the status code.
     */
    @POST("networks/{networkId}/elevators/{elevatorId}/crowdsourcing/status")
    Call<Void> reportElevatorStatus(@Path("networkId") int network,
                                    @Path("elevatorId") String elevatorId,
                                    @Body ReportElevatorRequest status);

    /**
     * Posts a suggested stop point location in the body. Only the HTTP status comes back.
     */
    @POST("networks/{networkId}/stopPoints/{stopPointId}/crowdsourcing/location")
    Call<Void> improveStopPointLocation(@Path("networkId") int network,
                                        @Path("stopPointId") String stopPointId,
                                        @Body ImproveStopPointLocationRequest location);

    /* PARKING */
    @GET("networks/{networkId}/parks")
    Call<ParksResponse> getParks(@Path("networkId") int network);

    /**
     * Network-wide park-and-ride list with no filters.
     */
    @GET("networks/{networkId}/parkAndRides")
    Call<ParkAndRidesResponse> getParkAndRides(@Path("networkId") int network);

    /**
     * Locality search. limit is always sent, while search, lat and lon are dropped when null.
     */
    @GET("networks/{networkId}/localities")
    Call<LocalitiesResponse> getLocalities(@Path("networkId") int network,
                                           @Query("limit") int limit,
                                           @Query("search") String search,
                                           @Query("lat") Double lat,
                                           @Query("lon") Double lon);

    /**
     * lat and lon are Strings here rather than Doubles, so the caller controls their exact text
     * and a null drops them.
     */
    @GET("networks/{networkId}/places")
    Call<EnhancedPlacesResponse> getEnhancedPlaces(@Path("networkId") int network,
                                           @Query("search") String search,
                                           @Query("limit") int limit,
                                           @Query("lat") String lat,
                                           @Query("lon") String lon);

    /**
     * Lists subnetworks. Their ids are what the subNetworks filters elsewhere take.
     */
    @GET("networks/{networkId}/subNetworks")
    Call<SubNetworksResponse> getSubNetworks(@Path("networkId") int network);

    /**
     * The body is a raw okhttp RequestBody, so Retrofit sends its bytes and content type as given
     * without running a converter.
     */
    @kotlin.Deprecated(message = "Use RidesharingService from ridesharing repository")
    @POST("notifications/{id}")
    Call<Void> readNotification(@Path("id") String id, @Body RequestBody requestBody);

    /**
     * Archiving uses DELETE on the same notifications/{id} path that the POST above uses.
     */
    @DELETE("notifications/{id}")
    Call<Void> archiveNotification(@Path("id") String id);

    /**
     * Marks every notification with one POST carrying a raw body, which is sent as-is.
     */
    @kotlin.Deprecated(message = "Use RidesharingService from ridesharing repository")
    @POST("notifications/")
    Call<Void> readAllNotifications(@Body RequestBody requestBody);

    /**
     * Returns the notification list as a bare list type.
     */
    @kotlin.Deprecated(message = "Use RidesharingService from ridesharing repository")
    @GET("notifications/")
    Call<List<Notification>> getNotifications();

    /**
     * Posts scanned QR content for a network and decodes the action response.
     */
    @POST("networks/{networkId}/qrcode/action")
    Call<QRCodeActionResponse> getQRCodeAction(@Path("networkId") int network,
                                               @Body QRCodeActionRequest qrCodeActionRequest);
    /**
     * Events for one community. A null communityId drops the filter.
     */
    @GET("events")
    Call<EventsResponse> getEvents(@Query("communityId") String communityId);

    /**
     * username is a long, so the path segment is its decimal text.
     */
    @DELETE("users/{username}")
    Call<Void> deleteUser(@Path("username") long username);

    /**
     * The Content-Type header is declared explicitly as JSON for this POST. The client id goes in
     * the query and the token in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("gcm/")
    Call<Void> registerFCMToken(@Query("client") String reg_id, @Body RegisterFCMTokenRequest requestBody);

    /**
     * DELETE keyed by the token in the path. The reply is typed as Object, so it has no model
     * class.
     */
    @DELETE("gcm/{token}")
    Call<Object> unRegisterGcm(@Path("token") String token);

    /**
     * Cancels a user journey. Only the status code is returned.
     */
    @DELETE("userjourneys/{userJourneyId}")
    Call<Void> cancelUserJourney(@Path("userJourneyId") String userJourneyId);

    /**
     * Fixed news feed path, decoded into an RSSFeed.
     */
    @GET("feeds/news/rss")
    Call<RSSFeed> getNewsFeed();

    /**
     * Creates an alerting subscriber from the body and returns the stored subscriber.
     */
    @POST("networks/{networkId}/alerting/subscribers")
    Call<AlertingSubscriberResponse> addAlertingSubscriber(@Path("networkId") int networkId,
                                                                         @Body AlertingRequestBody alertingRequestBody);

    /**
     * Updates use POST on the subscriber's own path rather than PUT. The response type matches
     * creation.
     */
    @POST("networks/{networkId}/alerting/subscribers/{subscriberId}")
    Call<AlertingSubscriberResponse> updateAlertingSubscriber(@Path("networkId") int networkId,
                                                              @Path("subscriberId") String subscriberId,
                                                              @Body AlertingRequestBody alertingRequestBody);

    @GET("networks/{networkId}/alerting/subscribers/{subscriberId}")
    Call<AlertingSubscriberResponse> getAlertingSubscriber(@Path("networkId") int networkId,
                                                           @Path("subscriberId") String subscriberId);

    @HTTP(method = "DELETE", path = "networks/{networkId}/alerting/subscribers/{subscriberId}", hasBody = true)
    Call<Void> deleteAlertingSubscriber(@Path("networkId") int networkId,
                                        @Path("subscriberId") String subscriberId,
                                        @Body AlertingRequestBody alertingRequestBody);

    /**
     * Posts a raw body to the refund endpoint of a user journey, with no converter applied.
     */
    @POST("userjourneys/{userJourneyId}/refund")
    Call<Void> refundUserJourney(@Path("userJourneyId") String userJourneyId, @Body RequestBody requestBody);

    /**
     * Both ids are required path values, and the rating travels in the body.
     */
    @POST("userjourneys/{userJourneyId}/ridesharingrequests/{rideSharingRequestId}/rating")
    Call<Void> rateRideSharing(@Path("userJourneyId") String userJourneyId, @Path("rideSharingRequestId") String rideSharingRequestId,  @Body UserJourneyRatingRequest userJourneyRatingRequest);

    /**
     * Manual request on an ad. action is a query parameter, and the details are serialized from
     * the body.
     */
    @POST("ads/{ridesharingadid}/manual_requests")
    Call<Void> sendRideSharingManualRequest(@Path("ridesharingadid") String rideSharingAdId, @Query("action") String action, @Body RideSharingManualRequestAd requestBody);

    /**
     * Third sendRideSharingRequest overload, chosen by its RideSharingRequestAd body. It targets
     * ads/{id}/requests, unlike the ridesharingrequests and SendRideSharingRequest paths of the
     * other two.
     */
    @POST("ads/{ridesharingadid}/requests")
    Call<Void> sendRideSharingRequest(@Path("ridesharingadid") String rideSharingAdId, @Query("action") String action, @Body RideSharingRequestAd requestBody);

}
