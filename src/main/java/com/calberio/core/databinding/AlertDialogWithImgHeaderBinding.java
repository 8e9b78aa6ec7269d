/*
 * Holds typed references to the title, body, image and two guidelines of the
 * alert-dialog-with-image-header layout. inflate creates the layout, attaches it only if asked,
 * and hands the root to bind. bind looks up every required view by id. If any view is absent, it
 * throws a NullPointerException naming the resource of the first missing one instead of building a
 * partial binding.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calberio.core.R;

public final class AlertDialogWithImgHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  private AlertDialogWithImgHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull Guideline endGuideline, @NonNull ImageView img, @NonNull Guideline startGuideline,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.endGuideline = endGuideline;
    this.img = img;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogWithImgHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogWithImgHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the layout root and not the
    // parent, which is what bind needs. Attaching happens separately afterwards. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alert_dialog_with_img_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogWithImgHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so breaking out leaves id holding the view that was
    // not found. The lookup order body, endGuideline, img, startGuideline, title decides which id
    // is reported when several are missing.
    missingId: {
      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException even when every child is found.
      return new AlertDialogWithImgHeaderBinding((ConstraintLayout) rootView, body, endGuideline,
          img, startGuideline, title);
    }
    // Turns the numeric id into its full resource name so that the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
