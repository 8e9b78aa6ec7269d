/*
 * Binds a ScrollView root for a user registration form: four RegisterItem inputs, three checkbox
 * rows (each with a RelativeLayout container and a text), and an included title section wrapped in
 * TitleRegistrationStepsBinding. bind searches the root for each view in field order and stops at
 * the first one not found, throwing with that ID's resource name. The title include is passed to
 * its own bind only after it has been found, so a missing title view is reported as title_layout.
 * The finished object keeps only final references.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.RegisterItem;

public final class RegisterUserFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatCheckBox ageVerificationCheck;

  @NonNull
  public final RelativeLayout ageVerificationLayout;

  @NonNull
  public final TextView ageVerificationText;

  @NonNull
  public final RegisterItem birthDate;

  @NonNull
  public final AppCompatCheckBox cguCheck;

  @NonNull
  public final TextView cguCheckText;

  @NonNull
  public final RelativeLayout cguLayout;

  @NonNull
  public final RegisterItem email;

  @NonNull
  public final RegisterItem firstName;

  @NonNull
  public final RegisterItem lastName;

  @NonNull
  public final AppCompatCheckBox privacyCheck;

  @NonNull
  public final TextView privacyCheckText;

  @NonNull
  public final RelativeLayout privacyLayout;

  /**
   * Same ScrollView as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ScrollView rootview;

  /**
   * This field is a nested binding, not a View; titleLayout.getRoot() gives the included view
   * itself.
   */
  @NonNull
  public final TitleRegistrationStepsBinding titleLayout;

  private RegisterUserFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox ageVerificationCheck,
      @NonNull RelativeLayout ageVerificationLayout, @NonNull TextView ageVerificationText,
      @NonNull RegisterItem birthDate, @NonNull AppCompatCheckBox cguCheck,
      @NonNull TextView cguCheckText, @NonNull RelativeLayout cguLayout, @NonNull RegisterItem email,
      @NonNull RegisterItem firstName, @NonNull RegisterItem lastName,
      @NonNull AppCompatCheckBox privacyCheck, @NonNull TextView privacyCheckText,
      @NonNull RelativeLayout privacyLayout, @NonNull ScrollView rootview,
      @NonNull TitleRegistrationStepsBinding titleLayout) {
    this.rootView = rootView;
    this.ageVerificationCheck = ageVerificationCheck;
    this.ageVerificationLayout = ageVerificationLayout;
    this.ageVerificationText = ageVerificationText;
    this.birthDate = birthDate;
    this.cguCheck = cguCheck;
    this.cguCheckText = cguCheckText;
    this.cguLayout = cguLayout;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.privacyCheck = privacyCheck;
    this.privacyCheckText = privacyCheckText;
    this.privacyLayout = privacyLayout;
    this.rootview = rootview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_user_fragment, parent, false);
    // As in the other inflate methods, passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterUserFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being searched. It is set before each findViewById so that the error path
    // reports the right view.
    int id;
    missingId: {
      id = R.id.ageVerificationCheck;
      // findViewById searches the whole subtree from the root, so these views may sit at any depth
      // under the ScrollView.
      AppCompatCheckBox ageVerificationCheck = rootView.findViewById(id);
      if (ageVerificationCheck == null) {
        break missingId;
      }

      id = R.id.age_verification_layout;
      RelativeLayout ageVerificationLayout = rootView.findViewById(id);
      if (ageVerificationLayout == null) {
        break missingId;
      }

      id = R.id.ageVerificationText;
      TextView ageVerificationText = rootView.findViewById(id);
      if (ageVerificationText == null) {
        break missingId;
      }

      id = R.id.birth_date;
      RegisterItem birthDate = rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.cguCheck;
      AppCompatCheckBox cguCheck = rootView.findViewById(id);
      if (cguCheck == null) {
        break missingId;
      }

      id = R.id.cguCheckText;
      TextView cguCheckText = rootView.findViewById(id);
      if (cguCheckText == null) {
        break missingId;
      }

      id = R.id.cgu_layout;
      RelativeLayout cguLayout = rootView.findViewById(id);
      if (cguLayout == null) {
        break missingId;
      }

      id = R.id.email;
      RegisterItem email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      RegisterItem firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      RegisterItem lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.privacyCheck;
      AppCompatCheckBox privacyCheck = rootView.findViewById(id);
      if (privacyCheck == null) {
        break missingId;
      }

      id = R.id.privacyCheckText;
      TextView privacyCheckText = rootView.findViewById(id);
      if (privacyCheckText == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      RelativeLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView; this happens before
      // title_layout is checked.
      ScrollView rootview = (ScrollView) rootView;

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Hands off to the included layout's own bind, which checks that layout's children and
      // throws its own exception if one is missing.
      TitleRegistrationStepsBinding binding_titleLayout = TitleRegistrationStepsBinding.bind(titleLayout);

      return new RegisterUserFragmentBinding((ScrollView) rootView, ageVerificationCheck,
          ageVerificationLayout, ageVerificationText, birthDate, cguCheck, cguCheckText, cguLayout,
          email, firstName, lastName, privacyCheck, privacyCheckText, privacyLayout, rootview,
          binding_titleLayout);
    }
    // Reached only through a break, so id always names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
