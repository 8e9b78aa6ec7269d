/*
 * Wraps the profile_loyalty_points_fragment layout, rooted in a RelativeLayout, in an object that
 * exposes twelve required child views as final fields. Every instance comes from bind, called
 * either directly or from one of the inflate methods. bind resolves each id in declaration order
 * and, at the first absent one, throws a NullPointerException carrying that id's resource name
 * instead of returning. The fields cover the points TextView with its title and zero-points text,
 * two EditTexts with a connect button, several containers, and a LinearLayout found by the
 * progressBar id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ProfileLoyaltyPointsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mainContent;

  /**
   * openLoyaltyProvider and profileLoyaltyPointsConnectBtn are plain android.widget.Button views,
   * unlike the AppCompat buttons in the banking binding.
   */
  @NonNull
  public final Button openLoyaltyProvider;

  @NonNull
  public final TextView points;

  @NonNull
  public final Button profileLoyaltyPointsConnectBtn;

  /**
   * A RelativeLayout found under the root by its own id, held separately from rootView.
   */
  @NonNull
  public final RelativeLayout profileLoyaltyPointsLayoutContainer;

  @NonNull
  public final EditText profileLoyaltyPointsLogin;

  @NonNull
  public final LinearLayout profileLoyaltyPointsLoginContainer;

  /**
   * The binding only holds this reference; it sets no properties on this or any other view.
   */
  @NonNull
  public final EditText profileLoyaltyPointsPassword;

  @NonNull
  public final LinearLayout profileLoyaltyPointsTextContainer;

  /**
   * Typed as a LinearLayout despite its name, so it has only layout and visibility behaviour, not
   * ProgressBar methods.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView textWhenZeroPoints;

  @NonNull
  public final TextView titlePoints;

  private ProfileLoyaltyPointsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mainContent, @NonNull Button openLoyaltyProvider,
      @NonNull TextView points, @NonNull Button profileLoyaltyPointsConnectBtn,
      @NonNull RelativeLayout profileLoyaltyPointsLayoutContainer,
      @NonNull EditText profileLoyaltyPointsLogin,
      @NonNull LinearLayout profileLoyaltyPointsLoginContainer,
      @NonNull EditText profileLoyaltyPointsPassword,
      @NonNull LinearLayout profileLoyaltyPointsTextContainer, @NonNull LinearLayout progressBar,
      @NonNull TextView textWhenZeroPoints, @NonNull TextView titlePoints) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.openLoyaltyProvider = openLoyaltyProvider;
    this.points = points;
    this.profileLoyaltyPointsConnectBtn = profileLoyaltyPointsConnectBtn;
    this.profileLoyaltyPointsLayoutContainer = profileLoyaltyPointsLayoutContainer;
    this.profileLoyaltyPointsLogin = profileLoyaltyPointsLogin;
    this.profileLoyaltyPointsLoginContainer = profileLoyaltyPointsLoginContainer;
    this.profileLoyaltyPointsPassword = profileLoyaltyPointsPassword;
    this.profileLoyaltyPointsTextContainer = profileLoyaltyPointsTextContainer;
    this.progressBar = progressBar;
    this.textWhenZeroPoints = textWhenZeroPoints;
    this.titlePoints = titlePoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLoyaltyPointsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLoyaltyPointsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout's own root for bind. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.profile_loyalty_points_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLoyaltyPointsFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    // If main_content exists but points does not, the lookups for main_content and
    // openLoyaltyProvider succeed, points fails, and none of the nine later ids are checked.
    missingId: {
      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.openLoyaltyProvider;
      Button openLoyaltyProvider = rootView.findViewById(id);
      if (openLoyaltyProvider == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.profile_loyalty_points_connect_btn;
      Button profileLoyaltyPointsConnectBtn = rootView.findViewById(id);
      if (profileLoyaltyPointsConnectBtn == null) {
        break missingId;
      }

      id = R.id.profile_loyalty_points_layout_container;
      RelativeLayout profileLoyaltyPointsLayoutContainer = rootView.findViewById(id);
      if (profileLoyaltyPointsLayoutContainer == null) {
        break missingId;
      }

      id = R.id.profile_loyalty_points_login;
      EditText profileLoyaltyPointsLogin = rootView.findViewById(id);
      if (profileLoyaltyPointsLogin == null) {
        break missingId;
      }

      id = R.id.profile_loyalty_points_login_container;
      LinearLayout profileLoyaltyPointsLoginContainer = rootView.findViewById(id);
      if (profileLoyaltyPointsLoginContainer == null) {
        break missingId;
      }

      id = R.id.profile_loyalty_points_password;
      EditText profileLoyaltyPointsPassword = rootView.findViewById(id);
      if (profileLoyaltyPointsPassword == null) {
        break missingId;
      }

      id = R.id.profile_loyalty_points_text_container;
      LinearLayout profileLoyaltyPointsTextContainer = rootView.findViewById(id);
      if (profileLoyaltyPointsTextContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textWhenZeroPoints;
      TextView textWhenZeroPoints = rootView.findViewById(id);
      if (textWhenZeroPoints == null) {
        break missingId;
      }

      id = R.id.titlePoints;
      TextView titlePoints = rootView.findViewById(id);
      if (titlePoints == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws a ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ProfileLoyaltyPointsFragmentBinding((RelativeLayout) rootView, mainContent,
          openLoyaltyProvider, points, profileLoyaltyPointsConnectBtn,
          profileLoyaltyPointsLayoutContainer, profileLoyaltyPointsLogin,
          profileLoyaltyPointsLoginContainer, profileLoyaltyPointsPassword,
          profileLoyaltyPointsTextContainer, progressBar, textWhenZeroPoints, titlePoints);
    }
    // getResourceName turns the failing id into its package:id/entry name; a missing titlePoints
    // gives a message ending in id/titlePoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
