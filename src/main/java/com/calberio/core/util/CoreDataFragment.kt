/*
 * Base fragment that inflates a data-binding layout, binds it to a view model and takes part in
 * fragment navigation. Koin modules from useModules load once in onCreate, onCreateView inflates
 * the layout into binding, and onViewCreated then binds the view model and calls registerUI, so
 * binding must be set before onViewCreated reads it.
 */
package com.calberio.core.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.calberio.core.BR
import com.calberio.core.koin.util.tryLoadKoinModules
import com.calberio.sdk.tools.fragment.AutoClearedValue
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

import org.koin.core.module.Module

abstract class CoreDataFragment<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes private val layoutResourceId: Int,
    private val isChild: Boolean = false,
    @StringRes private val titleRes: Int? = null,
    private val title: String? = null
) : NavigationFragment() {
    var binding: B by AutoClearedValue()
        protected set

    /**
     *  Loads the modules returned by [useModules] only once per fragment instance
     */
    private val loadFeatures by lazy { tryLoadKoinModules(useModules()) }

    init {
        // Child fragments turn off navigation events and also inflate without a parent container.
        navigationEventsEnabled = !isChild
    }

    /**
     *  Shows a toolbar with [title], or with [titleRes] when no title is given
     */
    override fun hasToolbar(): ToolbarOptions? {
        return when {
            // A plain title wins over titleRes when both are given.
            title != null -> ToolbarOptions(title = title)
            titleRes != null -> ToolbarOptions(title = getString(titleRes))
            else -> super.hasToolbar()
        }
    }

    /**
     * ViewModel bound to the layout's viewModel variable
     */
    abstract val viewModel: VM

    /**
     *  Koin modules to load for this fragment
     */
    open fun useModules(): List<Module> = listOf<Module>()

    /**
     *  Called once the view is created and bound
     */
    abstract fun VM.registerUI()

    private fun injectFeatures() {
        // Reading the lazy value loads the modules on first access only; later calls reuse the
        // cached result.
        loadFeatures
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFeatures()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, layoutResourceId, container.takeIf { !isChild }, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying bindings to the view lifecycle stops observation when the view is destroyed, even
        // if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout needs a variable named viewModel for this assignment to take effect.
        binding.setVariable(BR.viewModel, viewModel)
        viewModel.registerUI()
    }
}
