/*
 * Holds typed references to the views of the result_item_section layout and to the
 * JourneyItem.Section shown there. Its static inflate and bind methods return a concrete subclass
 * through ViewDataBinding. Overloads without a component pass DataBindingUtil's default component
 * to the overloads that take one. Those call inflateInternal or bind with
 * R.layout.result_item_section. The subclass supplies setSection, which fills mSection; getSection
 * returns that field.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public abstract class ResultItemSectionBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final TextView header;
    @NonNull
    public final ConstraintLayout sectionRoot;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @Bindable
    protected JourneyItem.Section mSection;

    /**
     * Each view argument is stored as-is in its final field. _localFieldCount goes to
     * ViewDataBinding as the number of observable fields to track.
     */
    protected ResultItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, androidx.constraintlayout.widget.Guideline endGuideline, TextView header,
        ConstraintLayout sectionRoot, androidx.constraintlayout.widget.Guideline startGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.endGuideline = endGuideline;
        this.header = header;
        this.sectionRoot = sectionRoot;
        this.startGuideline = startGuideline;
    }

    /**
     * Implementations store the value and schedule a rebind. null is accepted; with null, the
     * implementation clears the header text.
     */
    public abstract void setSection(@Nullable JourneyItem.Section section);

    @Nullable
    public JourneyItem.Section getSection() {
        return mSection;
    }

    @NonNull
    public static ResultItemSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component registered through DataBindingUtil.setDefaultComponent, so any
        // binding adapters it supplies are used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the section layout into root, attaching it only when
        // attachToRoot is true, and returns the binding mapped to that layout id.
        return ResultItemSectionBinding.<ResultItemSectionBinding>inflateInternal(inflater, R.layout.result_item_section, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ResultItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root view wherever it is
        // needed.
        return ResultItemSectionBinding.<ResultItemSectionBinding>inflateInternal(inflater, R.layout.result_item_section, null, false, bindingComponent);
    }

    public static ResultItemSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultItemSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of a result_item_section layout, because the
        // binding is chosen by that layout id.
        return (ResultItemSectionBinding)bind(bindingComponent, view, R.layout.result_item_section);
    }
}
