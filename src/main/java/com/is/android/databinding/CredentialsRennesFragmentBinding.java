/*
 * Binds the credentials_rennes_fragment layout, whose root is a ScrollView, to four typed fields.
 * The inflate overloads inflate the layout, optionally add it to a parent, and pass it to bind.
 * bind finds each child by id in the listed order and fails on the first one absent. Callers read
 * the fields and getRoot afterwards; nothing in the holder changes after construction.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;
import com.is.android.components.view.RegisterItem;

public final class CredentialsRennesFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BorderedButtonView ButtonSubmit;

  @NonNull
  public final RegisterItem EditLogin;

  @NonNull
  public final RegisterItem EditPassword;

  @NonNull
  public final RelativeLayout relativeLayout2;

  private CredentialsRennesFragmentBinding(@NonNull ScrollView rootView,
      @NonNull BorderedButtonView ButtonSubmit, @NonNull RegisterItem EditLogin,
      @NonNull RegisterItem EditPassword, @NonNull RelativeLayout relativeLayout2) {
    this.rootView = rootView;
    this.ButtonSubmit = ButtonSubmit;
    this.EditLogin = EditLogin;
    this.EditPassword = EditPassword;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CredentialsRennesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the inflated ScrollView carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CredentialsRennesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself. Passing the parent here only lets the
    // inflater size the root's layout params before the optional addView below.
    View root = inflater.inflate(R.layout.credentials_rennes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CredentialsRennesFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Four lookups run in order: ButtonSubmit, EditLogin, EditPassword, relativeLayout2. The first
    // absent one breaks out with its id still held, so a missing EditPassword is reported even if
    // relativeLayout2 is also gone.
    missingId: {
      id = R.id.ButtonSubmit;
      BorderedButtonView ButtonSubmit = rootView.findViewById(id);
      if (ButtonSubmit == null) {
        break missingId;
      }

      id = R.id.EditLogin;
      RegisterItem EditLogin = rootView.findViewById(id);
      if (EditLogin == null) {
        break missingId;
      }

      id = R.id.EditPassword;
      RegisterItem EditPassword = rootView.findViewById(id);
      if (EditPassword == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all four children are found. A root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new CredentialsRennesFragmentBinding((ScrollView) rootView, ButtonSubmit, EditLogin,
          EditPassword, relativeLayout2);
    }
    // The message uses the resource entry name from the layout, which may differ from the Java
    // field name in other bindings that map snake_case ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
