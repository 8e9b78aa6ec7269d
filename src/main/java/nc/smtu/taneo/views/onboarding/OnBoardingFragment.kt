/*
 * Runs the onboarding carousel, a ViewPager of full-size images with a linked tab indicator, bound
 * to OnBoardingViewModel through data binding. The view model and adapter are created once in
 * onCreate and reused if the view is rebuilt. Each page change is reported to the view model so it
 * can flag the last page, and the view model's start event pops this fragment off the navigation
 * stack.
 */
package nc.smtu.taneo.views.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.calberio.sdk.result.EventObserver
import com.ncapdevi.fragnav.NavigationFragment

import nc.smtu.taneo.R
import nc.smtu.taneo.databinding.OnBoardingFragmentBinding

class OnBoardingFragment : NavigationFragment() {

    private lateinit var binding: OnBoardingFragmentBinding

    private lateinit var viewModel: OnBoardingViewModel
    private var adapter : OnBoardingPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model is returned across view recreation.
        viewModel = ViewModelProvider(this).get(OnBoardingViewModel::class.java)
        adapter = OnBoardingPagerAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnBoardingFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner, so the observer is tied to the view's lifetime rather
        // than the fragment's.
        viewModel.startEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBack()
        })


        binding.onboardingPager?.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.onboardingPager)

        binding.onboardingPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Selecting page 2, the last of three, sets lastItem true in the view model, and any
            // earlier page sets it false.
            override fun onPageSelected(position: Int) {
                viewModel.showItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    inner class OnBoardingPagerAdapter : PagerAdapter() {

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val imageView = ImageView(collection.context)
            imageView.setPadding(0, 0, 0, 0)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // These positions match ONBOARDING_PAGES_COUNT. A position above 2 would get an image
            // view with no drawable.
            when (position) {
                0 -> imageView.setImageResource(R.drawable.ic_onboarding1)
                1 -> imageView.setImageResource(R.drawable.ic_onboarding2)
                2 -> imageView.setImageResource(R.drawable.ic_onboarding3)
            }
            collection.addView(imageView)
            return imageView
        }

        override fun destroyItem(collection: ViewGroup, position: Int, obj: Any) {
            collection.removeView(obj as View)
        }

        override fun getCount(): Int {
            return OnBoardingViewModel.ONBOARDING_PAGES_COUNT
        }

        /**
         * instantiateItem returns the page view itself as the key, so a page matches only when the
         * view and the key are the same object.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }

}
