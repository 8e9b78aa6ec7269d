/*
 * Binds the registration-steps title layout: a RelativeLayout root holding one AppCompatTextView,
 * which bind finds and exposes as titleRegistrationSteps. inflate builds the tree and hands its
 * root to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class TitleRegistrationStepsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView titleRegistrationSteps;

  private TitleRegistrationStepsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView titleRegistrationSteps) {
    this.rootView = rootView;
    this.titleRegistrationSteps = titleRegistrationSteps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRegistrationStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleRegistrationStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, though parent, when given, still
    // shapes its layout params. addView attaches it only on request.
    View root = inflater.inflate(R.layout.title_registration_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleRegistrationStepsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findViewById also matches the view it is called on, so the title is found whether it is
      // the root or a descendant. If neither matches, id still holds this resource for the error
      // below.
      id = R.id.title_registration_steps;
      AppCompatTextView titleRegistrationSteps = rootView.findViewById(id);
      if (titleRegistrationSteps == null) {
        break missingId;
      }

      return new TitleRegistrationStepsBinding((RelativeLayout) rootView,
          titleRegistrationSteps);
    }
    // Resolves the id saved before the break into its resource name, so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
