/*
 * Binds the stif_empty_view_partial layout: a LinearLayout root with a title, a summary text and a
 * button. inflate either leaves the root detached or adds it to the given parent, then calls bind.
 * bind resolves the three children by id, casts the root and returns the binding, or throws naming
 * the first id it did not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class StifEmptyViewPartialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonEmptyView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView title;

  private StifEmptyViewPartialBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonEmptyView, @NonNull TextView summaryText, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonEmptyView = buttonEmptyView;
    this.summaryText = summaryText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StifEmptyViewPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StifEmptyViewPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards still attaches it, but
    // always returns the layout's own root; bind needs that root as its search root and cast
    // target. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.stif_empty_view_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StifEmptyViewPartialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order button, summary, title; if both summaryText and title are missing,
    // the error names summaryText.
    missingId: {
      id = R.id.buttonEmptyView;
      Button buttonEmptyView = rootView.findViewById(id);
      if (buttonEmptyView == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three views were found, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new StifEmptyViewPartialBinding((LinearLayout) rootView, buttonEmptyView, summaryText,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
