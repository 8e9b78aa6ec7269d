package unnamed

import android.content.Context
import android.content.Intent
import com.calberio.log.Timber

/**
 * Any exception from startService is logged and swallowed, so callers get no signal when the
 * service fails to start.
 */
fun Context.launchSafeService(intent: Intent) {
    try {
        startService(intent)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
