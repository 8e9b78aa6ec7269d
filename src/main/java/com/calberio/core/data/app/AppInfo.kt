/*
 * Wraps a single integer version code in an immutable data class.
 */
package com.calberio.core.data.app

data class AppInfo(
    val versionCode: Int,
)
