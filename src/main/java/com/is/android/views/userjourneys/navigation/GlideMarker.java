/*
 * A Glide target that sets each loaded bitmap as the icon of the wrapped map marker. Equality and
 * hash code delegate to that marker, so two targets wrapping the same marker compare equal.
 */
package com.is.android.views.userjourneys.navigation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

public class GlideMarker extends CustomTarget<Bitmap> {
	Marker mMarker;

	public GlideMarker(Marker marker) {
		mMarker = marker;
	}

	@Override
	public int hashCode() {
		return mMarker.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof GlideMarker) {
			Marker marker = ((GlideMarker)o).mMarker;
			return mMarker.equals(marker);
		} else {
			return false;
		}
	}

	@Override
	public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
		mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(resource));
	}

	/**
	 * Clearing the load leaves the marker's current icon in place.
	 */
	@Override
	public void onLoadCleared(@Nullable Drawable errorDrawable) {
	}
}
