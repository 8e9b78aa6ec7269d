/*
 * Builds the view tree of the nextdepartures_fragment layout, or wraps an existing one, and
 * exposes seventeen of its views as typed final fields. The root is kept separately as a
 * CoordinatorLayout. Both inflate overloads pass the inflated root to bind. bind finds each
 * field's view by id in alphabetical field order and calls the private constructor only when all
 * seventeen were found. The first id that is absent ends bind with a NullPointerException naming
 * it, so the fields of any returned instance are all non-null. Instances share no state, and
 * repeated bind calls on the same tree return separate objects that point to the same views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.is.android.R;
import com.is.android.views.schedules.StopPointDirectionLayout;

public final class NextdeparturesFragmentBinding implements ViewBinding {
  /**
   * Not one of the seventeen lookups: bind casts the view it is given to CoordinatorLayout only
   * when it constructs the instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button allSchedulesButton;

  /**
   * busToggle, trainToggle and busTrainButtonGroup are found independently. Because findViewById
   * searches the whole subtree, nesting the toggles inside the group does not change the lookups.
   */
  @NonNull
  public final MaterialButton busToggle;

  @NonNull
  public final MaterialButtonToggleGroup busTrainButtonGroup;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView errorImage;

  /**
   * A custom view type. findViewById infers its return type from the variable, so a view of
   * another class under this id fails with ClassCastException at the assignment rather than giving
   * null.
   */
  @NonNull
  public final StopPointDirectionLayout layoutStopPointDirection;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Held only as a FrameLayout. bind checks that it exists and what type it is, and nothing about
   * its children.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final AppBarLayout mapAppBarLayout;

  @NonNull
  public final TextView placeholderErrorText;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final MaterialButton trainToggle;

  private NextdeparturesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button allSchedulesButton, @NonNull MaterialButton busToggle,
      @NonNull MaterialButtonToggleGroup busTrainButtonGroup,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout contentContainer, @NonNull ImageView errorImage,
      @NonNull StopPointDirectionLayout layoutStopPointDirection,
      @NonNull FrameLayout listContainer, @NonNull ProgressBar loadingSpinner,
      @NonNull FrameLayout map, @NonNull AppBarLayout mapAppBarLayout,
      @NonNull TextView placeholderErrorText, @NonNull TextView placeholderText,
      @NonNull MaterialButton refreshButton, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView resultsList, @NonNull MaterialButton trainToggle) {
    this.rootView = rootView;
    this.allSchedulesButton = allSchedulesButton;
    this.busToggle = busToggle;
    this.busTrainButtonGroup = busTrainButtonGroup;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.errorImage = errorImage;
    this.layoutStopPointDirection = layoutStopPointDirection;
    this.listContainer = listContainer;
    this.loadingSpinner = loadingSpinner;
    this.map = map;
    this.mapAppBarLayout = mapAppBarLayout;
    this.placeholderErrorText = placeholderErrorText;
    this.placeholderText = placeholderText;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.resultsList = resultsList;
    this.trainToggle = trainToggle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdeparturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextdeparturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means bind always receives the layout root,
    // never the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nextdepartures_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextdeparturesFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The checks run in field order. For example, with both loading_spinner and trainToggle
      // missing, loading_spinner is the id reported, because its lookup comes first.
      id = R.id.all_schedules_button;
      Button allSchedulesButton = rootView.findViewById(id);
      if (allSchedulesButton == null) {
        break missingId;
      }

      id = R.id.busToggle;
      MaterialButton busToggle = rootView.findViewById(id);
      if (busToggle == null) {
        break missingId;
      }

      id = R.id.busTrainButtonGroup;
      MaterialButtonToggleGroup busTrainButtonGroup = rootView.findViewById(id);
      if (busTrainButtonGroup == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.layout_stop_point_direction;
      StopPointDirectionLayout layoutStopPointDirection = rootView.findViewById(id);
      if (layoutStopPointDirection == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // If this id occurs more than once in the tree, findViewById returns the first match in its
      // depth-first search.
      id = R.id.map;
      FrameLayout map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_app_bar_layout;
      AppBarLayout mapAppBarLayout = rootView.findViewById(id);
      if (mapAppBarLayout == null) {
        break missingId;
      }

      id = R.id.placeholder_error_text;
      TextView placeholderErrorText = rootView.findViewById(id);
      if (placeholderErrorText == null) {
        break missingId;
      }

      id = R.id.placeholder_text;
      TextView placeholderText = rootView.findViewById(id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      MaterialButton refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      // The same id constant is used by NextdeparturesListFragmentBinding. Ids are shared across
      // the app, and each binding looks them up only within its own tree.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = rootView.findViewById(id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.trainToggle;
      MaterialButton trainToggle = rootView.findViewById(id);
      if (trainToggle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. So a root that is not a
      // CoordinatorLayout but contains all seventeen views fails with ClassCastException, not with
      // the missing-view error.
      return new NextdeparturesFragmentBinding((CoordinatorLayout) rootView, allSchedulesButton,
          busToggle, busTrainButtonGroup, collapsingToolbarLayout, contentContainer, errorImage,
          layoutStopPointDirection, listContainer, loadingSpinner, map, mapAppBarLayout,
          placeholderErrorText, placeholderText, refreshButton, refreshLayout, resultsList,
          trainToggle);
    }
    // id holds the id of the lookup that broke the block, and getResourceName resolves it to its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
