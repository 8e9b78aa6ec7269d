/*
 * Binds the ad_manual_request_activity layout, rooted at a LinearLayout, to an AppCompatEditText,
 * a TextView and a Toolbar. inflate builds the tree and delegates to bind. bind finds messageText,
 * sendButton and toolbar in that order and returns an instance only if all three exist.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AdManualRequestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText messageText;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under this ID.
   */
  @NonNull
  public final TextView sendButton;

  @NonNull
  public final Toolbar toolbar;

  private AdManualRequestActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText messageText, @NonNull TextView sendButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdManualRequestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdManualRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but left unattached; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.ad_manual_request_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdManualRequestActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    // id tracks the current lookup; for example, if only toolbar is absent, the first two lookups
    // pass and the break leaves R.id.toolbar for the error.
    missingId: {
      id = R.id.messageText;
      AppCompatEditText messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AdManualRequestActivityBinding((LinearLayout) rootView, messageText, sendButton,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
