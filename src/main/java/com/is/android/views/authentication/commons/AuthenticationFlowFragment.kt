/*
 * Shows an authentication entry screen inside a navigation stack, offering login, registration
 * and, depending on configuration, a skip or close control. Views are bound once from
 * onViewCreated, and the visibility of each control is derived from
 * Parameters.hasRidesharingAndTransport and several boolean resources. Login and registration
 * start an activity for result under one request code. An OK result sends a local
 * "INTENT_USER_CONNECTED" broadcast and pops this fragment. The status bar is made light on resume
 * and set back according to has_light_status_bar on pause.
 */
package com.`is`.android.views.authentication.commons

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calberio.tagmanager.tags.MixPanelTags
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.tools.Tools
import com.`is`.android.views.MainActivityViewModel
import com.`is`.android.views.authentication.login.LoginManagerActivity
import com.`is`.android.views.authentication.registration.RegistrationManagerActivity
import com.`is`.android.views.welcome.WelcomeLayout
import com.ncapdevi.fragnav.NavigationFragment
import dev.chrisbanes.insetter.Insetter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AuthenticationFlowFragment : NavigationFragment() {
    private var skipButton: Button? = null
    private var submitLoginButton: Button? = null
    private var orLabel: TextView? = null
    private var registerButton: Button? = null
    private var closeButton: AppCompatImageButton? = null
    private var skipTopSeparator: View? = null
    private var welcomeLayout: WelcomeLayout? = null
    private var authenticationLayout: ConstraintLayout? = null

    private val viewModel: MainActivityViewModel by sharedViewModel()

    /**
     * Source-only marker for the launch type argument; it checks nothing, and the callers here
     * pass LOGIN or REGISTER.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Action

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.authentication_flow_activity, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    override fun onResume() {
        super.onResume()
        activity?.setLightStatusBar()
    }

    override fun onPause() {
        super.onPause()
        // When the resource says the app has no light status bar, the light style set in onResume
        // is cleared; otherwise it stays light.
        if (!resources.getBoolean(R.bool.has_light_status_bar)) {
            activity?.clearLightStatusBar()
        } else {
            activity?.setLightStatusBar()
        }
    }

    private fun initViews(rootView: View) {
        skipButton = rootView.findViewById(R.id.btn_skip)
        submitLoginButton = rootView.findViewById(R.id.ButtonSubmit)
        orLabel = rootView.findViewById(R.id.orLabel)
        registerButton = rootView.findViewById(R.id.registerButton)
        closeButton = rootView.findViewById(R.id.iv_login_close)
        authenticationLayout = rootView.findViewById(R.id.authentication_layout)
        welcomeLayout = rootView.findViewById(R.id.welcome_layout)
        skipTopSeparator = rootView.findViewById(R.id.separator)

        registerButton?.setOnClickListener {
            launch(RegistrationManagerActivity::class.java, REGISTER)
            ISApp.tagManager.track(MixPanelTags.CREATE_ACCOUNT.tag)
        }
        submitLoginButton?.setOnClickListener(View.OnClickListener {
            launch(LoginManagerActivity::class.java, LOGIN)
        })

        // When true, the skip button and separator are hidden and the close button is shown
        // instead.
        val isAuthMandatory = Parameters.hasRidesharingAndTransport(rootView.context)

        skipButton?.also { button ->
            button.visibility = if (!isAuthMandatory) View.VISIBLE else View.GONE
            button.setOnClickListener {
                findNavController().popBack()
            }
        }

        // The separator and skip button are assigned again further down from has_login_mandatory,
        // and those later assignments are the ones that remain.
        skipTopSeparator?.isVisible = !isAuthMandatory

        // The close button takes over from the skip button and sits below the status bar
        closeButton?.also { view ->
            Insetter.setOnApplyInsetsListener(view) { _, insets, initialState ->
                view.isVisible = isAuthMandatory

                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Starting from the initial margin keeps repeated dispatches from stacking: an
                    // initial top of 16px plus a 72px status bar inset always gives 88px.
                    val top = initialState.margins.top + insets.systemWindowInsetTop
                    setMargins(leftMargin, top, rightMargin, bottomMargin)
                }

                view.setOnClickListener {
                    findNavController().popBack()
                }
            }
        }

        authenticationLayout?.also { container ->
            Insetter.setOnApplyInsetsListener(container) { _, insets, initialState ->
                (container.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    val top = initialState.margins.top + insets.systemWindowInsetTop
                    setMargins(leftMargin, top, rightMargin, bottomMargin)
                }
            }
        }

        // In connection-only mode, only login remains, so the register button and its "or" label
        // are hidden.
        if (rootView.resources.getBoolean(R.bool.has_connection_only)) {
            registerButton?.visibility = View.GONE
            orLabel?.visibility = View.GONE
        }

        val isLoginMandatory = rootView.resources.getBoolean(R.bool.has_login_mandatory)
        skipTopSeparator?.isVisible = !isLoginMandatory

        skipButton?.isVisible = !isLoginMandatory

        setAuthenticationLayout(rootView)
    }

    private fun setAuthenticationLayout(view: View) {
        val resourceName = "bg_splash_layout"
        val resId = Tools.getResourcesFromName(view.context, resourceName)
        // A result of 0 means no resource with that name was found, so the layout keeps its
        // default background.
        if (resId != 0) {
            authenticationLayout?.background = ContextCompat.getDrawable(view.context, resId)
        }

        // Welcome content comes from the view model shared with the activity.
        welcomeLayout?.build(viewModel.welcomeResources)
    }

    private fun <T : ManagerActivity<*>> launch(
            clazz: Class<T>,
            @Action type: String
    ) {
        activity?.let {
            // For package p and type LOGIN, the action is "p.LOGIN". If no activity resolves that
            // action, an explicit intent for clazz is used instead.
            val packageName = "${it.packageName}.$type"
            Intent(packageName).let { i ->
                if (i.resolveActivity(it.packageManager) == null) {
                    Intent(context, clazz)
                } else {
                    i
                }
            }.also { startActivityForResult(it, FROM_AUTHENTICATION_REQUEST_CODE) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        context?.let { context ->
            if (requestCode == FROM_AUTHENTICATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("INTENT_USER_CONNECTED"))
                findNavController().popBack()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // When login is mandatory, back closes the whole host activity and the method returns
        // false; otherwise it returns true.
        val hasLoginMandatory = resources.getBoolean(R.bool.has_login_mandatory)
        if (hasLoginMandatory) activity?.finish()

        return !hasLoginMandatory
    }

    companion object {
        /**
         * Used both to start login or registration and to match their result in onActivityResult.
         */
        const val FROM_AUTHENTICATION_REQUEST_CODE = 2000
        const val LOGIN = "LOGIN"
        const val REGISTER = "REGISTER"
    }
}
