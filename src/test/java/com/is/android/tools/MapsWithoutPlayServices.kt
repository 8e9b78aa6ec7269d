package com.`is`.android.tools

import android.graphics.BitmapFactory
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBitmapFactory
import java.lang.reflect.Proxy

/**
 * Without Google Play services no map draws here: this stands in for the Maps side of the marker images. A bitmap is
 * handed back as it is; a drawable resource is decoded as the Maps SDK does, so art that is no bitmap (an XML shape)
 * fails as it does on a device, where Robolectric's own decoder would make a bitmap of any file. Camera moves are made
 * and go nowhere.
 */
fun markersWithoutPlayServices() {
    ShadowBitmapFactory.setAllowInvalidImageData(false)
    CameraUpdateFactory.zza(standIn(ICameraUpdateFactoryDelegate::class.java))
    val resources = RuntimeEnvironment.getApplication().resources
    BitmapDescriptorFactory.zza(standIn(zzi::class.java) { method, args ->
        when (val arg = args?.firstOrNull()) {
            is Int -> ObjectWrapper.wrap(BitmapFactory.decodeResource(resources, arg)
                ?: throw IllegalArgumentException("Failed to decode image. The provided image must be a Bitmap."))
            null -> ObjectWrapper.wrap(method.name)
            else -> ObjectWrapper.wrap(arg)
        }
    })
}

/** A map that draws nothing, loaded at once (it tells its map-loaded callbacks), and keeps in [markers], [polylines] and [polygons] the markers, lines and areas put on it. */
fun mapWithoutPlayServices(markers: MutableList<MarkerOptions>, polylines: MutableList<PolylineOptions> = mutableListOf(), polygons: MutableList<PolygonOptions> = mutableListOf()): GoogleMap =
    GoogleMap(standIn(IGoogleMapDelegate::class.java) { method, args ->
        if (method.name == "setOnMapLoadedCallback") (args!![0] as zzap?)?.zzb()
        if (method.name == "addMarker") markers += args!![0] as MarkerOptions
        if (method.name == "addPolyline") polylines += args!![0] as PolylineOptions
        if (method.name == "addPolygon") polygons += args!![0] as PolygonOptions
        null
    })

/** An interface answered by [answer], else with nothing: zero, false, an empty list, or another such stand-in. */
private fun <T> standIn(type: Class<T>, answer: (java.lang.reflect.Method, Array<Any?>?) -> Any? = { _, _ -> null }): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        val returns = method.returnType
        when {
            method.declaringClass == Any::class.java ->
                if (method.name == "equals") proxy === args!![0] else if (method.name == "hashCode") System.identityHashCode(proxy) else type.name
            method.name == "asBinder" -> null
            else -> answer(method, args) ?: when (returns) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                java.lang.Double.TYPE -> 0.0
                java.lang.Long.TYPE -> 0L
                List::class.java -> emptyList<Any>()
                else -> if (returns.isInterface) standIn(returns) else null
            }
        }
    })
