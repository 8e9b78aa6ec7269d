/*
 * Holds typed references to the views of the park info item layout: a RelativeLayout root, a
 * booking button, a scrolling row of modes and two text views. Callers either use an inflate
 * overload, which ends in bind, or pass an already inflated root straight to bind. bind resolves
 * every child by id and fails with the name of the first id it cannot find, so an instance exists
 * only when all five views are present.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ParkInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bookNow;

  @NonNull
  public final LinearLayout containerModes;

  @NonNull
  public final HorizontalScrollView scrollContainerModes;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ParkInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull Button bookNow,
      @NonNull LinearLayout containerModes,
      @NonNull HorizontalScrollView scrollContainerModes, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bookNow = bookNow;
    this.containerModes = containerModes;
    this.scrollContainerModes = scrollContainerModes;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes the returned value the inflated root rather
    // than the parent, while the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.park_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.book_now;
      Button bookNow = rootView.findViewById(id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.container_modes;
      LinearLayout containerModes = rootView.findViewById(id);
      if (containerModes == null) {
        break missingId;
      }

      id = R.id.scroll_container_modes;
      HorizontalScrollView scrollContainerModes = rootView.findViewById(id);
      if (scrollContainerModes == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ParkInfoItemBinding((RelativeLayout) rootView, bookNow, containerModes,
          scrollContainerModes, text, title);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // layout without the title view reports R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
