/*
 * Inflates the ticket-row layout, optionally attaches it to a parent, and binds its three text
 * views by id. Both inflate overloads end in bind, which looks the views up in order, throws at
 * the first missing id, and otherwise returns a binding whose root is the inflated RelativeLayout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ticketInfo;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView ticketPrice;

  private RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ticketInfo, @NonNull TextView ticketName, @NonNull TextView ticketPrice) {
    this.rootView = rootView;
    this.ticketInfo = ticketInfo;
    this.ticketName = ticketName;
    this.ticketPrice = ticketPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the view is inflated detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_fare_details_ticket_view, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ticket_info;
      TextView ticketInfo = rootView.findViewById(id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.ticket_name;
      TextView ticketName = rootView.findViewById(id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticket_price;
      TextView ticketPrice = rootView.findViewById(id);
      if (ticketPrice == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding((RelativeLayout) rootView,
          ticketInfo, ticketName, ticketPrice);
    }
    // For example, if ticket_info and ticket_name exist but ticket_price does not, id is
    // R.id.ticket_price and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
