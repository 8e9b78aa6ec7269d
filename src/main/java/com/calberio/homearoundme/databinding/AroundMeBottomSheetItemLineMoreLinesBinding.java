package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calberio.homearoundme.R;

/**
 * The type Around me bottom sheet item line more lines binding.
 */
public final class AroundMeBottomSheetItemLineMoreLinesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView lineIcon;

    @NonNull
    public final ConstraintLayout rootView;

    private AroundMeBottomSheetItemLineMoreLinesBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView lineIcon, @NonNull ConstraintLayout rootView) {
        this.root = root;
        this.lineIcon = lineIcon;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflate around me bottom sheet item line more lines binding.
     *
     * @param inflater the inflater
     * @return the around me bottom sheet item line more lines binding
     */
    @NonNull
    public static AroundMeBottomSheetItemLineMoreLinesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate around me bottom sheet item line more lines binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the around me bottom sheet item line more lines binding
     */
    @NonNull
    public static AroundMeBottomSheetItemLineMoreLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied manually below so that the inflated root is returned.
        View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_line_more_lines, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind around me bottom sheet item line more lines binding.
     *
     * @param rootView the root view
     * @return the around me bottom sheet item line more lines binding
     */
    @NonNull
    public static AroundMeBottomSheetItemLineMoreLinesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // lineIcon is the only required child; if it is absent, the resource name is reported
            // below.
            id = R.id.lineIcon;
            AppCompatImageView lineIcon = rootView.findViewById(id);
            if (lineIcon == null) {
                break missingId;
            }

            // The root is exposed again as the public rootView field; getRoot returns the private
            // field, and both hold the same view.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            // The root must be a ConstraintLayout or these casts throw ClassCastException.
            return new AroundMeBottomSheetItemLineMoreLinesBinding((ConstraintLayout) rootView, lineIcon, rootView1);
        }
        // Reached only after the break above, with id still pointing at lineIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
