/*
 * Gives typed access to the main header layout, a RelativeLayout holding an image, a second header
 * container, a user header and an embedded user rating view. bind resolves the first three
 * directly, then passes the rating view's subtree to MainHeaderUserRatingViewBinding.bind. A built
 * binding therefore exposes the nested binding rather than the raw view. Any absent view, here or
 * inside the nested layout, ends the bind with a NullPointerException that names it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class MainHeaderViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgSpecificAix;

    @NonNull
    public final RelativeLayout specificAixHeader2;

    @NonNull
    public final RelativeLayout userHeader;

    /**
     * Nested binding whose root is the view found under user_rating_view.
     */
    @NonNull
    public final MainHeaderUserRatingViewBinding userRatingView;

    private MainHeaderViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgSpecificAix, @NonNull RelativeLayout specificAixHeader2,
            @NonNull RelativeLayout userHeader,
            @NonNull MainHeaderUserRatingViewBinding userRatingView) {
        this.rootView = rootView;
        this.imgSpecificAix = imgSpecificAix;
        this.specificAixHeader2 = specificAixHeader2;
        this.userHeader = userHeader;
        this.userRatingView = userRatingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainHeaderViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgSpecificAix;
            ImageView imgSpecificAix = rootView.findViewById(id);
            if (imgSpecificAix == null) {
                break missingId;
            }

            id = R.id.specific_aix_header2;
            RelativeLayout specificAixHeader2 = rootView.findViewById(id);
            if (specificAixHeader2 == null) {
                break missingId;
            }

            id = R.id.user_header;
            RelativeLayout userHeader = rootView.findViewById(id);
            if (userHeader == null) {
                break missingId;
            }

            id = R.id.user_rating_view;
            // Fetched as a plain View because its children are resolved by the nested bind below,
            // not by this class.
            View userRatingView = rootView.findViewById(id);
            if (userRatingView == null) {
                break missingId;
            }
            // The nested bind can throw on its own, for a view missing inside its layout or for a
            // root that is not a ConstraintLayout. That exception propagates with the inner id's
            // name, not user_rating_view.
            MainHeaderUserRatingViewBinding binduserRatingView = MainHeaderUserRatingViewBinding.bind(userRatingView);

            // The top view of main_header_view must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new MainHeaderViewBinding((RelativeLayout) rootView, imgSpecificAix, specificAixHeader2, userHeader, binduserRatingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
