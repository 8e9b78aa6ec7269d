/*
 * Binds one elevator list item: a LinearLayout root with a state ImageView and four TextViews for
 * direction, section direction, situation and state. bind performs five lookups in the order the
 * fields are declared, exits the labeled block at the first null, and throws using the id still
 * held in id. When all are found it wraps the root and the five views. inflate only creates the
 * tree, optionally attaches it, and delegates to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ElevatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image counterpart of textElevatorState; the two come from separate ids and are looked up
   * independently.
   */
  @NonNull
  public final ImageView imageElevatorState;

  @NonNull
  public final TextView textElevatorDirection;

  @NonNull
  public final TextView textElevatorSectionDirection;

  @NonNull
  public final TextView textElevatorSituation;

  @NonNull
  public final TextView textElevatorState;

  private ElevatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElevatorState, @NonNull TextView textElevatorDirection,
      @NonNull TextView textElevatorSectionDirection, @NonNull TextView textElevatorSituation,
      @NonNull TextView textElevatorState) {
    this.rootView = rootView;
    this.imageElevatorState = imageElevatorState;
    this.textElevatorDirection = textElevatorDirection;
    this.textElevatorSectionDirection = textElevatorSectionDirection;
    this.textElevatorSituation = textElevatorSituation;
    this.textElevatorState = textElevatorState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elevator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in "id" for the error below.
    int id;
    missingId: {
      // The image is looked up first; if it is missing, the four text views are never searched and
      // the error names image_elevator_state.
      id = R.id.image_elevator_state;
      ImageView imageElevatorState = rootView.findViewById(id);
      if (imageElevatorState == null) {
        break missingId;
      }

      id = R.id.text_elevator_direction;
      TextView textElevatorDirection = rootView.findViewById(id);
      if (textElevatorDirection == null) {
        break missingId;
      }

      // Example: if this view and text_elevator_state are both absent, the block exits here, and
      // only text_elevator_section_direction appears in the message.
      id = R.id.text_elevator_section_direction;
      TextView textElevatorSectionDirection = rootView.findViewById(id);
      if (textElevatorSectionDirection == null) {
        break missingId;
      }

      id = R.id.text_elevator_situation;
      TextView textElevatorSituation = rootView.findViewById(id);
      if (textElevatorSituation == null) {
        break missingId;
      }

      id = R.id.text_elevator_state;
      TextView textElevatorState = rootView.findViewById(id);
      if (textElevatorState == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null above, in the same order as the
      // constructor parameters.
      return new ElevatorItemBinding((LinearLayout) rootView, imageElevatorState,
          textElevatorDirection, textElevatorSectionDirection, textElevatorSituation,
          textElevatorState);
    }
    // getResourceName maps the numeric id back to its resource name, so the message shows the id
    // as written in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
