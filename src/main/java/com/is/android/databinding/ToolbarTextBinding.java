/*
 * Binds the text toolbar layout, whose root is an appcompat Toolbar holding a TextView title. bind
 * finds ToolbarTitle by id and takes toolbar from the root, so toolbar and getRoot return one
 * object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ToolbarTextBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView ToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarTextBinding(@NonNull Toolbar rootView, @NonNull TextView ToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ToolbarTitle = ToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is the only lookup, so it is the only id the error below can report.
      id = R.id.ToolbarTitle;
      TextView ToolbarTitle = rootView.findViewById(id);
      if (ToolbarTitle == null) {
        break missingId;
      }

      // No lookup here: the cast reuses the root. A root that is not a Toolbar fails with
      // ClassCastException, not with the missing-view message.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarTextBinding((Toolbar) rootView, ToolbarTitle, toolbar);
    }
    // getResourceName turns the saved id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
