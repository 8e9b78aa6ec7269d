/*
 * Shows the signed-in user's profile and offers edit and log-out. It shows or hides the
 * ride-sharing, community and document sections according to the app mode and the network flags.
 * onViewCreated wires the sections and observes communities, plus the document status when the
 * wallet is enabled. It then fills the fields from the current user through setUser. Both edit
 * buttons open UserUpdateActivity for a result. An OK result reloads the user from Contents and
 * asks a parent UserProfileTabFragment to refresh its cover.
 */
package com.`is`.android.views.user.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calberio.core.util.Feature
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.user.User
import com.`is`.android.helper.SharedPreferencesHelper
import com.ncapdevi.fragnav.NavListener
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The USER page of the profile: the user's details, with an edit button, and what the network
 * adds (ride-sharing preferences and vehicles, community, identity document). Its menu logs out.
 */
class UserProfileFragment : NavigationFragment() {

    private val viewModel: UserProfileViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the menu callbacks below never run and the logout item is never shown.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.user_profile_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ridesharing = Parameters.isRidesharingMode(context)
        val network = Contents.get().network
        // true opens the update screen with the contact information; the preferences' own edit
        // button below passes false.
        view.findViewById<View>(R.id.iv_profile_edit)!!.setOnClickListener { editProfile(true) }
        view.findViewById<UserPreferencesView>(R.id.infoPrefUser)!!.apply {
            visibility = if (ridesharing) View.VISIBLE else View.GONE
            // The edit icon is shown although the switches stay read-only, because editing happens
            // in UserUpdateActivity.
            setEditPreferenceVisibility(true)
            setOnEditClickListener(View.OnClickListener { editProfile(false) })
        }
        view.findViewById<View>(R.id.user_vehicle_view)!!.visibility = if (ridesharing) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.profile_community)!!.visibility = if (network.enableCommunities()) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.profile_document)!!.visibility = if (network.enableWallet()) View.VISIBLE else View.GONE

        // The user's community is matched by id on each emission. When nothing matches, the
        // no-community text is shown.
        viewModel.communities.observe(viewLifecycleOwner, Observer { communities ->
            val mine = communities.firstOrNull { it.id == Contents.get().userManager.user?.communityId }
            view.findViewById<TextView>(R.id.tv_community_name)!!.text = mine?.name ?: getString(R.string.user_profile_no_community)
        })
        // The status is observed and fetched only when the wallet is on, which matches the
        // profile_document section shown above.
        if (network.enableWallet()) {
            // A null statusKyc leaves the text empty. Otherwise the enum constant's name is shown
            // as is, for example VALIDATED.
            viewModel.userDocumentStatus.observe(viewLifecycleOwner, Observer { status ->
                view.findViewById<TextView>(R.id.tv_document_name)!!.text = status.statusKyc?.name
            })
            viewModel.fetchUserDocumentStatus()
        }
        // With no user, the fields keep the texts from the layout.
        Contents.get().userManager.user?.let { setUser(it) }
    }

    fun setUser(user: User) {
        // Returns at once when there is no view, so a call from outside after onDestroyView does
        // nothing.
        val root = view ?: return
        root.findViewById<TextView>(R.id.first_name)!!.text = user.firstname
        root.findViewById<TextView>(R.id.last_name)!!.text = user.lastname
        root.findViewById<TextView>(R.id.txt_item_email)!!.text = user.email
        root.findViewById<TextView>(R.id.txt_item_phone)!!.text = user.phone
        root.findViewById<TextView>(R.id.birthDate)!!.text = user.birthdate
        root.findViewById<TextView>(R.id.text_item_address)!!.text = user.address
        root.findViewById<TextView>(R.id.text_item_city)!!.text = user.city
        root.findViewById<TextView>(R.id.text_item_postalcode)!!.text = user.postalcode
        root.findViewById<UserPreferencesView>(R.id.infoPrefUser)!!.setPreferences(user)
        // The vehicle view is filled even when ride-sharing hides it.
        root.findViewById<UserVehicleView>(R.id.user_vehicle_view)!!.setVehicle(user)
    }

    private fun editProfile(withContactInformation: Boolean) {
        startActivityForResult(
            Intent(context, UserUpdateActivity::class.java)
                .putExtra(UserUpdateActivity.HAS_CONTACT_INFORMATION, withContactInformation),
            UserUpdateActivity.USER_UPDATE_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, including a cancelled update, leaves the screen as it was.
        if (requestCode == UserUpdateActivity.USER_UPDATE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Contents.get().userManager.user?.let { setUser(it) }
            (parentFragment as? UserProfileTabFragment)?.refreshUserCover()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.user_profile, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.logout) return super.onOptionsItemSelected(item)
        logout()
        return true
    }

    /**
     * The user screens (UserViewModel: the back end's logout, with her token) hear it first, by
     * broadcast; then the device forgets the user and their token.
     */
    fun logout() {
        val context = context ?: return
        // sendBroadcastSync runs the receivers before it returns, so they still see the user and
        // token that the next two calls erase.
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(Intent(Feature.Authentication.INTENT_USER_DISCONNECTED))
        SharedPreferencesHelper.userDisconnected(context)
        Contents.get().userManager.clearUser()
        // Goes back only when the host context is a NavListener; otherwise the screen stays open
        // after logout.
        if (context is NavListener) findNavController().popBack()
    }
}
