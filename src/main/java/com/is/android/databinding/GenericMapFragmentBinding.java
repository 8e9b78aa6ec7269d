/*
 * Holds typed references to the views of the generic_map_fragment layout: an actions area, a text
 * block with its container, a map area, next, previous and recenter buttons, and a custom
 * touch-wrapping layout. The inflate overloads build the tree and pass its root to bind. bind
 * looks up eight children by id, and the ninth field, containerMap, is the root itself. Lookups
 * run in a fixed order and stop with an exception at the first id that is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.base.fragments.GenericMapTouchableWrapperLayout;

public final class GenericMapFragmentBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; containerMap refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextView additionnalInfos;

  @NonNull
  public final LinearLayout additionnalInfosContainer;

  /**
   * Not looked up by id; bind assigns the root view here, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout containerMap;

  @NonNull
  public final RelativeLayout genericMap;

  @NonNull
  public final ImageButton mapNext;

  @NonNull
  public final ImageButton mapPrevious;

  @NonNull
  public final ImageButton recenterButton;

  @NonNull
  public final GenericMapTouchableWrapperLayout touchableWrapperContainer;

  private GenericMapFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull TextView additionnalInfos,
      @NonNull LinearLayout additionnalInfosContainer, @NonNull LinearLayout containerMap,
      @NonNull RelativeLayout genericMap, @NonNull ImageButton mapNext,
      @NonNull ImageButton mapPrevious, @NonNull ImageButton recenterButton,
      @NonNull GenericMapTouchableWrapperLayout touchableWrapperContainer) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.additionnalInfos = additionnalInfos;
    this.additionnalInfosContainer = additionnalInfosContainer;
    this.containerMap = containerMap;
    this.genericMap = genericMap;
    this.mapNext = mapNext;
    this.mapPrevious = mapPrevious;
    this.recenterButton = recenterButton;
    this.touchableWrapperContainer = touchableWrapperContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached tree for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the layout root, not the parent, is returned and bound. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.generic_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericMapFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if generic_map is missing, the message names it even
    // though containerMap needed no lookup before it.
    missingId: {
      id = R.id.actions_container;
      LinearLayout actionsContainer = rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.additionnal_infos;
      TextView additionnalInfos = rootView.findViewById(id);
      if (additionnalInfos == null) {
        break missingId;
      }

      id = R.id.additionnal_infos_container;
      LinearLayout additionnalInfosContainer = rootView.findViewById(id);
      if (additionnalInfosContainer == null) {
        break missingId;
      }

      // Set from the root with no findViewById call. If the root is not a LinearLayout, this
      // throws ClassCastException before the remaining lookups run.
      LinearLayout containerMap = (LinearLayout) rootView;

      id = R.id.generic_map;
      RelativeLayout genericMap = rootView.findViewById(id);
      if (genericMap == null) {
        break missingId;
      }

      id = R.id.map_next;
      ImageButton mapNext = rootView.findViewById(id);
      if (mapNext == null) {
        break missingId;
      }

      id = R.id.map_previous;
      ImageButton mapPrevious = rootView.findViewById(id);
      if (mapPrevious == null) {
        break missingId;
      }

      id = R.id.recenterButton;
      ImageButton recenterButton = rootView.findViewById(id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.touchable_wrapper_container;
      // findViewById casts to this app-defined type, so the view under this id must be a
      // GenericMapTouchableWrapperLayout.
      GenericMapTouchableWrapperLayout touchableWrapperContainer = rootView.findViewById(id);
      if (touchableWrapperContainer == null) {
        break missingId;
      }

      // Both rootView and containerMap receive the root view.
      return new GenericMapFragmentBinding((LinearLayout) rootView, actionsContainer,
          additionnalInfos, additionnalInfosContainer, containerMap, genericMap, mapNext,
          mapPrevious, recenterButton, touchableWrapperContainer);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
