/*
 * Exposes a user's communities and document status to a profile screen, and uploads a user
 * document. Communities come from the repository once at construction, while document status and
 * upload outcomes arrive through the two public calls, each run as a task in viewModelScope. Both
 * calls post to the shared onError stream on failure, so observers cannot tell which call failed.
 */
package com.`is`.android.views.user.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event
import com.`is`.android.data.user.model.UserDocumentStatus
import com.`is`.android.domain.usecases.GetUserDocumentStatusUseCase
import com.`is`.android.domain.usecases.UploadUserDocumentUseCase
import com.`is`.android.views.communities.Community
import okhttp3.MultipartBody
import org.koin.core.KoinComponent
import org.koin.core.inject

class UserProfileViewModel(repository: UserProfileRepository) : ViewModel(), KoinComponent {

    //region inject
    private val getDocumentStatus: GetUserDocumentStatusUseCase by inject()
    private val uploadDocument: UploadUserDocumentUseCase by inject()
    //endregion

    //region data
    private val _communities = repository.fetchCommunities()
    /**
     * Fetched once when the view model is built; every read returns that same LiveData.
     */
    val communities: LiveData<List<Community>> get() = _communities

    /**
     * Holds no value until fetchUserDocumentStatus succeeds; each later success replaces it.
     */
    private val _userDocumentStatus = MutableLiveData<UserDocumentStatus>()
    val userDocumentStatus: LiveData<UserDocumentStatus> get() = _userDocumentStatus
    //endregion

    //region events
    private val _onError = MutableLiveData<Event<Unit>>()
    val onError: LiveData<Event<Unit>> get() = _onError

    private val _onUploadSuccess = MutableLiveData<Event<Unit>>()
    val onUploadSuccess: LiveData<Event<Unit>> get() = _onUploadSuccess
    //endregion

    //region public api methods
    fun fetchUserDocumentStatus() {
        viewModelScope.task<UserDocumentStatus> {
            request { getDocumentStatus() }

            error { _onError.value = Event(Unit) }

            success {
                _userDocumentStatus.value = it
            }
        }
    }

    /**
     * Success only fires onUploadSuccess and does not refresh userDocumentStatus.
     */
    fun uploadUserDocument(payload: MultipartBody.Part) {
        viewModelScope.task<Unit> {
            request { uploadDocument(payload) }

            success { _onUploadSuccess.value = Event(Unit) }

            error { _onError.value = Event(Unit) }
        }
    }

    //endregion

}
