/*
 * Shows a line's alert schedules split into a weekday section ("1111100") and a weekend section
 * ("0000011"), each run by a MonitoringDaysSection that appends its own layout to the root
 * container. newInstance stores the schedules and line as parcelable arguments, onCreate reads
 * them back, and onViewCreated builds the sections and then the toolbar header from the line. A
 * schedule whose week string is "1111111" goes into both sections' lists, so the same object is
 * shown in both.
 */
package com.is.android.views.disruptions.monitoring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;
import com.is.android.domain.alerting.AlertingLineSchedules;
import com.is.android.domain.alerting.AlertingSchedule;
import com.is.android.domain.network.location.line.Line;
import com.is.android.tools.StringTools;
import com.ncapdevi.fragnav.NavigationFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fragment to edit the traffic monitoring time slots of a line.
 */
public class EditTrafficMonitoringFragment extends NavigationFragment {
    /**
     * One controller per day group, rebuilt each time initLayout runs.
     */
    private List<MonitoringDaysSection> monitoringDaysSections;
    private ViewGroup rootLayout;
    public static final String EXTRA_LINE = "extra_line";
    public static final String EXTRA_TRAFFIC_MONITORINGS = "extra_traffic_monitorings";
    private AlertingLineSchedules trafficMonitorings;
    private Line line;

    /**
     * Stays empty until setToolBarHeader sets it, so hasToolbar called before that gives an empty
     * title.
     */
    private String title = "";
    private LineIconView lineIconView;

    public EditTrafficMonitoringFragment() {
        setNavigationEventsEnabled(true);
    }

    /**
     * The logo is set only when setToolBarHeader has built lineIconView, which it does only for a
     * non-null line, so line.getSname() is reached with a line; the logo's description joins the
     * title and the line's short name.
     */
    @Override
    public ToolbarOptions hasToolbar() {

        final ToolbarOptions.Builder builder = new ToolbarOptions.Builder();
        builder.setTitle(title);
        if (lineIconView != null) {
            builder.setLogoView(
                    lineIconView,
                    String.format("%s %s", title, line.getSname())
            );
        }

        return builder.build();
    }

    /**
     * With a line, the title is its upper-cased subnetwork name when one exists and otherwise
     * keeps its earlier value; without a line, the title is a fixed string resource and
     * lineIconView stays null.
     */
    private void setToolBarHeader(Context context) {

        if (line != null) {
            lineIconView = new LineIconView(context);
            lineIconView.build(line);

            if (StringTools.isNotEmpty(line.getSubnetworkname())) {
                title = line.getSubnetworkname().toUpperCase();
            }
        } else {
            title = ISApp.getAppContext().getResources().getString(R.string.edit_traffic_monitoring_time_slot);
        }

        ToolbarOptions toolbarOptions = new ToolbarOptions.Builder()
                .setLogoView(lineIconView, "")
                .setTitle(title)
                .build();
        // The Java class is turned into its Kotlin class object to key the options passed to
        // updateNavComponent.
        updateNavComponent(toolbarOptions, kotlin.jvm.JvmClassMappingKt.getKotlinClass(ToolbarOptions.class));
    }

    /**
     * Keeping both values in the arguments bundle lets the fragment read them again after it is
     * recreated.
     */
    public static EditTrafficMonitoringFragment newInstance(AlertingLineSchedules trafficMonitorings, Line line) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_TRAFFIC_MONITORINGS, trafficMonitorings);
        args.putParcelable(EXTRA_LINE, line);
        EditTrafficMonitoringFragment fragment = new EditTrafficMonitoringFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!initArgs()) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_traffic_monitoring_fragment, container, false);
        // Sections are added to this inner container, not to the inflated root view.
        rootLayout = (ViewGroup) view.findViewById(R.id.content_edit_traffic_monitoring);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both steps need the fields filled by initArgs in onCreate, and initLayout needs
        // rootLayout from onCreateView.
        initLayout();
        setToolBarHeader(view.getContext());
    }

    /**
     * Returns false when there is no schedules object or its schedule list is empty, true
     * otherwise; line may be null either way.
     */
    private boolean initArgs() {
        Bundle args = getArguments();
        if (args != null) {
            trafficMonitorings = args.getParcelable(EXTRA_TRAFFIC_MONITORINGS);
            line = args.getParcelable(EXTRA_LINE);
        }
        if(trafficMonitorings == null || trafficMonitorings.getSchedules().isEmpty()) {
            return false;
        }
        return true;
    }

    private void initLayout() {
        // Removes any sections added earlier before new ones are appended.
        rootLayout.removeAllViews();

        // Week strings are Monday-first, one character per day: "1111100" is Monday to Friday,
        // "0000011" is Saturday and Sunday.
        List<AlertingSchedule> onlyWeekDaysTrafficMonitorings = filterTrafficMonitorings("1111100", trafficMonitorings);
        List<AlertingSchedule> onlyWeekEndDaysTrafficMonitorings = filterTrafficMonitorings("0000011", trafficMonitorings);

        monitoringDaysSections = new ArrayList<>();

        // Each section receives the other section's list and the line's schedules too, so an
        // update can resend every schedule of the line together.
        monitoringDaysSections.add(new MonitoringDaysSection(getActivity(),
                "1111100", line, onlyWeekDaysTrafficMonitorings, onlyWeekEndDaysTrafficMonitorings, trafficMonitorings.getSchedules()));
        // The weekend section gets the weekday list as its other list, mirroring the section
        // above.
        monitoringDaysSections.add(new MonitoringDaysSection(getActivity(),
                "0000011", line, onlyWeekEndDaysTrafficMonitorings, onlyWeekDaysTrafficMonitorings, trafficMonitorings.getSchedules()));

        for (MonitoringDaysSection sec :
                monitoringDaysSections) {
            sec.initSection(rootLayout);
        }
    }

    /**
     * Returns a new list of the schedules whose week string equals daysFilter or is "1111111". For
     * example, days MONDAY to FRIDAY give "1111100" and are kept for the weekday filter, while
     * MONDAY and WEDNESDAY give "1010000" and are kept by neither filter. The list is empty when
     * trafficMonitorings is null or has no schedules.
     */
    private static List<AlertingSchedule> filterTrafficMonitorings(String daysFilter, AlertingLineSchedules trafficMonitorings) {
        List<AlertingSchedule> list = new ArrayList<>();

        if (trafficMonitorings != null && !trafficMonitorings.getSchedules().isEmpty()) {
            for (AlertingSchedule tm :
                    trafficMonitorings.getSchedules()) {
                String weekString = MonitoringDaysSectionLayout.toWeekString(tm.getDays());
                if (Objects.equals(weekString, daysFilter) || Objects.equals(weekString, "1111111")) {
                    list.add(tm);
                }
            }
        }

        return list;
    }
}
