/*
 * Wraps a dialog layout whose binding exposes only its LinearLayout root and looks up no child
 * views. inflate creates the view detached, optionally adds it to the parent, and bind checks the
 * root and casts it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * A view binding class for the view defined by `res/layout/newfeature_addmoney_dialog.xml`.
 */
public final class NewfeatureAddmoneyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewfeatureAddmoneyDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static NewfeatureAddmoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewfeatureAddmoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so the root, not the parent, is what bind receives.
    // attachToParent true needs a non-null parent.
    View rootView = inflater.inflate(R.layout.newfeature_addmoney_dialog, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static NewfeatureAddmoneyDialogBinding bind(@NonNull View rootView) {
    // Null input fails here with the message rootView; a root of another type fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewfeatureAddmoneyDialogBinding((LinearLayout) rootView);
  }
}
