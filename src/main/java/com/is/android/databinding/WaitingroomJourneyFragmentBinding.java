/*
 * Turns the waiting-room journey fragment layout into one object of typed view references. inflate
 * builds the tree from the layout resource and passes its root to bind, which can also be called
 * alone on an inflated tree. bind looks up seven children by id in a fixed order, then casts the
 * root, and throws a NullPointerException naming the first id it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class WaitingroomJourneyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView toText;

  /**
   * Same object as the root: bind assigns the cast root here, not a child found by id.
   */
  @NonNull
  public final RelativeLayout topLayout;

  private WaitingroomJourneyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView date, @NonNull TextView fromText,
      @NonNull ProgressBar progressBar, @NonNull TextView start, @NonNull TextView stop,
      @NonNull TextView toText, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.fromText = fromText;
    this.progressBar = progressBar;
    this.start = start;
    this.stop = stop;
    this.toText = toText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waitingroom_journey_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; the one-argument
    // inflate passes false, so its null parent never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomJourneyFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Order matters for the message: with content and date present but from_text absent, the break
    // leaves id at R.id.from_text and the exception names it, even if later ids are also absent.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = rootView.findViewById(id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = rootView.findViewById(id);
      if (toText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a root of the wrong type would raise ClassCastException.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      return new WaitingroomJourneyFragmentBinding((RelativeLayout) rootView, content, date,
          fromText, progressBar, start, stop, toText, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
