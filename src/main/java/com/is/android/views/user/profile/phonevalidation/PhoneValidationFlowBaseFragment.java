/*
 * Base for the phone validation steps. Once the activity exists, it takes the host activity as the
 * typed flow manager if it implements PhoneValidationFlowCallback. In onCreateView it relies on
 * the superclass to set rootView, then looks up the step title view, runs init and applies the
 * subclass title.
 */
package com.is.android.views.user.profile.phonevalidation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.is.android.R;
import com.is.android.tools.StringTools;
import com.is.android.views.authentication.commons.fragments.FlowBaseFragment;
import com.is.android.views.authentication.registration.callbacks.PhoneValidationFlowCallback;

/**
 * Base class of phone validation fragments to be inserted into the container
 * <p>
 * It defines by which activity fragments will be managed
 */
public abstract class PhoneValidationFlowBaseFragment<T extends PhoneValidationFlowCallback> extends FlowBaseFragment<T> {
    protected AppCompatTextView titleText;

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() instanceof PhoneValidationFlowCallback) {
            // Only the base callback interface is tested; the cast to T is unchecked, hence the
            // suppressed warning.
            manager = (T) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        titleText = rootView.findViewById(R.id.title_registration_steps);

        init();

        // The title is applied only when it is non-empty and the inflated layout contains the
        // title view.
        if (StringTools.isNotEmpty(getTitle()) && titleText != null) {
            titleText.setText(getTitle());
        }

        return rootView;
    }

    /**
     * @return the title of the registration step
     */
    @Override
    protected abstract String getTitle();
}
