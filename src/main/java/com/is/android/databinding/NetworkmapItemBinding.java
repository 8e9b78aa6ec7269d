/*
 * Gives typed access to a network map list item: a LinearLayout root holding a line image
 * container, a map name, a progress bar and a status image. inflate builds the layout detached,
 * adds it to the parent only on request, and passes it to bind. bind looks up the four children in
 * a fixed order and stops at the first one not found.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * A view binding class for the view defined by `res/layout/networkmap_item.xml`.
 */
public final class NetworkmapItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerLineImg;

  @NonNull
  public final TextView mapName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView statusPdf;

  private NetworkmapItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerLineImg, @NonNull TextView mapName,
      @NonNull ProgressBar progressBar, @NonNull ImageView statusPdf) {
    this.rootView = rootView;
    this.containerLineImg = containerLineImg;
    this.mapName = mapName;
    this.progressBar = progressBar;
    this.statusPdf = statusPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static NetworkmapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkmapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, so the binding
    // always wraps the inflated root. attachToParent true with a null parent throws.
    View rootView = inflater.inflate(R.layout.networkmap_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static NetworkmapItemBinding bind(@NonNull View rootView) {
    // Holds the last id tried; after a break it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.container_line_img;
      RelativeLayout containerLineImg = (RelativeLayout) rootView.findViewById(id);
      if (containerLineImg == null) {
        break missingId;
      }

      id = R.id.map_name;
      TextView mapName = (TextView) rootView.findViewById(id);
      if (mapName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_pdf;
      ImageView statusPdf = (ImageView) rootView.findViewById(id);
      if (statusPdf == null) {
        break missingId;
      }

      // All four lookups found their views; the root is cast to LinearLayout here.
      return new NetworkmapItemBinding((LinearLayout) rootView, containerLineImg, mapName,
          progressBar, statusPdf);
    }
    // Reached only through a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
