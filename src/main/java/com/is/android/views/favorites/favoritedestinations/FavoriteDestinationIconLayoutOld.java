/*
 * A single favorite-icon tile with an icon, a title and a clickable zone. It has three looks: a
 * default add button, a shortcut for a saved favorite built from an IFavoritePlace, or a
 * selectable icon type used while creating a favorite. In the selectable look each click toggles
 * the checked state and redraws the background. It then asks a parent
 * FavoriteDestinationIconsLayout to uncheck its other tiles and notifies the IFavoriteIconSelected
 * listener. init must run first, because it looks up the child views and picks the Resources that
 * later tints use.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calberio.tagmanager.tags.MixPanelTags;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.favorites.FavoritesFactory;
import com.is.android.domain.favorites.place.datasource.FavoriteDestination;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.tools.Tools;

/**
 * Layout with icons from Favorite Creation view
 */

public class FavoriteDestinationIconLayoutOld extends LinearLayout {

    private ImageView icon;
    private View clickZone;
    private TextView title;
    /**
     * Icon type stored by setIcon; the parent layout reads this field directly to match tiles, and
     * listeners receive it on click.
     */
    protected FavoritePlace.Icon typeFavorite;

    private boolean checked;
    /**
     * Resources for tint colors, chosen once in init.
     */
    private Resources currentResources;
    private IFavoriteIconSelected favoriteIconSelected;

    public FavoriteDestinationIconLayoutOld(Context context) {
        super(context);
        init(context);
    }

    public FavoriteDestinationIconLayoutOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavoriteDestinationIconLayoutOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, R.layout.favorite_icon_layout_old, this);
        // In edit mode (layout preview) the view's own resources are used; at runtime the
        // application context's resources are used.
        currentResources = isInEditMode() ? getResources() : ISApp.getAppContext().getResources();
        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        clickZone = findViewById(R.id.rootView);
        // Every tile starts as the add button until buildHomeFavorite or setIcon repaints it.
        setDefaultIcon();
    }

    protected void setDefaultIcon() {
        icon.setImageResource(R.drawable.ic_add_black_24dp);
        title.setVisibility(View.GONE);
        clickZone.setBackgroundResource(R.drawable.bg_favorite_add_button_selector);
        icon.setContentDescription(getResources().getString(R.string.add_favorite_button));
        // Tinting is skipped in edit mode.
        if (!isInEditMode()) {
            Tools.colorImage(icon, currentResources.getColor(R.color.favorite_icon_color));
        }
    }

    /**
     * Only replaces the click handler; the add-button look set by setDefaultIcon stays as it is.
     */
    protected void setAddListener(View.OnClickListener clickListener) {
        clickZone.setOnClickListener(clickListener);
    }

    public void buildHomeFavorite(final IFavoritePlace place, final FavoriteDestinationActionListener actionListener) {
        this.title.setText(place.getLabel());
        this.icon.setImageResource(FavoritesFactory.getDisplayIcon(place.getPicto()));
        icon.setContentDescription(getResources().getString(R.string.stif_fav_line) + " " + place.getAddressName());
        title.setVisibility(View.VISIBLE);
        // The steps run in this order on click: trip parameters are cleared, then the action
        // listener and the icon listener are called, then analytics is sent.
        clickZone.setOnClickListener(view -> {

            // Reset all tripParameters and param
            Contents.get().clearTripParameters();
            if (actionListener != null) {
                actionListener.onActiveFavoriteButton(place);
            }

            if (favoriteIconSelected != null) {
                favoriteIconSelected.onFavoriteIconSelected(typeFavorite);
            }

            // Analytics is sent only when the label equals the localized home or work string,
            // ignoring case. For example, a label "HOME" matches a home string "Home", while any
            // other label sends nothing.
            if (place.getLabel().equalsIgnoreCase(getResources().getString(R.string.home))) {
                ISApp.Companion.getTagManager().track(MixPanelTags.FAVORITES_HOME.getTag(), null, null, false);
            } else if (place.getLabel().equalsIgnoreCase(getResources().getString(R.string.work))) {
                ISApp.Companion.getTagManager().track(MixPanelTags.FAVORITES_WORK.getTag(), null, null, false);
            }
        });
        clickZone.setBackgroundResource(R.drawable.bg_favorite_selector);
        Tools.colorImage(icon, currentResources.getColor(R.color.favorite_icon_color));
    }

    /**
     * Turns the tile into a selectable icon type. It replaces any earlier click handler, shows the
     * unchecked background with a white icon and resets checked to false.
     */
    protected void setIcon(FavoritePlace.Icon typeFavorite) {
        this.typeFavorite = typeFavorite;
        int realIconId = FavoriteDestination.getRealIconId(typeFavorite);
        this.icon.setImageResource(realIconId);
        clickZone.setContentDescription(getResources().getString(FavoriteDestination.getFavoriteContentDescription(typeFavorite)) + " " + getResources().getString(R.string.button_add_favorite));
        clickZone.setOnClickListener(view -> {
            // Because the state toggles, a second click on a checked tile unchecks it. The parent
            // then unchecks every tile of another type, so clicks leave at most one type checked.
            checked = !checked;
            updateLayout();
            // The parent pass runs after this tile's own redraw and skips tiles of the same type,
            // so this tile keeps its new state.
            if (getParent() instanceof FavoriteDestinationIconsLayout) {
                FavoriteDestinationIconsLayout favoriteDestinationIconsLayout = (FavoriteDestinationIconsLayout) getParent();
                favoriteDestinationIconsLayout.updateLayout(this.typeFavorite);
            }
            if (favoriteIconSelected != null) {
                favoriteIconSelected.onFavoriteIconSelected(this.typeFavorite);
            }
        });

        clickZone.setBackgroundResource(R.drawable.bg_favorite_destination_rb_disabled);
        Tools.colorImage(icon, ISApp.getAppContext().getResources().getColor(R.color.white));
        checked = false;
    }

    /**
     * Sets the state and redraws the background without calling any listener or the parent.
     */
    public void setChecked(boolean selected) {
        checked = selected;
        updateLayout();
    }

    /**
     * Only the background changes; the icon and the title are left as they are.
     */
    public void updateLayout() {
        if (checked) {
            clickZone.setBackgroundResource(R.drawable.bg_favorite_destination_rb_enable);
        } else {
            clickZone.setBackgroundResource(R.drawable.bg_favorite_destination_rb_disabled);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setListener(IFavoriteIconSelected listener) {
        this.favoriteIconSelected = listener;
    }

    public void showTitle(boolean visibility) {
        this.title.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
