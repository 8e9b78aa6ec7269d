/*
 * Gives typed access to the views of the communities_join_fragment layout: a RecyclerView, a
 * MultiStateView, and a title TextView inside its own container. inflate creates the view tree,
 * and bind checks the four ids in order. bind returns a binding over a RelativeLayout root or
 * throws, naming the first id that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.kennyc.view.MultiStateView;

public final class CommunitiesJoinFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView communitiesRecycler;

  @NonNull
  public final MultiStateView multiStatesContainer;

  /**
   * Resolved from R.id.title in bind, a separate id from the titleContainer layout that follows
   * it.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  private CommunitiesJoinFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView communitiesRecycler, @NonNull MultiStateView multiStatesContainer,
      @NonNull TextView title, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.communitiesRecycler = communitiesRecycler;
    this.multiStatesContainer = multiStatesContainer;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitiesJoinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitiesJoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout parameters here; the attachment
    // itself happens through the addView call below.
    View root = inflater.inflate(R.layout.communities_join_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitiesJoinFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Checks four ids in order; for example, if both title and titleContainer are absent, the
    // exception names title because it is checked first.
    missingId: {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new CommunitiesJoinFragmentBinding((RelativeLayout) rootView, communitiesRecycler,
          multiStatesContainer, title, titleContainer);
    }
    // The id left in place by the failed lookup is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
