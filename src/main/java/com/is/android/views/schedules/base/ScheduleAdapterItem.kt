package com.`is`.android.views.schedules.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A state or title row of a schedules list: 10 section title, 12 loading, 13 error, 14 search
 * prompt, 15 empty search. The drawable and the message serve as the error image and text, and
 * the message as the title of a section.
 */
open class ScheduleAdapterItem(
    override val type: Int,
    @DrawableRes val drawableId: Int? = null,
    @StringRes val messageId: Int? = null
) : IScheduleAdapterItem {

    val errorImageRes: Int? get() = drawableId

    val errorTextRes: Int? get() = messageId

    val titleRes: Int? get() = messageId
}
