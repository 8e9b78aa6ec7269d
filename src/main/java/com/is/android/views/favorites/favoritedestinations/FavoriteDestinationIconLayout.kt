/*
 * A LinearLayout that shows one favorite card with an icon and a title. It starts as an "add
 * favorite" button and can be turned into a saved destination shortcut (buildHomeFavorite) or a
 * selectable icon choice (setIcon). The checked flag drives updateLayout, which swaps the fill and
 * tint colors between the inner card and the stroke card. All click handlers sit on the stroke
 * card, so each builder or setter replaces the last one. Clicks report typeFavorite through the
 * listener given to setListener; in icon mode they also call updateLayout on a
 * FavoriteDestinationIconsLayout parent.
 */
package com.`is`.android.views.favorites.favoritedestinations

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.calberio.tagmanager.tags.MixPanelTags
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.domain.favorites.place.datasource.FavoriteDestination
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.tools.Tools

class FavoriteDestinationIconLayout : LinearLayout {
    /**
     * Selection state read by updateLayout; setChecked sets it, and a click in icon mode toggles
     * it.
     */
    private var checked = false
    /**
     * Stays null until setListener is called; until then, clicks skip this notification.
     */
    private var favoriteIconSelected: IFavoriteIconSelected? = null

    /**
     * Stays STAR until setIcon runs; both click handlers report this value, not the favorite's own
     * picto.
     */
    var typeFavorite: FavoritePlace.Icon = FavoritePlace.Icon.STAR

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    /**
     * The layout is inflated before setDefaultIcon because that method looks up the child views by
     * id.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.favorite_icon_layout, this)
        setDefaultIcon()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(context, R.layout.favorite_icon_layout, this)
        setDefaultIcon()
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        updateLayout()
    }

    private fun setDefaultIcon() {
        (findViewById<View>(R.id.icon) as ImageView).setImageResource(R.drawable.ic_add_black_24dp)
        (findViewById<View>(R.id.title) as TextView).setText(R.string.add_favorite_button)
        val item = findViewById<View>(R.id.stroke_card_view) as CardView
        item.contentDescription = context.getString(R.string.add_favorite_button)
    }

    /**
     * Makes the stroke card 48dp square by editing its existing layout params, and removes the
     * title from layout.
     */
    fun setSmallWithoutText() {
        val item = findViewById<View>(R.id.stroke_card_view) as CardView
        val params = item.layoutParams
        params.width = Tools.convertDpToPixel(48f, context).toInt()
        params.height = Tools.convertDpToPixel(48f, context).toInt()

        val title = findViewById<View>(R.id.title) as TextView
        title.visibility = GONE
    }

    fun removeClick() {
        val item = findViewById<View>(R.id.stroke_card_view) as CardView
        item.setOnClickListener(null)
    }

    /**
     * Overwrites any handler set earlier by buildHomeFavorite or setIcon, and setIcon or
     * buildHomeFavorite overwrite this one in turn.
     */
    fun setAddListener(onClickListener: OnClickListener) {
        val item = findViewById<View>(R.id.stroke_card_view) as CardView
        item.setOnClickListener(onClickListener)
    }

    /**
     * The title shows the label, but the content description uses the address name. On click, trip
     * parameters in Contents are cleared before the listeners are called.
     */
    fun buildHomeFavorite(favorite: IFavoritePlace<Any?>, listener: FavoriteDestinationActionListener?) {
        val title = findViewById<View>(R.id.title) as TextView
        title.text = favorite.label
        (findViewById<View>(R.id.icon) as ImageView).setImageResource(FavoritesFactory.getDisplayIcon(favorite.picto))
        updateLayout()
        val item = findViewById<View>(R.id.stroke_card_view) as CardView
        item.contentDescription = favorite.addressName

        val cardView = findViewById<View>(R.id.stroke_card_view) as CardView
        cardView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                Contents.get().clearTripParameters()

                listener?.onActiveFavoriteButton(favorite)
                favoriteIconSelected?.onFavoriteIconSelected(typeFavorite)

                // Labels are matched against the home and work strings ignoring case, so "HOME"
                // matches "Home"; any other label sends no tracking tag.
                if (favorite.label.equals(resources.getString(R.string.home), ignoreCase = true)) {
                    ISApp.getTagManager().track(MixPanelTags.FAVORITES_HOME.tag, null, null, false)
                } else if (favorite.label.equals(resources.getString(R.string.work), ignoreCase = true)) {
                    ISApp.getTagManager().track(MixPanelTags.FAVORITES_WORK.tag, null, null, false)
                }
            }
        })
    }

    /**
     * Picks the drawable through FavoriteDestination and attaches a toggle handler.
     */
    fun setIcon(iconFavorite: FavoritePlace.Icon) {
        typeFavorite = iconFavorite
        val iconId = FavoriteDestination.getRealIconId(iconFavorite)
        val icon = findViewById<View>(R.id.icon) as ImageView
        icon.setImageResource(iconId)
        val item = findViewById<View>(R.id.stroke_card_view) as CardView
        item.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // A second click on the same icon unchecks it. The local colors are updated before
                // the parent and the listener are told.
                checked = !checked
                updateLayout()
                val parent = getParent()
                if (parent is FavoriteDestinationIconsLayout) {
                    parent.updateLayout(typeFavorite)
                }
                favoriteIconSelected?.onFavoriteIconSelected(typeFavorite)
            }
        })
        // This resets the state without calling updateLayout, so the colors stay as before until
        // setChecked or a click.
        checked = false
    }

    /**
     * The stroke card always gets the pressed color and frames the inner card. When checked, the
     * inner card is filled with that color and the icon and title turn white; when unchecked, the
     * colors are swapped. SRC_ATOP tints only the icon's opaque pixels.
     */
    fun updateLayout() {
        val card = findViewById<View>(R.id.card_view) as CardView
        val titleView = findViewById<View>(R.id.title) as TextView
        val iconView = findViewById<View>(R.id.icon) as ImageView

        val backgroundColor = ContextCompat.getColor(getContext(), R.color.white)
        val strokeColor = ContextCompat.getColor(getContext(), R.color.favorite_icon_stand_pressed)
        val strokeCard = findViewById<View>(R.id.stroke_card_view) as CardView
        strokeCard.setCardBackgroundColor(strokeColor)

        if (this.checked) {
            card.setCardBackgroundColor(strokeColor)
            iconView.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)

            titleView.setTextColor(backgroundColor)
        } else {
            card.setCardBackgroundColor(backgroundColor)
            iconView.setColorFilter(strokeColor, PorterDuff.Mode.SRC_ATOP)
            titleView.setTextColor(strokeColor)
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setListener(favoriteIconSelected: IFavoriteIconSelected) {
        this.favoriteIconSelected = favoriteIconSelected
    }
}
