package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calberio.homearoundme.R;

/**
 * The type Around me bottom sheet item category recycler view binding.
 */
public final class AroundMeBottomSheetItemCategoryRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView categoryRecyclerView;

    @NonNull
    public final View divider;

    private AroundMeBottomSheetItemCategoryRecyclerViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView categoryRecyclerView, @NonNull View divider) {
        this.rootView = rootView;
        this.categoryRecyclerView = categoryRecyclerView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate around me bottom sheet item category recycler view binding.
     *
     * @param inflater the inflater
     * @return the around me bottom sheet item category recycler view binding
     */
    @NonNull
    public static AroundMeBottomSheetItemCategoryRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate around me bottom sheet item category recycler view binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the around me bottom sheet item category recycler view binding
     */
    @NonNull
    public static AroundMeBottomSheetItemCategoryRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps inflate returning the new root; attaching happens separately so
        // bind always receives that root.
        View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_category_recycler_view, parent, false);
        // A true attachToParent with a null parent fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind around me bottom sheet item category recycler view binding.
     *
     * @param rootView the root view
     * @return the around me bottom sheet item category recycler view binding
     */
    @NonNull
    public static AroundMeBottomSheetItemCategoryRecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in a fixed order; on failure, id still holds the ID of the first missing
            // view.
            id = R.id.category_recycler_view;
            RecyclerView categoryRecyclerView = rootView.findViewById(id);
            if (categoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type makes this cast throw.
            return new AroundMeBottomSheetItemCategoryRecyclerViewBinding((ConstraintLayout) rootView,
                    categoryRecyclerView, divider);
        }
        // Only reached after a break, so id always names a view that findViewById could not find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
