/*
 * Inflates a map marker info window that shows a title, a distance and a flow of mode and line
 * items for a proximity that is either a stop area or a cluster of line stop points.
 * populateView(Marker, Proximity) builds one item per line in list order, fills the labels, then
 * attaches touch listeners to the LineInfoLayouts found in the flow layout. A touch release maps
 * the layout's position back to the same index in the proximity's line list, reports a stop point
 * or stop area click to the listener, then hides the marker's info window. Only the (Context,
 * AroundMeV3ItemListener) constructor sets a listener; with any other constructor, touches only
 * hide the window.
 */
package com.is.android.views.aroundmev3.map.infowindow;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.google.android.gms.maps.model.Marker;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.components.layouts.modeline.ModeLineItem;
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;
import com.is.android.domain.aroundme.ClusteredLineStopPoint;
import com.is.android.domain.aroundme.LineStopPoint;
import com.is.android.domain.aroundme.Proximity;
import com.is.android.domain.aroundme.ProximityStopArea;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.sharedextensions.ViewsKt;
import com.is.android.views.aroundmev3.AroundMeV3ItemListener;

import java.util.ArrayList;
import java.util.List;

public class AroundMeV3ClusterInfoWindowView extends FrameLayout {

    TextView titleLabel;
    TextView distanceLabel;
    ModesLinesFlowLayout modesLinesFlowLayout;

    /**
     * Null unless the listener constructor was used; both click helpers check for null before
     * calling it.
     */
    private AroundMeV3ItemListener listener;

    public AroundMeV3ClusterInfoWindowView(Context context) {
        super(context);
        initLayout();
    }

    public AroundMeV3ClusterInfoWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public AroundMeV3ClusterInfoWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AroundMeV3ClusterInfoWindowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    public AroundMeV3ClusterInfoWindowView(Context context, AroundMeV3ItemListener listener) {
        super(context);
        initLayout();
        // Assigned after initLayout, which does not read it.
        this.listener = listener;
    }

    private void initLayout() {
        View v = inflate(getContext(), R.layout.aroundme_v3_cluster_info_window_view, this);
        titleLabel = v.findViewById(R.id.title);
        distanceLabel = v.findViewById(R.id.distance);
        modesLinesFlowLayout = v.findViewById(R.id.lines_flow_layout);
    }

    /**
     * Proximity types other than stop area and cluster return early, before the labels are filled
     * and before any touch listener is attached.
     */
    public void populateView(Marker marker, Proximity proximity) {
        String title = "";
        List<ModeLineItem> modeLineItems = new ArrayList<>();
        switch (proximity.getProximityType()) {
            // stop area
            case Proximity.PROXIMITY_TYPE_STOP: {
                ProximityStopArea stopArea = proximity.getStopArea();
                // A stop area without proximity lines still gets its title and distance, with an
                // empty item list.
                if (stopArea.hasProximityLines()) {
                    for (Line line : stopArea.getProximityLines()) {
                        buildModeLineItems(modeLineItems, line);
                    }
                }
                title = stopArea.getName();
                break;
            }
            // clustered line stop points
            case Proximity.PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT: {
                ClusteredLineStopPoint clusteredLineStopPoint = proximity.getClusteredLineStopPoint();
                // Items are added in the same order as getLineStopPoints, so a layout's position
                // later indexes the same line stop point in onActionUp.
                for (LineStopPoint lineStopPoint : clusteredLineStopPoint.getLineStopPoints()) {
                    buildModeLineItems(modeLineItems, lineStopPoint.getLine());
                }
                title = clusteredLineStopPoint.getName();
                break;
            }
            default:
                return;
        }
        populateView(title, proximity.getDistance(), modeLineItems);

        // Runs after the items are set, because the touch listeners go on the LineInfoLayouts
        // found in the flow layout at that moment.
        setHackClickListener(marker, proximity);

    }

    private void buildModeLineItems(List<ModeLineItem> modeLineItems, Line line) {
        // Converts the line's mode through Modes.Companion.fromEnum and passes null as the third
        // item argument.
        modeLineItems.add(new ModeLineItem(Modes.Companion.fromEnum(line.getMode()), line, null));
    }

    public void populateView(String title, int distance, List<ModeLineItem> lines) {
        titleLabel.setText(title);
        // The distance is turned into a string by concatenation, so 250 is passed to the format
        // resource as "250".
        distanceLabel.setText(getContext().getResources().getString(R.string.aroundme_distance_from_format, "" + distance));
        modesLinesFlowLayout.setItems(lines);
    }

    /**
     * HACK :
     * Clicks on the LineInfoLayouts are handled manually through touch listeners.
     */
    private void setHackClickListener(Marker marker, Proximity proximity) {
        // Each found layout's index is used as an index into the proximity's line list, so the
        // found layouts must match the items one for one and in the same order.
        List<LineInfoLayout> lineInfoLayouts = ViewsKt.find(modesLinesFlowLayout, LineInfoLayout.class);
        // pos always equals i; it is copied into finalPos because the lambda can only capture an
        // effectively final value.
        for (int i = 0, pos = 0; i < lineInfoLayouts.size(); i++, pos++) {
            int finalPos = pos;

            lineInfoLayouts.get(i).setOnTouchListener((v, event) -> {

                // Only the release triggers the click; performClick keeps the view's normal click
                // handling and accessibility event for that touch.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();

                    onActionUp(proximity, finalPos, marker);
                }

                // Consumes every touch event, so the layout's own click handling never receives
                // them.
                return true;

            });
        }
    }

    private void onActionUp(Proximity proximity, int finalPos, Marker marker) {
        Line line = null;
        StopArea stopArea = null;
        StopPoint stopPoint = null;
        switch (proximity.getProximityType()) {
            // clustered line stop points
            case Proximity.PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT: {
                // In a cluster, the stop point, its stop area and the line all come from the line
                // stop point at the touched position.
                LineStopPoint lineStopPoint = proximity.getClusteredLineStopPoint().getLineStopPoints().get(finalPos);
                stopPoint = lineStopPoint.getStopPoint();
                stopArea = stopPoint.getStopArea();
                line = lineStopPoint.getLine();
                break;
            }
            // stop area
            case Proximity.PROXIMITY_TYPE_STOP: {
                // A stop area has no stop point, so this case always ends in a stop area click.
                line = proximity.getStopArea().getProximityLines().get(finalPos);
                stopPoint = null;
                stopArea = proximity.getStopArea();

                break;
            }
            default:
                return;
        }

        if (line != null) {
            // A stop point click needs a direction stop point line and a stop point; for example,
            // a cluster line with isDirectionStopPoint true goes to onClickOnStopPoint, and the
            // same line under a stop area proximity goes to onClickOnStopArea.
            if (line.isDirectionStopPoint() && stopPoint != null) {
                onClickOnStopPoint(stopPoint, line);
            } else if (stopArea != null) {
                onClickOnStopArea(stopArea, line);
            }
        }

        // The window is hidden after every handled release, even when no listener is set or the
        // line is null.
        marker.hideInfoWindow();
    }

    private void onClickOnStopPoint(StopPoint stopPoint, Line line) {
        if (listener != null) {
            listener.onStopPointClicked(line, stopPoint);
        }
    }

    private void onClickOnStopArea(StopArea stopArea, Line line) {
        if (listener != null) {
            listener.onStopAreaClicked(line, stopArea);
        }
    }
}
