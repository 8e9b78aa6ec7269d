/*
 * Binds the aroundme_v3_item_accessibility layout, a LinearLayout root with four required
 * TextViews whose IDs are accessibilityCaptionAssist, accessibilityCaptionAssistResa,
 * accessibilityPhone and title. Inflation always ends in bind, which finds each TextView in that
 * order. If one is missing, bind throws a NullPointerException naming its ID, so a built binding
 * has every reference set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AroundmeV3ItemAccessibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessibilityCaptionAssist;

  @NonNull
  public final TextView accessibilityCaptionAssistResa;

  @NonNull
  public final TextView accessibilityPhone;

  @NonNull
  public final TextView title;

  private AroundmeV3ItemAccessibilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilityCaptionAssist,
      @NonNull TextView accessibilityCaptionAssistResa, @NonNull TextView accessibilityPhone,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accessibilityCaptionAssist = accessibilityCaptionAssist;
    this.accessibilityCaptionAssistResa = accessibilityCaptionAssistResa;
    this.accessibilityPhone = accessibilityPhone;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ItemAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ItemAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the root is added
    // afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.aroundme_v3_item_accessibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ItemAccessibilityBinding bind(@NonNull View rootView) {
    int id;
    // The break exits with id equal to the lookup that returned null. If the first two caption
    // views exist but accessibilityPhone does not, id is R.id.accessibilityPhone and the message
    // names that resource.
    missingId: {
      id = R.id.accessibilityCaptionAssist;
      TextView accessibilityCaptionAssist = (TextView) rootView.findViewById(id);
      if (accessibilityCaptionAssist == null) {
        break missingId;
      }

      id = R.id.accessibilityCaptionAssistResa;
      TextView accessibilityCaptionAssistResa = (TextView) rootView.findViewById(id);
      if (accessibilityCaptionAssistResa == null) {
        break missingId;
      }

      id = R.id.accessibilityPhone;
      TextView accessibilityPhone = (TextView) rootView.findViewById(id);
      if (accessibilityPhone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new AroundmeV3ItemAccessibilityBinding((LinearLayout) rootView,
          accessibilityCaptionAssist, accessibilityCaptionAssistResa, accessibilityPhone, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
