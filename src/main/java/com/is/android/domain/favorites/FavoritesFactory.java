/*
 * Converts between the app's network models (Line, StopArea, StopPoint, Place and mode lists) and
 * the favorites module's IS* types in both directions, and maps favorite icons and type strings.
 * Line data becomes an ISLine through getISLine, which uses the private mode, mobility-facility
 * and subnetwork helpers. Stored favorites come back as a Line or a POI through
 * favoriteLineToLine, toLine and favoritePlaceToPoi, which rebuild destination and map lists on
 * the way. Every method is static and keeps no state, and the private constructor stops
 * instantiation.
 */
package com.is.android.domain.favorites;

import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.favorites.place.datasource.FavoriteDestination;
import com.is.android.domain.network.SubNetwork;
import com.is.android.domain.network.location.Destination;
import com.is.android.domain.network.location.Flight;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.network.location.SearchPlace;
import com.is.android.domain.network.location.bikesharingstation.BikeSharingStation;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.domain.network.location.event.Event;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.line.LineMap;
import com.is.android.domain.network.location.line.LineMobilityfacility;
import com.is.android.domain.network.location.parks.Park;
import com.is.android.domain.network.location.parks.ParkAndRide;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.domain.poi.POI;
import com.is.android.domain.ridesharing.RideSharingPark;
import com.is.android.favorites.domain.ISDestination;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISLineMap;
import com.is.android.favorites.domain.ISLineMobilityFacilities;
import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.domain.ISSubNetwork;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.tools.date.DateTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FavoritesFactory {

	private FavoritesFactory() {
	}

	/**
	 * Copies the line's fields into a new ISLine. An unmatched mode name becomes UNKNOWN, missing
	 * mobility data becomes NO_INFO for each facility, and a null subnetwork stays null.
	 * Destinations and maps are not copied here.
	 */
	public static ISLine getISLine(Line line) {
		ISLine isLine = new ISLine();
		isLine.setId(line.getId());
		isLine.setImageTimestamp(line.getImageTimestamp());
		isLine.setlName(line.getLname());
		isLine.setsName(line.getSname());
		isLine.setColor(line.getColoururl());
		isLine.setTextColor(line.getTextcoloururl());
		isLine.setMode(getLineMode(line.getMode()));
		isLine.setMobilityFacilities(getISLineMobilityFacilities(line.getMobilityfacility()));
		isLine.setFavoriteModes(line.getFavoriteModes());
		isLine.setOperatorId(line.getOperatorid());
		isLine.setTtsName(line.getTtsName());
		isLine.setSubNetwork(toISSubnetwork(line.getSubNetwork()));
		isLine.setScheduleSearchMode(line.getSchedulesearchmode());
		return isLine;
	}

	/**
	 * Resolves the mode by exact constant name. A name ISMode does not declare, such as a
	 * lower-case spelling, falls back to UNKNOWN instead of letting the IllegalArgumentException
	 * escape.
	 */
	private static ISMode getLineMode(String mode) {
		try {
			return ISMode.valueOf(mode);
		} catch (IllegalArgumentException e) {
			return ISMode.UNKNOWN;
		}
	}

	/**
	 * Audio and visual flags collapse to AVAILABLE or NOT_AVAILABLE. The wheelchair value is a
	 * string that must equal a FacilityAvailability constant name, because valueOf throws for any
	 * other text; a null string gives NO_INFO.
	 */
	private static ISLineMobilityFacilities getISLineMobilityFacilities(LineMobilityfacility mobilityfacility) {
			ISLineMobilityFacilities isLineMobilityFacilities = new ISLineMobilityFacilities();

			if (mobilityfacility != null) {
				isLineMobilityFacilities.setAudio(mobilityfacility.hasAudioInformation() ? ISLineMobilityFacilities.FacilityAvailability.AVAILABLE : ISLineMobilityFacilities.FacilityAvailability.NOT_AVAILABLE);
				isLineMobilityFacilities.setVisual(mobilityfacility.hasVisualInformation() ? ISLineMobilityFacilities.FacilityAvailability.AVAILABLE : ISLineMobilityFacilities.FacilityAvailability.NOT_AVAILABLE);

				if (mobilityfacility.getSuitableforwheelchairs() != null) {
					isLineMobilityFacilities.setWheelchairs(ISLineMobilityFacilities.FacilityAvailability.valueOf(mobilityfacility.getSuitableforwheelchairs()));
				} else {
					isLineMobilityFacilities.setWheelchairs(ISLineMobilityFacilities.FacilityAvailability.NO_INFO);
				}
			} else {
				// With no mobility data at all, all three facilities report NO_INFO rather than
				// NOT_AVAILABLE.
				isLineMobilityFacilities.setAudio(ISLineMobilityFacilities.FacilityAvailability.NO_INFO);
				isLineMobilityFacilities.setVisual(ISLineMobilityFacilities.FacilityAvailability.NO_INFO);
				isLineMobilityFacilities.setWheelchairs(ISLineMobilityFacilities.FacilityAvailability.NO_INFO);
			}
			return isLineMobilityFacilities;
	}

	/**
	 * Keeps only the id and name. A null input gives null, so the ISLine simply has no subnetwork.
	 */
	private static ISSubNetwork toISSubnetwork(SubNetwork subNetwork) {
		if (subNetwork == null)
			return null;

		ISSubNetwork isSubNetwork = new ISSubNetwork();
		isSubNetwork.setId(subNetwork.getId());
		isSubNetwork.setName(subNetwork.getName());
		return isSubNetwork;
	}

	/**
	 * Maps each stored icon to its drawable. STAR and any constant without its own case share
	 * ic_fav_star, and a null icon throws NullPointerException from the switch.
	 */
	public static int getDisplayIcon(FavoritePlace.Icon icon) {
		switch (icon) {
			case HOME:
				return R.drawable.ic_fav_home;
			case WORK:
				return R.drawable.ic_fav_work;
			case SCHOOL:
				return R.drawable.ic_fav_school;
			case AIRPORT:
				return R.drawable.ic_fav_airport;
			case STAR:
				return R.drawable.ic_fav_star;
			case SPORT:
				return R.drawable.ic_fav_sport;
			case UNIVERSITY:
				return R.drawable.ic_fav_university;
			case SHOP:
				return R.drawable.ic_fav_shop;
			case TRAIN:
				return R.drawable.ic_fav_train;
			case PARKANDRIDE:
				return R.drawable.ic_fav_pr;
			default:
				return R.drawable.ic_fav_star;
		}
	}

	/**
	 * Narrower variant that offers only the home and work pictos; every other icon, SCHOOL or
	 * AIRPORT for example, shows the star.
	 */
	public static int getHomeDisplayIcon(FavoritePlace.Icon icon) {
		switch (icon) {
			case HOME:
				return R.drawable.ic_fav_home;
			case WORK:
				return R.drawable.ic_fav_work;
			default:
				return R.drawable.ic_fav_star;
		}
	}

	/**
	 * Favorite Lines
	 */
	public static Line favoriteLineToLine(IFavoriteLine favoriteLine) {
		// Stored line favorites may hold either the app Line itself or its ISLine form. A Line is
		// returned as the same instance; anything else is cast to ISLine and rebuilt field by
		// field.
		Object o = favoriteLine.getData();
		if (o instanceof Line) {
			return (Line) o;
		}
		ISLine isFavoriteLine = (ISLine) o;
		Line line = new Line();
		line.setId(isFavoriteLine.getId());
		line.setImageTimestamp(isFavoriteLine.getImageTimestamp());
		line.setOperatorid(isFavoriteLine.getOperatorId());
		line.setTextcolor(isFavoriteLine.getTextColor());
		line.setColor(isFavoriteLine.getColor());
		line.setTtsName(isFavoriteLine.getTtsName());
		line.setSname(isFavoriteLine.getsName());
		line.setLname(isFavoriteLine.getlName());
		line.setFavoriteModes(isFavoriteLine.getFavoriteModes());
		line.setSchedulesearchmode(isFavoriteLine.getScheduleSearchMode());
		// A null mode leaves the Line's mode unset; otherwise the enum name, for example UNKNOWN,
		// becomes the mode string.
		if (isFavoriteLine.getMode() != null) {
			line.setMode(isFavoriteLine.getMode().name());
		}
		line.setDestinations(toDestinationsList(isFavoriteLine.getDestinations()));
		line.setMaps(toLineMapsList(isFavoriteLine.getMaps()));
		// Only the subnetwork name survives the conversion; its id is not carried over.
		if (isFavoriteLine.getSubNetwork() != null) {
			line.setSubnetworkname(isFavoriteLine.getSubNetwork().getName());
		}
		line.setOperatorname(isFavoriteLine.getOperatorId());
		return line;
	}

	/**
	 * Favorite Lines
	 */
	public static Line toLine(ISLine ISLine) {
		// Same field mapping as favoriteLineToLine, for callers that already hold an ISLine rather
		// than a stored favorite.
		Line line = new Line();
		line.setId(ISLine.getId());
		line.setImageTimestamp(ISLine.getImageTimestamp());
		line.setOperatorid(ISLine.getOperatorId());
		line.setTextcolor(ISLine.getTextColor());
		line.setColor(ISLine.getColor());
		line.setTtsName(ISLine.getTtsName());
		line.setSname(ISLine.getsName());
		line.setLname(ISLine.getlName());
		line.setFavoriteModes(ISLine.getFavoriteModes());
		line.setSchedulesearchmode(ISLine.getScheduleSearchMode());
		if (ISLine.getMode() != null) {
			line.setMode(ISLine.getMode().name());
		}
		line.setDestinations(toDestinationsList(ISLine.getDestinations()));
		line.setMaps(toLineMapsList(ISLine.getMaps()));
		if (ISLine.getSubNetwork() != null) {
			line.setSubnetworkname(ISLine.getSubNetwork().getName());
		}
		line.setOperatorid(ISLine.getOperatorId());
		line.setOperatorname(ISLine.getOperatorId());
		return line;
	}

	/**
	 * Destinations
	 */
	private static List<Destination> toDestinationsList(List<ISDestination> destinations) {
		// Null and empty inputs both return the immutable shared empty list, so callers must not
		// add to the result.
		if (destinations == null || destinations.isEmpty()) {
			return Collections.emptyList();
		}
		List<Destination> lineDestinationList = new ArrayList<>();

		for (ISDestination destination : destinations) {
			Destination lineDestination = new Destination();
			lineDestination.setDisplay(destination.getDisplay());
			// The direction enum is stored by its ordinal, so the first direction constant becomes
			// dir 0. A null direction leaves dir at the Destination default.
			if (destination.getDirection() != null) {
				lineDestination.setDir(destination.getDirection().ordinal());
			}
			// Name and display both take the display text.
			lineDestination.setName(destination.getDisplay());
			lineDestination.setId(destination.getId());

			lineDestinationList.add(lineDestination);
		}
		return lineDestinationList;
	}

	/**
	 * LineMaps
	 */
	private static List<LineMap> toLineMapsList(List<ISLineMap> maps) {
		// Only the map URL is carried over into each LineMap.
		if (maps == null || maps.isEmpty()) {
			return Collections.emptyList();
		}
		List<LineMap> lineMapList = new ArrayList<>();
		for (ISLineMap favoriteLineMap : maps) {
			LineMap lineMap = new LineMap();
			lineMap.setUrl(favoriteLineMap.getUrl());
			lineMapList.add(lineMap);
		}
		return lineMapList;
	}

	/**
	 * Favorite Places
	 */
	public static POI favoritePlaceToPoi(IFavoritePlace place) {
		// The POI id is the favorite type's ordinal plus one, so the first FavoriteType constant
		// gives 1 and no type gives 0.
		int id = place.getType().ordinal() + 1;
		Place placeObj = null;

		// With no data the switch is skipped, and the POI built at the end wraps a null place.
		if (place.getData() != null ) {
			// Data that is already a Place is wrapped and returned directly, without the picto
			// drawable that the final branch sets.
			if (place.getData() instanceof Place) {
				final POI poi = new POI(id, (Place) place.getData());
				poi.setFavorite(true);
				return poi;
			}

			String placeId = place.getId();
			String name = place.getLabel();
			String address = place.getAddressName();
			String type = place.getType().name();
			Double latitude;
			Double longitude;

			// Coordinates come from the ISPlace when the data is one, and otherwise from the
			// favorite's stored position.
			if (place.getData() instanceof ISPlace) {
				latitude = ((ISPlace) place.getData()).getLat();
				longitude = ((ISPlace) place.getData()).getLon();
			} else {
				latitude = place.getPosition().getLatitude();
				longitude = place.getPosition().getLongitude();
			}

			String city = place.getCity();
			String postcode = place.getPostCode();
			List modes = place.getModes();

			// Each case builds the matching Place subtype from the shared fields. A type with no
			// case leaves placeObj null.
			switch (place.getType()) {
				case BIKE_SHARING_STATION:
					placeObj = new BikeSharingStation();

					placeObj.setId(placeId);
					placeObj.setName(name);
					placeObj.setAddress(address);
					placeObj.setLat(latitude);
					placeObj.setLon(longitude);
					placeObj.setCity(city);
					break;
				case CAR_SHARING_STATION:
					placeObj = new CarSharingStation();

					placeObj.setId(placeId);
					placeObj.setName(name);
					placeObj.setAddress(address);
					placeObj.setLat(latitude);
					placeObj.setLon(longitude);
					placeObj.setCity(city);
					break;
				case PARK_AND_RIDE:
					placeObj = new ParkAndRide();
					placeObj.setId(placeId);
					placeObj.setName(name);
					placeObj.setAddress(address);
					placeObj.setLat(latitude);
					placeObj.setLon(longitude);
					placeObj.setCity(city);
					break;
				case PARK:
					placeObj = new Park<>();

					placeObj.setId(placeId);
					placeObj.setName(name);
					placeObj.setAddress(address);
					placeObj.setLat(latitude);
					placeObj.setLon(longitude);
					placeObj.setCity(city);
					break;
				case ADDRESS:
					placeObj = new Place();
					// Addresses require an id. With none, the case is logged through Timber.wtf
					// and null is returned instead of a POI.
					if (placeId == null) {
						Timber.wtf("getFromIntent " + "null" + " from " + "address" + "\n" + "name" + " : " + name + " type" + type);
						return null;
					}
					placeObj.setId(placeId);
					placeObj.setLat(latitude);
					placeObj.setLon(longitude);
					placeObj.setName(name);
					placeObj.setAddress(address);
					placeObj.setCity(city);
					placeObj.setPostCode(postcode);
					break;
				case FLIGHT:
					// Flight favorites use none of the stored fields. They get the flight flag,
					// plus a departure date and hour taken from the current time.
					placeObj = new Flight();
					placeObj.setIsFlight(true);
					((Flight) placeObj).setDeparturedate(new Date().toString());
					((Flight) placeObj).setDeparturetime(DateTools.getHours(new Date()));
					break;
				case STOP_AREA:
				case STOPAREA:
					// A stop area the stop area manager already knows is reused as is. Only when
					// the lookup returns null is one rebuilt, preferring the ISPlace's embedded
					// stop area over the favorite's own fields.
					placeObj = Contents.get().getStopAreaManager().getStopArea(placeId);
					if (placeObj == null) {
						ISStopArea stopArea = ((ISPlace) place.getData()).getStopArea();
						placeObj = new StopArea();
						if (stopArea != null) {
							placeObj.setId(stopArea.getId());
							placeObj.setName(stopArea.getName());
							placeObj.setLat(stopArea.getLat());
							placeObj.setLon(stopArea.getLon());
							placeObj.setCity(stopArea.getCity());
							placeObj.setPostCode(stopArea.getPostalCode());
						} else {
							placeObj.setId(placeId);
							placeObj.setName(name);
							placeObj.setLat(latitude);
							placeObj.setLon(longitude);
							placeObj.setCity(city);
							placeObj.setPostCode(postcode);
						}
						// The address always comes from the favorite, whichever source supplied
						// the other fields.
						placeObj.setAddress(address);
					}
					break;
				case EVENT:
					placeObj = new Event();

					placeObj.setId(placeId);
					placeObj.setName(name);
					placeObj.setAddress(address);
					placeObj.setLat(latitude);
					placeObj.setLon(longitude);
					placeObj.setCity(city);
					break;
				case RIDE_SHARING_PARK:
					placeObj = new RideSharingPark();
					((RideSharingPark) placeObj).setId(placeId);
					((RideSharingPark) placeObj).setName(name);
					((RideSharingPark) placeObj).setAddress(address);
					((RideSharingPark) placeObj).setLat(latitude);
					((RideSharingPark) placeObj).setLon(longitude);
					((RideSharingPark) placeObj).setCity(city);
					break;
				case EXTERNAL_LOCATION:
					// External locations also keep the original id, the type name and the mode
					// list. They return early, so this POI is not flagged favorite and gets no
					// picto drawable.
					placeObj = new SearchPlace();
					placeObj.setId(placeId);
					placeObj.setName(name);
					placeObj.setAddress(address);
					((SearchPlace) placeObj).setRestrictedName(name);
					((SearchPlace) placeObj).setOriginExtId(placeId);
					((SearchPlace) placeObj).setType(type);
					placeObj.setLat(latitude);
					placeObj.setLon(longitude);
					placeObj.setCity(city);
					placeObj.setPostCode(postcode);
					((SearchPlace) placeObj).setModes(modes);
					return new POI(id, placeObj);
			}
		}

		// Every other built place ends here: the POI is flagged favorite, and its drawable comes
		// from the favorite's picto.
		final POI poi = new POI(id, placeObj);
		poi.setFavorite(true);
		poi.setDrawableIdRes(FavoriteDestination.getRealIconId(place.getPicto()));
		return poi;
	}

	/**
	 * Translates short type codes to FavoriteType, for example "DIRECT" to
	 * LINE_STOPAREA_TO_STOPAREA. Any other string must be an exact constant name, because valueOf
	 * throws IllegalArgumentException otherwise, and a null string throws NullPointerException
	 * from the switch.
	 */
	public static FavoriteType getFavoriteType(String iType) {
		FavoriteType type = null;
		switch (iType) {
			case "LINETIME":
				type = FavoriteType.LINE_STOPAREA;
				break;
			case "LINEDISPLAY":
				type = FavoriteType.LINE_STOPAREA_DISPLAY;
				break;
			case "LINEDIRECTION":
				type = FavoriteType.LINE_STOPAREA_DIRECTION;
				break;
			case "DIRECT":
				type = FavoriteType.LINE_STOPAREA_TO_STOPAREA;
				break;
			default:
				type = FavoriteType.valueOf(iType);
		}

		return type;
	}

	/**
	 * Builds the favorite form of a stop area and converts each of its lines through getISLine. A
	 * stop area without lines leaves the ISStopArea's lines unset.
	 */
	static ISStopArea getISStopArea(StopArea stopArea) {
		ISStopArea favoriteStopArea = new ISStopArea();
		favoriteStopArea.setId(stopArea.getId());
		favoriteStopArea.setName(stopArea.getName());
		favoriteStopArea.setExtId1(stopArea.getExtId());
		favoriteStopArea.setModes(stopArea.getRawModes());
		favoriteStopArea.setLat(stopArea.getLat());
		favoriteStopArea.setLon(stopArea.getLon());
		favoriteStopArea.setCity(stopArea.getCity());
		if (stopArea.hasLines()) {
			List<ISLine> lines = new ArrayList<>();
			for (Line line : stopArea.getLinesObject()) {
				lines.add(getISLine(line));
			}
			favoriteStopArea.setLines(lines);
		}
		return favoriteStopArea;
	}

	/**
	 * Returns null for a null stop point. When a parent stop area is present, it supplies both the
	 * audio information text and a nested ISStopArea.
	 */
	static ISStopPoint getISStopPoint(StopPoint stopPoint) {
		if (stopPoint == null)
			return null;
		ISStopPoint favoriteStopPoint = new ISStopPoint();
		favoriteStopPoint.setId(stopPoint.getId());
		favoriteStopPoint.setName(stopPoint.getName());
		favoriteStopPoint.setExtId1(stopPoint.getExtId());
		favoriteStopPoint.setModes(stopPoint.getModes());
		if (stopPoint.getStopArea() != null) {
			favoriteStopPoint.setAudioInformation(stopPoint.getStopArea().getInfoWindowText());
			favoriteStopPoint.setStopArea(getISStopArea(stopPoint.getStopArea()));
		}
		favoriteStopPoint.setCity(stopPoint.getCity());
		favoriteStopPoint.setLat(stopPoint.getLat());
		favoriteStopPoint.setLon(stopPoint.getLon());
		favoriteStopPoint.setWheelchairBoarding(stopPoint.getWheelchairboarding());
		return favoriteStopPoint;
	}

	/**
	 * Checks FavoriteType constants in declaration order and returns the first whose name the
	 * line's favorite modes contain. With null modes or no match, the result is LINE_STOPAREA.
	 */
	static FavoriteType getFavoriteType(Line line) {
		FavoriteType defaultType = FavoriteType.LINE_STOPAREA;
		for (FavoriteType type : FavoriteType.values()) {
			if (line.getFavoriteModes() != null && line.getFavoriteModes().contains(type.name())) {
				defaultType = type;
				break;
			}
		}
		return defaultType;
	}

	/**
	 * Each mode string must name an ISMode constant, because valueOf throws for any other. Null or
	 * empty input returns the immutable empty list.
	 */
	public static List<ISMode> toISModes(List<Modes> modes) {
		if (modes == null || modes.isEmpty()) {
			return Collections.emptyList();
		}
		List<ISMode> favoriteModes = new ArrayList<>();
		for (Modes mode : modes) {
			favoriteModes.add(ISMode.valueOf(mode.getMode()));
		}
		return favoriteModes;
	}

	/**
	 * Modes
	 */
	public static List<Modes> toModes(List<ISMode> modes) {
		// Inverse of toISModes, matching by constant name, so every ISMode in the list must also
		// exist in Modes.
		if (modes == null || modes.isEmpty()) {
			return Collections.emptyList();
		}
		List<Modes> legacyModes = new ArrayList<>();
		for (ISMode mode : modes) {
			legacyModes.add(Modes.valueOf(mode.name()));
		}
		return legacyModes;
	}
}
