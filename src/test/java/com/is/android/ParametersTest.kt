/*
 * Checks how Parameters reads the server address, the environment and the network number from a
 * fresh app's default shared preferences.
 */
package com.`is`.android

import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParametersTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @Test
    fun theServerAddressIsTheSettingElseTheDefaultWhichThenStays() {
        // With no setting, the default address is returned and also written to the setting, as the
        // next line checks.
        assertEquals(app.getString(R.string.server_address_default), Parameters.getOrConfigureAddress(app))
        assertEquals(app.getString(R.string.server_address_default), prefs.getString(Parameters.KEY_ADDRESS_IP_CUSTOM, null))
        assertEquals(Parameters.ServerEnvironment.PROD, Parameters.getEnvironment(app))

        // Setting any other address switches the environment from PROD to CUSTOM.
        prefs.edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, "http://127.0.0.1:9999/").commit()

        assertEquals("http://127.0.0.1:9999/", Parameters.getOrConfigureAddress(app))
        assertEquals(Parameters.ServerEnvironment.CUSTOM, Parameters.getEnvironment(app))
    }

    @Test
    fun theNetworkIsTheStoredOneElseTheBrands() {
        // Without a stored value, the network is 15.
        assertEquals(15, Parameters.getNetwork(app))
        prefs.edit().putInt(Parameters.KEY_NETWORK, 7).commit()
        assertEquals(7, Parameters.getNetwork(app))
    }
}
