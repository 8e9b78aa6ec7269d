package com.`is`.android.views

import com.`is`.android.views.welcome.WelcomeResources

/**
 * The brand's resources that the start screens show.
 */
interface ResourcesDelegate {

    val welcomeResources: WelcomeResources
}
