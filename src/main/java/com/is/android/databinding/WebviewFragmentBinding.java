/*
 * Turns the web view fragment layout into typed references to a WebView and a SwipeRefreshLayout.
 * inflate builds the tree and passes its root to bind, which can also be called alone on an
 * inflated tree; bind throws a NullPointerException naming the first of its two ids it cannot
 * find, and otherwise casts the root to RelativeLayout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * Typed as SwipeRefreshLayout under the id webview_progress; if the layout holds another view
   * class under that id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout webviewProgress;

  private WebviewFragmentBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView,
      @NonNull SwipeRefreshLayout webviewProgress) {
    this.rootView = rootView;
    this.webView = webView;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      SwipeRefreshLayout webviewProgress = rootView.findViewById(id);
      if (webviewProgress == null) {
        break missingId;
      }

      return new WebviewFragmentBinding((RelativeLayout) rootView, webView, webviewProgress);
    }
    // Runs only after a break: id is R.id.webView when the WebView is absent, or
    // R.id.webview_progress when only the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
