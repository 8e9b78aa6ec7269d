/*
 * Binds the internal layout of the step card scroll view, which is inflated straight into an
 * existing parent instead of forming a tree of its own. inflate adds the layout's views to the
 * given parent and then binds the parent itself, so getRoot returns the caller's view, not a new
 * one. bind looks up three views by ID beneath that root and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class GuidingStepCardScrollviewInternalBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout guidingStepInternalDumbHeaderSpace;
    @NonNull
    public final CardView guidingStepInternalLayoutCardRoot;
    @NonNull
    public final ConstraintLayout guidingStepInternalParentLayout;

    private GuidingStepCardScrollviewInternalBinding(
            @NonNull
            View rootView,
            @NonNull
            LinearLayout guidingStepInternalDumbHeaderSpace,
            @NonNull
            CardView guidingStepInternalLayoutCardRoot,
            @NonNull
            ConstraintLayout guidingStepInternalParentLayout
    ) {
        this.rootView = rootView;
        this.guidingStepInternalDumbHeaderSpace = guidingStepInternalDumbHeaderSpace;
        this.guidingStepInternalLayoutCardRoot = guidingStepInternalLayoutCardRoot;
        this.guidingStepInternalParentLayout = guidingStepInternalParentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidingStepCardScrollviewInternalBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @NonNull ViewGroup parent) {
        // Checked explicitly despite the annotation: with a null parent there is nothing to
        // inflate into or to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches to parent, so the layout's views end up inside parent,
        // and bind must search from parent for that reason.
        inflater.inflate(R.layout.guiding_step_card_scrollview_internal, parent);
        return bind(parent);
    }

    @NonNull
    public static GuidingStepCardScrollviewInternalBinding bind(@NonNull View rootView) {
        int id;
        // IDs are checked in order; the first null breaks out with id still set to that view's ID
        // for the error message.
        missingId:
        {
            id = R.id.guidingStepInternalDumbHeaderSpace;
            LinearLayout guidingStepInternalDumbHeaderSpace = rootView.findViewById(id);
            if (guidingStepInternalDumbHeaderSpace == null) {
                break missingId;
            }

            id = R.id.guidingStepInternalLayoutCardRoot;
            CardView guidingStepInternalLayoutCardRoot = rootView.findViewById(id);
            if (guidingStepInternalLayoutCardRoot == null) {
                break missingId;
            }

            id = R.id.guidingStepInternalParentLayout;
            ConstraintLayout guidingStepInternalParentLayout = rootView.findViewById(id);
            if (guidingStepInternalParentLayout == null) {
                break missingId;
            }

            // No cast is applied, so any view can serve as the root as long as all three IDs are
            // found beneath it.
            return new GuidingStepCardScrollviewInternalBinding(rootView, guidingStepInternalDumbHeaderSpace,
                    guidingStepInternalLayoutCardRoot, guidingStepInternalParentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
