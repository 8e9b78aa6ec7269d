/*
 * Extends the shared settings delegate with one extra About entry; tapping it asks for a web view
 * that shows the wallet terms.
 */
package nc.smtu.taneo.views.settings

import android.content.res.Resources
import com.calberio.sdk.result.Event
import com.`is`.android.data.settings.SettingsItem
import com.`is`.android.views.settings.general.SettingsDelegateImpl
import nc.smtu.taneo.R

class SettingsTaneo(private val resources: Resources) : SettingsDelegateImpl() {
    override fun MutableList<SettingsItem>.addSpecificAboutItems() {
        add(
            SettingsItem.Default(
                listId,
                resources.getString(R.string.pref_wallet_legals)
            ) {
                // Posts a pair of the title's resource id and the terms URL string, wrapped in an
                // Event, as the web view request.
                _openWebView.value = Event(
                    Pair(
                        R.string.pref_wallet_legals,
                        resources.getString(R.string.url_wallet_terms)
                    )
                )
            }
        )
    }
}
