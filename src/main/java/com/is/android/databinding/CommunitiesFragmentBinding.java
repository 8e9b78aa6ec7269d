/*
 * Holds typed references to the views of the communities_fragment layout: a list, a multi-state
 * container, two buttons with their containers and an included registration-steps title. inflate
 * produces the view tree and passes it to bind. bind resolves seven children by id in a fixed
 * order and wraps title_layout in TitleRegistrationStepsBinding. It throws with the first id it
 * cannot find, and once built the binding's fields never change.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;
import com.kennyc.view.MultiStateView;

public final class CommunitiesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alreadyMember;

  @NonNull
  public final RelativeLayout alreadyMemberContainer;

  @NonNull
  public final RecyclerView communitiesRecycler;

  @NonNull
  public final MultiStateView multiStatesContainer;

  @NonNull
  public final BorderedButtonView submitCommunityButton;

  @NonNull
  public final RelativeLayout submitContainer;

  /**
   * Holds a nested binding rather than a View, so the title's children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final TitleRegistrationStepsBinding titleLayout;

  private CommunitiesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alreadyMember, @NonNull RelativeLayout alreadyMemberContainer,
      @NonNull RecyclerView communitiesRecycler, @NonNull MultiStateView multiStatesContainer,
      @NonNull BorderedButtonView submitCommunityButton, @NonNull RelativeLayout submitContainer,
      @NonNull TitleRegistrationStepsBinding titleLayout) {
    this.rootView = rootView;
    this.alreadyMember = alreadyMember;
    this.alreadyMemberContainer = alreadyMemberContainer;
    this.communitiesRecycler = communitiesRecycler;
    this.multiStatesContainer = multiStatesContainer;
    this.submitCommunityButton = submitCommunityButton;
    this.submitContainer = submitContainer;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to build the root's layout parameters, even
    // though attaching is left to the addView below.
    View root = inflater.inflate(R.layout.communities_fragment, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitiesFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Each step assigns id before calling findViewById, so at a break id still holds the id that
    // failed. For example, if communities_recycler is absent, alreadyMember and
    // alreadyMemberContainer were found and the message names communities_recycler.
    missingId: {
      id = R.id.alreadyMember;
      Button alreadyMember = rootView.findViewById(id);
      if (alreadyMember == null) {
        break missingId;
      }

      id = R.id.alreadyMemberContainer;
      RelativeLayout alreadyMemberContainer = rootView.findViewById(id);
      if (alreadyMemberContainer == null) {
        break missingId;
      }

      id = R.id.communities_recycler;
      RecyclerView communitiesRecycler = rootView.findViewById(id);
      if (communitiesRecycler == null) {
        break missingId;
      }

      id = R.id.multi_states_container;
      MultiStateView multiStatesContainer = rootView.findViewById(id);
      if (multiStatesContainer == null) {
        break missingId;
      }

      id = R.id.submit_community_button;
      BorderedButtonView submitCommunityButton = rootView.findViewById(id);
      if (submitCommunityButton == null) {
        break missingId;
      }

      id = R.id.submit_container;
      RelativeLayout submitContainer = rootView.findViewById(id);
      if (submitContainer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because only TitleRegistrationStepsBinding knows the children of
      // the included layout.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleRegistrationStepsBinding binding_titleLayout = TitleRegistrationStepsBinding.bind(titleLayout);

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new CommunitiesFragmentBinding((RelativeLayout) rootView, alreadyMember, alreadyMemberContainer,
          communitiesRecycler, multiStatesContainer, submitCommunityButton, submitContainer,
          binding_titleLayout);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
