package com.`is`.android.views

import com.`is`.android.views.welcome.WelcomeResources

/**
 * The generic brand: the welcome screen keeps the picture and text of its layout.
 */
class ResourcesDelegateImpl : ResourcesDelegate {

    override val welcomeResources = WelcomeResources()
}
