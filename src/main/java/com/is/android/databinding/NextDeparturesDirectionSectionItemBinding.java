/*
 * Binds the direction section item, a LinearLayout root with a line icon and a text. The root is
 * exposed both through getRoot and as nextDepartureDirectionSection, which is taken by cast rather
 * than looked up. Both inflate overloads end in bind, which returns the binding only when both
 * children are found under the root and otherwise throws NullPointerException naming the missing
 * id.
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
import com.is.android.components.drawable.line.LineIconView;

public final class NextDeparturesDirectionSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nextDepartureDirectionSection;

  @NonNull
  public final LineIconView nextDepartureDirectionSectionLineIcon;

  @NonNull
  public final TextView nextDepartureDirectionSectionText;

  private NextDeparturesDirectionSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nextDepartureDirectionSection,
      @NonNull LineIconView nextDepartureDirectionSectionLineIcon,
      @NonNull TextView nextDepartureDirectionSectionText) {
    this.rootView = rootView;
    this.nextDepartureDirectionSection = nextDepartureDirectionSection;
    this.nextDepartureDirectionSectionLineIcon = nextDepartureDirectionSectionLineIcon;
    this.nextDepartureDirectionSectionText = nextDepartureDirectionSectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesDirectionSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesDirectionSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated view; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.next_departures_direction_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesDirectionSectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned. This is sound because only a break reaches the
      // message code, and every break follows an assignment. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout nextDepartureDirectionSection = (LinearLayout) rootView;

      id = R.id.next_departure_direction_section_line_icon;
      LineIconView nextDepartureDirectionSectionLineIcon = rootView.findViewById(id);
      if (nextDepartureDirectionSectionLineIcon == null) {
        break missingId;
      }

      // If the icon is found but this text is not, the break leaves id at
      // next_departure_direction_section_text and the message names it.
      id = R.id.next_departure_direction_section_text;
      TextView nextDepartureDirectionSectionText = rootView.findViewById(id);
      if (nextDepartureDirectionSectionText == null) {
        break missingId;
      }

      return new NextDeparturesDirectionSectionItemBinding((LinearLayout) rootView,
          nextDepartureDirectionSection, nextDepartureDirectionSectionLineIcon,
          nextDepartureDirectionSectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
