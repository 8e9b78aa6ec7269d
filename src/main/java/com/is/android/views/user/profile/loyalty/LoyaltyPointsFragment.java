/*
 * Shows the signed-in user's loyalty point balance and, if a provider URL is configured, a button
 * that opens it in a web view activity. onCreateView inflates the layout with only the progress
 * bar visible, and onActivityCreated wires the button and then calls refresh. refresh fetches the
 * points by the user's email; on success it displays and caches them, refreshes the parent profile
 * cover and posts a MainMenuEvent. A 404, when the loyalty_need_external_user flag is set, shows a
 * login form instead. Submitting that form validates it, creates the external user and on success
 * calls refresh again; other failures end in an error snackbar.
 */
package com.is.android.views.user.profile.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calberio.log.Timber;
import com.google.android.material.snackbar.Snackbar;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.data.remote.request.CreateExternalUserRequest;
import com.is.android.domain.user.User;
import com.is.android.domain.user.UserLoyalty;
import com.is.android.tools.FormTools;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.MainMenuEvent;
import com.is.android.views.base.BaseContentWebViewActivity;
import com.is.android.views.user.profile.UserProfileTabFragment;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyPointsFragment extends Fragment {

    /**
     * Kept so the async callbacks can reach textWhenZeroPoints and anchor snackbars; onFailure
     * also checks it for null before use.
     */
    private View rootView;
    private View progressBar;
    private TextView pointsTextView;
    private Button loyaltyProviderBtn;
    private View pointsLayoutContainer;
    private View pointsTextContainer;
    private View loginContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.profile_loyalty_points_fragment, container, false);
        progressBar = rootView.findViewById(R.id.progressBar);
        // The spinner stays up until a callback hides it; the points and login containers start
        // GONE so only the outcome of refresh decides which one appears.
        progressBar.setVisibility(View.VISIBLE);
        loyaltyProviderBtn = rootView.findViewById(R.id.openLoyaltyProvider);
        pointsLayoutContainer = rootView.findViewById(R.id.profile_loyalty_points_layout_container);
        pointsTextContainer = rootView.findViewById(R.id.profile_loyalty_points_text_container);
        pointsLayoutContainer.setVisibility(View.GONE);
        loginContainer = rootView.findViewById(R.id.profile_loyalty_points_login_container);
        loginContainer.setVisibility(View.GONE);
        pointsTextView = rootView.findViewById(R.id.points);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String loyaltyProviderUrl = getContext().getResources().getString(R.string.loyalty_provider_url);
        // With an empty URL resource the button is hidden rather than left to open an empty page.
        if (StringTools.isNotEmpty(loyaltyProviderUrl)) {
            loyaltyProviderBtn.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), BaseContentWebViewActivity.class);
                intent.putExtra("INTENT_HTML", loyaltyProviderUrl);
                // The title is passed as a string resource id (an int), not as resolved text.
                intent.putExtra("INTENT_TITLE", R.string.profile_loyalty_points_title);
                startActivity(intent);
            });
        } else {
            loyaltyProviderBtn.setVisibility(View.GONE);
        }
        // Runs after the button is wired, so the button works even while the points request is
        // pending or fails.
        refresh();
    }

    private void refresh() {
        // Hiding the form on every refresh means a successful external-user creation, which calls
        // refresh, removes the form before the points are fetched again.
        loginContainer.setVisibility(View.GONE);
        final User user = Contents.get().getUserManager().getUser();

        Contents.get().getUserService()
                .getLoyaltyPoints(user.getEmail())
                .enqueue(new Callback<UserLoyalty>() {
                    @Override
                    public void onResponse(Call<UserLoyalty> call, Response<UserLoyalty> response) {
                        // A 2xx response with a null body is not treated as success and falls into
                        // the else branch below.
                        if (response.isSuccessful() && response.body() != null) {
                            pointsLayoutContainer.setVisibility(View.VISIBLE);
                            pointsTextView.setText(Integer.toString(response.body().points));
                            // Zero or negative balances also reveal an explanatory text view under
                            // the number.
                            if (response.body().points <= 0) {
                                rootView.findViewById(R.id.textWhenZeroPoints).setVisibility(View.VISIBLE);
                            }
                            progressBar.setVisibility(View.GONE);
                            // The balance is stored in the user manager first; the parent's cover
                            // refresh and the menu event are triggered after it.
                            Contents.get().getUserManager().setLoyaltyPoints(response.body());
                            if (getParentFragment() instanceof UserProfileTabFragment) {
                                ((UserProfileTabFragment) getParentFragment()).refreshUserCover();
                            }
                            EventBus.getDefault().post(new MainMenuEvent());
                        } else {
                            progressBar.setVisibility(View.GONE);
                            // The isAdded check short-circuits before getContext, which can return
                            // null once the fragment is detached.
                            boolean needExternalUser = isAdded() && getContext().getResources().getBoolean(R.bool.loyalty_need_external_user);

                            // Only a 404 with the flag set leads to the login form; for example a
                            // 500, or a 404 with the flag unset, is passed to onFailure with the
                            // HTTP message wrapped in a Throwable.
                            if (response.code() == HttpURLConnection.HTTP_NOT_FOUND && needExternalUser) {
                                showLoginContainer(user);
                            } else {
                                onFailure(call, new Throwable(response.message()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserLoyalty> call, Throwable t) {
                        Timber.w(t);
                        progressBar.setVisibility(View.GONE);
                        boolean needExternalUser = isAdded() && getContext().getResources().getBoolean(R.bool.loyalty_need_external_user);

                        if (isAdded() && rootView != null) {
                            // When no external account is needed, the points container is shown
                            // with its text part hidden, so the number area disappears but the
                            // rest of that container stays visible.
                            if (!needExternalUser) {
                                pointsLayoutContainer.setVisibility(View.VISIBLE);
                                pointsTextContainer.setVisibility(View.GONE);
                            }
                            Tools.showSnack(rootView, R.string.error_generic, Snackbar.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * Pre-fills the login field with the profile email and puts focus on the password field; the
     * connect button then hands the fields to doLogin.
     */
    private void showLoginContainer(final User user) {
        pointsLayoutContainer.setVisibility(View.GONE);
        final EditText loginEditText = loginContainer.findViewById(R.id.profile_loyalty_points_login);
        final EditText passwordEditText = loginContainer.findViewById(R.id.profile_loyalty_points_password);
        loginEditText.setText(Contents.get().getUserManager().getUser().getEmail());
        // Without focusable-in-touch-mode, requestFocus has no effect while the device is in touch
        // mode.
        passwordEditText.setFocusableInTouchMode(true);
        passwordEditText.requestFocus();
        loginContainer.findViewById(R.id.profile_loyalty_points_connect_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin(user, loginEditText, passwordEditText);
            }
        });
        loginContainer.setVisibility(View.VISIBLE);
    }

    private void doLogin(final User user, EditText loginEditText, EditText passwordEditText) {
        if (!validateLoginForm(loginEditText, passwordEditText)) {
            return;
        }

        CreateExternalUserRequest request = new CreateExternalUserRequest(loginEditText.getText().toString(), passwordEditText.getText().toString());
        // The account is addressed by the profile email, while the request body carries the typed
        // login, which may be a different address.
        final Call<Void> createCall = Contents.get().getUserService().createExternalUser(user.getEmail(), request);
        createCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    refresh();
                } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    if (isAdded()) {
                        Tools.showErrorSnack(rootView, getActivity().getString(R.string.error_connection_invalid_login), Snackbar.LENGTH_LONG);
                    }
                } else {
                    onFailure(call, new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Timber.w(t);
                if (isAdded()) {
                    Tools.showErrorSnack(rootView, getActivity().getString(R.string.error_connection), Snackbar.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Checks both fields without stopping at the first error, so both messages can show at once,
     * and clears the error on any field that passes. For example, an empty login with password "x"
     * marks the login field, clears the password error and returns false.
     */
    private boolean validateLoginForm(EditText loginEditText, EditText passwordEditText) {
        String login = loginEditText.getText().toString();
        boolean cancel = false;

        if (StringTools.isEmpty(login) || !FormTools.isEmailValid(login)) {
            loginEditText.setError(getString(R.string.error_invalid_email));
            cancel = true;
        } else {
            loginEditText.setError(null);
        }

        if (StringTools.isEmpty(passwordEditText.getText())) {
            passwordEditText.setError(getString(R.string.error_field_required));
            cancel = true;
        } else {
            passwordEditText.setError(null);
        }
        return !cancel;
    }

}
