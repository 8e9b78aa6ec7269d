/*
 * Converts a charging point from the place model into a list row whose label, color and icons are
 * Android resource ids, not resolved text. The extension function maps the status to a label and a
 * color, the capabilities to label ids and each connector to a Socket. The caller's number becomes
 * the display name. Rows diff by id and compare content by data class equality.
 */
package com.`is`.android.data.serveractionsviews.chargingstationdetail

import com.calberio.model.core.util.adapters.DiffComparator
import com.calberio.model.core.data.place.Place
import com.`is`.android.R

/**
 * The status, statusColor and capabilities values hold resource ids, not enum values; capabilities
 * is a Set, so repeated label ids collapse.
 */
data class DockItem(
        val id: String,
        val name: String,
        val status: Int,
        val statusColor: Int,
        val capabilities: Set<Int>,
        val socket: List<Socket>
) : DiffComparator<DockItem> {
    /**
     * Same entry whenever ids match, even if the status or sockets changed.
     */
    override fun isTheSameAs(newItem: DockItem): Boolean {
        return newItem.id == id
    }

    /**
     * Generated equals compares the socket lists element by element and in order, so a reordered
     * list counts as changed.
     */
    override fun hasTheSameContentAs(newItem: DockItem): Boolean {
        return newItem == this
    }

    /**
     * The icon, title and powerType values are resource ids; power is copied unchanged from the
     * connector's kwPower.
     */
    data class Socket(
            val icon: Int,
            val title: Int,
            val power: Int,
            val powerType: Int
    )
}

/**
 * The number is only turned into text, so 3 gives "3". Each when expression has no else branch, so
 * it compiles only while it covers every value of its subject.
 */
fun Place.ChargingStation.Evse.toChargingStation(number : Int) =
    DockItem(id,
        number.toString(),
        when(status){
            Place.ChargingStation.Evse.Status.AVAILABLE -> R.string.transport_chargingstation_dock_status_available
            Place.ChargingStation.Evse.Status.CHARGING -> R.string.transport_chargingstation_dock_status_charging
            Place.ChargingStation.Evse.Status.UNKNOWN -> R.string.transport_chargingstation_dock_status_unknown
            Place.ChargingStation.Evse.Status.REMOVED-> R.string.transport_chargingstation_dock_status_removed
            Place.ChargingStation.Evse.Status.INOPERATIVE -> R.string.transport_chargingstation_dock_status_inoperative

        },
        when(status){
            // Only AVAILABLE gets the green color; every other status shares grey_700.
            Place.ChargingStation.Evse.Status.AVAILABLE -> R.color.real_time_green
            Place.ChargingStation.Evse.Status.CHARGING -> R.color.grey_700
            Place.ChargingStation.Evse.Status.UNKNOWN -> R.color.grey_700
            Place.ChargingStation.Evse.Status.REMOVED-> R.color.grey_700
            Place.ChargingStation.Evse.Status.INOPERATIVE -> R.color.grey_700

        },
        capabilities.map {
            // Each capability becomes a label id; toSet then drops duplicates and gives no
            // ordering guarantee.
            when(it){
                Place.ChargingStation.Evse.Capabilities.RFID_READER ->R.string.transport_chargingstation_dock_capabilities_value_rfid_reader
                Place.ChargingStation.Evse.Capabilities.REMOTE_START_STOP_CAPABLE ->R.string.transport_chargingstation_dock_capabilities_value_remote_start_stop_capable
            }
        }.toSet(),connectors.map {
            // One Socket per connector, kept in connector order; the same standard picks both its
            // icon and its title.
            DockItem.Socket(
                icon = when(it.standard){
                    Place.ChargingStation.Evse.Connector.Standard.DOMESTIC_E -> R.drawable.ic_socket_eu_black_24dp
                    Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T2 -> R.drawable.ic_socket_2_black_24dp
                    Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T3A -> R.drawable.ic_socket_3_black_24dp
                },
                title = when(it.standard){
                    Place.ChargingStation.Evse.Connector.Standard.DOMESTIC_E ->R.string.transport_chargingstation_dock_connector_standard_value_domestic_e
                    Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T2 -> R.string.transport_chargingstation_dock_connector_standard_value_iec_62196_t2
                    Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T3A -> R.string.transport_chargingstation_dock_connector_standard_value_iec_62196_t3a
                },
                power = it.kwPower,
                powerType =  when(it.powerType){
                    // The power type maps to one of two phase labels.
                    Place.ChargingStation.Evse.Connector.PowerType.AC_1_PHASE ->  R.string.transport_chargingstation_dock_connector_power_type_value_ac_1_phase
                    Place.ChargingStation.Evse.Connector.PowerType.AC_3_PHASE ->  R.string.transport_chargingstation_dock_connector_power_type_value_ac_3_phase
                })
        })
