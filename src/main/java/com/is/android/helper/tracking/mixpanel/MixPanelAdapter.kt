/*
 * Supplies the MixPanel adapter base class with user profile properties and tag keys. The two
 * favorite setters only cache small JSON objects. getUserProperties later merges those caches into
 * the signed-in user's profile fields, so favorites appear only after their setter has run.
 * updateTrackPeople hands control back to the base class's trackPeople.
 */
package com.`is`.android.helper.tracking.mixpanel

import android.content.Context
import android.location.LocationManager
import com.calberio.log.Timber
import com.calberio.tagmanager.adapers.mixpanel.ISMixPanelAdapter
import com.calberio.tagmanager.tags.MixPanelTags
import com.`is`.android.Contents
import org.json.JSONException
import org.json.JSONObject

class MixPanelAdapter(context: Context, token: String) : ISMixPanelAdapter(context, token) {

    private var favoriteProperties: JSONObject? = null

    private var hasFavoriteJourneys: JSONObject? = null

    /**
     * Each call replaces the whole cached object. org.json drops a key whose put value is null, so
     * a null argument leaves that key out. If a put throws, the partly filled object is still
     * stored.
     */
    fun setFavoriteProperties(hasHome: Boolean?, hasWork: Boolean?, nbFav: Int?) {
        val obj = JSONObject()

        try {
            obj.put(HAS_WORK, hasWork)
            obj.put(HAS_HOME, hasHome)
            obj.put(HAS_NB_FAV, nbFav)
        } catch (e: JSONException) {
            Timber.w(e)
        }

        favoriteProperties = obj
    }

    /**
     * If the put throws, the previously cached journey flag is kept.
     */
    fun setFavoriteJourneys(hasFavoriteJourney: Boolean?) {
        try {
            this.hasFavoriteJourneys = JSONObject().put(HAS_TRAJET, hasFavoriteJourney)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun updateTrackPeople() {
        trackPeople()
    }

    /**
     * Without a signed-in user the result is an empty object with no favorites. Any JSONException
     * discards everything built so far and also returns an empty object, never a partial one.
     */
    public override fun getUserProperties(): JSONObject {
        return if (Contents.get().userManager.user == null) {
            JSONObject()
        } else {
            val user = Contents.get().userManager.user
            val obj = JSONObject()
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            try {
                obj.put("\$firstname", user?.getFirstname())
                obj.put("\$phone", user?.getPhone())
                obj.put("\$email", user?.getEmail())
                obj.put("hasGeoloc", manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                obj.put("isAndroid", true)

                // JSONObject.opt returns null when a key is missing, which happens when a favorite
                // argument was null; that key is then simply left out of the properties.
                favoriteProperties?.let {
                    obj.put(HAS_WORK, it.opt(HAS_WORK))
                    obj.put(HAS_HOME, it.opt(HAS_HOME))
                    obj.put(HAS_NB_FAV, it.opt(HAS_NB_FAV))
                }
                hasFavoriteJourneys?.let {
                    obj.put(HAS_TRAJET, it.opt(HAS_TRAJET))
                }
            } catch (e: JSONException) {
                Timber.d(e)
                return JSONObject()
            }

            obj
        }
    }

    override fun getKeys(): List<String> {
        // One key per MixPanelTags constant, in declaration order.
        return MixPanelTags.values().map { it.tag }
    }

    companion object {
        private const val HAS_WORK = "hasWork"

        private const val HAS_HOME = "hasHome"

        private const val HAS_NB_FAV = "nbFav"

        private const val HAS_TRAJET = "hasTrajet"
    }
}
