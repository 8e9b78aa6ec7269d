/*
 * Maps an elevator state string, compared against seven string constants, to a localized label and
 * to a drawable resource id for display. Both static methods switch on the same constants. The
 * label method reads strings through the application context, while the image method returns a
 * resource id and needs no context.
 */
package com.is.android.views.elevator.old.model;

import android.content.Context;

import com.is.android.ISApp;
import com.is.android.R;

public class ElevatorState {

    public static final String AVAILABLE             = "AVAILABLE";
    public static final String MAYBE_AVAILABLE       = "MAYBE_AVAILABLE";
    public static final String MAYBE_NOT_AVAILABLE   = "MAYBE_NOT_AVAILABLE";
    public static final String NOT_AVAILABLE         = "NOT_AVAILABLE";
    public static final String CONSTRUCTION          = "CONSTRUCTION";
    public static final String PERTURBATION          = "PERTURBATION";
    public static final String NO_INFO               = "NO_INFO";

    /**
     * Each known state has its own label, and NO_INFO and any unrecognised value fall through to
     * the no-info label. A null argument throws, because a switch on a String calls its hashCode.
     */
    public static String getElevatorStateStringToDisplay(String elevatorState) {
        Context context = ISApp.getAppContext();

        switch (elevatorState) {
            case AVAILABLE:
                return context.getString(R.string.elevator_state_available);
            case NOT_AVAILABLE:
                return context.getString(R.string.elevator_state_not_available);
            case CONSTRUCTION:
                return context.getString(R.string.elevator_state_construction);
            case PERTURBATION:
                return context.getString(R.string.elevator_state_perturbation);
            case MAYBE_AVAILABLE:
                return context.getString(R.string.elevator_state_maybe_available);
            case MAYBE_NOT_AVAILABLE:
                return context.getString(R.string.elevator_state_maybe_unavailable);
            case NO_INFO:
            default:
                return context.getString(R.string.elevator_state_no_info);
        }
    }

    /**
     * Only three icons exist. AVAILABLE gets the ok icon and both MAYBE states share the maybe
     * icon. Every other value, including unknown ones, gets the alert icon.
     */
    public static int getElevatorStateImageToDisplay(String elevatorState) {
        switch (elevatorState) {
            case AVAILABLE:
                return R.drawable.ic_elevator_state_ok;
            case MAYBE_AVAILABLE:
            case MAYBE_NOT_AVAILABLE:
                return R.drawable.ic_elevator_state_maybe;
            case NO_INFO:
            case NOT_AVAILABLE:
            case CONSTRUCTION:
            case PERTURBATION:
            default:
                return R.drawable.ic_elevator_state_alert;

        }
    }
}
