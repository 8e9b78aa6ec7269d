/*
 * Binds the layout shown when there are no events: a star image and an error text inside a
 * LinearLayout root. bind requires both children and throws, naming the missing id, if either
 * lookup returns null.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class EventsEmptyViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgStar;

  public final TextView textError;

  private EventsEmptyViewBinding(LinearLayout rootView, ImageView imgStar, TextView textError) {
    this.rootView = rootView;
    this.imgStar = imgStar;
    this.textError = textError;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EventsEmptyViewBinding inflate(LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and nothing is attached; the
    // caller adds the root itself.
    return inflate(inflater, null, false);
  }

  public static EventsEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.events_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EventsEmptyViewBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_star;
      ImageView imgStar = rootView.findViewById(id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = rootView.findViewById(id);
      if (textError == null) {
        break missingId;
      }

      // Reached only when both img_star and text_error were found, so neither field is ever null.
      return new EventsEmptyViewBinding((LinearLayout) rootView, imgStar, textError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
