/*
 * Gives typed access to a news feed screen under a LinearLayout root. It holds a list with its
 * parent container, a progress bar, a swipe-to-refresh layout, and two includes, the toolbar and
 * an empty view, each wrapped in its own binding. inflate builds the layout detached, optionally
 * attaches it and calls bind. bind looks up six ids in order and, on the first miss, breaks out of
 * a labeled block to throw with that id's resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * A view binding class for the view defined by `res/layout/news_feed_activity.xml`.
 */
public final class NewsFeedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included empty-state layout, reached as a nested object rather than as
   * separate view fields.
   */
  @NonNull
  public final NewsFeedNonewsLayoutBinding emptyview;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout listParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private NewsFeedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NewsFeedNonewsLayoutBinding emptyview, @NonNull ListView list,
      @NonNull RelativeLayout listParent, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.list = list;
    this.listParent = listParent;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static NewsFeedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the add below is what attaches, and it
    // requires a non-null parent.
    View rootView = inflater.inflate(R.layout.news_feed_activity, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static NewsFeedActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyview;
      // Looked up as a plain View, then bound with NewsFeedNonewsLayoutBinding before the list is
      // searched for.
      View emptyview = rootView.findViewById(id);
      if (emptyview == null) {
        break missingId;
      }
      NewsFeedNonewsLayoutBinding binding_emptyview = NewsFeedNonewsLayoutBinding.bind(emptyview);

      // This id comes from the platform's android.R, not the app's R, so the layout must declare
      // the list with the framework list id.
      id = android.R.id.list;
      ListView list = (ListView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_parent;
      RelativeLayout listParent = (RelativeLayout) rootView.findViewById(id);
      if (listParent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new NewsFeedActivityBinding((LinearLayout) rootView, binding_emptyview, list,
          listParent, progressBar, refreshLayout, binding_toolbar);
    }
    // Only a break reaches here; id still holds the lookup that failed, for example
    // R.id.refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
