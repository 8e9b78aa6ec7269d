/*
 * Allows the device only if the emulator, debugger, instrumentation-tool and root checks all come
 * back negative, testing them in that order and stopping at the first positive.
 */
package com.calberio.core.util

import android.content.Context

import kotlin.LazyThreadSafetyMode

import org.koin.core.KoinComponent
import org.koin.core.get

object SecurityUtil : KoinComponent {


   /**
    * Resolved from Koin on first use; NONE mode adds no locking around that first access.
    */
   private val context : Context by lazy (LazyThreadSafetyMode.NONE){ get<Context>()  }

    @JvmStatic
   fun isDeviceAllowed() = !isEmulator() &&
            !isDebuggerAttachedToReleaseBuild(context) &&
            !isReverseEngeneeringToolInstalled(context) &&
            !RootUtil.isDeviceRooted(context)

}
