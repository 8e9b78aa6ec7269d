/*
 * The step that offers a community. The join button moves the flow to the next step, while the
 * submit button, labelled for later, ends the registration here.
 */
package com.is.android.views.authentication.registration.fragments;

import com.is.android.R;
import com.is.android.views.authentication.registration.callbacks.RegistrationFlowCallback;

/**
 * Offers to join a community of the network, or to end the registration here.
 */
public class JoinCommunityFragment extends RegistrationFlowBaseFragment<RegistrationFlowCallback> {

    @Override
    protected void init() {
        // Only the join button leads on to the communities step.
        rootView.findViewById(R.id.join_community_button).setOnClickListener(v -> manager.onNext());
    }

    @Override
    protected void onSubmit() {
        // Submit means "later", so it finishes the registration instead of moving on.
        manager.onRegistrationDone();
    }

    @Override
    protected boolean validate() {
        // Always true, so the "later" button is never disabled.
        return true;
    }

    @Override
    protected String getSubmitLabel() {
        return getString(R.string.registration_later);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.register_join_community_fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.registration_community_title);
    }
}
