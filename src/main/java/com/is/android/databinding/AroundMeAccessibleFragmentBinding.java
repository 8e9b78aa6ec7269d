/*
 * Gives typed access to the around_me_accessible_fragment layout: a RecyclerView, an empty-state
 * text view and a progress bar under a ConstraintLayout root. The inflate overloads create the
 * view tree and end in bind, which resolves each child by id. A missing child aborts with an
 * exception naming its id, so any returned instance has all three views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AroundMeAccessibleFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nextDeparturesList;

  @NonNull
  public final TextView noAreas;

  @NonNull
  public final ProgressBar progress;

  /**
   * The private constructor and final fields mean every instance comes from bind and never changes
   * which views it holds.
   */
  private AroundMeAccessibleFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView nextDeparturesList, @NonNull TextView noAreas,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.nextDeparturesList = nextDeparturesList;
    this.noAreas = noAreas;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeAccessibleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent creates a detached view whose root layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeAccessibleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is passed to bind, because inflation never attaches.
    // Attaching is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.around_me_accessible_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeAccessibleFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing child, so only one id is ever reported. For example, if
    // both noAreas and progress are absent, the exception names noAreas.
    missingId: {
      id = R.id.nextDeparturesList;
      RecyclerView nextDeparturesList = rootView.findViewById(id);
      if (nextDeparturesList == null) {
        break missingId;
      }

      id = R.id.noAreas;
      TextView noAreas = rootView.findViewById(id);
      if (noAreas == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // This relies on the root being a ConstraintLayout, and passes arguments in the
      // constructor's parameter order.
      return new AroundMeAccessibleFragmentBinding((ConstraintLayout) rootView, nextDeparturesList,
          noAreas, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
