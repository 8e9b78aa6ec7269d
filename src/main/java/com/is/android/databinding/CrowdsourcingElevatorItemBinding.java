/*
 * Holds typed references to every view in the crowdsourcing_elevator_item layout: direction texts,
 * a forecast end date and state label, a report count, a situation text, a state picture and state
 * text, and a report button with its result text and progress bar. It also holds a
 * ConstraintLayout Group and Barrier. Both inflate overloads end in bind, which performs fourteen
 * lookups in declaration order. The first absent id stops the process and is named in the thrown
 * exception. Otherwise the private constructor stores all fourteen, and the root is cast to
 * ConstraintLayout at that point. Fields are final and public, so callers fill and toggle these
 * views directly; the holder keeps no other state.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;

public final class CrowdsourcingElevatorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so
   * callers can show or hide the referenced views through this one field.
   */
  @NonNull
  public final Group directionGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView elevatorDirection;

  @NonNull
  public final TextView elevatorDirectionLabel;

  @NonNull
  public final TextView elevatorPrevisionEndDate;

  @NonNull
  public final TextView elevatorPrevisionStateLabel;

  @NonNull
  public final TextView elevatorReportCountText;

  @NonNull
  public final TextView elevatorSituation;

  @NonNull
  public final ImageView elevatorStatePicto;

  /**
   * Typed as AppCompatTextView rather than TextView, so the layout must declare a view assignable
   * to that class at this id, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView elevatorStateText;

  /**
   * A ConstraintLayout Barrier, positioned by the views it references. It is a View, so
   * findViewById returns it like any other child.
   */
  @NonNull
  public final Barrier reportBarrier;

  @NonNull
  public final BorderedButtonView reportButton;

  @NonNull
  public final TextView reportedText;

  @NonNull
  public final ProgressBar reportingPB;

  private CrowdsourcingElevatorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group directionGroup, @NonNull View divider, @NonNull TextView elevatorDirection,
      @NonNull TextView elevatorDirectionLabel, @NonNull TextView elevatorPrevisionEndDate,
      @NonNull TextView elevatorPrevisionStateLabel, @NonNull TextView elevatorReportCountText,
      @NonNull TextView elevatorSituation, @NonNull ImageView elevatorStatePicto,
      @NonNull AppCompatTextView elevatorStateText, @NonNull Barrier reportBarrier,
      @NonNull BorderedButtonView reportButton, @NonNull TextView reportedText,
      @NonNull ProgressBar reportingPB) {
    this.rootView = rootView;
    this.directionGroup = directionGroup;
    this.divider = divider;
    this.elevatorDirection = elevatorDirection;
    this.elevatorDirectionLabel = elevatorDirectionLabel;
    this.elevatorPrevisionEndDate = elevatorPrevisionEndDate;
    this.elevatorPrevisionStateLabel = elevatorPrevisionStateLabel;
    this.elevatorReportCountText = elevatorReportCountText;
    this.elevatorSituation = elevatorSituation;
    this.elevatorStatePicto = elevatorStatePicto;
    this.elevatorStateText = elevatorStateText;
    this.reportBarrier = reportBarrier;
    this.reportButton = reportButton;
    this.reportedText = reportedText;
    this.reportingPB = reportingPB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdsourcingElevatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root ConstraintLayout gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdsourcingElevatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. Attaching, if requested, is done by
    // addView below, and bind runs on this root in both cases.
    View root = inflater.inflate(R.layout.crowdsourcing_elevator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdsourcingElevatorItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Fourteen lookups follow in a fixed order. If, say, both divider and reportingPB are
      // absent, the break after divider fires first and the message names only id/divider.
      id = R.id.directionGroup;
      Group directionGroup = rootView.findViewById(id);
      if (directionGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.elevatorDirection;
      TextView elevatorDirection = rootView.findViewById(id);
      if (elevatorDirection == null) {
        break missingId;
      }

      id = R.id.elevatorDirectionLabel;
      TextView elevatorDirectionLabel = rootView.findViewById(id);
      if (elevatorDirectionLabel == null) {
        break missingId;
      }

      id = R.id.elevatorPrevisionEndDate;
      TextView elevatorPrevisionEndDate = rootView.findViewById(id);
      if (elevatorPrevisionEndDate == null) {
        break missingId;
      }

      id = R.id.elevatorPrevisionStateLabel;
      TextView elevatorPrevisionStateLabel = rootView.findViewById(id);
      if (elevatorPrevisionStateLabel == null) {
        break missingId;
      }

      id = R.id.elevatorReportCountText;
      TextView elevatorReportCountText = rootView.findViewById(id);
      if (elevatorReportCountText == null) {
        break missingId;
      }

      id = R.id.elevatorSituation;
      TextView elevatorSituation = rootView.findViewById(id);
      if (elevatorSituation == null) {
        break missingId;
      }

      id = R.id.elevatorStatePicto;
      ImageView elevatorStatePicto = rootView.findViewById(id);
      if (elevatorStatePicto == null) {
        break missingId;
      }

      id = R.id.elevatorStateText;
      // findViewById returns the found view assigned to the declared type. If a view with this id
      // exists but is not an AppCompatTextView, the assignment throws ClassCastException instead
      // of taking the missing-view path.
      AppCompatTextView elevatorStateText = rootView.findViewById(id);
      if (elevatorStateText == null) {
        break missingId;
      }

      id = R.id.reportBarrier;
      Barrier reportBarrier = rootView.findViewById(id);
      if (reportBarrier == null) {
        break missingId;
      }

      id = R.id.reportButton;
      BorderedButtonView reportButton = rootView.findViewById(id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.reportedText;
      TextView reportedText = rootView.findViewById(id);
      if (reportedText == null) {
        break missingId;
      }

      id = R.id.reportingPB;
      ProgressBar reportingPB = rootView.findViewById(id);
      if (reportingPB == null) {
        break missingId;
      }

      // Only reached when none of the fourteen lookups returned null. The root is cast last, so a
      // root that is not a ConstraintLayout is detected only after every child check passes.
      return new CrowdsourcingElevatorItemBinding((ConstraintLayout) rootView, directionGroup,
          divider, elevatorDirection, elevatorDirectionLabel, elevatorPrevisionEndDate,
          elevatorPrevisionStateLabel, elevatorReportCountText, elevatorSituation,
          elevatorStatePicto, elevatorStateText, reportBarrier, reportButton, reportedText,
          reportingPB);
    }
    // id still holds the id of the lookup that failed, since each break skips all later
    // assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
