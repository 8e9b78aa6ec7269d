/*
 * Binds the four views of onboarding_stif_activity: a pager, a navigation container, and next and
 * previous buttons. Both inflate overloads route into bind, which looks up each id under the root.
 * It returns the binding only when all four are found; otherwise it throws with the first missing
 * id's resource name. The fields are final and set once in the private constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.is.android.R;

public final class OnboardingStifActivityBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout onboardingNavig;

  @NonNull
  public final Button onboardingNextBtn;

  @NonNull
  public final ViewPager onboardingPager;

  @NonNull
  public final Button onboardingPreviousBtn;

  private OnboardingStifActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout onboardingNavig, @NonNull Button onboardingNextBtn,
      @NonNull ViewPager onboardingPager, @NonNull Button onboardingPreviousBtn) {
    this.rootView = rootView;
    this.onboardingNavig = onboardingNavig;
    this.onboardingNextBtn = onboardingNextBtn;
    this.onboardingPager = onboardingPager;
    this.onboardingPreviousBtn = onboardingPreviousBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingStifActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingStifActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind; when requested,
    // attaching is done by hand with addView.
    View root = inflater.inflate(R.layout.onboarding_stif_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingStifActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If onboarding_navig and onboarding_next_btn are found but onboarding_pager is not, id ends
      // as R.id.onboarding_pager and onboarding_previous_btn is never searched.
      id = R.id.onboarding_navig;
      LinearLayout onboardingNavig = rootView.findViewById(id);
      if (onboardingNavig == null) {
        break missingId;
      }

      id = R.id.onboarding_next_btn;
      Button onboardingNextBtn = rootView.findViewById(id);
      if (onboardingNextBtn == null) {
        break missingId;
      }

      id = R.id.onboarding_pager;
      ViewPager onboardingPager = rootView.findViewById(id);
      if (onboardingPager == null) {
        break missingId;
      }

      id = R.id.onboarding_previous_btn;
      Button onboardingPreviousBtn = rootView.findViewById(id);
      if (onboardingPreviousBtn == null) {
        break missingId;
      }

      // Each view was checked for null above, so the constructor receives four non-null views.
      return new OnboardingStifActivityBinding((RelativeLayout) rootView, onboardingNavig,
          onboardingNextBtn, onboardingPager, onboardingPreviousBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
