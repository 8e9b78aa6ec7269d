/*
 * Binds a header layout rooted at a LinearLayout with a title, an address line, a distance text
 * and a ModesLinesFlowLayout. inflate creates the view hierarchy, optionally adds it to a parent,
 * and passes it to bind. bind resolves the four views by ID and builds the holder when every one
 * exists; otherwise it throws a NullPointerException naming the first absent ID.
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
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;

public final class AroundmeV3ViewBaseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ModesLinesFlowLayout modesLinesFlowLayout;

  @NonNull
  public final TextView title;

  private AroundmeV3ViewBaseHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressText, @NonNull TextView distance,
      @NonNull ModesLinesFlowLayout modesLinesFlowLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.distance = distance;
    this.modesLinesFlowLayout = modesLinesFlowLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ViewBaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ViewBaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, when given, is used only for the root's layout params. The view is
    // attached afterwards if asked.
    View root = inflater.inflate(R.layout.aroundme_v3_view_base_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ViewBaseHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Trace for a layout that lacks distance: id is set to R.id.address_text, which is found, then
    // to R.id.distance, whose lookup returns null. The break jumps past the constructor and the
    // message names distance; modes_lines_flow_layout and title are never looked up.
    missingId: {
      id = R.id.address_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.modes_lines_flow_layout;
      ModesLinesFlowLayout modesLinesFlowLayout = rootView.findViewById(id);
      if (modesLinesFlowLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws if the root is some other view type.
      return new AroundmeV3ViewBaseHeaderBinding((LinearLayout) rootView, addressText, distance,
          modesLinesFlowLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
