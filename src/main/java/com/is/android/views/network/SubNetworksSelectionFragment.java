/*
 * Lets the user pick sub-networks of the current network and save the choice. The list comes from
 * newInstance, or from the service when none was given. onResume, or the service response, builds
 * a two-column grid. Its adapter preselects the sub-networks saved in Contents and reports each
 * toggle back through itemSelected or itemUnselected, which keep subNetworkListChecked and the
 * valid button's state in step. Validating saves that list to Contents, passes it to alerting when
 * enabled, and goes back. onDestroyView drops the list, so a recreated view fetches it again.
 */
package com.is.android.views.network;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.components.itemdecoration.DividerGridLayoutItemDecoration;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.domain.network.SubNetwork;
import com.is.android.domain.network.SubNetworksResponse;
import com.ncapdevi.fragnav.NavigationFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubNetworksSelectionFragment extends NavigationFragment
        implements SubNetworksSelectionAdapter.ItemClickListener {

    /**
     * Toolbar with the sub-networks title and a close icon that pops this fragment off the
     * navigation stack.
     */
    @Nullable
    @Override
    public ToolbarOptions hasToolbar() {
        return new ToolbarOptions.Builder()
                .setTitle(getString(R.string.nav_subnetworks))
                .setNavigationIcon(R.drawable.ic_close_white_24dp)
                .setNavigationClickListener(
                        v -> findNavController().popBack())
                .build();
    }

    /**
     * Null means not loaded yet; set by newInstance or by a non-empty service response, and
     * cleared in onDestroyView.
     */
    private List<SubNetwork> subNetworkList;
    /**
     * The current choice, one entry per id, filled by the adapter callbacks, including those fired
     * while preselected cells are bound.
     */
    private List<SubNetwork> subNetworkListChecked = new ArrayList<>();
    private RecyclerView recyclerView;
    private Button buttonValid;

    /**
     * The list is kept in a plain field, not in the fragment arguments.
     */
    public static SubNetworksSelectionFragment newInstance(List<SubNetwork> subNetworkList) {
        final SubNetworksSelectionFragment subNetworksSelectionFragment = new SubNetworksSelectionFragment();
        subNetworksSelectionFragment.subNetworkList = subNetworkList;
        return subNetworksSelectionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.subnetworks_selection_fragment, container, false);
        initViews(v);
        // Fetches only when nothing was supplied; the response callback then builds the grid
        // itself.
        if (subNetworkList == null) {
            retreiveSubNetworks();
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdded()) {
            getActivity().invalidateOptionsMenu();
        }
        // Rebuilt on every resume; the divider decorations are added only once per RecyclerView.
        if (subNetworkList != null) {
            initRecyclerView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subNetworkList = null;
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        buttonValid = view.findViewById(R.id.button_valid);
        buttonValid.setOnClickListener(v -> onValidButtonClicked());
        // Sets the button from the current checked list, disabled while it is empty.
        validButtonState();
    }

    private void initRecyclerView() {
        Context context = requireContext();
        // Two columns, matching the adapter's half-width cells and its row count of item count
        // divided by two.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerGridLayoutItemDecoration(context,
                    ContextCompat.getDrawable(context, R.drawable.subnetworks_divider),
                    0));
            recyclerView.addItemDecoration(new DividerGridLayoutItemDecoration(context,
                    ContextCompat.getDrawable(context, R.drawable.subnetworks_divider),
                    1));
        }
        recyclerView.setLayoutManager(mLayoutManager);

        // Preselection uses the list saved by an earlier validation, matched by id in the adapter.
        SubNetworksSelectionAdapter mAdapter = new SubNetworksSelectionAdapter(
                context,
                subNetworkList,
                Contents.get().getSubNetworkList(),
                this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void itemSelected(SubNetwork subNetwork) {
        // An id that is already present is ignored. Rebinding a preselected cell calls this again,
        // so without the check the same sub-network would be added once per bind.
        for (SubNetwork sn: subNetworkListChecked) {
            if (sn.getId().equals(subNetwork.getId())) {
                return;
            }
        }
        subNetworkListChecked.add(subNetwork);
        validButtonState();
    }

    @Override
    public void itemUnselected(SubNetwork subNetwork) {
        // Removes the first entry with the same id; the break leaves the loop right after
        // removing, before the iterator would see the modified list.
        for (SubNetwork sn: subNetworkListChecked) {
           if (sn.getId().equals(subNetwork.getId())) {
               subNetworkListChecked.remove(sn);
               validButtonState();
               break;
           }
        }
    }

    private void validButtonState() {
        // Nothing checked gives a disabled, half-transparent button; otherwise the button is
        // enabled and fully opaque.
        if (subNetworkListChecked.isEmpty()) {
            buttonValid.setEnabled(false);
            buttonValid.setAlpha(0.5f);
        } else {
            buttonValid.setEnabled(true);
            buttonValid.setAlpha(1);
        }
    }

    private void onValidButtonClicked() {
        // The checked list is saved for the next opening's preselection before alerting is updated
        // and the screen is closed.
        Contents.get().setSubNetworkList(subNetworkListChecked);
        if (AlertingCompat.hasAlertingEnabledForSubNetwork()) {
            AlertingCompat.updateSubNetworks(subNetworkListChecked, null, null);
        }
        getActivity().onBackPressed();
    }

    private void retreiveSubNetworks() {
        // Asks for the sub-networks of the network from Parameters; the callback runs later,
        // possibly after this fragment has gone.
        Contents.get().getInstantServicev3().getSubNetworks(Parameters.getNetwork(getContext())).enqueue(new Callback<SubNetworksResponse>() {
            @Override
            public void onResponse(Call<SubNetworksResponse> call, Response<SubNetworksResponse> response) {
                if (response.isSuccessful()) {
                    SubNetworksResponse subNetworksResponse = response.body();
                    // isAdded guards against a reply that arrives after detachment; a missing or
                    // empty list leaves the grid unbuilt.
                    if (isAdded() && subNetworksResponse != null && subNetworksResponse.getSubNetworks() != null && !subNetworksResponse.getSubNetworks().isEmpty()) {
                        subNetworkList = subNetworksResponse.getSubNetworks();
                        initRecyclerView();
                    }
                } else {
                    // A non-2xx reply is sent to onFailure with its message, so both failure paths
                    // only log a warning.
                    onFailure(call, new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<SubNetworksResponse> call, Throwable t) {
                Timber.w(t);
            }
        });
    }
}
