/*
 * Binds the last-trip-search item layout: a LinearLayout root with a name, a via text and a via
 * container, plus two sub-layouts, from and to, each wrapped in its own
 * LastTripSearchOdViewBinding. bind finds each view by id in field order and wraps from and to as
 * it goes. It treats the root as odAndViaLayout, so that field and getRoot are the same view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class TripFirstSearchLastTripSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LastTripSearchOdViewBinding from;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout odAndViaLayout;

  @NonNull
  public final LastTripSearchOdViewBinding to;

  @NonNull
  public final LinearLayout via;

  @NonNull
  public final TextView viaTitle;

  private TripFirstSearchLastTripSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LastTripSearchOdViewBinding from, @NonNull TextView name,
      @NonNull LinearLayout odAndViaLayout, @NonNull LastTripSearchOdViewBinding to,
      @NonNull LinearLayout via, @NonNull TextView viaTitle) {
    this.rootView = rootView;
    this.from = from;
    this.name = name;
    this.odAndViaLayout = odAndViaLayout;
    this.to = to;
    this.via = via;
    this.viaTitle = viaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFirstSearchLastTripSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripFirstSearchLastTripSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_first_search_last_trip_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripFirstSearchLastTripSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.from;
      // from is looked up as a plain View because it is handed to LastTripSearchOdViewBinding.bind
      // rather than stored directly. If that call throws, this method exits without reaching the
      // missing-id message.
      View from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }
      LastTripSearchOdViewBinding binding_from = LastTripSearchOdViewBinding.bind(from);

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // odAndViaLayout is the root cast, not a lookup. It can never cause a break, and id stays at
      // name.
      LinearLayout odAndViaLayout = (LinearLayout) rootView;

      // to is found and wrapped the same way as from. A missing to stops the search before via and
      // viaTitle are looked up.
      id = R.id.to;
      View to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }
      LastTripSearchOdViewBinding binding_to = LastTripSearchOdViewBinding.bind(to);

      id = R.id.via;
      LinearLayout via = rootView.findViewById(id);
      if (via == null) {
        break missingId;
      }

      id = R.id.viaTitle;
      TextView viaTitle = rootView.findViewById(id);
      if (viaTitle == null) {
        break missingId;
      }

      // The binding receives the wrapped sub-bindings rather than the raw from and to views. It
      // also receives rootView a second time, as odAndViaLayout.
      return new TripFirstSearchLastTripSearchItemBinding((LinearLayout) rootView, binding_from,
          name, odAndViaLayout, binding_to, via, viaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
