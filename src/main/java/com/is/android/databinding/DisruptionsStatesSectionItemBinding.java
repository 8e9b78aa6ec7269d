/*
 * Binds the disruptions_states_section_item layout, holding a LinearLayout root, a section icon
 * ImageView and a section-name TextView. inflate creates the tree and bind resolves both children
 * by id, throwing at the first missing one. Callers use the fields in place of findViewById.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class DisruptionsStatesSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final TextView textSectionName;

  private DisruptionsStatesSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sectionIcon, @NonNull TextView textSectionName) {
    this.rootView = rootView;
    this.sectionIcon = sectionIcon;
    this.textSectionName = textSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only takes layout params from parent. The addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.disruptions_states_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesSectionItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each id is recorded before its lookup, so after a break it names the view not found. For
    // example, a tree lacking text_section_name reports that id.
    missingId: {
      id = R.id.section_icon;
      ImageView sectionIcon = rootView.findViewById(id);
      if (sectionIcon == null) {
        break missingId;
      }

      id = R.id.text_section_name;
      TextView textSectionName = rootView.findViewById(id);
      if (textSectionName == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new DisruptionsStatesSectionItemBinding((LinearLayout) rootView, sectionIcon,
          textSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
