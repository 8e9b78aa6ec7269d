package com.`is`.android.data.remote.request

import com.google.gson.annotations.Expose

/**
 * A stop area (and line) whose next departures are asked for.
 */
class NextDeparturesRequest(@Expose val stopAreaId: String?, @Expose val lineId: String? = null)
