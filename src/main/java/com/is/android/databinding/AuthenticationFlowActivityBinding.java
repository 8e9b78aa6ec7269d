/*
 * Binds the authentication flow layout, whose ConstraintLayout root doubles as the
 * authenticationLayout field, plus a close button, a RegisterLoginButtonsLayout and a
 * WelcomeLayout. inflate builds the hierarchy and defers to bind, which takes the root as it is
 * and looks up the other three by ID. If any of them is missing, bind throws a
 * NullPointerException naming that ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.welcome.RegisterLoginButtonsLayout;
import com.is.android.views.welcome.WelcomeLayout;

public final class AuthenticationFlowActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authenticationLayout;

  @NonNull
  public final AppCompatImageButton ivLoginClose;

  @NonNull
  public final RegisterLoginButtonsLayout registerButtonLayout;

  @NonNull
  public final WelcomeLayout welcomeLayout;

  private AuthenticationFlowActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authenticationLayout, @NonNull AppCompatImageButton ivLoginClose,
      @NonNull RegisterLoginButtonsLayout registerButtonLayout,
      @NonNull WelcomeLayout welcomeLayout) {
    this.rootView = rootView;
    this.authenticationLayout = authenticationLayout;
    this.ivLoginClose = ivLoginClose;
    this.registerButtonLayout = registerButtonLayout;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationFlowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationFlowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. Attaching is a separate addView step,
    // gated by attachToParent.
    View root = inflater.inflate(R.layout.authentication_flow_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationFlowActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // authenticationLayout is the root itself, not a looked-up child, so it needs no null check
      // and can never be the reported missing view. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout authenticationLayout = (ConstraintLayout) rootView;

      // Only these three lookups can fail, checked in the order close button, register buttons,
      // welcome layout.
      id = R.id.iv_login_close;
      AppCompatImageButton ivLoginClose = rootView.findViewById(id);
      if (ivLoginClose == null) {
        break missingId;
      }

      id = R.id.register_button_layout;
      RegisterLoginButtonsLayout registerButtonLayout = rootView.findViewById(id);
      if (registerButtonLayout == null) {
        break missingId;
      }

      id = R.id.welcome_layout;
      WelcomeLayout welcomeLayout = rootView.findViewById(id);
      if (welcomeLayout == null) {
        break missingId;
      }

      // rootView and authenticationLayout refer to the same object, so getRoot and the
      // authenticationLayout field return one view.
      return new AuthenticationFlowActivityBinding((ConstraintLayout) rootView, authenticationLayout,
          ivLoginClose, registerButtonLayout, welcomeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
