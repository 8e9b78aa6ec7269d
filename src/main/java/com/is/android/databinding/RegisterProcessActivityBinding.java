/*
 * Binds a LinearLayout root that contains one NestedScrollView with ID frame_container. inflate
 * creates the layout and passes it to bind, which requires that child and otherwise throws a
 * NullPointerException naming the missing ID. The root itself also fills registrationContainer.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RegisterProcessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView frameContainer;

  /**
   * bind does not look this view up; it fills the field with the root LinearLayout, so this is the
   * same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout registrationContainer;

  private RegisterProcessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView frameContainer, @NonNull LinearLayout registrationContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.registrationContainer = registrationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterProcessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterProcessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_process_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterProcessActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only ID looked up, so the error path below can only ever report
      // frame_container.
      id = R.id.frame_container;
      NestedScrollView frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      LinearLayout registrationContainer = (LinearLayout) rootView;

      return new RegisterProcessActivityBinding((LinearLayout) rootView, frameContainer,
          registrationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
