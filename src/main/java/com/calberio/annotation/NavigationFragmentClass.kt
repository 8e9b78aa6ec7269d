package com.calberio.annotation

/**
 * This annotation marks a [androidx.navigation.fragment.NavHostFragment] destination.
 * @property inApplicationPackage says if this destination is inside the app module or in itself user feature (Default value = false)
 * @property name is the annotation name.
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class NavigationFragmentClass(
    val inApplicationPackage: Boolean = false,
    val name: String,
)
