/*
 * Inflates the around_me_accessible_item layout and exposes its ConstraintLayout root plus three
 * required children (a divider view, a RecyclerView and a TextView) as final fields. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order. If any child is
 * missing, bind throws a NullPointerException naming that ID, so a returned binding never holds a
 * null view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AroundMeAccessibleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView nextDeparturesList;

  @NonNull
  public final TextView stopAreaName;

  private AroundMeAccessibleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView nextDeparturesList,
      @NonNull TextView stopAreaName) {
    this.rootView = rootView;
    this.divider = divider;
    this.nextDeparturesList = nextDeparturesList;
    this.stopAreaName = stopAreaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeAccessibleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeAccessibleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. The root is
    // added by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.around_me_accessible_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeAccessibleItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID being sought. For example, if divider is found but nextDeparturesList is not,
    // id equals R.id.nextDeparturesList when the message is built.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nextDeparturesList;
      RecyclerView nextDeparturesList = (RecyclerView) rootView.findViewById(id);
      if (nextDeparturesList == null) {
        break missingId;
      }

      id = R.id.stopAreaName;
      TextView stopAreaName = (TextView) rootView.findViewById(id);
      if (stopAreaName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AroundMeAccessibleItemBinding((ConstraintLayout) rootView, divider,
          nextDeparturesList, stopAreaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
