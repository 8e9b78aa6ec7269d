/*
 * Holds typed references to the co2 details footer item, which is rooted in a LinearLayout and
 * contains two nested LinearLayouts and three TextViews. Both inflate overloads inflate a
 * standalone root and pass it to bind. bind checks the five IDs in order and builds the holder
 * only when all of them are present; otherwise it throws with the first missing ID's name.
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

public final class RoadmapV2TimelineFooterItemCo2DetailsBinding implements ViewBinding {
  /**
   * LinearLayout rather than View so that getRoot returns the narrower type; bind enforces this
   * with a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout co2CarLayout;

  @NonNull
  public final TextView co2Savings;

  @NonNull
  public final LinearLayout co2SavingsLayout;

  @NonNull
  public final TextView tauxCo2;

  @NonNull
  public final TextView tauxCo2Car;

  private RoadmapV2TimelineFooterItemCo2DetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout co2CarLayout, @NonNull TextView co2Savings,
      @NonNull LinearLayout co2SavingsLayout, @NonNull TextView tauxCo2,
      @NonNull TextView tauxCo2Car) {
    this.rootView = rootView;
    this.co2CarLayout = co2CarLayout;
    this.co2Savings = co2Savings;
    this.co2SavingsLayout = co2SavingsLayout;
    this.tauxCo2 = tauxCo2;
    this.tauxCo2Car = tauxCo2Car;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemCo2DetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemCo2DetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only lends layout params; attaching happens via
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_co2_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemCo2DetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out past the return with id holding the failed ID; for example, a
    // root missing taux_co2 passes three checks and is reported by that name.
    missingId: {
      id = R.id.co2_car_layout;
      LinearLayout co2CarLayout = rootView.findViewById(id);
      if (co2CarLayout == null) {
        break missingId;
      }

      id = R.id.co2_savings;
      TextView co2Savings = rootView.findViewById(id);
      if (co2Savings == null) {
        break missingId;
      }

      id = R.id.co2_savings_layout;
      LinearLayout co2SavingsLayout = rootView.findViewById(id);
      if (co2SavingsLayout == null) {
        break missingId;
      }

      id = R.id.taux_co2;
      TextView tauxCo2 = rootView.findViewById(id);
      if (tauxCo2 == null) {
        break missingId;
      }

      id = R.id.taux_co2_car;
      TextView tauxCo2Car = rootView.findViewById(id);
      if (tauxCo2Car == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RoadmapV2TimelineFooterItemCo2DetailsBinding((LinearLayout) rootView, co2CarLayout,
          co2Savings, co2SavingsLayout, tauxCo2, tauxCo2Car);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
