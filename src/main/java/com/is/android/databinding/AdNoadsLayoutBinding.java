/*
 * Gives typed access to the image and text children of the ad_noads_layout resource, whose root is
 * a RelativeLayout. Callers either inflate the layout through inflate, which always ends in bind,
 * or pass an already inflated view straight to bind. bind resolves each child by id and throws if
 * any child is absent, so a constructed instance never holds a null view.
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

public final class AdNoadsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final TextView summaryText;

  private AdNoadsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAds,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.imgAds = imgAds;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNoadsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNoadsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterwards, so bind always
    // receives the layout's own root and not the parent that an attaching inflate would return.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ad_noads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNoadsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the first child
    // that was not found. That id is then turned into its resource name for the exception message.
    missingId: {
      id = R.id.img_ads;
      ImageView imgAds = rootView.findViewById(id);
      if (imgAds == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout, so binding a view of any other type throws
      // ClassCastException here.
      return new AdNoadsLayoutBinding((RelativeLayout) rootView, imgAds, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
