/*
 * Wraps the line_stops_fragment layout in typed references to its views. The inflate overloads
 * build the view tree and always end in bind. bind looks up nine required child views by id and
 * passes them to the private constructor, and getRoot exposes the LinearLayout at the top. Since
 * the constructor is private, the only way to get an instance is through inflate or bind. A
 * missing child makes bind throw, so a half-filled binding is never returned.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class LineStopsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ConstraintLayout listParent;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView stoplist;

  private LineStopsFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final ConstraintLayout errorContainer, @NonNull final ImageView errorImage,
      @NonNull final TextView errorTextView, @NonNull final ConstraintLayout listParent,
      @NonNull final MaterialButton refreshButton,
      @NonNull final SwipeRefreshLayout refreshLayout,
      @NonNull final FrameLayout searchContainer, @NonNull final SearchView searchView,
      @NonNull final RecyclerView stoplist) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorTextView = errorTextView;
    this.listParent = listParent;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.stoplist = stoplist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineStopsFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated detached and layout params from its XML root are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineStopsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always passes false here and attaches by hand below. With true, LayoutInflater would return
    // the parent instead of the new layout, and bind would then receive the wrong view as its
    // root.
    final View root = inflater.inflate(R.layout.line_stops_fragment, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark, otherwise
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineStopsFragmentBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing
    // resource. That skips the constructor and falls through to the throw below.
    missingId: {
      id = R.id.errorContainer;
      final ConstraintLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorImage;
      final ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      final TextView errorTextView = rootView.findViewById(id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.list_parent;
      final ConstraintLayout listParent = rootView.findViewById(id);
      if (listParent == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      final MaterialButton refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      final SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_container;
      final FrameLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      final SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stoplist;
      final RecyclerView stoplist = rootView.findViewById(id);
      if (stoplist == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a view of any other type passed to
      // bind throws ClassCastException here.
      return new LineStopsFragmentBinding((LinearLayout) rootView, errorContainer, errorImage,
          errorTextView, listParent, refreshButton, refreshLayout, searchContainer, searchView,
          stoplist);
    }
    // Turns the numeric id of the first missing view into its full resource name, in the
    // "package:type/entry" form, so the message identifies which view is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
