/*
 * Gives typed access to the disruption_general_item layout: a RelativeLayout root with an icon
 * ImageView, a next_icon ImageView and a title TextView. inflate creates the row, attaches it to a
 * parent only when asked, and hands it to bind. bind looks up icon, next_icon and title in that
 * order. A NullPointerException naming the first missing view is thrown if any of them is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class DisruptionGeneralItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView title;

  private DisruptionGeneralItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView nextIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.nextIcon = nextIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the RelativeLayout itself is what bind receives.
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.disruption_general_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionGeneralItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Because id is set before each lookup, leaving the block early reports the exact view that
    // failed. For example, a missing next_icon produces a message naming next_icon even though
    // icon was found.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.next_icon;
      ImageView nextIcon = rootView.findViewById(id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView must be the layout's RelativeLayout; any other root type fails this cast.
      return new DisruptionGeneralItemBinding((RelativeLayout) rootView, icon, nextIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
