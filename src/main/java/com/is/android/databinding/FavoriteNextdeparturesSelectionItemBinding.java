/*
 * Holds typed references to the four required children of the
 * favorite_nextdepartures_selection_item layout, whose root is a RelativeLayout. The inflate
 * overloads inflate that layout and hand its root to bind. bind checks checkFavorite, destName,
 * labelTo and line_icon_view in that order and builds an instance only when all four are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class FavoriteNextdeparturesSelectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkFavorite;

  @NonNull
  public final TextView destName;

  @NonNull
  public final TextView labelTo;

  @NonNull
  public final LineIconView lineIconView;

  private FavoriteNextdeparturesSelectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkFavorite, @NonNull TextView destName, @NonNull TextView labelTo,
      @NonNull LineIconView lineIconView) {
    this.rootView = rootView;
    this.checkFavorite = checkFavorite;
    this.destName = destName;
    this.labelTo = labelTo;
    this.lineIconView = lineIconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNextdeparturesSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a root that is in no parent and has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNextdeparturesSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params and attaching is left to addView, so one path
    // serves both cases. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.favorite_nextdepartures_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNextdeparturesSelectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkFavorite;
      CheckBox checkFavorite = rootView.findViewById(id);
      if (checkFavorite == null) {
        break missingId;
      }

      id = R.id.destName;
      TextView destName = rootView.findViewById(id);
      if (destName == null) {
        break missingId;
      }

      id = R.id.labelTo;
      TextView labelTo = rootView.findViewById(id);
      if (labelTo == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconView lineIconView = rootView.findViewById(id);
      if (lineIconView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FavoriteNextdeparturesSelectionItemBinding((RelativeLayout) rootView, checkFavorite,
          destName, labelTo, lineIconView);
    }
    // Resolves the numeric id left by the failed step to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
