/*
 * Shows the settings screen as a list fed by the view model's list data and turns the view model's
 * one-shot events into dialogs, navigation, clipboard copies and toasts. The list observer writes
 * into settingsAdapter, so the adapter has to exist before list delivers items. Picking a server,
 * either from the picker or by typing a URL, updates the server row and calls switchEnvironment.
 * The getNetworkDone event then closes any progress dialog and either offers a restart that ends
 * the process or shows a network error. The language picker saves the chosen index, applies the
 * locale at once and asks for a restart through a snackbar.
 */
package com.`is`.android.views.settings.general

import android.app.ProgressDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.edit
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.getFragmentWithFullName
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.views.withTextColor
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.tools.KeyboardTools
import com.calberio.sdk.tools.fragment.AutoClearedValue
import com.`is`.android.R
import com.`is`.android.data.settings.SettingsItem
import com.`is`.android.databinding.SettingsFragmentBinding
import com.`is`.android.sharedextensions.alert
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.sharedextensions.copyToClipboard
import com.`is`.android.sharedextensions.getSharedPrefs
import com.`is`.android.sharedextensions.indeterminateProgressDialog
import com.`is`.android.sharedextensions.toast
import com.`is`.android.tools.Tools
import com.`is`.android.views.base.BaseContentWebViewFragment
import com.`is`.android.views.settings.settingsAdapter
import com.`is`.android.views.settings.licences.LicensesFragment
import com.ncapdevi.fragnav.ToolbarOptions

import kotlin.system.exitProcess

import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : CoreFragment<SettingsFragmentBinding, SettingsViewModel>() {
    override fun hasToolbar() = ToolbarOptions(
        title = getString(R.string.settings)
    )

    override val viewModel: SettingsViewModel by viewModel()

    /**
     * Assigned in onViewCreated and read by the list observer. Every emission of list replaces the
     * items, and the async differ works out which rows changed.
     */
    private var settingsAdapter: AsyncListDifferDelegationAdapter<SettingsItem> by AutoClearedValue()

    /**
     * toast currently displayed. Will be cancelled before displaying a new toast
     */
    private var currentToast: Toast? = null

    /**
     * ProgressDialog to display while switching server
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Inflates without attaching to container, as a fragment view must be. The binding is kept so
     * later code, such as the language snackbar, can reach binding.root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        SettingsFragmentBinding.inflate(inflater, container, false)
            .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        settingsAdapter = settingsAdapter(context)

        binding.recyclerView.apply {
            adapter = settingsAdapter
        }
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so handlers stop when the view is destroyed
     * and never reach a released binding or adapter.
     */
    override fun SettingsViewModel.registerUI() {
        list.observe(viewLifecycleOwner, Observer { settingsAdapter.items = it })
        languageClicked.observe(viewLifecycleOwner, EventObserver { getLanguageAlertDialog(it)?.show() })
        licensesClicked.observe(
            viewLifecycleOwner,
            EventObserver { findNavController().navigate(LicensesFragment::class.java) }
        )

        // The previous toast is cancelled before each new one, so rapid taps replace the message
        // instead of queuing a backlog. The remaining count is whatever numberOfClicks the view
        // model sends.
        developerModeClicked.observe(
            viewLifecycleOwner,
            EventObserver { numberOfClicks ->
                currentToast?.cancel()
                currentToast = requireContext().toast("Developer mode activated in : $numberOfClicks taps")
            })

        serverSpinnerClicked.observe(
            viewLifecycleOwner,
            EventObserver { getServerUrlPickerAlertDialog(it)?.show() })
        serverUrlClicked.observe(viewLifecycleOwner, EventObserver { showServerUrlAlertDialog() })

        featuresClicked.observe(
            viewLifecycleOwner,
            EventObserver { findNavController().navigate(FeaturesFragment::class.java) }
        )

        showDeveloperModeDialog.observe(
            viewLifecycleOwner,
            EventObserver {
                showDeveloperModeAlertDialog()
            })

        // The event carries a pair: the first part goes in as the title argument and the second as
        // the HTML argument of a new BaseContentWebViewFragment.
        openWebView.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                BaseContentWebViewFragment(),
                bundleOf(
                    "INTENT_TITLE" to it.first,
                    "INTENT_HTML" to it.second
                )
            )
        })

        // Null text is skipped, so no copy and no toast happen. The confirmation always uses the
        // pref_fcm_token_copied string, whatever text was copied.
        copyToClipboard.observe(viewLifecycleOwner, EventObserver { text ->
            if (text != null) {
                context?.copyToClipboard(text)
                Tools.toast(context, getString(R.string.pref_fcm_token_copied))
            }
        })

        // The view model sends a fully qualified class name. If getFragmentWithFullName yields no
        // class, nothing happens; otherwise a new instance is cast to Fragment and navigated to.
        openCustomFragmentWithName.observe(viewLifecycleOwner, EventObserver { fragmentClassName ->
            getFragmentWithFullName(fragmentClassName)?.let { fragment ->
                findNavController().navigate(fragment.newInstance() as Fragment)
            }
        })

        getNetworkDone.observe(viewLifecycleOwner, EventObserver { fetched ->
            // progressDialog is null when the switch came from the typed URL dialog, so the safe
            // call skips dismissal. The restart is offered once the new server's network is in.
            progressDialog?.dismiss()
            // Only a successful fetch leads to the restart dialog; a failure just shows the
            // not-connected toast.
            if (fetched) showRestartDialog() else Tools.toast(context, getString(R.string.error_network_not_connected))
        })

        displayBuildInfo.observe(viewLifecycleOwner, EventObserver {
            // The qualifier sends the call to the fragment's private function instead of resolving
            // it against the SettingsViewModel receiver, which has a displayBuildInfo member of
            // its own.
            this@SettingsFragment.displayBuildInfo()
        })
    }

    /**
     * Builds the Alert Dialog allowing the user to choose one language
     */
    private fun getLanguageAlertDialog(languageItem: SettingsItem.Value<Int>) = activity?.alert {

        // The item's value is the row that is preselected. The labels come from
        // viewModel.getLocaleLanguage for each position of settings_languages_codes; that array's
        // own strings are not used, only its size.
        titleResource = R.string.langage

        // Prepare language items
        val languages = resources.getStringArray(R.array.settings_languages_codes).mapIndexed { index, _ ->
            viewModel.getLocaleLanguage(index)
        }

        // Display them
        singleChoiceItems(languages, languageItem.value) { dialog, index ->
            val locale = LocaleHelper.localeFromLanguageSelector(requireContext(), index)!!

            // Save user preference
            requireContext().getSharedPrefs()?.edit {
                // The position in the list is stored, not a language code. It is saved as a
                // string, the same form passed along with the locale to LocaleHelper.setLocale
                // below.
                putString("pref_app_locale_language", index.toString())
            }

            // Update item display
            viewModel.updateListItem(
                languageItem.copy(
                    value = index,
                    valueDescription = locale.displayName
                )
            )

            // Update app locale
            LocaleHelper.setLocale(requireContext(), Pair(locale, index.toString()))

            // Show snackbar telling the user he needs to restart the app
            Snackbar.make(binding.root, R.string.settings_language_app_restart_dialog_message, Snackbar.LENGTH_LONG)
                .withTextColor(Color.WHITE)
                .show()

            dialog.dismiss()
        }

        negativeButton(android.R.string.cancel) {
            // Nothing to do here
        }
    }

    /**
     * Builds the Alert Dialog allowing the user to choose one server
     */
    private fun getServerUrlPickerAlertDialog(serverUrlItem: SettingsItem.Value<Int>) = activity?.alert {
        titleResource = R.string.pref_server

        // Keys are the row labels and values are the URLs. Position i of keys.toList() matches
        // position i of values.toList() because both iterate the same map in the same order, so
        // the item's value is a row position.
        singleChoiceItems(viewModel.serverAddressesHashMap.keys.toList(), serverUrlItem.value) { dialog, index ->
            progressDialog = activity?.indeterminateProgressDialog(R.string.settings_loading_network)

            // Update item display
            val newUrl = viewModel.serverAddressesHashMap.values.toList()[index]

            // The progress dialog created above stays on screen until getNetworkDone arrives, and
            // that observer dismisses it.
            viewModel.updateListItem(
                serverUrlItem.copy(
                    value = index,
                    valueDescription = newUrl
                )
            )

            // switchEnvironment receives the URL string, not the row index; the outcome comes back
            // through getNetworkDone.
            viewModel.switchEnvironment(newUrl)

            dialog.dismiss()
        }

        negativeButton(android.R.string.cancel) {
            // Nothing to do here
        }
    }

    /**
     * Displays the Alert Dialog allowing the user to input a custom server url
     */
    private fun showServerUrlAlertDialog() {

        // Inflated with a null parent because the dialog, not this fragment's view, becomes its
        // container.
        val changeUrlView =
            LayoutInflater.from(requireContext()).inflate(R.layout.settings_server_url_dialog, null, false)

        val urlView = changeUrlView.findViewById<TextInputEditText>(R.id.url)!!

        // Both buttons get no-op handlers here and are rewired after show(). getButton only
        // returns the buttons once the dialog is shown, and listeners set directly on a button do
        // not auto-dismiss, so each click decides for itself whether to close the dialog.
        val alert = requireContext().alert {
            titleResource = R.string.change_base_url
            setCustomView(changeUrlView)
            positiveButton(android.R.string.ok) {
                // Nothing to do here
            }
            negativeButton(android.R.string.cancel) {
                // Nothing to do here
            }
        }.build().apply {
            show()
        }

        val keyboardTools = KeyboardTools(this)
        // Posted so it runs after the dialog's views are attached. The field is prefilled with the
        // eight-character scheme prefix and the cursor is set at 8, so typing continues right
        // after it.
        urlView.post {
            keyboardTools.showKeyboard(urlView)
            urlView.setText("https://")
            urlView.setSelection(8)
        }
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
            keyboardTools.hideKeyboard(changeUrlView.findFocus())
            alert.dismiss()
        }

        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            keyboardTools.hideKeyboard(changeUrlView.findFocus())
            var text = urlView.text.toString()

            if (!text.endsWith("/")) {
                text += "/"
            }

            // The server row is looked up by its id. If the list is not loaded yet or lacks that
            // row, only the environment switch happens.
            val item = viewModel.list.value?.firstOrNull { it.id == "select_environment_server" }
            if (item != null) {
                // A value of -1 marks a URL that matches no row of the server picker.
                item as SettingsItem.Value<Int>
                viewModel.updateListItem(
                    item.copy(
                        value = -1,
                        valueDescription = text
                    )
                )
            }

            viewModel.switchEnvironment(text)

            alert.dismiss()
        }
    }

    /**
     * Displays simple AlertDialog asking the for demo credentials
     */
    private fun showDeveloperModeAlertDialog() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.settings_demo_dialog, null, false)

        val nameView = view.findViewById<TextInputEditText>(R.id.name)!!
        val passwordView = view.findViewById<TextInputEditText>(R.id.password)!!
        val name = view.findViewById<TextInputLayout>(R.id.nameContainer)!!
        val password = view.findViewById<TextInputLayout>(R.id.passwordContainer)!!


        // isCancelable = false keeps the back key and outside taps from closing the dialog. Only
        // the rewired Cancel button or a matching name and password close it.
        val developerModeDialog = requireContext().alert {
            titleResource = R.string.demo_mode
            setCustomView(view)
            isCancelable = false

            positiveButton(android.R.string.ok) {
                // Nothing to do here
            }
            negativeButton(android.R.string.cancel) {
                // Nothing to do here
            }

        }.build().apply {
            show()
        }

        val keyboardTools = KeyboardTools(this)
        nameView.post {
            keyboardTools.showKeyboard(nameView)
        }

        // Setting negative button click to dismiss thie dialog
        developerModeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
            keyboardTools.hideKeyboard(view.findFocus())
            developerModeDialog.dismiss()
        }

        // Setting positive button click to verify demo credentials
        developerModeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // The password check runs before the name check. When both fields are blank, focusView
            // therefore ends on the name field, because its check runs last.
            var cancel = false
            var focusView: View? = null

            // Cleanup all error texts

            name.error = null
            // Errors from the previous attempt are cleared, so only the current failures are
            // displayed.
            password.error = null

            // Checking if password is blank
            if (passwordView.text.toString().isBlank()) {
                password.error = getString(R.string.error_incorrect_password)
                focusView = passwordView
                cancel = true
            }

            // Checking if name is blank
            if (nameView.text.toString().isBlank()) {
                name.error = getString(R.string.error_field_required)
                focusView = nameView
                cancel = true
            }

            if (cancel) { // there was an error during checks
                focusView?.requestFocus()
            } else { // checks passed

                // Both fields must equal the fixed strings exactly, with case and spaces counted.
                // On a match, developer mode is turned on and the dialog closes; otherwise it
                // stays open and an error toast appears.
                if (nameView.text.toString() == "demo" &&
                    passwordView.text.toString() == "instant"
                ) {
                    viewModel.activateDeveloperMode()
                    keyboardTools.hideKeyboard(view.findFocus())
                    developerModeDialog.dismiss()
                } else {
                    context?.toast(R.string.error_active_demo)
                }
            }
        }
    }

    /**
     * Display a dialog asking the user to restart the app
     */
    private fun showRestartDialog() = requireContext().alert {
        messageResource = R.string.settings_language_app_restart_dialog_message

        positiveButton(android.R.string.ok) {
            // The activity is finished and then the whole process exits with status 0. In-memory
            // state is dropped, and the next launch starts in a new process.
            requireActivity().finish()
            exitProcess(0)
        }

    }.build().show()

    /**
     * Display a dialog with build information
     */
    private fun displayBuildInfo() {
        // The assets file is read in full and the reader is closed by use. Any failure, such as
        // the file being absent, is caught and no dialog is shown.
        try {
            val buildInfo = requireContext().assets.open("buildinfo.txt").bufferedReader().use { it.readText() }
            context?.alert {
                title = "Build information"
                message = buildInfo
            }?.show()
        } catch (e: Exception) {
        }
    }
}
