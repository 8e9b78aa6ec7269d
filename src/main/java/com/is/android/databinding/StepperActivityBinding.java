/*
 * Binds the stepper_activity layout, whose RelativeLayout root holds a toolbar, a sub-toolbar
 * text, a fragment container, a step indicator, and back and next controls. The one-argument
 * inflate forwards to the three-argument form with no parent. That form inflates without
 * attaching, adds the root to parent only when asked, and passes the root to bind. bind finds each
 * required child by id and throws on the first one missing, so a returned binding has every field
 * set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.stepper.CircleStepperIndicator;

public final class StepperActivityBinding implements ViewBinding {
  /**
   * The same object bind received, returned from getRoot with its concrete type so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final CircleStepperIndicator dots;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final TextView subToolbar;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  private StepperActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull LinearLayout buttonArea, @NonNull CircleStepperIndicator dots,
      @NonNull FrameLayout fragment, @NonNull ImageView iconNext, @NonNull LinearLayout next,
      @NonNull TextView subToolbar, @NonNull TextView text, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.buttonArea = buttonArea;
    this.dots = dots;
    this.fragment = fragment;
    this.iconNext = iconNext;
    this.next = next;
    this.subToolbar = subToolbar;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is attached to nothing; the caller must place getRoot() into a window or parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to build the root's
    // layout params while leaving attachment to the step below; the returned view is then the
    // layout root that bind expects. attachToParent true requires a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.stepper_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from back to toolbar in the order below; if several views are missing, the error
    // names whichever comes first here.
    missingId: {
      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonArea;
      LinearLayout buttonArea = rootView.findViewById(id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.dots;
      CircleStepperIndicator dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.icon_next;
      ImageView iconNext = rootView.findViewById(id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.sub_toolbar;
      TextView subToolbar = rootView.findViewById(id);
      if (subToolbar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      return new StepperActivityBinding((RelativeLayout) rootView, back, buttonArea, dots, fragment,
          iconNext, next, subToolbar, text, toolbar);
    }
    // getResourceName turns the int id of the failed lookup into a readable name; if only the
    // toolbar is absent, the message ends with a name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
