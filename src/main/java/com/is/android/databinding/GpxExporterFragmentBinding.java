/*
 * Gives typed access to the views of the gpx_exporter_fragment layout, so callers don't have to
 * look each one up by id. Both inflate overloads build the view tree and hand it to bind. bind
 * finds the two buttons, the text view and the scroll view, checks each for null, and only then
 * builds the immutable holder. A missing view ends in a NullPointerException rather than a
 * half-filled binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class GpxExporterFragmentBinding implements ViewBinding {
  /**
   * Root passed to bind, exposed only through getRoot. bind casts it to ConstraintLayout, so a
   * layout whose top element has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button gpxCopyBT;

  @NonNull
  public final Button gpxSaveBT;

  @NonNull
  public final TextView gpxText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private GpxExporterFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button gpxCopyBT,
      @NonNull Button gpxSaveBT, @NonNull TextView gpxText,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.gpxCopyBT = gpxCopyBT;
    this.gpxSaveBT = gpxSaveBT;
    this.gpxText = gpxText;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpxExporterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no source for the root's LayoutParams, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpxExporterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching is left
    // to the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gpx_exporter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpxExporterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gpxCopyBT;
      Button gpxCopyBT = rootView.findViewById(id);
      if (gpxCopyBT == null) {
        break missingId;
      }

      id = R.id.gpxSaveBT;
      Button gpxSaveBT = rootView.findViewById(id);
      if (gpxSaveBT == null) {
        break missingId;
      }

      id = R.id.gpxText;
      TextView gpxText = rootView.findViewById(id);
      if (gpxText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      return new GpxExporterFragmentBinding((ConstraintLayout) rootView, gpxCopyBT, gpxSaveBT,
          gpxText, nestedScrollView);
    }
    // Reached only through a break, so id still holds the value set just before the failed lookup.
    // For example, a missing gpxSaveBT leaves R.id.gpxSaveBT here, and the message carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
