/*
 * Binds line_info_view, whose views are inflated straight into a caller's parent rather than under
 * a root of their own, so that parent becomes the binding's root. inflate adds the layout's views
 * to the parent and then calls bind on the parent. bind finds the icon view and the two images by
 * id, or throws a NullPointerException naming the first one missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class LineInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LineIconViewV2 lineIconView;

  @NonNull
  public final ImageView schoolLine;

  @NonNull
  public final ImageView warningLine;

  private LineInfoViewBinding(@NonNull View rootView, @NonNull LineIconViewV2 lineIconView,
      @NonNull ImageView schoolLine, @NonNull ImageView warningLine) {
    this.rootView = rootView;
    this.lineIconView = lineIconView;
    this.schoolLine = schoolLine;
    this.warningLine = warningLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time despite the annotation, so a null parent fails with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to that root, so
    // no separate addView step is needed.
    inflater.inflate(R.layout.line_info_view, parent);
    // bind gets the parent, not the inflated view, because the views now sit directly under the
    // parent; each lookup searches the parent's whole subtree.
    return bind(parent);
  }

  @NonNull
  public static LineInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_icon_view;
      LineIconViewV2 lineIconView = rootView.findViewById(id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.school_line;
      ImageView schoolLine = rootView.findViewById(id);
      if (schoolLine == null) {
        break missingId;
      }

      id = R.id.warning_line;
      ImageView warningLine = rootView.findViewById(id);
      if (warningLine == null) {
        break missingId;
      }

      // No cast here: the root is kept as a plain View, since it is whatever view was passed in.
      return new LineInfoViewBinding(rootView, lineIconView, schoolLine, warningLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
