/*
 * Shows the disruptions of one transit line in a list that a time filter switches between current
 * and future, with pull-to-refresh, loading and error states. The lists come either from a
 * TimeSortedLinesDisruptions passed in the arguments or, when none was passed, from the shared
 * LinesDisruptionManager. After a fetch succeeds, or when the filter changes, the lists are read
 * back from that manager by line id. Each result goes to LineDisruptionsV2Presenter, and the
 * fragment implements the view methods the presenter is attached to. Arguments are read in
 * onCreate and views are bound in onCreateView. onViewCreated then builds the adapter and
 * presenter before the first load, which depends on both.
 */
package com.is.android.views.disruptions.linedisruptionsv2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.calberio.sdk.models.ISTag;
import com.calberio.tagmanager.interfaces.Trackable;
import com.calberio.tagmanager.tags.BaseTag;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.components.view.error.ErrorView;
import com.is.android.data.remote.response.LineTimeSortedLinesDisruptionsResponse;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.domain.disruptions.LinesDisruptionManager;
import com.is.android.domain.disruptions.TimeSortedLinesDisruptions;
import com.is.android.helper.tracking.xiti.XitiAdapter;
import com.is.android.tools.Tools;
import com.is.android.views.disruptions.DisruptionsTimeFilterLayout;
import com.is.android.views.disruptions.linedisruptionsv2.adapterdelegates.LinesDisruptionsAdapterDelegate;
import com.kennyc.view.MultiStateView;
import com.ncapdevi.fragnav.NavigationFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LineDisruptionsV2Fragment extends NavigationFragment
        implements LineDisruptionsV2MVP.View, Trackable {

    public static final String ARGS_LINEID = "line_id";
    public static final String ARGS_LINEMODE = "line_mode";
    public static final String ARGS_LINE_DISRUPTIONS = "line_disruptions";
    public static final String ARGS_TIME_FILTER_CURRENT = "time_filter_current";
    /**
     * true means the filter starts on current disruptions; false means it starts on future ones.
     */
    public static final boolean ARGS_TIME_FILTER_CURRENT_DEFAULT_VAUE = true;
    MultiStateView multiStateView;
    ViewGroup contentContainer;
    DisruptionsTimeFilterLayout disruptionsTimeFilterLayout;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView noDisruptionText;
    private String lineId;
    private LinesDisruptionsRecyclerAdapter adapter;
    private String lineMode;
    /**
     * Replaced in onCreate by the argument, if one was given.
     */
    private boolean startTimeFilterCurrent = ARGS_TIME_FILTER_CURRENT_DEFAULT_VAUE;
    /**
     * When non-null, every load and filter change reads from this object and the API is never
     * called.
     */
    private TimeSortedLinesDisruptions argsDisruptions;
    private OnLineDisruptionsListener onLineDisruptionsListener;
    private LinesDisruptionManager linesDisruptionManager;
    private LineDisruptionsV2Presenter presenter;

    /*
     * Constructors
     * */
    public LineDisruptionsV2Fragment() {
        // Taken in the constructor, so the manager must already be set up whenever this fragment
        // is instantiated, including when the framework recreates it.
        linesDisruptionManager = Contents.get().getLinesDisruptionManager();
        this.setNavigationEventsEnabled(false);
    }


    /*
     * Factory methods
     * */
    public static LineDisruptionsV2Fragment newInstance(String lineId) {

        // Only the line id is stored, so the filter starts on current and data comes from the API.
        Bundle args = new Bundle();

        args.putString(ARGS_LINEID, lineId);

        LineDisruptionsV2Fragment fragment = new LineDisruptionsV2Fragment();
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * New instance line disruptions v 2 fragment.
     *
     * @param lineId               the line id
     * @param timeFilterCurrent    the time filter current
     * @param lineTimeSortedLinesDisruptions the time sorted lines disruptions
     * @param lineMode             the line mode
     * @return the line disruptions v 2 fragment
     */
    public static LineDisruptionsV2Fragment newInstance(String lineId, boolean timeFilterCurrent, TimeSortedLinesDisruptions lineTimeSortedLinesDisruptions, String lineMode) {
        // Everything goes into the arguments bundle so it survives recreation; the disruptions
        // object must therefore be Parcelable.
        Bundle args = new Bundle();
        args.putString(ARGS_LINEID, lineId);
        args.putString(ARGS_LINEMODE, lineMode);
        args.putParcelable(ARGS_LINE_DISRUPTIONS, lineTimeSortedLinesDisruptions);
        args.putBoolean(ARGS_TIME_FILTER_CURRENT, timeFilterCurrent);

        LineDisruptionsV2Fragment fragment = new LineDisruptionsV2Fragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * New instance line disruptions v 2 fragment.
     *
     * @param lineId            the line id
     * @param timeFilterCurrent the time filter current
     * @return the line disruptions v 2 fragment
     */
    public static LineDisruptionsV2Fragment newInstance(String lineId, boolean timeFilterCurrent) {
        // No pre-fetched disruptions are stored, so this instance loads from the API with the
        // given starting filter.
        Bundle args = new Bundle();
        args.putString(ARGS_LINEID, lineId);
        args.putBoolean(ARGS_TIME_FILTER_CURRENT, timeFilterCurrent);

        LineDisruptionsV2Fragment fragment = new LineDisruptionsV2Fragment();
        fragment.setArguments(args);

        return fragment;
    }

    /*
     * Lifecycle
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = this.getArguments();
        // Without arguments, lineId stays null and a successful fetch yields two empty lists.
        if (args != null) {
            lineId = args.getString(ARGS_LINEID, null);
            lineMode = args.getString(ARGS_LINEMODE, null);
            startTimeFilterCurrent = args.getBoolean(ARGS_TIME_FILTER_CURRENT, ARGS_TIME_FILTER_CURRENT_DEFAULT_VAUE);
            // A missing key returns null, which selects the API path in shouldUseArgsDisruptions.
            argsDisruptions = args.getParcelable(ARGS_LINE_DISRUPTIONS);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.line_disruptions_v2_fragment, container, false);

        multiStateView = v.findViewById(R.id.multi_state_view);
        disruptionsTimeFilterLayout = v.findViewById(R.id.disruption_time_filter_layout);
        contentContainer = v.findViewById(R.id.content_container);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        recyclerView = v.findViewById(R.id.recycler_view);
        noDisruptionText = v.findViewById(R.id.no_disruption_text);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The starting item is checked before the listener is registered, so this initial check
        // cannot trigger a reload or a tracking call.
        disruptionsTimeFilterLayout.checkItem(startTimeFilterCurrent);
        disruptionsTimeFilterLayout.setOnCheckedChangeListener((group, checkedId) -> {
            // A filter change never fetches: it re-splits the argument data or reads the manager's
            // stored lists, so an earlier fetch must have filled them.
            if (shouldUseArgsDisruptions()) {
                usePreFetchedLinesDisruptions(argsDisruptions, disruptionsTimeFilterLayout.isCurrentChecked());
            } else {
                getLinesDisruptionsFromCache(lineId, disruptionsTimeFilterLayout.isCurrentChecked());
            }
            // Tracked after the change, so getMapped and getContext already see the new filter.
            ISApp.Companion.getTagManager().track(LineDisruptionsV2Fragment.this, "IT_detail", "page");
        });
        // true keeps the loading state hidden, so content stays visible under the swipe spinner
        // until hideRefreshLoading.
        refreshLayout.setOnRefreshListener(() -> getDisruptions(true));
        initAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 16 dp converted to pixels, e.g. 32 px of spacing on a density-2 screen.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) Tools.convertDpToPixel(16, getActivity())));
        recyclerView.setAdapter(adapter);

        // The presenter must be attached before getDisruptions, because
        // usePreFetchedLinesDisruptions returns without displaying anything while no view is
        // attached.
        this.presenter = new LineDisruptionsV2Presenter();
        presenter.attachView(this);

        getDisruptions(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before onViewCreated has created the presenter; otherwise
        // it re-attaches the view after onPause.
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Each resume records a page view for the filter that is currently checked.
        ISApp.Companion.getTagManager().track(LineDisruptionsV2Fragment.this, "IT_detail", "page");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // Fetch callbacks check isViewAttached before they touch any view.
            presenter.onPause();
        }
    }

    private void initAdapter() {
        // One delegate renders every item, and the adapter starts with an empty list.
        AdapterDelegatesManager<List<LinesDisruption>> delegatesManager = new AdapterDelegatesManager();
        FragmentActivity context = getActivity();
        delegatesManager.addDelegate(new LinesDisruptionsAdapterDelegate());
        adapter = new LinesDisruptionsRecyclerAdapter(context, delegatesManager, new ArrayList<>());
    }

    /**
     * isRefresh only matters on the API path; with argument data, a refresh just re-displays that
     * data.
     */
    private void getDisruptions(boolean isRefresh) {
        if (shouldUseArgsDisruptions()) {
            usePreFetchedLinesDisruptions(argsDisruptions, disruptionsTimeFilterLayout.isCurrentChecked());
        } else {
            getLinesDisruptionsFromAPI(lineId, isRefresh);
        }
    }

    private boolean shouldUseArgsDisruptions() {
        return argsDisruptions != null;
    }

    @VisibleForTesting
    void getLinesDisruptionsFromCache(String lineId, boolean isCurrentTime) {
        // Passes the list straight to displayLineDisruptions without going through
        // manageDisruptions, so filter enabling is not recomputed here.
        List<LinesDisruption> filteredDisruption = linesDisruptionManager.getSpecificDisruptionsByLineId(lineId, isCurrentTime);
        presenter.displayLineDisruptions(filteredDisruption);
    }

    @VisibleForTesting
    void getLinesDisruptionsFromAPI(String lineId, boolean isRefresh) {

        // Line ID
        this.lineId = lineId;

        // A first load or a retry shows the loading state; a swipe refresh keeps the current
        // content.
        if (!isRefresh) {
            presenter.displayLoading();
        }

        // Disruptions
        linesDisruptionManager.fetchSpecificLineSortedDisruptions(lineId, new Callback<LineTimeSortedLinesDisruptionsResponse>() {
            @Override
            public void onResponse(@NonNull Call<LineTimeSortedLinesDisruptionsResponse> call, @NonNull Response<LineTimeSortedLinesDisruptionsResponse> response) {
                // The response body is not read; onFetchSuccess takes the lists from the manager
                // by line id.
                if (response.isSuccessful()) {
                    onFetchSuccess();
                } else {
                    // A non-2xx response becomes an error carrying only the HTTP status message.
                    onFetchError(new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(Call<LineTimeSortedLinesDisruptionsResponse> call, Throwable t) {
                // Only the failure's message is kept; the original throwable is not passed on as a
                // cause.
                onFetchError(new Exception(t.getMessage()));
            }
        });
    }

    private void usePreFetchedLinesDisruptions(TimeSortedLinesDisruptions sortedLinesDisruptions, boolean isCurrentTime) {

        // Results that arrive while no view is attached are dropped and the views are not touched.
        if (!presenter.isViewAttached()) {
            return;
        }

        // Called on every load, refresh or not, so a spinner is never left running.
        presenter.hideRefreshLoading();

        // Get all disruptions
        sortedLinesDisruptions.getAllDisruptions();

        // Get disruptions by period
        List<LinesDisruption> currentDisruptions = sortedLinesDisruptions.getCurrentDisruptions();
        // Both periods are taken whatever the filter, so the listener and presenter can see both.
        List<LinesDisruption> futureDisruptions = sortedLinesDisruptions.getFutureDisruptions();

        // The listener gets both lists before the presenter updates the display.
        onlineDisruptions(currentDisruptions, futureDisruptions);

        // Manage displays
        presenter.manageDisruptions(isCurrentTime, currentDisruptions, futureDisruptions);
    }

    private void onFetchSuccess() {

        // Guards late network callbacks that arrive after the view has been detached.
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.hideRefreshLoading();

        List<LinesDisruption> currentDisruptions;
        List<LinesDisruption> futureDisruptions;

        // An empty or null id skips the manager, and the presenter receives two empty lists.
        if (TextUtils.isEmpty(lineId)) {
            currentDisruptions = new ArrayList<>();
            futureDisruptions = new ArrayList<>();
        } else {
            // The second argument selects the period: true gives current disruptions and false
            // gives future ones, the same flag the filter uses.
            currentDisruptions = linesDisruptionManager.getSpecificDisruptionsByLineId(lineId, true);
            futureDisruptions = linesDisruptionManager.getSpecificDisruptionsByLineId(lineId, false);
        }

        onlineDisruptions(currentDisruptions, futureDisruptions);
        // The presenter receives the filter state and both lists, and the choice of what to show
        // is left to it.
        presenter.manageDisruptions(disruptionsTimeFilterLayout.isCurrentChecked(), currentDisruptions, futureDisruptions);
    }

    private void onFetchError(Exception e) {

        if (!presenter.isViewAttached()) {
            return;
        }

        // Also clears a swipe spinner, since the failed call may have come from a refresh.
        presenter.hideRefreshLoading();
        presenter.displayError(e);
    }

    /**
     * Sets on line disruptions listener.
     *
     * @param onLineDisruptionsListener the on line disruptions listener
     */
    public void setOnLineDisruptionsListener(OnLineDisruptionsListener onLineDisruptionsListener) {
        this.onLineDisruptionsListener = onLineDisruptionsListener;
    }

    /**
     * Does nothing when no listener is set; the listener receives both lists whatever the filter.
     */
    private void onlineDisruptions(List<LinesDisruption> currentDisruptions, List<LinesDisruption> futureDisruptions) {
        if (onLineDisruptionsListener != null) {
            onLineDisruptionsListener.onLineDisruptionsCallback(currentDisruptions, futureDisruptions);
        }
    }

    @Override
    public void enableTimeFilters(boolean enableCurrentItem, boolean enableFutureItem) {
        disruptionsTimeFilterLayout.enableItems(enableCurrentItem, enableFutureItem);
    }

    @Override
    public void checkTimeFilter(boolean isCurrentTime) {
        disruptionsTimeFilterLayout.checkItem(isCurrentTime);
    }

    @Override
    public void displayLineDisruptions(List<LinesDisruption> linesDisruption) {
        // The content state is set even for an empty list; emptiness is shown by the text, not by
        // VIEW_STATE_EMPTY.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        // A null list is handled like an empty one; the adapter keeps its old items while the list
        // is hidden.
        if (linesDisruption == null || linesDisruption.isEmpty()) {
            noDisruptionText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(linesDisruption);
            noDisruptionText.setVisibility(View.GONE);
            // Redraws the whole list after the items are replaced.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideRefreshLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void displayEmpty() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void displayLoading() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void displayError(Exception error) {
        // The cast requires the layout's error state view to be an ErrorView.
        ErrorView errorView = (ErrorView) multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        errorView.setError(error);
        // Retry passes false, so it shows the loading state again instead of a spinner.
        errorView.setRetryRunnable(() -> getDisruptions(false));

        refreshLayout.setRefreshing(false);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }


    // Tags
    @NonNull
    @Override
    public String getMapped(@NotNull String name) {
        // The name is ignored; with current checked this returns "IT_detail_maintenant", otherwise
        // "IT_detail_a_venir".
        return "IT_detail_" + (disruptionsTimeFilterLayout.isCurrentChecked() ? "maintenant" : "a_venir");
    }

    @Nullable
    @Override
    public List<ISTag> getContext(@NonNull String name, @NotNull String mapped) {
        List<ISTag> tags = new ArrayList<>();

        tags.add(new BaseTag("chapter1", "info_trafic"));
        // Follows the same filter as getMapped, so the chapter and the page name always agree.
        tags.add(new BaseTag("chapter2", disruptionsTimeFilterLayout.isCurrentChecked() ? "maintenant" : "a_venir"));
        // Built from the mode and line id taken from the arguments, joined by "-"; either may be
        // null when it was not passed.
        tags.add(new BaseTag("chapter3", XitiAdapter.getMode(lineMode) + "-" + XitiAdapter.getMainLine(lineId)));

        return tags;
    }

}
