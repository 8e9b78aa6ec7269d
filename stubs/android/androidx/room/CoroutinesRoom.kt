// Stand-in for androidx.room:room-ktx (CoroutinesRoom.createFlow), which the registry here does not serve at the
// version of room-runtime in use (2.2.5). Only the member that the Room _Impl classes call.
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class CoroutinesRoom private constructor() {
    companion object {
        /**
         * A flow that runs [callable] on the database's query executor at once, then again each time one of
         * [tableNames] changes.
         */
        @JvmStatic
        fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> = flow {
            val signals = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: MutableSet<String>) {
                    signals.trySend(Unit)
                }
            }
            signals.trySend(Unit)
            val dispatcher = db.queryExecutor.asCoroutineDispatcher()
            db.invalidationTracker.addObserver(observer)
            try {
                for (signal in signals) {
                    emit(withContext(dispatcher) {
                        if (inTransaction) db.runInTransaction(callable) else callable.call()
                    })
                }
            } finally {
                db.invalidationTracker.removeObserver(observer)
            }
        }
    }
}
