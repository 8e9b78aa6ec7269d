/*
 * Shows the stops of one line in a searchable, pull-to-refresh list and reports which stop the
 * user taps. The line and an optional starting stop come from the fragment arguments, and
 * `loadStops` fetches the stop areas over the network into a `LineStopsAdapter`. That adapter also
 * records whether data is already loaded. Results switch the screen between the list, an empty
 * view and an offline view, which share one error container. A tap goes to the hosting context
 * when it implements `OnStopAreaClickedListener`; otherwise the fragment itself opens the
 * next-departures screen and sends a tracking event.
 */
package com.is.android.views.schedules.stops;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.is.android.data.remote.response.StopAreasResponse;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.helper.tracking.xiti.XitiAdapter;
import com.is.android.tools.Tools;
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

public class LineStopsFragment extends NavigationFragment implements Trackable, SearchView.OnQueryTextListener, OnStopAreaClickedListener {
  private static final String LINE_INTENT = "line";
  private static final String FROM_STOP_AREA = "fromStopArea";

  SearchView searchView;
  RecyclerView recyclerView;

  ConstraintLayout errorContainer;
  ImageView errorImage;
  TextView errorText;
  Button errorRefreshButton;
  SwipeRefreshLayout swipeRefreshLayout;

  private Line line;
  private StopArea fromStopArea;

  /**
   * Set in `onAttach` only when the host context implements the interface; while null, taps are
   * handled by this fragment's own `onStopAreaClicked`.
   */
  private OnStopAreaClickedListener onStopAreaClickedListener;

  /**
   * Null until the first `loadStops`, and replaced by a new instance on every load that finds no
   * data, so its contents decide whether a request is made.
   */
  private LineStopsAdapter adapter;

  /**
   * Either argument may be null; a null `fromStopArea` makes `loadStops` use the line-only
   * request.
   */
  public static LineStopsFragment newInstance(Line line, StopArea fromStopArea) {

    LineStopsFragment lineStopsFragment = new LineStopsFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(LINE_INTENT, line);
    bundle.putParcelable(FROM_STOP_AREA, fromStopArea);
    lineStopsFragment.setArguments(bundle);
    return lineStopsFragment;
  }

  public LineStopsFragment() {
    setNavigationEventsEnabled(false);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Any host that does not implement the listener leaves the field null rather than failing the
    // cast.
    if (context instanceof OnStopAreaClickedListener) {
      onStopAreaClickedListener = (OnStopAreaClickedListener) context;
    }
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);

    // Without arguments, `line` and `fromStopArea` stay null and `getLineId` returns null.
    Bundle args = getArguments();
    if (args != null) {
      line = args.getParcelable(LINE_INTENT);
      fromStopArea = args.getParcelable(FROM_STOP_AREA);
    }
  }

  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.line_stops_fragment, container, false);
    initViews(view);
    initSearchView();
    return view;
  }

  private void initViews(View view) {

    searchView = view.findViewById(R.id.search_view);
    recyclerView = view.findViewById(R.id.stoplist);
    errorContainer = view.findViewById(R.id.errorContainer);
    errorImage = view.findViewById(R.id.errorImage);
    errorText = view.findViewById(R.id.errorTextView);
    errorRefreshButton = view.findViewById(R.id.refreshButton);
    swipeRefreshLayout = view.findViewById(R.id.refreshLayout);

    // The offline view's refresh button runs the same load path as pull-to-refresh and `onStart`.
    errorRefreshButton.setOnClickListener(v -> loadStops());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    swipeRefreshLayout.setOnRefreshListener(this::loadStops);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    final int spaceSizeOffset = getResources().getDimensionPixelSize(R.dimen.dp_8);
    recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(spaceSizeOffset));
    // The cast assumes any parent fragment is a `NavigationFragment`. The parent's bottom padding
    // is added under the list, so with an 8-unit offset of 24 px and a bottom height of 150 px the
    // bottom padding is 174 px.
    int botHeight = getParentFragment() != null ? ((NavigationFragment) getParentFragment()).getBotPaddingHeight() : 0;
    recyclerView.setPadding(spaceSizeOffset, spaceSizeOffset, spaceSizeOffset, botHeight + spaceSizeOffset);
    ViewInsetterKt.setBottomScrollingInsets(recyclerView,false);

    // Records a page view tagged with the line's mode; this reads `line` directly.
    ISApp.Companion.getTagManager().track(this, line.getMode(),"page");
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start: the first time it fetches, and later it only reattaches the existing
    // adapter unless the last load left it empty.
    loadStops();
  }

  private void initSearchView() {
    searchView.setOnQueryTextListener(this);
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Typing before the first load creates an adapter is ignored; returning false lets the
    // `SearchView` keep its default behaviour.
    if (adapter != null && adapter.getFilter() != null) {
      adapter.getFilter().filter(newText);
    }
    return false;
  }

  @Override
  public boolean onQueryTextSubmit(String s) { return false; }

  private String getLineId() {
    return line == null ? null : line.getId();
  }

  private void onRequestFailed() {

    stopSpinner();
    // The callback can arrive after the fragment is detached, so the toast is shown only while a
    // context is available.
    if (isAdded() && getContext() != null)
      Tools.toast(getContext(), getContext().getString(R.string.error_generic));
  }

  private void loadStops() {
    // True on first load, and again after a load that failed or returned no stops, so each of
    // those cases rebuilds the adapter and repeats the request.
    if (dataNotLoaded()) {

      adapter = new LineStopsAdapter(getContext(), getLineId(), (view, position) -> {
        // The lambda reads the `adapter` field when the tap happens, so it indexes the adapter
        // that is current at that moment.
        StopArea stopArea = adapter.getData().get(position);
        if (stopArea != null && stopArea.getId() != null) {

          if(onStopAreaClickedListener != null) {
            onStopAreaClickedListener.onStopAreaClicked(line, stopArea);
          }
          else {
            onStopAreaClicked(line, stopArea);
          }
        } else {
          // A tapped stop without an id is logged as a warning and ignored.
          Timber.w(new Exception("onListItemClicked: line or lineId null!"));
        }
      });
      recyclerView.setAdapter(adapter);
      // The spinner started here is stopped by success, by `onRequestFailed` or by the offline
      // view.
      startSpinner();

      Callback<StopAreasResponse> callback = new Callback<StopAreasResponse>() {
        @Override
        public void onFailure(Call<StopAreasResponse> stopAreasResponseCall, Throwable throwable) {

          // Connectivity errors show the offline view instead of a toast
          if (throwable instanceof UnknownHostException
                  || throwable instanceof SocketTimeoutException
                  || throwable instanceof SocketException) {

            manageOfflineView(true);
          } else {
            onRequestFailed();
          }
        }

        @Override
        public void onResponse(Call<StopAreasResponse> call, Response<StopAreasResponse> response) {
          StopAreasResponse stopAreasResponse = response.body();
          if (response.isSuccessful() && stopAreasResponse != null) {
            stopSpinner();

            // The response list is copied into a new `ArrayList` before it is handed to the
            // adapter.
            List<StopArea> stopAreaList = new ArrayList<>(stopAreasResponse.getStopareas());
            if (!stopAreaList.isEmpty()) {
              manageEmptyView(false);
              adapter.update(stopAreaList);
            } else {
              // An empty result leaves the adapter without data, so the next `loadStops` requests
              // again.
              manageEmptyView(true);
            }

            // Pull-to-refresh is enabled only after a successful response. Once data exists, a
            // pull only reattaches the adapter and stops the spinner, without a new fetch.
            swipeRefreshLayout.setEnabled(true);
          } else {
            onRequestFailed();
          }
        }
      };

      // Hides any earlier offline view before the new request; the spinner keeps running.
      manageOfflineView(false);

      // With a starting stop, the request also sends that stop's id; otherwise only the network
      // and line id are sent.
      if (fromStopArea == null) {
        Contents.get()
                 .getInstantServicev3()
                 .getStopAreasByLine(Parameters.getNetwork(getContext()), getLineId())
                 .enqueue(callback);
      }
      else {
        Contents.get()
                .getInstantServicev3()
                .getStopAreasByLineWithFrom(Parameters.getNetwork(getContext()), getLineId(), fromStopArea.getId())
                .enqueue(callback);
      }
    } else {
      // The view may have been recreated since the data loaded, so the kept adapter is attached to
      // the current `RecyclerView`.
      recyclerView.setAdapter(adapter);
      stopSpinner();
    }
  }

  private void tagStopArea(Line line, StopArea stopArea) {
    // Three tags are sent: the line's short name, its mode and the stop's name.
    if(line != null && stopArea != null) {
      List<ISTag> tags = Arrays.asList(
              new BaseTag(MixPanelTags.LINE.getTag(), line.getSname()),
              new BaseTag(MixPanelTags.LINE_CATEGORIE.getTag(), line.getMode()),
              new BaseTag(MixPanelTags.STOP.getTag(), stopArea.getName()));
      ISApp.Companion.getTagManager().track(
              MixPanelTags.SCHEDULES_STOP.getTag(),
              tags);
    }
  }

  @Override
  public void onStopAreaClicked(Line line, StopArea stopArea) {
    // Navigation happens only when the activity implements `NavListener`, but the stop is tagged
    // in either case.
    if (getActivity() instanceof com.ncapdevi.fragnav.NavListener) {

      // Passes the stop's id, name and coordinates; the last four arguments are left null.
      NextDeparturesNavigationHelper.INSTANCE.launchFragment(
              getActivity(),
              line,
              stopArea.getId(),
              stopArea.getName(),
              stopArea.getLat(),
              stopArea.getLon(),
              null,
              null,
              null,
              null);

      KeyboardTools.Companion.hideKeyboard(getActivity());
    }
    tagStopArea(line, stopArea);
  }

  private boolean dataNotLoaded(){
    return adapter == null || adapter.getData() == null || adapter.getData().isEmpty();
  }

  private void startSpinner() {
    swipeRefreshLayout.setRefreshing(true);
  }

  private void stopSpinner() {
    swipeRefreshLayout.setRefreshing(false);
  }

  private void manageEmptyView(boolean showEmptyView) {
    if (showEmptyView) {
      // `getString` needs the fragment attached, so when it is not the previous text stays while
      // the container is still shown.
      if (isAdded())
        errorText.setText(getString(R.string.no_stops));
      errorContainer.setVisibility(View.VISIBLE);
      // The empty state hides the image and the refresh button, which only the offline state
      // shows.
      errorImage.setVisibility(View.GONE);
      errorRefreshButton.setVisibility(View.GONE);
      recyclerView.setVisibility(View.GONE);
    } else {
      errorContainer.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    }
  }

  private void manageOfflineView(boolean displayOffline) {

    // Only the offline branch stops the spinner, so the hide call made just before each request
    // leaves the spinner started for that request running.
    if (displayOffline) {
      stopSpinner();
      errorImage.setImageResource(R.drawable.ic_no_connection);
      if (isAdded())
        errorText.setText(getString(R.string.error_network_not_connected));
      errorContainer.setVisibility(View.VISIBLE);
      errorImage.setVisibility(View.VISIBLE);
      errorRefreshButton.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    } else {
      errorContainer.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public String getMapped(String label) {
    // The label argument is ignored; the name is a fixed prefix followed by the line's mode as
    // mapped by `XitiAdapter`.
    return "FH_ligne_" + XitiAdapter.getMode(line.getMode());
  }

  @Override
  public List<ISTag> getContext(String page, String mode) {
    // Builds three chapter tags: a fixed section name, the mapped mode and the main line derived
    // from the line id.
    List<ISTag> tags = new ArrayList<>();
    tags.add(new BaseTag("chapter1", "mes_horaires"));
    tags.add(new BaseTag("chapter2", XitiAdapter.getMode(line.getMode())));
    tags.add(new BaseTag("chapter3", XitiAdapter.getMainLine(line.getId())));

    return tags;
  }
}
