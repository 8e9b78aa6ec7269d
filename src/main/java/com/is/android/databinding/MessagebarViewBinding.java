/*
 * Holds typed references to the message bar layout: the root LinearLayout, which also serves as
 * mbContainer, and the mbMessage text view. inflate builds the layout unattached, optionally adds
 * it to the parent, then passes it to bind. bind looks up the child by id and throws if it is
 * absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * A view binding class for the view defined by `res/layout/messagebar_view.xml`.
 */
public final class MessagebarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mbContainer;

  @NonNull
  public final TextView mbMessage;

  private MessagebarViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mbContainer,
      @NonNull TextView mbMessage) {
    this.rootView = rootView;
    this.mbContainer = mbContainer;
    this.mbMessage = mbMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MessagebarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagebarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so the returned root is
    // the inflated view rather than the parent. parent must be non-null when attachToParent is
    // true.
    View rootView = inflater.inflate(R.layout.messagebar_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static MessagebarViewBinding bind(@NonNull View rootView) {
    // The root itself is the container, so mbContainer and getRoot() refer to the same view.
    LinearLayout mbContainer = (LinearLayout) rootView;
    TextView mbMessage = (TextView) rootView.findViewById(R.id.mbMessage);
    if (mbMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.mbMessage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MessagebarViewBinding((LinearLayout) rootView, mbContainer, mbMessage);
  }
}
