package com.`is`.android.views.settings.general

import androidx.lifecycle.MutableLiveData
import com.calberio.sdk.result.Event
import com.`is`.android.data.settings.SettingsItem

/**
 * What a network (brand) may change in the general settings: the sections it leaves out, the rows
 * it adds to each section, and the events those rows send to the settings screen.
 */
interface SettingsDelegate {
    /**
     * A new id on each read: every row of the list gets its own.
     */
    val listId: String

    val disableGeneralItems: Boolean
    val disableAccessibilityItems: Boolean
    val disableAboutItems: Boolean

    val _licensesClicked: MutableLiveData<Event<SettingsItem.Default>>
    val _openWebView: MutableLiveData<Event<Pair<Int, String>>>
    val _openCustomFragmentWithName: MutableLiveData<Event<String>>

    fun MutableList<SettingsItem>.addSpecificGeneralItems()
    fun MutableList<SettingsItem>.addSpecificAccessibilityItems()
    fun MutableList<SettingsItem>.addSpecificAboutItems()
}
