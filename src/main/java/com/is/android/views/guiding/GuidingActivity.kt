package com.`is`.android.views.guiding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.`is`.android.databinding.GuidingActivityBinding
import com.`is`.android.views.guiding.map.GuidingMapFragment
import com.`is`.android.views.guiding.model.hasBikeGuiding
import com.`is`.android.views.guiding.steps.GuidingStepsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The guidance of the journey saved in GuidingRepository: its map with the step cards over it.
 * The back button leaves the guidance running (its notification brings it back); the stop button
 * ends it.
 */
class GuidingActivity : AppCompatActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, GuidingActivity::class.java)
    }

    private val viewModel: GuidingViewModel by viewModel()
    private val bikeGuidingViewModel: BikeGuidingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GuidingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created here so that the guidance starts before its fragments ask for it; a bike
        // journey's route is asked for, which its card's guidance then follows.
        viewModel.guidingRoadMapArgs.value?.takeIf { it.journey.hasBikeGuiding(this) }?.let { bikeGuidingViewModel.loadBikeGuidanceItinerary(it) }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.mapFragmentContainer.id, GuidingMapFragment.newInstance())
                .replace(binding.stepsFragmentContainer.id, GuidingStepsFragment.newInstance())
                .commit()
        }
        binding.back.setOnClickListener { finish() }
        binding.stopGuidance.setOnClickListener {
            viewModel.stopGuiding()
            finish()
        }
    }
}
