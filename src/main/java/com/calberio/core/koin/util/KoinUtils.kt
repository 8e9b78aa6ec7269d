package com.calberio.core.koin.util

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

/**
 * This method will try to load koin module if it's not already loaded
 */
fun tryLoadKoinModules(module: Module) {
    if (!module.isLoaded) {
        loadKoinModules(module)
    }
}

fun tryLoadKoinModules(modules: List<Module>) {
    modules.forEach { tryLoadKoinModules(it) }
}
