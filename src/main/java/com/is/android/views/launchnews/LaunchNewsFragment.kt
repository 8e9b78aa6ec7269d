/*
 * Shows a single launch news item as an image with close and more-info buttons, and closes itself
 * after the item's display time. Each news value observed from the view model is passed to
 * LaunchNewsManager.insert and then bound to the layout. A main-thread Handler schedules the
 * shared runnable for auto-close, and onDestroy cancels it. Tapping more info opens the link in a
 * web view activity and pops this fragment.
 */
package com.`is`.android.views.launchnews

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.calberio.core.util.CoreFragment
import com.`is`.android.R
import com.`is`.android.data.launchnews.datasource.LaunchNewsManager
import com.`is`.android.data.launchnews.model.LaunchNews
import com.`is`.android.databinding.LaunchNewsFragmentBinding
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.views.base.BaseContentWebViewActivity
import com.ncapdevi.fragnav.ToolbarOptions
import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class LaunchNewsFragment : CoreFragment<LaunchNewsFragmentBinding, LaunchNewsViewModel>() {

    override val viewModel: LaunchNewsViewModel by viewModel()
    private var handler: Handler? = null
    /**
     * One runnable instance is kept so that removeCallbacks can cancel exactly the auto-close that
     * was posted.
     */
    private var runnable: Runnable = Runnable { close() }

    override fun hasToolbar() =
        ToolbarOptions()

    /**
     * Only the exit and pop-exit animations are set, so the screen slides down when leaving and
     * appears without animation.
     */
    override fun transactionOptions(): FragNavTransactionOptions? =
        FragNavTransactionOptions.Builder().customAnimations(
            0,
            R.anim.slide_down,
            0,
            R.anim.slide_down
        ).build()

    override fun LaunchNewsViewModel.registerUI() {
        singleNews.observe(
            viewLifecycleOwner,
            Observer { launchNews ->
                LaunchNewsManager.insert(launchNews)
                binding.apply {
                    moreInfoButton.visibleOrGone(
                        !launchNews.moreInfoLink?.url.isNullOrEmpty()
                    )

                    closeButton.setOnClickListener {
                        close()
                    }
                    moreInfoButton.setOnClickListener {
                        onMoreInfoClicked(launchNews)
                    }
                    Glide.with(requireContext())
                        .load(launchNews.picture)
                        .into(imgAds)

                    // closes the news automatically after its display time (in seconds)
                    handler?.removeCallbacks(runnable)
                    // Earlier timers are removed first so an earlier news item cannot close the
                    // screen early; a displayTime of 5 posts the close after 5000 ms.
                    handler = Handler(Looper.getMainLooper()).also {
                        it.postDelayed(runnable, launchNews.displayTime * 1000)
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        // Without this, a pending auto-close could call close() after the fragment is destroyed.
        handler?.removeCallbacks(runnable)
        super.onDestroy()
    }

    fun close() {
        findNavController().popBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LaunchNewsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun onMoreInfoClicked(launchNews: LaunchNews) {
        val intent = Intent(context, BaseContentWebViewActivity::class.java).apply {
            // The URL may be null here, because the button is only hidden when the link is missing
            // or empty.
            putExtra("INTENT_HTML", launchNews.moreInfoLink?.url)
            putExtra("OPEN_EXTERNAL", false)
        }
        startActivity(intent)
        // The news screen is dismissed as soon as the web view is launched.
        close()
    }
}
