package com.ncapdevi.fragnav

import kotlin.reflect.KClass

/**
 * Provides toolbar options and updates the navigation components.
 */
interface ToolbarInteraction {

    /**
     * The default returns null, meaning no toolbar. Implementers override it to supply their
     * ToolbarOptions.
     */
    fun hasToolbar()=null as ToolbarOptions?

    fun updateNavComponents()

    /**
     * The clazz argument defaults to null, so callers may pass only the options.
     */
    fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>? = null)
}
