/*
 * Wraps lines_disruption_item, whose content is inflated straight into a parent supplied by the
 * caller. That parent then serves as the binding's root. bind finds eight required views under the
 * root and stores them in public fields for the item's date, title, text, icon and affected-lines
 * views. It throws as soon as one id is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;

public final class LinesDisruptionItemBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it holds the caller's parent, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ModesLinesFlowLayout affectedLinesFlowLayout;

  @NonNull
  public final LinearLayout affectedLinesLayout;

  @NonNull
  public final TextView disruptionDate;

  @NonNull
  public final LinearLayout disruptionInfoLayout;

  @NonNull
  public final ImageView disruptionOnlyIcon;

  @NonNull
  public final TextView disruptionText;

  @NonNull
  public final TextView disruptionTitle;

  @NonNull
  public final LineInfoLayout lineInfoView;

  private LinesDisruptionItemBinding(@NonNull final View rootView,
      @NonNull final ModesLinesFlowLayout affectedLinesFlowLayout,
      @NonNull final LinearLayout affectedLinesLayout, @NonNull final TextView disruptionDate,
      @NonNull final LinearLayout disruptionInfoLayout,
      @NonNull final ImageView disruptionOnlyIcon, @NonNull final TextView disruptionText,
      @NonNull final TextView disruptionTitle, @NonNull final LineInfoLayout lineInfoView) {
    this.rootView = rootView;
    this.affectedLinesFlowLayout = affectedLinesFlowLayout;
    this.affectedLinesLayout = affectedLinesLayout;
    this.disruptionDate = disruptionDate;
    this.disruptionInfoLayout = disruptionInfoLayout;
    this.disruptionOnlyIcon = disruptionOnlyIcon;
    this.disruptionText = disruptionText;
    this.disruptionTitle = disruptionTitle;
    this.lineInfoView = lineInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no parentless or attach-flag overload, because the inflated content is always added to
   * parent and parent becomes the root.
   */
  @NonNull
  public static LinesDisruptionItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The @NonNull mark is not enforced at run time, so a null parent fails here with the message
    // "parent" instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the content to a non-null parent and
    // returns that parent, so the result is not needed and bind is given parent directly.
    inflater.inflate(R.layout.lines_disruption_item, parent);
    // The lookups search all of parent. If parent already held another view carrying one of these
    // ids, that view could be found in place of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static LinesDisruptionItemBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Runs eight lookups in a fixed order, from affected_lines_flow_layout to line_info_view. Only
    // the first missing id is reported.
    missingId: {
      id = R.id.affected_lines_flow_layout;
      final ModesLinesFlowLayout affectedLinesFlowLayout = rootView.findViewById(id);
      if (affectedLinesFlowLayout == null) {
        break missingId;
      }

      id = R.id.affected_lines_layout;
      final LinearLayout affectedLinesLayout = rootView.findViewById(id);
      if (affectedLinesLayout == null) {
        break missingId;
      }

      id = R.id.disruption_date;
      final TextView disruptionDate = rootView.findViewById(id);
      if (disruptionDate == null) {
        break missingId;
      }

      id = R.id.disruption_info_layout;
      final LinearLayout disruptionInfoLayout = rootView.findViewById(id);
      if (disruptionInfoLayout == null) {
        break missingId;
      }

      id = R.id.disruption_only_icon;
      final ImageView disruptionOnlyIcon = rootView.findViewById(id);
      if (disruptionOnlyIcon == null) {
        break missingId;
      }

      id = R.id.disruption_text;
      final TextView disruptionText = rootView.findViewById(id);
      if (disruptionText == null) {
        break missingId;
      }

      id = R.id.disruption_title;
      final TextView disruptionTitle = rootView.findViewById(id);
      if (disruptionTitle == null) {
        break missingId;
      }

      id = R.id.line_info_view;
      final LineInfoLayout lineInfoView = rootView.findViewById(id);
      if (lineInfoView == null) {
        break missingId;
      }

      // No cast is needed: rootView is stored as a plain View, which matches getRoot, so any
      // parent type is accepted.
      return new LinesDisruptionItemBinding(rootView, affectedLinesFlowLayout, affectedLinesLayout,
          disruptionDate, disruptionInfoLayout, disruptionOnlyIcon, disruptionText, disruptionTitle,
          lineInfoView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
