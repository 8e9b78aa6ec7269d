/*
 * Gives typed access to the LinearLayout root and 23 child views of the
 * user_profile_contact_fields_view layout, so callers use fields instead of repeated findViewById
 * calls. Both inflate overloads inflate the layout and pass its root to bind. bind can also be
 * called directly on a view that already exists, as UserProfileFragmentBinding does for its
 * infoProfil section. bind resolves each ID in a fixed order and calls the private constructor
 * only after every lookup succeeds, so a returned binding has no null fields. The first ID that
 * cannot be found stops the lookup with a NullPointerException naming that ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class UserProfileContactFieldsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ButtonFacebook;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final EditText birthDate;

  @NonNull
  public final LinearLayout birthdayContainer;

  @NonNull
  public final Button cancelUpdate;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final ImageView icAddress;

  @NonNull
  public final ImageView icContact;

  @NonNull
  public final ImageView icMail;

  @NonNull
  public final ImageView icPhone;

  @NonNull
  public final AppCompatImageView ivProfileEdit;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final EditText textItemAddress;

  @NonNull
  public final EditText textItemCity;

  @NonNull
  public final EditText textItemPostalcode;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final TextView titleInfoProfil;

  @NonNull
  public final TextView txtItemEmail;

  @NonNull
  public final TextView txtItemPhone;

  @NonNull
  public final Button updateUserButton;

  @NonNull
  public final LinearLayout usernameContainer;

  private UserProfileContactFieldsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ButtonFacebook, @NonNull LinearLayout addressContainer,
      @NonNull EditText birthDate, @NonNull LinearLayout birthdayContainer,
      @NonNull Button cancelUpdate, @NonNull LinearLayout emailContainer,
      @NonNull EditText firstName, @NonNull ImageView icAddress, @NonNull ImageView icContact,
      @NonNull ImageView icMail, @NonNull ImageView icPhone, @NonNull AppCompatImageView ivProfileEdit,
      @NonNull EditText lastName, @NonNull LinearLayout phoneContainer,
      @NonNull EditText textItemAddress, @NonNull EditText textItemCity,
      @NonNull EditText textItemPostalcode, @NonNull LinearLayout titleArea,
      @NonNull TextView titleInfoProfil, @NonNull TextView txtItemEmail,
      @NonNull TextView txtItemPhone, @NonNull Button updateUserButton,
      @NonNull LinearLayout usernameContainer) {
    this.rootView = rootView;
    this.ButtonFacebook = ButtonFacebook;
    this.addressContainer = addressContainer;
    this.birthDate = birthDate;
    this.birthdayContainer = birthdayContainer;
    this.cancelUpdate = cancelUpdate;
    this.emailContainer = emailContainer;
    this.firstName = firstName;
    this.icAddress = icAddress;
    this.icContact = icContact;
    this.icMail = icMail;
    this.icPhone = icPhone;
    this.ivProfileEdit = ivProfileEdit;
    this.lastName = lastName;
    this.phoneContainer = phoneContainer;
    this.textItemAddress = textItemAddress;
    this.textItemCity = textItemCity;
    this.textItemPostalcode = textItemPostalcode;
    this.titleArea = titleArea;
    this.titleInfoProfil = titleInfoProfil;
    this.txtItemEmail = txtItemEmail;
    this.txtItemPhone = txtItemPhone;
    this.updateUserButton = updateUserButton;
    this.usernameContainer = usernameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileContactFieldsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against a
    // container, so the root gets no LayoutParams from the XML until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileContactFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent. A non-null
    // parent still supplies LayoutParams, and attaching is handled by the next step.
    View root = inflater.inflate(R.layout.user_profile_contact_fields_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileContactFieldsViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found and the error message can report it.
    int id;
    // Every break leaves this labeled block, skips the constructor call, and falls through to the
    // exception below. A normal exit happens only through the return at the end of the block.
    missingId: {
      id = R.id.ButtonFacebook;
      // findViewById checks rootView itself and all its descendants and returns null when no view
      // has the ID. If a view with the ID has a different class, the implicit cast on assignment
      // throws ClassCastException instead.
      RelativeLayout ButtonFacebook = rootView.findViewById(id);
      if (ButtonFacebook == null) {
        break missingId;
      }

      id = R.id.addressContainer;
      LinearLayout addressContainer = rootView.findViewById(id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.birthDate;
      EditText birthDate = rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birthdayContainer;
      LinearLayout birthdayContainer = rootView.findViewById(id);
      if (birthdayContainer == null) {
        break missingId;
      }

      id = R.id.cancelUpdate;
      Button cancelUpdate = rootView.findViewById(id);
      if (cancelUpdate == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      LinearLayout emailContainer = rootView.findViewById(id);
      if (emailContainer == null) {
        break missingId;
      }

      // IDs written with underscores map to camelCase field names, for example R.id.first_name
      // becomes firstName. IDs already in camelCase, such as R.id.birthDate, keep their spelling.
      id = R.id.first_name;
      EditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.ic_address;
      ImageView icAddress = rootView.findViewById(id);
      if (icAddress == null) {
        break missingId;
      }

      id = R.id.ic_contact;
      ImageView icContact = rootView.findViewById(id);
      if (icContact == null) {
        break missingId;
      }

      id = R.id.ic_mail;
      ImageView icMail = rootView.findViewById(id);
      if (icMail == null) {
        break missingId;
      }

      id = R.id.ic_phone;
      ImageView icPhone = rootView.findViewById(id);
      if (icPhone == null) {
        break missingId;
      }

      id = R.id.iv_profile_edit;
      AppCompatImageView ivProfileEdit = rootView.findViewById(id);
      if (ivProfileEdit == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      LinearLayout phoneContainer = rootView.findViewById(id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.text_item_address;
      EditText textItemAddress = rootView.findViewById(id);
      if (textItemAddress == null) {
        break missingId;
      }

      id = R.id.text_item_city;
      EditText textItemCity = rootView.findViewById(id);
      if (textItemCity == null) {
        break missingId;
      }

      id = R.id.text_item_postalcode;
      EditText textItemPostalcode = rootView.findViewById(id);
      if (textItemPostalcode == null) {
        break missingId;
      }

      id = R.id.titleArea;
      LinearLayout titleArea = rootView.findViewById(id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.title_info_profil;
      TextView titleInfoProfil = rootView.findViewById(id);
      if (titleInfoProfil == null) {
        break missingId;
      }

      id = R.id.txt_item_email;
      TextView txtItemEmail = rootView.findViewById(id);
      if (txtItemEmail == null) {
        break missingId;
      }

      id = R.id.txt_item_phone;
      TextView txtItemPhone = rootView.findViewById(id);
      if (txtItemPhone == null) {
        break missingId;
      }

      id = R.id.updateUserButton;
      Button updateUserButton = rootView.findViewById(id);
      if (updateUserButton == null) {
        break missingId;
      }

      id = R.id.usernameContainer;
      LinearLayout usernameContainer = rootView.findViewById(id);
      if (usernameContainer == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The arguments follow the constructor's
      // parameter order, and rootView is cast to the root type declared for the layout.
      return new UserProfileContactFieldsViewBinding((LinearLayout) rootView, ButtonFacebook,
          addressContainer, birthDate, birthdayContainer, cancelUpdate, emailContainer, firstName,
          icAddress, icContact, icMail, icPhone, ivProfileEdit, lastName, phoneContainer,
          textItemAddress, textItemCity, textItemPostalcode, titleArea, titleInfoProfil,
          txtItemEmail, txtItemPhone, updateUserButton, usernameContainer);
    }
    // getResourceName returns the full resource name. For example, if birthDate were absent, id
    // would still hold R.id.birthDate and the message would end in id/birthDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
