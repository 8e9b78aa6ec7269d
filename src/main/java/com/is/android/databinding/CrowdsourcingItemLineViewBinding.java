/*
 * Binds the crowdsourcing_item_line_view layout, a FrameLayout root with one header title text.
 * bind exposes the root as layoutTimelineStepRoot and looks up step_header_title. It then either
 * returns the holder or throws naming that id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class CrowdsourcingItemLineViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final FrameLayout layoutTimelineStepRoot;

  @NonNull
  public final TextView stepHeaderTitle;

  private CrowdsourcingItemLineViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutTimelineStepRoot, @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdsourcingItemLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdsourcingItemLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the branch below adds the root if asked, and bind
    // runs either way.
    View root = inflater.inflate(R.layout.crowdsourcing_item_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdsourcingItemLineViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before the only lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if the title is missing too.
      FrameLayout layoutTimelineStepRoot = (FrameLayout) rootView;

      // The only lookup. If it returns null, the message names id/step_header_title.
      id = R.id.step_header_title;
      TextView stepHeaderTitle = rootView.findViewById(id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      return new CrowdsourcingItemLineViewBinding((FrameLayout) rootView, layoutTimelineStepRoot,
          stepHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
