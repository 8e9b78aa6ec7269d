package com.is.android.domain.trip.results.step;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.trip.results.Indication;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A walking step: its indications, the first one pulled out as a headline when the road map shows it so.
 */
public class WalkStep extends Step {

    private List<Indication> indications = new ArrayList<>();
    private String firstIndication;

    public WalkStep() {
    }

    public List<Indication> getIndications() {
        return indications;
    }

    public void setIndications(List<Indication> indications) {
        this.indications = indications;
    }

    public String getFirstIndication() {
        return firstIndication;
    }

    public void setFirstIndication(String firstIndication) {
        this.firstIndication = firstIndication;
    }

    /**
     * A straight line from start to end, for a walk the service sent no shape for.
     */
    public void setRouteProjectionFake(Stop start, Stop end) {
        if (start == null || end == null || start.getPosition() == null || end.getPosition() == null) return;
        setRouteProjection(new String[]{PolyUtil.encode(Arrays.asList(start.getPosition(), end.getPosition()))});
    }

    @Override
    public CharSequence getTimelineTitle() {
        if (firstIndication != null) return firstIndication;
        return super.getTimelineTitle();
    }

    @Override
    public boolean hasTimelineIntermediateSteps() {
        return indications != null && !indications.isEmpty();
    }
}
