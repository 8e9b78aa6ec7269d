/*
 * Backs a menu screen by exposing whether login is offered, the signed-in user as LiveData, and a
 * locale-filtered contact list. The injected user use case and network manager feed these values.
 * `authenticatedUser` stays empty until `loadUser` runs the use case in `viewModelScope` and posts
 * either the user or null. `contacts` is rebuilt from the network manager on every read.
 */
package com.`is`.android.views.menu

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.domain.GetAuthenticatedUserUseCase
import com.calberio.core.util.Feature
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.hasFeature
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.user.LoggedUser
import com.`is`.android.Parameters
import com.`is`.android.R
import org.koin.core.KoinComponent
import org.koin.core.inject

class MenuViewModel(private val context: Context) : ViewModel(), KoinComponent {

    private val getUser: GetAuthenticatedUserUseCase by inject()
    private val networkManager: AppNetworkManager by inject()

    /**
     * Evaluated once on first access; true when the authentication feature (defaulting to false)
     * or the login parameter is enabled.
     */
    val hasAuthentication by lazy {
        hasFeature(context, Feature.Authentication, false) || Parameters.hasLoginFeature(context)
    }

    private val _authenticatedUser = MediatorLiveData<LoggedUser>()
    val authenticatedUser: LiveData<LoggedUser>
        get() = _authenticatedUser

    val contacts: List<AppNetwork.Contact>
        get() {
            // Sorting before filtering keeps the surviving contacts in `order` sequence.
            val contacts = networkManager.network.contacts.sortedBy { it.order }
            // Single email fallback, returned only when no contact matches the locale.
            val defaultContact = listOf(AppNetwork.Contact(
                    "contact_email",
                    "",
                    context.getString(R.string.contact_email_is),
                    AppNetwork.ContactType.EMAIL,
                    99,
                    ""
            ))
            // With a null locale only contacts with an empty `lang` pass; with "fr", contacts
            // tagged "" or "FR" stay and "en" is dropped.
            val locale = LocaleHelper.localeFromLanguageSelector(context, 0)
            // Contacts without a language are shown for every locale
            return contacts.filter { it.lang == "" || it.lang.toLowerCase() == (locale?.language?.toLowerCase() ?: "") }.ifEmpty { defaultContact }
        }


    fun loadUser() {
        viewModelScope.task {
            request {
                getUser()
            }
            success { user ->
                _authenticatedUser.value = user
            }
            // A failed load clears any user set by an earlier success.
            error {
                _authenticatedUser.value = null
            }
        }
    }

}
