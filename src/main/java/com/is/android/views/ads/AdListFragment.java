/*
 * Shows the logged-in user's ride-sharing ads in a pull-to-refresh list backed by an AdAdapter in
 * CONDENSED mode. onCreate builds the adapter and onCreateView inflates and binds the views and
 * starts the refresh spinner. onViewCreated then wires the add button, which needs the views bound
 * first. Each resume and each swipe calls reloadAds, which fetches ads from the instant service,
 * pushes them into the same adapter and toggles the empty placeholder. Tapping a row opens the
 * detail screen in FULL_DETAILS mode with the whole loaded list and the tapped ad.
 */
package com.is.android.views.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.ridesharing.ad.RideSharingAds;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.ads.create.CreateAdActivity;
import com.is.android.views.base.fragments.GenericListFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdListFragment extends GenericListFragment<RideSharingAd> {

  /**
   * Created once in onCreate and reused by every reload, so its data is what noAdsView and the
   * detail navigation read.
   */
  private AdAdapter adapter;
  private View noAds;
  private FloatingActionButton fabAddRidesharing;

  public AdListFragment() {
  }

  public static AdListFragment newInstance() {
    Bundle args = new Bundle();
    AdListFragment fragment = new AdListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adapter = new AdAdapter(getActivity());
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.ad_list_fragment, container, false);

    init(root);

    bindViews(root);

    getSwipeRefreshLayout().setEnabled(true);
    getSwipeRefreshLayout().setOnRefreshListener(() -> reloadAds());
    // Posted so the spinner is turned on after the layout is attached; every branch of reloadAds
    // turns it off again.
    getSwipeRefreshLayout().post(() -> getSwipeRefreshLayout().setRefreshing(true));

    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView, so fabAddRidesharing has already been bound by bindViews.
    handleListeners();
  }

  private void bindViews(View vue) {
    ListView list = vue.findViewById(android.R.id.list);
    list.setBackgroundColor(getResources().getColor(R.color.light_background));
    list.setDivider(null);
    list.setDividerHeight(0);
    noAds = vue.findViewById(R.id.no_ads_view);
    fabAddRidesharing = vue.findViewById(R.id.fab_add_ridesharing);
    // The add button is shown only when Parameters.hasRidesharingAndTransport returns false for
    // this context.
    boolean showFabAddRideSharing = !Parameters.hasRidesharingAndTransport(vue.getContext());
    fabAddRidesharing.setVisibility(showFabAddRideSharing ? View.VISIBLE : View.GONE);
  }

  private void handleListeners() {
    fabAddRidesharing.setOnClickListener(view ->
      startActivity(new Intent(getContext(), CreateAdActivity.class)));
  }


  @Override
  public void onResume() {
    super.onResume();
    // Reloading on every resume makes ads created in CreateAdActivity appear when the user comes
    // back.
    reloadAds();
  }

  @Override
  public void onListItemClicked(View v, int pos) {
    // Passes the adapter's full data along with the tapped ad, so the detail screen gets the whole
    // loaded list.
    RideSharingAd ad = (RideSharingAd) getListView().getAdapter().getItem(pos);

    ((MainCalbeRio) getActivity()).getNavController().navigate(AdDetailFragment.Companion.newInstance((MainCalbeRio) getActivity(), RideSharingAd.Context.FULL_DETAILS, adapter.getData(), ad));
  }

  /**
   * Logged-in users get an asynchronous fetch using their user id and the current position.
   * Logged-out users get an empty list and the placeholder right away. The spinner is stopped on
   * every path.
   */
  private void reloadAds() {
    if (Contents.get().getUserManager().userLogged()) {
      long networkId = Contents.get().getUserManager().getUser().getId();
      Contents.get().getInstantService().getAds("", networkId, Tools.positionForWs()).enqueue(new Callback<RideSharingAds>() {
        @Override
        public void onResponse(Call<RideSharingAds> call, Response<RideSharingAds> response) {
          // An unsuccessful response or an empty body leaves the previous list and placeholder as
          // they were and only stops the spinner.
          if (response.isSuccessful()) {
            RideSharingAds ridesharingads = response.body();
            if (ridesharingads != null) {
              buildAdapter(adapter);
              adapter.update(ridesharingads.getRidesharingads());
              noAdsView();
            }
          }
          getSwipeRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onFailure(Call<RideSharingAds> call, Throwable t) {
          // On a network failure the old data stays, and the placeholder is recomputed from it.
          getSwipeRefreshLayout().setRefreshing(false);
          Timber.w(t);
          noAdsView();
        }
      });
    } else {
      buildAdapter(adapter);
      adapter.update(new ArrayList<>());
      noAdsView();
      getSwipeRefreshLayout().setRefreshing(false);
    }
  }

  private void noAdsView() {
    // The placeholder shows when the adapter has no data or an empty list, and hides as soon as at
    // least one ad is loaded.
    if (adapter.getData() != null && !adapter.getData().isEmpty()) noAds.setVisibility(View.GONE);
    else noAds.setVisibility(View.VISIBLE);
  }
}
