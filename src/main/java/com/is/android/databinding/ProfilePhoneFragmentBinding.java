/*
 * Typed view binding for the phone-number profile form: a submit button, a close icon, a
 * country-code spinner, the phone field and its wrapper, an explanation text and a title. The
 * inflate overloads inflate the layout and pass the root to bind, which looks up each required
 * child by id. The constructor is private, so bind is the one way to build an instance, and it
 * fails fast if any child is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;

public final class ProfilePhoneFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BorderedButtonView ButtonSubmit;

    @NonNull
    public final ImageView closeDialog;

    @NonNull
    public final Spinner countryCode;

    @NonNull
    public final EditText phone;

    @NonNull
    public final TextInputLayout phoneWrapper;

    @NonNull
    public final TextView textExplain;

    @NonNull
    public final AppCompatTextView titleRegistrationSteps;

    /**
     * Private, so every instance comes from bind and all seven child references are non-null.
     */
    private ProfilePhoneFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull BorderedButtonView ButtonSubmit, @NonNull ImageView closeDialog,
            @NonNull Spinner countryCode, @NonNull EditText phone,
            @NonNull TextInputLayout phoneWrapper, @NonNull TextView textExplain,
            @NonNull AppCompatTextView titleRegistrationSteps) {
        this.rootView = rootView;
        this.ButtonSubmit = ButtonSubmit;
        this.closeDialog = closeDialog;
        this.countryCode = countryCode;
        this.phone = phone;
        this.phoneWrapper = phoneWrapper;
        this.textExplain = textExplain;
        this.titleRegistrationSteps = titleRegistrationSteps;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params from the XML root are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfilePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view manually afterwards, so bind receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.profile_phone_fragment, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePhoneFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before calling findViewById, so breaking out of the labelled
        // block leaves id pointing at the first missing view for the error message.
        missingId: {
            id = R.id.ButtonSubmit;
            BorderedButtonView ButtonSubmit = rootView.findViewById(id);
            if (ButtonSubmit == null) {
                break missingId;
            }

            id = R.id.close_dialog;
            ImageView closeDialog = rootView.findViewById(id);
            if (closeDialog == null) {
                break missingId;
            }

            id = R.id.country_code;
            Spinner countryCode = rootView.findViewById(id);
            if (countryCode == null) {
                break missingId;
            }

            id = R.id.phone;
            EditText phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phone_wrapper;
            TextInputLayout phoneWrapper = rootView.findViewById(id);
            if (phoneWrapper == null) {
                break missingId;
            }

            id = R.id.text_explain;
            TextView textExplain = rootView.findViewById(id);
            if (textExplain == null) {
                break missingId;
            }

            id = R.id.title_registration_steps;
            AppCompatTextView titleRegistrationSteps = rootView.findViewById(id);
            if (titleRegistrationSteps == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; a different root type throws a
            // ClassCastException here.
            return new ProfilePhoneFragmentBinding((ConstraintLayout) rootView, ButtonSubmit,
                    closeDialog, countryCode, phone, phoneWrapper, textExplain,
                    titleRegistrationSteps);
        }
        // Turns the numeric id into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
