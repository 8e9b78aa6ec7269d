/*
 * Wraps a section title row whose entire layout is a single TextView. inflate builds the view and
 * calls bind, which checks it for null and casts it. The root and textSectionName hold the same
 * TextView, so setting text through either one changes the same view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class SchedulesLinesSectionTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the private rootView; there is no separate child view.
   */
  @NonNull
  public final TextView textSectionName;

  private SchedulesLinesSectionTitleItemBinding(@NonNull TextView rootView,
      @NonNull TextView textSectionName) {
    this.rootView = rootView;
    this.textSectionName = textSectionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesLinesSectionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesLinesSectionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the TextView itself and not the parent.
    View root = inflater.inflate(R.layout.schedules_lines_section_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesLinesSectionTitleItemBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail, so null is caught here explicitly, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException.
    TextView rootView1 = (TextView) rootView;

    return new SchedulesLinesSectionTitleItemBinding((TextView) rootView, rootView1);
  }
}
