/*
 * Holds one journey search: origin, optional via and destination places, departure and arrival
 * dates, transport-mode choices, option objects and lines or stops to exclude. The option objects
 * hold the real choices; onModeSet copies the transport-mode option into the boolean mode flags
 * and the pipe-separated public-transit string, so call it after the modes change. Date getters
 * without a flag may move past dates up to the current minute when the network config has no
 * maximum past days, so reading can change state. Instances cross process boundaries as
 * Parcelables, and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.is.android.domain.trip;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.domain.favorites.journey.LegacyFavoriteSearch;
import com.is.android.domain.network.NetworkOptions;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.poi.POI;
import com.is.android.domain.trip.tripparameteroption.TripParameterOptionAccessibilityDisplay;
import com.is.android.domain.trip.tripparameteroption.TripParameterOptionAvoidTolls;
import com.is.android.domain.trip.tripparameteroption.TripParameterOptionBikeSpeed;
import com.is.android.domain.trip.tripparameteroption.TripParameterOptionCriterion;
import com.is.android.domain.trip.tripparameteroption.TripParameterOptionSchool;
import com.is.android.domain.trip.tripparameteroption.TripParameterOptionTransportModes;
import com.is.android.domain.trip.tripparameteroption.TripParameterOptionWalkSpeed;
import com.is.android.domain.trip.tripparameteroption.TripParameterOptionWheelchairBoarding;
import com.is.android.favorites.FavoriteHelper;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.domain.IFavoriteSearch;
import com.is.android.tools.HourFormatInterface;
import com.is.android.tools.Tools;
import com.is.android.tools.date.DateTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

@SuppressWarnings("deprecation")
public class TripParameter implements Parcelable, HourFormatInterface {

	/**
	 * Each instance has its own formatters, so they are not shared between objects;
	 * JOURNEY_DATE_FORMAT produces and parses the machine form, DISPLAY_DATE_FORMAT the readable
	 * day label, both in the device's default locale.
	 */
	private final transient SimpleDateFormat JOURNEY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	private final transient SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("EEE d MMM yyyy", Locale.getDefault());

	public static final Creator<TripParameter> CREATOR = new Creator<TripParameter>() {
		@Override
		public TripParameter createFromParcel(Parcel in) {
			return new TripParameter(in);
		}

		@Override
		public TripParameter[] newArray(int size) {
			return new TripParameter[size];
		}
	};

	private POI from;
	private POI via;
	private POI to;

    private Date departureTime;
    private Date arrivalTime;
	private String authorizedPublicTransitModes;
	private String rideSharingType;
	private boolean carActive;
	private boolean carRentalActive;
	private boolean bikeActive;
	private boolean taxiActive;
	private boolean walkActive;
	private boolean rideSharingActive;
	private boolean freeFloatingScooterActive;
	private boolean vtcActive;

	/**
	 * Not written to or read from the parcel, so a copy made through cloneWithParcelableImpl does
	 * not carry it over.
	 */
	private Integer[] tripResultsTabsType;

	private TripType type;

	private int idDatabase;

	/**
	 * Formatted with the journey pattern by getDepartureUserJourneyAsString; null formats to an
	 * empty string and travels in the parcel as -1.
	 */
	private Date departureUserJourney;
	/**
	 * Combined with the app-wide multimodal flag in isMultimodalSearch; both must be true for a
	 * multimodal search.
	 */
	private boolean forceMultimodalActivation = true;

	private TripParameterOptionTransportModes optionTransportModes;
	private TripParameterOptionAccessibilityDisplay optionAccessibilityDisplay;
	private TripParameterOptionWheelchairBoarding optionWheelchairBoarding;
	private TripParameterOptionBikeSpeed optionBikeSpeed;
	private TripParameterOptionWalkSpeed optionWalkSpeed;
	private TripParameterOptionAvoidTolls avoidTolls;
	private TripParameterOptionSchool useSchool;
	private TripParameterOptionCriterion criteria;

	/**
	 * Read from the network config once at construction, then carried through the parcel rather
	 * than re-read.
	 */
	private boolean isViaEnabled;
	/**
	 * Stay null after the default constructor until an add or remove call creates them; after
	 * unparcelling they are always non-null lists.
	 */
	private List<Line> evictLines;
	private List<Stop> evictPoints;

	public TripParameter() {
		carActive = false;
		bikeActive = false;
		walkActive = false;
		taxiActive = false;
		rideSharingActive = false;
		freeFloatingScooterActive = false;
		vtcActive = false;
		forceMultimodalActivation = true;
		// Sets the ride sharing type to "PASSENGER".
		setRideSharingType();

		// The option objects must exist before resetToDefaultModes, which calls setToDefaultValue
		// and getValue on them.
		optionTransportModes = new TripParameterOptionTransportModes();
		optionAccessibilityDisplay = new TripParameterOptionAccessibilityDisplay();
		optionWheelchairBoarding = new TripParameterOptionWheelchairBoarding();
		optionBikeSpeed = new TripParameterOptionBikeSpeed();
		optionWalkSpeed = new TripParameterOptionWalkSpeed();
		avoidTolls = new TripParameterOptionAvoidTolls();
		criteria = new TripParameterOptionCriterion();
		useSchool = new TripParameterOptionSchool();
		resetToDefaultModes();
		isViaEnabled = Contents.get().getNetwork().isTripViaEnabled();
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; moving, adding or removing a
	 * field on one side only corrupts every field read after it. carRentalActive is not in the
	 * parcel, so it stays false here, and forceMultimodalActivation takes its field initializer
	 * value true.
	 */
	protected TripParameter(Parcel in) {
		from = in.readParcelable(POI.class.getClassLoader());
		via = in.readParcelable(POI.class.getClassLoader());
		to = in.readParcelable(POI.class.getClassLoader());
		long tmpDepartureTime = in.readLong();
		// -1 marks a null date on the write side, so a Date at exactly -1 milliseconds would come
		// back as null.
		departureTime = tmpDepartureTime == -1 ? null : new Date(tmpDepartureTime);
		long tmpArrivalTime = in.readLong();
		arrivalTime = tmpArrivalTime == -1 ? null : new Date(tmpArrivalTime);
		authorizedPublicTransitModes = in.readString();
		rideSharingType = in.readString();
		carActive = in.readByte() != 0;
		bikeActive = in.readByte() != 0;
		taxiActive = in.readByte() != 0;
		walkActive = in.readByte() != 0;
		rideSharingActive = in.readByte() != 0;
		freeFloatingScooterActive = in.readByte() != 0;
		vtcActive = in.readByte() != 0;
		int tmpType = in.readInt();
		// The type travels as its ordinal, so reordering TripType constants changes which type an
		// existing parcel maps to.
		type = tmpType == -1 ? null : TripType.values()[tmpType];
		idDatabase = in.readInt();
		long tmpDepartureUserJourney = in.readLong();
		departureUserJourney = tmpDepartureUserJourney != -1 ? new Date(tmpDepartureUserJourney) : null;
		optionTransportModes = in.readParcelable(TripParameterOptionTransportModes.class.getClassLoader());
		optionAccessibilityDisplay = in.readParcelable(TripParameterOptionAccessibilityDisplay.class.getClassLoader());
		optionWheelchairBoarding = in.readParcelable(TripParameterOptionWheelchairBoarding.class.getClassLoader());
		optionBikeSpeed = in.readParcelable(TripParameterOptionBikeSpeed.class.getClassLoader());
		optionWalkSpeed = in.readParcelable(TripParameterOptionWalkSpeed.class.getClassLoader());
		avoidTolls = in.readParcelable(TripParameterOptionAvoidTolls.class.getClassLoader());
		useSchool = in.readParcelable(TripParameterOptionSchool.class.getClassLoader());
		criteria = in.readParcelable(TripParameterOptionCriterion.class.getClassLoader());
		isViaEnabled = in.readByte() != 0;
		evictPoints = new ArrayList<>();
		in.readList(evictPoints, Stop.class.getClassLoader());
		evictLines = new ArrayList<>();
		in.readList(evictLines, Line.class.getClassLoader());
	}

	/**
	 * Makes a copy by writing this object into a fresh Parcel and reading it back. writeValue
	 * records the type so readValue can find CREATOR, and setDataPosition(0) rewinds before
	 * reading. Parcelable fields come back as new instances, so later changes to the copy's POIs
	 * or options do not reach this object. Fields that are not parcelled, such as carRentalActive
	 * and tripResultsTabsType, take their construction defaults in the copy.
	 */
	public TripParameter cloneWithParcelableImpl(){
		Parcel parcel = Parcel.obtain();
		parcel.writeValue(this);
		parcel.setDataPosition(0);
		TripParameter copy = (TripParameter) parcel.readValue(TripParameter.class.getClassLoader());
		parcel.recycle();
		return copy;
	}

	public void setMultimodalActive(boolean forceMultimodalActivation) {
		this.forceMultimodalActivation = forceMultimodalActivation;
	}

	public boolean isMultimodalSearch() {
		return Parameters.isMultimodal() && forceMultimodalActivation;
	}

	public void setIdDatabase(int idDatabase) {
		this.idDatabase = idDatabase;
	}

	public int getIdDatabase() {
		return idDatabase;
	}

	/**
	 * Clears all mode flags and returns the transport-mode, criterion and school options to their
	 * defaults. Accessibility, wheelchair, bike speed, walk speed and toll options keep their
	 * current values. onModeSet then rebuilds the flags and the transit string from the default
	 * mode list, so a default that includes a mode turns its flag back on.
	 */
	public void resetToDefaultModes() {
		carActive = false;
		bikeActive = false;
		walkActive = false;
		taxiActive = false;
		rideSharingActive = false;
		freeFloatingScooterActive = false;
		vtcActive = false;
		forceMultimodalActivation = true;

		carRentalActive = false;

		optionTransportModes.setToDefaultValue();

		criteria.setToDefaultValue();
		useSchool.setToDefaultValue();

		onModeSet();
	}

	public void setManualModes(List<Modes> modes) {
		// The option object decides whether the list differs from its current value; onModeSet
		// runs either way and resyncs flags from whatever value the option holds.
		optionTransportModes.setManualValueIfChanged(modes);
		onModeSet();
	}


	/**
	 * Rebuilds authorizedPublicTransitModes first, even for an empty list. With a null or empty
	 * mode list it returns before touching the flags, so they keep their earlier values. Otherwise
	 * each flag follows list membership: BIKE or PBIKE set bikeActive, and modes absent from the
	 * list clear their flags.
	 */
	public void onModeSet() {
		List<Modes> modes = optionTransportModes.getValue();
		setAuthorizedPublicTransitModes();
		if (modes == null || modes.isEmpty()) return;
		carActive = modes.contains(Modes.CAR);
		carRentalActive = modes.contains(Modes.CARRENTAL);
		bikeActive = modes.contains(Modes.BIKE) || modes.contains(Modes.PBIKE);
		walkActive = modes.contains(Modes.WALK);
		taxiActive = modes.contains(Modes.PRIVATETAXI);
		rideSharingActive = modes.contains(Modes.RIDESHARING);
		freeFloatingScooterActive = modes.contains(Modes.SCOOTER);
		vtcActive = modes.contains(Modes.VTC);
	}


	public void setRideSharingType() {
		this.rideSharingType = "PASSENGER";
	}

	/**
	 * Joins getMode() of every selected mode except BIKE, PBIKE and CAR with "|" separators.
	 * Example: for [CAR, A, B] the builder holds "a|b|" and the trailing pipe is cut to give
	 * "a|b". A null or fully filtered list gives "", and the substring step is skipped because the
	 * string is empty.
	 */
	public void setAuthorizedPublicTransitModes() {
		List<Modes> modes = optionTransportModes.getValue();
		StringBuilder authorizedPublicTransitModesStringBuilder = new StringBuilder();
		if (modes != null) {
			for (Modes mode : modes) {
				if (mode.equals(Modes.BIKE) || mode.equals(Modes.PBIKE) || mode.equals(Modes.CAR)) continue;
				authorizedPublicTransitModesStringBuilder.append(mode.getMode()).append("|");
			}
		}
		this.authorizedPublicTransitModes = authorizedPublicTransitModesStringBuilder.toString();

		if (!this.authorizedPublicTransitModes.isEmpty()) {
			this.authorizedPublicTransitModes = this.authorizedPublicTransitModes.substring(0, this.authorizedPublicTransitModes.length() - 1);
		}
		setAuthorizedPublicTransitModes(this.authorizedPublicTransitModes);
	}

	public String getAuthorizedPublicTransitModes() {
		return authorizedPublicTransitModes;
	}

	public void setAuthorizedPublicTransitModes(String authorizedPublicTransitModes) {
		this.authorizedPublicTransitModes = authorizedPublicTransitModes;
	}

	public List<Modes> getModes() {
		return optionTransportModes.getValue();
	}

	/**
	 * Null-safe membership test on the current transport-mode list; a null list counts as not
	 * authorized.
	 */
	public boolean isAuthorizeMode(Modes modes) {
		return optionTransportModes.getValue() != null && optionTransportModes.getValue().contains(modes);
	}

	/**
	 * Checks only transport modes, accessibility display, wheelchair boarding, bike speed and walk
	 * speed; tolls, school and criteria do not affect the result.
	 */
	public boolean areOptionsDefault() {
		return this.optionTransportModes.isDefaultValue()
				&& this.optionAccessibilityDisplay.isDefaultValue()
				&& this.optionWheelchairBoarding.isDefaultValue()
				&& this.optionBikeSpeed.isDefaultValue()
				&& this.optionWalkSpeed.isDefaultValue();
	}

	//CRITERIA
	public void setCriteria(String criteria) {
		this.criteria.setManualValue(criteria);
	}

	public String getCriteria() {
		return this.criteria.getValue();
	}


	//AVOID TOLL
	public boolean isAvoidTolls() {
		return this.avoidTolls.getValue();
	}

	/**
	 * Gives the options parameter value: "AVOIDTOLLS" when tolls are avoided, otherwise an empty
	 * string.
	 */
	public String getOptions() {
		return avoidTolls.getValue() ? "AVOIDTOLLS" : "";
	}

	public void setAvoidTolls(boolean avoidTolls) {
		this.avoidTolls.setManualValue(avoidTolls);
	}


	//SCHOOL
	public void setUseSchool(TripParameterOptionSchool useSchool) {
		this.useSchool = useSchool;
	}

	public TripParameterOptionSchool getUseSchool() {
		return this.useSchool;
	}

	public boolean isUseSchool() {
		return this.useSchool.getValue();
	}


	/**
	 * Update departure date to now if the departure date is in the past and past dates are not allowed, or if GoNow type is used.
	 */
	public void updateDepartureDate() {
		// && binds tighter than ||, so this reads (past departure and no max-past setting) or
		// GONOW. A GONOW trip therefore always gets the current time, even when departureTime was
		// null or already in the future.
		if (departureTime != null && departureTime.before(new Date()) && Contents.get().getNetwork().getMaxPastDays() == NetworkOptions.MISSING_PARAMETER || type == TripType.GONOW) {
			departureTime = new Date();
		}
	}

	private boolean hasCar() {
		return carActive;
	}

	private boolean hasTaxi() {
		// Taxi counts only when the user turned it on and the network config does not disable taxi
		// journeys.
		return !Contents.get().getNetwork().disableTaxiTpJourney() && taxiActive;
	}

	private boolean hasPublicTransport() {
		List<Modes> modes = optionTransportModes.getValue();
		if (modes == null || modes.isEmpty()) return false;
		// True as soon as any mode from the shared public-transport set is in the list; an empty
		// or null list is never public transport.
		for (Modes mode : Modes.Companion.getPUBLIC_TRANSPORT_MODES()) {
			if (modes.contains(mode)) return true;
		}
		return false;
	}

	private boolean hasBike() {
		boolean isTPBikeDisabled = Contents.get().getNetwork().disableTPBike();
		boolean isTPPrivateBikeDisabled = Contents.get().getNetwork().disablePrivateBike();
		// Needs bikeActive plus at least one bike variant not disabled in the network config; only
		// when both are disabled does an active bike flag give false.
		return bikeActive && (!isTPBikeDisabled || !isTPPrivateBikeDisabled);
	}

	private boolean hasWalk() {
		return walkActive;
	}

	public void setTripResultsTabsType(Integer[] tripResultsTabsType) {
		this.tripResultsTabsType = tripResultsTabsType;
	}

	public void setFromCurrentPosition() {
		// Builds the my-position POI from the current place, which may be null;
		// updateMyPositionIfExists then refreshes data only when a place is known.
		this.from = new POI(POI.MODE_MY_POSITION, Contents.get().getCurrentPlace());
		updateMyPositionIfExists();
	}

	public void setToCurrentPosition() {
		this.to = new POI(POI.MODE_MY_POSITION, Contents.get().getCurrentPlace());
		updateMyPositionIfExists();
	}

	/**
	 * Method to update the current position of this TripParameter, only if this TripParameter contains a my position poi
	 */
	public void updateMyPositionIfExists() {

		// From is checked first: when from is a my-position POI only from is refreshed, even if to
		// is also one. To is refreshed only when from is not a my-position POI and a current place
		// exists.
		if (this.from != null && this.from.getMode() == POI.MODE_MY_POSITION) {
			if (Contents.get().getCurrentPlace() != null) {
				this.from.setData(Contents.get().getCurrentPlace());
			}
		} else if (Contents.get().getCurrentPlace() != null) {
			if (this.to != null && this.to.getMode() == POI.MODE_MY_POSITION) {
				this.to.setData(Contents.get().getCurrentPlace());
			}
		}
	}

	/**
	 * @return true if this tripParameter contains a poi with myLocation data
	 */
	public boolean containsMyPositionPoi() {
		return (this.from != null && this.from.getMode() == POI.MODE_MY_POSITION) ||
				(this.to != null && this.to.getMode() == POI.MODE_MY_POSITION);
	}

	public boolean isFromMyPosition() {
		return this.from != null && this.from.getMode() == POI.MODE_MY_POSITION;
	}

	public void setDepartureUserJourney(Date departureUserJourney) {
		this.departureUserJourney = departureUserJourney;
	}

	public String getDepartureUserJourneyAsString() {
		return departureUserJourney == null ? "" : JOURNEY_DATE_FORMAT.format(departureUserJourney);
	}

	/**
	 * A search is rejected when both ends are mode 12, when from is null and to is mode 12, or
	 * when sameOD holds. A missing to is rejected through sameOD.
	 */
	public boolean validOD(Context context) {
		// Shows the same-origin-destination toast and returns false when the search cannot run;
		// sameOD also covers a null from or to and equal positions.
		if ((this.from == null && to != null && to.getMode() == POI.MODE_MY_POSITION) || (this.from != null && this.from.getMode() == POI.MODE_MY_POSITION && this.to != null && this.to.getMode() == POI.MODE_MY_POSITION) || sameOD()) {
			Tools.toast(context, context.getString(R.string.trip_search_same_od_error));
			return false;
		}
		return true;
	}

	public void updateDateToNowIfNeeded() {
		// Zeroes only the seconds, not the milliseconds. Example: at 10:15:42 the cutoff becomes
		// 10:15:00, so a departure at 10:15:10 is kept and one at 10:14:59 is replaced by the
		// cutoff.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.SECOND, 0);
		Date todayDate = cal.getTime();

		if (departureTime != null && departureTime.before(todayDate)) {
			departureTime = todayDate;
		}
		if (arrivalTime != null && arrivalTime.before(todayDate)) {
			arrivalTime = todayDate;
		}
	}

	/**
	 * Returns true, meaning invalid, whenever from or to is null, when both are my-position POIs,
	 * or when both have data and their positions are equal. Two distinct POIs lacking data are
	 * treated as different.
	 */
	private boolean sameOD() {
		if (this.from != null && to != null) {
			if (this.from.getMode() == POI.MODE_MY_POSITION && to.getMode() == POI.MODE_MY_POSITION) {
				return true;
			}
			if ((this.from.getData() != null && to.getData() != null) &&
					(this.from.getData().getPosition().equals(to.getData().getPosition()))) {
				return true;
			}
			return false;
		}
		return true;
	}


	public void setRideSharingType(String rideSharingType) {
		this.rideSharingType = rideSharingType;
	}

	/**
	 * Returns the ride sharing type, "PASSENGER" unless a caller set another value.
	 */
	public String getRideSharingtype() {
		return rideSharingType;
	}


	public boolean isCarActive() {
		return carActive;
	}

	public boolean isCarRentalActive() {
		return carRentalActive;
	}

	public void setCarActive(boolean carActive) {
		this.carActive = carActive;
	}

	public boolean hasFreeFloatingScooter() {
		return freeFloatingScooterActive;
	}

	public boolean hasVtc() {
		return vtcActive;
	}

	public boolean isTpBikeActive() {
		// Reads only the network config and ignores bikeActive, unlike hasBike.
		return !Contents.get().getNetwork().disableTPBike();
	}

	public boolean isTpPrivateBikeActive() {
		return !Contents.get().getNetwork().disableTPPrivateBikeJourney();
	}

	public void setBikeActive(boolean bikeActive) {
		this.bikeActive = bikeActive;
	}

	public POI getFrom() {
		return from;
	}

	public void setFrom(POI from) {
		this.from = from;
	}

	public POI getVia() {
		return via;
	}

	public void setVia(POI via) {
		this.via = via;
	}

	public POI getTo() {
		return to;
	}

	public void setTo(POI to) {
		this.to = to;
	}

	public Date getDepartureTime() {
        // The overloads without a flag ask the network config: with no maximum past days,
        // updateDateToNowIfNeeded runs first and may move both departure and arrival forward, not
        // only the value being read.
        return getDepartureTime(Contents.get().getNetwork().getMaxPastDays() == NetworkOptions.MISSING_PARAMETER);
    }

	public Date getDepartureTime(boolean updateToNow) {
        if (updateToNow) {
            updateDateToNowIfNeeded();
        }
        return departureTime;
	}

	public String getDepartureTimeAsString() {
		return getDepartureTimeAsString(Contents.get().getNetwork().getMaxPastDays() == NetworkOptions.MISSING_PARAMETER);
	}

	private String getDepartureTimeAsString(boolean updateToNow) {
        if (updateToNow) {
            updateDateToNowIfNeeded();
        }
        // Machine form with the yyyy-MM-dd HH:mm:ss pattern; a null date yields an empty string,
        // not null.
        return departureTime == null ? "" : JOURNEY_DATE_FORMAT.format(departureTime);
	}

	public String getDeparture() {
		return getDeparture(Contents.get().getNetwork().getMaxPastDays() == NetworkOptions.MISSING_PARAMETER);
	}

	public String getDeparture(boolean updateToNow) {
        if (updateToNow) {
            updateDateToNowIfNeeded();
        }
        // Readable day label from DISPLAY_DATE_FORMAT; the hour is produced separately by
        // getDepartureHour.
        return departureTime == null ? "" : DISPLAY_DATE_FORMAT.format(departureTime);
	}

	public String getDepartureHour() {
        return getDepartureHour(Contents.get().getNetwork().getMaxPastDays() == NetworkOptions.MISSING_PARAMETER);
	}

	public String getDepartureHour(boolean updateToNow) {
        if (updateToNow) {
            updateDateToNowIfNeeded();
        }
        // Hour text comes from DateTools; a null departure gives an empty string.
        return departureTime == null ? "" : DateTools.getHours(departureTime);
	}

	public String getArrival() {
		return getArrival(Contents.get().getNetwork().getMaxPastDays() == NetworkOptions.MISSING_PARAMETER);
	}

	public String getArrival(boolean updateToNow) {
        if (updateToNow) {
            updateDateToNowIfNeeded();
        }
        return arrivalTime == null ? "" : DISPLAY_DATE_FORMAT.format(arrivalTime);
	}

	public String getArrivalHour() {
        return getArrivalHour(Contents.get().getNetwork().getMaxPastDays() == NetworkOptions.MISSING_PARAMETER);
	}

	private String getArrivalHour(boolean updateToNow) {
        if (updateToNow) {
            updateDateToNowIfNeeded();
        }
        // Same rule as the departure hour: null arrival gives an empty string, otherwise DateTools
        // formats the hour.
        return arrivalTime == null ? "" : DateTools.getHours(arrivalTime);
	}

	public String getArrivalTimeAsString() {
		return getArrivalTimeAsString(Contents.get().getNetwork().getMaxPastDays() == NetworkOptions.MISSING_PARAMETER);
	}

	private String getArrivalTimeAsString(boolean updateToNow) {
        if (updateToNow) {
            updateDateToNowIfNeeded();
        }
        return arrivalTime == null ? "" : JOURNEY_DATE_FORMAT.format(arrivalTime);
	}

	/**
	 * Parses the yyyy-MM-dd HH:mm:ss form; null or empty text clears the arrival time. On a parse
	 * failure the error is logged and arrivalTime keeps its previous value.
	 */
	public void setArrivalTime(String arrivalTime) {
		try {
			setArrivalTime(!TextUtils.isEmpty(arrivalTime) ? JOURNEY_DATE_FORMAT.parse(arrivalTime) : null);
		} catch (ParseException e) {
			Timber.e(e);
		}
	}

    public void clearDepartureTime() {
        this.departureTime = null;
    }

    public void clearArrivalTime() {
        this.arrivalTime = null;
    }

	public void setDepartureTime(Date departureTime) {
		this.departureTime = departureTime;
	}

	public Date getArrivalTime() {
        // May clamp both stored dates to now, like the departure getter, before returning the
        // arrival.
        return getArrivalTime(Contents.get().getNetwork().getMaxPastDays() == NetworkOptions.MISSING_PARAMETER);
	}

	private Date getArrivalTime(boolean updateToNow) {
        if (updateToNow) {
            updateDateToNowIfNeeded();
        }
        return arrivalTime;
	}

	public void setArrivalTime(Date arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public TripType getType() {
		return type;
	}

	public void setType(TripType type) {
		this.type = type;
	}

	public boolean shouldDisplayAccessibilityInfoInJourney() {
		// True when either the accessibility display option or the wheelchair boarding option is
		// on.
		return this.getOptionAccessibilityDisplay().getValue() ||
				this.getOptionWheelchairBoarding().getValue();
	}

	public TripParameterOptionTransportModes getOptionTransportModes() {
		return optionTransportModes;
	}

	public TripParameterOptionAccessibilityDisplay getOptionAccessibilityDisplay() {
		return optionAccessibilityDisplay;
	}

	public TripParameterOptionWheelchairBoarding getOptionWheelchairBoarding() {
		return optionWheelchairBoarding;
	}

	public TripParameterOptionBikeSpeed getOptionBikeSpeed() {
		return optionBikeSpeed;
	}

	public TripParameterOptionWalkSpeed getOptionWalkSpeed() {
		return optionWalkSpeed;
	}

	public void setOptionTransportModes(TripParameterOptionTransportModes optionTransportModes) {
		this.optionTransportModes = optionTransportModes;
	}

	public void setOptionAccessibilityDisplay(TripParameterOptionAccessibilityDisplay optionAccessibilityDisplay) {
		this.optionAccessibilityDisplay = optionAccessibilityDisplay;
	}

	public void setOptionWheelchairBoarding(TripParameterOptionWheelchairBoarding optionWheelchairBoarding) {
		this.optionWheelchairBoarding = optionWheelchairBoarding;
	}

	public void setOptionBikeSpeed(TripParameterOptionBikeSpeed optionBikeSpeed) {
		this.optionBikeSpeed = optionBikeSpeed;
	}

	public void setOptionWalkSpeed(TripParameterOptionWalkSpeed optionWalkSpeed) {
		this.optionWalkSpeed = optionWalkSpeed;
	}

	@Override
	public String getHourFormat() {
		// Hour pattern for HourFormatInterface: 24-hour clock with minutes, no seconds.
		return "HH:mm";
	}


	public boolean isViaEnabled() {
		return isViaEnabled;
	}

	public void addEvictedLine(Line line){
		// Creates the list lazily because the default constructor leaves it null; duplicates are
		// allowed, so adding the same line twice stores it twice.
		if(evictLines == null) evictLines = new ArrayList<>();
		evictLines.add(line);
	}

	public void removeEvictedLine(Line line){
		// Removal goes by equals and drops only the first match; a missing line is ignored.
		if(evictLines == null) evictLines = new ArrayList<>();
		evictLines.remove(line);
	}

	public void addEvictedPoint(Stop point){
		// Lazily creates the stop list for the same reason as the line list; duplicates are kept.
		if(evictPoints == null) evictPoints = new ArrayList<>();
		evictPoints.add(point);
	}

	public void removeEvictedPoint(Stop point){
		// Removes the first stop equal to the argument, if any.
		if(evictPoints == null) evictPoints = new ArrayList<>();
		evictPoints.remove(point);
	}

	public List<Line> getEvictLines() {
		return evictLines;
	}

	public List<Stop> getEvictPoints() {
		return evictPoints;
	}

	public boolean hasEvictedLineOrPoint(){
		// Null and empty lists both count as nothing excluded.
		return (evictLines != null && !evictLines.isEmpty()) || (evictPoints != null && !evictPoints.isEmpty());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		TripParameter that = (TripParameter) o;
		// Identity is the origin and destination only; via, dates, modes and options are ignored,
		// so two searches with different times compare equal.
		return Objects.equals(from, that.from) && Objects.equals(to, that.to);
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals with the usual 31 multiplier, so equal objects share
		// a hash code.
		int result = from != null ? from.hashCode() : 0;
		result = 31 * result + (to != null ? to.hashCode() : 0);
		return result;
	}

	/**
	 * Field order here is the contract the Parcel constructor reads back; change both together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(from, flags);
		dest.writeParcelable(via, flags);
		dest.writeParcelable(to, flags);
		dest.writeLong(departureTime != null ? departureTime.getTime() : -1L);
		dest.writeLong(arrivalTime != null ? arrivalTime.getTime() : -1L);
		dest.writeString(authorizedPublicTransitModes);
		dest.writeString(rideSharingType);
		dest.writeByte((byte) (carActive ? 1 : 0));
		dest.writeByte((byte) (bikeActive ? 1 : 0));
		dest.writeByte((byte) (taxiActive ? 1 : 0));
		dest.writeByte((byte) (walkActive ? 1 : 0));
		dest.writeByte((byte) (rideSharingActive ? 1 : 0));
		dest.writeByte((byte) (freeFloatingScooterActive ? 1 : 0));
		dest.writeByte((byte) (vtcActive ? 1 : 0));
		// Null type is written as -1, other types as their ordinal.
		dest.writeInt(type == null ? -1 : type.ordinal());
		dest.writeInt(idDatabase);
		dest.writeLong(departureUserJourney != null ? departureUserJourney.getTime() : -1L);
		dest.writeParcelable(optionTransportModes, flags);
		dest.writeParcelable(optionAccessibilityDisplay, flags);
		dest.writeParcelable(optionWheelchairBoarding, flags);
		dest.writeParcelable(optionBikeSpeed, flags);
		dest.writeParcelable(optionWalkSpeed, flags);
		dest.writeParcelable(avoidTolls, flags);
		dest.writeParcelable(useSchool, flags);
		dest.writeParcelable(criteria, flags);
		dest.writeByte((byte) (isViaEnabled ? 1 : 0));
		// Stop list goes before the line list; the constructor reads them in the same order. A
		// null list is written in a form the reader returns as empty.
		dest.writeList(evictPoints);
		dest.writeList(evictLines);
	}

	/**
	 * For a legacy favorite it returns the TripParameter already held in the favorite's data, not
	 * a new object. Otherwise it builds one with default modes and options, converts from and to,
	 * and keeps only the first via place; getVia must return a non-null list.
	 */
	public static TripParameter fromFavoriteSearch(IFavoriteSearch<?> favoriteSearch){
		if (favoriteSearch instanceof LegacyFavoriteSearch) {
			return ((LegacyFavoriteSearch) favoriteSearch).getData().getTripParameter();
		} else {
			TripParameter tripParameter = new TripParameter();
			tripParameter.setFrom(POI.fromISPlace(favoriteSearch.getFrom()));
			tripParameter.setTo(POI.fromISPlace(favoriteSearch.getTo()));
			List<ISPlace> via = favoriteSearch.getVia();
			if (!via.isEmpty()) {
				tripParameter.setVia(POI.fromISPlace(via.get(0)));
			}
			return tripParameter;
		}
	}

	/**
	 * Returns null when from or its data is missing, or when to is missing.
	 */
	public String getLocalId(){
		// Needs from with data and a non-null to; via is optional and passed as null when absent.
		// The key itself comes from FavoriteHelper.getCacheId built from the converted places.
		if (from == null || from.getData() == null || to == null) return null;
		final ISPlace from = this.from.toISPlace();
		final ISPlace to = this.to.toISPlace();
		final ISPlace via = this.via != null ? this.via.toISPlace() : null;
		return FavoriteHelper.getCacheId(from, to, via);
	}

    /**
     * Constants are parcelled by ordinal, so new ones belong at the end.
     */
    public enum TripType {
        FAVORITE,
        TRIP,
        GONOW,
        DEPARTURE,
        ARRIVAL,
        ONEDAY
    }
}
