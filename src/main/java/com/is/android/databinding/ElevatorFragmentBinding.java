/*
 * Binds the elevator fragment: a FrameLayout root holding a RecyclerView list, a ProgressBar and a
 * status TextView. bind finds them in that order and throws on the first one missing, naming its
 * id. The list uses the platform id android.R.id.list, while the other two use the app's own ids.
 * The layout must therefore give the list that platform id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ElevatorFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textElevatorApiStatus;

  private ElevatorFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull ProgressBar progressBar, @NonNull TextView textElevatorApiStatus) {
    this.rootView = rootView;
    this.list = list;
    this.progressBar = progressBar;
    this.textElevatorApiStatus = textElevatorApiStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; when attachToParent is true the root is then added to parent, which
    // must not be null.
    View root = inflater.inflate(R.layout.elevator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in "id" for the error below.
    int id;
    missingId: {
      // android.R.id.list, not R.id.list, so the error message for a missing list names an
      // android-package resource.
      id = android.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Reached only when the list exists; a missing progress bar is reported even if the status
      // text is also absent.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Checked last, so this id appears in the message only when the list and progress bar were
      // both found.
      id = R.id.text_elevator_api_status;
      TextView textElevatorApiStatus = rootView.findViewById(id);
      if (textElevatorApiStatus == null) {
        break missingId;
      }

      return new ElevatorFragmentBinding((FrameLayout) rootView, list, progressBar,
          textElevatorApiStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
