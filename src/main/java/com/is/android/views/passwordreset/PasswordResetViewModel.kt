/*
 * Drives the password reset form. It holds the visibility and loading flags that the layout binds
 * to, plus the entered password. It reports results through one-shot LiveData events. Validation
 * gates the request: only a password of at least six characters reaches requestResetPassword. That
 * method launches a coroutine in a scope built on the main dispatcher and parentJob, calls the use
 * case with email and token, and publishes success or error. Clearing the view model cancels
 * parentJob, which stops any request still running.
 */
package com.`is`.android.views.passwordreset

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.Result
import com.`is`.android.data.authentication.model.ResetPasswordRequest
import com.`is`.android.domain.usecases.PasswordResetUseCase
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PasswordResetViewModel(
        private val resetPassword: PasswordResetUseCase,
        dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {

    /**
     * Parent of every request coroutine, so cancelling it in onCleared cancels them all together.
     */
    private val parentJob: CompletableJob = Job()
    private val scope = CoroutineScope(dispatcherProvider.main + parentJob)

    val loadingState = ObservableBoolean(false)
    val passwordVisible = ObservableBoolean(false)
    val alertVisible = ObservableBoolean(false)

    /**
     * Callers must assign email and token before a valid password is submitted; reading either
     * while unset throws UninitializedPropertyAccessException inside the coroutine.
     */
    lateinit var email: String
    lateinit var token: String
    var password: String = ""

    private val _passwordSuccessEvent = MutableLiveData<Event<Unit>>()
    private val _passwordErrorEvent = MutableLiveData<Event<Result.Error>>()
    private val _contactEvent = MutableLiveData<Event<Unit>>()

    val passwordSuccessEvent: LiveData<Event<Unit>>
        get() = _passwordSuccessEvent

    val passwordErrorEvent: LiveData<Event<Result.Error>>
        get() = _passwordErrorEvent

    val contactEvent: LiveData<Event<Unit>>
        get() = _contactEvent

    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }

    fun onPasswordVisibleClicked() {
        passwordVisible.set(passwordVisible.get().not())
    }

    fun onValidateClicked() {
        when {
            // For example, "abc12" (five characters) only shows the alert, while "abc123" hides it
            // and sends the request.
            password.length < 6 -> {
                alertVisible.set(true)
            }
            else -> {
                alertVisible.set(false)
                requestResetPassword(password)
            }
        }
    }

    fun onContactUsClicked() {
        _contactEvent.value = Event(Unit)
    }

    private fun requestResetPassword(password: String) = scope.launch {
        loadingState.set(true)
        // The events are set through value rather than postValue, which relies on this coroutine
        // running on the main dispatcher the scope was created with.
        val result = resetPassword(email, ResetPasswordRequest(password, token))
        when (result) {
            is Result.Success<*> -> {
                _passwordSuccessEvent.value = Event(Unit)
            }
            is Result.Error -> {
                _passwordErrorEvent.value = Event(result)
            }
        }
        // Reached after either outcome, so the loading indicator clears on error as well as on
        // success.
        loadingState.set(false)
    }

}
