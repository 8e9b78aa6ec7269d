/*
 * Gives typed access to a community list entry: an image, a text, a check image, and the entry's
 * root. inflate builds the tree from community_item and bind resolves the children by id. bind
 * throws, naming the first absent id. The card view field is the root itself, so it needs no
 * lookup and can never be the missing view.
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

public final class CommunityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardCommunityImg;

  @NonNull
  public final TextView cardCommunityTxt;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * root layout.
   */
  @NonNull
  public final LinearLayout cardCommunityView;

  @NonNull
  public final ImageView checkButton;

  private CommunityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardCommunityImg,
      @NonNull TextView cardCommunityTxt, @NonNull LinearLayout cardCommunityView,
      @NonNull ImageView checkButton) {
    this.rootView = rootView;
    this.cardCommunityImg = cardCommunityImg;
    this.cardCommunityTxt = cardCommunityTxt;
    this.cardCommunityView = cardCommunityView;
    this.checkButton = checkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays detached, and the caller must add it.
    View root = inflater.inflate(R.layout.community_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Only three real lookups happen here: card_community_img, card_community_txt, then
    // check_button. An absent check_button is reported even when the first two were found.
    missingId: {
      id = R.id.card_community_img;
      ImageView cardCommunityImg = rootView.findViewById(id);
      if (cardCommunityImg == null) {
        break missingId;
      }

      id = R.id.card_community_txt;
      TextView cardCommunityTxt = rootView.findViewById(id);
      if (cardCommunityTxt == null) {
        break missingId;
      }

      // Takes the root as this view, so no id is set and no null check is needed for it.
      LinearLayout cardCommunityView = (LinearLayout) rootView;

      id = R.id.check_button;
      ImageView checkButton = rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardCommunityView, and both casts
      // need a LinearLayout root.
      return new CommunityItemBinding((LinearLayout) rootView, cardCommunityImg, cardCommunityTxt,
          cardCommunityView, checkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
