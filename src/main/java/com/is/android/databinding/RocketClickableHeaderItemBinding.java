/*
 * Holds typed references to the views of one clickable header row: title, description, info icon,
 * a tap area and the root. Callers either inflate the layout through an inflate overload or pass
 * an existing view to bind. Both paths end in bind, which looks up each child by id in a fixed
 * order and builds the immutable holder. The two root fields and getRoot all refer to the same
 * ConstraintLayout instance.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RocketClickableHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final View moreInfoClickZone;

  /**
   * Same object as rootView_, because bind passes the one cast root view for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private RocketClickableHeaderItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView description, @NonNull AppCompatImageView iconInfo,
      @NonNull View moreInfoClickZone, @NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.description = description;
    this.iconInfo = iconInfo;
    this.moreInfoClickZone = moreInfoClickZone;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RocketClickableHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketClickableHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. It also
    // keeps the returned view as the layout's own root rather than the parent, and bind needs that
    // root. Attaching is done by hand below, so attachToParent may be true only when parent is
    // non-null.
    View root = inflater.inflate(R.layout.rocket_clickable_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketClickableHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order description, iconInfo, moreInfoClickZone, title. id is reassigned
    // before each lookup, so if iconInfo is missing the break leaves id holding its id, and the
    // exception names that view's full resource name.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      AppCompatImageView iconInfo = rootView.findViewById(id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.moreInfoClickZone;
      View moreInfoClickZone = rootView.findViewById(id);
      if (moreInfoClickZone == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this cast throws ClassCastException, before title is
      // looked up.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new RocketClickableHeaderItemBinding((ConstraintLayout) rootView, description,
          iconInfo, moreInfoClickZone, rootView1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
