/*
 * Holds the data of one line as a plain Gson object with a getter and setter per field. Every
 * field is marked @Expose, so a Gson built to require that annotation reads and writes all of
 * them. Since no field is renamed, the JSON keys are the field names, sName and lName included.
 * Nothing here validates or converts values.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ISLine {

    @Expose
    private String id;

    @Expose
    private String sName;

    @Expose
    private String lName;

    @Expose
    private String ttsName;

    @Expose
    private String operatorId;

    @Expose
    private ISMode mode;

    @Expose
    private ISSubNetwork subNetwork;

    /**
     * Both colors are kept as the raw strings received, and nothing here checks their format.
     */
    @Expose
    private String color;

    @Expose
    private String textColor;

    @Expose
    private ISLineMobilityFacilities mobilityFacilities;

    @Expose
    private String scheduleSearchMode;

    /**
     * Lists are stored and returned as the same references rather than copies, so a caller editing
     * a returned list changes this line.
     */
    @Expose
    private List<ISDestination> destinations;

    @Expose
    private List<String> favoriteModes;

    @Expose
    private String extId1;

    @Expose
    private List<ISCode> codes;

    @Expose
    private List<ISLineMap> maps;
    /**
     * Kept as a string exactly as received, and nothing here parses it as a time.
     */
    @Expose
    private String imageTimestamp;

    /**
     * Leaves every field null, lists included, so callers must handle null before reading
     * destinations, codes, maps or favoriteModes.
     */
    public ISLine() {
    }

    public String getImageTimestamp() {
        return imageTimestamp;
    }

    public void setImageTimestamp(String imageTimestamp) {
        this.imageTimestamp = imageTimestamp;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gson reads fields directly, so this getter's lowercase name has no effect on the JSON key
     * sName.
     */
    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getlName() {
        return lName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public String getTtsName() {
        return ttsName;
    }

    public void setTtsName(String ttsName) {
        this.ttsName = ttsName;
    }

    public ISMode getMode() {
        return mode;
    }

    public void setMode(ISMode mode) {
        this.mode = mode;
    }

    public ISSubNetwork getSubNetwork() {
        return subNetwork;
    }

    public void setSubNetwork(ISSubNetwork subNetwork) {
        this.subNetwork = subNetwork;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public ISLineMobilityFacilities getMobilityFacilities() {
        return mobilityFacilities;
    }

    public void setMobilityFacilities(ISLineMobilityFacilities mobilityFacilities) {
        this.mobilityFacilities = mobilityFacilities;
    }

    public String getScheduleSearchMode() {
        return scheduleSearchMode;
    }

    public void setScheduleSearchMode(String scheduleSearchMode) {
        this.scheduleSearchMode = scheduleSearchMode;
    }

    public List<ISDestination> getDestinations() {
        return destinations;
    }

    public void setDestinations(List<ISDestination> destinations) {
        this.destinations = destinations;
    }

    public List<String> getFavoriteModes() {
        return favoriteModes;
    }

    public void setFavoriteModes(List<String> favoriteModes) {
        this.favoriteModes = favoriteModes;
    }

    public String getExtId1() {
        return extId1;
    }

    public void setExtId1(String extId1) {
        this.extId1 = extId1;
    }

    public List<ISCode> getCodes() {
        return codes;
    }

    public void setCodes(List<ISCode> codes) {
        this.codes = codes;
    }

    public List<ISLineMap> getMaps() {
        return maps;
    }

    public void setMaps(List<ISLineMap> maps) {
        this.maps = maps;
    }
}
