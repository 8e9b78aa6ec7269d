/*
 * Binds the nine views of the notification_item layout to typed fields. Both inflate methods end
 * in bind, which also serves callers holding an already inflated root. bind resolves each id under
 * the root in a fixed order. It either builds the binding with all nine views or throws naming the
 * first missing id, so a half-filled binding is never produced.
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

public final class NotificationItemBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout fromto;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView to;

  @NonNull
  public final ImageView trash;

  @NonNull
  public final ImageView userPhoto;

  private NotificationItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout content, @NonNull TextView date, @NonNull TextView from,
      @NonNull LinearLayout fromto, @NonNull TextView textView, @NonNull TextView to,
      @NonNull ImageView trash, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.date = date;
    this.from = from;
    this.fromto = fromto;
    this.textView = textView;
    this.to = to;
    this.trash = trash;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, while a
    // non-null parent still yields fitting layout params. Attaching, if asked for, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If arrow, content and date are present but from is absent, id ends as R.id.from and the
      // views from fromto through user_photo are never looked up.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.fromto;
      LinearLayout fromto = rootView.findViewById(id);
      if (fromto == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = R.id.trash;
      ImageView trash = rootView.findViewById(id);
      if (trash == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new NotificationItemBinding((RelativeLayout) rootView, arrow, content, date, from,
          fromto, textView, to, trash, userPhoto);
    }
    // The message uses the resource name rather than the raw integer so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
