/*
 * Holds typed references to the camera screen of user_pickuserphoto_activity, including a preview
 * frame, a custom circular overlay, image buttons and an included toolbar. bind finds each view by
 * id in order and throws on the first missing one. The toolbar's view is then wrapped by
 * ToolbarBinding.bind. inflate builds the layout detached and adds it to the parent only when
 * asked.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.user.profile.camera.UserPhotoCircleFrameLayout;

public final class UserPickuserphotoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom overlay type; findViewById is typed by the assignment, so a view of another class at
   * this id throws ClassCastException.
   */
  @NonNull
  public final UserPhotoCircleFrameLayout cameraOverlay;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final ImageButton selectPicture;

  @NonNull
  public final ImageButton switchCamera;

  @NonNull
  public final ImageButton takePicture;

  /**
   * Binding of the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private UserPickuserphotoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPhotoCircleFrameLayout cameraOverlay, @NonNull FrameLayout cameraPreview,
      @NonNull ImageButton selectPicture, @NonNull ImageButton switchCamera,
      @NonNull ImageButton takePicture, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.cameraOverlay = cameraOverlay;
    this.cameraPreview = cameraPreview;
    this.selectPicture = selectPicture;
    this.switchCamera = switchCamera;
    this.takePicture = takePicture;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPickuserphotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPickuserphotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; a true attachToParent
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.user_pickuserphoto_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPickuserphotoActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.camera_overlay;
      UserPhotoCircleFrameLayout cameraOverlay = rootView.findViewById(id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.selectPicture;
      ImageButton selectPicture = rootView.findViewById(id);
      if (selectPicture == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      ImageButton switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.takePicture;
      ImageButton takePicture = rootView.findViewById(id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only ToolbarBinding needs its concrete type.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the toolbar's inner views before this binding is built.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new UserPickuserphotoActivityBinding((RelativeLayout) rootView, cameraOverlay,
          cameraPreview, selectPicture, switchCamera, takePicture, binding_toolbar);
    }
    // Reached only through break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
