/*
 * Wraps the news feed item layout, exposing its image, publication-date text, title text and text
 * container as typed fields next to the LinearLayout root. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind on a view they
 * already inflated. bind looks up each child by id and builds the binding only when all four are
 * found; otherwise it throws NullPointerException naming the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class NewsFeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView newsFeedItemImage;

  @NonNull
  public final TextView newsFeedItemPubdate;

  @NonNull
  public final TextView newsFeedItemTitle;

  @NonNull
  public final RelativeLayout newsFeedTextContainer;

  private NewsFeedItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView newsFeedItemImage,
      @NonNull TextView newsFeedItemPubdate, @NonNull TextView newsFeedItemTitle,
      @NonNull RelativeLayout newsFeedTextContainer) {
    this.rootView = rootView;
    this.newsFeedItemImage = newsFeedItemImage;
    this.newsFeedItemPubdate = newsFeedItemPubdate;
    this.newsFeedItemTitle = newsFeedItemTitle;
    this.newsFeedTextContainer = newsFeedTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value, because with true the inflater
    // would return the parent and bind would search the wrong view; the parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.news_feed_item, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFeedItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id at the first child
    // not found; e.g. if the image is present but the pubdate view is not, the message names
    // news_feed_item_pubdate.
    missingId: {
      id = R.id.news_feed_item_image;
      ImageView newsFeedItemImage = rootView.findViewById(id);
      if (newsFeedItemImage == null) {
        break missingId;
      }

      id = R.id.news_feed_item_pubdate;
      TextView newsFeedItemPubdate = rootView.findViewById(id);
      if (newsFeedItemPubdate == null) {
        break missingId;
      }

      id = R.id.news_feed_item_title;
      TextView newsFeedItemTitle = rootView.findViewById(id);
      if (newsFeedItemTitle == null) {
        break missingId;
      }

      id = R.id.news_feed_text_container;
      RelativeLayout newsFeedTextContainer = rootView.findViewById(id);
      if (newsFeedTextContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NewsFeedItemBinding((LinearLayout) rootView, newsFeedItemImage,
          newsFeedItemPubdate, newsFeedItemTitle, newsFeedTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
