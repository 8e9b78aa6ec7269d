/*
 * Holds one transport network's settings, read from JSON through Gson and passed between
 * components as a Parcelable. Most feature switches are derived on demand from the options list:
 * options with datatype 1 carry an integer in valueint1 and options with datatype 2 carry a string
 * in valuechar1. Other switches are fixed to particular network ids or to NetworkIds checks. The
 * modes strings are turned into Modes values by getEnumModes, which falls back to a default set
 * built from those switches. getTripSearchModes then reduces them to the modes a trip search can
 * use.
 */
package com.is.android.domain.network;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.calberio.model.core.data.network.AppNetwork;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class Network implements Parcelable {

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Gson fills this field from the JSON key itineraryResultLayout instead of the field name.
     */
    @SerializedName("itineraryResultLayout")
    private NetworkItineraryResultLayout resultLayouts;

    private int id;
    private String name;
    private double lat;
    private double lon;
    private int gmapzoom;
    private int gmapzoompoi;
    private String timezone;
    private NetworkBounds bounds;
    private String colour1;
    private String colour2;
    private String colour3;

    public void setResultLayouts(NetworkItineraryResultLayout resultLayouts) {
        this.resultLayouts = resultLayouts;
    }

    public Network() {

    }

    /**
     * Raw mode strings as received. This may be null when the network sent none.
     */
    public List<String> getModes() {
        return modes;
    }

    /**
     * Each string goes through Modes.Companion.fromEnum in order. A null or empty list falls back
     * to getDefaultModes.
     */
    private List<Modes> getEnumModes() {
        if (modes != null && !modes.isEmpty()) {
            List<Modes> enumModes = new ArrayList<>();
            for (String mode : modes) {
                enumModes.add(Modes.Companion.fromEnum(mode));
            }
            if (id == 1 || id == 7) {
                // These networks always offer the private bike mode
                if (!enumModes.contains(Modes.PBIKE)) {
                    enumModes.add(Modes.PBIKE);
                }
            }
            return enumModes;
        }
        return getDefaultModes();
    }

    /**
     * BUS is always first. With no options at all, every getBooleanOption call returns false, so
     * CAR, TRAIN, PBIKE and BIKE are added. COACH is added only on network 1, WALK is not added,
     * and METRO and TRAMWAY depend on the line manager.
     */
    private List<Modes> getDefaultModes() {
        List<Modes> enumModes = new ArrayList<>();
        enumModes.add(Modes.BUS);
        if (!disableCarTpJourney())
            enumModes.add(Modes.CAR);

        if (coachEnabled()) {
            enumModes.add(Modes.COACH);
        }
        if (!disableViewRailStation())
            enumModes.add(Modes.TRAIN);
        if (!disablePrivateBike())
            enumModes.add(Modes.PBIKE);
        if (!disableViewBikeStation())
            enumModes.add(Modes.BIKE);


        if (Contents.get().getLineManager().hasSubway())
            enumModes.add(Modes.METRO);
        if (Contents.get().getLineManager().hasTramway())
            enumModes.add(Modes.TRAMWAY);

        if (enableTpWalk() && !enumModes.contains(Modes.WALK)) {
            enumModes.add(Modes.WALK);
        }

        return enumModes;
    }

    /**
     * Maps each mode to the mode searched for and keeps the first occurrence, in order. Example:
     * PARK, CAR, KICKSCOOTER, BIKE gives CAR, BIKE. Modes not listed in the switch leave modeToAdd
     * null and are dropped.
     */
    public final List<Modes> getTripSearchModes() {
        List<Modes> modes = new ArrayList<>();

        List<Modes> enumModes = getEnumModes();
        if (enumModes != null) {
            for (Modes enumMode : enumModes) {
                Modes modeToAdd = null;
                switch (enumMode) {
                    case WALK:
                    case BUS:
                    case METRO:
                    case FERRY:
                    case TRAMWAY:
                    case RER:
                    case TOD:
                    case TRAIN:
                    case COACH:
                    case FLIGHT:
                    case PRIVATETAXI:
                    case FUNICULAR:
                    case RAILSHUTTLE:
                    case AERIALLIFT:
                    case SCOOTER:
                    case VTC:
                    case RIDESHARING:
                    case BIKE:
                    case PBIKE:
                        modeToAdd = enumMode;
                        break;
                    case PARKANDRIDE:
                    case PARK:
                    case CAR:
                        modeToAdd = Modes.CAR;
                        break;
                    case KICKSCOOTER:
                        modeToAdd = Modes.BIKE;
                        break;
                    case TRAIN_RAPIDTRANSIT:
                        // Rapid-transit trains are offered only while accessibility is off.
                        if (!Tools.isAccessibilityOn())
                            modeToAdd = enumMode;
                        break;
                }
                if (modeToAdd != null && !modes.contains(modeToAdd)) {
                    modes.add(modeToAdd);
                }
            }
        }

        return modes;
    }


    public void setModes(List<String> modes) {
        this.modes = modes;
    }


    /**
     * Creates and stores an empty NetworkLayoutOptions on first access, so later calls return that
     * same object.
     */
    public NetworkLayoutOptions getLayouts() {
        if (layouts == null) {
            layouts = new NetworkLayoutOptions();
        }
        return layouts;
    }

    public void setLayouts(NetworkLayoutOptions layouts) {
        this.layouts = layouts;
    }

    public NetworkItineraryResultLayout getResultLayouts() {
        // The default is not stored, so each call without a value gets a new object and changes
        // made to it are lost.
        return resultLayouts == null ? new NetworkItineraryResultLayout() : resultLayouts;
    }

    private String networkLoadDate;

    private List<NetworkOperator> operators = new ArrayList<>();
    private List<Contact> additionalcontacts = new ArrayList<>();

    public String getNetworkLoadDate() {
        return networkLoadDate;
    }

    /**
     * Returns the survey link for network 7, network 18 or the SQY network, and an empty string
     * otherwise. hasSurvey checks ids alone.
     */
    public String getUrlSurvey() {
        if (id == 7)
            return "https://survey-one.example/to/form";
        else if (id == 18)
            return "https://survey-two.example/to/form";
        else if (NetworkIds.isSQY())
            return "https://forms-portal.example/questionnaire";
        return "";
    }

    public boolean hasSurvey() {
        return id == 7 || id == 18 || id == 28;
    }

    public String getUrlMyAnnemasse() {
        // Only network 6 has this link; every other network gets an empty string.
        if (id == 6)
            return "http://www.city-portal.example/";
        return "";
    }


    public String getUrlTripAnnemasse() {
        // Only network 6 has this link; every other network gets an empty string.
        if (id == 6)
            return "https://www.region-portal.example/travel.htm";
        return "";
    }

    public void setForceDisableviewPark(boolean forceDisableviewPark) {
        this.forceDisableviewPark = forceDisableviewPark;
    }

    public void setForceDisableviewParkAirports(boolean forceDisableviewParkAirports) {
        this.forceDisableviewParkAirports = forceDisableviewParkAirports;
    }

    public List<NetworkOptions> getOptions() {
        return options;
    }

    public void setOptions(List<NetworkOptions> options) {
        this.options = options;
    }

    private List<NetworkMap> maps = new ArrayList<>();
    private List<NetworkOptions> options = new ArrayList<>();
    private NetworkLayoutOptions layouts;
    private String logo;
    private String contact;
    private int demo;
    /**
     * The force flags are ORed with the matching options in disableViewPark and
     * disableViewParkAndRide, so setting one disables the view whatever the options say.
     */
    private boolean forceDisableviewPark, forceDisableViewParkAndRide, forceDisableviewParkAirports;
    private List<String> modes;
    private List<AppNetwork.Layouts.ItineraryOption> itineraryOptions;
    /**
     * Lazy caches: null means not computed yet. Once set, a later setOptions call does not change
     * them.
     */
    private Boolean isRideSharingFree;
    private Boolean isRideSharingEventsEnabled;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * The double field is boxed here. setLat and setLon unbox, so passing null throws a
     * NullPointerException.
     */
    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }


    public List<Contact> getAdditionalcontacts() {
        return additionalcontacts;
    }

    public void setAdditionalcontacts(List<Contact> additionalcontacts) {
        this.additionalcontacts = additionalcontacts;
    }

    public void setColour1(String colour1) {
        this.colour1 = colour1;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getDemo() {
        return demo;
    }

    public void setDemo(int demo) {
        this.demo = demo;
    }

    public List<NetworkOperator> getOperators() {
        return operators;
    }

    public List<NetworkMap> getMaps() {
        return maps;
    }

    public void setMaps(List<NetworkMap> maps) {
        this.maps = maps;
    }

    public LatLng getPosition() {
        return new LatLng(getLat(), getLon());
    }

    /**
     * Taken from the app colour resource, not from colour1 to colour3.
     */
    public int getFirstColor() {
        return Tools.color(R.color.networkPrimaryColor);
    }

    /**
     * Halves the saturation and multiplies the brightness by 1.5. Example: S 0.8 and V 0.4 become
     * 0.4 and 0.6.
     */
    public int getFirstColorLight() {
        float hsv[] = new float[3];
        Color.colorToHSV(getFirstColor(), hsv);
        hsv[1] = hsv[1] * 0.5f;
        hsv[2] = hsv[2] * 1.5f;
        return Color.HSVToColor(hsv);
    }

    public NetworkBounds getBounds() {
        return bounds;
    }

    public void setBounds(NetworkBounds bounds) {
        this.bounds = bounds;
    }

    /**
     * Requires bounds to be set; it is dereferenced without a check.
     */
    public boolean isInBounds(LatLng latLng) {
        return bounds.getLatLonBounds().contains(latLng);
    }

    public boolean displayOperatorSchedules() {
        // True only when at least two operators have displaylines == 1.
        return getOperatorsToDisplay().size() > 1;
    }

    public List<NetworkOperator> getOperatorsToDisplay() {
        // Builds a new filtered list on each call. Only operators with displaylines == 1 are kept.
        ArrayList<NetworkOperator> ddd = new ArrayList<>();
        for (NetworkOperator networkOperator : operators) {
            if (networkOperator.getDisplaylines() == 1) {
                ddd.add(networkOperator);
            }
        }
        return ddd;
    }

    public boolean disableViewRailStation() {
        return getBooleanOption("DISABLE_VIEWRAILSATION");
    }

    public boolean disablePrivateBike() {
        return getBooleanOption("DISABLE_TPPRIVATEBIKE");
    }

    public boolean disableTPBike() {
        return getBooleanOption("DISABLE_TPBIKESHARING");
    }

    public boolean disableViewBikeStation() {
        return getBooleanOption("DISABLE_VIEWBIKESTATION");
    }

    public boolean disableViewCar() {
        return getBooleanOption("DISABLE_VIEWCARSTATION");
    }

    public boolean disableLineDisruptions() {
        return getBooleanOption("DISABLE_LINEDISRUPTIONS");
    }

    public boolean disableTPRideSharing() {
        return getBooleanOption("DISABLE_TPRIDESHARING");
    }

    public boolean disableTpFutur() {
        // True only when both the future-trip option and the ride-sharing ad option are set.
        return getBooleanOption("DISABLE_TPFUTUR") && disableViewRideSharingAd();
    }

    public boolean disableTPPrivateBikeJourney() {
        return getBooleanOption("DISABLE_TPJOURNEYPRIVATEBIKE");
    }

    public boolean disableViewParkAndRide() {
        return forceDisableViewParkAndRide || getBooleanOption("DISABLE_TPJOURNEYPARKNRIDE");
    }

    public boolean disableViewPark() {
        return forceDisableviewPark || getBooleanOption("DISABLE_TPJOURNEYPARK");
    }

    public boolean disableViewRideSharingPark() {
        return getBooleanOption("DISABLE_VIEWRIDESHARINGPARK");
    }

    public boolean disableViewRideSharingAd() {
        return getBooleanOption("DISABLE_VIEWRIDESHARINGAD");
    }

    public boolean scholarActive() {
        // Inverted: scholar mode stays active when the option is missing.
        return !getBooleanOption("DISABLE_OPTIONSCHOLAR");
    }

    public boolean hasAdditionalContact() {
        return additionalcontacts != null && !additionalcontacts.isEmpty();
    }

    public boolean enableTpWalk() {
        return getBooleanOption("ENABLE_TPWALKONLY");

    }

    public boolean enableAirport() {
        return getBooleanOption("ENABLE_VIEWAIRPORT");
    }

    public boolean enableWallet() {
        // Inverted: the wallet stays enabled unless the option is set.
        return !getBooleanOption("DISABLE_WALLET");
    }

    public boolean enableCommunities() {
        return getBooleanOption("ENABLE_COMMUNITIES");
    }

    public boolean disableViewAirportPark() {
        // Airport parks show only on network 5.
        return id != 5;
    }

    public boolean enableTrafficMonitoring() {
        return id == 18;
    }

    /**
     * The first option with this id and datatype 1 decides, and later duplicates are ignored. It
     * is true only when valueint1 is exactly 1. Example: value 2 gives false. A null list, a
     * missing id or another datatype also gives false.
     */
    public boolean getBooleanOption(String idOption) {
        List<NetworkOptions> networkOptions = getOptions();
        if (networkOptions == null) {
            return false;
        }
        for (NetworkOptions networkOption : getOptions()) {
            if (networkOption.getId().equals(idOption) && networkOption.getDatatype() == 1) {
                return networkOption.getValueint1() == 1;
            }
        }
        return false;
    }

    public boolean isTripPlannerViaNavigo() {
        // The constant is on the left, so a missing option (null) simply gives false.
        return "VIANAVIGO".equals(getPTTripPlanner());
    }

    public String getPTTripPlanner() {
        return getStringOption("PT_TRIP_PLANNER");
    }

    public int getMaxFuturDay() {
        return getIntOption("TPJOURNEY_NBDAYFUTUR");
    }

    public int getMaxPastDays() {
        return getIntOption("TPJOURNEY_NBDAYPAST");
    }

    public int getTimePickerMinuteInterval() {
        int intOption = getIntOption("TPJOURNEY_DPICKERINTERVAL");
        // Falls back to the default picker interval when the option is absent.
        return intOption == NetworkOptions.MISSING_PARAMETER ? NetworkOptions.TIME_PICKER_DEFAULT_INTERVAL : intOption;
    }

    public boolean disableMove() {
        // && binds tighter than ||: the result is true either when all five options are set or
        // when the id is in MAPVIEWAPP.
        return getBooleanOption("DISABLE_VIEWBIKESTATION") &&
                getBooleanOption("DISABLE_VIEWPARK") &&
                getBooleanOption("DISABLE_VIEWCARSTATION") &&
                getBooleanOption("DISABLE_TPJOURNEYPARKNRIDE") &&
                getBooleanOption("DISABLE_TPRIDESHARING") || NetworkIds.MAPVIEWAPP.contains(id);
    }

    public boolean hasOperatorsToDisplay() {
        return !getOperatorsToDisplay().isEmpty();
    }

    public boolean isRideSharingActive() {
        // True for Boogi or network 7, whatever the ride-sharing options say.
        return NetworkIds.isBoogi(ISApp.getAppContext()) || id == 7;
    }

    public boolean isTripViaEnabled() {
        return !NetworkIds.isStivo();
    }


    /**
     * Rebuilds instances through the Parcel constructor, so its read order must match
     * writeToParcel.
     */
    public static final Creator<Network> CREATOR = new Creator<Network>() {
        @Override
        public Network createFromParcel(Parcel in) {
            return new Network(in);
        }

        @Override
        public Network[] newArray(int size) {
            return new Network[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. Fields that are not written
     * keep their defaults. additionalcontacts stays an empty list. resultLayouts, networkLoadDate
     * and itineraryOptions stay null, so getResultLayouts returns a default. The lazy Booleans
     * stay null and are recomputed on first use.
     */
    protected Network(Parcel in) {
        id = in.readInt();
        name = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        gmapzoom = in.readInt();
        gmapzoompoi = in.readInt();
        timezone = in.readString();
        bounds = in.readParcelable(NetworkBounds.class.getClassLoader());
        colour1 = in.readString();
        colour2 = in.readString();
        colour3 = in.readString();
        logo = in.readString();
        contact = in.readString();
        demo = in.readInt();
        operators = in.createTypedArrayList(NetworkOperator.CREATOR);
        maps = in.createTypedArrayList(NetworkMap.CREATOR);
        options = in.createTypedArrayList(NetworkOptions.CREATOR);
        // layouts is not parcelled (NetworkLayoutOptions is no Parcelable), as writeToParcel leaves it out.
        forceDisableviewPark = in.readByte() != 0;
        forceDisableViewParkAndRide = in.readByte() != 0;
        forceDisableviewParkAirports = in.readByte() != 0;
        // readStringList fills an existing list, so the list has to be created first.
        modes = new ArrayList<>();
        in.readStringList(modes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeInt(gmapzoom);
        dest.writeInt(gmapzoompoi);
        dest.writeString(timezone);
        dest.writeParcelable(bounds, 0);
        dest.writeString(colour1);
        dest.writeString(colour2);
        dest.writeString(colour3);
        dest.writeString(logo);
        dest.writeString(contact);
        dest.writeInt(demo);
        dest.writeTypedList(operators);
        dest.writeTypedList(maps);
        dest.writeTypedList(options);
        // Booleans travel as one byte each, 1 or 0, and are read back with != 0.
        dest.writeByte((byte) (forceDisableviewPark ? 1 : 0));
        dest.writeByte((byte) (forceDisableViewParkAndRide ? 1 : 0));
        dest.writeByte((byte) (forceDisableviewParkAirports ? 1 : 0));
        dest.writeStringList(modes);
    }

    public boolean coachEnabled() {
        // Coach travel is tied to network 1 only.
        return id == 1;
    }

    public boolean disableCarTpJourney() {
        // Car trips are disabled only when both the park and the park-and-ride trip options are
        // set.
        return getBooleanOption("DISABLE_TPJOURNEYPARK") &&
                getBooleanOption("DISABLE_TPJOURNEYPARKNRIDE");
    }

    public boolean disableTaxiTpJourney() {
        // Checks the raw modes strings, so modes must not be null. Unlike getEnumModes, there is
        // no default here.
        return !modes.contains(Modes.PRIVATETAXI.getMode());
    }

    public boolean disableDriveTpJourney() {
        return getBooleanOption("DISABLE_TPJOURNEYCAR");
    }

    public String getOperatorLogo(String operatorId) {
        // Returns the white logo of the first operator with this id whose white logo is non-empty,
        // and null otherwise.
        if (operators != null && !operators.isEmpty()) {
            for (NetworkOperator op : operators) {
                if (op.getId().equals(operatorId) && StringTools.isNotEmpty(op.getWhiteLogo())) {
                    return op.getWhiteLogo();
                }
            }
        }
        return null;
    }

    public boolean isRideSharingFree() {
        if (isRideSharingFree == null) {
            isRideSharingFree = (getIntOption("RIDESHARING_IS_FREE") == 1);
        }
        return isRideSharingFree;
    }

    public boolean isRideSharingEventsEnabled() {
        if (isRideSharingEventsEnabled == null) {
            isRideSharingEventsEnabled = (getIntOption("ENABLE_EVENTS") == 1);
        }
        return isRideSharingEventsEnabled;
    }

    private int getIntOption(String idOption) {
        // Returns MISSING_PARAMETER when the options list is null or has no datatype-1 entry with
        // this id. Otherwise it returns the raw valueint1 of the first match.
        if (getOptions() == null)
            return NetworkOptions.MISSING_PARAMETER;
        for (NetworkOptions networkOption : getOptions()) {
            if (networkOption.getId().equals(idOption) && networkOption.getDatatype() == 1) {
                return networkOption.getValueint1();
            }
        }
        return NetworkOptions.MISSING_PARAMETER;
    }

    private String getStringOption(String idOption) {
        // Same lookup as getIntOption but only for datatype 2 entries. It returns null when
        // nothing matches.
        if (getOptions() == null)
            return null;
        for (NetworkOptions networkOption : getOptions()) {
            if (networkOption.getId().equals(idOption) && networkOption.getDatatype() == 2) {
                return networkOption.getValuechar1();
            }
        }
        return null;
    }

    public boolean enableLoyaltyPoints() {
        // True only for an integer value of exactly 1.
        return getIntOption("ENABLE_LOYALTY_POINTS") == 1;
    }

    public boolean noParksModes() {
        // Compares the raw mode strings with the PARK and PARKANDRIDE mode names, so modes must
        // not be null.
        return !modes.contains(Modes.PARK.getMode()) && !modes.contains(Modes.PARKANDRIDE.getMode());
    }

    public String getMailSubject() {
        // Formats the mail_object string resource with the app name.
        return ISApp.getAppContext().getResources().getString(R.string.mail_object, ISApp.getAppContext().getResources().getString(R.string.app_name));
    }
}
