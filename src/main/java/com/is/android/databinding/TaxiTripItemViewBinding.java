/*
 * Holds the views of a taxi trip row under a ConstraintLayout root: a call button, a location icon
 * and four text views. inflate builds the row layout unattached, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up the six children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so it never returns a partly filled
 * binding.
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

public final class TaxiTripItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final TextView taxiCompanyName;

  @NonNull
  public final TextView taxiIcon;

  @NonNull
  public final TextView taxiLocation;

  private TaxiTripItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callButton, @NonNull TextView driverName, @NonNull ImageView icLocation,
      @NonNull TextView taxiCompanyName, @NonNull TextView taxiIcon,
      @NonNull TextView taxiLocation) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.driverName = driverName;
    this.icLocation = icLocation;
    this.taxiCompanyName = taxiCompanyName;
    this.taxiIcon = taxiIcon;
    this.taxiLocation = taxiLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxiTripItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxiTripItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is left to the flag check
    // below, so the view is added at most once.
    View root = inflater.inflate(R.layout.taxi_trip_item_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxiTripItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; ids after it are not checked, so each
    // call reports only one missing view.
    missingId: {
      id = R.id.callButton;
      ImageView callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.driverName;
      TextView driverName = rootView.findViewById(id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.icLocation;
      ImageView icLocation = rootView.findViewById(id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.taxiCompanyName;
      TextView taxiCompanyName = rootView.findViewById(id);
      if (taxiCompanyName == null) {
        break missingId;
      }

      id = R.id.taxiIcon;
      TextView taxiIcon = rootView.findViewById(id);
      if (taxiIcon == null) {
        break missingId;
      }

      id = R.id.taxiLocation;
      TextView taxiLocation = rootView.findViewById(id);
      if (taxiLocation == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // ConstraintLayout throws a ClassCastException here instead of the missing-id error.
      return new TaxiTripItemViewBinding((ConstraintLayout) rootView, callButton, driverName,
          icLocation, taxiCompanyName, taxiIcon, taxiLocation);
    }
    // id still holds the id whose lookup came back null, for example R.id.taxiIcon when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
