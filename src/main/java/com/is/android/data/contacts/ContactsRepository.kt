/*
 * Keeps contacts in memory for five minutes and reloads them through ContactsDataSource once they
 * are stale or absent. Only a successful load replaces the cache and its timestamp. A failed load
 * is logged and returned, and the old cache is left as it was.
 */
package com.`is`.android.data.contacts

import com.calberio.log.Timber
import com.calberio.sdk.result.Result
import com.`is`.android.data.contacts.model.ContactResponse

class ContactsRepository(private val remoteDataSource: ContactsDataSource) {

  // In-memory cache of the contact list
  private var contactList: List<ContactResponse>? = null
  /**
   * Starting at 0 makes the first call always stale, so it loads.
   */
  private var contactsUpdate: Long = 0

  suspend fun getContacts(): Result<List<ContactResponse>> {
    // Example: after an update at 1,000,000 ms, a call at 1,200,000 ms has a cutoff of 900,000, so
    // the cache is used. A call at 1,400,000 ms has a cutoff of 1,100,000, so it reloads.
    return if (contactsUpdate < System.currentTimeMillis() - CONTACT_UPDATE_THRESHOLD) {
      load()
    } else {

      contactList?.let {
        Result.Success(it)
      } ?: load()
    }
  }

  private suspend fun load(): Result<List<ContactResponse>> {
    val response = remoteDataSource.loadContacts()

    // An error leaves the timestamp stale, so every later call retries the load.
    when (response) {
      is Result.Success -> setContacts(response.data)
      is Result.Error -> Timber.w(response.exception, response.localizedMessage)
    }
    return response
  }

  private fun setContacts(response: List<ContactResponse>) {
    contactList = response
    contactsUpdate = System.currentTimeMillis()
  }

  companion object {
    // threshold of 5 minutes
    private const val CONTACT_UPDATE_THRESHOLD: Int = 5 * 60 * 1000
  }
}
