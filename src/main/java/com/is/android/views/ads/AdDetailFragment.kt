/*
 * Shows one ride-sharing ad from its fragment arguments, which also carry the list of ads and the
 * display context. onCreate copies the arguments into the shared AdViewModel before any view
 * exists. showAd fills the card and then refreshes the options menu, whose items depend on whether
 * the ad is enabled. Each menu action opens a confirmation dialog that is handed this fragment.
 * The callWS methods run the view model's requests: enabling or disabling re-fetches the ad,
 * deleting shows a toast and pops back.
 */
package com.`is`.android.views.ads

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.components.mapper.JsonMapper
import com.`is`.android.domain.ridesharing.ad.RideSharingAd
import com.`is`.android.sharedextensions.alert
import com.`is`.android.sharedextensions.toast
import com.`is`.android.views.ads.edit.EditAdActivity
import com.`is`.android.views.ads.edit.EditAdStepperActivity
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * One of the user's own ads in full: its card, and a menu to edit, disable or activate, and
 * delete it. Every change is confirmed first and then the ad is fetched again.
 */
class AdDetailFragment : NavigationFragment() {

    /**
     * Set only from the arguments or from a fetch result, so the menu and view code check
     * isInitialized before reading it.
     */
    lateinit var currentAd: RideSharingAd
    private var adContext = RideSharingAd.Context.FULL_DETAILS
    private var ads: List<RideSharingAd> = emptyList()

    /**
     * Lazy, so requireContext is called only at first use in onCreate, once the fragment is
     * attached.
     */
    private val viewModel: AdViewModel by lazy {
        ViewModelProvider(this, AdViewModelFactory(AdRepository.getInstance(Parameters.getNetwork(requireContext()))))
            .get(AdViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let { args ->
            args.getParcelable<RideSharingAd>(ARG_AD)?.let { currentAd = it }
            ads = args.getParcelableArrayList<RideSharingAd>(ARG_ADS) ?: emptyList()
            // valueOf expects an enum name such as newInstance writes; any other string throws
            // IllegalArgumentException.
            args.getString(ARG_CONTEXT)?.let { adContext = RideSharingAd.Context.valueOf(it) }
        }
        viewModel.ads = ads
        // The view model gets the ads and the current ad again on each creation of the fragment.
        if (this::currentAd.isInitialized) viewModel.currentAd = currentAd
    }

    /** The toolbar that holds the ad's menu. */
    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.ad_details))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ad_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this::currentAd.isInitialized) showAd(view)
    }

    /**
     * Defaults to the fragment's view and returns when there is none, so a fetch result arriving
     * without a view changes nothing on screen.
     */
    private fun showAd(view: View? = this.view) {
        view ?: return
        AdAdapter(requireActivity(), adContext).fillRideSharingAd(view.findViewById(R.id.ad_detail_card), currentAd)
        view.findViewById<View>(R.id.editStepButton).setOnClickListener {
            // The stepper screen gets the ad as a JSON string, while EditAdActivity below gets the
            // Parcelable itself.
            startActivity(Intent(context, EditAdStepperActivity::class.java)
                .putExtra(EditAdStepperActivity.INTENT_AD, JsonMapper.mapper().writeValueAsString(currentAd)))
        }
        // Re-runs onPrepareOptionsMenu so the disable and activate items follow the ad's
        // isEnabled.
        activity?.invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.ad_detail_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (!this::currentAd.isInitialized) return
        // Exactly one of the two items is visible: disable for an enabled ad, activate otherwise.
        menu.findItem(R.id.action_disable_ad)?.isVisible = currentAd.isEnabled
        menu.findItem(R.id.action_activate_ad)?.isVisible = !currentAd.isEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!this::currentAd.isInitialized) return super.onOptionsItemSelected(item)
        when (item.itemId) {
            R.id.action_edit_ad -> startActivity(Intent(context, EditAdActivity::class.java).putExtra(EditAdActivity.INTENT_AD, currentAd))
            R.id.action_disable_ad -> alert(ConfirmDisableBuilder(this, currentAd.id)).show()
            R.id.action_activate_ad -> alert(ConfirmActivateBuilder(this, currentAd.id)).show()
            R.id.action_delete_ad -> alert(DeleteAdBuilder(this)).show()
            else -> return super.onOptionsItemSelected(item)
        }
        // True marks the item as handled; ids not listed fall through to the superclass.
        return true
    }

    fun callWSEnableAd(idAd: String) {
        viewModel.enableAd(idAd, { fetchAd() }, ::showError)
    }

    fun callWSDisableAd(idAd: String) {
        viewModel.disableAd(idAd, { fetchAd() }, ::showError)
    }

    fun callWSDeleteAd() {
        viewModel.deleteAd(currentAd.id, {
            context?.toast(R.string.ad_deleted)?.show()
            findNavController().popBack()
        }, ::showError)
    }

    /** Fetches the current ad again and shows it; then runs [done]. */
    fun fetchAd(done: () -> Unit = FetchAdEmpty) {
        // Without a signed-in user nothing is fetched, and done is not run either.
        val user = Contents.get().userManager.user ?: return
        // Only the first returned ad is kept; an empty result leaves the current ad and view
        // unchanged, but done still runs.
        viewModel.remoteAds(currentAd.id, user.id, { result ->
            result.ridesharingads.firstOrNull()?.let {
                currentAd = it
                viewModel.currentAd = it
                showAd()
            }
            done()
        }, ::showError)
    }

    private fun showError() {
        context?.toast(R.string.error_exception)?.show()
    }

    companion object {
        private const val ARG_AD = "intent_ad"
        private const val ARG_ADS = "intent_ads"
        private const val ARG_CONTEXT = "intent_ad_context"

        @JvmStatic
        fun newInstance(activity: Activity, context: RideSharingAd.Context, ads: List<RideSharingAd>, ad: RideSharingAd) =
            AdDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_AD, ad)
                    // Copied into an ArrayList because putParcelableArrayList takes only that
                    // type.
                    putParcelableArrayList(ARG_ADS, ArrayList(ads))
                    putString(ARG_CONTEXT, context.name)
                }
            }
    }
}
