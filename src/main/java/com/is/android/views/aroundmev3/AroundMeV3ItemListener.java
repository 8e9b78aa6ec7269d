package com.is.android.views.aroundmev3;

import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.domain.network.location.stop.StopPoint;

/**
 * Told which line was tapped in an around-me info window, with the stop point (a line marked with a
 * direction stop point) or the stop area it was tapped at.
 */
public interface AroundMeV3ItemListener {

    void onStopPointClicked(Line line, StopPoint stopPoint);

    void onStopAreaClicked(Line line, StopArea stopArea);
}
