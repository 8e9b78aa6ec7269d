/*
 * Holds typed references to the views of the generic_recyclerview_fragment layout: a RecyclerView
 * inside a swipe-to-refresh container, a progress bar, a last-updated label, a message area, and
 * an error state made of an image, a text and a refresh button. The inflate overloads create the
 * tree and pass its root to bind. bind looks up nine children in a fixed order and throws at the
 * first absent id, so a returned instance has every field filled.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class GenericRecyclerviewFragmentBinding implements ViewBinding {
  /**
   * Same view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final LinearLayout llNoTrafficInfo;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private GenericRecyclerviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView errorImageView, @NonNull TextView errorTextView,
      @NonNull TextView lastUpdated, @NonNull LinearLayout llNoTrafficInfo,
      @NonNull LinearLayout messagesContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton refreshButton,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorImageView = errorImageView;
    this.errorTextView = errorTextView;
    this.lastUpdated = lastUpdated;
    this.llNoTrafficInfo = llNoTrafficInfo;
    this.messagesContainer = messagesContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is not attached, and the caller must add getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root rather than the parent, which is
    // what bind needs. A true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.generic_recyclerview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericRecyclerviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order is: errorImageView, errorTextView, last_updated, ll_no_traffic_info,
    // messages_container, progressBar, recycler_view, refreshButton, refreshLayout. For example,
    // if recycler_view is missing, six lookups succeed, and the exception names recycler_view,
    // while refreshButton and refreshLayout are never searched.
    missingId: {
      id = R.id.errorImageView;
      ImageView errorImageView = rootView.findViewById(id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = rootView.findViewById(id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.last_updated;
      TextView lastUpdated = rootView.findViewById(id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.ll_no_traffic_info;
      LinearLayout llNoTrafficInfo = rootView.findViewById(id);
      if (llNoTrafficInfo == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      // The generic lookup casts to MaterialButton, so a plain button under this id would throw
      // ClassCastException rather than fail the null check.
      MaterialButton refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed.
      return new GenericRecyclerviewFragmentBinding((RelativeLayout) rootView, errorImageView,
          errorTextView, lastUpdated, llNoTrafficInfo, messagesContainer, progressBar, recyclerView,
          refreshButton, refreshLayout);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
