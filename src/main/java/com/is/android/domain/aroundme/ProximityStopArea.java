/*
 * StopArea subtype for around-me results that lets Jackson fill the inherited lines list from the
 * JSON "lines" key and exposes that list as proximity lines.
 */
package com.is.android.domain.aroundme;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.stop.StopArea;

import java.util.List;

public class ProximityStopArea extends StopArea implements Parcelable {

    /**
     * False for both a null list and an empty list.
     */
    public Boolean hasProximityLines() {
        return lines != null && !lines.isEmpty();
    }

    public List<Line> getProximityLines() {
        return lines;
    }

    @JsonProperty("lines")
    @Override
    public void setLines(List<Line> lines){
        this.lines = lines;
    }

}
