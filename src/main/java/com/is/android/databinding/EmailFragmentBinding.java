/*
 * Binds the email registration step: a ScrollView root holding a RegisterItem for the email and an
 * included title layout. bind finds the RegisterItem, then finds the included layout's root view
 * and wraps it in its own TitleRegistrationStepsBinding. Callers reach the title's views through
 * that nested binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.RegisterItem;

public final class EmailFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RegisterItem email;

  /**
   * A nested binding rather than a view: the included layout's children are reached through it.
   */
  @NonNull
  public final TitleRegistrationStepsBinding titleLayout;

  private EmailFragmentBinding(@NonNull ScrollView rootView, @NonNull RegisterItem email,
      @NonNull TitleRegistrationStepsBinding titleLayout) {
    this.rootView = rootView;
    this.email = email;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in "id" for the error below.
    int id;
    missingId: {
      id = R.id.email;
      RegisterItem email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      // Only the root of the included layout is looked up here; its own children are resolved by
      // the nested bind call.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception that TitleRegistrationStepsBinding.bind throws is not caught here and passes
      // out of this method unchanged.
      TitleRegistrationStepsBinding binding_titleLayout = TitleRegistrationStepsBinding.bind(titleLayout);

      // The email item and the nested binding are both non-null here; the root must be a
      // ScrollView or the cast throws.
      return new EmailFragmentBinding((ScrollView) rootView, email, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
