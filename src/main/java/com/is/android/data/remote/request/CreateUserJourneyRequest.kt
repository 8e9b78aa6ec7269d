package com.`is`.android.data.remote.request

import com.google.gson.annotations.Expose

/**
 * Books the journey of a search result, by its id.
 */
class CreateUserJourneyRequest(@Expose val journeyId: String?)
