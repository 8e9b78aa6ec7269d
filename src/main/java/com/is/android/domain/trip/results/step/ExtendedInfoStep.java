/*
 * Parent of BikeStep, CarStep and PrivateBikeStep. Holds the section breakdown, the distances, the
 * indications, a headline indication and the elevation, all set through setters. The headline
 * indication replaces Step's stop-name title whenever it is set. The indication list drives
 * whether the timeline shows intermediate steps.
 */
package com.is.android.domain.trip.results.step;

import com.is.android.domain.trip.results.Indication;
import com.is.android.domain.trip.results.pathinfo.PathBikeElevation;
import com.is.android.domain.trip.results.pathinfo.cyclability.Distances;
import com.is.android.domain.trip.results.pathinfo.cyclability.SectionInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * A step whose shape comes in sections (bike or car): the sections, the distance per kind of way,
 * its indications and, for bikes, its elevation.
 */
public class ExtendedInfoStep extends Step {

    private List<SectionInfo> sectionInfos;
    private Distances distances;
    /**
     * Starts empty rather than null, so a step with no indications set reports no intermediate
     * steps.
     */
    private List<Indication> indications = new ArrayList<>();
    private String firstIndication;
    private PathBikeElevation elevation;

    public ExtendedInfoStep() {
    }

    public List<SectionInfo> getSectionInfos() {
        return sectionInfos;
    }

    public void setSectionInfos(List<SectionInfo> sectionInfos) {
        this.sectionInfos = sectionInfos;
    }

    public Distances getDistances() {
        return distances;
    }

    public void setDistances(Distances distances) {
        this.distances = distances;
    }

    public List<Indication> getIndications() {
        return indications;
    }

    public void setIndications(List<Indication> indications) {
        // Null is accepted, and hasTimelineIntermediateSteps guards against it.
        this.indications = indications;
    }

    public String getFirstIndication() {
        return firstIndication;
    }

    public void setFirstIndication(String firstIndication) {
        this.firstIndication = firstIndication;
    }

    public PathBikeElevation getElevation() {
        return elevation;
    }

    public void setElevation(PathBikeElevation elevation) {
        this.elevation = elevation;
    }

    @Override
    public CharSequence getTimelineTitle() {
        // A headline indication wins over the destination stop's name, and only a null one falls
        // back to it.
        if (firstIndication != null) return firstIndication;
        return super.getTimelineTitle();
    }

    @Override
    public boolean hasTimelineIntermediateSteps() {
        // Null and empty lists both give false, and one indication or more gives true.
        return indications != null && !indications.isEmpty();
    }
}
