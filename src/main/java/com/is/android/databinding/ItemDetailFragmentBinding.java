/*
 * Gives typed access to the item_detail_fragment views under a CoordinatorLayout root: a bottom
 * sheet card, texts for the title, descriptions and error, icons, a map container, two buttons, a
 * progress block, a list and two scroll views. Both inflate overloads inflate without attaching,
 * optionally add the root to a parent, and delegate to bind. bind resolves seventeen children by
 * id in the order listed and stops at the first one absent, reporting it by resource name. The
 * coordinatorLayout field is not looked up but taken from the root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.is.android.R;

/**
 * A view binding implementation for R.layout.item_detail_fragment
 */
public final class ItemDetailFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets this field and coordinatorLayout from the same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * MaterialCardView
   */
  @NonNull
  public final MaterialCardView bottomSheet;

  /**
   * MaterialCardView
   */
  @NonNull
  public final MaterialCardView cardIndicator;

  /**
   * Bound like any visible child, so removing the barrier from the layout makes bind throw.
   */
  @NonNull
  public final Barrier containerBarrier;

  /**
   * Not an id lookup: this is the same CoordinatorLayout as rootView, filled by a cast in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * TextView
   */
  @NonNull
  public final TextView description;

  /**
   * Found by R.id.detailFragmentContainer. It is a separate NestedScrollView from scrollview,
   * which has its own id.
   */
  @NonNull
  public final NestedScrollView detailFragmentContainer;

  /**
   * TextView
   */
  @NonNull
  public final TextView detailedDescription;

  /**
   * TextView
   */
  @NonNull
  public final TextView detailedDescriptionTitle;

  /**
   * TextView
   */
  @NonNull
  public final TextView error;

  /**
   * ImageView
   */
  @NonNull
  public final ImageView infoIcon;

  /**
   * FragmentContainerView
   */
  @NonNull
  public final FragmentContainerView map;

  /**
   * ImageView
   */
  @NonNull
  public final ImageView operatorIcon;

  /**
   * MaterialButton
   */
  @NonNull
  public final MaterialButton primaryAction;

  /**
   * Typed as ConstraintLayout, so the view with id progress must be that class or a subclass;
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout progress;

  /**
   * RecyclerView
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up after recyclerView and before secondaryActions. If scrollview is missing, the error
   * names R.id.scrollview even when later views are also absent.
   */
  @NonNull
  public final NestedScrollView scrollview;

  /**
   * MaterialButton
   */
  @NonNull
  public final MaterialButton secondaryActions;

  /**
   * TextView
   */
  @NonNull
  public final TextView title;

  private ItemDetailFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView bottomSheet, @NonNull MaterialCardView cardIndicator,
      @NonNull Barrier containerBarrier, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView description, @NonNull NestedScrollView detailFragmentContainer,
      @NonNull TextView detailedDescription, @NonNull TextView detailedDescriptionTitle,
      @NonNull TextView error, @NonNull ImageView infoIcon, @NonNull FragmentContainerView map,
      @NonNull ImageView operatorIcon, @NonNull MaterialButton primaryAction,
      @NonNull ConstraintLayout progress, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollview, @NonNull MaterialButton secondaryActions,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cardIndicator = cardIndicator;
    this.containerBarrier = containerBarrier;
    this.coordinatorLayout = coordinatorLayout;
    this.description = description;
    this.detailFragmentContainer = detailFragmentContainer;
    this.detailedDescription = detailedDescription;
    this.detailedDescriptionTitle = detailedDescriptionTitle;
    this.error = error;
    this.infoIcon = infoIcon;
    this.map = map;
    this.operatorIcon = operatorIcon;
    this.primaryAction = primaryAction;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
    this.secondaryActions = secondaryActions;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that depend on a parent are not applied.
   */
  @NonNull
  public static ItemDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root rather than parent. Adding the root
    // afterwards keeps that root for bind.
    View root = inflater.inflate(R.layout.item_detail_fragment, parent, false);
    // parent.addView is reached only when attachToParent is true, so a caller asking to attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The labelled block lets each failed lookup break out to the shared error path. Only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.bottom_sheet;
      MaterialCardView bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cardIndicator;
      MaterialCardView cardIndicator = rootView.findViewById(id);
      if (cardIndicator == null) {
        break missingId;
      }

      id = R.id.containerBarrier;
      Barrier containerBarrier = rootView.findViewById(id);
      if (containerBarrier == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups. A root that is not a CoordinatorLayout
      // fails here with ClassCastException, not with the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailFragmentContainer;
      NestedScrollView detailFragmentContainer = rootView.findViewById(id);
      if (detailFragmentContainer == null) {
        break missingId;
      }

      id = R.id.detailedDescription;
      TextView detailedDescription = rootView.findViewById(id);
      if (detailedDescription == null) {
        break missingId;
      }

      id = R.id.detailedDescriptionTitle;
      TextView detailedDescriptionTitle = rootView.findViewById(id);
      if (detailedDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      // Expects a FragmentContainerView. The fragment hosted inside it is not reached through this
      // binding.
      id = R.id.map;
      FragmentContainerView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.operatorIcon;
      ImageView operatorIcon = rootView.findViewById(id);
      if (operatorIcon == null) {
        break missingId;
      }

      id = R.id.primaryAction;
      MaterialButton primaryAction = rootView.findViewById(id);
      if (primaryAction == null) {
        break missingId;
      }

      id = R.id.progress;
      ConstraintLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.secondaryActions;
      MaterialButton secondaryActions = rootView.findViewById(id);
      if (secondaryActions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and coordinatorLayout refer
      // to one object.
      return new ItemDetailFragmentBinding((CoordinatorLayout) rootView, bottomSheet, cardIndicator,
          containerBarrier, coordinatorLayout, description, detailFragmentContainer,
          detailedDescription, detailedDescriptionTitle, error, infoIcon, map, operatorIcon,
          primaryAction, progress, recyclerView, scrollview, secondaryActions, title);
    }
    // getResourceName turns the saved id into its full resource name, for example the name of
    // R.id.map when the map container was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
