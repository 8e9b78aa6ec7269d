package com.`is`.android.views.user.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.`is`.android.R
import com.`is`.android.domain.user.User

/**
 * The user's vehicles, one row each; a tap on a row picks the vehicle (for a ride-sharing ad).
 */
class UserVehicleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val vehicles: LinearLayout

    /**
     * The picked vehicle; 0 when none.
     */
    var vehicleId: Int = 0

    init {
        orientation = VERTICAL
        inflate(context, R.layout.user_vehicle_view, this)
        vehicles = findViewById(R.id.view_vehicles)
    }

    fun setVehicle(user: User?) {
        vehicles.removeAllViews()
        val list = user?.vehicles.orEmpty()
        if (vehicleId == 0 && list.isNotEmpty()) vehicleId = list.first().id
        val inflater = LayoutInflater.from(context)
        list.forEach { vehicle ->
            val row = inflater.inflate(R.layout.user_vehicle_item, vehicles, false)
            row.findViewById<TextView>(R.id.text_vehicle_brand).text = vehicle.brand
            row.findViewById<TextView>(R.id.text_vehicle_model).text = vehicle.model
            row.findViewById<TextView>(R.id.text_available_places).text = vehicle.seats.toString()
            row.findViewById<View>(R.id.selected_car).visibility = if (vehicle.id == vehicleId) View.VISIBLE else View.INVISIBLE
            row.setOnClickListener {
                vehicleId = vehicle.id
                setVehicle(user)
            }
            vehicles.addView(row)
        }
    }

    fun setOnAddVehicleListener(listener: OnClickListener) = findViewById<View>(R.id.button_add_vehicle).setOnClickListener(listener)
}
