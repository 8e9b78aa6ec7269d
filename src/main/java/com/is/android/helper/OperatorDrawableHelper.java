/*
 * Maps bike-sharing operator ids to drawable resource ids for a list icon, a station map icon and
 * a secure bike park map icon, each resolved by name through Tools.getResourcesFromModeName. The
 * list lookup signals no match with -1, while the two map lookups return null.
 */
package com.is.android.helper;

import android.content.Context;

import com.is.android.ISApp;
import com.is.android.tools.Tools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OperatorDrawableHelper {

	/**
	 * Each id selects a drawable named ic_bike_operator_ followed by its lowercase form, for
	 * example VELO2 gives ic_bike_operator_velo2.
	 */
	public static final String VELIB = "VELIB";
	public static final String VELIGO = "VELIGO";
	public static final String VELO2 = "VELO2";
	public static final String CRISTOLIB = "CRISTOLIB";

	public static int getDrawable(String operatorId) {
		Context context = ISApp.getAppContext();
		// Switching on a String throws NullPointerException for a null id, so callers must pass a
		// non-null value; unknown ids give -1.
		switch (operatorId) {
			case VELIB:
				return Tools.getResourcesFromModeName(context, "ic_bike_operator_velib");
			case VELIGO:
				return Tools.getResourcesFromModeName(context, "ic_bike_operator_veligo");
			case VELO2:
				return Tools.getResourcesFromModeName(context, "ic_bike_operator_velo2");
			case CRISTOLIB:
				return Tools.getResourcesFromModeName(context, "ic_bike_operator_cristolib");
			default:
				return -1;
		}
	}

	public static Integer getBikeSharingStationAroundMapDrawable(@OperatorId String operatorId) {
		Context context = ISApp.getAppContext();
		// Only VELIB, CRISTOLIB and VELO2 have a station map icon here; VELIGO falls through to
		// null like any unknown id.
		switch (operatorId) {
			case VELIB:
				return Tools.getResourcesFromModeName(context, "ic_bike_operator_velib_map_around");
			case CRISTOLIB:
				return Tools.getResourcesFromModeName(context, "ic_bike_operator_cristolib_map_around");
			case VELO2:
				return Tools.getResourcesFromModeName(context, "ic_bike_operator_velo2_map_around");
			default:
				return null;
		}
	}

	public static Integer getSecureBikeParkAroundMapDrawable(@OperatorId String operatorId) {
		// Calling equals on the constant means a null id returns null instead of throwing, unlike
		// the switches above.
		if (VELIGO.equals(operatorId)) {
			return Tools.getResourcesFromModeName(ISApp.getAppContext(), "ic_bike_operator_veligo_map_around");
		} else {
			return null;
		}
	}

	/**
	 * With SOURCE retention the marker is dropped at compile time and enforces nothing at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface OperatorId {}
}
