/*
 * Shows one taxi offer that is passed in as a parcelable argument. newInstance stores the TaxiItem
 * in the arguments, and onCreateView reads it back, binds it to the layout and lists its drivers
 * through DriversAdapter. Each driver row's call button opens the phone dialer with that driver's
 * number.
 */
package com.calberio.route.ui.roadmap

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.route.databinding.AvailableDriverItemLayoutBinding
import com.calberio.route.databinding.AvailableTaxiFragmentBinding
import com.calberio.route.data.taxi.model.TaxiDriver
import com.calberio.route.data.taxi.model.TaxiItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * A taxi trip of the results: its duration and hours, and the drivers who can do it, each with a
 * button that dials them.
 */
class AvailableTaxiFragment : NavigationFragment() {

    companion object {
        private const val INTENT_TAXI_ITEM = "intent-taxi-item"

        /**
         * The item travels in the arguments, so it is restored with the fragment after recreation.
         */
        fun newInstance(taxiItem: TaxiItem) = AvailableTaxiFragment().apply {
            arguments = bundleOf(INTENT_TAXI_ITEM to taxiItem)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AvailableTaxiFragmentBinding.inflate(inflater, container, false)
        // The argument is read as nullable; without it, the layout gets null and the driver list
        // is empty.
        val taxiItem = requireArguments().getParcelable<TaxiItem>(INTENT_TAXI_ITEM)
        binding.data = taxiItem
        binding.driversRecyclerView.layoutManager = LinearLayoutManager(inflater.context)
        // The driver list is fixed at creation; the adapter never changes it.
        binding.driversRecyclerView.adapter = DriversAdapter(taxiItem?.drivers.orEmpty())
        return binding.root
    }

    private class DriversAdapter(private val drivers: List<TaxiDriver>) : RecyclerView.Adapter<DriversAdapter.DriverViewHolder>() {

        class DriverViewHolder(val binding: AvailableDriverItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DriverViewHolder(AvailableDriverItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
            val driver = drivers[position]
            holder.binding.item = driver
            /**
             * Applies the new driver at once, so a recycled row does not show the previous driver
             * until the next frame.
             */
            holder.binding.executePendingBindings()
            /**
             * ACTION_DIAL only fills in the dialer, so no call permission is needed, and the user
             * still places the call.
             */
            holder.binding.callButton.setOnClickListener { view ->
                view.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${driver.phone}")))
            }
        }

        override fun getItemCount() = drivers.size
    }
}
