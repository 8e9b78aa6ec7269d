/*
 * Binds a favorite trip-search item with from, to and via labels and a menu icon. inflate creates
 * the item without attaching it and delegates to bind. bind requires all four views and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoritesTripSearchItemTripSearchBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView favoriteFrom;

    public final TextView favoriteTo;

    /**
     * Required like the from and to labels: bind fails if the layout lacks favorite_via.
     */
    public final TextView favoriteVia;

    public final ImageView menu;

    private FavoritesTripSearchItemTripSearchBinding(FrameLayout rootView, TextView favoriteFrom,
            TextView favoriteTo, TextView favoriteVia, ImageView menu) {
        this.rootView = rootView;
        this.favoriteFrom = favoriteFrom;
        this.favoriteTo = favoriteTo;
        this.favoriteVia = favoriteVia;
        this.menu = menu;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FavoritesTripSearchItemTripSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView runs only when attachToParent is true, and then needs a non-null parent.
     */
    public static FavoritesTripSearchItemTripSearchBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.favorites_trip_search_item_trip_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The four lookups run in order; if favorite_to is missing, favorite_from has been found, id
     * holds R.id.favorite_to, and favorite_via and menu are not checked.
     */
    public static FavoritesTripSearchItemTripSearchBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.favorite_from;
            TextView favoriteFrom = (TextView) rootView.findViewById(id);
            if (favoriteFrom == null) {
                break missingId;
            }

            id = R.id.favorite_to;
            TextView favoriteTo = (TextView) rootView.findViewById(id);
            if (favoriteTo == null) {
                break missingId;
            }

            id = R.id.favorite_via;
            TextView favoriteVia = (TextView) rootView.findViewById(id);
            if (favoriteVia == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = (ImageView) rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FavoritesTripSearchItemTripSearchBinding((FrameLayout) rootView, favoriteFrom, favoriteTo, favoriteVia, menu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
