/*
 * Binds the aroundme_v3_generic_info_window_view layout: a RelativeLayout root holding distance,
 * text and title text views plus a LinearLayout under info_layout. The inflate overloads create
 * the view tree and hand it to bind. bind checks the four children one at a time and stops at the
 * first missing one with a NullPointerException naming its ID, so no field is ever left null.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AroundmeV3GenericInfoWindowViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private AroundmeV3GenericInfoWindowViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView distance, @NonNull LinearLayout infoLayout, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.distance = distance;
    this.infoLayout = infoLayout;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3GenericInfoWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3GenericInfoWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but adding the root is done separately
    // below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.aroundme_v3_generic_info_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3GenericInfoWindowViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned right before each search, so after a break it identifies the missing child.
    // For example, with distance and info_layout present but text absent, the exception names
    // R.id.text.
    missingId: {
      id = R.id.distance;
      TextView distance = (TextView) rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AroundmeV3GenericInfoWindowViewBinding((RelativeLayout) rootView, distance,
          infoLayout, text, title);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
