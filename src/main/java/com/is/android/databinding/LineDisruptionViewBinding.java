/*
 * Wraps the line_disruption_view layout: a RelativeLayout root with a traffic container, a WebView
 * message, a title TextView and a warning ImageView. inflate builds the layout and delegates to
 * bind. bind resolves the four children by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LineDisruptionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerTraffic;

  /**
   * The message is shown in a WebView rather than a TextView, so callers fill it through WebView
   * content loading, not setText.
   */
  @NonNull
  public final WebView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningIcon;

  private LineDisruptionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerTraffic, @NonNull WebView message, @NonNull TextView title,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.containerTraffic = containerTraffic;
    this.message = message;
    this.title = title;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The manual addView below runs only when attachToParent is true and
    // parent is non-null.
    View root = inflater.inflate(R.layout.line_disruption_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionViewBinding bind(@NonNull View rootView) {
    int id;
    // The order is container_traffic, message, title, warning_icon. For example, if both title and
    // warning_icon are missing, only title is reported, because the block stops at the first null.
    missingId: {
      id = R.id.container_traffic;
      LinearLayout containerTraffic = rootView.findViewById(id);
      if (containerTraffic == null) {
        break missingId;
      }

      id = R.id.message;
      WebView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = rootView.findViewById(id);
      if (warningIcon == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new LineDisruptionViewBinding((RelativeLayout) rootView, containerTraffic, message,
          title, warningIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
