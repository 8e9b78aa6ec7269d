package com.calberio.core.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

import com.calberio.core.koin.util.tryLoadKoinModules
import com.calberio.sdk.tools.fragment.AutoClearedValue
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

import org.koin.core.module.Module

/**
 * Base fragment using view binding; subclasses inflate the view in [onCreateView]
 * and store it in [binding].
 */
abstract class CoreFragment<B : ViewBinding, VM : ViewModel>(
    isChild: Boolean = false,
    @StringRes private val titleRes: Int? = null,
    private val title: String? = null
) : NavigationFragment() {

    /**
     * Cleared when the view is destroyed; reading it outside the view lifecycle is not supported.
     */
    var binding: B by AutoClearedValue()
        protected set

    /**
     *  Loads the modules returned by [useModules] only once per fragment instance
     */
    private val loadFeatures by lazy { tryLoadKoinModules(useModules()) }

    init {
        // Child fragments are hosted inside another fragment, so they don't drive navigation
        // events themselves.
        navigationEventsEnabled = !isChild
    }

    /**
     *  Shows a toolbar with [title], or with [titleRes] when no title is given
     */
    override fun hasToolbar(): ToolbarOptions? {
        return when {
            title != null -> ToolbarOptions(title = title)
            titleRes != null -> ToolbarOptions(title = getString(titleRes))
            else -> super.hasToolbar()
        }
    }

    abstract val viewModel: VM

    /**
     *  Koin modules to load for this fragment
     */
    open fun useModules(): List<Module> = listOf<Module>()

    /**
     *  Called once the view is created
     */
    abstract fun VM.registerUI()

    private fun injectFeatures() {
        // Reading the lazy value triggers the module load on the first call only; later calls do
        // nothing.
        loadFeatures
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Modules load before any view is created, so subclasses may use injected values in
        // onCreateView.
        injectFeatures()
    }

    abstract override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the subclass must already have assigned binding.
        viewModel.registerUI()
    }
}
