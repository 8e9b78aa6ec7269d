/*
 * Runs the password reset screen for an email and reset token taken from its arguments, handing
 * both to a PasswordResetViewModel obtained through Koin. The layout is data-bound to that view
 * model, which reports outcomes as events. On success this screen is replaced with
 * PasswordChangedFragment. On error, a message is chosen from the HTTP code and the JSON error
 * body and shown in an alert. A contact event opens the contact item.
 */
package com.`is`.android.views.passwordreset

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.calberio.sdk.result.ErrorBody
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.result.Result
import com.`is`.android.R
import com.`is`.android.databinding.ResetPasswordFragmentBinding
import com.`is`.android.tools.Tools
import com.`is`.android.views.passwordreset.passwordchanged.PasswordChangedFragment
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

import org.koin.androidx.viewmodel.ext.android.getViewModel

import java.net.HttpURLConnection

class PasswordResetFragment : NavigationFragment() {

    private lateinit var binding: ResetPasswordFragmentBinding

    /**
     * Resolved on first access; NONE skips locking, which holds only while the fragment touches it
     * from the main thread.
     */
    private val viewModel: PasswordResetViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<PasswordResetViewModel>()}

    override fun hasToolbar() = ToolbarOptions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both come from the arguments under the companion keys and are null if the caller omitted
        // them.
        val email = arguments?.getString(PASSWORD_REQUEST_EMAIL)
        val token = arguments?.getString(PASSWORD_REQUEST_TOKEN)

        // A missing email or token is treated as an expired link: a toast is shown only if a
        // context is attached, the screen is popped, and the view model is left without email and
        // token.
        if (email == null || token == null) {
            context?.let {
                Toast.makeText(
                        it,
                        R.string.password_token_expired_error,
                        Toast.LENGTH_SHORT
                ).show()
            }

            findNavController().popBack()
        } else {
            viewModel.email = email
            viewModel.token = token
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets LiveData referenced in the layout refresh the bound views
        // while this fragment is active.
        binding = ResetPasswordFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@PasswordResetFragment.viewModel
            lifecycleOwner = this@PasswordResetFragment
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.apply {
            // Observers use viewLifecycleOwner so they are removed when the view is destroyed;
            // each lambda is wrapped in EventObserver.
            passwordSuccessEvent.observe(viewLifecycleOwner, EventObserver {
                passwordSuccessfullyReset()
            })
            passwordErrorEvent.observe(viewLifecycleOwner, EventObserver {
                serverResponseError(it)
            })
            contactEvent.observe(viewLifecycleOwner, EventObserver {
                Tools.handleContactItem(context)
            })
        }
    }

    private fun passwordSuccessfullyReset() {
        findNavController().replace(PasswordChangedFragment())
    }

    private fun serverResponseError(serverResponse: Result.Error) {
        //We display a relevant alert according to the error code
        // 400 : wrong request's body, detailed by the error body code
        // 404 : no user for this mail
        //In every other case, a generic alert
        val errorMessage = when (serverResponse.code) {
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                // A malformed body throws JsonParseException and becomes null, so it falls through
                // to the generic data error.
                val body = try {
                    Gson().fromJson(serverResponse.body, ErrorBody::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // Example: a 400 whose body code is PASSWORD_RESET_TOKEN_INVALID gives the
                // expired-token message; any other code, or no body, gives the generic data error.
                when (body?.code) {
                    PASSWORD_INVALID -> getString(R.string.password_invalid_error)
                    RESET_TOKEN_INVALID -> getString(R.string.password_token_expired_error)
                    else -> getString(R.string.password_data_error)
                }
            }
            HttpURLConnection.HTTP_NOT_FOUND -> getString(R.string.password_user_not_found_error)
            else -> getString(R.string.password_data_error)
        }

        // The issue description stays visible after the alert is dismissed, as nothing here hides
        // it again.
        binding.tvUpdatePasswordIssueDesc.visibility = View.VISIBLE
        showDefaultErrorAlert(errorMessage)
    }

    private fun showDefaultErrorAlert(errorMsg: String) {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        AlertDialog.Builder(context)
                .setMessage(errorMsg)
                .setPositiveButton(getString(R.string.KEY_OK), null)
                .create()
                .show()
    }

    companion object {
        /**
         * Argument keys a caller must set; if either is absent, onCreate shows the expired message
         * and pops back.
         */
        const val PASSWORD_REQUEST_EMAIL = "PASSWORD_REQUEST_EMAIL"
        const val PASSWORD_REQUEST_TOKEN = "PASSWORD_REQUEST_TOKEN"

        /**
         * Values compared with ErrorBody.code, and only for a 400 response.
         */
        private const val PASSWORD_INVALID = "PASSWORD_INVALID"
        private const val RESET_TOKEN_INVALID = "PASSWORD_RESET_TOKEN_INVALID"

    }
}
