/*
 * Binds the favourite buttons screen: a LinearLayout root and a child LinearLayout named
 * container. inflate delegates to bind, which looks up container by id and throws, naming the id,
 * if it is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoriteButtonsFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * container is looked up separately from the root. Because findViewById also tests the view it
   * is called on, it would be the root itself if the root carried the container id.
   */
  public final LinearLayout container;

  private FavoriteButtonsFragmentBinding(LinearLayout rootView, LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FavoriteButtonsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a null parent causes a NullPointerException at addView after
   * inflation has already happened.
   */
  public static FavoriteButtonsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_buttons_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FavoriteButtonsFragmentBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Reached only with a found container; the root cast fails with a ClassCastException if the
      // root is not a LinearLayout.
      return new FavoriteButtonsFragmentBinding((LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
