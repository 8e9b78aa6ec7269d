/*
 * Binds a list screen whose root is a MultiStateView holding a RecyclerView under the platform ID
 * android.R.id.list. Creation goes through inflate, which delegates to bind, and the resulting
 * object hands out only those two views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.kennyc.view.MultiStateView;

public final class AroundmeV3ListFragmentBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final RecyclerView list;

  private AroundmeV3ListFragmentBinding(@NonNull MultiStateView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent. The root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aroundme_v3_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID comes from the platform's resources, not the app's, so a missing list is reported
      // as android:id/list.
      id = android.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // rootView must be a MultiStateView, or the cast throws ClassCastException before any holder
      // is made.
      return new AroundmeV3ListFragmentBinding((MultiStateView) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
