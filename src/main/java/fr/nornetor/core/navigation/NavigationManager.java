/*
 * Tracks a rider along one itinerary, section by section, from the positions passed to
 * updateLocation. startNavigation resets the state and sets running. Each position is matched to
 * the nearest point of the current section's line and turned into a NavigationProgress for the
 * progress listener, or reported as off track when it is more than 50 m away. Coming within 15 m
 * of a section's end moves guidance to the next section, or ends it with an arrival event after
 * the last section.
 */
package fr.nornetor.core.navigation;

import android.content.Context;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.webservices.ItineraryClient;

import java.util.Date;
import java.util.List;

/**
 * Guides along an itinerary from the positions it is given: follows the rider on the sections,
 * tells the listeners of the progress, of leaving the route and of reaching the end of a section or
 * of the itinerary.
 */
public class NavigationManager {

    /** Further than this (metres) from the route, the rider is off track. */
    private static final double OFF_TRACK_DISTANCE = 50;

    /** Closer than this (metres) to the end of a section, the section is done. */
    private static final double REACHED_DISTANCE = 15;

    /** The rider's speed (m/s) assumed before two positions are known. */
    private static final double DEFAULT_SPEED = 4.4;

    public interface NavigationLifecycleListener {
        void onNavigationStarted(Itinerary itinerary, ItinerarySection section);

        void onNavigationPaused();

        void onNavigationResumed();

        void onNavigationStopped();

        void onNavigationReachedIntermediateWaypoint(Waypoint waypoint);

        void onNavigationReachedArrival(Itinerary currentItinerary, ItinerarySection currentSection);

        void onNavigationReachedEndOfIntermediateSection(ItinerarySection currentSection, ItinerarySection nextSection);

        void onNavigationReachedEndOfIntermediateItinerary(Itinerary currentItinerary, Itinerary nextItinerary);

        void onNavigationContinueOnNextSection(ItinerarySection section);

        void onNavigationContinueOnNextItinerary(Itinerary itinerary);
    }

    public interface NavigationProgressListener {
        void onNavigationProgressChanged(NavigationProgress navigationProgress);

        void onNavigationOffTrack();
    }

    private static NavigationManager instance;

    private final ItineraryClient itineraryClient;

    private NavigationLifecycleListener lifecycleListener;

    private NavigationProgressListener progressListener;

    private Itinerary currentItinerary;

    /**
     * Position of the current section in currentItinerary.sections; getCurrentSection returns null
     * once this index is past the end.
     */
    private int sectionIndex;

    private NavigationProgress currentProgress;

    /**
     * The previous accepted position, with its time in milliseconds, from which speed is derived;
     * off-track positions are never stored here.
     */
    private GeoPoint lastPoint;

    private long lastPointTime;

    /**
     * Running is true from start until a stop or an arrival; while paused, updateLocation ignores
     * positions without ending the guidance.
     */
    private boolean running;

    private boolean paused;

    private NavigationManager(ItineraryClient itineraryClient) {
        this.itineraryClient = itineraryClient;
    }

    /**
     * The context is not used, and only the first call's client is kept; later calls return the
     * same instance whatever they pass.
     */
    public static synchronized NavigationManager getInstance(Context context, ItineraryClient itineraryClient) {
        if (instance == null) {
            instance = new NavigationManager(itineraryClient);
        }
        return instance;
    }

    public void setLifecycleListener(NavigationLifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    public void setProgressListener(NavigationProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public boolean isRunning() {
        return running;
    }

    public Itinerary getCurrentItinerary() {
        return currentItinerary;
    }

    public ItinerarySection getCurrentSection() {
        if (currentItinerary == null || sectionIndex >= currentItinerary.sections.size()) {
            return null;
        }
        return currentItinerary.sections.get(sectionIndex);
    }

    public NavigationProgress getCurrentProgress() {
        return currentProgress;
    }

    public void startNavigation(Itinerary itinerary) {
        // Linking here gives each instruction its section even for an itinerary built outside the
        // SDK's Gson, and clearing lastPoint keeps speed from being derived across two
        // itineraries.
        currentItinerary = itinerary.linkSections();
        sectionIndex = 0;
        currentProgress = null;
        lastPoint = null;
        running = true;
        paused = false;
        if (lifecycleListener != null) {
            lifecycleListener.onNavigationStarted(itinerary, getCurrentSection());
        }
    }

    public void pauseNavigation() {
        if (running && !paused) {
            paused = true;
            if (lifecycleListener != null) {
                lifecycleListener.onNavigationPaused();
            }
        }
    }

    public void resumeNavigation() {
        if (running) {
            paused = false;
            if (lifecycleListener != null) {
                lifecycleListener.onNavigationResumed();
            }
        }
    }

    /**
     * Keeps currentItinerary and sectionIndex, so the getters still answer after a stop; the stop
     * event is sent only if guidance was running.
     */
    public void stopNavigation() {
        boolean wasRunning = running;
        running = false;
        paused = false;
        currentProgress = null;
        if (wasRunning && lifecycleListener != null) {
            lifecycleListener.onNavigationStopped();
        }
    }

    /**
     * Goes on with the next section of the itinerary, or ends the guidance after the last one.
     */
    public void continueOnNextSection() {
        if (currentItinerary == null) {
            return;
        }
        // On the last section there is nowhere to advance, so guidance stops and sends
        // onNavigationStopped.
        if (sectionIndex + 1 < currentItinerary.sections.size()) {
            sectionIndex++;
            currentProgress = null;
            if (lifecycleListener != null) {
                lifecycleListener.onNavigationContinueOnNextSection(getCurrentSection());
            }
        } else {
            stopNavigation();
        }
    }

    /**
     * Follows the rider to a new position.
     */
    public void updateLocation(GeoPoint location) {
        ItinerarySection section = getCurrentSection();
        // Positions are dropped while paused or stopped, and when the section has no line to match
        // them against.
        if (!running || paused || section == null || section.geometry.isEmpty()) {
            return;
        }
        List<GeoPoint> line = section.geometry;
        // the nearest point of the line, and the distance along the line to it
        int nearest = 0;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < line.size(); i++) {
            double d = line.get(i).distanceTo(location);
            if (d < best) {
                best = d;
                nearest = i;
            }
        }
        // Beyond 50 m the rider is off track: the listener is told, and neither the progress nor
        // the last point changes.
        if (best > OFF_TRACK_DISTANCE) {
            if (progressListener != null) {
                progressListener.onNavigationOffTrack();
            }
            return;
        }
        // The along value sums the segments before the nearest vertex, and length then adds the
        // rest; with segments of 100 m and 200 m and nearest vertex 1, along is 100 and length is
        // 300.
        double along = 0;
        for (int i = 0; i < nearest; i++) {
            along += line.get(i).distanceTo(line.get(i + 1));
        }
        double length = along;
        for (int i = nearest; i < line.size() - 1; i++) {
            length += line.get(i).distanceTo(line.get(i + 1));
        }
        long now = System.currentTimeMillis();
        double speed = DEFAULT_SPEED;
        // Speed is metres moved divided by seconds elapsed, so 30 m in 5 s gives 6 m/s; the time
        // check avoids dividing by zero, and readings of 0.5 m/s or less keep the 4.4 m/s default.
        if (lastPoint != null && now > lastPointTime) {
            double moved = lastPoint.distanceTo(location) / ((now - lastPointTime) / 1000.0);
            if (moved > 0.5) {
                speed = moved;
            }
        }
        lastPoint = location;
        lastPointTime = now;
        currentProgress = progress(section, line.get(nearest), along, length, speed);
        if (progressListener != null) {
            progressListener.onNavigationProgressChanged(currentProgress);
        }
        // With 15 m or less left, the end of the section is reached; the progress has already been
        // sent, so listeners see it before the section changes.
        if (length - along <= REACHED_DISTANCE) {
            reachedEndOfSection(section);
        }
    }

    private NavigationProgress progress(ItinerarySection section, GeoPoint snapped, double along, double length, double speed) {
        NavigationProgress progress = new NavigationProgress();
        progress.created = new Date();
        progress.snappedLocation = snapped;
        progress.speed = speed;
        progress.currentSegment.distanceFromSectionStart = along;
        // The remaining distance is the rest of this section plus the totals of all later
        // sections; 880 m at 4.4 m/s gives 200 s.
        double remaining = length - along;
        for (int i = sectionIndex + 1; i < currentItinerary.sections.size(); i++) {
            remaining += currentItinerary.sections.get(i).distances.total;
        }
        progress.distanceToArrival = remaining;
        progress.timeToArrival = Math.round(remaining / speed);
        List<ItineraryInstruction> instructions = section.getInstructions();
        // The coming instruction is the first one still ahead of along; once the rider is past
        // them all it is the last one, and with no instructions it is -1. With instructions at 0,
        // 120 and 300 m and along at 150, coming is 2, previous is 1, next is null and the
        // distance is 150.
        int coming = instructions.size() - 1;
        for (int i = 0; i < instructions.size(); i++) {
            if (instructions.get(i).distanceFromSectionStart > along) {
                coming = i;
                break;
            }
        }
        if (coming >= 0) {
            progress.currentInstruction = instructions.get(coming);
            progress.previousInstruction = instructions.get(Math.max(0, coming - 1));
            progress.nextInstruction = coming + 1 < instructions.size() ? instructions.get(coming + 1) : null;
            // Clamped to zero when the rider is already past the last instruction.
            progress.distanceToNextInstruction = Math.max(0, progress.currentInstruction.distanceFromSectionStart - along);
            progress.isLastItineraryInstruction = progress.nextInstruction == null && sectionIndex == currentItinerary.sections.size() - 1;
        } else {
            progress.distanceToNextInstruction = length - along;
            progress.isLastItineraryInstruction = true;
        }
        return progress;
    }

    private void reachedEndOfSection(ItinerarySection section) {
        // At the end of an intermediate section, the listener is told with the next section, and
        // then continueOnNextSection advances and resets the progress.
        if (sectionIndex + 1 < currentItinerary.sections.size()) {
            if (lifecycleListener != null) {
                lifecycleListener.onNavigationReachedEndOfIntermediateSection(section, currentItinerary.sections.get(sectionIndex + 1));
            }
            continueOnNextSection();
        } else {
            if (lifecycleListener != null) {
                lifecycleListener.onNavigationReachedArrival(currentItinerary, section);
            }
            // At the last section only the arrival event is sent: running turns false without
            // onNavigationStopped, and the itinerary and the index stay as they were.
            running = false;
        }
    }
}
