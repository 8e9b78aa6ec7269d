/*
 * Holds typed references to the views that the departure and arrival ad-creation layout must
 * contain, so callers reach them as fields instead of searching the view tree. Either inflate
 * overload builds the layout and hands its root to bind, and a view inflated elsewhere can also go
 * straight to bind. bind looks up each required id under that root in a fixed order, binds the
 * nested origin/destination field through its own binding class, and only then calls the private
 * constructor. The first failed lookup stops binding with a NullPointerException that names the
 * missing view, so a returned binding never holds a null field.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.is.android.R;

public final class CreateAdDepartureArrivalFragmentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type, so getRoot can return the
   * narrower type and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton arrival;

  @NonNull
  public final AppCompatCheckBox avoidtolls;

  @NonNull
  public final ImageView bigMarker;

  @NonNull
  public final LinearLayout containerTextFromTo;

  @NonNull
  public final RadioButton departure;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatRadioButton driver;

  @NonNull
  public final TextView fromToText;

  @NonNull
  public final View lineHr;

  @NonNull
  public final RelativeLayout mapContainer;

  /**
   * Unlike the other fields, this holds a binding rather than a view: the subtree found under
   * R.id.odText is bound by CreateAdOriginDestinationFieldTypeViewBinding, and its inner views are
   * reached through that object.
   */
  @NonNull
  public final CreateAdOriginDestinationFieldTypeViewBinding odText;

  @NonNull
  public final AppCompatCheckBox option;

  @NonNull
  public final AppCompatRadioButton passenger;

  @NonNull
  public final RadioGroup radioOD;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final LinearLayout selectVehicle;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final TextView textVehicle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titletypeAd;

  @NonNull
  public final RadioGroup typeAd;

  @NonNull
  public final LinearLayout typeAdContainer;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null; it does nothing but store the arguments.
   */
  private CreateAdDepartureArrivalFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton arrival, @NonNull AppCompatCheckBox avoidtolls,
      @NonNull ImageView bigMarker, @NonNull LinearLayout containerTextFromTo,
      @NonNull RadioButton departure, @NonNull View divider3, @NonNull AppCompatRadioButton driver,
      @NonNull TextView fromToText, @NonNull View lineHr, @NonNull RelativeLayout mapContainer,
      @NonNull CreateAdOriginDestinationFieldTypeViewBinding odText,
      @NonNull AppCompatCheckBox option, @NonNull AppCompatRadioButton passenger,
      @NonNull RadioGroup radioOD, @NonNull LinearLayout search,
      @NonNull LinearLayout selectVehicle, @NonNull TabLayout slidingTabs,
      @NonNull TextView textVehicle, @NonNull TextView title, @NonNull TextView titletypeAd,
      @NonNull RadioGroup typeAd, @NonNull LinearLayout typeAdContainer) {
    this.rootView = rootView;
    this.arrival = arrival;
    this.avoidtolls = avoidtolls;
    this.bigMarker = bigMarker;
    this.containerTextFromTo = containerTextFromTo;
    this.departure = departure;
    this.divider3 = divider3;
    this.driver = driver;
    this.fromToText = fromToText;
    this.lineHr = lineHr;
    this.mapContainer = mapContainer;
    this.odText = odText;
    this.option = option;
    this.passenger = passenger;
    this.radioOD = radioOD;
    this.search = search;
    this.selectVehicle = selectVehicle;
    this.slidingTabs = slidingTabs;
    this.textVehicle = textVehicle;
    this.title = title;
    this.titletypeAd = titletypeAd;
    this.typeAd = typeAd;
    this.typeAdContainer = typeAdContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAdDepartureArrivalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout_ attributes on the root element cannot be resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAdDepartureArrivalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated from it. Attach stays
    // false because LayoutInflater would then return the parent instead of the layout root, and
    // bind needs the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.create_ad_departure_arrival_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so callers passing true must also supply a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAdDepartureArrivalFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the error path with break, while the return
    // at its end is the only way out on success. id is assigned before each lookup so that after a
    // break it still names the view that was not found.
    missingId: {
      id = R.id.arrival;
      // findViewById searches rootView and its descendants. The generic result is checked against
      // the declared type at this assignment, so a view with this id but a different class throws
      // ClassCastException instead of reaching the break.
      RadioButton arrival = rootView.findViewById(id);
      if (arrival == null) {
        break missingId;
      }

      id = R.id.avoidtolls;
      AppCompatCheckBox avoidtolls = rootView.findViewById(id);
      // Example: if arrival is found but R.id.avoidtolls is absent, id still holds R.id.avoidtolls
      // when this break runs, the exception names avoidtolls, and none of the later ids are looked
      // up.
      if (avoidtolls == null) {
        break missingId;
      }

      id = R.id.bigMarker;
      ImageView bigMarker = rootView.findViewById(id);
      if (bigMarker == null) {
        break missingId;
      }

      id = R.id.container_text_fromTo;
      LinearLayout containerTextFromTo = rootView.findViewById(id);
      if (containerTextFromTo == null) {
        break missingId;
      }

      id = R.id.departure;
      RadioButton departure = rootView.findViewById(id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.driver;
      AppCompatRadioButton driver = rootView.findViewById(id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.fromToText;
      TextView fromToText = rootView.findViewById(id);
      if (fromToText == null) {
        break missingId;
      }

      id = R.id.line_hr;
      View lineHr = rootView.findViewById(id);
      if (lineHr == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.odText;
      // Looked up as a plain View because only the nested binding needs its concrete type. The
      // nested bind checks its own ids inside this subtree and may throw its own missing-view
      // exception, in which case the lookups from option onward never run.
      View odText = rootView.findViewById(id);
      if (odText == null) {
        break missingId;
      }
      CreateAdOriginDestinationFieldTypeViewBinding binding_odText = CreateAdOriginDestinationFieldTypeViewBinding.bind(odText);

      id = R.id.option;
      AppCompatCheckBox option = rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      id = R.id.passenger;
      AppCompatRadioButton passenger = rootView.findViewById(id);
      if (passenger == null) {
        break missingId;
      }

      id = R.id.radioOD;
      RadioGroup radioOD = rootView.findViewById(id);
      if (radioOD == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.selectVehicle;
      LinearLayout selectVehicle = rootView.findViewById(id);
      if (selectVehicle == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.textVehicle;
      TextView textVehicle = rootView.findViewById(id);
      if (textVehicle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titletypeAd;
      TextView titletypeAd = rootView.findViewById(id);
      if (titletypeAd == null) {
        break missingId;
      }

      id = R.id.typeAd;
      RadioGroup typeAd = rootView.findViewById(id);
      if (typeAd == null) {
        break missingId;
      }

      id = R.id.typeAdContainer;
      LinearLayout typeAdContainer = rootView.findViewById(id);
      if (typeAdContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new CreateAdDepartureArrivalFragmentBinding((RelativeLayout) rootView, arrival,
          avoidtolls, bigMarker, containerTextFromTo, departure, divider3, driver, fromToText,
          lineHr, mapContainer, binding_odText, option, passenger, radioOD, search, selectVehicle,
          slidingTabs, textVehicle, title, titletypeAd, typeAd, typeAdContainer);
    }
    // getResourceName turns the saved numeric id into its full resource name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
