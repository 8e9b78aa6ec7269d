/*
 * Binds the disruptions_states_fav_line_disruptions_item layout: a LinearLayout root holding a
 * header with a mode icon, a line icon and a stop name, plus a disruptions LinearLayout. Inflation
 * builds the tree, and bind resolves each child by id in a fixed order, throwing at the first one
 * absent. The header container field is not looked up; it is the root itself, so that field and
 * getRoot return the same object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.components.view.ModeIconView;

public final class DisruptionsStatesFavLineDisruptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first of all the children, so if several views are missing, this is the one the
   * error names.
   */
  @NonNull
  public final LinearLayout disruptionsLayout;

  /**
   * Holds the same object as rootView, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout disruptionsStatesHeaderContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LineIconViewV2 lineIconView;

  @NonNull
  public final ModeIconView modeIconView;

  @NonNull
  public final TextView stopName;

  private DisruptionsStatesFavLineDisruptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout disruptionsLayout,
      @NonNull LinearLayout disruptionsStatesHeaderContainer, @NonNull LinearLayout header,
      @NonNull LineIconViewV2 lineIconView, @NonNull ModeIconView modeIconView,
      @NonNull TextView stopName) {
    this.rootView = rootView;
    this.disruptionsLayout = disruptionsLayout;
    this.disruptionsStatesHeaderContainer = disruptionsStatesHeaderContainer;
    this.header = header;
    this.lineIconView = lineIconView;
    this.modeIconView = modeIconView;
    this.stopName = stopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, and attachToParent is honoured by the addView
    // below, which throws if parent is null.
    View root = inflater.inflate(R.layout.disruptions_states_fav_line_disruptions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is written before every lookup, so a break leaves id at the missing view. For example, if
    // disruptions_layout and header are found but line_icon_view is not, the message names
    // line_icon_view.
    missingId: {
      id = R.id.disruptions_layout;
      LinearLayout disruptionsLayout = rootView.findViewById(id);
      if (disruptionsLayout == null) {
        break missingId;
      }

      // There is no lookup here, only a cast of the root. A root that is not a LinearLayout fails
      // with ClassCastException instead of a missing-id message.
      LinearLayout disruptionsStatesHeaderContainer = (LinearLayout) rootView;

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconViewV2 lineIconView = rootView.findViewById(id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.mode_icon_view;
      ModeIconView modeIconView = rootView.findViewById(id);
      if (modeIconView == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = rootView.findViewById(id);
      if (stopName == null) {
        break missingId;
      }

      return new DisruptionsStatesFavLineDisruptionsItemBinding((LinearLayout) rootView,
          disruptionsLayout, disruptionsStatesHeaderContainer, header, lineIconView, modeIconView,
          stopName);
    }
    // getResourceName turns the numeric id back into its package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
