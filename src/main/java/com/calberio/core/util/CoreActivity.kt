package com.calberio.core.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calberio.core.koin.util.tryLoadKoinModules
import org.koin.core.module.Module

/**
 * Base activity of the features: the Koin modules of useModules are loaded before the activity
 * is created, once per instance, as CoreFragment does for fragments.
 */
abstract class CoreActivity : AppCompatActivity() {

    private val loadFeatures by lazy { tryLoadKoinModules(useModules()) }

    /**
     * Koin modules to load for this activity
     */
    open fun useModules(): List<Module> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        loadFeatures
        super.onCreate(savedInstanceState)
    }
}
