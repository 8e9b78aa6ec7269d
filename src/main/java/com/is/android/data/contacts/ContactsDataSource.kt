/*
 * Fetches the contact list for the current network id from the remote service and wraps the
 * outcome in a Result. requestContacts turns HTTP failures into Result.Error without throwing.
 * loadContacts catches any exception the call throws and maps it to a NetworkCallException with a
 * user-facing message.
 */
package com.`is`.android.data.contacts

import android.content.Context
import com.calberio.core.R
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.network.NetworkCallException
import com.calberio.sdk.result.Result
import com.`is`.android.data.contacts.model.ContactResponse
import com.`is`.android.data.remote.InstantCoreService
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.KoinContextHandler

class ContactsDataSource(
  private val service: InstantCoreService,
  private val network: AppNetworkManager
) {

  suspend fun loadContacts(): Result<List<ContactResponse>> =
    try {
      requestContacts()
    } catch (e: Exception) {

      // Timeouts, refused connections and unresolved hosts get the localized not-connected string;
      // any other exception gets the fixed message.
      val errorMessage = if (
        e is SocketTimeoutException
        || e is ConnectException
        || e is UnknownHostException
      ) {
        // The Context is looked up from the global Koin context, and anything thrown here escapes,
        // since it is raised inside the catch block.
        KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
      } else {
        "Unable to load contacts"
      }

      Result.Error(NetworkCallException(errorMessage, e))
    }

  private suspend fun requestContacts(): Result<List<ContactResponse>> {
    val response = service.getContacts(network.id)
    return if (response.isSuccessful) {
      // A successful response with no body yields an empty list rather than an error.
      Result.Success(response.body() ?: emptyList())
    } else {
      // Non-2xx responses come back as an Error value, so loadContacts passes them through
      // unchanged.
      Result.Error(IOException("Error fetching contacts ${response.code()} ${response.message()}"))
    }
  }
}
