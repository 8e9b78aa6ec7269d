/*
 * Base of every registration step. It puts the step's title into the shared header view when the
 * layout has one and gives "next" as the default submit label. Subclasses supply the fields,
 * validation and submit action through the base flow fragment.
 */
package com.is.android.views.authentication.registration.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.is.android.R;
import com.is.android.tools.StringTools;
import com.is.android.views.authentication.commons.fragments.FlowBaseFragment;
import com.is.android.views.authentication.registration.callbacks.RegistrationFlowCallback;

/**
 * A step of the registration: its title above its fields, and its submit button.
 */
public abstract class RegistrationFlowBaseFragment<T extends RegistrationFlowCallback> extends FlowBaseFragment<T> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TextView title = view.findViewById(R.id.title_registration_steps);
        // The title is set only when the layout has the header view and getTitle is non-empty;
        // otherwise the layout's own text stays.
        if (title != null && StringTools.isNotEmpty(getTitle())) {
            title.setText(getTitle());
        }
        return view;
    }

    @Override
    protected String getSubmitLabel() {
        // Steps that end or skip the flow override this, as the info and join steps do.
        return getString(R.string.next);
    }
}
