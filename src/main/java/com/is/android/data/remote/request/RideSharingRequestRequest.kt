package com.`is`.android.data.remote.request

import com.google.gson.annotations.Expose

/**
 * The answer of a driver or a passenger to a ride-sharing request.
 */
class RideSharingRequestRequest(@Expose val id: String?, @Expose val action: String?)
