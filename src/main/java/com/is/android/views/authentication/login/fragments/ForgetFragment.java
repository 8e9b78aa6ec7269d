/*
 * Collects an email for password recovery and passes it to the host's resetPassword. The base
 * fragment drives submission through onSubmit and validate.
 */
package com.is.android.views.authentication.login.fragments;

import androidx.appcompat.widget.AppCompatTextView;

import com.is.android.R;
import com.is.android.components.view.RegisterItem;
import com.is.android.tools.StringTools;
import com.is.android.views.authentication.commons.fragments.FlowBaseFragment;
import com.is.android.views.authentication.login.callbacks.LoginFlowCallback;

public class ForgetFragment extends FlowBaseFragment<LoginFlowCallback> {

    RegisterItem username;

    @Override
    protected String getTitle() {
        return getString(R.string.forgot_password_title);
    }

    @Override
    protected void onSubmit() {
        manager.resetPassword(username.getText());
    }

    @Override
    protected String getSubmitLabel() {
        return getString(R.string.reset_password_button);
    }

    @Override
    protected void init() {
        username = rootView.findViewById(R.id.EditEmail);
        // Registers this fragment as the field's watcher so edits reach the base fragment's
        // handling.
        username.setWatcher(this);

        AppCompatTextView title = rootView.findViewById(R.id.title_registration_steps);
        // The title is set only when it is non-empty and the layout contains the title view.
        if (StringTools.isNotEmpty(getTitle()) && title != null) {
            title.setText(getTitle());
        }
    }

    @Override
    protected boolean validate() {
        // Only the email field decides whether submission is allowed.
        return username.isValid();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.forgot_password_activity;
    }

}
