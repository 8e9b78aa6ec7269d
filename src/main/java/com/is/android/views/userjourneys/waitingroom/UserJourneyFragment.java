/*
 * Shows a journey's departure date, origin and destination. A progress bar is visible until
 * displayUserJourney fills in the text and swaps the visibility. That call must come after
 * onCreateView, because it writes to the views found there.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.is.android.R;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.tools.date.DateTools;

public class UserJourneyFragment extends Fragment {

    private TextView date;
    private TextView from;
    private TextView to;

    private View progressBar;
    private View content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.waitingroom_journey_fragment, container, false);
        progressBar = rootView.findViewById(R.id.progressBar);
        content = rootView.findViewById(R.id.content);
        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE, not GONE, keeps the content's layout space, so the layout does not shift when
        // it appears.
        content.setVisibility(View.INVISIBLE);
        date = rootView.findViewById(R.id.date);
        from = rootView.findViewById(R.id.from_text);
        to = rootView.findViewById(R.id.to_text);
        return rootView;
    }

    public void displayUserJourney(UserJourney userJourney) {
        // Passes the journey itself along with its departure to build the readable date.
        date.setText(DateTools.getReadableDateAsString(getContext(), userJourney.getDeparture(), userJourney, true));
        from.setText(userJourney.getFrom().getAddressString());
        to.setText(userJourney.getTo().getAddressString());
        progressBar.setVisibility(View.INVISIBLE);
        content.setVisibility(View.VISIBLE);
    }
}
