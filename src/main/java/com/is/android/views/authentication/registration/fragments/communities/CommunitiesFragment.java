/*
 * The community step. init lists the network's communities from the server, and a tap selects one
 * and enables the button. Submitting joins an open community at once, or first asks for a code and
 * checks it with the server. Every server callback checks isAdded before touching the flow, since
 * a reply can arrive after the fragment is gone. Apart from a refused code, every outcome of a
 * check or join moves on to the next step, successful or not.
 */
package com.is.android.views.authentication.registration.fragments.communities;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.data.remote.request.CheckCommunityCodeRequest;
import com.is.android.data.remote.response.CheckCommunityCodeResponse;
import com.is.android.domain.user.User;
import com.is.android.tools.Tools;
import com.is.android.views.authentication.registration.RegistrationManagerActivity;
import com.is.android.views.authentication.registration.callbacks.RegistrationFlowCallback;
import com.is.android.views.authentication.registration.fragments.RegistrationFlowBaseFragment;
import com.is.android.views.communities.Community;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The communities of the network: an open one is joined at once, another one with its code.
 */
public class CommunitiesFragment extends RegistrationFlowBaseFragment<RegistrationFlowCallback> {

    /**
     * Filled once, by the first successful reply; the adapter reads it by position.
     */
    private final List<Community> communities = new ArrayList<>();
    /**
     * Held by reference and compared with == when rows are bound, so it must be one of the objects
     * in communities.
     */
    private Community selected;
    private RecyclerView list;

    public static CommunitiesFragment newInstance(RegistrationManagerActivity activity, boolean isRegistration) {
        // The created fragment gets only the class and the activity.
        return newInstance(CommunitiesFragment.class, activity);
    }

    @Override
    protected void init() {
        list = rootView.findViewById(R.id.communities_recycler);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new CommunityAdapter());
        rootView.findViewById(R.id.alreadyMember).setOnClickListener(v -> manager.onRegistrationDone());
        // This layout has its own button, which replaces the base one, since hasSubmitButton is
        // false.
        submitButton = rootView.findViewById(R.id.submit_community_button);
        submitButton.setOnClickListener(v -> onSubmit());
        // Stays disabled until a row is tapped.
        submitButton.setEnabled(false);
        Contents.get().getUserService().getCommunities().enqueue(new Callback<List<Community>>() {
            @Override
            public void onResponse(Call<List<Community>> call, Response<List<Community>> response) {
                // On an error reply the list simply stays empty.
                if (response.isSuccessful() && response.body() != null) {
                    communities.addAll(response.body());
                    list.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<Community>> call, Throwable t) {
                // A failed request is only logged; the user can still leave through the "already
                // member" text.
                Timber.w(t);
            }
        });
    }

    @Override
    protected void onSubmit() {
        // Guards against a submit before any row is selected.
        if (selected == null) return;
        if (selected.isOpen()) {
            // An open community needs no code, so the request carries null.
            join(selected, null);
            return;
        }
        EditText code = new EditText(getContext());
        new AlertDialog.Builder(getContext())
                .setTitle(selected.getName())
                .setMessage(R.string.registration_community_code)
                .setView(code)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> checkCode(selected, code.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void checkCode(Community community, String code) {
        Contents.get().getUserService().validateCommunityCode(community.getId(), new CheckCommunityCodeRequest(code))
                .enqueue(new Callback<CheckCommunityCodeResponse>() {
                    @Override
                    public void onResponse(Call<CheckCommunityCodeResponse> call, Response<CheckCommunityCodeResponse> response) {
                        // An error reply goes through onFailure, so it moves the flow on like a
                        // network failure.
                        if (!response.isSuccessful() || response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                        } else if (response.body().isValid()) {
                            // The code that was accepted is sent again with the join request.
                            join(community, code);
                        } else if (isAdded()) {
                            // a wrong code is refused: the step stays for another try
                            Tools.showSnack(rootView, R.string.registration_code_invalid, 5000);
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckCommunityCodeResponse> call, Throwable t) {
                        Timber.w(t);
                        // Failing to check the code does not block the registration; the flow
                        // moves on without joining.
                        if (isAdded()) manager.onNext();
                    }
                });
    }

    private void join(Community community, String code) {
        // the account is made: she is the signed-in user (setting her dropped the credentials' user, currentUser is a blank one)
        User user = Contents.get().getUserManager().getUser();
        // The join request is keyed by the signed-in user's e-mail and the community's id.
        Contents.get().getUserService().joinOpenCommunity(user.getEmail(), community.getId(), new CheckCommunityCodeRequest(code))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Only a successful join records the community on the user and saves it;
                        // otherwise the user is left as it was.
                        if (response.isSuccessful()) {
                            user.setCommunityId(community.getId());
                            Contents.get().getUserManager().setUser(user);
                        }
                        // Success or not, the flow moves on, so a failed join is never retried
                        // here.
                        if (isAdded()) manager.onNext();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Timber.w(t);
                        if (isAdded()) manager.onNext();
                    }
                });
    }

    @Override
    protected boolean hasSubmitButton() {
        return false;
    }

    @Override
    protected boolean validate() {
        // True once a row has been tapped; the button itself is enabled directly by the row click.
        return selected != null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.communities_fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.registration_community_title);
    }

    private class CommunityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_item, parent, false);
            // An anonymous holder, since rows are read through itemView lookups.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Community community = communities.get(position);
            TextView name = holder.itemView.findViewById(R.id.card_community_txt);
            name.setText(community.getName());
            // Example: after a tap on the second row, only that row binds as selected.
            holder.itemView.setSelected(community == selected);
            holder.itemView.setOnClickListener(v -> {
                selected = community;
                submitButton.setEnabled(true);
                // All rows are rebound, so the row selected before loses its highlight.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return communities.size();
        }
    }
}
