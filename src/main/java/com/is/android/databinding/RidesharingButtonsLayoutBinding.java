/*
 * View binding for the ridesharing buttons layout. inflate builds the LinearLayout root, and bind
 * looks up its three buttons by id, failing at once when any is absent. An instance only holds
 * these references and sets no listeners or data.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RidesharingButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCreateRideSharingAd;

  @NonNull
  public final Button buttonGoTC;

  @NonNull
  public final Button buttonListRideSharingAd;

  private RidesharingButtonsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCreateRideSharingAd, @NonNull Button buttonGoTC,
      @NonNull Button buttonListRideSharingAd) {
    this.rootView = rootView;
    this.buttonCreateRideSharingAd = buttonCreateRideSharingAd;
    this.buttonGoTC = buttonGoTC;
    this.buttonListRideSharingAd = buttonListRideSharingAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RidesharingButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RidesharingButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent still supplies layout params; attaching is then a
    // separate addView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ridesharing_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RidesharingButtonsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order. The first null breaks out of the labeled block with id
    // still holding that view's id. Example: if buttonGoTC is absent, the exception names its
    // resource and buttonListRideSharingAd is never checked.
    missingId: {
      id = R.id.buttonCreateRideSharingAd;
      Button buttonCreateRideSharingAd = rootView.findViewById(id);
      if (buttonCreateRideSharingAd == null) {
        break missingId;
      }

      id = R.id.buttonGoTC;
      Button buttonGoTC = rootView.findViewById(id);
      if (buttonGoTC == null) {
        break missingId;
      }

      id = R.id.buttonListRideSharingAd;
      Button buttonListRideSharingAd = rootView.findViewById(id);
      if (buttonListRideSharingAd == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new RidesharingButtonsLayoutBinding((LinearLayout) rootView,
          buttonCreateRideSharingAd, buttonGoTC, buttonListRideSharingAd);
    }
    // The numeric id is turned into its resource name, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
