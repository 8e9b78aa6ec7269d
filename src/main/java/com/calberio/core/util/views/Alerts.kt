package com.calberio.core.util.views

import androidx.fragment.app.Fragment
import com.calberio.core.R
import com.`is`.android.sharedextensions.alert

/**
 * Tells that the action needs a logged-in user; its button runs onLogin (opens the login).
 * Does nothing when the fragment is detached.
 */
fun showLoginNeededAlert(fragment: Fragment, onLogin: () -> Unit) {
    fragment.context?.alert {
        titleResource = R.string.login_needed_title
        messageResource = R.string.login_needed_message
        positiveButton(R.string.login_needed_action) { onLogin() }
        negativeButton(android.R.string.cancel) {}
    }?.show()
}

@JvmName("showLoginNeededAlertFrom")
fun Fragment.showLoginNeededAlert(onLogin: () -> Unit) = showLoginNeededAlert(this, onLogin)

/**
 * Tells that the action needs the user's account linked to the operator's service; its button runs
 * onLink (opens the services). Does nothing when the fragment is detached.
 */
fun showLinkToServicesNeededAlert(fragment: Fragment, onLink: () -> Unit) {
    fragment.context?.alert {
        titleResource = R.string.link_to_services_needed_title
        messageResource = R.string.link_to_services_needed_message
        positiveButton(R.string.link_to_services_needed_action) { onLink() }
        negativeButton(android.R.string.cancel) {}
    }?.show()
}

@JvmName("showLinkToServicesNeededAlertFrom")
fun Fragment.showLinkToServicesNeededAlert(onLink: () -> Unit) = showLinkToServicesNeededAlert(this, onLink)
