package com.ncapdevi.fragnav

import kotlin.reflect.KClass

/**
 * What a screen asks of the navigation components around it. Each has* method gives the options of
 * one component, or null when the screen does not show it (a null bottom bar still shows on root
 * screens).
 */
interface NavigationInteractions {

    fun hasToolbar(): ToolbarOptions? = null

    fun hasTabLayout(): TabLayoutOptions? = null

    fun hasBottomBar(): BottomBarOptions? = null

    fun hasFAB(): FABOptions? = null

    /**
     * Asks again for every component's options.
     */
    fun updateNavComponents()

    /**
     * Applies one component's options; the component is the one of the options' type by default.
     */
    fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions> = option::class)
}
