/*
 * Wraps the views of the code_fragment layout as typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id. bind either returns a binding that
 * holds them or throws, naming the first id it could not find. The title_layout child is wrapped
 * in its own TitleRegistrationStepsBinding, and the root must be a ScrollView.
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

public final class CodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView TextResend;

  @NonNull
  public final TextView TextSent;

  @NonNull
  public final TitleRegistrationStepsBinding titleLayout;

  @NonNull
  public final RegisterItem verificationCode;

  private CodeFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView TextResend,
      @NonNull TextView TextSent, @NonNull TitleRegistrationStepsBinding titleLayout,
      @NonNull RegisterItem verificationCode) {
    this.rootView = rootView;
    this.TextResend = TextResend;
    this.TextSent = TextSent;
    this.titleLayout = titleLayout;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not turned into LayoutParams until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the layout's own root. A given parent
    // still supplies layout parameters, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // The lookups run in field order, so when several views are absent the message names the first
    // one checked.
    missingId: {
      id = R.id.TextResend;
      TextView TextResend = rootView.findViewById(id);
      if (TextResend == null) {
        break missingId;
      }

      id = R.id.TextSent;
      TextView TextSent = rootView.findViewById(id);
      if (TextSent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included layout's bind checks that layout's own children, so a child missing there
      // throws from that call instead.
      TitleRegistrationStepsBinding binding_titleLayout = TitleRegistrationStepsBinding.bind(titleLayout);

      id = R.id.verification_code;
      RegisterItem verificationCode = rootView.findViewById(id);
      if (verificationCode == null) {
        break missingId;
      }

      // Casts the root to ScrollView; a layout whose root is another type fails here with
      // ClassCastException.
      return new CodeFragmentBinding((ScrollView) rootView, TextResend, TextSent, binding_titleLayout,
          verificationCode);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
