package com.`is`.android.views.tutorials

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.`is`.android.R
import com.`is`.android.databinding.ActivityWalkThroughBinding

/**
 * Shows the picture of a tutorial (extra TUTOURL); a tap closes it.
 */
class WalkThroughActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWalkThroughBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getStringExtra(EXTRA_URL)?.let { Glide.with(this).load(it).into(binding.featurePreview) }
        binding.container.setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_URL = "TUTOURL"

        /**
         * Presents a new feature once: its title and text, pointing at its view when it has one;
         * the feature is then marked seen.
         */
        fun presentFeature(context: Context, feature: String, walkThrough: IWalkThrough) {
            val target = walkThrough.getViewToTarget()
            AlertDialog.Builder(context)
                .setTitle(walkThrough.getTitleTarget())
                .setMessage(walkThrough.getDescriptionTarget())
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener {
                    Features.setNewFeature(context, feature, false)
                    walkThrough.onFeatureCompleted()
                }
                .show()
            target?.isPressed = true
        }
    }
}
