// Stand-in for Anko's AnkoContext (org.jetbrains.anko:anko-commons, not served by the registry here):
// only what the toast extensions use, the context that a UI is built in.
package org.jetbrains.anko

import android.content.Context

interface AnkoContext<out T> {
    val ctx: Context
    val owner: T
}
