/*
 * Callable action that, when invoked, uses the fragment's navigation controller to open a feature
 * fragment given by its fully qualified class name string.
 */
package com.`is`.android.domain

import com.calberio.core.util.navigateToFeatureFragment
import com.ncapdevi.fragnav.NavigationFragment

class OpenServicesFeature(
    private val fragment: NavigationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateToFeatureFragment("com.calberio.maas.ui.services.ServicesFragment")
    }
}
