/*
 * Binds the ad_adview_roundtrip_partial layout, a RelativeLayout with four required TextViews
 * under date_outward, date_return, start and stop. AdAdviewPartialBinding uses this bind on the
 * view included under schedules_roundtrip, so a missing view here fails that outer bind too.
 * Instances come only from bind, after every lookup has returned non-null.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AdAdviewRoundtripPartialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateOutward;

  @NonNull
  public final TextView dateReturn;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView stop;

  private AdAdviewRoundtripPartialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateOutward, @NonNull TextView dateReturn, @NonNull TextView start,
      @NonNull TextView stop) {
    this.rootView = rootView;
    this.dateOutward = dateOutward;
    this.dateReturn = dateReturn;
    this.start = start;
    this.stop = stop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAdviewRoundtripPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAdviewRoundtripPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_adview_roundtrip_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order date_outward, date_return, start, stop, and id holds the one being
   * tried, so if start and stop are both absent the error names start. The RelativeLayout cast
   * comes after all lookups, so a missing view is reported before a wrong root type.
   */
  @NonNull
  public static AdAdviewRoundtripPartialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date_outward;
      TextView dateOutward = rootView.findViewById(id);
      if (dateOutward == null) {
        break missingId;
      }

      id = R.id.date_return;
      TextView dateReturn = rootView.findViewById(id);
      if (dateReturn == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      return new AdAdviewRoundtripPartialBinding((RelativeLayout) rootView, dateOutward, dateReturn,
          start, stop);
    }
    // For a missing stop view the message reads like "Missing required view with ID:
    // <package>:id/stop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
