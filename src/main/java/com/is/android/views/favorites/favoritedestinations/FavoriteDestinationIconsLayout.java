/*
 * A horizontal row of icon tiles used to pick a favorite's icon type. A boolean resource read at
 * construction decides whether the row is built from FavoriteDestinationIconLayoutOld tiles or
 * FavoriteDestinationIconLayout tiles. Every public method then works on the matching list only.
 * The tiles call back into updateLayout when clicked, so that only the clicked type can stay
 * checked. select, isIconSelected and getTypeFavoriteSelected let the host set and read the
 * choice.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout with host icons from Favorite creation view
 */
public class FavoriteDestinationIconsLayout extends LinearLayout {

    /**
     * Tiles of the newer kind; this list stays empty when the old kind is in use.
     */
    private List<FavoriteDestinationIconLayout> favoriteDestinationIconLayouts;
    /**
     * Tiles of the old kind; null unless the old kind is in use.
     */
    private List<FavoriteDestinationIconLayoutOld> favoriteDestinationIconLayoutsOld;
    /**
     * Set once in init and read by getFavLayoutParams and by each public method to choose a list.
     */
    private boolean shouldUseOld = false;

    public FavoriteDestinationIconsLayout(Context context) {
        super(context);
        init();
    }

    public FavoriteDestinationIconsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FavoriteDestinationIconsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        favoriteDestinationIconLayouts = new ArrayList<>();

        setOrientation(HORIZONTAL);

        // shouldUseOld must be set before either add method runs, because getFavLayoutParams reads
        // it for each tile.
        if(ISApp.getAppContext().getResources().getBoolean(R.bool.use_old_favorites)) {
            shouldUseOld = true;
            addFavoriteIconsOld();
        } else {
            shouldUseOld = false;
            addFavoriteIcons();
        }
    }

    /**
     * Acts on the newer tiles only; in old mode that list is empty, so nothing happens.
     */
    public void disableIcons() {
        if (favoriteDestinationIconLayouts == null) return;

        for (FavoriteDestinationIconLayout layout : favoriteDestinationIconLayouts) {
            layout.removeClick();
        }
    }

    private void addFavoriteIcons() {
        favoriteDestinationIconLayouts = new ArrayList<>();
        for (FavoritePlace.Icon picto : FavoritePlace.Icon.values()) {
            // Add icons
            // STIF : all
            // Other networks : Only Home, Work and Star
            if (NetworkIds.isStif() || picto == FavoritePlace.Icon.HOME || picto == FavoritePlace.Icon.WORK || picto == FavoritePlace.Icon.STAR) {
                final FavoriteDestinationIconLayout favoriteDestinationIconLayout = new FavoriteDestinationIconLayout(getContext());
                // setIcon is skipped in edit mode, so preview tiles keep their default look.
                if (!isInEditMode()) {
                    favoriteDestinationIconLayout.setIcon(picto);
                }
                favoriteDestinationIconLayout.setSmallWithoutText();
                favoriteDestinationIconLayout.updateLayout();
                addView(favoriteDestinationIconLayout, getFavLayoutParams());
                favoriteDestinationIconLayouts.add(favoriteDestinationIconLayout);
            }
        }
    }

    private void addFavoriteIconsOld() {
        favoriteDestinationIconLayoutsOld = new ArrayList<>();
        // Unlike the newer kind, every icon value gets a tile whatever the network.
        for (FavoritePlace.Icon picto : FavoritePlace.Icon.values()) {
            final FavoriteDestinationIconLayoutOld favoriteDestinationIconLayout = new FavoriteDestinationIconLayoutOld(getContext());
            if (!isInEditMode()) {
                favoriteDestinationIconLayout.setIcon(picto);
            }

            favoriteDestinationIconLayout.updateLayout();
            addView(favoriteDestinationIconLayout, getFavLayoutParams());
            favoriteDestinationIconLayoutsOld.add(favoriteDestinationIconLayout);
        }
    }

    private LinearLayout.LayoutParams getFavLayoutParams() {
        // A width of 0 with weight 1 splits the row equally; for example, three tiles each get a
        // third of it. The newer kind also gets 8dp on each side, converted to pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        if(!shouldUseOld) {
            layoutParams.leftMargin = (int) Tools.convertDpToPixel(8, getContext());
            layoutParams.rightMargin = (int) Tools.convertDpToPixel(8, getContext());
        }
        return layoutParams;
    }

    /**
     * Called by a tile after its own toggle. It unchecks every tile whose type differs from
     * iconType and leaves tiles of that type alone.
     */
    public void updateLayout(FavoritePlace.Icon iconType) {
        if(shouldUseOld) {
            for (FavoriteDestinationIconLayoutOld layout : favoriteDestinationIconLayoutsOld) {
                if (layout.typeFavorite != iconType) {
                    layout.setChecked(false);
                }
            }
        } else {
            for (FavoriteDestinationIconLayout layout : favoriteDestinationIconLayouts) {
                if (layout.getTypeFavorite() != iconType) {
                    layout.setChecked(false);
                }
            }
        }
    }

    /**
     * Checks every tile of the given type. The other tiles keep their state, and no listener is
     * called.
     */
    public void select(FavoritePlace.Icon typeFavorite) {
        if(shouldUseOld) {
            for (FavoriteDestinationIconLayoutOld layout : favoriteDestinationIconLayoutsOld) {
                if (layout.typeFavorite == typeFavorite) {
                    layout.setChecked(true);
                }
            }
        } else {
            for (FavoriteDestinationIconLayout layout : favoriteDestinationIconLayouts) {
                if (layout.getTypeFavorite() == typeFavorite) {
                    layout.setChecked(true);
                }
            }
        }
    }

    /**
     * Returns true as soon as one tile is checked, and false when none is, including when the list
     * is empty.
     */
    public boolean isIconSelected() {

        if(shouldUseOld) {
            for (FavoriteDestinationIconLayoutOld layout : favoriteDestinationIconLayoutsOld) {
                if (layout.isChecked()) {
                    return true;
                }
            }
        } else {
            for (FavoriteDestinationIconLayout layout : favoriteDestinationIconLayouts) {
                if (layout.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first checked tile's type in row order and falls back to STAR when nothing is
     * checked. Only isIconSelected tells a STAR choice apart from no choice.
     */
    public FavoritePlace.Icon getTypeFavoriteSelected() {

        if(shouldUseOld) {
            for (FavoriteDestinationIconLayoutOld layout : favoriteDestinationIconLayoutsOld) {
                if (layout.isChecked()) {
                    return layout.typeFavorite;
                }
            }
        } else {
            for (FavoriteDestinationIconLayout layout : favoriteDestinationIconLayouts) {
                if (layout.isChecked()) {
                    return layout.getTypeFavorite();

                }

            }
        }
        return FavoritePlace.Icon.STAR;
    }

    /**
     * Passes the same listener to each tile of the active kind.
     */
    public void setListener(IFavoriteIconSelected listener) {
        if(shouldUseOld) {
            for (FavoriteDestinationIconLayoutOld layout : favoriteDestinationIconLayoutsOld) {
                layout.setListener(listener);
            }
        } else {
            for (FavoriteDestinationIconLayout layout : favoriteDestinationIconLayouts) {
                layout.setListener(listener);
            }
        }
    }
}
