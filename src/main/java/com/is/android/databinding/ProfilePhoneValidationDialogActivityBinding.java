/*
 * View binding for the phone validation dialog layout, whose root is a FrameLayout that also
 * serves as the container. Inflating and binding follow the usual path: inflate detached,
 * optionally add to the parent, then wrap the root through bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ProfilePhoneValidationDialogActivityBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, exposed under the container name.
     */
    @NonNull
    public final FrameLayout frameContainer;

    private ProfilePhoneValidationDialogActivityBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilePhoneValidationDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfilePhoneValidationDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_phone_validation_dialog_activity, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePhoneValidationDialogActivityBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is done: the container is the root itself, so a non-FrameLayout root fails
        // with a ClassCastException here.
        FrameLayout frameContainer = (FrameLayout) rootView;

        return new ProfilePhoneValidationDialogActivityBinding((FrameLayout) rootView, frameContainer);
    }
}
