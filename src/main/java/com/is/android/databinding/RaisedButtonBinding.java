/*
 * View binding for a raised button layout: a CardView root with one TextView child. inflate
 * creates the view detached, optionally adds it to a parent, and bind finds the text child by id,
 * throwing with the resource name when it is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RaisedButtonBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView text;

    private RaisedButtonBinding(@NonNull CardView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RaisedButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RaisedButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.raised_button, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RaisedButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            // The only required child; if it is absent, the labelled block exits to the error path
            // with id still set.
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // Cast requires the layout root to be a CardView.
            return new RaisedButtonBinding((CardView) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
