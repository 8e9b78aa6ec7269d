/*
 * Binds line_plan_fragment, a RelativeLayout holding an image, a RelativeLayout for the no-plans
 * state, a progress bar and a WebView. inflate creates the tree, optionally attaches it, and then
 * calls bind, which finds the four children by id. Any absent child stops binding with a
 * NullPointerException that names it, so a returned binding always has all four views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LinePlanFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout noPlansView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webPage;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private LinePlanFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull RelativeLayout noPlansView, @NonNull ProgressBar progressBar,
      @NonNull WebView webPage) {
    this.rootView = rootView;
    this.img = img;
    this.noPlansView = noPlansView;
    this.progressBar = progressBar;
    this.webPage = webPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinePlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root in XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinePlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout parameters apply; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.line_plan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinePlanFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks to the code after it and skips the constructor, and id
    // keeps the failing value, so a missing progress bar leaves id at R.id.progressBar.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.no_plans_view;
      RelativeLayout noPlansView = rootView.findViewById(id);
      if (noPlansView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webPage;
      WebView webPage = rootView.findViewById(id);
      if (webPage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all four children
      // were found.
      return new LinePlanFragmentBinding((RelativeLayout) rootView, img, noPlansView, progressBar,
          webPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
