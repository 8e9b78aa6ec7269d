/*
 * Shows the confirmation screen after a password change. It inflates a data-bound layout wired to
 * PasswordChangedViewModel. When the view model's connectAction fires, it navigates to
 * AuthenticationFlowFragment.
 */
package com.`is`.android.views.passwordreset.passwordchanged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calberio.sdk.result.EventObserver
import com.`is`.android.databinding.PasswordChangedFragmentBinding
import com.`is`.android.views.authentication.commons.AuthenticationFlowFragment
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordChangedFragment : NavigationFragment() {

    private val viewModel by viewModel<PasswordChangedViewModel>()
    private lateinit var binding: PasswordChangedFragmentBinding

    override fun hasToolbar() = ToolbarOptions()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PasswordChangedFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this@PasswordChangedFragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // and is not registered twice on recreation.
        viewModel.connectAction.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(AuthenticationFlowFragment::class.java)
        })
    }
}
