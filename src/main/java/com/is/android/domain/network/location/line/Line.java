/*
 * Holds one transit line and its display data: Gson fills it through the field annotations,
 * Jackson through the setters marked @JsonProperty, and Android moves it between components as a
 * Parcelable. The createUnknownLine factories return the line manager's line when one matches the
 * id. Otherwise they build a flagged placeholder from departure, journey or favorite data, and
 * some of them append it to the manager's line list. compareTo sorts lines by mode group and then
 * by short name, while equals and hashCode use only the id. The parcel constructor and
 * writeToParcel share one field order, and fields outside that order do not survive a parcel round
 * trip.
 */
package com.is.android.domain.network.location.line;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.domain.disruptions.DisruptionInfo;
import com.is.android.domain.favorites.schedules.datasource.FavoriteNextDeparture;
import com.is.android.domain.network.SubNetwork;
import com.is.android.domain.network.location.Destination;
import com.is.android.domain.ridesharing.userjourney.step.VehicleJourneyInfo;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import com.is.android.domain.schedules.vehiclejourney.VehicleJourney;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.sharedextensions.StringsKt;
import com.is.android.tools.StringTools;
import com.is.android.views.crowdsourcing.adapterdelegate.CrowdSourcingAdapterItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Two lines with the same id are interchangeable for equality, hashing and list lookups, even when
 * their names or colours differ.
 */
public class Line implements Comparable<Line>, Parcelable, CrowdSourcingAdapterItem {

    /**
     * Fallback background colour string used by the factories when the source colour is null or
     * empty; it carries no leading hash sign.
     */
    public static final String DEFAULT_LINE_COLOR = "000000";
    public static final String DEFAULT_LINE_TEXT_COLOR = "FFFFFF";

    @SerializedName("id")
    private String id;
    @SerializedName("sName")
    private String sname;
    @SerializedName("lName")
    private String lname;
    @SerializedName("ttsName")
    private String ttsName;
    @SerializedName("desc")
    private String desc;
    @SerializedName("mode")
    private String mode;
    /**
     * Gson accepts either the lower-case or the camel-case JSON key for this field and the next
     * one.
     */
    @SerializedName(value = "operatorid", alternate = "operatorId")
    private String operatorid;
    @SerializedName(value = "operatorname", alternate = "operatorName")
    private String operatorname;
    /**
     * Holds the JSON "color" value as a raw string; getLineColor turns it into an int colour on
     * each call.
     */
    @SerializedName(value = "color")
    private String coloururl;
    @SerializedName(value = "textColor")
    private String textcoloururl;
    @SerializedName(value = "favoriteModes")
    private List<String> favoriteModes;
    @SerializedName(value = "maps")
    private List<LineMap> maps;
    /**
     * Stays 0 unless the JSON or a setter supplies a value; it travels through the parcel as a
     * plain int.
     */
    @SerializedName(value = "scholar")
    private int scholar;

    @SerializedName("imageTimestamp")
    private String imageTimestamp;

    public String getImageTimestamp() {
        return imageTimestamp;
    }

    /**
     * Starts as an empty list for lines built in code, but deserialization or unparcelling can
     * still leave it null, which isCircular checks for.
     */
    @SerializedName(value = "destinations")
    private List<Destination> destinations = new ArrayList<>();
    /**
     * Set to true only by the createUnknownLine factories. writeToParcel doesn't write it, so an
     * unparcelled copy reports false.
     */
    public boolean unknownLine;
    @SerializedName("mobilityFacilities")
    private LineMobilityfacility mobilityfacility;
    @SerializedName(value = "subnetworkName", alternate = "subnetworkname")
    private String subnetworkname;
    @SerializedName(value = "scheduleSearchMode")
    private String schedulesearchmode;
    @SerializedName(value = "scheduleSearchModes")
    private List<String> scheduleSearchModes;
    @SerializedName(value = "subNetwork")
    private SubNetwork subNetwork;
    @SerializedName(value = "disruptions")
    private DisruptionInfo disruptions;

    public Line() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving, adding or dropping one
     * read shifts every later field. imageTimestamp, scheduleSearchModes and unknownLine are not
     * read, so they come back at their defaults.
     */
    protected Line(Parcel in) {
        id = in.readString();
        sname = in.readString();
        lname = in.readString();
        ttsName = in.readString();
        desc = in.readString();
        mode = in.readString();
        operatorid = in.readString();
        operatorname = in.readString();
        coloururl = in.readString();
        textcoloururl = in.readString();
        favoriteModes = in.createStringArrayList();
        maps = in.createTypedArrayList(LineMap.CREATOR);
        scholar = in.readInt();
        destinations = in.createTypedArrayList(Destination.CREATOR);
        mobilityfacility = in.readParcelable(LineMobilityfacility.class.getClassLoader());
        subnetworkname = in.readString();
        schedulesearchmode = in.readString();
        subNetwork = in.readParcelable(SubNetwork.class.getClassLoader());
        disruptions = in.readParcelable(DisruptionInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sname);
        dest.writeString(lname);
        dest.writeString(ttsName);
        dest.writeString(desc);
        dest.writeString(mode);
        dest.writeString(operatorid);
        dest.writeString(operatorname);
        dest.writeString(coloururl);
        dest.writeString(textcoloururl);
        dest.writeStringList(favoriteModes);
        dest.writeTypedList(maps);
        dest.writeInt(scholar);
        dest.writeTypedList(destinations);
        dest.writeParcelable(mobilityfacility, flags);
        dest.writeString(subnetworkname);
        dest.writeString(schedulesearchmode);
        dest.writeParcelable(subNetwork, flags);
        dest.writeParcelable(disruptions, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /*
     * Equals on ID
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // Compares exact runtime classes, so an instance of a subclass never equals a plain Line,
        // even with the same id.
        if (!this.getClass().equals(obj.getClass())) {
            return false;
        }

        final Line other = (Line) obj;
        // Two lines whose ids are both null count as equal.
        return id == null ? other.getId() == null : id.equals(other.getId());
    }

    @Override
    public int hashCode() {
        int hash = 17;
        // Depends only on id, to stay consistent with equals; a null id hashes to 17 * 31 = 527.
        return hash * 31 + (id == null ? 0 : id.hashCode());
    }

    public boolean hasMissingInfo() {
        // True when either the short name or the colour is null or empty, the two values a line
        // badge needs.
        return TextUtils.isEmpty(sname) || TextUtils.isEmpty(coloururl);
    }

    public String getTtsName() {
        return ttsName;
    }

    public void setTtsName(String ttsName) {
        this.ttsName = ttsName;
    }

    /**
     * Returns the manager's line when the departure's line id is known. Otherwise it builds a
     * placeholder from the departure's fields and appends it to the manager's line list.
     */
    public static Line createUnknownLine(NextDeparture nextDeparture) {

        if (nextDeparture != null) {
            final String lineid = nextDeparture.getLineid();
            final Line line = Contents.get().getLineManager().getLineById(lineid);

            if (line != null) {
                return line;
            }
        }
        final Line line = new Line();
        // Unlike the other placeholder factories, this one copies both colours as given, with no
        // default, and leaves mobilityfacility null.
        line.id = nextDeparture.getLineid();
        line.lname = nextDeparture.getLinelname();
        line.sname = nextDeparture.getLinesname();
        line.ttsName = nextDeparture.getLinettsname();
        line.mode = nextDeparture.getLinemode();
        line.textcoloururl = nextDeparture.getTextcolor();
        line.coloururl = nextDeparture.getColor();
        line.unknownLine = true;
        Contents.get().getLineManager().getLines().add(line);
        return line;
    }

    /**
     * Returns the known line when the id matches. The placeholder it builds is not added to the
     * manager's list, so later calls with the same id build a fresh object each time.
     */
    public static Line createUnknownLine(LineInfo lineInfo) {
        if (lineInfo != null) {
            final String lineid = lineInfo.getId();
            final Line line = Contents.get().getLineManager().getLineById(lineid);
            if (line != null) {
                return line;
            }
        }

        final Line line = new Line();
        line.id = lineInfo.getId();
        line.sname = lineInfo.getsName();
        line.imageTimestamp = lineInfo.getImageTimestamp();
        line.coloururl = lineInfo.getColor();

        // For example, a null or "" colour becomes "000000". The text colour is always the
        // default, whatever the source holds.
        if (TextUtils.isEmpty(line.coloururl)) {
            line.coloururl = DEFAULT_LINE_COLOR;
        }
        line.textcoloururl = DEFAULT_LINE_TEXT_COLOR;
        line.mode = lineInfo.getMode();
        // Keeps getMode non-null, because compareTo calls equals on it directly.
        if (line.mode == null) {
            line.mode = "";
        }
        line.mobilityfacility = new LineMobilityfacility();
        // Marks wheelchair access as having no information, rather than leaving the facility
        // object null.
        line.mobilityfacility.setSuitableforwheelchairs("NO_INFO");
        line.unknownLine = true;
        return line;
    }

    /**
     * Follows the LineInfo variant step for step, except that no image timestamp is copied; this
     * placeholder is not added to the manager's list either.
     */
    public static Line createUnknownLine(VehicleJourneyInfo vehicleJourneyInfo) {
        if (vehicleJourneyInfo != null) {
            final String lineid = vehicleJourneyInfo.getLineId();
            final Line line = Contents.get().getLineManager().getLineById(lineid);
            if (line != null) {
                return line;
            }
        }
        final Line line = new Line();
        line.id = vehicleJourneyInfo.getLineId();
        line.sname = vehicleJourneyInfo.getLineSname();

        line.coloururl = vehicleJourneyInfo.getColor();
        if (TextUtils.isEmpty(line.coloururl)) {
            line.coloururl = DEFAULT_LINE_COLOR;
        }
        line.textcoloururl = DEFAULT_LINE_TEXT_COLOR;
        line.mode = vehicleJourneyInfo.getMode();
        if (line.mode == null) {
            line.mode = "";
        }
        line.mobilityfacility = new LineMobilityfacility();
        line.mobilityfacility.setSuitableforwheelchairs("NO_INFO");
        line.unknownLine = true;
        return line;
    }

    /**
     * The known-line lookup uses the journey's line id, and the new line copies its id, names and
     * mode from the journey's line. A null journey gives a line with null id and name, and both
     * colours set to DEFAULT_LINE_COLOR.
     */
    public static Line createUnknownLine(VehicleJourney vehicleJourney) {
        final Line line = new Line();
        if (vehicleJourney != null) {
            // The known-line lookup goes through the journey's nested line, not through an id on
            // the journey itself.
            final String lineid = vehicleJourney.getLine().id;
            final Line lineTemp = Contents.get().getLineManager().getLineById(lineid);

            if (lineTemp != null) {
                return lineTemp;
            }

            line.id = vehicleJourney.getLine().id;
            line.lname = vehicleJourney.getLine().lname;
            line.sname = vehicleJourney.getLine().sname;
            // The colours come from the journey rather than its nested line; a null or empty value
            // falls back to the defaults.
            if (vehicleJourney.getColor() == null || vehicleJourney.getColor().equals("")) {
                line.coloururl = DEFAULT_LINE_COLOR;
            } else {
                line.coloururl = vehicleJourney.getColor();
            }
            if (vehicleJourney.getTextColor() == null || vehicleJourney.getTextColor().equals("")) {
                line.textcoloururl = DEFAULT_LINE_TEXT_COLOR;
            } else {
                line.textcoloururl = vehicleJourney.getTextColor();
            }

            line.mode = vehicleJourney.getLine().mode;
        } else {
            line.coloururl = DEFAULT_LINE_COLOR;
            line.textcoloururl = DEFAULT_LINE_COLOR;
        }
        // Applies to both branches, so a null journey, or a journey line without a mode, ends up
        // with mode "".
        if (line.mode == null) {
            line.mode = "";
        }
        line.mobilityfacility = new LineMobilityfacility();
        line.mobilityfacility.setSuitableforwheelchairs("NO_INFO");
        line.unknownLine = true;
        return line;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    @JsonProperty("sName")
    public void setSnameTrain(String sname) {
        this.sname = sname;
    }

    @JsonProperty("lName")
    public void setLnameTrain(String lname) {
        this.lname = lname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    @JsonProperty("mobilityFacilities")
    public void setMobilityFacilities(LineMobilityfacility mobilityfacility) {
        this.mobilityfacility = mobilityfacility;
    }

    public LineMobilityfacility getMobilityfacility() {
        return mobilityfacility;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public String getMapUrl() {
        // Only the first map's URL is used. A null or empty list gives "", never null.
        if (maps != null && !maps.isEmpty()) {
            return maps.get(0).getUrl();
        }
        return "";
    }

    public void setMaps(List<LineMap> maps) {
        this.maps = maps;
    }

    public int getScholar() {
        return scholar;
    }

    public void setScholar(int scholar) {
        this.scholar = scholar;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public String getColoururl() {
        return coloururl;
    }

    public void setColoururl(String coloururl) {
        this.coloururl = coloururl;
    }

    @JsonProperty("color")
    public void setColor(String coloururl) {
        this.coloururl = coloururl;
    }

    public String getTextcoloururl() {
        return textcoloururl;
    }

    public void setTextcoloururl(String textcoloururl) {
        this.textcoloururl = textcoloururl;
    }

    @JsonProperty("textColor")
    public void setTextcolor(String textcolor) {
        this.textcoloururl = textcolor;
    }

    public List<String> getFavoriteModes() {
        return favoriteModes;
    }

    public FavoriteType getFavoriteType() {
        // Walks FavoriteType in enum declaration order and returns the first constant whose name
        // appears in favoriteModes. The enum order decides which one wins, not the list order;
        // with no match, or no modes, it returns null.
        if (favoriteModes != null && !favoriteModes.isEmpty()) {
            final List<FavoriteType> favoriteTypeList = Arrays.asList(FavoriteType.values());
            for (FavoriteType favoriteType : favoriteTypeList) {
                if (favoriteModes.contains(favoriteType.name())) {
                    return favoriteType;
                }
            }
        }
        return null;
    }

    public boolean isFavoriteModesStation() {
        // Matches the literal string "STATION", case-sensitively.
        return favoriteModes != null && favoriteModes.contains(FavoriteModes.STATION);
    }

    public void setFavoriteModes(List<String> favoriteModes) {
        this.favoriteModes = favoriteModes;
    }


    public List<Destination> getDestinations() {
        return destinations;
    }

    public void setDestinations(List<Destination> destinations) {
        this.destinations = destinations;
    }

    public boolean hasDisruption() {
        // Asks the shared disruption manager by id; the disruptions field on this object is not
        // consulted.
        return Contents.get().getLinesDisruptionManager().containsLineId(id);
    }

    public boolean isCircular() {
        // A line with exactly one destination counts as circular; zero, two or more destinations,
        // or a null list, do not.
        return destinations != null && destinations.size() == 1;
    }

    public String getFileNameTimeSheet() {
        final String network = Contents.get().getNetwork().getName();
        final String ligne = "Ligne_";
        // Concatenates with no separator. For example, network "Net" and short name "12" give
        // "NetLigne_12", and a null short name adds the text "null".
        return network + ligne + getSname();
    }

    public String getSchedulesearchmode() {
        return schedulesearchmode;
    }

    public void setSchedulesearchmode(String schedulesearchmode) {
        this.schedulesearchmode = schedulesearchmode;
    }

    public List<String> getScheduleSearchModes() {
        return scheduleSearchModes;
    }

    public void setScheduleSearchModes(List<String> scheduleSearchModes) {
        this.scheduleSearchModes = scheduleSearchModes;
    }

    public DisruptionInfo getDisruptions() {
        return disruptions;
    }

    /*
     * Sort by type and string
     */
    @Override
    public int compareTo(Line line) {


        // Different modes: a METRO line sorts first; a TRAMWAY line sorts after METRO and before
        // everything else; BUS or COACH sorts after. Any other mode falls back to a
        // case-insensitive name comparison. The switch looks only at this line's mode, apart from
        // the tram-versus-metro check.
        if (!getMode().equals(line.getMode())) {
            switch (Modes.Companion.fromEnum(getMode())) {
                case METRO: {
                    return -1;
                }
                case TRAMWAY: {
                    switch (Modes.Companion.fromEnum(line.getMode())) {
                        case METRO:
                            return 1;
                        default:
                            return -1;
                    }
                }
                case BUS:
                case COACH: {
                    return 1;
                }
                default:
                    return sname.compareToIgnoreCase(line.getSname());
            }
        }


        // -1 marks "not numeric". A short name that really is "-1" therefore takes the text
        // comparison path.
        int sname1 = -1;
        int sname2 = -1;

        try {
            // If the first name fails to parse, the second is never parsed; either failure leaves
            // a -1 in place and forces the text comparison.
            sname1 = Integer.valueOf(sname);
            sname2 = Integer.valueOf(line.getSname());
        } catch (NumberFormatException e) {
            // Logs at debug level each time a non-numeric short name is compared.
            Timber.d(e);
        }

        if (sname1 != -1 && sname2 != -1) {
            // Numeric order keeps "2" before "10", which a text comparison would reverse.
            return Integer.compare(sname1, sname2);
        } else {
            return sname.compareToIgnoreCase(line.getSname());
        }
    }

    /**
     * Create a new unknown line for a favorite and add it to the known lines
     */
    public static Line createUnknownLine(FavoriteNextDeparture favoriteNextDeparture) {
        // Unlike the other factories, it doesn't look the id up first. It always builds a new line
        // and appends it to the manager's list, copying the colour with no default.
        final Line line = new Line();
        line.setId(favoriteNextDeparture.getLineId());
        line.setSname(favoriteNextDeparture.getLineName());
        line.setMode(favoriteNextDeparture.getLineMode());
        line.setColoururl(favoriteNextDeparture.getLineColor());
        line.setTextcoloururl(DEFAULT_LINE_TEXT_COLOR);
        line.setSchedulesearchmode(favoriteNextDeparture.getScheduleSearchMode());
        line.unknownLine = true;
        Contents.get().getLineManager().getLines().add(line);
        return line;
    }

    public SubNetwork getSubNetwork() {
        return subNetwork;
    }

    public void setSubNetwork(SubNetwork subNetwork) {
        this.subNetwork = subNetwork;
    }

    /**
     * Return subnetwork name from subnetworkname field, or subNetwork name if this field is empty
     *
     * @return SubNetwork name as String
     */
    public String getSubnetworkname() {
        if (StringTools.isNotEmpty(subnetworkname)) {
            return subnetworkname;
        }

        if (subNetwork != null && StringTools.isNotEmpty(subNetwork.getName())) {
            return subNetwork.getName();
        }

        // Returns "" rather than null when neither source has a non-empty name.
        return "";
    }

    public void setSubnetworkname(String subnetworkname) {
        this.subnetworkname = subnetworkname;
    }

    public static final Creator<Line> CREATOR = new Creator<Line>() {
        @Override
        public Line createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which carries the field-order rule.
            return new Line(in);
        }

        @Override
        public Line[] newArray(int size) {
            return new Line[size];
        }
    };

    /**
     * SOURCE retention means the annotation exists only for the compiler; the String constants
     * inside are what the code compares against.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FavoriteModes {
        String STATION = "STATION";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleSearchMode {
        String DIRECTIONS_STOPPOINTS = "DIRECTIONS_STOPPOINTS";
        String TWO_STATIONS = "TWO_STATIONS";
        String LINE_VEHICLES_MAP = "LINE_VEHICLES_MAP";
    }

    public int getLineColor() {
        // The fallback is passed to StringsKt.parseColor; Java computes it with Color.parseColor
        // on every call, even when coloururl holds a value.
        return StringsKt.parseColor(coloururl, Color.parseColor("#E0E0E0"));
    }

    public int getTextLineColor() {
        // Passes Color.BLACK as the fallback, while the background colour's fallback is a fixed
        // hex colour.
        return StringsKt.parseColor(textcoloururl, Color.BLACK);
    }

    public boolean isTrainLine() {
        // A null mode gives false; otherwise this is an exact string match against the TRAIN
        // mode's value.
        return mode != null && mode.equals(Modes.TRAIN.getMode());
    }

    public void setImageTimestamp(String imageTimestamp) {
        this.imageTimestamp = imageTimestamp;
    }


    @Override
    public String toString() {
        return "Line{" +
                "id='" + id + '\'' +
                ", sname='" + sname + '\'' +
                ", lname='" + lname + '\'' +
                ", ttsName='" + ttsName + '\'' +
                ", mode='" + mode + '\'' +
                ", operatorid='" + operatorid + '\'' +
                ", subnetworkname='" + subnetworkname + '\'' +
                ", coloururl='" + coloururl + '\'' +
                '}';
    }

    public boolean isDirectionStopPoint() {
        return isDirectionStopPoint(schedulesearchmode);
    }

    public static boolean isDirectionStopPoint(String scheduleSearchMode) {
        // Null or empty gives false; any other value must equal "DIRECTIONS_STOPPOINTS" exactly,
        // case included.
        return StringTools.isNotEmpty(scheduleSearchMode) && scheduleSearchMode.equals(ScheduleSearchMode.DIRECTIONS_STOPPOINTS);
    }

    public FavoriteType getFirstFavoriteModeAsFavoriteType() {
        // The first favorite mode takes precedence. FavoriteType.valueOf throws
        // IllegalArgumentException if that string is not an exact constant name.
        if (favoriteModes != null && !favoriteModes.isEmpty()) {
            return FavoriteType.valueOf(favoriteModes.get(0));
        }
        if (StringTools.isNotEmpty(schedulesearchmode)) {
            // LINE_VEHICLES_MAP and any other value are not matched here and fall through to the
            // LINE_STOPAREA default.
            switch (schedulesearchmode) {
                case Line.ScheduleSearchMode.DIRECTIONS_STOPPOINTS:
                    return FavoriteType.LINE_STOPPOINT_DIRECTION;
                case Line.ScheduleSearchMode.TWO_STATIONS:
                    return FavoriteType.LINE_STOPAREA_TO_STOPAREA;
            }
        }

        return FavoriteType.LINE_STOPAREA;
    }
}
