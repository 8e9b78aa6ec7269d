/*
 * Wraps an error layout made of an image, a retry button and a text view, giving typed access to
 * those three views. Unlike the other bindings, the layout is inflated straight into a
 * caller-supplied parent, and bind then searches that parent rather than a freshly inflated root.
 * As a result the parent itself becomes the binding's root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ErrorViewInternalBinding implements ViewBinding {
  private final View rootView;

  public final ImageView errorViewImage;

  public final Button errorViewRetryButton;

  public final TextView errorViewText;

  private ErrorViewInternalBinding(View rootView, ImageView errorViewImage,
      Button errorViewRetryButton, TextView errorViewText) {
    this.rootView = rootView;
    this.errorViewImage = errorViewImage;
    this.errorViewRetryButton = errorViewRetryButton;
    this.errorViewText = errorViewText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the new views to parent whenever parent is
   * non-null, so the null check must come first. Binding then runs against parent, which means
   * getRoot returns the caller's own container.
   */
  public static ErrorViewInternalBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.error_view_internal, parent);
    return bind(parent);
  }

  public static ErrorViewInternalBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.error_view_image;
      ImageView errorViewImage = rootView.findViewById(id);
      if (errorViewImage == null) {
        break missingId;
      }

      id = R.id.error_view_retry_button;
      Button errorViewRetryButton = rootView.findViewById(id);
      if (errorViewRetryButton == null) {
        break missingId;
      }

      id = R.id.error_view_text;
      TextView errorViewText = rootView.findViewById(id);
      if (errorViewText == null) {
        break missingId;
      }

      return new ErrorViewInternalBinding(rootView, errorViewImage, errorViewRetryButton,
          errorViewText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
