/*
 * Binds the edit-traffic-monitoring screen, whose ScrollView root holds one required LinearLayout
 * content area. inflate builds the view tree unattached, optionally adds it to the parent, then
 * hands it to bind. bind looks the child up by id and, if it is absent, fails with the id's
 * resource name. The binding keeps direct references, so later access needs no repeated lookups.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class EditTrafficMonitoringFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentEditTrafficMonitoring;

  private EditTrafficMonitoringFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentEditTrafficMonitoring) {
    this.rootView = rootView;
    this.contentEditTrafficMonitoring = contentEditTrafficMonitoring;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTrafficMonitoringFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTrafficMonitoringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here; attaching happens next only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.edit_traffic_monitoring_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTrafficMonitoringFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in "id" for the error below.
    int id;
    missingId: {
      id = R.id.content_edit_traffic_monitoring;
      // findViewById searches the root and all its descendants, so the content view may sit at any
      // depth.
      LinearLayout contentEditTrafficMonitoring = rootView.findViewById(id);
      if (contentEditTrafficMonitoring == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ScrollView; otherwise it throws
      // ClassCastException.
      return new EditTrafficMonitoringFragmentBinding((ScrollView) rootView,
          contentEditTrafficMonitoring);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the error shows
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
