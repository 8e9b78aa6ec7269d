package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea;

/**
 * The type Around me bottom sheet item line stop area binding.
 */
public abstract class AroundMeBottomSheetItemLineStopAreaBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView distance;

    @NonNull
    public final View divider;

    @NonNull
    public final Barrier dividerBarrier;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RecyclerView linesRecycler;

    @NonNull
    public final TextView title;

    /**
     * The bound StopArea; it is written only by subclasses through setData and may be null.
     */
    @Bindable
    protected StopArea mData;

    /**
     * The field count is the number of observable fields the binding tracks; subclasses pass the
     * views in this fixed parameter order.
     */
    protected AroundMeBottomSheetItemLineStopAreaBinding(Object _bindingComponent, View _root,
                                                         int _localFieldCount, MaterialCardView cardView, TextView distance, View divider,
                                                         Barrier dividerBarrier, AppCompatImageView icon, RecyclerView linesRecycler, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.distance = distance;
        this.divider = divider;
        this.dividerBarrier = dividerBarrier;
        this.icon = icon;
        this.linesRecycler = linesRecycler;
        this.title = title;
    }

    /**
     * Sets data.
     *
     * @param Data the data
     */
    public abstract void setData(@Nullable StopArea Data);

    /**
     * Gets data.
     *
     * @return the data
     */
    @Nullable
    public StopArea getData() {
        return mData;
    }

    /**
     * Inflate around me bottom sheet item line stop area binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the around me bottom sheet item line stop area binding
     */
    @NonNull
    public static AroundMeBottomSheetItemLineStopAreaBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the process-wide default component set on DataBindingUtil, which may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate around me bottom sheet item line stop area binding.
     *
     * @param inflater       the inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @param component      the component
     * @return the around me bottom sheet item line stop area binding
     */
    @NonNull
    @Deprecated
    public static AroundMeBottomSheetItemLineStopAreaBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The layout must have a data-binding root, otherwise inflateInternal cannot return this
        // type.
        return ViewDataBinding.<AroundMeBottomSheetItemLineStopAreaBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_area, parent, attachToParent, component);
    }

    /**
     * Inflate around me bottom sheet item line stop area binding.
     *
     * @param inflater the inflater
     * @return the around me bottom sheet item line stop area binding
     */
    @NonNull
    public static AroundMeBottomSheetItemLineStopAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate around me bottom sheet item line stop area binding.
     *
     * @param inflater  the inflater
     * @param component the component
     * @return the around me bottom sheet item line stop area binding
     */
    @NonNull
    @Deprecated
    public static AroundMeBottomSheetItemLineStopAreaBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        // No parent and no attach, so the root's XML layout params are not applied.
        return ViewDataBinding.<AroundMeBottomSheetItemLineStopAreaBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_area, null, false, component);
    }

    /**
     * Bind around me bottom sheet item line stop area binding.
     *
     * @param view the view
     * @return the around me bottom sheet item line stop area binding
     */
    @NonNull
    public static AroundMeBottomSheetItemLineStopAreaBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind around me bottom sheet item line stop area binding.
     *
     * @param view      the view
     * @param component the component
     * @return the around me bottom sheet item line stop area binding
     */
    @NonNull
    @Deprecated
    public static AroundMeBottomSheetItemLineStopAreaBinding bind(@NonNull View view,@Nullable Object component) {
        // The view must be the root of this layout; the cast assumes the mapped binding is of this
        // type.
        return (AroundMeBottomSheetItemLineStopAreaBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_line_stop_area);
    }
}
