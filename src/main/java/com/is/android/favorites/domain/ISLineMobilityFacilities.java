/*
 * Describes three accessibility aspects of a line, audio, visual and wheelchair access, each with
 * a three-valued FacilityAvailability instead of a boolean. This lets a known absence be told
 * apart from a lack of information.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

/**
 * Accessibility of a favorite line: audio and visual information, and access for wheelchairs.
 */
public class ISLineMobilityFacilities {

    /**
     * NO_INFO is a value of its own and differs from a null field, which is what a JSON object
     * without the key leaves behind; code reading these fields has to handle both.
     */
    public enum FacilityAvailability {
        AVAILABLE,
        NOT_AVAILABLE,
        NO_INFO
    }

    @Expose
    private FacilityAvailability audio;

    @Expose
    private FacilityAvailability visual;

    @Expose
    private FacilityAvailability wheelchairs;

    public ISLineMobilityFacilities() {
    }

    public FacilityAvailability getAudio() {
        return audio;
    }

    public void setAudio(FacilityAvailability audio) {
        this.audio = audio;
    }

    public FacilityAvailability getVisual() {
        return visual;
    }

    public void setVisual(FacilityAvailability visual) {
        this.visual = visual;
    }

    public FacilityAvailability getWheelchairs() {
        return wheelchairs;
    }

    public void setWheelchairs(FacilityAvailability wheelchairs) {
        this.wheelchairs = wheelchairs;
    }
}
