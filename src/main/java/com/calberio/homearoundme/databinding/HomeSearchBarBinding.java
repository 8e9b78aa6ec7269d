/*
 * Holds typed references to the views of the home_search_bar layout, found once by bind. inflate
 * inflates that layout and passes it to bind. HomeFragmentBinding.bind also calls bind on the
 * included search bar view, so this class serves both alone and nested. bind checks ids in a fixed
 * order and throws a NullPointerException naming the first one not found.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calberio.homearoundme.R;

public final class HomeSearchBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public searchRootView field holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialCardView goToClickZone;

  @NonNull
  public final FloatingActionButton locateMe;

  @NonNull
  public final ImageView searchIcon;

  /**
   * This is the root itself, obtained by a cast rather than by id, so it can never be reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout searchRootView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  private HomeSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton back, @NonNull ConstraintLayout constraintContainer,
      @NonNull Guideline endGuideline, @NonNull MaterialCardView goToClickZone,
      @NonNull FloatingActionButton locateMe, @NonNull ImageView searchIcon,
      @NonNull ConstraintLayout searchRootView, @NonNull Guideline startGuideline,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.constraintContainer = constraintContainer;
    this.endGuideline = endGuideline;
    this.goToClickZone = goToClickZone;
    this.locateMe = locateMe;
    this.searchIcon = searchIcon;
    this.searchRootView = searchRootView;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root is returned. Attaching happens
    // through addView only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.home_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchBarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so a single error path can report it.
    int id;
    missingId: {
      id = R.id.back;
      FloatingActionButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = rootView.findViewById(id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      // Guidelines are looked up like any other child, so a layout without them fails here even
      // though they draw nothing.
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.goToClickZone;
      MaterialCardView goToClickZone = rootView.findViewById(id);
      if (goToClickZone == null) {
        break missingId;
      }

      id = R.id.locateMe;
      FloatingActionButton locateMe = rootView.findViewById(id);
      if (locateMe == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      // No null check is needed for the root. When this binding is nested, the view passed in is
      // the included root found by id. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout searchRootView = (ConstraintLayout) rootView;

      id = R.id.startGuideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HomeSearchBarBinding((ConstraintLayout) rootView, back, constraintContainer,
          endGuideline, goToClickZone, locateMe, searchIcon, searchRootView, startGuideline, title);
    }
    // Turns the failing id into its full resource name. For example, if the title lookup returned
    // null, the message ends with com.calberio.homearoundme:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
