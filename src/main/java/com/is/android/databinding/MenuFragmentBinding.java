/*
 * Declares the data-binding holder for menu_fragment: eight public view fields plus static
 * factories that inflate or bind the layout through ViewDataBinding. The class is abstract, so any
 * instance returned by inflateInternal or bind is a concrete subclass cast to this type. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * overloads that take one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;

public abstract class MenuFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgMenu;

    @NonNull
    public final ImageView bgMenuLogo;

    @NonNull
    public final LinearLayout containerFirstSection;

    @NonNull
    public final LinearLayout containerSecondSection;

    @NonNull
    public final CardView mfCardView;

    @NonNull
    public final ImageView mfIcTopLogo;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final View statusBarBackground;

    /**
     * Passes the binding component, root view and count of local observed fields to
     * ViewDataBinding. This class itself only stores the child views.
     */
    protected MenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bgMenu, ImageView bgMenuLogo, LinearLayout containerFirstSection,
            LinearLayout containerSecondSection, CardView mfCardView, ImageView mfIcTopLogo,
            ScrollView scrollContainer, View statusBarBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgMenu = bgMenu;
        this.bgMenuLogo = bgMenuLogo;
        this.containerFirstSection = containerFirstSection;
        this.containerSecondSection = containerSecondSection;
        this.mfCardView = mfCardView;
        this.mfIcTopLogo = mfIcTopLogo;
        this.scrollContainer = scrollContainer;
        this.statusBarBackground = statusBarBackground;
    }

    @NonNull
    public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.menu_fragment under root, honouring attachToRoot, and
        // returns the binding. The explicit type argument gives the return type without a cast.
        return ViewDataBinding.<MenuFragmentBinding>inflateInternal(inflater,
            R.layout.menu_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MenuFragmentBinding>inflateInternal(inflater, R.layout.menu_fragment, null, false, component);
    }

    @NonNull
    public static MenuFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // This binds an existing view instead of inflating one, using the layout ID to select the
        // binding. ViewDataBinding.bind returns the base type, so the cast to MenuFragmentBinding
        // is required.
        return (MenuFragmentBinding)bind(component, view, R.layout.menu_fragment);
    }
}
