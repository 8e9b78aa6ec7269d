/*
 * Loads the user's ride-sharing journeys each time the fragment resumes or the list is pulled
 * down, and hands them to the adapter. Every outcome ends in show(), which stops the refresh
 * spinner, toggles the empty view and scrolls to the row the adapter reports for today. A
 * logged-out user, a failed call or an unusable body all show an empty list. Clicking a row that
 * carries a journey opens that journey's waiting room.
 */
package com.is.android.views.userjourneys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.databinding.UserjourneycalendarFragmentBinding;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.views.userjourneys.waitingroom.WaitingRoomActivity;
import com.tonicartos.superslim.LayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's ride-sharing trips, by month and day, scrolled to today; a trip opens its waiting
 * room. Reloaded each time the tab shows again.
 */
public class UserJourneysCalendarFragment extends Fragment {

    private UserJourneysRecycleViewAdapter adapter;
    private RecyclerView list;
    private SwipeRefreshLayout refreshLayout;
    private View empty;

    public static UserJourneysCalendarFragment newInstance() {
        return new UserJourneysCalendarFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        UserjourneycalendarFragmentBinding binding = UserjourneycalendarFragmentBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        list = binding.recyclerView;
        refreshLayout = binding.swipeRefreshLayout;
        empty = root.findViewById(R.id.no_journeys_view);
        adapter = new UserJourneysRecycleViewAdapter(requireContext(), 0);
        adapter.setListenerOnItemClick(item -> {
            // Rows without a journey do nothing on click.
            if (item.userJourney != null) openWaitingRoom(item.userJourney);
        });
        list.setLayoutManager(new LayoutManager(requireContext()));
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this::load);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        // No request is made when nobody is logged in; the list is just emptied.
        if (!Contents.get().getUserManager().userLogged()) {
            show(new ArrayList<>());
            return;
        }
        refreshLayout.setRefreshing(true);
        Contents.get().getInstantService().getUserJourneys(null).enqueue(new Callback<UserJourneys>() {
            @Override
            public void onResponse(Call<UserJourneys> call, Response<UserJourneys> response) {
                // The answer can arrive after the fragment has left its activity; nothing is shown
                // then.
                if (!isAdded()) return;
                UserJourneys body = response.body();
                // A non-2xx status, a missing body or a missing list all fall back to an empty
                // list, so the spinner still stops.
                show(response.isSuccessful() && body != null && body.getUserjourneys() != null ? body.getUserjourneys() : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<UserJourneys> call, Throwable t) {
                Timber.w(t);
                if (isAdded()) show(new ArrayList<>());
            }
        });
    }

    private void show(List<UserJourney> journeys) {
        refreshLayout.setRefreshing(false);
        adapter.setUserJourneys(journeys);
        adapter.notifyDataSetChanged();
        // Decided on the adapter's row count, not on the size of the list passed in.
        empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        int today = adapter.getIndexCurrentJourneyItem();
        // A negative index means no row for today, and the list keeps its position.
        if (today >= 0) list.scrollToPosition(today);
    }

    private void openWaitingRoom(UserJourney userJourney) {
        Intent intent = new Intent(getContext(), WaitingRoomActivity.class);
        // These are the two extras the waiting room reads back under the same keys.
        intent.putExtra(WaitingRoomActivity.INTENT_UJID, userJourney.getId());
        intent.putExtra(WaitingRoomActivity.INTENT_RSTYPE, userJourney.getRidesharingtype());
        startActivity(intent);
    }
}
