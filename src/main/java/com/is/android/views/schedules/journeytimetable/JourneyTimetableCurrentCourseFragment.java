/*
 * Shows the remaining stops of one vehicle journey as a list above a map. newInstance stores the
 * parameters as JSON in the arguments, and onCreate reads them back into fields. Each onStart
 * fetches the journey and posts the result to the handler. onTimetableLoaded then keeps only the
 * stops with a positive departure wait for the list and rebuilds the adapter, an optional mode
 * header and the selection. It hands the full timetable list to a new map fragment, which is
 * committed at once when resumed or else on the next onResume. List clicks and the format toggle
 * in the options menu update both the map and the adapter.
 */
package com.is.android.views.schedules.journeytimetable;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.layouts.NextDepartureFormatLayout;
import com.is.android.components.mapper.JsonMapper;
import com.is.android.data.remote.response.VehicleJourneyResponse;
import com.is.android.domain.network.location.Destination;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.schedules.vehiclejourney.Timetable;
import com.is.android.views.base.fragments.GenericListFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment used to display the {@link Timetable} of a selected {@link Line} and associated stoppoint
 */
public class JourneyTimetableCurrentCourseFragment extends GenericListFragment<Timetable>
        implements NextDepartureFormatLayout.NextDepartureFormatCallback {
    /**
     * Argument key holding the serialized {@link JourneyTimetableCurrentCourseParams}
     */
    private static final String KEY_PARAMS = "key_params";

    private String lineId;
    private String stoppointid;
    private String lineMode;
    private String businessDate;
    private String operatorId;
    private String vehicleJourneyId;
    private String timestamp;
    /**
     * List-view position of the current stop, counting the header row when one is shown.
     */
    private int position;
    /**
     * The filtered list shown by the adapter; the map gets the unfiltered list.
     */
    private List<Timetable> lastTimetablesAfter;
    private JourneyTimetableCurrentCourseAdapter adapter;
    /**
     * Set when a map fragment was built while paused, so onResume commits it later.
     */
    private boolean hasDataToLoad;
    private boolean isRunning;
    /**
     * True while the mode header is in the list; updateList then subtracts one to get an adapter
     * index.
     */
    private boolean headerDisplay;
    private View headerView;
    private JourneyTimetableMapFragment map;
    private MenuItem switchHourFormat;
    private Destination currentDestination;

    /**
     * Uses the looper of the thread that constructs the fragment, and the network callback posts
     * its UI update through it.
     */
    private Handler handler = new Handler();

    /**
     * Use if you need to display the fragment with all his needed arguments
     *
     * @param params the line, stoppoint, mode, operator, business date and vehicle journey to display
     * @return an instance of the timetable fragment
     */

    public static JourneyTimetableCurrentCourseFragment newInstance(
            final JourneyTimetableCurrentCourseParams params) {
        JourneyTimetableCurrentCourseFragment fragment = new JourneyTimetableCurrentCourseFragment();
        Bundle bundle = new Bundle();
        try {
            bundle.putString(KEY_PARAMS, JsonMapper.INSTANCE.mapper().writeValueAsString(params));
            fragment.setArguments(bundle);
        } catch (JsonProcessingException e) {
            Timber.d(e);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String jsonParams = getArguments().getString(KEY_PARAMS);
        // Missing or empty JSON, or a parse error, leaves every id field null.
        if (!TextUtils.isEmpty(jsonParams)) {
            try {
                JourneyTimetableCurrentCourseParams params = JsonMapper.INSTANCE.mapper()
                        .readValue(jsonParams, JourneyTimetableCurrentCourseParams.class);
                lineId = params.getLineId();
                stoppointid = params.getStoppointid();
                timestamp = params.getTimestamp();
                lineMode = params.getLineMode();
                businessDate = params.getBusinessdate();
                operatorId = params.getOperatorid();
                vehicleJourneyId = params.getVehiclejourneyid();
                currentDestination = params.getCurrentDestination();
            } catch (IOException e) {
                Timber.d(e);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.journeytimetable_fragment, container, false);
        init(rootView.findViewById(R.id.stops));

        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, loadTimetableMap stores the map fragment instead of committing a
        // transaction.
        isRunning = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen fetches the journey again.
        loadTimetable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onTimetableLoaded(JourneyTimetableModel model) {
        // A null context means the fragment is no longer attached, so the result is dropped.
        if (getContext() == null || model.getTimetables() == null) {
            return;
        }
        for (Timetable timetable : model.getTimetables()) {
            timetable.setLinemode(lineMode);
        }

        // Only stops with a positive departure wait go to the list; loadTimetableMap below still
        // gets every stop.
        lastTimetablesAfter = getCurrentJourneyTimetableAfter(model.getTimetables());

        setTimetablesList();
        loadTimetableMap(model.getTimetables());
    }

    private void setTimetablesList() {
        // Each load rebuilds the adapter. Example: the stop is found at index 2, so position
        // becomes 2, then 3 with a header. updateList(3) then selects adapter index 2.
        getListView().setDivider(null);
        if (headerView != null) {
            getListView().removeHeaderView(headerView);
            headerView = null;
            headerDisplay = false;
            // back to data coordinates, so a kept position is not shifted a second time
            position--;
        }
        adapter = new JourneyTimetableCurrentCourseAdapter(getActivity(), lineId,
                stoppointid, timestamp);
        adapter.setDisplayLastMinutes(true);

        if (lastTimetablesAfter == null) {
            lastTimetablesAfter = new ArrayList<>();
        }
        for (int i = 0; i < lastTimetablesAfter.size(); i++) {
            String stopId = lastTimetablesAfter.get(i).getStoppointid();
            // Only the first matching stop is used. If none matches, position keeps its value from
            // the previous load.
            if (stopId != null && stopId.equals(stoppointid)) {
                position = i;
                break;
            }
        }
        // The header needs a first stop with a wait above 30 and a line whose mode resolves to a
        // Modes value. It is added even when that mode has no drawable.
        if (lastTimetablesAfter != null && !lastTimetablesAfter.isEmpty()
                && lastTimetablesAfter.get(0).getDeparturewait() > 30) {
            ImageView imageResource;
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View header = inflater.inflate(R.layout.journeytimetable_map_line_header_item, null);
            imageResource = header.findViewById(R.id.mode);
            if (imageResource != null) {
                Line line = Contents.get().getLineManager().getLineById(lineId);
                if (line != null && line.getMode() != null) {
                    String mode = line.getMode();
                    Modes m = Modes.Companion.fromEnum(mode);
                    if (m != null) {
                        Integer drawable = ModesKt.getDrawable(m);
                        if (drawable != null) {
                            imageResource.setImageResource(drawable);
                        }
                        getListView().addHeaderView(header);
                        headerView = header;
                        headerDisplay = true;
                        // the header shifts the list positions by one
                        position++;
                    }
                }
            }
        }

        // The adapter must be in place before setSelection so the position refers to its rows.
        buildAdapter(adapter);
        getListView().setSelection(position);
        updateList(position);
    }

    private void loadTimetableMap(List<Timetable> timetables) {
        // A new map fragment is built for every load. The destination is passed to it directly
        // rather than through its arguments.
        map = JourneyTimetableMapFragment.newInstance(currentDestination, stoppointid, lineId, lineMode, operatorId, businessDate, vehicleJourneyId);
        map.setTimetables(timetables);
        if (isRunning) {
            commitFragment(map);
        } else {
            hasDataToLoad = true;
        }
    }

    private void commitFragment(JourneyTimetableMapFragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.mapContainer, fragment).commit();
        // Cleared here so onResume does not commit the same map fragment again.
        hasDataToLoad = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        if (hasDataToLoad) {
            commitFragment(map);
        }
    }

    @Override
    public void onListItemClicked(View view, int position) {
        // With a header, the list view's adapter includes the header row. Clicking the header
        // therefore yields no Timetable, so only the log line runs.
        Timetable timetable = (Timetable) getListView().getAdapter().getItem(position);
        if (timetable != null && timetable.getStoppointid() != null) {
            if (timetable != null) {
                map.select(timetable);
            }
            // Receives the list-view position; updateList removes the header offset.
            updateList(position);
        } else {
            Timber.i("onListItemClicked: timetable or timetable null!");
        }
    }

    private void updateList(int position) {
        if (headerDisplay) {
            // Converts a list-view position to an adapter index when the header occupies row 0.
            adapter.setPositionSelected(position - 1);
        } else {
            adapter.setPositionSelected(position);
        }
        adapter.update(lastTimetablesAfter);
    }

    private void loadTimetable() {
        // Only the first vehicle journey of a successful, non-empty response is used. Other
        // responses and failures leave the screen unchanged.
        Contents.get().getInstantService().getJourneyTimetable(operatorId, businessDate, vehicleJourneyId).enqueue(new Callback<VehicleJourneyResponse>() {
            @Override
            public void onResponse(Call<VehicleJourneyResponse> call, final Response<VehicleJourneyResponse> response) {
                final VehicleJourneyResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getVehiclejourneys() != null && !body.getVehiclejourneys().isEmpty()) {
                    final List<Timetable> timetable = body.getVehiclejourneys().get(0).getTimetables();
                    handler.post(() -> onTimetableLoaded(new JourneyTimetableModel(timetable)));
                }
            }

            @Override
            public void onFailure(Call<VehicleJourneyResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Gets all stoppoints that have a greater wait time than 0 to current stoppoint
     *
     * @param timetables List of {@link Timetable}
     * @return List of {@link Timetable} after the current stoppoint
     */
    public List<Timetable> getCurrentJourneyTimetableAfter(List<Timetable> timetables) {
        // Also drops null entries. Example: waits 0, 0, 4, 9 keep only the last two stops.
        if (timetables == null || timetables.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<Timetable> timetablesAfterThis = new ArrayList<>();
        for (Timetable timetable : timetables) {
            if (timetable != null && timetable.getDeparturewait() > 0) {
                timetablesAfterThis.add(timetable);
            }
        }
        return timetablesAfterThis;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.journey_timetable_current_course_menu, menu);
        switchHourFormat = menu.findItem(R.id.switchFormat);
        final NextDepartureFormatLayout layout = (NextDepartureFormatLayout) switchHourFormat.getActionView();
        if (null != layout) {
            // Registers this fragment as the callback, so a format switch reaches
            // onChangeFormatClicked.
            layout.initView(this, true);
        }
        switchHourFormat.setVisible(true);
    }

    @Override
    public void onChangeFormatClicked(final boolean format) {
        // Before the first load there is no adapter, and the switch has no effect on the list.
        if (null != adapter) {
            adapter.setDisplayLastMinutes(format);
            adapter.notifyDataSetChanged();
        }
    }
}
