/*
 * Gives typed access to the register_join_community_fragment layout: two BorderedButtonView
 * buttons, an icon and two texts under a RelativeLayout root. inflate creates the layout and
 * passes it to bind, which checks each required view by id before building the binding.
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
import com.is.android.components.view.BorderedButtonView;

public final class RegisterJoinCommunityFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the capitalisation of its view id, ButtonSubmit.
   */
  @NonNull
  public final BorderedButtonView ButtonSubmit;

  @NonNull
  public final BorderedButtonView joinCommunityButton;

  @NonNull
  public final ImageView joinCommunityIcon;

  @NonNull
  public final TextView joinCommunityText;

  @NonNull
  public final TextView orText;

  private RegisterJoinCommunityFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderedButtonView ButtonSubmit, @NonNull BorderedButtonView joinCommunityButton,
      @NonNull ImageView joinCommunityIcon, @NonNull TextView joinCommunityText,
      @NonNull TextView orText) {
    this.rootView = rootView;
    this.ButtonSubmit = ButtonSubmit;
    this.joinCommunityButton = joinCommunityButton;
    this.joinCommunityIcon = joinCommunityIcon;
    this.joinCommunityText = joinCommunityText;
    this.orText = orText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterJoinCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterJoinCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters; attachToParent true
    // then adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.register_join_community_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ButtonSubmit, join_community_button, join_community_icon, join_community_text and
   * or_text in that order, so the exception names the first one absent. The root must be a
   * RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static RegisterJoinCommunityFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ButtonSubmit;
      BorderedButtonView ButtonSubmit = rootView.findViewById(id);
      if (ButtonSubmit == null) {
        break missingId;
      }

      id = R.id.join_community_button;
      BorderedButtonView joinCommunityButton = rootView.findViewById(id);
      if (joinCommunityButton == null) {
        break missingId;
      }

      id = R.id.join_community_icon;
      ImageView joinCommunityIcon = rootView.findViewById(id);
      if (joinCommunityIcon == null) {
        break missingId;
      }

      id = R.id.join_community_text;
      TextView joinCommunityText = rootView.findViewById(id);
      if (joinCommunityText == null) {
        break missingId;
      }

      id = R.id.or_text;
      TextView orText = rootView.findViewById(id);
      if (orText == null) {
        break missingId;
      }

      return new RegisterJoinCommunityFragmentBinding((RelativeLayout) rootView, ButtonSubmit,
          joinCommunityButton, joinCommunityIcon, joinCommunityText, orText);
    }
    // Uses the resource name of the failing id so the message identifies the view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
