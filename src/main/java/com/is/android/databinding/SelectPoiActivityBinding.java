/*
 * Binds the point-selection screen: a ConstraintLayout root with an address TextView, a marker
 * ImageView, a Button, two RelativeLayouts, a ProgressBar and an AppCompat Toolbar. inflate
 * creates the tree without attaching, adds it to the parent only when asked, and calls bind. bind
 * resolves the seven ids in a fixed order and builds the holder only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class SelectPoiActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView bigMarker;

  @NonNull
  public final Button buttonValid;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the androidx.appcompat Toolbar, so a view with this id declared as the framework
   * android.widget.Toolbar fails bind's cast.
   */
  @NonNull
  public final Toolbar toolbar;

  private SelectPoiActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull ImageView bigMarker, @NonNull Button buttonValid,
      @NonNull RelativeLayout map, @NonNull RelativeLayout mapContainer,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.bigMarker = bigMarker;
    this.buttonValid = buttonValid;
    this.map = map;
    this.mapContainer = mapContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPoiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPoiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind can cast it to ConstraintLayout; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.select_poi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPoiActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // Lookups run addressText, bigMarker, buttonValid, map, mapContainer, progressBar, toolbar. A
    // layout missing both map and toolbar reports map, since the block is left at the first null.
    missingId: {
      id = R.id.addressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.bigMarker;
      ImageView bigMarker = rootView.findViewById(id);
      if (bigMarker == null) {
        break missingId;
      }

      id = R.id.buttonValid;
      // The assignment casts to Button, so any Button subclass with this id passes, while an
      // unrelated view class throws ClassCastException.
      Button buttonValid = rootView.findViewById(id);
      if (buttonValid == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      // R.id.progressBar is shared across layouts, but the search covers only this root's subtree.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // map and mapContainer are both RelativeLayout and are passed by position, so swapping them
      // would compile while binding the wrong containers. A root that is not a ConstraintLayout
      // fails the cast here.
      return new SelectPoiActivityBinding((ConstraintLayout) rootView, addressText, bigMarker,
          buttonValid, map, mapContainer, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
