/*
 * Wraps an inflated avoid_item_stop view tree, exposing two icons, a text view and the root as
 * typed fields. inflate creates the tree and passes it to bind. bind finds each child by ID and
 * throws if any is absent.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calberio.route.R;

public final class AvoidItemStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView modeIcon;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView stopName;

  private AvoidItemStopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearIcon,
      @NonNull ImageView modeIcon, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView stopName) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.modeIcon = modeIcon;
    this.rootLayout = rootLayout;
    this.stopName = stopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvoidItemStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvoidItemStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind runs on the new view itself. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.avoid_item_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvoidItemStopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order clearIcon, modeIcon, stopName, and the first missing one decides
    // the reported ID.
    missingId: {
      id = R.id.clearIcon;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      ImageView modeIcon = rootView.findViewById(id);
      if (modeIcon == null) {
        break missingId;
      }

      // The cast runs before stopName is looked up, so a root that is not a ConstraintLayout
      // raises ClassCastException even when stopName is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.stopName;
      TextView stopName = rootView.findViewById(id);
      if (stopName == null) {
        break missingId;
      }

      return new AvoidItemStopBinding((ConstraintLayout) rootView, clearIcon, modeIcon, rootLayout,
          stopName);
    }
    // Reached only by break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
