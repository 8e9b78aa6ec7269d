package com.`is`.android.data.remote.request

import com.google.gson.annotations.Expose

/**
 * Where a user says a stop point really stands.
 */
class ImproveStopPointLocationRequest(@Expose val lat: Double, @Expose val lon: Double)
