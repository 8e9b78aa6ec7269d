package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calberio.homearoundme.R;

/**
 * The type Around me bottom sheet item category mode binding.
 */
public final class AroundMeBottomSheetItemCategoryModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout aroundmeModeFabContainer;

    @NonNull
    public final AppCompatImageView aroundmeModeIcon;

    @NonNull
    public final TextView aroundmeModeText;

    private AroundMeBottomSheetItemCategoryModeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout aroundmeModeFabContainer, @NonNull AppCompatImageView aroundmeModeIcon, @NonNull TextView aroundmeModeText) {
        this.rootView = rootView;
        this.aroundmeModeFabContainer = aroundmeModeFabContainer;
        this.aroundmeModeIcon = aroundmeModeIcon;
        this.aroundmeModeText = aroundmeModeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate around me bottom sheet item category mode binding.
     *
     * @param inflater the inflater
     * @return the around me bottom sheet item category mode binding
     */
    @NonNull
    public static AroundMeBottomSheetItemCategoryModeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means layout params from the XML root are not resolved against any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate around me bottom sheet item category mode binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the around me bottom sheet item category mode binding
     */
    @NonNull
    public static AroundMeBottomSheetItemCategoryModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the root is returned rather than the parent, then
        // attaches it by hand below.
        View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_category_mode, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind around me bottom sheet item category mode binding.
     *
     * @param rootView the root view
     * @return the around me bottom sheet item category mode binding
     */
    @NonNull
    public static AroundMeBottomSheetItemCategoryModeBinding bind(@NonNull View rootView) {
        // The root view itself doubles as the mode container, so the layout root must be a
        // ConstraintLayout or this cast throws ClassCastException.
        ConstraintLayout aroundmeModeFabContainer = (ConstraintLayout) rootView;

        @IdRes int id;
        // Each lookup records its ID before checking, so a break out of this block reports exactly
        // the first view that was not found.
        missingId: {
            id = R.id.aroundme_mode_icon;
            AppCompatImageView aroundmeModeIcon = rootView.findViewById(id);
            if (aroundmeModeIcon == null) {
                break missingId;
            }

            id = R.id.aroundme_mode_text;
            TextView aroundmeModeText = rootView.findViewById(id);
            if (aroundmeModeText == null) {
                break missingId;
            }

            return new AroundMeBottomSheetItemCategoryModeBinding((ConstraintLayout) rootView, aroundmeModeFabContainer,
                    aroundmeModeIcon, aroundmeModeText);
        }
        // Reached only when a required child is absent; the message names the resource, for
        // example the icon ID when the layout lacks it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
