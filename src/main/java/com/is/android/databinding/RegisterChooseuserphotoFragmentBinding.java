/*
 * Gives typed access to the register_chooseuserphoto_fragment layout: its ScrollView root, the
 * photo and its caption, the skip-step text, a progress bar and a nested title section. inflate
 * creates the layout and calls bind, which finds each required view in turn. bind also wraps the
 * title section in its own TitleRegistrationStepsBinding before building this binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RegisterChooseuserphotoFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView ignorePhotoStepText;

  @NonNull
  public final RelativeLayout photoRoot;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds a nested binding rather than a bare view, so callers reach the title's children through
   * it.
   */
  @NonNull
  public final TitleRegistrationStepsBinding titleLayout;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView userPhotoText;

  private RegisterChooseuserphotoFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView ignorePhotoStepText, @NonNull RelativeLayout photoRoot,
      @NonNull ProgressBar progressBar, @NonNull TitleRegistrationStepsBinding titleLayout,
      @NonNull ImageView userPhoto, @NonNull TextView userPhotoText) {
    this.rootView = rootView;
    this.ignorePhotoStepText = ignorePhotoStepText;
    this.photoRoot = photoRoot;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
    this.userPhoto = userPhoto;
    this.userPhotoText = userPhotoText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterChooseuserphotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterChooseuserphotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters; when attachToParent is true,
    // the view is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.register_chooseuserphoto_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first view not found ends the block with its id. Every
   * view must be present, and the root must be a ScrollView for the final cast.
   */
  @NonNull
  public static RegisterChooseuserphotoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ignore_photo_step_text;
      TextView ignorePhotoStepText = rootView.findViewById(id);
      if (ignorePhotoStepText == null) {
        break missingId;
      }

      id = R.id.photo_root;
      RelativeLayout photoRoot = rootView.findViewById(id);
      if (photoRoot == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is bound as soon as it is found, so its own lookups run before user_photo
      // and user_photo_text are checked.
      TitleRegistrationStepsBinding binding_titleLayout = TitleRegistrationStepsBinding.bind(titleLayout);

      id = R.id.user_photo;
      ImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_photo_text;
      TextView userPhotoText = rootView.findViewById(id);
      if (userPhotoText == null) {
        break missingId;
      }

      return new RegisterChooseuserphotoFragmentBinding((ScrollView) rootView, ignorePhotoStepText,
          photoRoot, progressBar, binding_titleLayout, userPhoto, userPhotoText);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
