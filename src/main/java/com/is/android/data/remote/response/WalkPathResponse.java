package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.schedules.nextdepartures.NextDeparturesWalkToPath;

/**
 * A walk between two places: its distance, duration and shape.
 */
public class WalkPathResponse {
    @Expose
    private NextDeparturesWalkToPath path;

    public WalkPathResponse() {
    }

    public NextDeparturesWalkToPath getPath() {
        return path;
    }

    public void setPath(NextDeparturesWalkToPath path) {
        this.path = path;
    }
}
