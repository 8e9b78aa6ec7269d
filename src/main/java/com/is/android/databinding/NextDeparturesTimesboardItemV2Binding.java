/*
 * Binds the V2 timesboard item, a ConstraintLayout root holding boardingPoint, ivRealTime,
 * livIconTrain, startText, tvHeureTrain, tvNomStation and tvNumTrain. The root is exposed both by
 * getRoot and as containerItem, which is taken by cast rather than by id. bind searches the seven
 * children in field order and stops at the first one absent, throwing NullPointerException with
 * its resource name. Both inflate overloads create the view and call bind, so every path shares
 * the same checks.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class NextDeparturesTimesboardItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boardingPoint;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final ImageView ivRealTime;

  @NonNull
  public final LineIconViewV2 livIconTrain;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView tvHeureTrain;

  @NonNull
  public final TextView tvNomStation;

  @NonNull
  public final TextView tvNumTrain;

  private NextDeparturesTimesboardItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView boardingPoint, @NonNull ConstraintLayout containerItem,
      @NonNull ImageView ivRealTime, @NonNull LineIconViewV2 livIconTrain,
      @NonNull TextView startText, @NonNull TextView tvHeureTrain, @NonNull TextView tvNomStation,
      @NonNull TextView tvNumTrain) {
    this.rootView = rootView;
    this.boardingPoint = boardingPoint;
    this.containerItem = containerItem;
    this.ivRealTime = ivRealTime;
    this.livIconTrain = livIconTrain;
    this.startText = startText;
    this.tvHeureTrain = tvHeureTrain;
    this.tvNomStation = tvNomStation;
    this.tvNumTrain = tvNumTrain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesTimesboardItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesTimesboardItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated ConstraintLayout itself rather than the parent; addView handles
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.next_departures_timesboard_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesTimesboardItemV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it on the missing view; e.g. if
      // boardingPoint, ivRealTime and livIconTrain are found but startText is not, the message
      // names startText.
      id = R.id.boardingPoint;
      TextView boardingPoint = rootView.findViewById(id);
      if (boardingPoint == null) {
        break missingId;
      }

      // containerItem is the root itself, so it cannot be missing, but a root of another type
      // throws ClassCastException here.
      ConstraintLayout containerItem = (ConstraintLayout) rootView;

      id = R.id.ivRealTime;
      ImageView ivRealTime = rootView.findViewById(id);
      if (ivRealTime == null) {
        break missingId;
      }

      id = R.id.livIconTrain;
      LineIconViewV2 livIconTrain = rootView.findViewById(id);
      if (livIconTrain == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = rootView.findViewById(id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.tvHeureTrain;
      TextView tvHeureTrain = rootView.findViewById(id);
      if (tvHeureTrain == null) {
        break missingId;
      }

      id = R.id.tvNomStation;
      TextView tvNomStation = rootView.findViewById(id);
      if (tvNomStation == null) {
        break missingId;
      }

      id = R.id.tvNumTrain;
      TextView tvNumTrain = rootView.findViewById(id);
      if (tvNumTrain == null) {
        break missingId;
      }

      // Four arguments are TextViews, so their order must match the private constructor's
      // parameters; a swap would still compile.
      return new NextDeparturesTimesboardItemV2Binding((ConstraintLayout) rootView, boardingPoint,
          containerItem, ivRealTime, livIconTrain, startText, tvHeureTrain, tvNomStation, tvNumTrain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
