/*
 * Plain holder for CodeValidation; the done event holds no value until something posts one.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.lifecycle.MutableLiveData
import com.calberio.sdk.result.Event
import kotlin.Unit

internal class CodeValidationImpl : CodeValidation {
    override var code: String = ""
    override val doneEnteringCodeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
}
