/*
 * Binds a single event list row whose root is a ConstraintLayout: a picture, name, date and
 * description of the event, a community name, and a divider. Inflating delegates to bind, which
 * finds the six children by id and fails fast on the first one that is missing. Each field is
 * final and set once in the private constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class EventItemViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The divider is typed as a plain View, so whatever widget the layout uses for it satisfies the
   * lookup.
   */
  public final View communityDivider;

  public final TextView communityName;

  public final TextView eventDate;

  public final TextView eventDescription;

  public final TextView eventName;

  public final ImageView eventPicture;

  private EventItemViewBinding(ConstraintLayout rootView, View communityDivider,
      TextView communityName, TextView eventDate, TextView eventDescription, TextView eventName,
      ImageView eventPicture) {
    this.rootView = rootView;
    this.communityDivider = communityDivider;
    this.communityName = communityName;
    this.eventDate = eventDate;
    this.eventDescription = eventDescription;
    this.eventName = eventName;
    this.eventPicture = eventPicture;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EventItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the row. A row meant for a list can be inflated this way without being added to the parent.
    View root = inflater.inflate(R.layout.event_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EventItemViewBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // findViewById searches the root and all of its descendants, so these ids may sit at any depth
    // inside the row.
    missingId: {
      id = R.id.community_divider;
      View communityDivider = rootView.findViewById(id);
      if (communityDivider == null) {
        break missingId;
      }

      id = R.id.community_name;
      TextView communityName = rootView.findViewById(id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = rootView.findViewById(id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_description;
      TextView eventDescription = rootView.findViewById(id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_picture;
      ImageView eventPicture = rootView.findViewById(id);
      if (eventPicture == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only once every child is found; a different root type
      // throws a ClassCastException.
      return new EventItemViewBinding((ConstraintLayout) rootView, communityDivider, communityName,
          eventDate, eventDescription, eventName, eventPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
