/*
 * Binds route_tab_layout with plain view lookups and no bound variables. bind finds the icon and
 * value views by id under the given root and uses the root itself as tabRoot. It fails with the
 * resource name of the first id it cannot find. inflate always inflates detached, adds the view to
 * parent itself when asked, and then binds it.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calberio.route.R;

public final class RouteTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout tabRoot;

  @NonNull
  public final AppCompatTextView value;

  private RouteTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout tabRoot,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.tabRoot = tabRoot;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and
    // parent is used only for its layout params.
    View root = inflater.inflate(R.layout.route_tab_layout, parent, false);
    if (attachToParent) {
      // parent must not be null here; with attachToParent true and a null parent, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first view that is not found. id then holds that view's id
    // for the message below.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // rootView and tabRoot are the same object. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout tabRoot = (ConstraintLayout) rootView;

      id = R.id.value;
      AppCompatTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new RouteTabLayoutBinding((ConstraintLayout) rootView, icon, tabRoot, value);
    }
    // getResourceName returns the full resource name of the missing id, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
