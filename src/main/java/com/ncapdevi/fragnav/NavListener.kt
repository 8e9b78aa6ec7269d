/*
 * Declares host callbacks: refresh a nav component from options, react to resumed fragments, and
 * expose a NavController.
 */
package com.ncapdevi.fragnav

import kotlin.reflect.KClass

interface NavListener {
    fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>? = null, animation:Boolean? = true)
    fun fragmentResumed(interactions:NavigationInteractions,animation:Boolean? = false)
    val navController: NavController
}
