/*
 * Shows the ride-sharing requests of one user journey as rows in a plain LinearLayout, not a list
 * view. Each time the adapter reports a change, every row is rebuilt. The journey id, listener and
 * ride-sharing type must be set before onActivityCreated, because that is where the adapter is
 * built from their current values. displayRequests needs that adapter to exist. setRideSharingType
 * writes to the title, so it needs the view to exist. The whole section stays hidden until a
 * non-empty request list is shown.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.is.android.R;
import com.is.android.domain.ridesharing.Request;
import com.is.android.views.userjourneys.RequestAdapter;

import java.util.List;

public class RequestsFragment extends Fragment {

    private TextView title;
    private LinearLayout linearLayout;
    private View rootView;
    /**
     * Default type used when setRideSharingType is not called before the adapter is built.
     */
    private String rideSharingType = "PASSENGER";
    private String userJourneyId;
    private RequestAdapter adapter;
    private WaitingRoomActivity.UserJourneyActionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(R.layout.waitingroom_requests_fragment, container, false);
        rootView.setVisibility(View.GONE);
        title = rootView.findViewById(R.id.requests_title);
        linearLayout = rootView.findViewById(R.id.list);

        return rootView;
    }

    /**
     * True when at least one request is PENDING and was created by the other party, not by this
     * user.
     */
    public boolean hasPendingRequests(){
        if(adapter != null && adapter.getData() != null){
            for(Request request : adapter.getData()) {
                if(request.getStatus().equals("PENDING") && !request.isCreatedbyme())
                    return true;
            }
        }

        return false;
    }

    /**
     * True as soon as any request is ACCEPTED or DRIVER_PICKED_UP, whoever created it.
     */
    public boolean hasCompletedRequest() {
        if(adapter != null && adapter.getData() != null){
            for(Request request : adapter.getData()) {
                if(request.getStatus().equals("ACCEPTED") || request.getStatus().equals("DRIVER_PICKED_UP"))
                    return true;
            }
        }

        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built only here, so it receives the id, type and listener set up to this
        // point.
        adapter = new RequestAdapter(getContext(), userJourneyId, rideSharingType, listener);
        // Both notifications rebuild the rows, so an invalidated adapter also clears and redraws
        // the list.
        adapter.registerDataSetObserver(new DataSetObserver(){
            @Override
            public void onChanged(){
                updateContent();
            }

            @Override
            public void onInvalidated(){
                updateContent();
            }
        });
    }

    private void updateContent(){
        if(linearLayout != null && adapter != null){
            // All rows are removed first, and each row is created fresh with no recycled view. For
            // example, three requests always give exactly three children.
            linearLayout.removeAllViews();
            for(int i = 0; i < adapter.getCount(); i++){
                View v = adapter.getView(i, null, linearLayout);
                linearLayout.addView(v);
            }
        }

    }

    public void displayRequests(List<Request> requestList) {
        // An empty list returns early. The section keeps its previous visibility and the adapter
        // keeps its old data.
        if(requestList.isEmpty())
            return;

        rootView.setVisibility(View.VISIBLE);
        adapter.update(requestList);
    }

    public void setRideSharingType(String rideSharingType) {
        this.rideSharingType = rideSharingType;

        // Only PASSENGER and DRIVER change the title. Any other value just stores the type.
        if("PASSENGER".equals(rideSharingType)) {
            title.setText(R.string.your_driver);
        }

        // If user journey is DRIVER, change title to your passengers
        else if ("DRIVER".equals(rideSharingType)) {
            title.setText(R.string.your_passengers);
        }
    }

    public void setListener(WaitingRoomActivity.UserJourneyActionListener listener) {
        this.listener = listener;
    }

    public void setUserJourneyId(String userJourneyId) {
        this.userJourneyId = userJourneyId;
    }
}
