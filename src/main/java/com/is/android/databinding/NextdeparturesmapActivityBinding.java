/*
 * Binds the views of the nextdeparturesmap_activity layout to typed fields so callers reach them
 * without doing their own lookups. A caller can inflate the layout through either inflate method,
 * both of which end in bind. A caller that already has an inflated root can pass it straight to
 * bind instead. bind looks up eleven views by id under the root and builds the binding only when
 * every lookup succeeds; otherwise it throws with the resource name of the first id it could not
 * find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class NextdeparturesmapActivityBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final Button placeholderButton;

  @NonNull
  public final RelativeLayout placeholderContainer;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ListView resultsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private NextdeparturesmapActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastUpdated, @NonNull RelativeLayout listContainer,
      @NonNull ProgressBar loadingSpinner, @NonNull FrameLayout map,
      @NonNull LinearLayout messagesContainer, @NonNull Button placeholderButton,
      @NonNull RelativeLayout placeholderContainer, @NonNull TextView placeholderText,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ListView resultsList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lastUpdated = lastUpdated;
    this.listContainer = listContainer;
    this.loadingSpinner = loadingSpinner;
    this.map = map;
    this.messagesContainer = messagesContainer;
    this.placeholderButton = placeholderButton;
    this.placeholderContainer = placeholderContainer;
    this.placeholderText = placeholderText;
    this.refreshLayout = refreshLayout;
    this.resultsList = resultsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdeparturesmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextdeparturesmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than the parent, which is
    // what bind needs to search. A given parent still supplies layout params, and any attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.nextdeparturesmap_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextdeparturesmapActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each search is what lets the break report the right view. For example, if
    // last_updated is found but list_container is not, the block exits with id equal to
    // R.id.list_container and the remaining nine views are never searched.
    missingId: {
      id = R.id.last_updated;
      // findViewById checks the root itself and then its descendants, so how deeply a view is
      // nested does not matter.
      TextView lastUpdated = rootView.findViewById(id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.list_container;
      RelativeLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.messages_container;
      LinearLayout messagesContainer = rootView.findViewById(id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_button;
      Button placeholderButton = rootView.findViewById(id);
      if (placeholderButton == null) {
        break missingId;
      }

      id = R.id.placeholder_container;
      RelativeLayout placeholderContainer = rootView.findViewById(id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_text;
      TextView placeholderText = rootView.findViewById(id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.results_list;
      ListView resultsList = rootView.findViewById(id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new NextdeparturesmapActivityBinding((LinearLayout) rootView, lastUpdated,
          listContainer, loadingSpinner, map, messagesContainer, placeholderButton,
          placeholderContainer, placeholderText, refreshLayout, resultsList, toolbar);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // message names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
