/*
 * Exposes the event detail screen as typed view fields: title, date, place, community and
 * description texts, an image, two buttons and a LinearLayout named cont, all inside a ScrollView
 * root. Both inflate overloads end in bind, which looks up each child by id in a fixed order. bind
 * builds the binding only when every lookup succeeds; otherwise it throws with the first missing
 * id. The one-argument inflate passes a null parent and never attaches.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class EventInfoViewBinding implements ViewBinding {
  /**
   * The root is held as a ScrollView, so getRoot can return that type without a cast at the call
   * site.
   */
  private final ScrollView rootView;

  public final TextView communityEvent;

  public final LinearLayout cont;

  public final Button createAdButton;

  public final TextView dateEvent;

  public final TextView descriptionEvent;

  public final ImageView imageEvent;

  public final TextView placeEvent;

  public final Button seeAdFromButton;

  public final TextView titleEvent;

  private EventInfoViewBinding(ScrollView rootView, TextView communityEvent, LinearLayout cont,
      Button createAdButton, TextView dateEvent, TextView descriptionEvent, ImageView imageEvent,
      TextView placeEvent, Button seeAdFromButton, TextView titleEvent) {
    this.rootView = rootView;
    this.communityEvent = communityEvent;
    this.cont = cont;
    this.createAdButton = createAdButton;
    this.dateEvent = dateEvent;
    this.descriptionEvent = descriptionEvent;
    this.imageEvent = imageEvent;
    this.placeEvent = placeEvent;
    this.seeAdFromButton = seeAdFromButton;
    this.titleEvent = titleEvent;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static EventInfoViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventInfoViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attachToRoot set to false even when attaching is requested. Parent
    // then only supplies layout params for the root, and the actual attachment is done below with
    // addView.
    View root = inflater.inflate(R.layout.event_info_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static EventInfoViewBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the error reports
      // community_event before cont, and so on down the list.
      id = R.id.community_event;
      TextView communityEvent = rootView.findViewById(id);
      if (communityEvent == null) {
        break missingId;
      }

      id = R.id.cont;
      LinearLayout cont = rootView.findViewById(id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.create_ad_button;
      Button createAdButton = rootView.findViewById(id);
      if (createAdButton == null) {
        break missingId;
      }

      id = R.id.date_event;
      TextView dateEvent = rootView.findViewById(id);
      if (dateEvent == null) {
        break missingId;
      }

      id = R.id.description_event;
      TextView descriptionEvent = rootView.findViewById(id);
      if (descriptionEvent == null) {
        break missingId;
      }

      id = R.id.image_event;
      ImageView imageEvent = rootView.findViewById(id);
      if (imageEvent == null) {
        break missingId;
      }

      id = R.id.place_event;
      TextView placeEvent = rootView.findViewById(id);
      if (placeEvent == null) {
        break missingId;
      }

      id = R.id.see_ad_from_button;
      Button seeAdFromButton = rootView.findViewById(id);
      if (seeAdFromButton == null) {
        break missingId;
      }

      id = R.id.title_event;
      TextView titleEvent = rootView.findViewById(id);
      if (titleEvent == null) {
        break missingId;
      }

      // This cast runs only after all nine children are found; a root that is not a ScrollView
      // fails here with a ClassCastException.
      return new EventInfoViewBinding((ScrollView) rootView, communityEvent, cont, createAdButton,
          dateEvent, descriptionEvent, imageEvent, placeEvent, seeAdFromButton, titleEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
