/*
 * A head view with a round photo and a name, plus the point count for the signed-in user on a
 * network with loyalty points. Setting user or lightUser fills the photo and name through
 * showPhotoAndName. user also decides whether the points row shows; lightUser always hides it. A
 * null value for either makes the view invisible while it keeps its space in the layout.
 */
package com.`is`.android.views.user.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.domain.user.User

/**
 * The head of the profile: the user's photo and name, with the loyalty points where the network
 * counts them.
 */
class UserRatingView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val photo: ImageView
    private val name: TextView
    private val points: TextView
    private val pointsContainer: View

    init {
        inflate(getContext(), R.layout.user_rating_view, this)
        photo = findViewById(R.id.user_photo)!!
        name = findViewById(R.id.user_nom)!!
        points = findViewById(R.id.points)!!
        pointsContainer = findViewById(R.id.pointsContainer)!!
    }

    var user: User? = null
        set(value) {
            field = value
            // INVISIBLE rather than GONE, so the layout around the head does not shift when no
            // user is set.
            visibility = if (value == null) View.INVISIBLE else View.VISIBLE
            if (value == null) return
            showPhotoAndName(value)
            // takeIf gives null when the shown user is not the signed-in one, so another user's
            // profile never shows the signed-in user's points.
            val loyalty = Contents.get().userManager.loyaltyPoints?.takeIf { value.id == Contents.get().userManager.user?.id }
            // The row shows only when the network counts points and loyalty is non-null; for
            // example, on a network without points the row is gone even for the signed-in user.
            pointsContainer.visibility = if (Contents.get().network.enableLoyaltyPoints() && loyalty != null) View.VISIBLE else View.GONE
            // The same count picks the plural form and fills its placeholder. With no loyalty,
            // both are 0.
            points.text = resources.getQuantityString(R.plurals.user_points, loyalty?.points ?: 0, loyalty?.points ?: 0)
        }

    /** The user as a ride-sharing push gives them: photo and name only. */
    var lightUser: User? = null
        set(value) {
            field = value
            visibility = if (value == null) View.INVISIBLE else View.VISIBLE
            if (value == null) return
            showPhotoAndName(value)
            pointsContainer.visibility = View.GONE
        }

    /** Colour of the name, for the head shown over a light background. */
    var userTextColor: Int = 0
        set(value) {
            field = value
            // Only the name takes this colour; the points text keeps its own.
            name.setTextColor(value)
        }

    private fun showPhotoAndName(value: User) {
        name.text = value.name
        // Without an image URL the default user drawable is loaded, and a failed load falls back
        // to that same drawable. Either way the picture is cropped to a circle.
        Glide.with(photo)
            .load(value.imageUrl ?: R.drawable.ic_user_image)
            .error(R.drawable.ic_user_image)
            .apply(RequestOptions.circleCropTransform())
            .into(photo)
    }
}
