/*
 * Binds the phone entry step of registration: a ScrollView root holding country-code and phone
 * RegisterItem fields, an explanation text and an included title layout. bind looks up the four
 * views in order and wraps the included title in its own TitleRegistrationStepsBinding, so the
 * title's children are reached through titleLayout. A missing view stops binding with a
 * NullPointerException naming its id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.RegisterItem;

public final class PhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RegisterItem countryCode;

  @NonNull
  public final RegisterItem phone;

  @NonNull
  public final TextView textExplain;

  @NonNull
  public final TitleRegistrationStepsBinding titleLayout;

  private PhoneFragmentBinding(@NonNull ScrollView rootView, @NonNull RegisterItem countryCode,
      @NonNull RegisterItem phone, @NonNull TextView textExplain,
      @NonNull TitleRegistrationStepsBinding titleLayout) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.phone = phone;
    this.textExplain = textExplain;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attaching happens here so the returned binding
    // wraps the inflated root.
    View root = inflater.inflate(R.layout.phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.country_code;
      RegisterItem countryCode = rootView.findViewById(id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.phone;
      RegisterItem phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.text_explain;
      TextView textExplain = rootView.findViewById(id);
      if (textExplain == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because it is the root of the included layout, whose own binding
      // resolves its children next.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception thrown while binding the included title passes straight out of this method,
      // and no PhoneFragmentBinding is built.
      TitleRegistrationStepsBinding binding_titleLayout = TitleRegistrationStepsBinding.bind(titleLayout);

      return new PhoneFragmentBinding((ScrollView) rootView, countryCode, phone, textExplain,
          binding_titleLayout);
    }
    // id holds whichever of the four lookups failed, for example title_layout when the include is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
