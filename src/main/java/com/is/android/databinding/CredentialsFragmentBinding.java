/*
 * Wraps the credentials_fragment layout so callers reach its ten child views through typed final
 * fields instead of repeated lookups. Both inflate overloads lead into bind. bind looks up each id
 * under the root in a fixed order. It then either builds the holder or throws, naming the first id
 * it could not find. An instance holds nothing but view references set once in the private
 * constructor, so inflate and bind are the only ways to obtain one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.common.SignInButton;
import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;
import com.is.android.components.view.RegisterItem;

public final class CredentialsFragmentBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the incoming view to LinearLayout, so a layout whose
   * root is another view type fails there with ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderedButtonView ButtonGoogle;

  @NonNull
  public final SignInButton ButtonGoogleHidden;

  @NonNull
  public final RegisterItem EditLogin;

  @NonNull
  public final RegisterItem EditPassword;

  @NonNull
  public final LinearLayout LayoutCredentials;

  @NonNull
  public final RelativeLayout LayoutGoogle;

  @NonNull
  public final LinearLayout LayoutSeparator;

  @NonNull
  public final LinearLayout LayoutSocials;

  @NonNull
  public final TextView TextForgot;

  @NonNull
  public final RelativeLayout relativeLayout2;

  private CredentialsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BorderedButtonView ButtonGoogle, @NonNull SignInButton ButtonGoogleHidden,
      @NonNull RegisterItem EditLogin, @NonNull RegisterItem EditPassword,
      @NonNull LinearLayout LayoutCredentials, @NonNull RelativeLayout LayoutGoogle,
      @NonNull LinearLayout LayoutSeparator, @NonNull LinearLayout LayoutSocials,
      @NonNull TextView TextForgot, @NonNull RelativeLayout relativeLayout2) {
    this.rootView = rootView;
    this.ButtonGoogle = ButtonGoogle;
    this.ButtonGoogleHidden = ButtonGoogleHidden;
    this.EditLogin = EditLogin;
    this.EditPassword = EditPassword;
    this.LayoutCredentials = LayoutCredentials;
    this.LayoutGoogle = LayoutGoogle;
    this.LayoutSeparator = LayoutSeparator;
    this.LayoutSocials = LayoutSocials;
    this.TextForgot = TextForgot;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CredentialsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from any container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CredentialsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root.
    // Attaching is always left to the branch below, so the root that reaches bind is the same
    // object either way.
    View root = inflater.inflate(R.layout.credentials_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CredentialsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The return at the end of this block is its only normal exit. Each failed lookup breaks to
    // the code after the block, leaving id at the value set just before that lookup. The order
    // therefore decides what is reported: if both EditLogin and TextForgot are absent, only
    // EditLogin is named.
    missingId: {
      id = R.id.ButtonGoogle;
      BorderedButtonView ButtonGoogle = rootView.findViewById(id);
      if (ButtonGoogle == null) {
        break missingId;
      }

      id = R.id.ButtonGoogleHidden;
      SignInButton ButtonGoogleHidden = rootView.findViewById(id);
      if (ButtonGoogleHidden == null) {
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

      id = R.id.LayoutCredentials;
      LinearLayout LayoutCredentials = rootView.findViewById(id);
      if (LayoutCredentials == null) {
        break missingId;
      }

      id = R.id.LayoutGoogle;
      RelativeLayout LayoutGoogle = rootView.findViewById(id);
      if (LayoutGoogle == null) {
        break missingId;
      }

      id = R.id.LayoutSeparator;
      LinearLayout LayoutSeparator = rootView.findViewById(id);
      if (LayoutSeparator == null) {
        break missingId;
      }

      id = R.id.LayoutSocials;
      LinearLayout LayoutSocials = rootView.findViewById(id);
      if (LayoutSocials == null) {
        break missingId;
      }

      id = R.id.TextForgot;
      TextView TextForgot = rootView.findViewById(id);
      if (TextForgot == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root cast happens here, after the
      // lookups, so a wrong root type surfaces only once every child is present.
      return new CredentialsFragmentBinding((LinearLayout) rootView, ButtonGoogle,
          ButtonGoogleHidden, EditLogin, EditPassword, LayoutCredentials, LayoutGoogle,
          LayoutSeparator, LayoutSocials, TextForgot, relativeLayout2);
    }
    // Turns the numeric id into its package:type/entry resource name. For example, a missing
    // EditLogin yields a message ending in id/EditLogin, which says which view the layout lacks
    // rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
