/*
 * Shows the stops of one transit line for a single direction at a time, with a search box that
 * filters the list and a button that switches direction. The Line arrives through the arguments
 * bundle written by newInstance. On each onStart, loadStops either asks the remote service for the
 * line's directions or redraws the adapter's existing data. The fields scheduleDirectionList and
 * currentScheduleDirection are shared: updateDirection and changeDirection set them, the header
 * and adapter follow them, and onStopPointClicked passes them on to the next-departures screen.
 * Views must be bound in onCreateView before onViewCreated and onStart touch them.
 */
package com.is.android.views.schedules.stops;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberio.log.Timber;
import com.calberio.sdk.models.ISTag;
import com.calberio.sdk.tools.KeyboardTools;
import com.calberio.sdk.tools.ViewInsetterKt;
import com.calberio.tagmanager.interfaces.Trackable;
import com.calberio.tagmanager.tags.BaseTag;
import com.calberio.tagmanager.tags.MixPanelTags;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.data.remote.response.ScheduleDirectionResponse;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.domain.schedules.nextdepartures.v3.ScheduleDirection;
import com.is.android.helper.tracking.xiti.XitiAdapter;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.schedules.StopPointDirectionLayout;
import com.is.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper;
import com.ncapdevi.fragnav.NavigationFragment;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Trackable supplies analytics page data, the query listener drives list filtering, and taps on
 * stops are routed to onStopPointClicked.
 */
public class LineStopPointsDirectionFragment extends NavigationFragment implements Trackable, SearchView.OnQueryTextListener, OnStopPointClickedListener {

    /**
     * newInstance writes the Line under this key and onCreate reads it back, so the two must
     * agree.
     */
    private static final String LINE_INTENT = "line";

    RelativeLayout headerDirectionStopContainer;
    SearchView searchView;
    RecyclerView recyclerView;

    ConstraintLayout errorContainer;
    ImageView errorImage;
    TextView errorText;
    Button errorRefreshButton;
    SwipeRefreshLayout swipeRefreshLayout;

    StopPointDirectionLayout stopPointDirectionLayout;

    private Line line;
    private LineStopPointsDirectionAdapter adapter;
    /**
     * Directions from the last response; kept so loadStops can redraw without a request and so a
     * tapped stop can hand the full list onward.
     */
    private List<ScheduleDirection> scheduleDirectionList;
    /**
     * Direction whose stops are shown; indexOf lookups in onStopPointClicked and changeDirection
     * expect it to be an element of scheduleDirectionList.
     */
    private ScheduleDirection currentScheduleDirection;

    public LineStopPointsDirectionFragment() {
        setNavigationEventsEnabled(false);
    }

    /**
     * Putting the Line in the arguments bundle lets the fragment rebuild it when the system
     * recreates the fragment.
     */
    public static LineStopPointsDirectionFragment newInstance(Line line) {
        LineStopPointsDirectionFragment lineStopsByArea = new LineStopPointsDirectionFragment();
        Bundle args = new Bundle();
        args.putParcelable(LINE_INTENT, line);
        lineStopsByArea.setArguments(args);
        return lineStopsByArea;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        // Without arguments line stays null, and getLineId then returns null.
        if (arguments != null) {
            line = arguments.getParcelable(LINE_INTENT);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.line_stop_points_direction_fragment, container, false);
        initViews(rootView);
        // Must follow initViews, because it uses the searchView field that initViews sets.
        initSearchView();
        return rootView;
    }

    private void initViews(View view) {
        headerDirectionStopContainer = view.findViewById(R.id.header_direction_stop_container);

        searchView = view.findViewById(R.id.search_view);
        recyclerView = view.findViewById(R.id.stoplist);

        errorContainer = view.findViewById(R.id.errorContainer);
        errorImage = view.findViewById(R.id.errorImage);
        errorText = view.findViewById(R.id.errorTextView);
        errorRefreshButton = view.findViewById(R.id.refreshButton);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);

        // The retry button reruns loadStops, which only sends a request while the adapter holds no
        // stops.
        errorRefreshButton.setOnClickListener(v -> loadStops());

        stopPointDirectionLayout = view.findViewById(R.id.layout_stop_point_direction);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pulling to refresh also goes through loadStops, so once data is present it just stops
        // the spinner and redraws without a new request.
        swipeRefreshLayout.setOnRefreshListener(this::loadStops);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        int paddingMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(paddingMargin));
        // Extra bottom padding comes from the parent, which is cast to NavigationFragment. For
        // example, with dp_8 at 16 px and a parent height of 120, the padding is 16 on three sides
        // and 136 at the bottom.
        int botPadding;
        if (getParentFragment() != null) {
            botPadding = ((NavigationFragment) getParentFragment()).getBotPaddingHeight();
        } else {
            botPadding = 0;
        }
        recyclerView.setPadding(paddingMargin, paddingMargin, paddingMargin, paddingMargin + botPadding);
        ViewInsetterKt.setBottomScrollingInsets(recyclerView, false);
        stopPointDirectionLayout.setListenerChangeDirectionButton(v -> changeDirection());
        //TAGS
        ISApp.Companion.getTagManager().track(this, line.getMode(), "page");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs whenever the fragment starts again; loadStops decides whether a request is needed.
        loadStops();
    }

    // ------------------------------------------------------- INIT VIEWS
    private void initSearchView() {
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to SearchView's default handling; filtering already
        // happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Before the first loadStops there is no adapter, so typed text is ignored until one
        // exists.
        if (adapter != null && adapter.getFilter() != null) {
            adapter.getFilter().filter(s);
        }
        return false;
    }


    private String getLineId() {
        return line == null ? null : line.getId();
    }

    private void loadStops() {
        // A request is sent only when there is no adapter or its data is null or empty; otherwise
        // the cached adapter is reused.
        if (dataNotLoaded()) {
            // A tap whose stop is null or has an empty id is logged as a warning rather than
            // opening next departures.
            adapter = new LineStopPointsDirectionAdapter(getContext(), getLineId(), (v, pos) -> {
                StopPoint stopPoint = adapter.getData().get(pos);
                if (stopPoint == null || StringTools.isEmpty(stopPoint.getId())) {
                    Timber.w(new Exception("onListItemClicked: line or lineId null!"));
                } else {
                    onStopPointClicked(line, stopPoint, scheduleDirectionList, currentScheduleDirection);
                }
            });

            // The adapter is attached before the request so the list and its filter already exist
            // while loading.
            recyclerView.setAdapter(adapter);
            startSpinner();

            Callback<ScheduleDirectionResponse> callback = new Callback<ScheduleDirectionResponse>() {
                @Override
                public void onFailure(Call<ScheduleDirectionResponse> call, Throwable t) {
                    stopSpinner();

                    //Network errors show the offline view
                    if (isAdded() && getContext() != null && (t instanceof UnknownHostException || t instanceof SocketTimeoutException || t instanceof SocketException)) {
                        manageOfflineView(true);
                    } else if (isAdded() && getContext() != null) {
                        Tools.toast(getContext(), getContext().getString(R.string.error));
                    }
                }

                @Override
                public void onResponse(Call<ScheduleDirectionResponse> call, Response<ScheduleDirectionResponse> response) {
                    stopSpinner();
                    ScheduleDirectionResponse scheduleDirectionResponse = response.body();
                    if (response.isSuccessful() && scheduleDirectionResponse != null) {
                        //Store data
                        scheduleDirectionList = scheduleDirectionResponse.getDirections();
                        // updateDirection chooses the direction to show and also stores the list,
                        // which may be null.
                        updateDirection(scheduleDirectionResponse.getDirections());

                        // getDirections() may be null, which is treated like an empty list.
                        if (scheduleDirectionList != null && !scheduleDirectionList.isEmpty()) {
                            manageEmptyView(false);
                        } else {
                            manageEmptyView(true);
                        }
                    } else if (isAdded() && getContext() != null) {
                        Tools.toast(getContext(), getContext().getString(R.string.error_generic));
                    }
                }
            };

            // Hides any earlier offline view before the new request.
            manageOfflineView(false);
            // The request runs asynchronously with the network from Parameters and the line id,
            // and its result goes to the callback above.
            Contents.get()
                    .getInstantServicev3()
                    .getLineSortedStopPointsDirections(Parameters.getNetwork(getContext()), getLineId(), true)
                    .enqueue(callback);
        } else { //No NetWork Call
            // Cached path: the same adapter is set again, because onCreateView builds a new
            // RecyclerView after view recreation, and the direction choice is applied again.
            stopSpinner();
            recyclerView.setAdapter(adapter);
            updateDirection(scheduleDirectionList);
        }
    }

    @Override
    public void onStopPointClicked(Line line, StopPoint stopPoint, List<ScheduleDirection> scheduleDirectionList, ScheduleDirection currentScheduleDirection) {
        tagStopArea(line, stopPoint);

        // The index of the current direction tells the next screen which direction to select. If
        // the direction is absent, indexOf yields -1.
        int directionSelection = scheduleDirectionList.indexOf(currentScheduleDirection);
        // The keyboard is hidden so it does not stay open over the next screen.
        KeyboardTools.Companion.hideKeyboard(getActivity());

        NextDeparturesNavigationHelper.INSTANCE.launchFragment(getActivity(), line,
                stopPoint, scheduleDirectionList, directionSelection);
    }

    //----------------------------------------------------- Tags
    private void tagStopArea(Line line, StopPoint stopPoint) {
        // Tagged only when both values exist: the line's short name, its mode and the stop name.
        if (line != null && stopPoint != null) {
            ISApp.Companion.getTagManager().track(MixPanelTags.SCHEDULES_STOP.getTag(),
                    Arrays.asList(new ISTag[]{new BaseTag(MixPanelTags.LINE.getTag(), line.getSname()),
                            new BaseTag(MixPanelTags.LINE_CATEGORIE.getTag(), line.getMode()),
                            new BaseTag(MixPanelTags.STOP.getTag(), stopPoint.getName())}));
        }
    }

    // ------------------------------------------------------- NETWORK CALL HELPER

    private boolean dataNotLoaded() {
        // An empty result also counts as not loaded, so the next loadStops sends the request
        // again.
        return adapter == null || adapter.getData() == null || adapter.getData().isEmpty();
    }

    private void startSpinner() {
        swipeRefreshLayout.setRefreshing(true);
    }

    private void stopSpinner() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void manageEmptyView(boolean empty) {
        if (empty) {
            // getString needs an attached fragment, but the visibility changes below run in any
            // case.
            if (isAdded()) {
                errorText.setText(getString(R.string.no_stops));
            }
            errorContainer.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorRefreshButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void manageOfflineView(boolean offline) {
        // Only the offline branch stops the spinner, so the hide call made just before each request
        // leaves the spinner started for that request running.
        if (offline) {
            stopSpinner();
            errorContainer.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.ic_no_connection);
            errorText.setText(getString(R.string.error_network_not_connected));
            errorRefreshButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no directions, the header is hidden and the adapter is given null. Otherwise the first
     * entry is used unless an entry shares the current direction's getDirection value. For
     * example, if B (value y) was shown and a refresh returns [A(x), B'(y)], B' is kept rather
     * than falling back to A.
     */
    private void updateDirection(List<ScheduleDirection> scheduleDirectionList) {
        if (scheduleDirectionList == null || scheduleDirectionList.isEmpty()) {
            headerDirectionStopContainer.setVisibility(View.GONE);
            adapter.update((ScheduleDirection) null);
        } else {
            ScheduleDirection direction = scheduleDirectionList.get(0);
            headerDirectionStopContainer.setVisibility(View.VISIBLE);

            //keep the previously selected direction if it is still available
            if (currentScheduleDirection != null) {
                for (ScheduleDirection scheduleDirection : scheduleDirectionList) {
                    if (currentScheduleDirection.getDirection().equals(scheduleDirection.getDirection())) {
                        direction = scheduleDirection;
                        break;
                    }
                }
            }

            currentScheduleDirection = direction;
            adapter.update(currentScheduleDirection);
            updateHeaderDirection();

            // The switch button is hidden first and shown again only when there are two or more
            // directions.
            stopPointDirectionLayout.setChangeDirectionButtonVisibility(false);
            if (scheduleDirectionList.size() > 1) {
                stopPointDirectionLayout.setChangeDirectionButtonVisibility(true);
            }
        }
        // Stored even when null or empty, so the field always matches what is on screen.
        this.scheduleDirectionList = scheduleDirectionList;
    }

    private void changeDirection() {
        // The button rotates on every tap, even when no switch follows.
        stopPointDirectionLayout.rotateButton();
        if (scheduleDirectionList == null || scheduleDirectionList.isEmpty() || currentScheduleDirection == null) {
            return;
        }

        // Starting after the current entry and wrapping around, the first entry whose direction
        // value differs from the current one is chosen, so every direction is reached in turn.
        int currentIndex = scheduleDirectionList.indexOf(currentScheduleDirection);
        // Example: for [A(x), B(x), C(y)] with A current at index 0, i=1 gives B, which has the
        // same value and is skipped, and i=2 gives C, which is chosen. If every entry shares one
        // value, nothing changes.
        for (int i = 1; i <= scheduleDirectionList.size(); i++) {
            ScheduleDirection scheduleDirection = scheduleDirectionList.get((currentIndex + i) % scheduleDirectionList.size());
            //if it's on opposite direction
            if (!currentScheduleDirection.getDirection().equals(scheduleDirection.getDirection())) {
                currentScheduleDirection = scheduleDirection;
                updateHeaderDirection();
                adapter.update(currentScheduleDirection);
                // The current query is applied again so the new direction's stops still match the
                // search text.
                adapter.getFilter().filter(searchView.getQuery());
                return;
            }
        }
    }

    private void updateHeaderDirection() {
        // A null current direction leaves the header as it is.
        if (currentScheduleDirection != null) {
            stopPointDirectionLayout.setDirectionStopContainerVisibility(true);
            stopPointDirectionLayout.setDestinationStopText(currentScheduleDirection.getDisplay());
        }
    }

    //---------------------------------------------------- TRACKABLE METHODS
    @Override
    public String getMapped(String page) {
        // Page name is a fixed prefix plus the line mode as mapped by XitiAdapter.
        return "FH_ligne_" + XitiAdapter.getMode(line.getMode());
    }

    @Override
    public List<ISTag> getContext(String page, String chapter2Value) {
        // Three chapter tags: a fixed section name, the mapped mode, and the main line derived
        // from the line id.
        List<ISTag> params = new ArrayList<>();
        params.add(new BaseTag("chapter1", "mes_horaires"));
        params.add(new BaseTag("chapter2", XitiAdapter.getMode(line.getMode())));
        params.add(new BaseTag("chapter3", XitiAdapter.getMainLine(line.getId())));
        return params;
    }
}
