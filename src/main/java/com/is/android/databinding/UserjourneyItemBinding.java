/*
 * Holds typed references to the views of the userjourney_item layout, so callers reach them as
 * fields instead of repeating lookups. Callers either use an inflate overload, both of which end
 * in bind, or pass an already inflated tree straight to bind. bind looks up sixteen child views by
 * id in a fixed order and builds the object only when all of them are found. The first missing id
 * aborts with an exception that names it. Every field is final, so the references stay tied to the
 * tree they were read from.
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
import com.is.android.components.layouts.modeline.MultimodalFlowLayout;

public final class UserjourneyItemBinding implements ViewBinding {
  /**
   * This is the root of the tree and is returned by getRoot. bind gets it by casting the view it
   * is given, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView hours;

  @NonNull
  public final LinearLayout hoursOriginDest;

  @NonNull
  public final LinearLayout iconsArea;

  @NonNull
  public final MultimodalFlowLayout multimodalFlowLayout;

  @NonNull
  public final TextView noPassengerDriverText;

  @NonNull
  public final RelativeLayout noUserjourney;

  @NonNull
  public final RelativeLayout requestsArea;

  /**
   * This is not the private rootView field despite the similar name: it is a LinearLayout child
   * found under the rootview id, not the tree's root.
   */
  @NonNull
  public final LinearLayout rootview;

  /**
   * It is kept as a plain View, so bind accepts any view type under this id without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView to;

  @NonNull
  public final ImageView type;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final RelativeLayout userjourney;

  @NonNull
  public final LinearLayout userjourneyInfosContainer;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private UserjourneyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView from, @NonNull TextView hours, @NonNull LinearLayout hoursOriginDest,
      @NonNull LinearLayout iconsArea, @NonNull MultimodalFlowLayout multimodalFlowLayout,
      @NonNull TextView noPassengerDriverText, @NonNull RelativeLayout noUserjourney,
      @NonNull RelativeLayout requestsArea, @NonNull LinearLayout rootview,
      @NonNull View separator, @NonNull TextView to, @NonNull ImageView type,
      @NonNull TextView typeName, @NonNull RelativeLayout userjourney,
      @NonNull LinearLayout userjourneyInfosContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.from = from;
    this.hours = hours;
    this.hoursOriginDest = hoursOriginDest;
    this.iconsArea = iconsArea;
    this.multimodalFlowLayout = multimodalFlowLayout;
    this.noPassengerDriverText = noPassengerDriverText;
    this.noUserjourney = noUserjourney;
    this.requestsArea = requestsArea;
    this.rootview = rootview;
    this.separator = separator;
    this.to = to;
    this.type = type;
    this.typeName = typeName;
    this.userjourney = userjourney;
    this.userjourneyInfosContainer = userjourneyInfosContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static UserjourneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static UserjourneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false makes the inflater return the layout's own root rather than the parent.
    // A given parent still supplies layout parameters, and the addView below does the attaching,
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.userjourney_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree's root must be a RelativeLayout that contains all sixteen ids. findViewById searches
   * the root and its descendants.
   */
  @NonNull
  public static UserjourneyItemBinding bind(@NonNull View rootView) {
    // This holds the id currently being looked up, so after a break it names exactly the view that
    // was not found.
    int id;
    // Any failed lookup breaks out to the error path below, and the return is reached only when
    // every lookup succeeds. For example, if arrow and from exist but hours is missing, id is left
    // at R.id.hours, the message names hours, and the later ids are never checked.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = (TextView) rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = (TextView) rootView.findViewById(id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.hours_origin_dest;
      LinearLayout hoursOriginDest = (LinearLayout) rootView.findViewById(id);
      if (hoursOriginDest == null) {
        break missingId;
      }

      id = R.id.icons_area;
      LinearLayout iconsArea = (LinearLayout) rootView.findViewById(id);
      if (iconsArea == null) {
        break missingId;
      }

      id = R.id.multimodal_flow_layout;
      MultimodalFlowLayout multimodalFlowLayout = (MultimodalFlowLayout) rootView.findViewById(id);
      if (multimodalFlowLayout == null) {
        break missingId;
      }

      id = R.id.noPassengerDriverText;
      TextView noPassengerDriverText = (TextView) rootView.findViewById(id);
      if (noPassengerDriverText == null) {
        break missingId;
      }

      id = R.id.no_userjourney;
      RelativeLayout noUserjourney = (RelativeLayout) rootView.findViewById(id);
      if (noUserjourney == null) {
        break missingId;
      }

      id = R.id.requests_area;
      RelativeLayout requestsArea = (RelativeLayout) rootView.findViewById(id);
      if (requestsArea == null) {
        break missingId;
      }

      id = R.id.rootview;
      LinearLayout rootview = (LinearLayout) rootView.findViewById(id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = (TextView) rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = (ImageView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = (TextView) rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.userjourney;
      RelativeLayout userjourney = (RelativeLayout) rootView.findViewById(id);
      if (userjourney == null) {
        break missingId;
      }

      id = R.id.userjourney_infos_container;
      LinearLayout userjourneyInfosContainer = (LinearLayout) rootView.findViewById(id);
      if (userjourneyInfosContainer == null) {
        break missingId;
      }

      return new UserjourneyItemBinding((RelativeLayout) rootView, arrow, from, hours,
          hoursOriginDest, iconsArea, multimodalFlowLayout, noPassengerDriverText, noUserjourney,
          requestsArea, rootview, separator, to, type, typeName, userjourney,
          userjourneyInfosContainer);
    }
    // Converts the numeric id into its resource name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
