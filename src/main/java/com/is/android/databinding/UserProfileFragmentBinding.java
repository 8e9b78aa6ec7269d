/*
 * Gives typed access to the user_profile_fragment layout: a RelativeLayout root, two plain
 * LinearLayouts, two custom views, and four nested bindings for included sections. bind checks
 * each ID in a fixed order. For an included section, it finds the section's root as a plain View
 * and immediately passes that view to the section's own bind. A missing view inside a section
 * therefore throws from the nested bind and names the inner ID, before any later outer ID is
 * checked. Only a complete lookup reaches the private constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.user.profile.UserPreferencesView;
import com.is.android.views.user.profile.UserVehicleView;

public final class UserProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Binding for an included section rather than a view. Its own fields reach the section's
   * children, for example infoProfil.firstName.
   */
  @NonNull
  public final UserCommunityInfoViewBinding infoCommunity;

  @NonNull
  public final UserPreferencesView infoPrefUser;

  /**
   * Built by UserProfileContactFieldsViewBinding.bind, which requires the included section's root
   * to be a LinearLayout containing all 23 of that section's required children.
   */
  @NonNull
  public final UserProfileContactFieldsViewBinding infoProfil;

  @NonNull
  public final UserProfileCommunityBinding profileCommunity;

  @NonNull
  public final UserProfileIdentityDocumentBinding profileDocument;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final UserVehicleView userVehicleView;

  private UserProfileFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull UserCommunityInfoViewBinding infoCommunity,
      @NonNull UserPreferencesView infoPrefUser,
      @NonNull UserProfileContactFieldsViewBinding infoProfil,
      @NonNull UserProfileCommunityBinding profileCommunity,
      @NonNull UserProfileIdentityDocumentBinding profileDocument,
      @NonNull LinearLayout progressBar, @NonNull UserVehicleView userVehicleView) {
    this.rootView = rootView;
    this.content = content;
    this.infoCommunity = infoCommunity;
    this.infoPrefUser = infoPrefUser;
    this.infoProfil = infoProfil;
    this.profileCommunity = profileCommunity;
    this.profileDocument = profileDocument;
    this.progressBar = progressBar;
    this.userVehicleView = userVehicleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams only. Attachment is done separately below so
    // that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.user_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the constructor and falls to the exception after the block, where id still
    // holds the ID that failed.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.infoCommunity;
      // Typed as View because the nested binding applies the concrete types. The presence check
      // here covers only the section root, not the views inside it.
      View infoCommunity = rootView.findViewById(id);
      if (infoCommunity == null) {
        break missingId;
      }
      // Runs before the later outer lookups, so an error inside this section is reported even when
      // an outer ID further down is also missing.
      UserCommunityInfoViewBinding binding_infoCommunity = UserCommunityInfoViewBinding.bind(infoCommunity);

      id = R.id.infoPrefUser;
      UserPreferencesView infoPrefUser = rootView.findViewById(id);
      if (infoPrefUser == null) {
        break missingId;
      }

      id = R.id.infoProfil;
      View infoProfil = rootView.findViewById(id);
      if (infoProfil == null) {
        break missingId;
      }
      UserProfileContactFieldsViewBinding binding_infoProfil = UserProfileContactFieldsViewBinding.bind(infoProfil);

      id = R.id.profile_community;
      View profileCommunity = rootView.findViewById(id);
      if (profileCommunity == null) {
        break missingId;
      }
      UserProfileCommunityBinding binding_profileCommunity = UserProfileCommunityBinding.bind(profileCommunity);

      id = R.id.profile_document;
      View profileDocument = rootView.findViewById(id);
      if (profileDocument == null) {
        break missingId;
      }
      UserProfileIdentityDocumentBinding binding_profileDocument = UserProfileIdentityDocumentBinding.bind(profileDocument);

      id = R.id.progressBar;
      LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.user_vehicle_view;
      UserVehicleView userVehicleView = rootView.findViewById(id);
      if (userVehicleView == null) {
        break missingId;
      }

      // The four include roots are not stored. Only their bindings are kept, and each binding's
      // getRoot returns that section's root.
      return new UserProfileFragmentBinding((RelativeLayout) rootView, content,
          binding_infoCommunity, infoPrefUser, binding_infoProfil, binding_profileCommunity,
          binding_profileDocument, progressBar, userVehicleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
