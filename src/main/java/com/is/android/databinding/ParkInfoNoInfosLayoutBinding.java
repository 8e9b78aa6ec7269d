/*
 * Binds the layout shown when a park has no information: a LinearLayout root holding one text
 * view, reached through inflate or bind. bind throws a NullPointerException naming the no_infos id
 * if that view is absent.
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

public final class ParkInfoNoInfosLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noInfos;

  private ParkInfoNoInfosLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView noInfos) {
    this.rootView = rootView;
    this.noInfos = noInfos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkInfoNoInfosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkInfoNoInfosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is attached afterwards only when
    // asked, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.park_info_no_infos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkInfoNoInfosLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.no_infos;
      TextView noInfos = rootView.findViewById(id);
      if (noInfos == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ParkInfoNoInfosLayoutBinding((LinearLayout) rootView, noInfos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
