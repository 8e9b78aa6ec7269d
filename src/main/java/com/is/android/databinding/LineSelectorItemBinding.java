/*
 * Binds the line_selector_item layout, a ConstraintLayout root with a frame, a LineIconViewV2, a
 * name text and a selection image, all under lsi_ ids. inflate builds the tree and calls bind.
 * bind takes the root as containerItem, then finds the four children by id in order, throwing
 * NullPointerException with the first missing id's name. Every field of a returned binding is
 * therefore non-null, and containerItem is the same object as getRoot().
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class LineSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final FrameLayout lsiContainerLineIcon;

  @NonNull
  public final LineIconViewV2 lsiLineIconView;

  @NonNull
  public final TextView lsiLineName;

  @NonNull
  public final ImageView lsiSelectedLine;

  /**
   * Private, so bind is the single path that creates an instance.
   */
  private LineSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerItem, @NonNull FrameLayout lsiContainerLineIcon,
      @NonNull LineIconViewV2 lsiLineIconView, @NonNull TextView lsiLineName,
      @NonNull ImageView lsiSelectedLine) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.lsiContainerLineIcon = lsiContainerLineIcon;
    this.lsiLineIconView = lsiLineIconView;
    this.lsiLineName = lsiLineName;
    this.lsiSelectedLine = lsiSelectedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.line_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSelectorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as containerItem and this cast runs before any lookup, so a root of
      // another type fails with ClassCastException instead of the missing-view message. id is
      // still unassigned here, which compiles because nothing breaks out before the first lookup
      // sets it.
      ConstraintLayout containerItem = (ConstraintLayout) rootView;

      id = R.id.lsi_container_line_icon;
      FrameLayout lsiContainerLineIcon = rootView.findViewById(id);
      if (lsiContainerLineIcon == null) {
        break missingId;
      }

      // Each result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException.
      id = R.id.lsi_line_icon_view;
      LineIconViewV2 lsiLineIconView = rootView.findViewById(id);
      if (lsiLineIconView == null) {
        break missingId;
      }

      id = R.id.lsi_line_name;
      TextView lsiLineName = rootView.findViewById(id);
      if (lsiLineName == null) {
        break missingId;
      }

      // Last check; if it passes the constructor runs, otherwise the message names
      // lsi_selected_line.
      id = R.id.lsi_selected_line;
      ImageView lsiSelectedLine = rootView.findViewById(id);
      if (lsiSelectedLine == null) {
        break missingId;
      }

      return new LineSelectorItemBinding((ConstraintLayout) rootView, containerItem,
          lsiContainerLineIcon, lsiLineIconView, lsiLineName, lsiSelectedLine);
    }
    // Reached only through a break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
