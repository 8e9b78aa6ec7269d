/*
 * Lists a user's vehicles as rows, marks the one whose id is vehicleId, and lets a tap change the
 * pick. setVehicle rebuilds every row on each call. A tap sets vehicleId and calls setVehicle
 * again with the same user. What the add button does is left to the caller through
 * setOnAddVehicleListener.
 */
package com.`is`.android.views.user.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.`is`.android.R
import com.`is`.android.databinding.UserVehicleItemBinding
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
        vehicles = findViewById(R.id.view_vehicles)!!
    }

    fun setVehicle(user: User?) {
        // Each call starts from an empty container, so calling it again replaces the rows instead
        // of adding to them.
        vehicles.removeAllViews()
        val list = user?.vehicles.orEmpty()
        // Picks the first vehicle only when none is picked yet. An earlier pick is kept even if
        // the list lacks it; for example, vehicleId 7 with vehicles 3 and 5 marks no row.
        if (vehicleId == 0 && list.isNotEmpty()) vehicleId = list.first().id
        val inflater = LayoutInflater.from(context)
        list.forEach { vehicle ->
            val row = UserVehicleItemBinding.inflate(inflater, vehicles, false)
            row.textVehicleBrand.text = vehicle.brand
            row.textVehicleModel.text = vehicle.model
            row.textAvailablePlaces.text = vehicle.seats.toString()
            // INVISIBLE keeps the marker's space, so marked and unmarked rows line up.
            row.selectedCar.visibility = if (vehicle.id == vehicleId) View.VISIBLE else View.INVISIBLE
            row.root.setOnClickListener {
                vehicleId = vehicle.id
                // Redraws every row so that only the newly picked vehicle is marked.
                setVehicle(user)
            }
            vehicles.addView(row.root)
        }
    }

    fun setOnAddVehicleListener(listener: OnClickListener) = findViewById<View>(R.id.button_add_vehicle)!!.setOnClickListener(listener)
}
