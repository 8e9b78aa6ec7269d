/*
 * Builds the view tree of the nextdeparture_train_item layout, or wraps one that already exists,
 * and holds typed references to ten of its views. One of those ten is the root itself. Both
 * inflate overloads end in bind, which finds each view by id in a fixed order and builds an
 * instance only when every lookup succeeds. A missing id makes bind throw a NullPointerException
 * that names the resource, so a constructed binding never holds a null view. Each call returns a
 * new object; instances share no state.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class NextdepartureTrainItemBinding implements ViewBinding {
  /**
   * Private so that callers reach the root through getRoot, which returns it as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerDeparture;

  @NonNull
  public final LinearLayout containerInfo;

  /**
   * Refers to the same object as rootView: bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final LinearLayout containerRealtimeInfo;

  @NonNull
  public final LinearLayout containerTextInfo;

  @NonNull
  public final TextView departure1Text;

  @NonNull
  public final TextView infoRealtime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nbTrain;

  @NonNull
  public final ImageView realtime2;

  private NextdepartureTrainItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerDeparture, @NonNull LinearLayout containerInfo,
      @NonNull LinearLayout containerItem, @NonNull LinearLayout containerRealtimeInfo,
      @NonNull LinearLayout containerTextInfo, @NonNull TextView departure1Text,
      @NonNull TextView infoRealtime, @NonNull TextView name, @NonNull TextView nbTrain,
      @NonNull ImageView realtime2) {
    this.rootView = rootView;
    this.containerDeparture = containerDeparture;
    this.containerInfo = containerInfo;
    this.containerItem = containerItem;
    this.containerRealtimeInfo = containerRealtimeInfo;
    this.containerTextInfo = containerTextInfo;
    this.departure1Text = departure1Text;
    this.infoRealtime = infoRealtime;
    this.name = name;
    this.nbTrain = nbTrain;
    this.realtime2 = realtime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdepartureTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so its
    // layout_ attributes are dropped and whoever adds the view later must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextdepartureTrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it, so bind always gets the layout root. Attaching with true would make
    // inflate return parent instead. parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.nextdeparture_train_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextdepartureTrainItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The lookup order fixes which id gets reported: if both container_info and name are
      // missing, the block breaks at container_info.
      id = R.id.container_departure;
      RelativeLayout containerDeparture = rootView.findViewById(id);
      if (containerDeparture == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = rootView.findViewById(id);
      if (containerInfo == null) {
        break missingId;
      }

      // The root is taken as container_item, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root is not a LinearLayout, before any later view is looked up.
      LinearLayout containerItem = (LinearLayout) rootView;

      id = R.id.container_realtime_info;
      LinearLayout containerRealtimeInfo = rootView.findViewById(id);
      if (containerRealtimeInfo == null) {
        break missingId;
      }

      id = R.id.container_text_info;
      LinearLayout containerTextInfo = rootView.findViewById(id);
      if (containerTextInfo == null) {
        break missingId;
      }

      id = R.id.departure1_text;
      TextView departure1Text = rootView.findViewById(id);
      if (departure1Text == null) {
        break missingId;
      }

      id = R.id.info_realtime;
      TextView infoRealtime = rootView.findViewById(id);
      if (infoRealtime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nb_train;
      TextView nbTrain = rootView.findViewById(id);
      if (nbTrain == null) {
        break missingId;
      }

      id = R.id.realtime2;
      ImageView realtime2 = rootView.findViewById(id);
      if (realtime2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned non-null views.
      return new NextdepartureTrainItemBinding((LinearLayout) rootView, containerDeparture,
          containerInfo, containerItem, containerRealtimeInfo, containerTextInfo, departure1Text,
          infoRealtime, name, nbTrain, realtime2);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
