/*
 * View binding for a layout whose root is a single TextView, used as a country spinner item. The
 * inflate overloads inflate the layout detached, optionally add it to a parent, and wrap the root
 * through bind; no child lookups are needed.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ProfilePhoneValidationCountrySpinnerTextviewBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private ProfilePhoneValidationCountrySpinnerTextviewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilePhoneValidationCountrySpinnerTextviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfilePhoneValidationCountrySpinnerTextviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_phone_validation_country_spinner_textview, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePhoneValidationCountrySpinnerTextviewBinding bind(@NonNull View rootView) {
        // Explicit check, since nothing below dereferences rootView before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the TextView; a root of any other type throws a ClassCastException.
        return new ProfilePhoneValidationCountrySpinnerTextviewBinding((TextView) rootView);
    }
}
