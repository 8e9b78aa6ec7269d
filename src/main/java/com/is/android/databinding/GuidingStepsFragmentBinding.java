/*
 * Binds the guided steps screen: a ConstraintLayout root holding a GuidingStepsRecyclerView,
 * previous and next ImageButtons, a background View and a CircleIndicator2 from the relex circle
 * indicator library. Both inflate overloads build the tree detached from any parent during
 * inflation and pass its root to bind. bind fetches the five children by ID into public final
 * fields, and callers reach the root through getRoot. A tree lacking any of the IDs makes bind
 * throw a NullPointerException naming the first missing one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.guiding.steps.view.pager.GuidingStepsRecyclerView;

import me.relex.circleindicator.CircleIndicator2;

public final class GuidingStepsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final GuidingStepsRecyclerView guidingStepsRecyclerView;
    @NonNull
    public final ImageButton nextStepButton;
    @NonNull
    public final ImageButton previousStepButton;
    @NonNull
    public final View stepperBg;
    @NonNull
    public final CircleIndicator2 stepperIndicator;

    private GuidingStepsFragmentBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull GuidingStepsRecyclerView guidingStepsRecyclerView,
                                        @NonNull ImageButton nextStepButton,
                                        @NonNull ImageButton previousStepButton, @NonNull View stepperBg,
                                        @NonNull CircleIndicator2 stepperIndicator) {
        this.rootView = rootView;
        this.guidingStepsRecyclerView = guidingStepsRecyclerView;
        this.nextStepButton = nextStepButton;
        this.previousStepButton = previousStepButton;
        this.stepperBg = stepperBg;
        this.stepperIndicator = stepperIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidingStepsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the view detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidingStepsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is always false here so the returned view is the layout root itself;
        // attaching happens below only on request.
        View root = inflater.inflate(R.layout.guiding_steps_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidingStepsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break out of this labeled block leaves the ID of the
        // first missing view for the error below.
        missingId:
        {
            id = R.id.guidingStepsRecyclerView;
            GuidingStepsRecyclerView guidingStepsRecyclerView = rootView.findViewById(id);
            if (guidingStepsRecyclerView == null) {
                break missingId;
            }

            id = R.id.nextStepButton;
            ImageButton nextStepButton = rootView.findViewById(id);
            if (nextStepButton == null) {
                break missingId;
            }

            id = R.id.previousStepButton;
            ImageButton previousStepButton = rootView.findViewById(id);
            if (previousStepButton == null) {
                break missingId;
            }

            id = R.id.stepperBg;
            // Held as a plain View, so the layout may use any view type for this background.
            View stepperBg = rootView.findViewById(id);
            if (stepperBg == null) {
                break missingId;
            }

            id = R.id.stepperIndicator;
            CircleIndicator2 stepperIndicator = rootView.findViewById(id);
            if (stepperIndicator == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound tree's root is not a
            // ConstraintLayout.
            return new GuidingStepsFragmentBinding((ConstraintLayout) rootView, guidingStepsRecyclerView,
                    nextStepButton, previousStepButton, stepperBg, stepperIndicator);
        }
        // Reached only via break; the resource name makes the message identify which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
