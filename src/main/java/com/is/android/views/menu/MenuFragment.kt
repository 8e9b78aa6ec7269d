package com.`is`.android.views.menu

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.calberio.core.util.Feature
import com.calberio.core.util.contact.startCreateEmail
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.user.LoggedUser
import com.calberio.sdk.models.menu.ISMenuItem
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.databinding.MenuFragmentBinding
import com.`is`.android.databinding.ProfileMenuRowBinding
import com.`is`.android.views.survey.SurveySTIFFragment
import com.`is`.android.views.user.UserViewModel
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The menu tab: the user's entry (register/login or profile), the primary entries, then the
 * secondary ones. A network module changes the primary list through applyNetworkModuleChanges.
 */
open class MenuFragment : NavigationFragment(), ItemClickListener {

    private val viewModel: MenuViewModel by viewModel()

    /** The host's user state, whose unread notification count the inbox's entry shows. */
    private val userViewModel: UserViewModel by sharedViewModel()

    private lateinit var binding: MenuFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MenuFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildMenu(null)
        viewModel.authenticatedUser.observe(viewLifecycleOwner, Observer { buildMenu(it) })
        userViewModel.notificationCount.observe(viewLifecycleOwner, Observer { buildMenu(viewModel.authenticatedUser.value) })
    }

    override fun onResume() {
        super.onResume()
        // The user may have logged in or out, or changed the profile, since the menu was built.
        if (viewModel.hasAuthentication) viewModel.loadUser()
        userViewModel.requestNotificationCounter(false)
    }

    /**
     * Entries of the primary section, in display order.
     */
    open fun primaryItems(user: LoggedUser?): MutableList<ISMenuItem> = mutableListOf<ISMenuItem>().apply {
        if (viewModel.hasAuthentication) add(userItem(user))
        if (user != null) add(MenuItem.Primary.notifications.apply { notificationCount = userViewModel.notificationCount.value ?: 0 })
        add(MenuItem.Primary.favorite)
        if (Parameters.isRidesharingMode(context)) add(MenuItem.Primary.ridesharing)
        if (Parameters.isRidesharingMode(context)) add(MenuItem.Primary.events)
        add(MenuItem.Primary.plan)
        add(MenuItem.Primary.usefulLinks)
        add(MenuItem.Primary.settings)
        Contents.get().network.takeIf { it.hasSurvey() }?.let { add(MenuItem.Primary.survey(it.urlSurvey)) }
        applyNetworkModuleChanges()
    }

    open fun secondaryItems(): MutableList<ISMenuItem> = mutableListOf(MenuItem.Secondary.contact)

    /**
     * Where a network module adds, moves or removes primary entries.
     */
    open fun MutableList<ISMenuItem>.applyNetworkModuleChanges() {}

    private fun userItem(user: LoggedUser?): ISMenuItem =
        if (user == null) {
            MenuItem.Primary.defaultUser.apply { fragmentClass = Feature.Authentication.getMainClass(context) }
        } else {
            MenuItem.Primary.connectedUser.apply {
                titleString = "${user.firstname} ${user.lastname}"
                imageUrl = user.imageUrl
                fragmentClass = Feature.Authentication.getProfileClass(context)
            }
        }

    private fun buildMenu(user: LoggedUser?) {
        fillSection(binding.containerFirstSection, primaryItems(user))
        fillSection(binding.containerSecondSection, secondaryItems())
    }

    private fun fillSection(container: LinearLayout, items: List<ISMenuItem>) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        items.forEachIndexed { index, item ->
            item.itemPosition = when (index) {
                0 -> ISMenuItem.MenuItemPosition.FIRST
                items.lastIndex -> ISMenuItem.MenuItemPosition.LAST
                else -> null
            }
            ProfileMenuRowBinding.inflate(inflater, container, true).apply {
                this.item = item
                listener = this@MenuFragment
                executePendingBindings()
            }
        }
    }

    override fun onClick(item: ISMenuItem) {
        item.tag?.let { ISApp.tagManager.track(it) }
        when (item.action) {
            ISMenuItem.Action.SWITCH_FRAGMENT, ISMenuItem.Action.RIDESHARING ->
                findNavController().navigate(item.getJavaFragmentClass())
            ISMenuItem.Action.SWITCH_FEATURE_FRAGMENT ->
                item.featureFragment?.let { findNavController().navigateToFeatureFragment(it) }
            ISMenuItem.Action.START_ACTIVITY ->
                (item.intent ?: item.activityClass?.let { Intent(context, it.java) })?.let { startSafely(it) }
            ISMenuItem.Action.START_ACTIVITY_FOR_RESULT ->
                (item.intent ?: item.activityClass?.let { Intent(context, it.java) })
                    ?.let { startActivityForResult(it, item.requestCode ?: 0) }
            ISMenuItem.Action.CUSTOM_CONTACT -> showContacts(viewModel.contacts)
            ISMenuItem.Action.SURVEY -> item.intent?.dataString?.let { openSurvey(item.titleResId, it) }
            else -> Unit
        }
    }

    /**
     * The survey asks [question]; either answer opens the survey's page, and it closes back here.
     */
    private fun openSurvey(question: Int?, link: String) {
        val navController = findNavController()
        val survey = SurveySTIFFragment.newInstance(question, link, link, false)
        survey.listener = object : SurveySTIFFragment.OnSurveySTIFFragmentInteractionListener {
            override fun onSurveyFragmentClosed() {
                navController.popBack()
            }
        }
        navController.navigate(survey)
    }

    /**
     * One contact is opened at once; several are offered in a list.
     */
    private fun showContacts(contacts: List<AppNetwork.Contact>) {
        if (contacts.size == 1) {
            openContact(contacts.first())
            return
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.menu_item_contact_us)
            .setItems(contacts.map { it.name ?: it.value }.toTypedArray()) { dialog, which ->
                openContact(contacts[which])
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun openContact(contact: AppNetwork.Contact) {
        when (contact.type) {
            AppNetwork.ContactType.EMAIL ->
                startCreateEmail(R.string.contact_email_check, contact.value, viewModel.authenticatedUser.value)
            AppNetwork.ContactType.PHONE -> startSafely(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.value)))
            else -> startSafely(Intent(Intent.ACTION_VIEW, Uri.parse(contact.value)))
        }
    }

    private fun startSafely(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity?.let { if (!it.isFinishing) AlertDialog.Builder(it).setMessage(R.string.error_no_application).show() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && viewModel.hasAuthentication) viewModel.loadUser()
    }
}
