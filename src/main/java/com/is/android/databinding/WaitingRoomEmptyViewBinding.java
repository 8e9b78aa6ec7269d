/*
 * Binds the waiting_room_empty_view layout: a RelativeLayout root with an image under img_rs and a
 * summary text. inflate inflates detached, adds the root to the parent only when attachToParent is
 * true, and then calls bind. bind requires both children and throws a NullPointerException naming
 * the first one missing.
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

public final class WaitingRoomEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRs;

  @NonNull
  public final TextView summaryText;

  private WaitingRoomEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRs,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.imgRs = imgRs;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingRoomEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingRoomEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is added with
    // parent.addView.
    View root = inflater.inflate(R.layout.waiting_room_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingRoomEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // img_rs is checked before summaryText, so when both are missing only img_rs appears in the
    // message.
    missingId: {
      id = R.id.img_rs;
      ImageView imgRs = (ImageView) rootView.findViewById(id);
      if (imgRs == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = (TextView) rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      return new WaitingRoomEmptyViewBinding((RelativeLayout) rootView, imgRs, summaryText);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
