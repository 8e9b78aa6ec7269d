/*
 * Holds the code a user types, plus a one-shot event that marks the end of entry.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.lifecycle.MutableLiveData
import com.calberio.sdk.result.Event
import kotlin.Unit

interface CodeValidation {
    var code: String
    val doneEnteringCodeEvent: MutableLiveData<Event<Unit>>
}
