/*
 * Holds onboarding state: a flag for whether the last page is showing, and a start event fired by
 * skipStepClicked.
 */
package nc.smtu.taneo.views.onboarding

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calberio.sdk.result.Event

class OnBoardingViewModel : ViewModel() {


    companion object{
        const val ONBOARDING_PAGES_COUNT = 3
    }

    val lastItem:ObservableBoolean = ObservableBoolean(false)

    // -- Start
    private val _startEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val startEvent: LiveData<Event<Unit>>
        get() = _startEvent

    fun skipStepClicked(){
        _startEvent.value = Event(Unit)
    }

    // --- Others
    fun showItem(position : Int){
        // With three pages, only position 2 makes lastItem true.
        lastItem.set(position == ONBOARDING_PAGES_COUNT -1)
    }

}
