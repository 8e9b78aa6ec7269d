/*
 * Looks up each view of the home_fragment layout once and keeps it in a typed final field, so
 * callers reach views without repeated findViewById calls. Callers either use inflate, which
 * inflates the layout and passes the result to bind, or call bind directly on a tree inflated
 * elsewhere. bind resolves the ids in a fixed order and hands the included search bar to
 * HomeSearchBarBinding.bind. It then passes every result to the private constructor. If a view is
 * absent, no instance is made and a NullPointerException names the first absent id.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as the public rootView
   * field, since bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final MaterialCardView aroundMeBottomSheet;

  @NonNull
  public final MaterialCardView aroundMeIndicator;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialCardView detailBottomSheet;

  @NonNull
  public final MaterialCardView detailIndicator;

  @NonNull
  public final MaterialButton detailPrimaryActionButton;

  @NonNull
  public final MaterialCardView homeBottomSheet;

  @NonNull
  public final RecyclerView homeDisruptionNotificationRecycler;

  @NonNull
  public final MaterialCardView homeIndicator;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ImageView mapCenterPoint;

  /**
   * Same object as rootView_, exposed as a field so the root can be used like any other child
   * view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout scope;

  @NonNull
  public final View searchBackground;

  /**
   * A nested binding for the included search bar rather than a plain view; its own fields reach
   * the bar's children.
   */
  @NonNull
  public final HomeSearchBarBinding searchRootView;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final MaterialCardView warningCardView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull MaterialCardView aroundMeBottomSheet,
      @NonNull MaterialCardView aroundMeIndicator, @NonNull CoordinatorLayout coordinator,
      @NonNull MaterialCardView detailBottomSheet, @NonNull MaterialCardView detailIndicator,
      @NonNull MaterialButton detailPrimaryActionButton,
      @NonNull MaterialCardView homeBottomSheet,
      @NonNull RecyclerView homeDisruptionNotificationRecycler,
      @NonNull MaterialCardView homeIndicator, @NonNull FrameLayout map,
      @NonNull ImageView mapCenterPoint, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout scope, @NonNull View searchBackground,
      @NonNull HomeSearchBarBinding searchRootView, @NonNull View statusBarBackground,
      @NonNull MaterialCardView warningCardView) {
    this.rootView_ = rootView_;
    this.aroundMeBottomSheet = aroundMeBottomSheet;
    this.aroundMeIndicator = aroundMeIndicator;
    this.coordinator = coordinator;
    this.detailBottomSheet = detailBottomSheet;
    this.detailIndicator = detailIndicator;
    this.detailPrimaryActionButton = detailPrimaryActionButton;
    this.homeBottomSheet = homeBottomSheet;
    this.homeDisruptionNotificationRecycler = homeDisruptionNotificationRecycler;
    this.homeIndicator = homeIndicator;
    this.map = map;
    this.mapCenterPoint = mapCenterPoint;
    this.rootView = rootView;
    this.scope = scope;
    this.searchBackground = searchBackground;
    this.searchRootView = searchRootView;
    this.statusBarBackground = statusBarBackground;
    this.warningCardView = warningCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes get no container to become
    // layout params, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself. Passing parent still
    // lets the inflater build layout params that suit that parent's type.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so a single error path can report it.
    int id;
    missingId: {
      id = R.id.aroundMeBottomSheet;
      // findViewById searches rootView and all of its descendants, so a matching view nested at
      // any depth is accepted, and the first match found is the one returned.
      MaterialCardView aroundMeBottomSheet = rootView.findViewById(id);
      if (aroundMeBottomSheet == null) {
        break missingId;
      }

      id = R.id.aroundMeIndicator;
      MaterialCardView aroundMeIndicator = rootView.findViewById(id);
      if (aroundMeIndicator == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.detailBottomSheet;
      MaterialCardView detailBottomSheet = rootView.findViewById(id);
      if (detailBottomSheet == null) {
        break missingId;
      }

      id = R.id.detailIndicator;
      MaterialCardView detailIndicator = rootView.findViewById(id);
      if (detailIndicator == null) {
        break missingId;
      }

      id = R.id.detailPrimaryActionButton;
      MaterialButton detailPrimaryActionButton = rootView.findViewById(id);
      if (detailPrimaryActionButton == null) {
        break missingId;
      }

      id = R.id.homeBottomSheet;
      MaterialCardView homeBottomSheet = rootView.findViewById(id);
      if (homeBottomSheet == null) {
        break missingId;
      }

      id = R.id.homeDisruptionNotificationRecycler;
      RecyclerView homeDisruptionNotificationRecycler = rootView.findViewById(id);
      if (homeDisruptionNotificationRecycler == null) {
        break missingId;
      }

      id = R.id.homeIndicator;
      MaterialCardView homeIndicator = rootView.findViewById(id);
      if (homeIndicator == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_center_point;
      ImageView mapCenterPoint = rootView.findViewById(id);
      if (mapCenterPoint == null) {
        break missingId;
      }

      // The root fills the rootView field without a lookup. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException rather than the missing-view error. Because the cast
      // comes after the map_center_point check, a root that lacks earlier views reports those
      // first.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.scope;
      ConstraintLayout scope = rootView.findViewById(id);
      if (scope == null) {
        break missingId;
      }

      id = R.id.search_background;
      View searchBackground = rootView.findViewById(id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.search_root_view;
      View searchRootView = rootView.findViewById(id);
      if (searchRootView == null) {
        break missingId;
      }
      // The nested bind checks the search bar's own children and throws its own missing-view
      // exception, naming that child's id. This happens before statusBarBackground or
      // warningCardView are looked up.
      HomeSearchBarBinding binding_searchRootView = HomeSearchBarBinding.bind(searchRootView);

      id = R.id.statusBarBackground;
      View statusBarBackground = rootView.findViewById(id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.warningCardView;
      MaterialCardView warningCardView = rootView.findViewById(id);
      if (warningCardView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice: once as the private
      // root and once as rootView1 for the public field.
      return new HomeFragmentBinding((ConstraintLayout) rootView, aroundMeBottomSheet,
          aroundMeIndicator, coordinator, detailBottomSheet, detailIndicator,
          detailPrimaryActionButton, homeBottomSheet, homeDisruptionNotificationRecycler,
          homeIndicator, map, mapCenterPoint, rootView1, scope, searchBackground,
          binding_searchRootView, statusBarBackground, warningCardView);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view. For example, if warningCardView is absent, getResourceName gives
    // com.calberio.homearoundme:id/warningCardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
