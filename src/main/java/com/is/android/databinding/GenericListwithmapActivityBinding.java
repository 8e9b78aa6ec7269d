/*
 * Holds typed references to the views of the generic_listwithmap_activity layout: a list with
 * empty and last-updated text, a progress bar, two FrameLayout containers, a main content area and
 * a toolbar. The inflate overloads build the tree and pass its root to bind. bind searches that
 * tree for nine children in a fixed order, and a missing child ends the search with an exception
 * naming its id. Unlike the list activity binding, the toolbar here is kept as an androidx Toolbar
 * view and not wrapped in a nested binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class GenericListwithmapActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final FrameLayout fragBehind;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout timesheetBehind;

  @NonNull
  public final Toolbar toolbar;

  private GenericListwithmapActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyview, @NonNull FrameLayout fragBehind, @NonNull TextView lastUpdated,
      @NonNull ListView list, @NonNull RelativeLayout mainContent,
      @NonNull LinearLayout messagesContainer, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout timesheetBehind, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.fragBehind = fragBehind;
    this.lastUpdated = lastUpdated;
    this.list = list;
    this.mainContent = mainContent;
    this.messagesContainer = messagesContainer;
    this.progressBar = progressBar;
    this.timesheetBehind = timesheetBehind;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListwithmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the result is detached, and the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListwithmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root; passing true would return the
    // parent. The parent is used only for layout params until the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.generic_listwithmap_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListwithmapActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: emptyview, frag_behind, last_updated, list, main_content,
    // messages_container, progressBar, timesheet_behind, toolbar. Each one sets id first, so after
    // a break id names the first absent view. For example, if timesheet_behind is missing, seven
    // lookups succeed and toolbar is not searched.
    missingId: {
      id = R.id.emptyview;
      TextView emptyview = rootView.findViewById(id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.frag_behind;
      FrameLayout fragBehind = rootView.findViewById(id);
      if (fragBehind == null) {
        break missingId;
      }

      id = R.id.last_updated;
      TextView lastUpdated = rootView.findViewById(id);
      if (lastUpdated == null) {
        break missingId;
      }

      // Platform id android.R.id.list, not the app's own R.
      id = android.R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.messages_container;
      LinearLayout messagesContainer = rootView.findViewById(id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timesheet_behind;
      FrameLayout timesheetBehind = rootView.findViewById(id);
      if (timesheetBehind == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view is cast straight to androidx Toolbar, so the view under this id must be that
      // class, or a ClassCastException is thrown.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs last, after every child has been found.
      return new GenericListwithmapActivityBinding((LinearLayout) rootView, emptyview, fragBehind,
          lastUpdated, list, mainContent, messagesContainer, progressBar, timesheetBehind, toolbar);
    }
    // Converts the failing numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
